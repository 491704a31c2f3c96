/*
 * Wraps a ViewPager2 whose pages each show one month in a DeerCalendarContentView, so the user can
 * swipe or step from a start month up to the current month. setData builds the month list and
 * creates an adapter with the colours and CalendarListener held at that moment, then opens the
 * newest month. Each page bind hands its month to the page view, which then loads that month's
 * records. All pages share one HighlightChangeListener, so the chosen day is kept in this
 * container and is drawn only on its month's page. Page changes are reported through
 * CalendarMonthChangeListener.
 */
package com.welbeno.deer.foundation.recorder.calendar.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.welbeno.deer.foundation.recorder.calendar.R;
import com.welbeno.deer.foundation.recorder.calendar.ui.data.CalendarListener;
import com.welbeno.deer.foundation.recorder.calendar.ui.data.DeerCalendarInfo;
import com.welbeno.deer.foundation.recorder.calendar.ui.data.DeerCalendarInfoForMonth;
import com.welbeno.deer.foundation.recorder.calendar.ui.data.HighlightChangeListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DeerCalendarContentViewWithSwipe extends LinearLayout {
    private boolean textBold;
    private int textColor;
    private int selectedDateColor;
    private int selectedDateTextColor;
    private ViewPager2 vpContent;
    private HighlightChangeListener highlightChangeListener;
    private CalendarMonthChangeListener monthChangeListener;
    private CalendarListener calendarListener;
    /**
     * The day last tapped on any page. setData does not clear it, so an earlier choice carries
     * over.
     */
    private DeerCalendarInfo choiceDateInfo;

    public DeerCalendarContentViewWithSwipe(Context context) {
        super(context);
        init(null);
    }

    public DeerCalendarContentViewWithSwipe(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public DeerCalendarContentViewWithSwipe(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Only stores the values. Pages use them when the next setData creates a new adapter, and
     * existing pages keep their old look.
     */
    public void setAttrs(int textColor, int selectedDateColor, int selectedDateTextColor, boolean textBold) {
        this.textColor = textColor;
        this.selectedDateColor = selectedDateColor;
        this.selectedDateTextColor = selectedDateTextColor;
        this.textBold = textBold;
    }

    /**
     * Months use java.util.Calendar's zero-based index. Example: if the current month is index 1
     * of year Y+1, setData(Y, 10) yields months 10 and 11 of Y and 0 and 1 of Y+1. That gives four
     * pages, and the view opens on index 3.
     */
    public void setData(int startYear, int startMonth) {
        Calendar nowCalendar = Calendar.getInstance();
        int nowYear = nowCalendar.get(Calendar.YEAR);
        int nowMonth = nowCalendar.get(Calendar.MONTH);
        int currentCalendarIndex = 0;
        List<DeerCalendarInfoForMonth> deerCalendarInfos = new ArrayList<>();
        // A start in the future shows only the current month
        if (startYear > nowYear || (startYear == nowYear && startMonth > nowMonth)) {
            deerCalendarInfos.add(new DeerCalendarInfoForMonth(nowYear, nowMonth));
        } else {
            // Years between the start and the current year cover all months from 0 to 11, and both
            // ends are inclusive.
            for (int year = startYear; year <= nowYear; year++) {
                int start = year == startYear ? startMonth : 0;
                int end = year == nowYear ? nowMonth : 11;
                for (int month = start; month <= end; month++) {
                    deerCalendarInfos.add(new DeerCalendarInfoForMonth(year, month));
                }
            }
            currentCalendarIndex = deerCalendarInfos.size() - 1;
        }
        // A new listener is made on every call, but it reads and writes the container's field, so
        // the chosen day is shared by every page of this adapter.
        highlightChangeListener = new HighlightChangeListener() {
            @Override
            public void onHighlightChange(DeerCalendarInfo info) {
                choiceDateInfo = info;
            }

            @Override
            public DeerCalendarInfo getChoiceDateInfo() {
                return choiceDateInfo;
            }
        };
        // The adapter copies the colours and the listener here, so setAttrs and
        // setCalendarListener must be called before setData.
        ContentAdapter adapter = new ContentAdapter(textColor, selectedDateColor, selectedDateTextColor, textBold, calendarListener, highlightChangeListener);
        adapter.setDates(deerCalendarInfos);
        vpContent.setAdapter(adapter);
        // Jumps to the newest month without animation.
        vpContent.setCurrentItem(currentCalendarIndex,false);
        // Reports the opening month, so setMonthChangeListener must be called before setData for
        // the listener to receive it.
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(deerCalendarInfos.get(currentCalendarIndex).getYear(), deerCalendarInfos.get(currentCalendarIndex).getMonth());
        }
    }

    public void setMonthChangeListener(CalendarMonthChangeListener monthChangeListener) {
        this.monthChangeListener = monthChangeListener;
    }

    public void setCalendarListener(CalendarListener calendarListener) {
        this.calendarListener = calendarListener;
    }

    /**
     * Reads the same attributes as the page view; setAttrs overwrites these values later.
     */
    private void init(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DeerCalendarView);
        textColor = typedArray.getColor(R.styleable.DeerCalendarView_textColor, Color.BLACK);
        selectedDateColor = typedArray.getColor(R.styleable.DeerCalendarView_selectedDateColor, Color.BLUE);
        selectedDateTextColor = typedArray.getColor(R.styleable.DeerCalendarView_selectedDateTextColor, Color.WHITE);
        textBold = typedArray.getBoolean(R.styleable.DeerCalendarView_textBold, true);
        typedArray.recycle();
        // Inflates into this layout, which must contain a ViewPager2 with the id vp_content.
        View view = View.inflate(getContext(), R.layout.view_calendar_content_swipe, this);
        vpContent = view.findViewById(R.id.vp_content);
        // Registered only once. It keeps working after setData replaces the adapter because it
        // reads the current adapter's list on each call.
        vpContent.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Guards against a selection before setData has set an adapter, or with an empty
                // one.
                if (monthChangeListener != null && vpContent.getAdapter() != null && vpContent.getAdapter().getItemCount() > 0) {
                    DeerCalendarInfoForMonth info = ((ContentAdapter) vpContent.getAdapter()).getDates().get(position);
                    monthChangeListener.onMonthChange(info.getYear(), info.getMonth());
                }
            }
        });
    }

    /**
     * setCurrentItem smooth-scrolls one page, and ViewPager2 clamps the index to the adapter's
     * range, so stepping past the first or last month leaves the page where it is.
     */
    public void preMonth() {
        vpContent.setCurrentItem(vpContent.getCurrentItem() - 1);
    }

    public void nextMonth() {
        vpContent.setCurrentItem(vpContent.getCurrentItem() + 1);
    }

    /**
     * An inner class, so it can inflate pages with the container's context. It keeps its own copy
     * of the month list and the page settings captured when it is built.
     */
    public class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.ContentViewHolder> {
        private final List<DeerCalendarInfoForMonth> dates;
        private final int textColor;
        private final int selectedDateColor;
        private final int selectedDateTextColor;
        private final boolean textBold;
        private final CalendarListener calendarListener;
        private final HighlightChangeListener highlightChangeListener;

        public ContentAdapter(int textColor,
                              int selectedDateColor,
                              int selectedDateTextColor,
                              boolean textBold,
                              CalendarListener calendarListener,
                              HighlightChangeListener highlightChangeListener) {
            this.dates = new ArrayList<>();
            this.textColor = textColor;
            this.selectedDateColor = selectedDateColor;
            this.selectedDateTextColor = selectedDateTextColor;
            this.textBold = textBold;
            this.calendarListener = calendarListener;
            this.highlightChangeListener = highlightChangeListener;
        }

        @NonNull
        @Override
        public ContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated without a root, so layout params are set below. ViewPager2 requires pages
            // to match its size.
            @SuppressLint("InflateParams") View view = View.inflate(getContext(), R.layout.view_calendar_content, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            DeerCalendarContentView contentView = view.findViewById(R.id.calendar_content);
            // Page settings are applied once when a page is created; later binds change only the
            // month.
            contentView.setAttrs(textColor, selectedDateColor, selectedDateTextColor, textBold);
            contentView.setCalendarListener(calendarListener, highlightChangeListener);
            return new ContentViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ContentViewHolder holder, int position) {
            // Each bind, including a rebind of a recycled page, resets that page to its month and
            // sends a new record request.
            holder.contentView.selectedDate(dates.get(position));
        }

        @Override
        public int getItemCount() {
            return dates.size();
        }

        /**
         * Returns the adapter's internal list itself, not a copy.
         */
        public List<DeerCalendarInfoForMonth> getDates() {
            return dates;
        }

        /**
         * Copies the given months into the internal list without notifying the adapter; setData
         * calls it before setAdapter.
         */
        public void setDates(List<DeerCalendarInfoForMonth> dates) {
            this.dates.clear();
            this.dates.addAll(dates);
        }

        public class ContentViewHolder extends RecyclerView.ViewHolder {
            /**
             * Kept so that binds do not have to look the page's calendar view up again.
             */
            DeerCalendarContentView contentView;

            public ContentViewHolder(@NonNull View itemView) {
                super(itemView);
                contentView = itemView.findViewById(R.id.calendar_content);
            }
        }
    }

    /**
     * Receives the year and zero-based month whenever the shown page changes, and once from
     * setData.
     */
    public interface CalendarMonthChangeListener {
        void onMonthChange(int year, int month);
    }
}
