/*
 * A titled free-text note block inflated from a layout: a title label above an EditText. The
 * EditText's text colour, cursor colour and background can be set, and getContent returns whatever
 * the user has typed.
 */
package com.welbeno.deer.foundation.recorder.add.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.welbeno.deer.foundation.recorder.add.R;

public class RecorderAddExternalInfoView extends LinearLayout {

    private View rootView;
    private TextView tvTitle;
    private EditText etContent;

    public RecorderAddExternalInfoView(Context context) {
        super(context);
        init();
    }

    public RecorderAddExternalInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecorderAddExternalInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * View.inflate with this view as root attaches the layout to it and returns it, so the child
     * lookups search this view's own children.
     */
    public void init() {
        setOrientation(LinearLayout.VERTICAL);
        rootView = View.inflate(getContext(), R.layout.view_recorder_add_external_info, this);
        initChildView();
    }

    private void initChildView() {
        tvTitle = rootView.findViewById(R.id.tv_external_title);
        etContent = rootView.findViewById(R.id.et_external_content);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitleColor(int color) {
        tvTitle.setTextColor(color);
    }

    public void setTitleColor(String color) {
        setTitleColor(Color.parseColor(color));
    }

    /**
     * Cursor tinting applies only from API 29 (Q), where setTextCursorDrawable exists; on older
     * versions only the text colour changes. If the loaded cursor drawable is not a
     * GradientDrawable, the cursor is left as it is.
     */
    public void setContentColor(int color) {
        etContent.setTextColor(color);
        Resources resources = getResources();
        Drawable drawableResult = ResourcesCompat.getDrawable(resources, R.drawable.shape_cursor, null);
        if (drawableResult instanceof GradientDrawable) {
            ((GradientDrawable) drawableResult).setColor(color);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                etContent.setTextCursorDrawable(drawableResult);
            }
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    public void setContentColor(String color) {
        setContentColor(Color.parseColor(color));
    }

    public void setContentBackground(int resId) {
        etContent.setBackgroundResource(resId);
    }

    /**
     * Reads the editable text at call time, so it includes edits made after setup.
     */
    public String getContent() {
        return etContent.getText().toString();
    }
}
