/*
 * Holds one tile's data for Custom_Adapter01, which loads img1 when it is non-null and otherwise
 * the drawable id in img.
 */
package com.pelletro.mylibrary.Enity;

/**
 * A picture, given as a file path (img1) or a drawable (img), and two texts.
 */
public class Chu_Recyle01 {
    private String img1;
    private int img;
    private final String text1;
    private final String text2;

    public Chu_Recyle01(String img1, String text1, String text2) {
        this.img1 = img1;
        this.text1 = text1;
        this.text2 = text2;
    }

    public Chu_Recyle01(int img, String text1, String text2) {
        // Chaining with a null path makes getImg1 return null, so the adapter falls back to img;
        // the path constructor leaves img at 0.
        this(null, text1, text2);
        this.img = img;
    }

    public String getImg1() {
        return img1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public int getImg() {
        return img;
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }
}
