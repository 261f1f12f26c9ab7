/*
 * Plain mutable record of a key's type, group, value and event list. The values are exposed both
 * as public fields and through getters and setters.
 */
package com.dorratec.protocol.constants;

import java.util.Arrays;

public class KeyRedefine {
    public int keyType;
    public int keyGroup;
    public int keyValue;
    public int[] keyEvents;

    public KeyRedefine() {
    }

    // 参数未使用
    public KeyRedefine(int ignored) {
    }

    public int[] getKeyEvents() {
        return keyEvents;
    }

    public int getKeyGroup() {
        return keyGroup;
    }

    public int getKeyType() {
        return keyType;
    }

    public int getKeyValue() {
        return keyValue;
    }

    /**
     * Calling this with no arguments stores an empty array. A passed array is stored as the same
     * reference, not as a copy.
     */
    public void setKeyEvents(int... keyEvents) {
        this.keyEvents = keyEvents;
    }

    public void setKeyGroup(int keyGroup) {
        this.keyGroup = keyGroup;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }

    public void setKeyValue(int keyValue) {
        this.keyValue = keyValue;
    }

    @Override
    public String toString() {
        // Arrays.toString prints null while keyEvents has never been set.
        return "KeyRedefine{" +
                "keyType=" + keyType +
                ", keyGroup=" + keyGroup +
                ", KeyValue=" + keyValue +
                ", keyEvents=" + Arrays.toString(keyEvents) +
                '}';
    }
}
