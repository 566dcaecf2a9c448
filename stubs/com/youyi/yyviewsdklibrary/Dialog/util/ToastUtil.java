package com.youyi.yyviewsdklibrary.Dialog.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.pelletro.subtitle_splicing.SubtitleSplicingApplication;

/**
 * Stand-in for the view SDK's toasts: a plain Toast, posted to the main thread from any thread.
 */
public class ToastUtil {
    public static void info(String text) {
        show(text);
    }

    public static void success(String text) {
        show(text);
    }

    public static void warning(String text) {
        show(text);
    }

    public static void err(String text) {
        show(text);
    }

    private static void show(String text) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(SubtitleSplicingApplication.getContext(), text, Toast.LENGTH_SHORT).show());
    }
}
