package com.pelletro.subtitle_splicing.AD;

import android.app.Activity;

/**
 * Stand-in for the ad service: it shows no ad and reports so at once.
 */
public class ADSDK {
    public static String nowCheckVersion = "";
    public static boolean mIsGDT;

    public static ADSDK getInstance() {
        return new ADSDK();
    }

    public void showAD(Activity activity, boolean isVideo, OnADFinishListener listener) {
        listener.result(false);
    }

    public interface OnADFinishListener {
        void result(boolean isShow);
    }
}
