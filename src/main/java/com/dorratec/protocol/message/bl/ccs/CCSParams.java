/*
 * Pairs a reply's status with its index-to-value map. The map is stored as passed, so later
 * changes to it show through params.
 */
package com.dorratec.protocol.message.bl.ccs;

import java.util.Map;

/**
 * CCS回复：状态，及配置索引（见 {@link ConfigIdx}）对应的值
 */
public class CCSParams {
    public final CCSStatus status;
    public final Map<Short, String> params;

    public CCSParams(CCSStatus status, Map<Short, String> params) {
        this.status = status;
        this.params = params;
    }

    @Override
    public String toString() {
        return "CCSParams{status=" + status + ", params=" + params + '}';
    }
}
