/*
 * Reserves a gap right of and below each RecyclerView item and paints it with one Paint underneath
 * the items.
 */
package com.pelletro.mylibrary.Utils01;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps of the given width and height, in the given colour, right of and below each item, except
 * items of the excluded view type.
 */
public class DefaultItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int width;
    private final int height;
    private final int excludeViewType;

    public DefaultItemDecoration(int color, int width, int height, int excludeViewType) {
        paint.setColor(color);
        this.width = width;
        this.height = height;
        this.excludeViewType = excludeViewType;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildViewHolder(view).getItemViewType() != excludeViewType) {
            // Only the right and bottom offsets are set; an excluded item keeps the zero rect
            // RecyclerView passes in.
            outRect.set(0, 0, width, height);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The strips follow the children's current positions, so they are repainted in place as
        // the list scrolls.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // With width 2, height 4 and a child spanning 0..100 by 0..50, this strip covers
            // 100..102 by 0..54, corner included, and the next covers 0..100 by 50..54.
            canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + width, child.getBottom() + height, paint);
            canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height, paint);
        }
    }
}
