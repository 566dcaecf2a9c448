package com.youyi.yypermissionlibrary.SDK;

import android.Manifest;
import android.content.pm.PackageManager;

import com.pelletro.subtitle_splicing.SubtitleSplicingApplication;

/**
 * Stand-in for the permission SDK: asks the application context whether a permission is granted.
 */
public class YYPerUtils {
    public static boolean hasSD() {
        return checkHasPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static boolean hasCamera() {
        return checkHasPermission(Manifest.permission.CAMERA);
    }

    public static boolean checkHasPermission(String permission) {
        return SubtitleSplicingApplication.getContext().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
