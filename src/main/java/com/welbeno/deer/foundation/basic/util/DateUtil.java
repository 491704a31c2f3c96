/*
 * Formats today's date and validates date strings, both against the one yyyy-MM-dd pattern.
 */
package com.welbeno.deer.foundation.basic.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as "yyyy-MM-dd".
 */
public class DateUtil {
    private static final String DATE_FORMAT = "yyyy-MM-dd";

    public static String getCurrentDate() {
        // A new SimpleDateFormat on each call, since that class is not thread-safe and must not be
        // shared.
        return new SimpleDateFormat(DATE_FORMAT, Locale.CHINA).format(new Date());
    }

    /**
     * True only for a real date in that form, so "2023-02-30" and "2023/02/01" are rejected.
     */
    public static boolean isDateFormat(String date) {
        // The regex runs first because parse reads only a leading date, so "2023-02-01abc" would
        // pass without it.
        if (date == null || !date.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.CHINA);
        // Without this, "2023-02-30" would roll over to March 2 and be accepted.
        format.setLenient(false);
        try {
            format.parse(date);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}
