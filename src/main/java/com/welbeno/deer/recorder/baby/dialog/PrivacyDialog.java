/*
 * Fills BasePrivacyDialog's hooks with this app's values: the title, the message, the two link
 * phrases, the link colour, the button labels and styling, and the service and privacy URLs. The
 * phrase resources and URLs are the same ones that PrivacyConfirmDialog and LoginActivity use, so
 * all three screens link the same terms.
 */
package com.welbeno.deer.recorder.baby.dialog;

import android.widget.TextView;

import com.welbeno.deer.foundation.basic.activity.splash.BasePrivacyDialog;
import com.welbeno.deer.recorder.baby.R;
import com.welbeno.deer.recorder.baby.utils.ButtonShapeUtil;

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
        // Despite the name, this only applies the negative button shape; the label text comes from
        // getNegativeText.
        ButtonShapeUtil.setButtonShapeForNegative(getContext(), tvNegative);
    }

    @Override
    protected String getPositiveText() {
        return getString(R.string.privacy_dialog_button_positive);
    }

    @Override
    protected void setPositiveText(TextView tvPositive) {
        // Applies only the positive button shape; the label comes from getPositiveText.
        ButtonShapeUtil.setButtonShape(getContext(), tvPositive);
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
