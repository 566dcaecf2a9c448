/*
 * Manages the app's overlay windows through the application context's WindowManager. show replaces
 * what it showed before, so the ball and its panel take turns in the one slot held in shown; add
 * alone places a window without recording it, which lets Dialog_Custom sit beside the ball.
 * Overlays need the draw-over-apps permission that hasOp checks and openOp sends the user to
 * grant.
 */
package com.pelletro.subtitle_splicing.Utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.pelletro.subtitle_splicing.SubtitleSplicingApplication;

/**
 * Shows one overlay window at a time: the floating ball or its panel.
 */
public class Floatmanager {
    private static View shown;

    public static boolean hasOp() {
        return Settings.canDrawOverlays(SubtitleSplicingApplication.getContext());
    }

    public static void openOp() {
        Context context = SubtitleSplicingApplication.getContext();
        // The package URI opens the setting for this app only, and NEW_TASK is needed because the
        // context is the application.
        context.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void showball(int drawable, clicklistner02 listner) {
        ImageView ball = new ImageView(SubtitleSplicingApplication.getContext());
        ball.setImageResource(drawable);
        ball.setOnClickListener(v -> listner.click(0));
        show(ball);
    }

    public static void show(int layout, clicklistner listner) {
        View view = LayoutInflater.from(SubtitleSplicingApplication.getContext()).inflate(layout, null);
        show(view);
        // The callback runs once the view is on screen, to wire the panel's buttons.
        listner.click(view);
    }

    private static void show(View view) {
        // Removing first keeps at most one recorded overlay on screen.
        remove();
        add(view);
        shown = view;
    }

    public static WindowManager add(View view) {
        WindowManager windowManager = (WindowManager) SubtitleSplicingApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
        // FLAG_NOT_FOCUSABLE leaves key input to whatever is behind the window, and TRANSLUCENT
        // allows transparent pixels.
        windowManager.addView(view, new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT));
        return windowManager;
    }

    public static void remove() {
        if (shown != null) {
            ((WindowManager) SubtitleSplicingApplication.getContext().getSystemService(Context.WINDOW_SERVICE)).removeView(shown);
            shown = null;
        }
    }

    public interface clicklistner {
        void click(View view);
    }

    public interface clicklistner02 {
        void click(int which);
    }
}
