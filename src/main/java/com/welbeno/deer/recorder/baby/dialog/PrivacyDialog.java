package com.welbeno.deer.recorder.baby.dialog;

import android.widget.TextView;

import com.welbeno.deer.foundation.basic.activity.splash.BasePrivacyDialog;
import com.welbeno.deer.foundation.basic.util.ColorUtil;
import com.welbeno.deer.foundation.basic.util.DensityUtil;
import com.welbeno.deer.foundation.basic.util.ShapeUtil;
import com.welbeno.deer.recorder.baby.R;

/**
 * Supplies texts, colours, button styling and page addresses to BasePrivacyDialog.
 */
public class PrivacyDialog extends BasePrivacyDialog {
    @Override
    protected String getTitle() {
        return getString(R.string.privacy_dialog_title);
    }

    @Override
    protected String getContent() {
        return getString(R.string.privacy_dialog_content);
    }

    @Override
    protected String getContentService() {
        return getString(R.string.privacy_dialog_service);
    }

    @Override
    protected String getContentPrivacy() {
        return getString(R.string.privacy_dialog_privacy);
    }

    @Override
    protected int getSelectColor() {
        // Returns a colour resource id, not a resolved colour value.
        return R.color.button_setting;
    }

    @Override
    protected String getNegativeText() {
        return getString(R.string.privacy_dialog_button_negative);
    }

    @Override
    protected void setNegativeText(TextView tvNegative) {
        tvNegative.setTextColor(getResources().getColor(R.color.black));
        // The colour strings are ARGB hex. 0x4D as alpha is 77/255, about 30% opacity.
        tvNegative.setBackground(ShapeUtil.getShape(DensityUtil.dpToPx(getContext(), 50.0F),
                ColorUtil.getColor(getContext(), "#4DD9D9D9")));
    }

    @Override
    protected String getPositiveText() {
        return getString(R.string.privacy_dialog_button_positive);
    }

    @Override
    protected void setPositiveText(TextView tvPositive) {
        tvPositive.setTextColor(getResources().getColor(R.color.text_color));
        // Alpha 0x99 is 153/255, about 60% opacity, over the same 50dp size argument as the
        // negative button.
        tvPositive.setBackground(ShapeUtil.getShape(DensityUtil.dpToPx(getContext(), 50.0F),
                ColorUtil.getColor(getContext(), "#99FFC9BD")));
    }

    @Override
    protected String getUrlPrivacy() {
        return "https://info.app.example/protocol_content_privacy.html?name=%E5%AE%9D%E5%AE%9D%E4%BE%BF%E6%84%8F%E8%AE%B0%E5%BD%95";
    }

    @Override
    protected String getUrlService() {
        return "https://info.app.example/protocol_content_use.html?name=%E5%AE%9D%E5%AE%9D%E4%BE%BF%E6%84%8F%E8%AE%B0%E5%BD%95";
    }
}
