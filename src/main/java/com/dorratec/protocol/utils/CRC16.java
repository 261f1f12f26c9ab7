package com.dorratec.protocol.utils;

/**
 * 同 {@link com.dorratec.remoteprotocol.util.CRC16}
 */
public class CRC16 extends com.dorratec.remoteprotocol.util.CRC16 {
}
