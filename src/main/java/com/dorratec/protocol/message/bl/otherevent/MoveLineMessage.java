/*
 * Carries a move line event as tag byte 0x0A followed by one status byte, decoded with
 * MoveLineStatus.toMoveLineStatus and encoded from the status's value field.
 */
package com.dorratec.protocol.message.bl.otherevent;

import util.ByteArrays;

public class MoveLineMessage extends OtherEventMessage {

    public MoveLineStatus status;

    public MoveLineMessage() {
        status = MoveLineStatus.QUERY;
    }

    @Override
    public boolean verify(byte[] source) {
        boolean result = false;
        if (0x0A == source[0]) {
            result = true;
            status = MoveLineStatus.toMoveLineStatus(source[1]);
        }
        return result;
    }

    @Override
    public byte[] getBytes() {
        return ByteArrays.concat(
                new byte[]{0x0A}
                , new byte[]{(byte) status.value}
        );
    }

    @Override
    public void clear() {
        // Resets to STARTED, whereas a new instance starts at QUERY, so a cleared message and a
        // fresh one differ.
        status = MoveLineStatus.STARTED;
    }

    public MoveLineStatus getStatus() {
        return status;
    }

    public void setStatus(MoveLineStatus status) {
        this.status = status;
    }
}
