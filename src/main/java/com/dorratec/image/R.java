package com.dorratec.image;

public final class R {
    private R() {
    }
}
