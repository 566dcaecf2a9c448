package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class, which SDK 35 lacks
 * (robolectric issue 11520): without it WallpaperManager can't load.
 */
public class WallpaperDescription {
}
