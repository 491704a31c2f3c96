/*
 * Screen size in pixels from the display metrics, and a helper that detaches a view from its
 * parent.
 */
package com.welbeno.deer.recorder.baby.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.welbeno.deer.foundation.basic.util.DensityUtil;

public class UIUtils {

    public static int getScreenWidthInPx(Context context) {
        return DensityUtil.getScreenWidth(context);
    }

    public static int getScreenHeightInPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * A view must be detached before it is added to a new parent, because addView throws if the
     * view already has one.
     */
    public static void removeFromParent(View view) {
        // Null views and parents that are not a ViewGroup, such as a window root, are left alone.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
