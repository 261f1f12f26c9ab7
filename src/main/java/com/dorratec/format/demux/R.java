package com.dorratec.format.demux;

public final class R {
    private R () {
    }
}
