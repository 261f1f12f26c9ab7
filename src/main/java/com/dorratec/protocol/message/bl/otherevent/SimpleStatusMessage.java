/*
 * A Packet fixed to command 24 and sent unencrypted; verify also requires the parsed command to be
 * 24 after the base check passes.
 */
package com.dorratec.protocol.message.bl.otherevent;

import app.protocol.Packet;

public class SimpleStatusMessage extends Packet {

    public SimpleStatusMessage() {
        setCommand(24);
        setEncrypted(false);
    }

    @Override
    public boolean verify(byte[] source) {
        return super.verify(source)
                && getCommand() == 24;
    }
}
