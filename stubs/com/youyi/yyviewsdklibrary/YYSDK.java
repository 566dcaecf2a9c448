package com.youyi.yyviewsdklibrary;

import android.app.AlertDialog;
import android.content.Context;

import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;

/**
 * Stand-in for the view SDK's dialogs: a plain system dialog.
 */
public class YYSDK {
    public static YYSDK getInstance() {
        return new YYSDK();
    }

    public void showSure(Context context, String title, String text, String cancel, String confirm, boolean cancelable, boolean cancelOnTouchOutside, OnConfirmListener onConfirmListener, OnCancelListener onCancelListener) {
        // cancelOnTouchOutside applies to the shown dialog; either button runs its listener and
        // dismisses the dialog.
        new AlertDialog.Builder(context).setTitle(title).setMessage(text).setCancelable(cancelable)
                .setNegativeButton(cancel, (dialog, which) -> onCancelListener.onCancel())
                .setPositiveButton(confirm, (dialog, which) -> onConfirmListener.onConfirm())
                .show().setCanceledOnTouchOutside(cancelOnTouchOutside);
    }
}
