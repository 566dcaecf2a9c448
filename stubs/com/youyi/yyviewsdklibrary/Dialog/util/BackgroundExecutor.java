package com.youyi.yyviewsdklibrary.Dialog.util;

/**
 * Stand-in for the view SDK's background executor: runs each task on a thread of its own.
 */
public class BackgroundExecutor {
    public static void execute(Runnable runnable) {
        new Thread(runnable).start();
    }
}
