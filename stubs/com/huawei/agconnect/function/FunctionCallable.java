// Small working replacement of AppGallery Connect cloud functions, the app's server, which cannot be
// had here: the three functions ServiceUtil calls run in memory in CloudFunctions.
package com.huawei.agconnect.function;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;

import java.util.Map;

public class FunctionCallable {
    private final String name;

    FunctionCallable(String name) {
        this.name = name;
    }

    /**
     * request is the map of parameters; the reply is the function's JSON text.
     */
    public Task<FunctionResult> call(Object request) {
        try {
            return Tasks.fromResult(new FunctionResult(CloudFunctions.run(name, (Map<?, ?>) request)));
        } catch (AGCFunctionException e) {
            return Tasks.fromException(e);
        }
    }
}
