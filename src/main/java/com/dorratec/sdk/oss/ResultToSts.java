package com.dorratec.sdk.oss;

import function.o_2;

public final class ResultToSts implements o_2 {
    @Override
    public final Object apply(Object obj) {
        return OssManager.parseSts((Result) obj);
    }
}
