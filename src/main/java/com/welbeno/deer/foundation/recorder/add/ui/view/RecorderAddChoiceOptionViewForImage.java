/*
 * An image variant of the option tile whose layout holds a card, a selection icon and a content
 * image. The content image comes from the AddInfo's resource id. The label view is never looked
 * up, so tvOption stays null and the inherited text and text-colour setters do nothing here.
 */
package com.welbeno.deer.foundation.recorder.add.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.welbeno.deer.foundation.recorder.add.R;
import com.welbeno.deer.foundation.recorder.add.ui.data.AddInfo;

public class RecorderAddChoiceOptionViewForImage extends RecorderAddChoiceOptionView {
    protected ImageView ivContent;

    public RecorderAddChoiceOptionViewForImage(Context context) {
        super(context);
    }

    public RecorderAddChoiceOptionViewForImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecorderAddChoiceOptionViewForImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This runs from the superclass constructor, before this class's fields are assigned, so
     * addInfo is still null at that point. Content therefore appears through setAddInfo.
     */
    @Override
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_record_add_option_for_image, this);
        cvOption = findViewById(R.id.cv_option);
        ivOption = findViewById(R.id.iv_option);
        ivContent = findViewById(R.id.iv_content);
        if (addInfo != null) {
            setOptionText(addInfo.getName());
            setContentImage(addInfo.getResId());
        }
    }

    @Override
    public void setAddInfo(AddInfo addInfo) {
        // The parent stores addInfo and calls setOptionText, which is a no-op here because
        // tvOption is null.
        super.setAddInfo(addInfo);
        if (ivContent != null)
            setContentImage(addInfo.getResId());
    }

    /**
     * This uses the same fallback as the selected icon: ids of zero or below show the sample
     * image.
     */
    public void setContentImage(int resourceId) {
        if (resourceId <= 0) {
            resourceId = com.welbeno.deer.foundation.basic.R.mipmap.ic_sample;
        }
        if (ivContent != null) {
            ivContent.setImageResource(resourceId);
        }
    }
}
