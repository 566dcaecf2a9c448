/*
 * Holds the name text and drawable resource id that Recyle_Adapter01 binds into one tile.
 */
package com.pelletro.mylibrary.Enity;

/**
 * A tile: its name and icon.
 */
public class Recyle01 {
    private final String name;
    private final int img;

    public Recyle01(String name, int img, long id) {
        this.name = name;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }
}
