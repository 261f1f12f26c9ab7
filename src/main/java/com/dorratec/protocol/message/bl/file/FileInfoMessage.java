/*
 * A packet whose sequence is set to 0x18 on construction and must read 0x18 again for verify to
 * succeed.
 */
package com.dorratec.protocol.message.bl.file;

import app.protocol.Packet;

public class FileInfoMessage extends Packet {

    public FileInfoMessage() {
        this.setSequence(0x18);
    }

    @Override
    public boolean verify(byte[] bytes) {
        return super.verify(bytes) && getSequence() == 0x18;
    }
}
