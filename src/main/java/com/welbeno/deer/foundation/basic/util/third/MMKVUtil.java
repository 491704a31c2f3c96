/*
 * Gives static access to the default MMKV instance and keeps one boolean flag there that records
 * whether privacy use was allowed. MMKV requires initialize to run before defaultMMKV, so
 * initialize must come before any other call here.
 */
package com.welbeno.deer.foundation.basic.util.third;

import android.content.Context;

import com.welbeno.deer.foundation.basic.util.Logger;
import com.tencent.mmkv.MMKV;

public class MMKVUtil {

    private static final String FLAG_ALLOW_PRIVACY = "FLAG_ALLOW_PRIVACY";
    public static void initialize(Context context) {
        MMKV.initialize(context);
        Logger.error("MMKVUtil - initialize");
    }

    public static MMKV getInstance() {
        Logger.error("MMKVUtil - getInstance");
        return MMKV.defaultMMKV();
    }


    /**
     * Stays false until allowPrivacy has stored true.
     */
    public static boolean isAllowPrivacy() {
        return getInstance().decodeBool(FLAG_ALLOW_PRIVACY,false);
    }

    public static void allowPrivacy() {
        getInstance().encode(FLAG_ALLOW_PRIVACY,true);
    }
}
