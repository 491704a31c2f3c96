/*
 * Non-cancelable dialog fragment that asks for privacy consent. It inflates a fixed layout and
 * fills the title, a body text with two tappable phrases and two buttons from subclass hooks. Taps
 * go to a PrivacyClickListener that the host sets. The positive button also dismisses the dialog;
 * the negative one only reports the tap.
 */
package com.welbeno.deer.foundation.basic.activity.splash;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.welbeno.deer.foundation.basic.R;

public abstract class BasePrivacyDialog extends DialogFragment {
    /**
     * May stay null; every tap handler checks it, so without a listener taps do nothing.
     */
    protected PrivacyClickListener privacyClickListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_dialog_privacy, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Full width and wrapped height, with a transparent window background so only the
            // layout's own drawing shows.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Back press and outside taps no longer close it, so the host or the positive button
            // has to.
            dialog.setCancelable(false);
        }
    }

    /**
     * Title, body and buttons are filled in this order from the abstract getters during
     * onCreateView.
     */
    protected void initView(View view) {
        setTitle(view);
        setContent(view);
        setButtonClickEvent(view);
    }

    protected abstract String getTitle();
    protected void setTitle(View view) {
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(getTitle());
    }

    protected abstract String getContent();
    protected abstract String getContentService();
    protected abstract String getUrlService();
    protected abstract String getContentPrivacy();
    protected abstract String getUrlPrivacy();
    protected abstract int getSelectColor();
    @SuppressLint("NewApi")
    protected void setContent(View view) {
        TextView tvContent = view.findViewById(R.id.tv_content);
        // LinkMovementMethod is what lets the ClickableSpans below receive taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setHighlightColor(getResources().getColor(R.color.transport));
        final String content = getContent();
        if (TextUtils.isEmpty(content)) {
            // An empty body leaves the layout's text in place and adds no links.
            return;
        }
        final String contentService = getContentService();
        final String contentPrivacy = getContentPrivacy();
        final String urlService = getUrlService();
        final String urlPrivacy = getUrlPrivacy();
        int selectColor = getSelectColor();
        // Spans are set on this copy of the content, which becomes the TextView's text at the end.
        SpannableString spannableString = new SpannableString(content);
        //处理第一处点击
        int startService = content.indexOf(contentService);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (privacyClickListener != null) {
                    privacyClickListener.onPrivacyClick(contentService, urlService);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // selectColor is a color resource id; -1 falls back to R.color.transport, the same
                // resource used for the tap highlight, and the underline is removed.
                ds.setColor(getResources().getColor(selectColor == -1 ? R.color.transport : selectColor));
                ds.setUnderlineText(false);
            }
        };
        // INCLUSIVE_EXCLUSIVE: text inserted at the start joins the span, text inserted at the end
        // does not. A phrase missing from the content gets no span.
        if (startService >= 0) {
            // For content "Read Terms and Privacy" and phrase "Terms", indexOf gives 5, so the
            // span covers characters 5 to 10. Only the first occurrence of a phrase is linked, and
            // a null phrase makes indexOf throw.
            spannableString.setSpan(clickableSpan, startService, startService + contentService.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // 处理第二处
        int startPrivacy = content.indexOf(contentPrivacy);
        // The first span is already attached, so the variable is reused for the privacy phrase and
        // its address.
        clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (privacyClickListener != null) {
                    privacyClickListener.onPrivacyClick(contentPrivacy, urlPrivacy);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getResources().getColor(selectColor == -1 ? R.color.transport : selectColor));
                ds.setUnderlineText(false);
            }
        };
        if (startPrivacy >= 0) {
            spannableString.setSpan(clickableSpan, startPrivacy, startPrivacy + contentPrivacy.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tvContent.setText(spannableString);
    }

    protected abstract String getNegativeText();
    protected abstract String getPositiveText();
    protected void setButtonClickEvent(View view) {
        TextView tvNegative = view.findViewById(R.id.tv_negative);
        TextView tvPositive = view.findViewById(R.id.tv_positive);
        tvNegative.setText(getNegativeText());
        tvPositive.setText(getPositiveText());
        tvNegative.setOnClickListener(v -> {
            if (privacyClickListener != null) {
                privacyClickListener.onNegativeClick();
            }
        });
        tvPositive.setOnClickListener(v -> {
            if (privacyClickListener != null) {
                privacyClickListener.onPositiveClick();
                // Dismissal happens only when a listener is present.
                dismiss();
            }
        });
        // These hooks run after the texts and listeners are set, so subclasses can restyle both
        // buttons last.
        setNegativeText(tvNegative);
        setPositiveText(tvPositive);
    }

    protected abstract void setNegativeText(TextView tvNegative);
    protected abstract void setPositiveText(TextView tvPositive);

    public void setPrivacyClickListener(PrivacyClickListener privacyClickListener) {
        this.privacyClickListener = privacyClickListener;
    }

    /**
     * Host callbacks for a tapped phrase with its address, and for the two button taps.
     */
    public interface PrivacyClickListener {
        void onPrivacyClick(String title, String url);
        void onNegativeClick();
        void onPositiveClick();
    }
}
