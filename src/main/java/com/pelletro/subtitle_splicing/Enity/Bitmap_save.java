/*
 * Carries one row of the bitmap_save table: insertData copies its four fields into columns of the
 * same names and getData copies them back, leaving out the row id.
 */
package com.pelletro.subtitle_splicing.Enity;

/**
 * One saved picture: its file, when it was saved, its title and its type.
 */
public class Bitmap_save {
    private String imgpath;
    private String time;
    private String title;
    private String type;

    public String getImgpath() {
        return imgpath;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
