/*
 * Stacks the picked pictures in one vertical layout and, from the title-bar menu, saves that
 * layout as one PNG with a gallery record. Paths arrive as the "pics" string array extra and Glide
 * loads each into its own full-width ImageView. Saving draws the layout on a background thread,
 * writes the file and the row through SubtitleSplicingApplication, then returns to the UI thread
 * to close the progress text and finish.
 */
package com.pelletro.subtitle_splicing.Page.Function;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.pelletro.mylibrary.CustomView.svprogresshud.SVProgressHUD;
import com.pelletro.mylibrary.Utils01.TimeUtils;
import com.pelletro.subtitle_splicing.AD.ADSDK;
import com.pelletro.subtitle_splicing.Enity.Bitmap_save;
import com.pelletro.subtitle_splicing.Handle.HandleFunction01;
import com.pelletro.subtitle_splicing.R;
import com.pelletro.subtitle_splicing.SubtitleSplicingApplication;
import com.pelletro.subtitle_splicing.Utils.BaseActivity;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.Date;

/**
 * 长图拼接: the pictures one under another, saved as one long picture.
 */
public class LongPic_Spl extends BaseActivity implements TitleBarView.onItemClickListener {
    private LinearLayout mLongPicSplLin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.long_pic_spl);
        ((TitleBarView) findViewById(R.id.long_pic_spl_titlebar)).setOnItemClickListener(this);
        mLongPicSplLin = findViewById(R.id.long_pic_spl_lin);
        // getStringArrayExtra returns null when the extra is absent, so the starting screen must
        // supply "pics".
        for (String pic : getIntent().getStringArrayExtra("pics")) {
            ImageView imageView = new ImageView(this);
            // With adjustViewBounds and wrap-content height each picture keeps its aspect ratio at
            // full width: a 30 by 20 picture shown 600 wide is 400 tall.
            imageView.setAdjustViewBounds(true);
            mLongPicSplLin.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            Glide.with(this).load(pic).into(imageView);
        }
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
        ADSDK.getInstance().showAD(this, false, flag -> {
            ToastUtil.info(" 感谢支持！");
            SVProgressHUD.showWithStatus(this, "请稍后，保存中...");
            BackgroundExecutor.execute(() -> {
                // The millisecond timestamp names both the file and the record, so two saves in
                // the same millisecond share one file name.
                String time = TimeUtils.getCurrentTimeByDate(new Date());
                Bitmap_save bitmap01 = new Bitmap_save();
                bitmap01.setImgpath(SubtitleSplicingApplication.getInstance().saveBitmpToAPPFile(HandleFunction01.loadBitmapFromView(mLongPicSplLin), time));
                bitmap01.setTime(time);
                bitmap01.setTitle("截图" + time);
                bitmap01.setType("长图拼接");
                SubtitleSplicingApplication.getInstance().insertData(bitmap01);
                // Views may only be touched on the UI thread, so the progress text is closed and
                // the screen finished from there.
                runOnUiThread(() -> {
                    SVProgressHUD.dismiss();
                    ToastUtil.success("保存成功！");
                    finish();
                });
            });
        });
    }
}
