/*
 * Deletes the file at a path; the result of delete is ignored.
 */
package com.pelletro.mylibrary.tools;

import java.io.File;

public class FileUtils {
    public static void delete_File(String path) {
        new File(path).delete();
    }
}
