/*
 * Helpers for text-encoded settings and for raw message buffers. The stringToMap variants turn
 * comma-joined "key:value" pairs into maps, and parseInt, parseLong and parseFloat return null
 * instead of throwing. The buffer checks read fixed positions: bytes 0–1 are compared with the
 * receiver head code, bytes 2–3 hold the number ID and bytes 8–9 the proto type. The getValue
 * methods find the first constant of an IProtocolConstant enum whose code matches.
 */
package com.dorratec.remoteprotocol.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dorratec.remoteprotocol.constant.HeadCode;
import com.dorratec.remoteprotocol.constant.IProtocolConstant;
import com.dorratec.remoteprotocol.constant.NumberId;
import com.dorratec.remoteprotocol.constant.ProtoType;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import timber.log.Timber;

public class RemoteProtocols {
    public static Map<String, String> stringToMap(String mapString) {
        // A null or empty string gives an immutable empty map, while any other input gives a
        // mutable HashMap.
        if (TextUtils.isEmpty(mapString)) return Collections.emptyMap();
        HashMap<String, String> resultMap = new HashMap<>();
        Arrays.stream(mapString.split(",")).forEach(text -> {
            String[] entry = text.split(":");
            // Pieces without exactly one colon are skipped, and a repeated key keeps its last
            // value: "a:1,b,c:2:3,a:4" gives {a=4}.
            if (entry.length == 2) {
                resultMap.put(entry[0], entry[1]);
            }
        });
        return resultMap;
    }

    public static Map<String, Float> stringToMapFloat(String mapString) {
        if (TextUtils.isEmpty(mapString)) return Collections.emptyMap();
        HashMap<String, Float> resultMap = new HashMap<>();
        Arrays.stream(mapString.split(",")).forEach(text -> {
            String[] entry = text.split(":");
            if (entry.length == 2) {
                // A value that does not parse is skipped after its stack trace is printed, and the
                // remaining pairs are still read.
                try {
                    float value = Float.parseFloat(entry[1]);
                    resultMap.put(entry[0], value);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
        return resultMap;
    }

    public static Map<String, Long> stringToMapLong(String mapString) {
        if (TextUtils.isEmpty(mapString)) return Collections.emptyMap();
        HashMap<String, Long> resultMap = new HashMap<>();
        Arrays.stream(mapString.split(",")).forEach(text -> {
            String[] entry = text.split(":");
            if (entry.length == 2) {
                try {
                    long value = Long.parseLong(entry[1]);
                    resultMap.put(entry[0], value);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
        return resultMap;
    }

    public static Integer parseInt(String value) {
        try {
            // Null or empty input and text that does not parse both yield null, so callers cannot
            // tell these cases apart.
            return !TextUtils.isEmpty(value) ? Integer.parseInt(value) : null;
        } catch (NumberFormatException e) {
            Timber.e("数据解析异常：%s", value);
        }
        return null;
    }

    public static Long parseLong(String value) {
        try {
            return !TextUtils.isEmpty(value) ? Long.parseLong(value) : null;
        } catch (NumberFormatException e) {
            Timber.e("数据解析异常：%s", value);
        }
        return null;
    }


    public static Float parseFloat(String value) {
        try {
            return !TextUtils.isEmpty(value) ? Float.parseFloat(value) : null;
        } catch (NumberFormatException e) {
            Timber.e(e, "数据解析异常：%s", value);
        }
        return null;
    }


    public static boolean isNotifyMessage(byte[] buffer) {
        // Bytes 2–3 are compared with the code bytes of a newly created NumberId; null buffers and
        // buffers shorter than 4 bytes are never notify messages.
        return buffer != null && buffer.length >= 4 && Arrays.equals(RemoteArrays.sub(buffer, 2, 2), NumberId.create().getCodeByte());
    }

    public static NumberId getNumberId(byte[] buffer) {
        // Returns null for null buffers and for buffers shorter than 4 bytes.
        return buffer != null && buffer.length >= 4 ? NumberId.create(RemoteArrays.sub(buffer, 2, 2)) : null;
    }

    public static boolean isReplayMessage(byte[] buffer) {
        return buffer != null && buffer.length >= 2 && Arrays.equals(RemoteArrays.sub(buffer, 0, 2), HeadCode.RECEIVER_CODE.getCodeByte());
    }

    @NonNull
    public static ProtoType generateProtoType(byte[] buffer) {
        // With a length of 8 or 9, the range runs past the end, and Arrays.copyOfRange pads the
        // missing bytes with zeros before the lookup.
        return (buffer != null && buffer.length >= 8) ? ProtoType.getValue(RemoteArrays.sub(buffer, 8, 2)) : ProtoType.NO_PROTO;
    }


    @NonNull
    public static <T extends Enum & IProtocolConstant> Optional<T> getValue(T[] values, int code) {
        if (values == null || values.length == 0) return Optional.empty();
        // Only the first match is returned, so duplicate codes resolve to the constant that comes
        // earlier in values.
        return Arrays.stream(values).filter(item -> item.getCode() == code).findFirst();
    }

    @NonNull
    public static <T extends Enum & IProtocolConstant> Optional<T> getValue(T[] values, byte[] byteCode) {
        if (values == null || values.length == 0) return Optional.empty();
        // Arrays.equals compares contents, so a separate array holding the same bytes still
        // matches.
        return Arrays.stream(values).filter(item -> Arrays.equals(item.getCodeByte(), byteCode)).findFirst();
    }
}
