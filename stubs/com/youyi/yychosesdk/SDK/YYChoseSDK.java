package com.youyi.yychosesdk.SDK;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.youyi.yychosesdk.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * Stand-in for the picker SDK: hands on to the system's picture picker and camera, and hands
 * back the results as files in the given folder.
 */
public class YYChoseSDK {
    /**
     * Static so PickActivity can reach it; each start replaces the previous caller's listener.
     */
    private static OnSelectListener listener;
    private final Context context;

    private YYChoseSDK(Context context) {
        this.context = context;
    }

    public static YYChoseSDK getInstance(Context context) {
        return new YYChoseSDK(context);
    }

    /**
     * original and title are ignored; onResult always reports false for isOriginal, and num caps
     * how many picks are copied.
     */
    public void chosePic(boolean original, String title, String dir, int num, OnSelectListener onSelectListener) {
        start(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, num > 1), dir, num, onSelectListener);
    }

    public void camera(OnSelectListener onSelectListener) {
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), context.getFilesDir().getPath(), 1, onSelectListener);
    }

    private void start(Intent request, String dir, int num, OnSelectListener onSelectListener) {
        listener = onSelectListener;
        Intent intent = new Intent(context, PickActivity.class).putExtra("request", request).putExtra("dir", dir).putExtra("num", num);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public interface OnSelectListener {
        void onResult(ArrayList<Photo> photos, boolean isOriginal);

        void onCancel();
    }

    public static class PickActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            startActivityForResult(getIntent().getParcelableExtra("request"), 1);
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            finish();
            if (resultCode != RESULT_OK || data == null) {
                listener.onCancel();
                return;
            }
            ArrayList<Photo> photos = new ArrayList<>();
            File dir = new File(getIntent().getStringExtra("dir"));
            try {
                // Without an output Uri, a camera app returns a small thumbnail Bitmap in the data
                // extra.
                Bitmap shot = data.getParcelableExtra("data");
                if (shot != null) {
                    File file = new File(dir, System.nanoTime() + ".png");
                    try (OutputStream out = new FileOutputStream(file)) {
                        shot.compress(Bitmap.CompressFormat.PNG, 100, out);
                    }
                    photos.add(new Photo(file.getPath()));
                }
                ClipData clip = data.getClipData();
                int count = clip != null ? clip.getItemCount() : data.getData() != null ? 1 : 0;
                for (int i = 0; i < Math.min(count, getIntent().getIntExtra("num", 1)); i++) {
                    Uri uri = clip != null ? clip.getItemAt(i).getUri() : data.getData();
                    File file = new File(dir, "pick" + System.nanoTime());
                    try (InputStream in = getContentResolver().openInputStream(uri)) {
                        Files.copy(in, file.toPath());
                    }
                    photos.add(new Photo(file.getPath()));
                }
            } catch (IOException e) {
                listener.onCancel();
                return;
            }
            listener.onResult(photos, false);
        }
    }
}
