/*
 * Returns one fetched month's records to the calendar view, which stores them and rebuilds its
 * grid.
 */
package com.welbeno.deer.foundation.recorder.calendar.ui.data;

import com.welbeno.deer.foundation.recorder.add.ui.data.MonthRecordInfo;

public interface CalenderMonthListener {
    void onGetMonthRecorder(MonthRecordInfo monthRecordInfo);
}
