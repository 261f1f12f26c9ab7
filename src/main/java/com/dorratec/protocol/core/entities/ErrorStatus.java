/*
 * Holds a numeric error code and eight public boolean flags that callers set after construction,
 * with only the code final. Equality and hashing use the code alone, so two instances with the
 * same code compare equal whatever their flags. toString prints the code followed by every flag.
 */
package com.dorratec.protocol.core.entities;

import java.util.Objects;

public final class ErrorStatus {
    public final int code;

    public boolean axisLock;
    public boolean overheat;
    public boolean lowPos;
    public boolean noLoad;

    public boolean bit3;
    public boolean bit2;
    public boolean bit1;
    public boolean bit0;

    public ErrorStatus(int code) {
        this.code = code;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact-class test makes null and every other type unequal.
        if (obj == null || obj.getClass() != ErrorStatus.class) {
            return false;
        }
        ErrorStatus another = (ErrorStatus) obj;
        // Flags are not compared, so ErrorStatus(3) with overheat set equals a plain
        // ErrorStatus(3).
        return code == another.code;
    }

    @Override
    public int hashCode() {
        return Objects.hash(code);
    }

    @Override
    public String toString() {
        return "ErrorStatus{" +
                "code=" + code +
                ", axislock=" + axisLock +
                ", overheat=" + overheat +
                ", lowpos=" + lowPos +
                ", noload=" + noLoad +
                ", bit3=" + bit3 +
                ", bit2=" + bit2 +
                ", bit1=" + bit1 +
                ", bit0=" + bit0 +
                '}';
    }
}
