/*
 * Converts dp to pixels, rounded: 10 dp at density 2.75 gives 28.
 */
package com.pelletro.subtitle_splicing.Handle;

import android.content.res.Resources;

public class HandleData {
    public static int dp(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
