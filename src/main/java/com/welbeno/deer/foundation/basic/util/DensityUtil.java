/*
 * Converts dp to pixels and reads the screen width from the context's display metrics.
 */
package com.welbeno.deer.foundation.basic.util;

import android.content.Context;

public class DensityUtil {

    public static int dpToPx(Context context, float dp) {
        // 50dp at density 2.75 is 137.5, which rounds to 138.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
