/*
 * Parses a color string into a packed ARGB int.
 */
package com.welbeno.deer.foundation.basic.util;

import android.content.Context;
import android.graphics.Color;

public class ColorUtil {

    /**
     * color is "#RRGGBB" or "#AARRGGBB".
     */
    public static int getColor(Context context, String color) {
        // Color.parseColor throws IllegalArgumentException for text it cannot parse.
        return Color.parseColor(color);
    }
}
