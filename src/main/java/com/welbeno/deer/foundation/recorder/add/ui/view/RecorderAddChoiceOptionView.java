/*
 * A selectable option tile that inflates a card layout holding a text label and a selection icon,
 * and remembers the AddInfo it stands for. Selection is not stored separately: it is written and
 * read through the icon's visibility, so setOptionSelected and isOptionSelected always agree. The
 * colour and text setters take either ints or colour strings. The card and label setters do
 * nothing when their view was not found, as happens with the image subclass, whose layout leaves
 * the label unset.
 */
package com.welbeno.deer.foundation.recorder.add.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.graphics.ColorUtils;

import com.welbeno.deer.foundation.recorder.add.R;
import com.welbeno.deer.foundation.recorder.add.ui.data.AddInfo;

public class RecorderAddChoiceOptionView extends FrameLayout {

    protected CardView cvOption;
    protected TextView tvOption;
    protected ImageView ivOption;
    /**
     * Stays null until setAddInfo is called, so getAddInfo returns null for a tile that was never
     * given one.
     */
    protected AddInfo addInfo;

    public RecorderAddChoiceOptionView(Context context) {
        super(context);
        initView();
    }

    public RecorderAddChoiceOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RecorderAddChoiceOptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Every constructor calls this, and subclasses override it to inflate a different layout.
     * Because it runs inside the superclass constructor, a subclass's own fields have not been
     * assigned yet when it executes.
     */
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_record_add_option, this);
        cvOption = findViewById(R.id.cv_option);
        tvOption = findViewById(R.id.tv_option);
        ivOption = findViewById(R.id.iv_option);
    }

    /**
     * addInfo must not be null, because its name is read at once to refresh the label.
     */
    public void setAddInfo(AddInfo addInfo) {
        this.addInfo = addInfo;
        setOptionText(addInfo.getName());
    }

    public void setOptionText(String text) {
        if (tvOption != null)
            tvOption.setText(text);
    }

    public void setOptionSelected(boolean bool) {
        ivOption.setVisibility(bool ? VISIBLE : GONE);
    }

    public boolean isOptionSelected() {
        return ivOption.getVisibility() == VISIBLE;
    }

    public void setBackgroundColor(int color) {
        if (cvOption == null)
            return;
        cvOption.setCardBackgroundColor(color);
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse. The composite
     * is opaque: for example, "#40FF967E" has alpha 0x40, which is 64 of 255, so about a quarter
     * of the colour is mixed with three quarters white.
     */
    public void setBackgroundColor(String color) {
        if (cvOption == null)
            return;
        // Blend the (possibly translucent) color over white
        int compositeColor = ColorUtils.compositeColors(Color.parseColor(color), Color.WHITE);
        cvOption.setCardBackgroundColor(compositeColor);
    }

    public void setTextColor(int textColor) {
        if (tvOption == null)
            return;
        tvOption.setTextColor(textColor);
    }

    public void setTextColor(String textColor) {
        setTextColor(Color.parseColor(textColor));
    }

    /**
     * Ids of zero or below fall back to the shared sample icon, so a selected tile still shows a
     * marker when its AddInfo has no selected-state icon.
     */
    public void setSelectedIcon(int resourceId) {
        if (resourceId <= 0)
            resourceId = com.welbeno.deer.foundation.basic.R.mipmap.ic_sample;
        ivOption.setImageResource(resourceId);
    }

    public AddInfo getAddInfo() {
        return addInfo;
    }
}
