/*
 * Shows the pictures passed in the "pics" intent extra as a three-column grid, lets the user
 * replace any cell with a picture from the gallery, and saves a rendering of the grid as a record
 * of type 九宫格. init fills the shared list, which the adapter displays. A cell tap runs through
 * choose_grallery01 and then choose_grallery, which edit that list and hand it back to the
 * adapter. The title-bar menu shows an ad, then renders and stores the grid off the main thread
 * before closing the screen.
 */
package com.pelletro.subtitle_splicing.Page.Function;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.mylibrary.CustomView.svprogresshud.SVProgressHUD;
import com.pelletro.mylibrary.Enity.Chu_Recyle01;
import com.pelletro.mylibrary.Utils01.DefaultItemDecoration;
import com.pelletro.mylibrary.Utils01.TimeUtils;
import com.pelletro.subtitle_splicing.AD.ADSDK;
import com.pelletro.subtitle_splicing.Enity.Bitmap_save;
import com.pelletro.subtitle_splicing.Handle.HandleFunction01;
import com.pelletro.subtitle_splicing.R;
import com.pelletro.subtitle_splicing.SubtitleSplicingApplication;
import com.pelletro.subtitle_splicing.Tools.Custom_Adapter01;
import com.pelletro.subtitle_splicing.Utils.BaseActivity;
import com.youyi.yychosesdk.SDK.YYChoseSDK;
import com.youyi.yychosesdk.models.album.entity.Photo;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 九宫格: screen that shows pictures as a three-column grid and saves the rendered grid as one
 * image of type 九宫格.
 */
public class Nine_Pan extends BaseActivity implements TitleBarView.onItemClickListener {
    private TitleBarView mNinePanTitlebar;

    private RecyclerView mNinePanRecyle;
    private Custom_Adapter01 mAdapter;

    /**
     * Backing list shared with the adapter; choose_grallery edits its items in place by position,
     * so positions here must match the grid's cells.
     */
    private List<Chu_Recyle01> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nine_pan);
        init();
    }

    public void init() {
        mNinePanTitlebar = findViewById(R.id.nine_pan_titlebar);

        mNinePanRecyle = findViewById(R.id.nine_pan_recyle);

        mNinePanTitlebar.setOnItemClickListener(this);

        // Three columns, so the nine placeholder cells below fill a 3 by 3 grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mNinePanRecyle.setLayoutManager(gridLayoutManager);
        DefaultItemDecoration defaultItemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.grid_line), 5, 5, 99);
        mNinePanRecyle.addItemDecoration(defaultItemDecoration);

        list = new ArrayList<>();
        // An empty array falls back to nine placeholder cells; a non-empty array gives one cell
        // per path in the given order, so two paths give a single row of two cells.
        String[] pics = this.getIntent().getStringArrayExtra("pics");
        if (pics.length != 0) {
            // Each path is wrapped in a Chu_Recyle01 together with two empty strings.
            list = Arrays.asList(pics).stream().map(s -> new Chu_Recyle01(s, "", "")).collect(Collectors.toList());
        } else {
            list.add(new Chu_Recyle01(R.drawable.floatball, "", ""));
            list.add(new Chu_Recyle01(R.drawable.floatball, "", ""));
            list.add(new Chu_Recyle01(R.drawable.floatball, "", ""));
            list.add(new Chu_Recyle01(R.drawable.floatball, "", ""));
            list.add(new Chu_Recyle01(R.drawable.floatball, "", ""));
            list.add(new Chu_Recyle01(R.drawable.floatball, "", ""));
            list.add(new Chu_Recyle01(R.drawable.floatball, "", ""));
            list.add(new Chu_Recyle01(R.drawable.floatball, "", ""));
            list.add(new Chu_Recyle01(R.drawable.floatball, "", ""));
        }
        mAdapter = new Custom_Adapter01(this, list);
        mNinePanRecyle.setAdapter(mAdapter);
        mAdapter.setData(false);
        mAdapter.setclick(new Custom_Adapter01.clickListner() {
            @Override
            public void onLongListner(int po) {
                mAdapter.setData(8);
            }

            @Override
            public void onclick(int po) {
                // A tap always asks for exactly one picture for the tapped position.
                choose_grallery01(po, 1);
            }

            @Override
            public void oncheck(int po, boolean ifcheck) {

            }
        });
    }

    /**
     * Opens the picker right away when YYPerUtils.hasSD() reports true. Otherwise a confirm dialog
     * comes first: confirming opens the picker and cancelling shows a toast.
     */
    private void choose_grallery01(int po, int num) {
        if (YYPerUtils.hasSD()) {
            choose_grallery(num, po);
        } else {
            YYSDK.getInstance().showSure(this, "是否允许我们获取存储权限", "为了正常使用图库选择功能，我们需要获取存储权限", "取消", "确定", true, true, new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    choose_grallery(num, po);
                }
            }, new OnCancelListener() {
                @Override
                public void onCancel() {
                    ToastUtil.info("好吧");
                }
            });
        }
    }


    /**
     * Asks the picker for num pictures. Only when exactly num come back does it put the last one's
     * path into item po and push the whole list to the adapter. With num 1 that is
     * arrayList.get(0); a cancelled or short selection leaves the cell unchanged.
     */
    private void choose_grallery(int num, int po) {
        YYChoseSDK.getInstance(Nine_Pan.this).chosePic(false, "字幕拼接截图", SubtitleSplicingApplication.getContext().getFilesDir() + "", num, new YYChoseSDK.OnSelectListener() {
            @Override
            public void onResult(ArrayList<Photo> arrayList, boolean isOriginal) {
                if (arrayList.size() == num) {
                    list.get(po).setImg1(arrayList.get(num - 1).path);
                    Log.d("测试", "测试在w此" + arrayList.get(num - 1).path);
                    mAdapter.setData(list);
                }
            }

            @Override
            public void onCancel() {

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
        // The save path runs after the ad callback whatever flag it reports.
        ADSDK.getInstance().showAD(this, false, new ADSDK.OnADFinishListener() {
            @Override
            public void result(boolean flag) {
                ToastUtil.info(" 感谢支持！");
                SVProgressHUD.showWithStatus(Nine_Pan.this, "请稍后，保存中...");
                BackgroundExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The saved picture is rendered from the RecyclerView itself rather than
                        // built from the file paths in list.
                        Bitmap bitmap = HandleFunction01.loadBitmapFromView(mNinePanRecyle);
                        save_op(bitmap, null);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The Handler is created on the main thread, so the HUD is
                                // dismissed and the screen finished there, 168 ms after the save
                                // returns.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        SVProgressHUD.dismiss();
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
     * A non-null s is stored as the path unchanged. Null writes bm to an app file named from the
     * current time and stores the returned path. The file name, time and title each take their own
     * reading of the clock.
     */
    private void save_op(Bitmap bm,String s) {
        String path = s == null ? SubtitleSplicingApplication.getInstance().saveBitmpToAPPFile(bm, TimeUtils.getCurrentTimeByDate(new Date())) : s;
        Bitmap_save bitmap01 = new Bitmap_save();
        bitmap01.setImgpath(path);
        bitmap01.setTime(TimeUtils.getCurrentTimeByDate(new Date()));
        bitmap01.setTitle("截图" + TimeUtils.getCurrentTimeByDate(new Date()));
        bitmap01.setType("九宫格");
        SubtitleSplicingApplication.getInstance().insertData(bitmap01);
        ToastUtil.success("保存成功！");
    }
}
