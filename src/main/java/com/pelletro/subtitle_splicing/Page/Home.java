/*
 * Runs the app's home screen: a two-column grid of four function tiles, a live-wallpaper switch, a
 * floating-ball switch and a share checkbox. Three tiles go through a storage-permission check and
 * a multi-image picker, then hand the chosen paths to one of three editor activities; the first
 * opens the screenshot gallery directly. The floating ball (show01_op) opens a panel (show02_op)
 * whose buttons run a free-rect capture, a full-screen capture or a camera shot with crop, and
 * each of these ends in save_op. Shared state is the application's boolean flags "float01" and
 * "isshare", plus the symbol field, which marks a pending free capture; onResume brings the
 * switches back in line with the flags.
 */
package com.pelletro.subtitle_splicing.Page;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.mylibrary.CustomView.MySwitchView;
import com.pelletro.mylibrary.CustomView.MyTexttview01;
import com.pelletro.mylibrary.Enity.Recyle01;
import com.pelletro.mylibrary.Utils01.DefaultItemDecoration;
import com.pelletro.mylibrary.Utils01.TimeUtils;
import com.pelletro.mylibrary.adapter.Recyle_Adapter01;
import com.pelletro.mylibrary.tools.FileUtils;
import com.pelletro.subtitle_splicing.AD.ADSDK;
import com.pelletro.subtitle_splicing.AD.FirstActivity;
import com.pelletro.subtitle_splicing.Enity.Bitmap_save;
import com.pelletro.subtitle_splicing.Handle.Dialog_Custom;
import com.pelletro.subtitle_splicing.Handle.HandleData;
import com.pelletro.subtitle_splicing.Handle.HandleFunction01;
import com.pelletro.subtitle_splicing.Page.Function.LongPic_Spl;
import com.pelletro.subtitle_splicing.Page.Function.Look_Pic;
import com.pelletro.subtitle_splicing.Page.Function.Nine_Pan;
import com.pelletro.subtitle_splicing.Page.Function.Subtitle_Spl;
import com.pelletro.subtitle_splicing.R;
import com.pelletro.subtitle_splicing.SubtitleSplicingApplication;
import com.pelletro.subtitle_splicing.Tools.LiveWallpaperService;
import com.pelletro.subtitle_splicing.Utils.FinalData;
import com.pelletro.subtitle_splicing.Utils.Floatmanager;
import com.youyi.yychosesdk.SDK.YYChoseSDK;
import com.youyi.yychosesdk.models.album.entity.Photo;
import com.youyi.yycutsdklibrary.SDK.YYCutSDK;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyscreencutlibrary.SDK.YYScreenCutSDK;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;

/**
 * The switch-listener methods of this class serve only mHomeSw1, the floating-ball switch;
 * mHomeLives gets its own anonymous listener in init.
 */
public class Home extends Fragment implements TitleBarView.onItemClickListener, MySwitchView.onItemClickListener {
    private TitleBarView mSetTurntableTitlebar;
    private MyTexttview01 mHomeTips;
    final int CalendarEvent = 13056;
    private MySwitchView mHomeLives;
    private CheckBox mHomeIshare;
    private MySwitchView mHomeSw1;
    private RecyclerView mHomeFunction;
    /**
     * True from the start of free_cutop until its capture callback runs; the delayed check in
     * free_cutop reads it to decide whether the ball still needs restoring.
     */
    private boolean symbol;

    public Home() {
        //必须要有一个空的构造方法，不然反射时会找不到
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        // Inflated with a null parent, so the root element's layout_* attributes are not applied;
        // the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.home, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init finds views through getActivity().findViewById, so it must run once the fragment's
        // view is part of the activity's hierarchy, which holds here but not inside onCreateView.
        init();
    }

    private void init() {
        // Lookups go through the activity rather than the fragment's own view, so these ids must
        // exist in the hosting activity's hierarchy; a missing id gives null and fails at the
        // listener calls below.
        mSetTurntableTitlebar = getActivity().findViewById(R.id.set_turntable_titlebar);
        mHomeTips = getActivity().findViewById(R.id.home_tips);
        mHomeLives = getActivity().findViewById(R.id.home_lives);
        mHomeSw1 = getActivity().findViewById(R.id.home_sw1);
        mHomeFunction = getActivity().findViewById(R.id.home_function);


        mSetTurntableTitlebar.setOnItemClickListener(this);
        mHomeSw1.setOnItemClickListener(this);
        //回收视图
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);


        mHomeFunction.setLayoutManager(manager);
        DefaultItemDecoration dividerItemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.bg_main), HandleData.dp(10), HandleData.dp(10), 99);
        mHomeFunction.addItemDecoration(dividerItemDecoration);
        List<Recyle01> list = new ArrayList<>();
        // The order of this list sets the positions used in the click switch below: 0 opens the
        // gallery, and 1 to 3 pass labels that superCall compares to pick an editor, so reordering
        // tiles means updating both places.
        list.add(new Recyle01("截图图库", R.drawable.function01,1L));
        list.add(new Recyle01("字幕拼接", R.drawable.function02,1L));
        list.add(new Recyle01("九宫格", R.drawable.function03,1L));
        list.add(new Recyle01("长图拼接", R.drawable.function04,1L));

        Recyle_Adapter01 mAdapter = new Recyle_Adapter01(getActivity(), list, true, R.drawable.bianhua03);

        mHomeFunction.setAdapter(mAdapter);
        mAdapter.set_linsize(98);
        mAdapter.setClick(new Recyle_Adapter01.onRecyle01Listner() {
            @Override
            public void click(int position) {
                // Position 0 starts Look_Pic at once; positions 1 to 3 first go through
                // choose_grallery's permission check and then the picker.
                switch (position) {
                    case 0:
                        HandleFunction01.Jump_Common(getActivity(), Look_Pic.class);
                        break;
                    case 1:
                        choose_grallery("字幕拼接");
                        break;
                    case 2:
                        choose_grallery("九宫格");
                        break;
                    case 3:
                        choose_grallery("长图拼接");
                        break;
                    default:
                }

            }

            @Override
            public void longclick() {
                mAdapter.setData(list,false,false);
            }

            @Override
            public void checkclick(boolean value, int position) {

            }
        });
        // The tips text starts hidden, and its first click handler hides it again.
        mHomeTips.setVisibility(View.GONE);
        mHomeTips.setNewclick(new MyTexttview01.OnclickColorTextListner() {
            @Override
            public void newTextClick(String value) {
                mHomeTips.setVisibility(View.GONE);
            }

            @Override
            public void newTextClick02(String value) {
            }
        });
        // The checkbox only writes the "isshare" flag; save_op reads it each time an image is
        // saved. onResume sets the box from the flag, and when that changes the state this
        // listener stores the same value back.
        mHomeIshare = getActivity().findViewById(R.id.home_ishare);
        mHomeIshare.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //注意一下findViewById有可能是空
                SubtitleSplicingApplication.getInstance().setBooleanData("isshare", isChecked);

            }
        });
        mHomeLives.setOnItemClickListener(new MySwitchView.onItemClickListener() {
            @Override
            public void onChecked(boolean isChecked) {
                // Turning the switch on may open the wallpaper prompt; turning it off calls
                // WallpaperManager.clear, which resets the wallpaper to the system default. An
                // IOException is only logged, and the switch stays off.
                if (isChecked) {
                    Dialog();
                } else {
                    try {
                        WallpaperManager wallpaperManager = WallpaperManager.getInstance(SubtitleSplicingApplication.getContext());
                        wallpaperManager.clear();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onItemClick(View itemView) {

            }
        });
    }

    /**
     * Returns true only when the current wallpaper is a live wallpaper from packageName; a static
     * wallpaper has no WallpaperInfo, so it gives false.
     */
    public static boolean isLiveWallpaperRunning(Context context, String packageName) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        WallpaperInfo wallpaperInfo = wallpaperManager.getWallpaperInfo();
        if (wallpaperInfo == null) {
            return false;
        }
        return wallpaperInfo.getPackageName().equals(packageName);
    }

    private void Dialog() {
        // When this app's wallpaper is already running, nothing is shown and the switch stays on.
        // Confirm opens the system live-wallpaper preview for LiveWallpaperService, and whether
        // the user applies it is not reported back here. Cancel turns the switch off again.
        if (!isLiveWallpaperRunning(SubtitleSplicingApplication.getContext(), "com.pelletro.subtitle_splicing")) {
            //弹出
            YYSDK.getInstance().showSure(getActivity(), "是否开启壁纸守护？", "壁纸守护：可以保证你在后台使用时，\n" +
                    "减少该功能的闪退可能.该功能因需要\n" +
                    "获取本地图片需要获取读写权限", "取消", "确定", false, true, new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                    intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(getActivity(), LiveWallpaperService.class));
                    startActivity(intent);
                }
            }, new OnCancelListener() {
                @Override
                public void onCancel() {
                    mHomeLives.setChecked(false);
                }
            });
        }
    }

    @Override
    public void onTitleClick(View itemView) {

    }

    @Override
    public void onBackClick(View itemView) {
        // The back button on this screen only shows a toast.
        ToastUtil.warning("历史记录");
    }

    @Override
    public void onMenuClick(View itemView) {
        // The thank-you toast appears whatever isshow reports. onResume hides this menu icon for
        // some ad settings.
        ADSDK.getInstance().showAD(getActivity(), false, new ADSDK.OnADFinishListener() {
            @Override
            public void result(boolean isshow) {
                ToastUtil.info(" 感谢支持！");
            }
        });
    }

    @Override
    public void onItemClick(View itemView) {

    }

    /**
     * With the overlay permission missing, confirm calls Floatmanager.openOp and stores "float01"
     * as true without showing the ball; onResume then shows it if the permission has been granted
     * by then. Cancel only shows a toast. Turning the switch off removes the floating view and
     * clears the flag.
     */
    @Override
    public void onChecked(boolean isChecked) {
        if (isChecked) {
            if (!Floatmanager.hasOp()) {
                YYSDK.getInstance().showSure(getActivity(), "是否打开悬浮球权限", "为了正常使用悬浮球功能，我们需要获取悬浮球权限。", "取消", "确定", false, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        Floatmanager.openOp();
                        SubtitleSplicingApplication.getInstance().setBooleanData("float01", true);
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        ToastUtil.warning("好吧");
                    }
                });
            } else {
                //直接显示悬浮球
                show01_op();
                SubtitleSplicingApplication.getInstance().setBooleanData("float01", true);
            }
        } else {
            //关闭
            Floatmanager.remove();
            SubtitleSplicingApplication.getInstance().setBooleanData("float01", false);
        }
    }

    /**
     * Tapping the ball (index 0) swaps the ball for the panel built in show02_op; other indices
     * are ignored.
     */
    private void show01_op() {
        Floatmanager.showball(R.drawable.floatball, new Floatmanager.clicklistner02() {
            @Override
            public void click(int which) {
                switch (which) {
                    case 0:
                        Floatmanager.remove();
                        show02_op();
                        Log.d("测试", "测试在此slkskksks");
                        break;
                    default:
                }
            }
        });
    }

    /**
     * Each panel button removes the panel first, since the ball and the panel are swapped rather
     * than stacked. The free and full capture buttons restore the ball from their own callbacks.
     * The photo, return and close buttons show the ball again at once. The return button posts a
     * string event on the default EventBus before starting FirstActivity, unless FinalData.isapp
     * is set.
     */
    private class Viewclistener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.float_view01:
                    Floatmanager.remove();
                    free_cutop();
                    break;
                case R.id.float_view02:
                    Floatmanager.remove();
                    full_cutop();
                    break;
                case R.id.float_view03:
                    Floatmanager.remove();
                    show01_op();
                    photo_op();
                    break;
                case R.id.float_view04:
                    Floatmanager.remove();
                    show01_op();
                    if (FinalData.isapp) {
                        ToastUtil.info("还在应用内");
                    } else {
                        EventBus.getDefault().post("销毁");
                        HandleFunction01.Jump_Common(SubtitleSplicingApplication.getContext(), FirstActivity.class);
                    }
                    break;
                case R.id.float_view_close:
                    Floatmanager.remove();
                    show01_op();
                    break;
                default:
            }

        }
    }

    private void show02_op() {
        // Floatmanager inflates float_view and passes the inflated view to this callback, which
        // wires all five controls to Viewclistener; that listener keeps no state, so a separate
        // instance per control behaves the same as a shared one.
        Floatmanager.show(R.layout.float_view, new Floatmanager.clicklistner() {
            @Override
            public void click(View view) {
                ImageView float_view01 = view.findViewById(R.id.float_view01);
                ImageView float_view02 = view.findViewById(R.id.float_view02);
                ImageView float_view03 = view.findViewById(R.id.float_view03);
                ImageView float_view04 = view.findViewById(R.id.float_view04);
                TextView float_view_close = view.findViewById(R.id.float_view_close);
                float_view01.setOnClickListener(new Viewclistener());
                float_view02.setOnClickListener(new Viewclistener());
                float_view03.setOnClickListener(new Viewclistener());
                float_view04.setOnClickListener(new Viewclistener());
                float_view_close.setOnClickListener(new Viewclistener());
            }
        });
    }

    private void photo_op() {
        // With both camera and storage permissions present, the camera opens directly. Otherwise a
        // system-level dialog appears, and its confirm callback removes the dialog's view from the
        // window manager before calling choosepic.
        if (YYPerUtils.hasCamera() && YYPerUtils.hasSD()) {
            choosepic();
            Log.d("测试", "测s试在此" + YYPerUtils.checkHasPermission("android.permission.READ_EXTERNAL_STORAGE"));
            Log.d("测试", "测s试在此" + YYPerUtils.hasCamera());
        } else {
            Dialog_Custom.system_Dialog("是否打开拍照权限和读写权限", "为了正常使用拍照功能,我们需要访问您的相机和获取存储权限。", "取消", "确定", new Dialog_Custom.onClickListner() {
                @Override
                public void confirm(View view, WindowManager windowManager) {
                    windowManager.removeView(view);
                    choosepic();
                }
            });

        }
    }

    private void choosepic() {
        // The first returned photo is passed to cut. If the crop succeeds, the raw camera file is
        // deleted and the cropped bitmap is saved through save_op with a null source, so a new
        // file is written. This relies on onResult delivering at least one photo.
        YYChoseSDK.getInstance(SubtitleSplicingApplication.getContext()).camera(new YYChoseSDK.OnSelectListener() {
            @Override
            public void onResult(ArrayList<Photo> pathList, boolean isCancel) {
                //操作
                cut(pathList.get(0).path, new OnBitmapListener() {
                    @Override
                    public void result(boolean resultopen, Bitmap bitmap_captureBmp) {
                        if (resultopen) {
                            FileUtils.delete_File(pathList.get(0).path);
                            save_op(bitmap_captureBmp, null);
                            ToastUtil.success("保存成功！");
                        } else {
                            ToastUtil.err("出错了");
                        }
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });

    }

    /**
     * cut reports through this interface: true with the cropped bitmap, or false with null.
     */
    public interface OnBitmapListener {
        void result(boolean resultopen, Bitmap bitmap_captureBmp);
    }

    public interface onResultListner {
        void result(int from, String file_path);
    }

    private void cut(String path, OnBitmapListener onBitmapListener) {
        // Requests a rectangular crop and maps the SDK's success flag onto the listener; the
        // callback's path parameter hides the method's own path argument.
        YYCutSDK.getInstance(SubtitleSplicingApplication.getContext()).cut(path, true, YYCutSDK.CutShape.Rect, new YYCutSDK.OnYYCutListener() {
            @Override
            public void result(boolean isSuccess, String path, Bitmap bitmap) {
                Log.d("MainActivity", "isSuccess123:" + path);
                if (isSuccess) {
                    onBitmapListener.result(true, bitmap);
                } else {
                    onBitmapListener.result(false, null);
                }

            }
        });
    }

    private void choose_grallery(String type) {
        // When ADSDK.nowCheckVersion starts with "HW" or "HO", the check is READ_EXTERNAL_STORAGE
        // alone; otherwise it is YYPerUtils.hasSD. In both branches, a granted permission leads
        // straight to superCall(9, type). A missing permission shows a dialog whose confirm also
        // calls superCall, and whose cancel only shows a toast. The 9 is both the picker's
        // selection limit and the count the nine-grid editor requires.
        if (ADSDK.nowCheckVersion.startsWith("HW") || ADSDK.nowCheckVersion.startsWith("HO")) {
            if (!YYPerUtils.checkHasPermission("android.permission.READ_EXTERNAL_STORAGE")) {
                YYSDK.getInstance().showSure(getActivity(), "是否允许我们获取存储权限", "为了正常使用图库选择功能，我们需要获取存储权限", "取消", "确定", true, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        superCall(9, type);
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        ToastUtil.info("好吧");
                    }
                });
            } else {
                superCall(9, type);
            }
        } else {
            if (!YYPerUtils.hasSD()) {
                YYSDK.getInstance().showSure(getActivity(), "是否允许我们获取存储权限", "为了正常使用图库选择功能，我们需要获取存储权限", "取消", "确定", true, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        superCall(9, type);
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        ToastUtil.info("好吧");
                    }
                });
            } else {
                superCall(9, type);
            }
        }

    }

    private void superCall(int number, String type) {
        // Opens the multi-picker with the app's files directory and the limit passed in as number.
        YYChoseSDK.getInstance(getActivity()).chosePic(false, "字幕拼接截图", String.valueOf(SubtitleSplicingApplication.getContext().getFilesDir()), number, new YYChoseSDK.OnSelectListener() {
            @Override
            public void onResult(ArrayList<Photo> pathList, boolean isCancel) {
                Log.d("测试", "测试11在此" + isCancel);
                Log.d("测试", "测试在此" + SubtitleSplicingApplication.getContext().getFilesDir());
                // Example: nine photos with the nine-grid label open Nine_Pan. Five photos with
                // that label fail the count test, match neither other label and end in the
                // not-enough-pictures toast. The subtitle and long-image labels accept any count.
                if (pathList.size() == number && type == "九宫格") {
                    Intent intent = new Intent(getActivity(), Nine_Pan.class);
                    // The selected paths are packed into a String array under the "pics" extra,
                    // which is the key all three editors receive.
                    intent.putExtra("pics", pathList.stream().map(p -> p.path).collect(Collectors.toList()).toArray(new String[number]));
                    if (!(getActivity() instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    getActivity().startActivity(intent);
                } else {
                    if (type == "字幕拼接") {
                        Intent intent = new Intent(getActivity(), Subtitle_Spl.class);
                        intent.putExtra("pics", pathList.stream().map(p -> p.path).collect(Collectors.toList()).toArray(new String[pathList.size()]));
                        if (!(getActivity() instanceof Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        getActivity().startActivity(intent);
                    } else if (type.equals("长图拼接")) {
                        Intent intent = new Intent(getActivity(), LongPic_Spl.class);
                        intent.putExtra("pics", pathList.stream().map(p -> p.path).collect(Collectors.toList()).toArray(new String[pathList.size()]));
                        if (!(getActivity() instanceof Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        getActivity().startActivity(intent);
                    } else {
                        ToastUtil.warning("没有选够九张图片");
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }


    /**
     * On success the full-screen bitmap is saved and a toast is shown; the ball is restored in
     * both branches, because the panel was removed before the capture.
     */
    private void full_cutop() {
        YYScreenCutSDK.getInstance().cutFull(SubtitleSplicingApplication.getContext(), new YYScreenCutSDK.OnCutListener() {
            @Override
            public void result(boolean resultopen, Bitmap fullBmp) {
                if (resultopen) {
                    save_op(fullBmp, null);
                    ToastUtil.success("全局截图成功");
                    show01_op();
                } else {
                    show01_op();
                }
            }
        });
    }

    private void free_cutop() {
        // symbol is set before cutRect starts, and the callback clears it. If no callback has
        // arrived within 3.5 seconds, the delayed task still sees it set and brings the ball back,
        // so the ball does not stay hidden when the capture never reports. new Handler() binds to
        // the calling thread's looper, which here is the main thread of the click listener.
        symbol = true;
        YYScreenCutSDK.getInstance().cutRect(SubtitleSplicingApplication.getContext(), null, new YYScreenCutSDK.OnCutListener() {
            @Override
            public void result(boolean resultopen, Bitmap bitmap) {
                Log.d("MainActivity", "isSuccess:" + resultopen);//代表成功
                if (resultopen) {
                    save_op(bitmap, null);
                    ToastUtil.success("截图成功！");
                    show01_op();
                    symbol = false;
                } else {
                    //没有识别到，这里显示
                    show01_op();
                    symbol = false;
                }
            }
        });
        new Handler().postDelayed(new Runnable() {
            public void run() {
                //execute the task，以下为未截图的情况
                if (symbol) {
                    show01_op();
                }
            }
        }, 3500);  //延迟3.5s
    }


    /**
     * 保存(保存至应用目录)
     */
    private void save_op(Bitmap bitmap, String src) {
        // With a null src, the bitmap is first written to app storage under a timestamp name. The
        // file name, the time field and the title each read the clock separately, so they can
        // differ if the clock moves on between calls. Every caller shown passes null.
        String imgpath = src;
        if (src == null) {
            imgpath = SubtitleSplicingApplication.getInstance().saveBitmpToAPPFile(bitmap, TimeUtils.getCurrentTimeByDate(new Date()));
        }
        Bitmap_save bitmap_save = new Bitmap_save();
        bitmap_save.setImgpath(imgpath);//设置路径
        bitmap_save.setTime(TimeUtils.getCurrentTimeByDate(new Date()));
        bitmap_save.setTitle("截图" + TimeUtils.getCurrentTimeByDate(new Date()));
        bitmap_save.setType("未分类");
        // The record is stored with the fixed default category before any share, so it is in the
        // gallery even when sharing is off.
        SubtitleSplicingApplication.getInstance().insertData(bitmap_save);

        String finalImgpath = imgpath;
        // Posted to the main looper so the share always runs on the main thread, whichever thread
        // called save_op, even after the ball outlives this fragment's activity.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The share flag is read when the posted task runs, not when save_op was called.
                if (SubtitleSplicingApplication.getInstance().getBooleanData("isshare")) {
                    Log.d("测试", "测试在此勾选");
                    SubtitleSplicingApplication.getInstance().Share_img(SubtitleSplicingApplication.getContext(), finalImgpath);
                }

            }
        });
        Log.d("测试", "测试在此kkkkkkkkkk");

    }

    @Override
    public void onResume() {
        super.onResume();
        // The menu icon that shows the ad is hidden when ADSDK.mIsGDT is set or the version starts
        // with "HW", and shown otherwise.
        if (ADSDK.mIsGDT) {
            mSetTurntableTitlebar.showIvMenu(false);
        } else {
            if (ADSDK.nowCheckVersion.startsWith("HW")) {
                mSetTurntableTitlebar.showIvMenu(false);
            } else {
                mSetTurntableTitlebar.showIvMenu(true);
            }
        }
        // This step completes the permission flow started in onChecked: with "float01" stored and
        // the overlay permission now present, the ball is shown and the switch checked. Without
        // the permission, the flag is reset and the switch unchecked. When the flag is false, the
        // switch is left as it is.
        if (SubtitleSplicingApplication.getInstance().getBooleanData("float01")) {//打开
            if (Floatmanager.hasOp()) {
                //直接显示悬浮球
                show01_op();
                mHomeSw1.setChecked(true);
            } else {
                SubtitleSplicingApplication.getInstance().setBooleanData("float01", false);
                mHomeSw1.setChecked(false);
            }
        }
        // The checkbox is set to match the stored "isshare" flag each time the screen resumes.
        if (SubtitleSplicingApplication.getInstance().getBooleanData("isshare")) {
            mHomeIshare.setChecked(true);
        } else {
            mHomeIshare.setChecked(false);
        }
    }
}
