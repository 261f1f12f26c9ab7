/*
 * Adapts OssManager.stsError so that credential-stage failures become type-1 OssException.
 */
package com.dorratec.sdk.oss;

import io.reactivex.functions.Function;

public final class StsErrorMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        return OssManager.stsError((Throwable) obj);
    }
}
