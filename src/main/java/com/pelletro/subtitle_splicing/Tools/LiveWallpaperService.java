/*
 * Runs the live wallpaper by painting the app's background colour over the whole surface each time
 * it becomes visible.
 */
package com.pelletro.subtitle_splicing.Tools;

import android.graphics.Canvas;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.pelletro.subtitle_splicing.R;

/**
 * The wallpaper guard's live wallpaper: it fills its surface with the app's background colour.
 */
public class LiveWallpaperService extends WallpaperService {
    @Override
    public Engine onCreateEngine() {
        return new Engine() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                SurfaceHolder holder = getSurfaceHolder();
                // Nothing is drawn while hidden; lockCanvas can return null when the surface is
                // not ready, and then the frame is skipped.
                Canvas canvas = visible ? holder.lockCanvas() : null;
                if (canvas != null) {
                    canvas.drawColor(getColor(R.color.bg_main));
                    holder.unlockCanvasAndPost(canvas);
                }
            }
        };
    }
}
