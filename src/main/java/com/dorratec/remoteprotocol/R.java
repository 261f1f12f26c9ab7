package com.dorratec.remoteprotocol;

public final class R {
    private R() {
    }
}
