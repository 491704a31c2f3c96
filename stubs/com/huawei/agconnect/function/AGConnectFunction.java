// Small working replacement of AppGallery Connect cloud functions, the app's server, which cannot be
// had here: the three functions ServiceUtil calls run in memory in CloudFunctions.
package com.huawei.agconnect.function;

public class AGConnectFunction {
    private static final AGConnectFunction INSTANCE = new AGConnectFunction();

    public static AGConnectFunction getInstance() {
        return INSTANCE;
    }

    public FunctionCallable wrap(String name) {
        return new FunctionCallable(name);
    }
}
