/*
 * Styles a TextView as a pill-shaped button: a text color from resources and a rounded, filled
 * background made by ShapeUtil.
 */
package com.welbeno.deer.recorder.baby.utils;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welbeno.deer.foundation.basic.util.ColorUtil;
import com.welbeno.deer.foundation.basic.util.DensityUtil;
import com.welbeno.deer.foundation.basic.util.ShapeUtil;
import com.welbeno.deer.recorder.baby.R;

/**
 * The app's two button styles: 50dp corners on #99FFC9BD (about 60% opaque) for the main
 * action, on #4DD9D9D9 (about 30%) for the other.
 */
public class ButtonShapeUtil {

    public static void setButtonShape(Context context, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(context, R.color.text_color));
        // The radius is converted to pixels first, since GradientDrawable takes px; at density 3
        // it is 150px. A radius over half the button's height gives fully round ends.
        textView.setBackground(ShapeUtil.getShape(DensityUtil.dpToPx(context, 50.0F),
                ColorUtil.getColor(context, "#99FFC9BD")));
    }

    public static void setButtonShapeForNegative(Context context, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(context, R.color.black));
        // Same shape as above with black text, used for secondary actions such as log-out.
        textView.setBackground(ShapeUtil.getShape(DensityUtil.dpToPx(context, 50.0F),
                ColorUtil.getColor(context, "#4DD9D9D9")));
    }
}
