/*
 * Shares the chosen day across calendar pages: stored on each tap, read back at every draw.
 */
package com.welbeno.deer.foundation.recorder.calendar.ui.data;

public interface HighlightChangeListener {
    void onHighlightChange(DeerCalendarInfo info);

    DeerCalendarInfo getChoiceDateInfo();
}
