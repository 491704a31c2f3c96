// Small working replacement of the Huawei task library, which no registry here serves: a task is
// finished when it is made, and a listener added to it runs at once (on the executor given).
package com.huawei.hmf.tasks;

public class Tasks {

    public static <TResult> Task<TResult> fromResult(TResult result) {
        return new Task<>(result, null);
    }

    public static <TResult> Task<TResult> fromException(Exception exception) {
        return new Task<>(null, exception);
    }
}
