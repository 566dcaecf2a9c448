package com.pelletro.mylibrary.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Switch;

/**
 * A labelled switch that reports the user's taps; setChecked sets it without a report.
 */
public class MySwitchView extends Switch {
    public MySwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        setOnClickListener(v -> {
            listener.onChecked(isChecked());
            listener.onItemClick(v);
        });
    }

    public interface onItemClickListener {
        void onChecked(boolean isChecked);

        void onItemClick(View itemView);
    }
}
