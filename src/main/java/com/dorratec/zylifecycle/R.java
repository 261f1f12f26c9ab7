package com.dorratec.zylifecycle;

public final class R {
    private R() {
    }
}
