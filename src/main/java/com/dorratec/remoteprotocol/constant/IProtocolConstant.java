/*
 * Contract for protocol values given as an int code and its byte encoding.
 */
package com.dorratec.remoteprotocol.constant;

public interface IProtocolConstant {
    int getCode();

    byte[] getCodeByte();
}
