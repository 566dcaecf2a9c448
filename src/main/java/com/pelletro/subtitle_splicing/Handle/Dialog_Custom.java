/*
 * Builds a plain dialog as four stacked TextViews in an overlay window and wires its last two rows
 * as cancel and confirm.
 */
package com.pelletro.subtitle_splicing.Handle;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelletro.subtitle_splicing.SubtitleSplicingApplication;
import com.pelletro.subtitle_splicing.Utils.Floatmanager;

public class Dialog_Custom {
    /**
     * A dialog in an overlay window, so it shows while the app is in the background.
     */
    public static void system_Dialog(String title, String text, String cancel, String confirm, onClickListner listner) {
        // The application context lets it open without any screen in front.
        Context context = SubtitleSplicingApplication.getContext();
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(Color.WHITE);
        for (String word : new String[]{title, text, cancel, confirm}) {
            TextView textView = new TextView(context);
            textView.setText(word);
            textView.setPadding(24, 24, 24, 24);
            view.addView(textView);
        }
        // Added through Floatmanager.add rather than show, so the dialog sits beside the floating
        // ball instead of replacing it.
        WindowManager windowManager = Floatmanager.add(view);
        view.getChildAt(2).setOnClickListener(v -> windowManager.removeView(view));
        // Children follow the array order, so 2 is cancel and 3 is confirm; confirm hands over the
        // view and its window manager so the listener can remove the dialog.
        view.getChildAt(3).setOnClickListener(v -> listner.confirm(view, windowManager));
    }

    public interface onClickListner {
        void confirm(View view, WindowManager windowManager);
    }
}
