/*
 * Shared counter for message numbers; every method locks the class, so each read and its wrap
 * check happen together.
 */
package com.dorratec.remoteprotocol.constant;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * @Intro: 全局编号
 */

public final class GlobalNumber {

    private static final int MIN_NUMBER = 0x01;
    private static final int MAX_NUMBER = (int) Math.pow(2, NumberId.LENGTH * 8);

    private static final AtomicInteger NUMBER = new AtomicInteger(MIN_NUMBER);

    public static synchronized int getAndIncrement() {
        int andIncrement = NUMBER.getAndIncrement();
        // Example: at 65535 the call returns 65535, the counter reaches MAX_NUMBER 65536 and is
        // reset to MIN_NUMBER 1.
        NUMBER.compareAndSet(MAX_NUMBER, MIN_NUMBER);
        return andIncrement;
    }

    public static synchronized void setNumber(int number) {
        NUMBER.getAndSet(number);
        NUMBER.compareAndSet(MAX_NUMBER, MIN_NUMBER);
    }

    public static synchronized void reset() {
        NUMBER.getAndSet(MIN_NUMBER);
    }
}
