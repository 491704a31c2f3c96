/*
 * A ConfirmDialog that asks the user to accept the service and privacy terms. It ignores the
 * content field and builds its message from string resources. The service and privacy phrases
 * inside that message become tappable links that open WebViewActivity. The click handling is
 * inherited, so the listener still gets positive or negative clicks and the dialog still
 * dismisses; only the button labels change.
 */
package com.welbeno.deer.recorder.baby.dialog;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welbeno.deer.recorder.baby.R;
import com.welbeno.deer.recorder.baby.activity.WebViewActivity;

public class PrivacyConfirmDialog extends ConfirmDialog {


    /**
     * Used when the framework re-creates the dialog; it then has no listener.
     */
    public PrivacyConfirmDialog() {
        this(null);
    }

    public PrivacyConfirmDialog(ConfirmClickListener confirmClickListener) {
        // The content is empty because the setContent override below never reads the field.
        super("", confirmClickListener);
    }

    @Override
    protected void setContent(View view) {
        TextView tvContent = view.findViewById(R.id.tv_content);
        String content = getString(R.string.confirm_privacy);
        // LinkMovementMethod sends taps on the text to the ClickableSpans; without it their
        // onClick would never run.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setGravity(Gravity.AXIS_PULL_BEFORE);
        tvContent.setHighlightColor(getResources().getColor(R.color.transport));
        // If the resource is empty, the text view keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(content)) {
            String contentService = getString(R.string.privacy_dialog_service);
            String contentPrivacy = getString(R.string.privacy_dialog_privacy);
            final int selectColor = R.color.button_setting;
            SpannableString txt = new SpannableString(content);
            // Each span covers the first occurrence of its phrase. For example, a phrase found at
            // index 12 with length 4 gets the range 12 to 16, end excluded.
            int indexOfService = content.indexOf(contentService);
            int indexOfPrivacy = content.indexOf(contentPrivacy);
            ClickableSpan serviceSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    WebViewActivity.launch(getActivity(),
                            "https://info.app.example/protocol_content_use.html?name=%E5%AE%9D%E5%AE%9D%E4%BE%BF%E6%84%8F%E8%AE%B0%E5%BD%95"
                    );
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // selectColor is a colour resource id here, so the links are drawn in the
                    // button_setting colour, without the usual link underline.
                    ds.setColor(getResources().getColor(selectColor == -1 ? R.color.transport
                            : selectColor));
                    ds.setUnderlineText(false);
                }
            };

            ClickableSpan privacySpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    WebViewActivity.launch(getActivity(),
                            "https://info.app.example/protocol_content_privacy.html?name=%E5%AE%9D%E5%AE%9D%E4%BE%BF%E6%84%8F%E8%AE%B0%E5%BD%95"
                    );
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(getResources().getColor(selectColor == -1 ? R.color.transport
                            : selectColor));
                    ds.setUnderlineText(false);
                }
            };
            txt.setSpan(serviceSpan, indexOfService, indexOfService + contentService.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            txt.setSpan(privacySpan, indexOfPrivacy, indexOfPrivacy + contentPrivacy.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvContent.setText(txt);
        }
    }

    @Override
    protected void setButtonClickEvent(View view) {
        // super sets the click listeners and button shapes first; this override then changes only
        // the labels, so the inherited behaviour stays intact.
        super.setButtonClickEvent(view);
        TextView tvPositive = view.findViewById(R.id.tv_positive);
        TextView tvNegative = view.findViewById(R.id.tv_negative);
        tvPositive.setText(R.string.confirm_privacy_button_positive);
        tvNegative.setText(R.string.privacy_dialog_button_negative);
    }
}
