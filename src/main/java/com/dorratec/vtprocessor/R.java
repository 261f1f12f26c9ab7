package com.dorratec.vtprocessor;

public final class R {
    private R() {
    }
}
