package com.youyi.yyviewsdklibrary.Dialog.interfaces;

/**
 * Stand-in for the view SDK's dialog confirm callback.
 */
public interface OnConfirmListener {
    void onConfirm();
}
