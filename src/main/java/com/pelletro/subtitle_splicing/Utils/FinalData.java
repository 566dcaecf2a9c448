package com.pelletro.subtitle_splicing.Utils;

public class FinalData {
    /**
     * Whether one of the app's screens is in front.
     */
    public static boolean isapp;
}
