/*
 * Base for USB message bodies that stores only the byte-order flag, little-endian by default;
 * subclasses provide encoding and parsing.
 */
package com.dorratec.protocol.message.usb;

import com.dorratec.protocol.message.Body;

public abstract class UsbBody implements Body {

    private boolean bigEndian;

    @Override
    public void setBigEndian(boolean bigEndian) {
        this.bigEndian = bigEndian;
    }

    @Override
    public boolean isBigEndian() {
        return bigEndian;
    }
}
