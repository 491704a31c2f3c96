/*
 * Low-level callback that ServiceUtil.get drives in start, result, complete order.
 */
package com.welbeno.deer.recorder.baby.service;

public interface ServiceListener {
    void onStart();
    void onSuccess(String result);
    void onFail(String msg);
    void onComplete();
}
