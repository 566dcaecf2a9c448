/*
 * Stacks the pictures from the "pics" intent extra as a vertical column of image views, lets the
 * user append more or swap one in place, and saves a rendering of the column as a record of type
 * 字幕拼接. imgs mirrors the appended paths and serves the twelve-picture cap on the add button.
 * addView builds each image view and wires up its own swap handler. The title-bar menu shows an
 * ad, then renders and stores the column off the main thread before closing the screen.
 */
package com.pelletro.subtitle_splicing.Page.Function;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.LayoutTransition;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.bumptech.glide.Glide;
import com.pelletro.mylibrary.CustomView.svprogresshud.SVProgressHUD;
import com.pelletro.mylibrary.Utils01.TimeUtils;
import com.pelletro.subtitle_splicing.AD.ADSDK;
import com.pelletro.subtitle_splicing.Enity.Bitmap_save;
import com.pelletro.subtitle_splicing.Handle.HandleFunction01;
import com.pelletro.subtitle_splicing.R;
import com.pelletro.subtitle_splicing.SubtitleSplicingApplication;
import com.pelletro.subtitle_splicing.Utils.BaseActivity;
import com.youyi.yychosesdk.SDK.YYChoseSDK;
import com.youyi.yychosesdk.models.album.entity.Photo;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 字幕拼接: screen that stacks pictures vertically and saves the whole column as one image of type
 * 字幕拼接.
 */
public class Subtitle_Spl extends BaseActivity implements TitleBarView.onItemClickListener {
    private TitleBarView mSubtitleSplTitlebar;
    private LinearLayout mSubtitleSplLin01;
    private ImageView mSubtitleSplAdd;
    private ScrollView mSubtitleSplScroll;

    /**
     * Paths in the order they were appended. Its size is what the add button checks against the
     * cap of 12, and in-place swaps do not change it.
     */
    private List<String> imgs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subtitle_spl);
        init();
    }

    public void init() {
        mSubtitleSplTitlebar = findViewById(R.id.subtitle_spl_titlebar);
        mSubtitleSplLin01 = findViewById(R.id.subtitle_spl_lin01);
        mSubtitleSplAdd = findViewById(R.id.subtitle_spl_add);
        mSubtitleSplScroll = findViewById(R.id.subtitle_spl_scroll);
        mSubtitleSplTitlebar.setOnItemClickListener(this);

        String[] pics = this.getIntent().getStringArrayExtra("pics");
        // Initial pictures are added without the cap check, so more than 12 extras are all shown,
        // and the add button then refuses further ones.
        for (String pic : pics) {
            addView(pic);
            imgs.add(pic);
        }
        mSubtitleSplAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 12 or more paths the add is refused with a warning. Below that, one picture
                // is requested with po -1, meaning append.
                if (imgs.size() >= 12) {
                    ToastUtil.warning("已经有12张图片了！");
                } else {
                    Log.d("测试", "测试在此" + imgs.size());
                    choose_grallery(1, -1);
                }
            }
        });
    }


    /**
     * Nothing happens unless exactly num pictures come back. With po -1 the first path is recorded
     * in imgs and shown as a new view; any other po only logs the last path.
     */
    private void choose_grallery(int num, int po) {
        Log.d("测试", "测试在此12" + SubtitleSplicingApplication.getContext().getFilesDir());
        YYChoseSDK.getInstance(Subtitle_Spl.this).chosePic(false, "字幕拼接截图", SubtitleSplicingApplication.getContext().getFilesDir() + "", num, new YYChoseSDK.OnSelectListener() {
            @Override
            public void onResult(ArrayList<Photo> arrayList, boolean isOriginal) {
                if (arrayList.size() == num) {
                    if (po == -1) {
                        imgs.add(arrayList.get(0).path);
                        addView(arrayList.get(0).path);
                        ToastUtil.success("添加成功");
                    } else {
                        Log.d("测试", "测试在w此" + arrayList.get(num - 1).path);
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Each call sets a new LayoutTransition on the container, so the scale animator from
     * animator_scale plays on this view as it appears.
     */
    private void addView(String path) {
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(R.drawable.bianhua02);
        // With adjustViewBounds on, the view resizes to keep the loaded picture's aspect ratio.
        imageView.setAdjustViewBounds(true);
        // Glide loads the file asynchronously, so the view can stay empty until the load finishes.
        Glide.with(this).load(path).into(imageView);
        Animator animator = AnimatorInflater.loadAnimator(SubtitleSplicingApplication.getContext(), R.animator.animator_scale);
        animator.setTarget(imageView); // 将动画对象指向该图片
        LayoutTransition transition = new LayoutTransition(); // 定义LayoutTransition对象
        transition.setAnimator(LayoutTransition.APPEARING, animator); // 为添加控件的动作设置动画效果
        mSubtitleSplLin01.setLayoutTransition(transition); // 设置子线性布局开启上述布局变换效果
        mSubtitleSplLin01.addView(imageView);
        // Tapping a picture swaps it in place with the chosen file, loaded at the view's size. Its
        // position and the imgs list stay as they were.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YYChoseSDK.getInstance(Subtitle_Spl.this).chosePic(false, "字幕拼接截图", SubtitleSplicingApplication.getContext().getFilesDir() + "", 1, new YYChoseSDK.OnSelectListener() {
                    @Override
                    public void onResult(ArrayList<Photo> arrayList, boolean isOriginal) {
                        // Exactly one picture is required; a cancel or an empty result leaves the
                        // old picture in place.
                        if (arrayList.size() == 1) {
                            Glide.with(Subtitle_Spl.this).load(arrayList.get(0).path).into(imageView);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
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
        // The save runs after the ad callback regardless of the flag it passes.
        ADSDK.getInstance().showAD(this, false, new ADSDK.OnADFinishListener() {
            @Override
            public void result(boolean flag) {
                ToastUtil.info(" 感谢支持！");
                SVProgressHUD.showWithStatus(Subtitle_Spl.this, "请稍后，保存中...");
                BackgroundExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The image is rendered from the inner LinearLayout, not the ScrollView,
                        // so the source is the column of pictures itself.
                        Bitmap bitmap = HandleFunction01.loadBitmapFromView(mSubtitleSplLin01);
                        save_op(bitmap, null);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Because it is created on the main thread, this Handler dismisses
                                // the HUD, shows the success toast and finishes the screen there,
                                // 168 ms after the save returns.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        SVProgressHUD.dismiss();
                                        ToastUtil.success("保存成功！");
                                        finish();
                                    }
                                }, 168);

                            }
                        });

                    }
                });
            }
        });

    }

    /**
     * A non-null s is stored as the path unchanged, while null writes bm to an app file named from
     * the current time. The file name, time and title each take their own reading of the clock.
     */
    private void save_op(Bitmap bm,String s) {
        String path = s == null ? SubtitleSplicingApplication.getInstance().saveBitmpToAPPFile(bm, TimeUtils.getCurrentTimeByDate(new Date())) : s;

        Bitmap_save bitmap01 = new Bitmap_save();
        bitmap01.setImgpath(path);
        bitmap01.setTime(TimeUtils.getCurrentTimeByDate(new Date()));
        bitmap01.setTitle("截图" + TimeUtils.getCurrentTimeByDate(new Date()));
        bitmap01.setType("字幕拼接");
        SubtitleSplicingApplication.getInstance().insertData(bitmap01);
        ToastUtil.success("保存成功！");
    }

}
