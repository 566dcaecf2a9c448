/*
 * Drives the app's screens and overlays end to end under Robolectric, starting FirstActivity
 * afresh before each test. The helpers click a home tile, answer the picker it starts with
 * generated PNG files, open the screen the app starts next and wait for the background save to
 * reach the database. Started activities are read one at a time from the application's shadow
 * queue, so each tile, add or button click is paired with one next() that consumes its intent, and
 * overlays are counted from the window manager's shadow.
 */
package com.pelletro.subtitle_splicing;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.subtitle_splicing.AD.ADSDK;
import com.pelletro.subtitle_splicing.AD.FirstActivity;
import com.pelletro.subtitle_splicing.Enity.Bitmap_save;
import com.pelletro.subtitle_splicing.Page.Function.LongPic_Spl;
import com.pelletro.subtitle_splicing.Page.Function.Look_Pic;
import com.pelletro.subtitle_splicing.Page.Function.Nine_Pan;
import com.pelletro.subtitle_splicing.Page.Function.Subtitle_Spl;
import com.pelletro.subtitle_splicing.Tools.LiveWallpaperService;
import com.pelletro.subtitle_splicing.Utils.Floatmanager;
import com.youyi.yychosesdk.SDK.YYChoseSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private Application app;
    private ActivityController<FirstActivity> home;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Granted by default so tile clicks go straight to the picker;
        // storagePermissionIsAskedFirst denies it again.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // setup runs create, start and resume, so the screen is in front and FinalData.isapp is
        // set.
        home = Robolectric.buildActivity(FirstActivity.class).setup();
    }

    @After
    public void tearDown() throws Exception {
        // Floatmanager keeps the shown overlay in a static field, so it is removed here to keep
        // one test's ball out of the next test's window count.
        Floatmanager.remove();
        // Restores the ad settings homeTitleBar changes.
        ADSDK.mIsGDT = false;
        ADSDK.nowCheckVersion = "";
    }

    // The start shows the home screen with its four tiles.
    @Test
    public void startShowsHomeTiles() throws Exception {
        RecyclerView tiles = home.get().findViewById(R.id.home_function);
        assertEquals(4, tiles.getAdapter().getItemCount());
        // This order fixes the positions tile() uses: 0 gallery, 1 subtitle splicing, 2 nine-grid,
        // 3 long picture.
        String[] names = {"截图图库", "字幕拼接", "九宫格", "长图拼接"};
        for (int i = 0; i < 4; i++) {
            assertEquals(names[i], ((TextView) tiles.getChildAt(i).findViewById(R.id.item_text1)).getText());
        }
    }

    // Back, menu and the menu's visibility by the ad settings.
    @Test
    public void homeTitleBar() throws Exception {
        // Child 0 of the title bar is the back button and child 2 the menu, as save() also
        // assumes.
        ViewGroup bar = home.get().findViewById(R.id.set_turntable_titlebar);
        bar.getChildAt(0).performClick();
        assertEquals("历史记录", toast());
        bar.getChildAt(2).performClick();
        assertEquals(" 感谢支持！", toast());
        assertEquals(View.VISIBLE, bar.getChildAt(2).getVisibility());
        ADSDK.mIsGDT = true;
        // The menu's visibility is decided on resume, so the flag only shows after a pause and
        // resume.
        home.pause().resume();
        assertEquals(View.GONE, bar.getChildAt(2).getVisibility());
        ADSDK.mIsGDT = false;
        // This version string hides the menu as well, with mIsGDT off.
        ADSDK.nowCheckVersion = "HW1";
        home.pause().resume();
        assertEquals(View.GONE, bar.getChildAt(2).getVisibility());
    }

    // The gallery lists what the save flows wrote, newest first.
    @Test
    public void galleryListsSavedRecordsNewestFirst() throws Exception {
        saveNineGrid();
        // Saved after the nine-grid, so its record has the higher id and must come first.
        saveSubtitle(2);
        tile(0);
        RecyclerView list = open(Look_Pic.class).findViewById(R.id.look_pic_recyle);
        idle();
        assertEquals(2, list.getChildCount());
        // The second text of a gallery tile is the record's type.
        assertEquals("字幕拼接", ((TextView) list.getChildAt(0).findViewById(R.id.item_text2)).getText());
        assertEquals("九宫格", ((TextView) list.getChildAt(1).findViewById(R.id.item_text2)).getText());
        for (Bitmap_save record : SubtitleSplicingApplication.getInstance().getData()) {
            assertTrue(new File(record.getImgpath()).length() > 0);
        }
    }

    // Three picked, one added, saved as one column.
    @Test
    public void subtitleSplicingSavesTheColumn() throws Exception {
        // Three picked plus one added gives a column of four.
        Subtitle_Spl screen = saveSubtitle(3);
        assertTrue(screen.isFinishing());
        List<Bitmap_save> records = SubtitleSplicingApplication.getInstance().getData();
        assertEquals(1, records.size());
        assertEquals("字幕拼接", records.get(0).getType());
        // The saved PNG must be exactly as large as the laid-out column.
        assertSavedSize(screen.findViewById(R.id.subtitle_spl_lin01));
    }

    /**
     * Nine picked and three added make twelve; a fourth add is refused with a toast and starts no
     * picker, while tapping a picture picks its replacement.
     */
    @Test
    public void subtitleSplicingAddStopsAtTwelveAndTapReplaces() throws Exception {
        tile(1);
        pick(9);
        Subtitle_Spl screen = open(Subtitle_Spl.class);
        for (int i = 0; i < 4; i++) {
            screen.findViewById(R.id.subtitle_spl_add).performClick();
            // Only the first three adds open a picker; the fourth is the refused one.
            if (i < 3) {
                pick(1);
            }
        }
        assertEquals("已经有12张图片了！", toast());
        assertNull(next());
        ImageView first = (ImageView) ((LinearLayout) screen.findViewById(R.id.subtitle_spl_lin01)).getChildAt(0);
        awaitPictures((ViewGroup) first.getParent());
        // Clearing the drawable lets awaitPictures wait for the replacement instead of passing on
        // the old picture.
        first.setImageDrawable(null);
        first.performClick();
        // A 4000-pixel-wide picture must come back no wider than the view, so the replacement is
        // scaled to fit.
        pick(1, 4000);
        awaitPictures((ViewGroup) first.getParent());
        assertTrue(first.getDrawable().getIntrinsicWidth() <= first.getWidth());
    }

    /**
     * Without storage permission a tile first shows a dialog: no leaves a toast, yes starts the
     * picker.
     */
    @Test
    public void storagePermissionIsAskedFirst() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tile(1);
        assertNull(next());
        button(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("好吧", toast());
        // Still denied, so the second tap asks again.
        tile(1);
        button(AlertDialog.BUTTON_POSITIVE);
        assertEquals(YYChoseSDK.PickActivity.class.getName(), next().getComponent().getClassName());
    }

    /**
     * Cancelling the picker's own request finishes the app's picker without starting any screen.
     */
    @Test
    public void cancelledPickChangesNothing() throws Exception {
        tile(1);
        YYChoseSDK.PickActivity picker = Robolectric.buildActivity(YYChoseSDK.PickActivity.class, next()).setup().get();
        // The picker has started a further activity; answering that one with RESULT_CANCELED
        // stands for the user backing out.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertTrue(picker.isFinishing());
        assertNull(next());
    }

    // Nine picked make a 3x3 grid saved as 九宫格; fewer are refused.
    @Test
    public void nineGridSavesTheGrid() throws Exception {
        Nine_Pan screen = saveNineGrid();
        assertTrue(screen.isFinishing());
        assertEquals("九宫格", SubtitleSplicingApplication.getInstance().getData().get(0).getType());
        RecyclerView grid = screen.findViewById(R.id.nine_pan_recyle);
        // Tiles 0 and 2 share a top while tile 3 sits lower, so the grid has three columns.
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(2).getTop());
        assertTrue(grid.getChildAt(3).getTop() > grid.getChildAt(2).getTop());
        assertSavedSize(grid);
    }

    /**
     * Eight pictures are refused with a toast and no grid screen opens.
     */
    @Test
    public void nineGridNeedsNinePictures() throws Exception {
        tile(2);
        pick(8);
        assertEquals("没有选够九张图片", toast());
        assertNull(next());
    }

    /**
     * A tapped tile takes the newly picked picture, and a long press hides the tile texts.
     */
    @Test
    public void nineGridTileIsReplacedAndLongPressHidesTexts() throws Exception {
        tile(2);
        pick(9);
        RecyclerView grid = open(Nine_Pan.class).findViewById(R.id.nine_pan_recyle);
        awaitPictures(grid);
        grid.getChildAt(4).performClick();
        pick(1);
        // The replacement is p0 at 30 px wide while the original tile 4 was 34, so width 30 shows
        // it has arrived.
        await(() -> ((ImageView) grid.getChildAt(4).findViewById(R.id.item_img)).getDrawable().getIntrinsicWidth() == 30);
        // Tile 3 keeps its original 30 + 3 = 33 px picture.
        assertEquals(33, ((ImageView) grid.getChildAt(3).findViewById(R.id.item_img)).getDrawable().getIntrinsicWidth());
        grid.getChildAt(0).performLongClick();
        idle();
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.item_text1).getVisibility());
    }

    // Two picked are shown one under another and saved as one long picture.
    @Test
    public void longPictureSavesOnePicture() throws Exception {
        tile(3);
        pick(2);
        LongPic_Spl screen = open(LongPic_Spl.class);
        assertEquals(2, ((LinearLayout) screen.findViewById(R.id.long_pic_spl_lin)).getChildCount());
        awaitPictures(screen.findViewById(R.id.long_pic_spl_lin));
        save(screen, R.id.long_pic_spl_titlebar, 1);
        assertEquals("长图拼接", SubtitleSplicingApplication.getInstance().getData().get(0).getType());
    }

    // The share box is stored and restored, and a capture is shared only when it is set.
    @Test
    public void shareBoxDecidesSharing() {
        showBall();
        // With the box unchecked a capture starts no activity.
        fullScreenshot();
        assertNull(next());
        // Ticking the box stores it; rebuilding the home screen checks that it is read back.
        home.get().findViewById(R.id.home_ishare).performClick();
        home = Robolectric.buildActivity(FirstActivity.class).setup();
        assertTrue(((CheckBox) home.get().findViewById(R.id.home_ishare)).isChecked());
        fullScreenshot();
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared URI must end in the file name of the newest record.
        assertEquals(Uri.fromFile(new File(SubtitleSplicingApplication.getInstance().getData().get(0).getImgpath())).getLastPathSegment(),
                ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
    }

    // The wallpaper guard asks, then opens the chooser; cancel unchecks.
    @Test
    public void wallpaperGuard() {
        CompoundButton lives = home.get().findViewById(R.id.home_lives);
        // Turning the switch on asks first; yes opens the system's live-wallpaper chooser for this
        // app's service.
        lives.performClick();
        button(AlertDialog.BUTTON_POSITIVE);
        Intent chooser = next();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        assertEquals(new ComponentName(app, LiveWallpaperService.class), chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        lives.performClick();
        assertFalse(lives.isChecked());
        lives.performClick();
        // Declining the dialog leaves the switch unchecked.
        button(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(lives.isChecked());
    }

    // The floating ball needs the overlay permission, and resume reconciles it.
    @Test
    public void floatingBallAsksForOverlayPermission() {
        CompoundButton ball = home.get().findViewById(R.id.home_sw1);
        ball.performClick();
        // Yes sends the user to the overlay settings page.
        button(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, next().getAction());
        // On resume, with the permission still missing, the switch and its stored flag float01 are
        // turned off.
        home.pause().resume();
        assertFalse(ball.isChecked());
        assertFalse(SubtitleSplicingApplication.getInstance().getBooleanData("float01"));
        ShadowSettings.setCanDrawOverlays(true);
        ball.performClick();
        assertEquals(1, windows().size());
        // Resuming must not add a second ball.
        home.pause().resume();
        assertEquals(1, windows().size());
        ball.performClick();
        assertEquals(0, windows().size());
    }

    // The ball opens the panel; close puts the ball back.
    @Test
    public void panelOpensAndCloses() {
        View panel = openPanel();
        // Closing the panel swaps it back to the ball, so one window stays and it is not the
        // panel.
        panel.findViewById(R.id.float_view_close).performClick();
        assertEquals(1, windows().size());
        assertNull(windows().get(0).findViewById(R.id.float_view01));
    }

    // Free and full screenshots are saved as 未分类 and the ball returns.
    @Test
    public void screenshotsAreSaved() {
        showBall();
        // float_view01 takes the free screenshot, and fullScreenshot's float_view02 the full one.
        openPanel().findViewById(R.id.float_view01).performClick();
        fullScreenshot();
        List<Bitmap_save> records = SubtitleSplicingApplication.getInstance().getData();
        assertEquals(2, records.size());
        // Index 1 is the older record, the free screenshot.
        assertEquals("未分类", records.get(1).getType());
        assertEquals(1, windows().size());
        // The ball works without the home screen: a capture after it is destroyed still saves.
        home.pause().stop().destroy();
        fullScreenshot();
        assertEquals(3, records());
    }

    // The photo is taken, cropped and saved, and the camera's file is deleted.
    @Test
    public void photoIsSavedAndCameraFileDeleted() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        showBall();
        openPanel().findViewById(R.id.float_view03).performClick();
        YYChoseSDK.PickActivity camera = Robolectric.buildActivity(YYChoseSDK.PickActivity.class, next()).setup().get();
        Intent request = shadowOf(camera).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.getAction());
        // The camera result carries a 40 by 30 thumbnail under the data extra.
        shadowOf(camera).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        idle();
        Bitmap_save record = SubtitleSplicingApplication.getInstance().getData().get(0);
        assertEquals("未分类", record.getType());
        // The files directory must hold only the saved picture, so the camera's own file has been
        // deleted.
        assertArrayEquals(new String[]{new File(record.getImgpath()).getName()}, app.getFilesDir().list());
    }

    /**
     * Without camera permission the photo button asks in an overlay dialog, and confirming it
     * opens the picker.
     */
    @Test
    public void photoWithoutCameraPermissionAsksInAnOverlay() throws Exception {
        showBall();
        openPanel().findViewById(R.id.float_view03).performClick();
        assertNull(next());
        // Window 1 is the dialog, which Floatmanager.add placed beside the shown window.
        ViewGroup dialog = (ViewGroup) windows().get(1);
        // Child 3 is Dialog_Custom's confirm row.
        dialog.getChildAt(3).performClick();
        assertEquals(1, windows().size());
        assertEquals(YYChoseSDK.PickActivity.class.getName(), next().getComponent().getClassName());
    }

    // Back to app toasts inside the app, and opens it from outside.
    @Test
    public void backToApp() throws Exception {
        showBall();
        openPanel().findViewById(R.id.float_view04).performClick();
        // While a screen is resumed FinalData.isapp is true and only a toast shows.
        assertEquals("还在应用内", toast());
        // After the pause the flag is false, so the button starts FirstActivity in a new task.
        home.pause();
        openPanel().findViewById(R.id.float_view04).performClick();
        Intent intent = next();
        assertEquals(FirstActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /**
     * Compares the newest saved PNG's pixel size with the view's laid-out size.
     */
    private void assertSavedSize(View view) {
        Bitmap saved = BitmapFactory.decodeFile(SubtitleSplicingApplication.getInstance().getData().get(0).getImgpath());
        assertEquals(view.getWidth(), saved.getWidth());
        assertEquals(view.getHeight(), saved.getHeight());
    }

    private Nine_Pan saveNineGrid() throws Exception {
        tile(2);
        pick(9);
        Nine_Pan screen = open(Nine_Pan.class);
        assertEquals(9, ((RecyclerView) screen.findViewById(R.id.nine_pan_recyle)).getChildCount());
        awaitPictures(screen.findViewById(R.id.nine_pan_recyle));
        save(screen, R.id.nine_pan_titlebar, records() + 1);
        return screen;
    }

    private Subtitle_Spl saveSubtitle(int count) throws Exception {
        tile(1);
        pick(count);
        Subtitle_Spl screen = open(Subtitle_Spl.class);
        LinearLayout column = screen.findViewById(R.id.subtitle_spl_lin01);
        assertEquals(count, column.getChildCount());
        screen.findViewById(R.id.subtitle_spl_add).performClick();
        pick(1);
        assertEquals(count + 1, column.getChildCount());
        awaitPictures(column);
        save(screen, R.id.subtitle_spl_titlebar, records() + 1);
        return screen;
    }

    private void showBall() {
        // Grants the overlay permission so the switch shows the ball at once.
        ShadowSettings.setCanDrawOverlays(true);
        home.get().findViewById(R.id.home_sw1).performClick();
    }

    private View openPanel() {
        if (windows().isEmpty()) {
            showBall();
        }
        // Clicking the ball swaps it for the panel, so window 0 is the panel afterwards.
        windows().get(0).performClick();
        return windows().get(0);
    }

    private void fullScreenshot() {
        openPanel().findViewById(R.id.float_view02).performClick();
        idle();
    }

    private List<View> windows() {
        // The shadow lists every added view; keeping TYPE_APPLICATION_OVERLAY leaves the overlays
        // that Floatmanager.add put up.
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews().stream()
                .filter(v -> ((WindowManager.LayoutParams) v.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY).collect(Collectors.toList());
    }

    private void tile(int position) {
        RecyclerView tiles = home.get().findViewById(R.id.home_function);
        // The click starts the picker or asks for permission; tests read what it started through
        // next().
        tiles.getChildAt(position).performClick();
    }

    private void pick(int count) throws Exception {
        pick(count, 30);
    }

    private void pick(int count, int width) throws Exception {
        // The app's picker screen is built from the intent the tile or add click started.
        YYChoseSDK.PickActivity picker = Robolectric.buildActivity(YYChoseSDK.PickActivity.class, next()).setup().get();
        ClipData clip = null;
        for (int i = 0; i < count; i++) {
            // Files p0, p1 and so on are 20 px high and width + i wide, so width 30 and count 9
            // give widths 30 to 38 and each picture is known by its width.
            File file = new File(app.getCacheDir(), "p" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(width + i, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ClipData.Item item = new ClipData.Item(Uri.fromFile(file));
            if (clip == null) {
                clip = new ClipData("pics", new String[]{"image/png"}, item);
            } else {
                clip.addItem(item);
            }
        }
        Intent result = new Intent();
        result.setClipData(clip);
        // The picker started a further activity for the choice; answering that with the clip hands
        // the file URIs back, and idle lets the app act on them.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK, result);
        idle();
    }

    private <T extends Activity> T open(Class<T> screen) {
        Intent intent = next();
        // Fails when the app started a different screen; building from the same intent keeps its
        // extras.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    // The picture is drawn off the main thread: the main looper waits until its record is saved.
    private void save(Activity screen, int titleBar, int records) throws InterruptedException {
        ((ViewGroup) screen.findViewById(titleBar)).getChildAt(2).performClick();
        // Up to 200 polls of 10 ms, about two seconds, for the background thread to write the
        // record, without running the main looper.
        for (int i = 0; i < 200 && records() < records; i++) {
            Thread.sleep(10);
        }
        // Then runs main-thread tasks until the posted finish has been executed.
        await(screen::isFinishing);
    }

    private int records() {
        return SubtitleSplicingApplication.getInstance().getData().size();
    }

    private void button(int which) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(which).performClick();
        idle();
    }

    private Intent next() {
        // Pops the next started intent, or null when nothing was started, so each call consumes
        // one.
        return shadowOf(app).getNextStartedActivity();
    }

    private String toast() {
        // Toasts are posted, so the looper runs before the latest text is read.
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private void awaitPictures(ViewGroup parent) throws InterruptedException {
        await(() -> {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                // Column children are ImageViews themselves and grid children hold one as
                // item_img; any missing drawable means Glide has not finished.
                if (((ImageView) (child instanceof ImageView ? child : child.findViewById(R.id.item_img))).getDrawable() == null) {
                    return false;
                }
            }
            return true;
        });
    }

    private void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            // Each round runs queued main-thread tasks and sleeps 10 ms so background threads can
            // progress, up to about two seconds before the assert fails.
            shadowOf(getMainLooper()).runToEndOfTasks();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
