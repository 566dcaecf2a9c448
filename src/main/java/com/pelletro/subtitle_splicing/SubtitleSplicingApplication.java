/*
 * Keeps the process-wide state: the static instance used as a context by code without one, the
 * SQLite table of saved pictures, the PNG files its rows point to, a shared-preferences file of
 * boolean flags, and sharing of a saved picture. The save flows call saveBitmpToAPPFile and then
 * insertData, and getData reads the rows back.
 */
package com.pelletro.subtitle_splicing;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;

import androidx.core.content.FileProvider;

import com.pelletro.subtitle_splicing.Enity.Bitmap_save;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SubtitleSplicingApplication extends Application {
    /**
     * Set in onCreate; getContext and getInstance return null before the application is created.
     */
    private static SubtitleSplicingApplication instance;
    private SQLiteOpenHelper database;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The database file and table are created on the first getWritableDatabase or
        // getReadableDatabase call, not here.
        database = new SQLiteOpenHelper(this, "bitmap_save.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE bitmap_save (id INTEGER PRIMARY KEY AUTOINCREMENT, imgpath TEXT, time TEXT, title TEXT, type TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static Context getContext() {
        return instance;
    }

    public static SubtitleSplicingApplication getInstance() {
        return instance;
    }

    public String saveBitmpToAPPFile(Bitmap bitmap, String name) {
        // Files go to internal storage as the name plus .png, so the same name overwrites the
        // earlier file.
        File file = new File(getFilesDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // On an IOException the trace is printed and the path is still returned.
            e.printStackTrace();
        }
        return file.getPath();
    }

    public void insertData(Bitmap_save bitmap_save) {
        ContentValues values = new ContentValues();
        values.put("imgpath", bitmap_save.getImgpath());
        values.put("time", bitmap_save.getTime());
        values.put("title", bitmap_save.getTitle());
        values.put("type", bitmap_save.getType());
        database.getWritableDatabase().insert("bitmap_save", null, values);
    }

    /**
     * Every saved record, newest first.
     */
    public List<Bitmap_save> getData() {
        List<Bitmap_save> list = new ArrayList<>();
        // The id column grows with each insert, so sorting it descending puts the newest record
        // first; an empty table gives an empty list.
        try (Cursor cursor = database.getReadableDatabase().query("bitmap_save", new String[]{"imgpath", "time", "title", "type"}, null, null, null, null, "id DESC")) {
            while (cursor.moveToNext()) {
                Bitmap_save bitmap_save = new Bitmap_save();
                // Indexes 0 to 3 follow the projection array's order.
                bitmap_save.setImgpath(cursor.getString(0));
                bitmap_save.setTime(cursor.getString(1));
                bitmap_save.setTitle(cursor.getString(2));
                bitmap_save.setType(cursor.getString(3));
                list.add(bitmap_save);
            }
        }
        return list;
    }

    public void setBooleanData(String key, boolean value) {
        getSharedPreferences("data", MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public boolean getBooleanData(String key) {
        // A key never set reads as false.
        return getSharedPreferences("data", MODE_PRIVATE).getBoolean(key, false);
    }

    public void Share_img(Context context, String path) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, getPackageName() + ".fileprovider", new File(path)))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // NEW_TASK lets the chooser start from a context that is not an activity.
        context.startActivity(Intent.createChooser(send, "分享").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
