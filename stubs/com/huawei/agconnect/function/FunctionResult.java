// Small working replacement of AppGallery Connect cloud functions, the app's server, which cannot be
// had here: the three functions ServiceUtil calls run in memory in CloudFunctions.
package com.huawei.agconnect.function;

public class FunctionResult {
    private final String value;

    FunctionResult(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
