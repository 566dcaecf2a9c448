package com.youyi.yyviewsdklibrary.Dialog.interfaces;

/**
 * Stand-in for the view SDK's dialog cancel callback.
 */
public interface OnCancelListener {
    void onCancel();
}
