/*
 * Reads fixed positions of a received frame to classify it, looks up coded enum constants, and
 * converts strings to numbers and maps. Frame checks copy a two-byte slice and compare it by
 * content with a known code. They return false, null or NO_PROTO when the array is null or too
 * short. joinMap chains EntryToString, StringConcatOperator and StringCopyFunction over a stream.
 * The parse helpers return null or skip an entry on malformed input instead of throwing.
 */
package app.codec;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.remoteprotocol.constant.HeadCode;
import com.dorratec.remoteprotocol.constant.ProtoType;

import app.log.Logger2;
import app.protocol.CodedValue;
import app.protocol.FrameHeader;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class ProtocolUtils {

    public static String entryToString(Map.Entry entry) {
        return entry.getKey() + "" + entry.getValue();
    }

    public static String concatStrings(@NonNull String prev, @NonNull String current) {
        return androidx.concurrent.futures.b_2.a(prev, "", current);
    }

    public static String copyString(@NonNull String string) {
        return string.substring(0, string.length());
    }

    public static ProtoType parseProtoType(byte[] byteData) {
        if (byteData != null && byteData.length >= 8) {
            // 第8、9字节为协议类型
            byte[] data = Arrays.copyOfRange(byteData, 8, 10);
            return ProtoType.getValue(data);
        }
        return ProtoType.NO_PROTO;
    }

    @Nullable
    public static FrameHeader parseFrameHeader(byte[] frameData) {
        // Bytes 2 and 3 become the header code. Frames shorter than four bytes yield null, so
        // callers must check the result.
        if (frameData != null && frameData.length >= 4) {
            byte[] frameCode = Arrays.copyOfRange(frameData, 2, 4);
            return new FrameHeader(frameCode);
        }
        return null;
    }

    @NonNull
    public static <T extends Enum & CodedValue> Optional<T> findEnumByCode(T[] codedValue, int code) {
        if (codedValue == null || codedValue.length == 0) {
            return Optional.empty();
        }
        // Returns the first constant in array order whose code matches, so a duplicated code
        // resolves to the earlier constant.
        return Arrays.stream(codedValue).filter(it -> {
            return it.getCode() == code;
        }).findFirst();
    }

    @NonNull
    public static <T extends Enum & CodedValue> Optional<T> findEnumByCodeBytes(T[] codedValue, byte[] byteData) {
        if (codedValue == null || codedValue.length == 0) {
            return Optional.empty();
        }
        return Arrays.stream(codedValue).filter(it -> {
            // Compares contents, not references. A null byteData matches only a constant whose
            // getCodeByte also returns null.
            return Arrays.equals(it.getCodeByte(), byteData);
        }).findFirst();
    }

    public static boolean hasFrameMarker(byte[] frameData) {
        if (frameData != null && frameData.length >= 4) {
            // 从索引2开始复制2个字节
            byte[] head = Arrays.copyOfRange(frameData, 2, 4);
            // Matches when bytes 2 and 3 equal the code of FrameHeader.defaultHeader(). This is
            // the same slice that parseFrameHeader wraps.
            return Arrays.equals(head, FrameHeader.defaultHeader().code);
        }
        return false;
    }

    public static boolean isReceiverCode(byte[] frameData) {
        if (frameData != null && frameData.length >= 2) {
            byte[] receiverCode = Arrays.copyOfRange(frameData, 0, 2);
            // Bytes 0 and 1 must equal the receiver code from HeadCode.
            return Arrays.equals(receiverCode, HeadCode.RECEIVER_CODE.getCodeByte());
        }
        return false;
    }

    @NonNull
    public static String joinMap(@Nullable final Map<?, ?> data) {
        if (data == null || data.isEmpty()) {
            return "";
        }
        // Entries are joined in the map's iteration order. reduce yields an empty Optional only
        // when there are no entries, a case the guard above already returns as an empty string.
        return (String) data.entrySet()
                .stream()
                .map(new EntryToString(0))
                .reduce(new StringConcatOperator(0))
                .map(new StringCopyFunction(0))
                .orElse("");
    }

    @Nullable
    public static Float parseFloatOrNull(@Nullable final String s) {
        try {
            // Null or empty input returns null without logging; only a malformed number is logged.
            if (TextUtils.isEmpty(s)) {
                return null;
            }
            return Float.parseFloat(s);
        } catch (NumberFormatException e) {
            Logger2.logException(e, "", s);
            return null;
        }
    }

    @Nullable
    public static Integer parseIntOrNull(@Nullable final String s) {
        try {
            if (TextUtils.isEmpty(s)) {
                return null;
            }
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            Logger2.logError("", s);
            return null;
        }
    }

    @Nullable
    public static Long parseLongOrNull(@Nullable final String s) {
        try {
            if (TextUtils.isEmpty(s)) {
                return null;
            }
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            Logger2.logError("", s);
            return null;
        }
    }

    public static Map<String, String> parseStringMap(@Nullable final String data) {
        if (TextUtils.isEmpty(data)) {
            // The shared empty map is immutable, unlike the HashMap returned otherwise, so callers
            // must not put into the result.
            return Collections.EMPTY_MAP;
        }
        Map<String, String> mapData = new HashMap<>();
        Arrays.stream(data.split("")).forEach(v -> {
            final String[] vArray = v.split("");
            // Pieces that do not split into exactly two parts are dropped, and a repeated key
            // keeps the last value.
            if (vArray.length == 2) {
                mapData.put(vArray[0], vArray[1]);
            }
        });
        return mapData;
    }

    public static Map<String, Float> parseFloatMap(@Nullable String data) {
        if (TextUtils.isEmpty(data)) {
            return Collections.EMPTY_MAP;
        }
        Map<String, Float> mapData = new HashMap<>();
        Arrays.stream(data.split("")).forEach(v -> {
            final String[] vArray = v.split("");
            if (vArray.length == 2) {
                try {
                    float value = Float.parseFloat(vArray[1]);
                    mapData.put(vArray[0], value);
                } catch (NumberFormatException numberFormatException) {
                    numberFormatException.printStackTrace();
                }
            }
        });
        return mapData;
    }

    public static Map<String, Long> parseLongMap(@Nullable String data) {
        if (TextUtils.isEmpty(data)) {
            return Collections.EMPTY_MAP;
        }
        Map<String, Long> mapData = new HashMap<>();
        Arrays.stream(data.split("")).forEach(v -> {
            final String[] vArray = v.split("");
            if (vArray.length == 2) {
                try {
                    long value = Long.parseLong(vArray[1]);
                    mapData.put(vArray[0], value);
                } catch (NumberFormatException numberFormatException) {
                    numberFormatException.printStackTrace();
                }
            }
        });
        return mapData;
    }
}
