/*
 * A no-op callback whose onDateSelect subclasses override to receive the three chosen strings.
 */
package com.welbeno.deer.foundation.recorder.calendar.picker;

public class OnDateSelectListener {

    public void onDateSelect(String year, String month, String day) {

    }

}
