package com.welbeno.deer.foundation.basic.util;

import android.util.Log;

/**
 * Logs under one tag, so the foundation's messages can be filtered together.
 */
public class Logger {
    private static final String TAG = "DeerFoundation";

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
