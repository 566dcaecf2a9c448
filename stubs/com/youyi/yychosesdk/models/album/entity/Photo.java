package com.youyi.yychosesdk.models.album.entity;

/**
 * Stand-in for the picker SDK's picked photo: a readable file's path.
 */
public class Photo {
    public final String path;

    public Photo(String path) {
        this.path = path;
    }
}
