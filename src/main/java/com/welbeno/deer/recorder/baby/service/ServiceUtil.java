/*
 * Calls AGConnect cloud functions at their $latest version with a flat map of parameters and
 * reports back through listeners. get is the only transport. It calls onStart on the calling
 * thread, and once the task finishes it calls onSuccess with the returned string or onFail with a
 * message, then onComplete in either case. The other methods each build a request map, mostly
 * tagged with an "action" key, and adapt ServiceListener to LoginResultListener or
 * NetResultListener, usually reducing the outcome to "success" or "fail". The user and baby calls
 * also replace the shared UserInfo in AllRecordInfo whenever the response parses.
 */
package com.welbeno.deer.recorder.baby.service;

import android.text.TextUtils;

import com.welbeno.deer.foundation.basic.util.RxOperationUtil;
import com.welbeno.deer.foundation.recorder.add.ui.data.SingleRecordInfo;
import com.welbeno.deer.recorder.baby.Info.AllRecordInfo;
import com.welbeno.deer.recorder.baby.Info.BabyInfo;
import com.welbeno.deer.recorder.baby.Info.UserInfo;
import com.welbeno.deer.recorder.baby.login.LoginResultListener;
import com.welbeno.deer.recorder.baby.utils.JsonUtil;
import com.huawei.agconnect.function.AGCFunctionException;
import com.huawei.agconnect.function.AGConnectFunction;
import com.huawei.agconnect.function.FunctionResult;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class ServiceUtil {
    /**
     * The listener may be null, and every callback is guarded. A function error is reported as
     * code and message joined by a space: an AGCFunctionException with code 5 and message
     * "timeout" reaches onFail as "5 timeout". Any other failure passes only its message, or an
     * empty string when the task holds no exception.
     */
    public static void get(String serviceName, Map<String, Object> requestInfo, ServiceListener listener) {
        AGConnectFunction function = AGConnectFunction.getInstance();
        // onStart fires before the call is made, so the caller can show progress before any
        // network work begins.
        if (listener != null)
            listener.onStart();
        function.wrap(serviceName)
                .call(requestInfo)
                .addOnCompleteListener(new OnCompleteListener<FunctionResult>() {
                    @Override
                    public void onComplete(Task<FunctionResult> task) {
                        if (task.isSuccessful()) {
                            // The function's return value is passed on raw and may be empty;
                            // getUser handles that case.
                            String value = task.getResult().getValue();
                            if (listener != null)
                                listener.onSuccess(value);
                        } else {
                            Exception exception = task.getException();
                            if (exception instanceof AGCFunctionException) {
                                AGCFunctionException functionException = ((AGCFunctionException) exception);
                                int code = functionException.getCode();
                                String message = functionException.getMessage();
                                if (listener != null)
                                    listener.onFail(code + " " + message);
                            } else if (listener != null) {
                                // Network and other failures carry no function code.
                                listener.onFail(exception == null ? "" : exception.getMessage());
                            }
                        }
                        // Runs after both branches, so each request ends with onComplete even when
                        // it failed.
                        if (listener != null)
                            listener.onComplete();
                    }
                });
    }

    public static void getUser(String uid, LoginResultListener listener) {
        getUser(uid, listener, 0);
    }

    /**
     * currentCount is the number of retries made so far. Each retry is a fresh get, so the
     * listener receives onStart and onComplete again for every attempt, including the attempt that
     * came back empty.
     */
    public static void getUser(String uid, final LoginResultListener listener, int currentCount) {
        Map<String, Object> info = new HashMap<>();
        info.put("uid", uid);
        info.put("action", "get_user");
        get("user-get-$latest", info, new ServiceListener() {
            @Override
            public void onStart() {
                if (listener != null)
                    listener.onStart("");
            }

            @Override
            public void onSuccess(String result) {
                // Empty result: retry up to 3 times after a short delay
                if (TextUtils.isEmpty(result) && currentCount < 3 && listener != null) {
                    RxOperationUtil.timer(300L, new RxOperationUtil.SimpleActionListener<Long>() {
                        @Override
                        public void accept(Long aLong) {
                            super.accept(aLong);
                            getUser(uid, listener, currentCount + 1);
                        }
                    });
                    return;
                }

                // A response that does not parse yields null; the cache is overwritten only on a
                // real object, but the listener still receives the possibly null userInfo.
                UserInfo userInfo = JsonUtil.parseObject(result, UserInfo.class);
                if (userInfo != null) AllRecordInfo.getInstance().setUserInfo(userInfo);
                if (listener != null)
                    listener.onSuccess(userInfo);
            }

            @Override
            public void onFail(String msg) {
                // The failure text from get is dropped; LoginResultListener only learns that the
                // request failed.
                if (listener != null)
                    listener.onFail();
            }

            @Override
            public void onComplete() {
                if (listener != null)
                    listener.onComplete();
            }
        });
    }

    /**
     * uid_child joins the user id and the child detail id, so "u1" and "3" give "u1_3". isRemove
     * switches the action from save_child to remove_child, and the same function returns the
     * updated user.
     */
    public static void saveBaby(String uid, BabyInfo babyInfo, boolean isRemove, NetResultListener listener) {
        Map<String, Object> info = new HashMap<>();
        info.put("uid", uid);
        info.put("uid_child", uid + "_" + babyInfo.getUid_child_detail());
        info.put("uid_child_detail", babyInfo.getUid_child_detail());
        info.put("gender", babyInfo.getGender());
        info.put("birthday", babyInfo.getBirthday());
        info.put("nick_name", babyInfo.getNick_name());

        String action = "save_child";
        if (isRemove) action = "remove_child";
        info.put("action", action);
        get("user-get-$latest", info, new ServiceListener() {
            @Override
            public void onStart() {
                if (listener != null)
                    listener.onStart();
            }

            @Override
            public void onSuccess(String result) {
                UserInfo userInfo = JsonUtil.parseObject(result, UserInfo.class);
                if (userInfo != null)
                    AllRecordInfo.getInstance().setUserInfo(userInfo);
                // Success requires a parseable user in the response; a call that succeeded but
                // returned nothing usable is still reported as "fail".
                if (userInfo != null && listener != null) {
                    listener.onSuccess("success");
                } else {
                    if (listener != null)
                        listener.onFail("fail");
                }
            }

            @Override
            public void onFail(String msg) {
                // Server and network messages are replaced by the fixed text "fail".
                if (listener != null)
                    listener.onFail("fail");
            }

            @Override
            public void onComplete() {
                if (listener != null)
                    listener.onComplete();
            }
        });
    }

    /**
     * count, shape and color are sent as JSON strings, not nested objects. The response body is
     * ignored, so "success" only means the function returned without error.
     */
    public static void saveRecorder(SingleRecordInfo recordInfo, NetResultListener listener) {
        Map<String, Object> info = new HashMap<>();
        info.put("id", recordInfo.getId());
        info.put("id_record", recordInfo.getId_record());
        info.put("date_in_month", recordInfo.getDate_in_month());
        info.put("day", recordInfo.getDay());
        info.put("time", recordInfo.getTime());
        info.put("count", JsonUtil.toJSONString(recordInfo.getCount()));
        info.put("shape", JsonUtil.toJSONString(recordInfo.getShape()));
        info.put("color", JsonUtil.toJSONString(recordInfo.getColor()));
        info.put("tip", recordInfo.getTip());
        info.put("action", "save_record");
        get("user-record-$latest", info, new ServiceListener() {
            @Override
            public void onStart() {
                if (listener != null)
                    listener.onStart();
            }

            @Override
            public void onSuccess(String result) {
                if (listener != null)
                    listener.onSuccess("success");
            }

            @Override
            public void onFail(String msg) {
                if (listener != null)
                    listener.onFail("fail");
            }

            @Override
            public void onComplete() {
                if (listener != null)
                    listener.onComplete();
            }
        });
    }

    /**
     * Sends the same fields as saveRecorder; only the action, delete_record, differs.
     */
    public static void deleteRecorder(SingleRecordInfo recordInfo, NetResultListener listener) {
        Map<String, Object> info = new HashMap<>();
        info.put("id", recordInfo.getId());
        info.put("id_record", recordInfo.getId_record());
        info.put("date_in_month", recordInfo.getDate_in_month());
        info.put("day", recordInfo.getDay());
        info.put("time", recordInfo.getTime());
        info.put("count", JsonUtil.toJSONString(recordInfo.getCount()));
        info.put("shape", JsonUtil.toJSONString(recordInfo.getShape()));
        info.put("color", JsonUtil.toJSONString(recordInfo.getColor()));
        info.put("tip", recordInfo.getTip());
        info.put("action", "delete_record");
        get("user-record-$latest", info, new ServiceListener() {
            @Override
            public void onStart() {
                if (listener != null)
                    listener.onStart();
            }

            @Override
            public void onSuccess(String result) {
                if (listener != null)
                    listener.onSuccess("success");
            }

            @Override
            public void onFail(String msg) {
                if (listener != null)
                    listener.onFail("fail");
            }

            @Override
            public void onComplete() {
                if (listener != null)
                    listener.onComplete();
            }
        });
    }

    /**
     * The user id is sent as id_record and the month as date_in_month. The raw response string is
     * passed through unparsed for the caller to decode.
     */
    public static void getRecorder(String uid, String month, NetResultListener listener) {
        Map<String, Object> info = new HashMap<>();
        info.put("id_record", uid);
        info.put("date_in_month", month);
        info.put("action", "get_record");
        get("user-record-$latest", info, new ServiceListener() {
            @Override
            public void onStart() {
                if (listener != null)
                    listener.onStart();
            }

            @Override
            public void onSuccess(String result) {
                if (listener != null)
                    listener.onSuccess(result);
            }

            @Override
            public void onFail(String msg) {
                if (listener != null)
                    listener.onFail("fail");
            }

            @Override
            public void onComplete() {
                if (listener != null)
                    listener.onComplete();
            }
        });
    }

    /**
     * This request carries no action key, and the feedback key is sent as "id".
     */
    public static void saveFeedback(
            String key,
            String content,
            String contact,
            String type,
            NetResultListener listener) {
        Map<String, Object> info = new HashMap<>();
        info.put("id", key);
        info.put("content", content);
        info.put("contact", contact);
        info.put("type", type);
        get("user-feedback-$latest", info, new ServiceListener() {
            @Override
            public void onStart() {
                if (listener != null)
                    listener.onStart();
            }

            @Override
            public void onSuccess(String result) {
                // The response body is ignored; "success" only means the call did not fail.
                if (listener != null)
                    listener.onSuccess("success");
            }

            @Override
            public void onFail(String msg) {
                if (listener != null)
                    listener.onFail("fail");
            }

            @Override
            public void onComplete() {
                if (listener != null)
                    listener.onComplete();
            }
        });
    }

}
