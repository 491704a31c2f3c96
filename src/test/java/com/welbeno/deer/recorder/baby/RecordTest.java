/*
 * Exercises the record form and the record calendar of the baby app, along with the library form
 * and calendar views they are built on. Records are either saved through the add screen's confirm
 * button or written straight into AllRecordInfo by saveToday. They are then read back with month,
 * which asks ServiceUtil for one month's records and parses the JSON reply. Several tests drive
 * views with synthetic MotionEvents, and tapDay turns a day number into a touch point on the shown
 * month grid. Expected dates come from the clock at the moment each call runs, formatted in the
 * China locale.
 */
package com.welbeno.deer.recorder.baby;

import static com.welbeno.deer.foundation.recorder.calendar.R.id.iv_next_month;
import static com.welbeno.deer.foundation.recorder.calendar.R.id.iv_pre_month;
import static com.welbeno.deer.foundation.recorder.calendar.R.id.mpv_hour;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.welbeno.deer.foundation.recorder.add.RecorderAddActivity;
import com.welbeno.deer.foundation.recorder.add.ui.data.AddInfo;
import com.welbeno.deer.foundation.recorder.add.ui.data.AddInfoConfig;
import com.welbeno.deer.foundation.recorder.add.ui.data.MonthRecordInfo;
import com.welbeno.deer.foundation.recorder.add.ui.data.SingleRecordInfo;
import com.welbeno.deer.foundation.recorder.add.ui.view.RecorderAddChoiceView;
import com.welbeno.deer.foundation.recorder.calendar.RecorderCalendarActivity;
import com.welbeno.deer.foundation.recorder.calendar.picker.DeerPickerView;
import com.welbeno.deer.foundation.recorder.calendar.ui.view.DeerCalendarContentView;
import com.welbeno.deer.foundation.recorder.calendar.ui.view.DeerCalendarView;
import com.welbeno.deer.recorder.baby.Info.AllRecordInfo;
import com.welbeno.deer.recorder.baby.Info.BabyInfo;
import com.welbeno.deer.recorder.baby.activity.BabyRecorderAddActivity;
import com.welbeno.deer.recorder.baby.activity.BabyRecorderCalenderActivity;
import com.welbeno.deer.recorder.baby.service.ServiceUtil;
import com.welbeno.deer.recorder.baby.utils.JsonUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Collectors;

public class RecordTest extends AppTestSupport {
    /**
     * The time field lives in the library's add layout, so its id comes from that module's R
     * class.
     */
    private static final int ID_TIME = com.welbeno.deer.foundation.recorder.add.R.id.tv_show_time_content;

    /**
     * Formats the current moment with the given pattern, e.g. "yyyy-MM" for the month key and "dd"
     * for the day.
     */
    private static String today(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    private static MonthRecordInfo month(String month) {
        // A one-slot array lets the anonymous listener hand its parsed result out, since a
        // captured local cannot be reassigned.
        MonthRecordInfo[] result = new MonthRecordInfo[1];
        ServiceUtil.getRecorder(AllRecordInfo.getInstance().getCurrentUserWithBaby(), month, new com.welbeno.deer.recorder.baby.service.NetResultListener() {
            public void onStart() {
            }

            public void onSuccess(String reply) {
                result[0] = JsonUtil.parseObject(reply, MonthRecordInfo.class);
            }

            public void onFail(String msg) {
            }

            public void onComplete() {
            }
        });
        // Holds a value only if onSuccess ran before getRecorder returned; otherwise this is null
        // and the caller's chained calls throw.
        return result[0];
    }

    private static void saveToday(String tip) {
        // The current baby's id is used both as the record's owner and as the prefix of its record
        // id.
        String id = AllRecordInfo.getInstance().getCurrentUserWithBaby();
        // Each record made here sits at 08:30 today with count option 1, type option 1 and colour
        // option 0; the tip is part of the record id, so two calls with different tips give two
        // distinct ids.
        AllRecordInfo.getInstance().addRecord(new SingleRecordInfo(today("yyyy-MM"), today("dd"), today("yyyy-MM-dd") + " 08:30",
                AddInfoConfig.getAddCount().get(1), AddInfoConfig.getAddType().get(1), AddInfoConfig.getAddColor().get(0),
                tip, id + "_" + tip, id), null);
    }

    /**
     * The calendar's list of record rows; each saved record for the day becomes one child.
     */
    private static LinearLayout rows(BabyRecorderCalenderActivity calendar) {
        return calendar.findViewById(R.id.ll_recorder);
    }

    @Test
    public void addSavesTheRecordForTheCurrentBaby() {
        signInWith(new BabyInfo(1, "2024-01-01", "Bao", ""));
        BabyRecorderAddActivity add = Robolectric.buildActivity(BabyRecorderAddActivity.class).setup().get();
        // Tapping the time field opens the library's date-time picker as a dialog fragment.
        add.findViewById(ID_TIME).performClick();
        DialogFragment picker = dialog(add, "DatePickerDialogFragment");
        ((DeerPickerView) picker.getView().findViewById(mpv_hour)).setDefaultValue("00");
        picker.getView().findViewById(com.welbeno.deer.foundation.recorder.calendar.R.id.tv_confirm).performClick();
        String time = ((TextView) add.findViewById(ID_TIME)).getText().toString();
        // The field shows date, time and a trailing " >"; the pattern accepts any two-digit
        // minute, so today's date followed by " 00:07 >" would match.
        assertTrue(time, time.matches(today("yyyy-MM-dd") + " 00:\\d\\d >"));
        ((TextView) add.findViewById(com.welbeno.deer.foundation.recorder.add.R.id.et_external_content)).setText("soft");

        add.findViewById(R.id.tv_confirm).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        // The first day group of this month and its first record; no other record exists for this
        // baby, so it is the one just saved.
        SingleRecordInfo saved = month(today("yyyy-MM")).getRecord_list().get(0).getRecord_list().get(0);
        assertEquals(today("dd"), saved.getDay());
        // The stored time is the shown text without the trailing arrow.
        assertEquals(time.replace(" >", ""), saved.getTime());
        // No option was tapped, so these three values are what the form saves by default.
        assertEquals("少", saved.getCountValue());
        assertEquals("拉稀状", saved.getShapeValue());
        assertEquals("金黄色", saved.getColorValue());
        assertEquals("soft", saved.getTip());
    }

    @Test
    public void aChoiceAfterAGapSelectsTheTappedOption() {
        // Built directly from the application context, outside any activity.
        RecorderAddChoiceView choice = new RecorderAddChoiceView(RuntimeEnvironment.getApplication());
        List<AddInfo> options = new ArrayList<>(AddInfoConfig.getAddCount());
        // A null entry at the front shifts every real option one place right, so count option 1
        // now sits at index 2.
        options.add(0, null);
        choice.setChoiceOptions(options);
        ((ViewGroup) choice.getChildAt(1)).getChildAt(1).performClick();
        assertEquals(AddInfoConfig.getAddCount().get(1).getName(), choice.getSelectedAddInfo().getName());
    }

    @Test
    public void pickerSettlesAfterACancelledDragAndEndsItsTimerWhenDiscarded() throws InterruptedException {
        BabyRecorderAddActivity add = Robolectric.buildActivity(BabyRecorderAddActivity.class).setup().get();
        // Timer threads already running, taken before the picker exists.
        Set<Thread> others = timerThreads();
        DeerPickerView picker = new DeerPickerView(add);
        // The difference between the two snapshots is the set of timer threads the picker
        // constructor started.
        Set<Thread> own = timerThreads();
        own.removeAll(others);
        picker.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Measured first: a drag is measured against the view's height.
        picker.measure(0, 0);

        // Three values; the drag below must end on the middle one, "08".
        picker.setData(Arrays.asList("07", "08", "09"));
        String[] chosen = new String[1];
        picker.setOnSelectListener((view, value) -> chosen[0] = value);
        // Down at y 100, a 10-pixel move up to y 90, then a cancel instead of an up, so the picker
        // has to settle without a finger lift.
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 90, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 10, 90, 0));
        // Polls up to 200 times with 5 ms sleeps, about one second, running pending work each
        // round until the listener fires.
        for (int i = 0; i < 200 && chosen[0] == null; i++) {
            Thread.sleep(5);
            idle();
        }
        assertEquals("08", chosen[0]);

        // Attaching and then detaching the picker from the activity content is what must stop its
        // timers.
        ViewGroup content = add.findViewById(android.R.id.content);
        content.addView(picker);
        content.removeView(picker);
        // Each of the picker's own timer threads must end within a second after the detach.
        for (Thread thread : own) {
            thread.join(1000);
            assertFalse(thread.isAlive());
        }
    }

    private static Set<Thread> timerThreads() {
        // java.util.Timer names its threads "Timer-" followed by a number, so the prefix picks out
        // every timer thread in the process.
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread.getName().startsWith("Timer-")).collect(Collectors.toSet());
    }

    @Test
    public void calendarListsTodayAndDeletesARowForGood() {
        // The baby passed 2 as the first argument owns the records saved below.
        signInWith(new BabyInfo(2, "2024-01-01", "Mei", ""));
        // Two records for today, so the list must show two rows in save order.
        saveToday("first");
        saveToday("second");
        BabyRecorderCalenderActivity calendar = Robolectric.buildActivity(BabyRecorderCalenderActivity.class).setup().get();
        // Lets the calendar finish its posted loading work before rows are counted.
        idle();
        assertEquals(2, rows(calendar).getChildCount());
        View first = rows(calendar).getChildAt(0);
        assertEquals("first", ((TextView) first.findViewById(R.id.tv_content_5)).getText().toString());
        assertEquals("正常", ((TextView) first.findViewById(R.id.tv_content_2)).getText().toString());

        // Deleting hides the row in place and removes the record from storage, leaving one record
        // for today.
        first.findViewById(R.id.iv_delete).performClick();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, first.getVisibility());
        assertEquals(1, month(today("yyyy-MM")).getRecord_list().get(0).getRecord_list().size());

        // Selecting today again reloads its rows; the deleted row stays hidden and the kept one
        // visible, so a refresh does not bring the record back.
        tapDay(calendar, Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        assertEquals(View.GONE, rows(calendar).getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, rows(calendar).getChildAt(1).getVisibility());
    }

    @Test
    public void anotherDayWithoutRecordsShowsItsDate() {
        signInWith(new BabyInfo(2, "2024-01-01", "Mei", ""));
        BabyRecorderCalenderActivity calendar = Robolectric.buildActivity(BabyRecorderCalenderActivity.class).setup().get();
        idle();
        // Picks day 1, or day 2 when today is the 1st, so the tapped day is never today and has no
        // records.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1;
        tapDay(calendar, day);
        assertEquals(View.VISIBLE, calendar.findViewById(R.id.ll_no_info).getVisibility());
        String date = ((TextView) calendar.findViewById(R.id.tv_no_info_date)).getText().toString();
        // Days are shown zero-padded, so day 1 must end in "月01日".
        assertTrue(date, date.endsWith("月0" + day + "日"));
    }

    @Test
    public void previousMonthArrowChangesTheHeader() {
        signInWith(new BabyInfo(2, "2024-01-01", "Mei", ""));
        BabyRecorderCalenderActivity calendar = Robolectric.buildActivity(BabyRecorderCalenderActivity.class).setup().get();
        TextView header = calendar.findViewById(com.welbeno.deer.foundation.recorder.calendar.R.id.tv_month);
        // The header starts on the current month before any navigation.
        assertEquals(today("yyyy年MM月"), header.getText().toString());
        calendar.findViewById(com.welbeno.deer.foundation.recorder.calendar.R.id.iv_pre_month).performClick();
        idle();
        // The day is set to 1 before stepping back a month, so the expected header is the previous
        // month whatever today's date is.
        Calendar previous = Calendar.getInstance();
        previous.set(Calendar.DAY_OF_MONTH, 1);
        previous.add(Calendar.MONTH, -1);
        assertEquals(new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(previous.getTime()), header.getText().toString());
    }

    @Test
    public void libraryScreensShowTheFormAndTheCalendar() {
        // The library's own form screen, used without the baby app's subclass.
        RecorderAddActivity add = Robolectric.buildActivity(RecorderAddActivity.class).setup().get();
        add.findViewById(com.welbeno.deer.foundation.recorder.add.R.id.tv_confirm).performClick();
        String result = ShadowToast.getTextOfLatestToast();
        // Its confirm toast lists the default count, type and colour separated by spaces.
        assertTrue(result, result.contains("少 拉稀状 金黄色"));

        RecorderCalendarActivity calendar = Robolectric.buildActivity(RecorderCalendarActivity.class).setup().get();
        TextView header = calendar.findViewById(com.welbeno.deer.foundation.recorder.calendar.R.id.tv_month);
        assertEquals(today("yyyy年MM月"), header.getText().toString());

        // Built in code rather than inflated from an activity layout; its arrow images must still
        // be set.
        DeerCalendarView inCode = new DeerCalendarView(calendar);
        assertNotNull(((ImageView) inCode.findViewById(iv_pre_month)).getDrawable());
        assertNotNull(((ImageView) inCode.findViewById(iv_next_month)).getDrawable());
    }

    /** Taps a day of this month in the shown page, as a finger would. */
    private static void tapDay(BabyRecorderCalenderActivity activity, int day) {
        // ViewPager2 keeps its pages in an internal RecyclerView, its first child, so the current
        // page's grid is found through that view's layout manager.
        ViewPager2 pager = activity.findViewById(com.welbeno.deer.foundation.recorder.calendar.R.id.vp_content);
        RecyclerView recycler = (RecyclerView) pager.getChildAt(0);
        DeerCalendarContentView grid = (DeerCalendarContentView) recycler.getLayoutManager().findViewByPosition(pager.getCurrentItem());
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Cell index on a grid whose columns start on Sunday: DAY_OF_WEEK of the 1st minus 1 gives
        // its column, plus day minus 1. If the 1st is a Wednesday (4) and day is 10, the index is
        // 3 + 9 = 12, which is column 5, row 1.
        int index = first.get(Calendar.DAY_OF_WEEK) - 1 + day - 1;
        // The grid is split into 7 columns and 6 rows, enough for any month.
        float cellWidth = grid.getWidth() / 7f;
        float cellHeight = grid.getHeight() / 6f;
        // Adding 0.5 aims at the centre of the cell, e.g. index 12 gives x at 5.5 cell widths and
        // y at 1.5 cell heights.
        float x = (index % 7 + 0.5f) * cellWidth;
        float y = (index / 7 + 0.5f) * cellHeight;
        // A down and an up at one point with no move between make a tap.
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }
}
