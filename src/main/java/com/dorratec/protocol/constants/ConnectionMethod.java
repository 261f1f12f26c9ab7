/*
 * Maps a connection method code to its constant; code 0 is BLE.
 */
package com.dorratec.protocol.constants;

/**
 * 型号能力：连接方式
 */
public enum ConnectionMethod {
    BLE(0);

    public final int value;

    ConnectionMethod(int value) {
        this.value = value;
    }

    /**
     * @return BLE for an unknown value
     */
    public static ConnectionMethod from(int value) {
        // Linear search; any unknown code, such as 3, also maps to BLE.
        for (ConnectionMethod item : values()) {
            if (item.value == value) return item;
        }
        return BLE;
    }
}
