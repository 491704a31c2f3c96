// Small working replacement of AppGallery Connect cloud functions, the app's server, which cannot be
// had here: the three functions ServiceUtil calls run in memory in CloudFunctions.
package com.huawei.agconnect.function;

public class AGCFunctionException extends Exception {
    private final int code;

    public AGCFunctionException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
