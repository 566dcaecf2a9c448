package com.youyi.yyscreencutlibrary.SDK;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.DisplayMetrics;

/**
 * Stand-in for the screen capture SDK: capturing the screen is a device's work, not rebuilt here;
 * it hands back a bitmap of the display's size, or of the given Rect.
 */
public class YYScreenCutSDK {
    public static YYScreenCutSDK getInstance() {
        return new YYScreenCutSDK();
    }

    public void cutFull(Context context, OnCutListener listener) {
        cutRect(context, null, listener);
    }

    public void cutRect(Context context, Rect rect, OnCutListener listener) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Rect area = rect != null ? rect : new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
        listener.result(true, Bitmap.createBitmap(area.width(), area.height(), Bitmap.Config.ARGB_8888));
    }

    public interface OnCutListener {
        void result(boolean isSuccess, Bitmap bitmap);
    }
}
