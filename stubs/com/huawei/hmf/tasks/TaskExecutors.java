// Small working replacement of the Huawei task library, which no registry here serves: a task is
// finished when it is made, and a listener added to it runs at once (on the executor given).
package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class TaskExecutors {
    private static final Executor UI_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);

    public static Executor uiThread() {
        return UI_THREAD;
    }
}
