package com.dorratec.protocol.utils;

import com.dorratec.remoteprotocol.util.RemoteArrays;

/**
 * byte[] 工具类，同 {@link RemoteArrays}
 */
public class Arrays extends RemoteArrays {
}
