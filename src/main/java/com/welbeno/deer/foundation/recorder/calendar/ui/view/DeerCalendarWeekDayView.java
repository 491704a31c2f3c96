/*
 * Draws one row of seven week-day labels, starting from the Sunday label, in equal columns across
 * the view's width and centred vertically. Styling comes from the DeerCalendarView attribute set
 * when inflated. The parent calendar may override it later through setAttrs, which rebuilds the
 * paint and redraws.
 */
package com.welbeno.deer.foundation.recorder.calendar.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.welbeno.deer.foundation.recorder.calendar.R;

public class DeerCalendarWeekDayView extends View {
    private final String[] weekDays = {"日", "一", "二", "三", "四", "五", "六"};
    private Paint weekDayTextPaint;
    private int textColor = Color.BLACK;
    private boolean textBold = true;

    public DeerCalendarWeekDayView(Context context) {
        super(context);
        init(null);
    }

    public DeerCalendarWeekDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public DeerCalendarWeekDayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Reads the same styleable as DeerCalendarView, so one set of attribute names styles both
        // views.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.DeerCalendarView);
        textColor = a.getColor(R.styleable.DeerCalendarView_weekTextColor, Color.BLACK);
        textBold = a.getBoolean(R.styleable.DeerCalendarView_textBold, true);
        a.recycle();
        initPaint();
    }

    private void initPaint() {
        weekDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        weekDayTextPaint.setColor(textColor);
        // The text size is a raw pixel value, so it does not scale with screen density.
        weekDayTextPaint.setTextSize(40);
        weekDayTextPaint.setTextAlign(Paint.Align.CENTER);
        if (textBold){
            weekDayTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawWeekDays(canvas);
    }

    private void drawWeekDays(Canvas canvas) {
        int availableWidth = getWidth();
        // Integer division: a width of 703 gives 100-pixel columns with centres at 50, 150 … 650,
        // leaving 3 pixels unused on the right.
        int dayColumnWidth = availableWidth / weekDays.length;
        int availableHeight = getHeight();

        for (int i = 0; i < weekDays.length; i++) {
            float x = i * dayColumnWidth + dayColumnWidth / 2.0f;
            // ascent() is negative, so this places the text's vertical centre at mid-height. With
            // height 100, ascent -37 and descent 10, the baseline is (100 + 37 - 10) / 2 = 63.5.
            float y = (availableHeight - weekDayTextPaint.ascent() - weekDayTextPaint.descent()) / 2;
            canvas.drawText(weekDays[i], x, y, weekDayTextPaint);
        }
    }

    public void setAttrs(int textColor, boolean textBold) {
        this.textColor = textColor;
        this.textBold = textBold;
        // The paint is rebuilt because colour and typeface are stored in it. A bold typeface is
        // only ever set, never unset, so turning bold off depends on the fresh paint.
        initPaint();
        invalidate();
    }
}
