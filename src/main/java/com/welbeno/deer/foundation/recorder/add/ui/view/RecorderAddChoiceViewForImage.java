/*
 * A choice group whose tiles are image options. Only the tile factory changes, so grid sizing,
 * selection and reading back the choice all come from the parent.
 */
package com.welbeno.deer.foundation.recorder.add.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

public class RecorderAddChoiceViewForImage extends RecorderAddChoiceView {

    public RecorderAddChoiceViewForImage(Context context) {
        super(context);
    }

    public RecorderAddChoiceViewForImage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecorderAddChoiceViewForImage(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The parent calls this for each non-null entry and then sets the icon, text colour and
     * AddInfo on the returned tile.
     */
    @Override
    protected RecorderAddChoiceOptionView addContentChildView(String optionText) {
        RecorderAddChoiceOptionViewForImage childView = new RecorderAddChoiceOptionViewForImage(getContext());
        childView.setOptionText(optionText);
        // Color.TRANSPARENT goes through the int overload, so no white is blended in and the card
        // background stays fully transparent.
        childView.setBackgroundColor(Color.TRANSPARENT);
        return childView;
    }
}
