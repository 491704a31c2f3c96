/*
 * Wraps the Umeng analytics SDK with channel lookup from manifest metadata, a two-stage start-up,
 * manual page tracking and custom events. preInit turns logging on and reports the privacy policy
 * as not granted. init then does full initialization and switches to manual page mode, after which
 * pages are counted only through addPageCollector.
 */
package com.welbeno.deer.foundation.basic.util.third;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.welbeno.deer.foundation.basic.util.Logger;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

public class UMUtil {

    public static final String UM_CHANNEL_CONSTANT = "UMENG_CHANNEL";
    public static final String UM_CHANNEL_DEFAULT = "dear_deer";

    public static final String UM_PAGE_COLLECTOR_SPLASH = "splash";

    public static final String UM_POINT_EVENT_BUTTON = "BUTTON_CLICK";
    public static final String UM_POINT_PARAMS_NAME = "name";
    public static final String UM_POINT_SPLASH_BUTTON = "splash button";


    public static void preInit(Context context, String key) {
        UMConfigure.setLogEnabled(true);
        String channel = getChannel(context);
        UMConfigure.preInit(context, key, channel);
        UMConfigure.submitPolicyGrantResult(context, false);
    }

    public static void init(Context context, String key) {
        String channel = getChannel(context);
        UMConfigure.init(context, key,
                channel,
                UMConfigure.DEVICE_TYPE_PHONE, "");

        // In manual mode each page needs a matching onPageStart and onPageEnd, supplied by calling
        // addPageCollector with true and then false.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
    }

    public static void addPageCollector(String pageCollector, boolean isOnPageStart) {
        if (isOnPageStart) {
            MobclickAgent.onPageStart(pageCollector);
        } else {
            MobclickAgent.onPageEnd(pageCollector);
        }
    }

    public static void addPoint(Context context, String eventId, Map<String, String> pairs) {
        MobclickAgent.onEvent(context, eventId, pairs);
    }

    /**
     * Builds a one-entry map from name to objName; for example name "name", objName "splash
     * button" and eventId "BUTTON_CLICK" send that event with {name=splash button}.
     */
    public static void addPointForButtonClick(Context context, String name, String eventId, String objName) {
        Map<String, String> pairs = new HashMap<>();
        pairs.put(name, objName);
        addPoint(context, eventId, pairs);
    }

    /**
     * Returns the UMENG_CHANNEL metadata entry whenever the application has a metadata bundle,
     * even if that entry is absent. The default channel is used only for a null context, a missing
     * metadata bundle, or a thrown error, which is logged as a warning.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo appInfo = null;
            if (context != null) {
                appInfo = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            }
            if (appInfo != null && appInfo.metaData != null) {
                return appInfo.metaData.getString(UM_CHANNEL_CONSTANT);
            }
        } catch (Throwable e) {
            Logger.warn(e.toString());
        }
        return UM_CHANNEL_DEFAULT;
    }
}
