/*
 * Wraps a TextView so one listener gets its current text on a tap and on a long press; the text is
 * read when each event fires, not when setNewclick is called.
 */
package com.pelletro.mylibrary.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text that reports a click, and a long click, with its text.
 */
public class MyTexttview01 extends TextView {
    public MyTexttview01(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNewclick(OnclickColorTextListner listner) {
        setOnClickListener(v -> listner.newTextClick(getText().toString()));
        setOnLongClickListener(v -> {
            listner.newTextClick02(getText().toString());
            // Returning true consumes the long press, so no tap is reported after it.
            return true;
        });
    }

    public interface OnclickColorTextListner {
        void newTextClick(String value);

        void newTextClick02(String value);
    }
}
