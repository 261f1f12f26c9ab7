/*
 * Adapts OssManager.wrapOssError to an RxJava function for onErrorResumeNext.
 */
package com.dorratec.sdk.oss;

import io.reactivex.functions.Function;

public final class OssErrorMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        return OssManager.wrapOssError((Throwable) obj);
    }
}
