package com.pelletro.mylibrary.CustomView.svprogresshud;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Shows a status text over the screen until dismissed.
 */
public class SVProgressHUD {
    private static ProgressDialog dialog;

    public static void showWithStatus(Context context, String status) {
        dialog = ProgressDialog.show(context, null, status);
    }

    public static void dismiss() {
        dialog.dismiss();
    }
}
