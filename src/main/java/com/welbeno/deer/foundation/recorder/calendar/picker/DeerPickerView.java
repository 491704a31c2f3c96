/*
 * Draws a vertical wheel of strings: the entry at mSelectPosition sits at the centre on a tinted
 * band, with up to two neighbours above and below it, spaced one pitch (normal text size times
 * RATE) apart. Touch moves shift every row by mMoveDistance and step the selection each time the
 * shift passes half a pitch. On release a Timer task fires every millisecond and posts to
 * MHandler, which on the handler's thread walks the offset back to zero by SPEED pixels per tick
 * and then reports the centred value to the OnSelectListener. The timer is made in the
 * constructor, cancelled on detach and rebuilt on reattach.
 */
package com.welbeno.deer.foundation.recorder.calendar.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;

import com.welbeno.deer.foundation.basic.util.DensityUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DeerPickerView extends View {

    private static final String TAG = "DeerPickerView";

    private final Context mContext;
    private final Paint mPaintNormal;
    private final Paint mPaintSelect;
    /**
     * Draws the mText label and measures value widths; it uses the selected text size but keeps
     * the default left alignment, so the label starts at its x.
     */
    private final Paint mPaintText;
    private final Paint mPaintSelectBackground;
    /**
     * setData copies entries into this list, so later changes to the caller's list don't show
     * here.
     */
    private final List<String> mData;
    /**
     * Receives the ticks posted by MTimerTask; it is built in the constructor, so it runs on the
     * looper of the thread that created the view.
     */
    private final Handler mHandler;

    private int mWidth, mHeight;
    /**
     * Pixel offset added to every row's vertical centre, positive when content is pushed down;
     * kept within about half a pitch while dragging and decayed to zero after release.
     */
    private float mMoveDistance;
    private float mStartTouchY;
    /**
     * Index in mData of the centred row; neighbours are drawn at this index plus or minus one and
     * two.
     */
    private int mSelectPosition;
    /**
     * Current settle task; set from release until MHandler ends the settle, and MHandler fires the
     * listener only while it is set.
     */
    private MTimerTask mTask;
    /**
     * Pitch base in pixels; zero until onMeasure or setTextSizeNormal computes it from the dp
     * size.
     */
    private float mTextSizeNormal;
    /**
     * mText is a label drawn once beside the centred value; mSuffixText is appended to every drawn
     * value but not to what getSelectValue returns.
     */
    private String mText, mSuffixText = "";
    private float mPaddingStart;
    private float mPaddingEnd;

    private OnSelectListener mOnSelectListener;
    @ColorInt
    private int textColor = Color.BLACK;
    @ColorInt
    private int selectBackgroundColor = 0x66FFC9BD;
    /**
     * Sizes in dp, converted to pixels for the paints and the pitch.
     */
    private float mTextSizeForNormal = 16;
    private float mTextSizeForSelect = 22;
    /**
     * Extra space above and below the centred band, set in onMeasure to a 25th of the height (20
     * px for a 500 px view).
     */
    private float selectPadding = 0;
    /**
     * Pitch multiplier: with 48 px normal text, rows are 129.6 px apart.
     */
    private final float RATE = 2.7f;

    public DeerPickerView(Context context) {
        this(context, null);
    }

    public DeerPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeerPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mPaintNormal = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintSelect = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintText = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintSelectBackground = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintNormal.setTextAlign(Paint.Align.CENTER);
        mPaintSelect.setTextAlign(Paint.Align.CENTER);
        mPaintNormal.setTextSize(DensityUtil.dpToPx(context,mTextSizeForNormal));
        mPaintSelect.setTextSize(DensityUtil.dpToPx(context,mTextSizeForSelect));
        mPaintText.setTextSize(DensityUtil.dpToPx(context,mTextSizeForSelect));
        mPaintSelect.setColor(textColor);
        mPaintNormal.setColor(textColor);
        mPaintText.setColor(textColor);
        mPaintSelectBackground.setColor(selectBackgroundColor);

        mHandler = new MHandler(this);
        mData = new ArrayList<>();
        // The field declared further down must be assigned here, before any touch can schedule a
        // task.
        mTimer = new Timer();
    }

    public void setTextColor(@ColorInt int color) {
        textColor = color;
        mPaintNormal.setColor(textColor);
        mPaintSelect.setColor(textColor);
        mPaintText.setColor(textColor);
        invalidate();
    }

    /**
     * Takes dp sizes; the normal one also sets the pitch used by drawing and dragging, and
     * onMeasure recomputes the pitch from the stored dp value so the two agree.
     */
    public void setTextSizeNormal(float normal, float selected) {
        mTextSizeForNormal = normal;
        mTextSizeForSelect = selected;
        mTextSizeNormal = DensityUtil.dpToPx(mContext,normal);
        mPaintNormal.setTextSize(mTextSizeNormal);
        mPaintSelect.setTextSize(DensityUtil.dpToPx(mContext,selected));
        mPaintText.setTextSize(DensityUtil.dpToPx(mContext,selected));
    }

    public void setSelectBackgroundColor(@ColorInt int color) {
        selectBackgroundColor = color;
        mPaintSelectBackground.setColor(selectBackgroundColor);
        invalidate();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Recomputed here because the constructor leaves mTextSizeNormal at zero.
        mTextSizeNormal = DensityUtil.dpToPx(mContext,mTextSizeForNormal);

        // Room for a four-character value at the selected size plus the width of two label
        // characters.
        int desiredWidth = (int) (mPaintSelect.measureText("0000") + 2 * mPaintText.measureText("时"));

        Paint.FontMetricsInt selectMetrics = mPaintSelect.getFontMetricsInt();
        Paint.FontMetricsInt normalMetrics = mPaintNormal.getFontMetricsInt();
        // Four row pitches between the outer rows' centres plus the taller row's height for the
        // halves beyond them, so the five rows onDraw paints fit.
        int desiredHeight = (int) (4 * mTextSizeNormal * RATE)
                + Math.max(selectMetrics.bottom - selectMetrics.top, normalMetrics.bottom - normalMetrics.top);

        // Only WRAP_CONTENT dimensions are replaced by the desired size; when neither wraps, the
        // size from super.onMeasure stands.
        if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT && getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(desiredWidth, desiredHeight);
        } else if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(desiredWidth, height);
        } else if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(width, desiredHeight);
        }

        // 分别获取到 View 的测量宽高(即：设置的宽高)
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
        selectPadding = mHeight / 5f / 5f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaddingStart = getPaddingStart();
        mPaddingEnd = getPaddingEnd();
        // 选中的文字
        draw(canvas, +1, 0, mPaintSelect);

        // 选中上面一个
        draw(canvas, -1, 1, mPaintNormal);
        // 上面第二个
        draw(canvas, -1, 2, mPaintNormal);
        // 下面一个
        draw(canvas, +1, 1, mPaintNormal);
        // 下面第二个
        draw(canvas, +1, 2, mPaintNormal);
    }

    /**
     * Paints the row plusMinus*multiple places from the selection. plusMinus is applied twice, so
     * the centre works out to mHeight/2 + plusMinus*multiple*pitch + mMoveDistance: with a 500 px
     * view, a 129.6 px pitch and a 30 px offset, the row two below lands at 250 + 259.2 + 30 =
     * 539.2, past the bottom edge. Rows whose index falls outside mData are skipped, so the ends
     * of the list show blank slots.
     */
    private void draw(Canvas canvas, int plusMinus, int multiple, Paint paint) {
        // Y 轴位置的偏移
        float distanceY = mTextSizeNormal * RATE * multiple + plusMinus * mMoveDistance;
        // 实际的坐标
        float realCoordinates = mHeight / 2f + plusMinus * distanceY;
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Turns the row centre into a baseline: adding half the line height and taking off the
        // descent, less 2 px, puts the text's middle near the centre.
        float baseLine = realCoordinates + (fontMetricsInt.bottom - fontMetricsInt.top) / 2f - fontMetricsInt.descent - 2;

        int index = mSelectPosition + plusMinus * multiple;
        if (index >= 0 && index < mData.size()) {
            String number = mData.get(index) + mSuffixText;
            // Measured with mPaintText rather than the row's paint, for placing the label below.
            float width = mPaintText.measureText(number);
            canvas.drawText(number, mWidth / 2f, baseLine, paint);

            // Only the centred row gets the label and the band. The label's x starts at the
            // value's left edge, adds half the width of four zeros when the selected value has
            // four characters (two zeros otherwise), then 2 dp and the start padding minus the end
            // padding.
            if (multiple == 0) {
                // 实际的坐标
                float textX = mWidth / 2f - width / 2f
                        + (mData.get(mSelectPosition).length() == 4 ?
                        mPaintSelect.measureText("0000") / 2f : mPaintSelect.measureText("00") / 2f)
                        + DensityUtil.dpToPx(mContext,2) + mPaddingStart - mPaddingEnd;
                Paint.FontMetricsInt textMetrics = mPaintText.getFontMetricsInt();
                // The label is placed around mHeight/2 itself, so unlike the value it does not
                // follow mMoveDistance.
                if (!TextUtils.isEmpty(mText)) {
                    canvas.drawText(mText, textX, mHeight / 2f
                            + (textMetrics.bottom - textMetrics.top) / 2f - textMetrics.descent, mPaintText);
                }

                // 矩形区域
                float top = mHeight / 2f + (fontMetricsInt.bottom - fontMetricsInt.top) / 2f - fontMetricsInt.descent
                        - DensityUtil.dpToPx(mContext,mTextSizeForSelect) - selectPadding;
                // The band bottom is half a line below centre plus selectPadding; its top is the
                // text's baseline level less one selected text size and selectPadding. Neither
                // uses mMoveDistance, so the band stays put while values slide through it, and
                // drawing it after the value lets its translucent colour tint over the text.
                float bottom = mHeight / 2f + (fontMetricsInt.bottom - fontMetricsInt.top) / 2f + selectPadding;
                canvas.drawRect(0, top, mWidth, bottom, mPaintSelectBackground);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returns true, so this view keeps the whole gesture after DOWN.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 按下的位置
                mStartTouchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release within 5 px snaps back with no animation and no listener call.
                if (Math.abs(mMoveDistance) < 5) {
                    mMoveDistance = 0;
                    invalidate();
                } else {
                    // Any running settle is cancelled first, so only one task posts ticks at a
                    // time.
                    if (mTask != null) {
                        mTask.cancel();
                        mTask = null;
                    }
                    mTask = new MTimerTask(mHandler);
                    // Runs at once and then every millisecond; each tick moves 2 px, so a 60 px
                    // offset reaches 4 px after 28 ticks and settles on the next one.
                    mTimer.schedule(mTask, 0, 1);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // 计算移动的距离
                mMoveDistance += (event.getY() - mStartTouchY);
                // Crossing half a pitch steps the selection and shifts the offset back by one
                // pitch, so rows stay where the finger put them: with a 129.6 px pitch, 70 px down
                // at position 5 becomes position 4 with offset -59.6. At the first or last entry
                // the offset just keeps growing.
                if (mMoveDistance > mTextSizeNormal * RATE / 2 && mSelectPosition > 0) {
                    // 向下滑动
                    moveTailToHead();
                    mMoveDistance -= mTextSizeNormal * RATE;
                } else if (mMoveDistance < -mTextSizeNormal * RATE / 2 && mSelectPosition < mData.size() - 1) {
                    // 向上滑动
                    moveHeadToTail();
                    mMoveDistance += mTextSizeNormal * RATE;
                }
                // 重新赋值 作为下一次onTouchEvent move的参考点
                mStartTouchY = event.getY();
                // mStartTouchY now holds the raw event y; a finger more than one view height above
                // or below drops the offset to zero.
                if (mStartTouchY < -mHeight || mStartTouchY > mHeight) {
                    mMoveDistance = 0;
                }
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Not final because detach nulls it and attach rebuilds it.
     */
    private Timer mTimer;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view attached again after a detach gets a new timer, which finishes any settle
        // animation the detach cut short.
        if (mTimer == null) {
            mTimer = new Timer();
            // mTask is still set only when the detach cut a settle short, since MHandler clears it
            // once settling ends.
            if (mTask != null) {
                mTask = new MTimerTask(mHandler);
                mTimer.schedule(mTask, 0, 1);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the timer's thread, which would otherwise outlive the view.
        mTimer.cancel();
        mTimer = null;
    }

    /**
     * Selects the middle entry: 24 entries start at index 12, 60 at 30, an empty list at 0.
     */
    public void setData(List<String> data) {
        if (mData != null) {
            mData.clear();
            mData.addAll(data);
            //设置滑动到的位置为中间位置
            mSelectPosition = data.size() / 2;
        }
    }

    public void setData(List<String> data, int select) {
        if (mData != null) {
            mData.clear();
            mData.addAll(data);
            // An out-of-range select falls back to the middle, so select 10 in a 10-entry list
            // gives index 5.
            if (select >=0 && select < data.size()) {
                mSelectPosition = select;
            } else {
                mSelectPosition = data.size() / 2;
            }
        }
    }

    public void setText(String text) {
        this.mText = text;
    }

    public void setSuffixText(String suffixText) {
        this.mSuffixText = suffixText;
    }

    /**
     * 尾巴移动到头
     */
    private void moveTailToHead() {
        if (mSelectPosition > 0) {
            mSelectPosition--;
        }
    }

    /**
     * 头移动到尾巴
     */
    private void moveHeadToTail() {
        if (mSelectPosition < mData.size() - 1) {
            mSelectPosition++;
        }
    }

    /**
     * 设置选中的position
     */
    private void setSelectPosition(int selectPosition) {
        mSelectPosition = selectPosition;
        invalidate();
    }

    /**
     * 设置默认选中值
     */
    public void setDefaultValue(String defaultValue) {
        // Selects the first equal entry; no match, or no data, leaves the selection unchanged.
        if (mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                if (defaultValue.equals(mData.get(i))) {
                    setSelectPosition(i);
                    break;
                }
            }
        }
    }

    public String getSelectValue() {
        // Returns the raw entry without mSuffixText, or an empty string when there is no data.
        return mData.size() > 0 ? mData.get(mSelectPosition) : "";
    }

    /**
     * Runs on the Timer's own thread and only posts an empty message, so all changes to the view
     * happen on mHandler's thread.
     */
    static class MTimerTask extends TimerTask {
        final Handler handler;

        MTimerTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            handler.sendMessage(handler.obtainMessage());
        }
    }

    public interface OnSelectListener {
        void onSelect(View view, String selectContent);
    }

    /**
     * Holds the view weakly so queued ticks don't keep a discarded view alive; ticks that arrive
     * after it is collected do nothing.
     */
    static class MHandler extends Handler {
        private final WeakReference<View> mWeakReference;

        MHandler(View view) {
            mWeakReference = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DeerPickerView deerPickerView = (DeerPickerView) mWeakReference.get();
            if (deerPickerView != null) {
                if (Math.abs(deerPickerView.mMoveDistance) < 5) {
                    deerPickerView.mMoveDistance = 0;
                    // The listener fires once per settle: the first tick under 5 px clears mTask,
                    // and ticks already queued then only zero the offset and redraw.
                    if (deerPickerView.mTask != null) {
                        deerPickerView.mTask.cancel();
                        deerPickerView.mTask = null;
                        // Guards against an empty list, where position 0 has no entry.
                        if (deerPickerView.mOnSelectListener != null && deerPickerView.mData.size() > deerPickerView.mSelectPosition) {
                            // 回调接口
                            deerPickerView.mOnSelectListener.onSelect(deerPickerView, deerPickerView.mData.get(deerPickerView.mSelectPosition));
                        }
                    }
                } else {
                    // An offset beyond the measured height is cut to exactly that height in one
                    // tick, so 700 in a 500 px view becomes 500.
                    if (Math.abs(deerPickerView.mMoveDistance) > deerPickerView.getMeasuredHeight()) {
                        if (deerPickerView.mMoveDistance > 0) {
                            deerPickerView.mMoveDistance -=
                                    (Math.abs(deerPickerView.mMoveDistance) - deerPickerView.getMeasuredHeight());
                        } else {
                            deerPickerView.mMoveDistance +=
                                    (Math.abs(deerPickerView.mMoveDistance) - deerPickerView.getMeasuredHeight());
                        }
                    } else {
                        // mMoveDistance divided by its absolute value is its sign, so the offset
                        // moves SPEED px toward zero: -40 becomes -38.
                        deerPickerView.mMoveDistance = deerPickerView.mMoveDistance -
                                deerPickerView.mMoveDistance / Math.abs(deerPickerView.mMoveDistance) * SPEED;
                    }
                }
                deerPickerView.invalidate();
            }
        }
    }


    /**
     * Pixels taken off the offset per settle tick.
     */
    public static final float SPEED = 2f;

}
