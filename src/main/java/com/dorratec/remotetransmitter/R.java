package com.dorratec.remotetransmitter;

public final class R {
    private R() {
    }
}
