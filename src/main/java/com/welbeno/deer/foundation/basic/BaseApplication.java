/*
 * Installs MultiDex when the base context attaches, then in onCreate stores the instance in a
 * static field, initializes MMKVUtil and lets the subclass fill a string parameter map.
 * initThirdLib later reads that map and pre-initializes UMUtil with the instance; it must run only
 * after onCreate, since it dereferences the static field.
 */
package com.welbeno.deer.foundation.basic;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.welbeno.deer.foundation.basic.util.third.MMKVUtil;
import com.welbeno.deer.foundation.basic.util.third.UMUtil;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseApplication extends Application {

    protected final static String PARAM_UM = "param_um";

    protected final static String PARAM_TTAD = "param_ttad";

    protected final static String PARAM_APP_NAME = "param_app_name";

    protected final static String PARAM_IS_DEBUG = "param_is_debug";

    protected static BaseApplication application;

    protected abstract void addParams();

    /**
     * Filled only by the subclass's addParams, with keys such as the PARAM_ constants; it stays
     * empty until onCreate reaches that call.
     */
    protected final Map<String, String> params = new HashMap<>();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public static void initThirdLib(){
        // A key the subclass never added yields null here.
        String umKey = application.params.get(PARAM_UM);
        String ttadKey = application.params.get(PARAM_TTAD);
        String appName = application.params.get(PARAM_APP_NAME);
        boolean isDebug = Boolean.parseBoolean(application.params.get(PARAM_IS_DEBUG));

        UMUtil.preInit(application, umKey);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        application = this;

        MMKVUtil.initialize(this);

        // This runs last, so a subclass's addParams can already use MMKVUtil and the static
        // instance.
        addParams();
    }

}
