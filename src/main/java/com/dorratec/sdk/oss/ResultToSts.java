/*
 * Adapts OssManager.parseSts to an RxJava mapping function for the STS request.
 */
package com.dorratec.sdk.oss;

import io.reactivex.functions.Function;

public final class ResultToSts implements Function {
    @Override
    public final Object apply(Object obj) {
        return OssManager.parseSts((Result) obj);
    }
}
