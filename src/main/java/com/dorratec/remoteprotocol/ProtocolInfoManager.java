/*
 * One process-wide holder of the protocol version. It starts at Constant.PROTOCOL_VERSION and is
 * replaced by parseVersionInfo. The static getter reads the same instance.
 */
package com.dorratec.remoteprotocol;

import android.text.TextUtils;

import com.dorratec.remoteprotocol.constant.Constant;

/**
 * 协议版本信息
 */
public class ProtocolInfoManager {
    private static final ProtocolInfoManager INSTANCE = new ProtocolInfoManager();

    private String mProtocolVersion = Constant.PROTOCOL_VERSION;

    public static ProtocolInfoManager getInstance() {
        return INSTANCE;
    }

    public static String getProtocolVersion() {
        return INSTANCE.mProtocolVersion;
    }

    /**
     * @param versionInfo 协议版本，为空时使用 {@link Constant#PROTOCOL_VERSION}
     */
    public void parseVersionInfo(String versionInfo) {
        // Both null and an empty string fall back to the built-in version, so the field is never
        // left empty.
        mProtocolVersion = TextUtils.isEmpty(versionInfo) ? Constant.PROTOCOL_VERSION : versionInfo;
    }
}
