/*
 * Lists the saved pictures, read from the database once in onCreate, each as a tile showing the
 * file, its title and its type.
 */
package com.pelletro.subtitle_splicing.Page.Function;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.mylibrary.Enity.Chu_Recyle01;
import com.pelletro.subtitle_splicing.R;
import com.pelletro.subtitle_splicing.SubtitleSplicingApplication;
import com.pelletro.subtitle_splicing.Tools.Custom_Adapter01;
import com.pelletro.subtitle_splicing.Utils.BaseActivity;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.stream.Collectors;

/**
 * 截图图库: every saved picture, newest first.
 */
public class Look_Pic extends BaseActivity implements TitleBarView.onItemClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.look_pic);
        TitleBarView titleBar = findViewById(R.id.look_pic_titlebar);
        titleBar.setOnItemClickListener(this);
        // This screen has no menu action, so the menu icon is hidden.
        titleBar.showIvMenu(false);
        RecyclerView recyclerView = findViewById(R.id.look_pic_recyle);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // getData runs on the main thread and already orders records newest first; each becomes a
        // tile with the path as picture, the title as first text and the type as second. No
        // setclick is made, so the tiles do not react to touches, and records saved later show
        // only when the screen is opened again.
        recyclerView.setAdapter(new Custom_Adapter01(this, SubtitleSplicingApplication.getInstance().getData().stream()
                .map(b -> new Chu_Recyle01(b.getImgpath(), b.getTitle(), b.getType())).collect(Collectors.toList())));
    }

    @Override
    public void onBackClick(View v) {
        finish();
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onMenuClick(View v) {
    }
}
