/*
 * Receives ServiceUtil request events: start, then success or failure, then completion.
 */
package com.welbeno.deer.recorder.baby.service;

public interface NetResultListener {
    void onStart();
    void onSuccess(String result);
    void onFail(String msg);
    void onComplete();
}
