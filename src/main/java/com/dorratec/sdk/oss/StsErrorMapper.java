package com.dorratec.sdk.oss;

import function.o_2;

public final class StsErrorMapper implements o_2 {
    @Override
    public final Object apply(Object obj) {
        return OssManager.stsError((Throwable) obj);
    }
}
