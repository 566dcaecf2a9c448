package com.youyi.yyviewsdklibrary.View;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the view SDK's title bar: a back word, the screen's label as title and a menu word.
 */
public class TitleBarView extends LinearLayout {
    private final TextView back;
    private final TextView title;
    private final TextView menu;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        back = add("返回", 0);
        // The title is read once from the hosting Activity, so context must be an Activity and
        // later title changes are not shown.
        title = add(((Activity) context).getTitle(), 1);
        menu = add("菜单", 0);
    }

    private TextView add(CharSequence text, int weight) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setPadding(24, 24, 24, 24);
        addView(view, new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        back.setOnClickListener(listener::onBackClick);
        title.setOnClickListener(listener::onTitleClick);
        menu.setOnClickListener(listener::onMenuClick);
    }

    public void showIvMenu(boolean show) {
        menu.setVisibility(show ? VISIBLE : GONE);
    }

    public interface onItemClickListener {
        void onBackClick(View v);

        void onTitleClick(View v);

        void onMenuClick(View v);
    }
}
