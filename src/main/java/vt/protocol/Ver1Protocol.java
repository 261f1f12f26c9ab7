/*
 * Sendable holding a two-byte integer plus an enabled flag. verify decodes the first two bytes
 * through ByteCodec and always returns true. getBytes encodes the value back into two bytes, with
 * the same flag passed to ByteCodec in both directions.
 */
package vt.protocol;

import app.command.Sendable;

import app.codec.ByteCodec;

public class Ver1Protocol implements Sendable {
    public boolean enabled = true;
    public int value;

    @Override // app.command.Sendable
    public boolean verify(byte[] bytes) {
        // Requires at least two bytes: a shorter array throws ArrayIndexOutOfBoundsException.
        this.value = ByteCodec.toInt(bytes[0], bytes[1], this.enabled);
        return true;
    }

    @Override // app.command.Sendable
    public byte[] getBytes() {
        return ByteCodec.toBytes(this.value, 2, this.enabled);
    }

    @Override // app.command.Sendable
    public boolean isReady() {
        // Reports the flag that setActive and clear set.
        return this.enabled;
    }

    @Override // app.command.Sendable
    public void clear() {
        // Restores the field defaults: value 0 and enabled true.
        this.value = 0;
        this.enabled = true;
    }

    @Override // app.command.Sendable
    public void setActive(boolean active) {
        this.enabled = active;
    }

    public int getValue() {
        return this.value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
