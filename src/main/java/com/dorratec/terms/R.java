package com.dorratec.terms;

public final class R {
    private R() {
    }
}
