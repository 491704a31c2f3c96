/*
 * A date-time block made of a title and a clickable label. The label starts with the current time
 * as yyyy-MM-dd HH:mm followed by " >". The label text is the only place the chosen time is kept;
 * getDate and getTime parse it back, so text written through setTvContent must keep the same
 * shape. The caller supplies click handling through setTimeClickListener.
 */
package com.welbeno.deer.foundation.recorder.add.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welbeno.deer.foundation.basic.activity.BaseActivity;
import com.welbeno.deer.foundation.recorder.add.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RecorderAddShowTimeView extends LinearLayout {

    private View rootView;
    private TextView tvTitle, tvContent;
    private BaseActivity parentActivity;

    public RecorderAddShowTimeView(Context context) {
        super(context);
        init();
    }

    /**
     * Only this constructor records the parent activity; the other constructors leave it null.
     */
    public RecorderAddShowTimeView(Context context, BaseActivity parentActivity) {
        super(context);
        this.parentActivity = parentActivity;
        init();
    }

    public RecorderAddShowTimeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecorderAddShowTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        setOrientation(LinearLayout.VERTICAL);
        rootView = View.inflate(getContext(), R.layout.view_recorder_add_show_time, this);
        initChildView();
    }

    public void setTextColor(int color) {
        tvTitle.setTextColor(color);
        tvContent.setTextColor(color);
    }

    public void setTextColor(String color) {
        setTextColor(Color.parseColor(color));
    }

    private void initChildView() {
        tvTitle = rootView.findViewById(R.id.tv_show_time_title);
        tvTitle.setText("便便时间");
        tvContent = rootView.findViewById(R.id.tv_show_time_content);
        tvContent.setText(String.format("%s >", getCurrentTime()));
    }

    /**
     * This formats with the device's default locale, and the pattern fixes the field order and
     * separators that getDate and getTime rely on.
     */
    private String getCurrentTime() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * Takes the text before the first space: for "yyyy-MM-dd HH:mm >" that is the yyyy-MM-dd part.
     * Text with no space is returned whole.
     */
    public String getDate() {
        String time = tvContent.getText().toString();
        String[] split = time.split(" ");
        return split[0];
    }

    /**
     * Removes only the " >" suffix, so the result still includes the date, as in yyyy-MM-dd HH:mm.
     * Text without the suffix comes back unchanged.
     */
    public String getTime() {
        String time = tvContent.getText().toString();
        time = time.replace(" >", "");
        return time;
    }

    public void setTimeClickListener(OnClickListener onClickListener) {
        tvContent.setOnClickListener(onClickListener);
    }

    /**
     * The text is shown as given; for getDate and getTime to parse it as before, it must keep the
     * date, a space, the time and the trailing " >".
     */
    public void setTvContent(String text) {
        tvContent.setText(text);
    }
}
