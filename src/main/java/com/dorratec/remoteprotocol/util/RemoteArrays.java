package com.dorratec.remoteprotocol.util;

import androidx.annotation.NonNull;

import java.util.Arrays;

/**
 * byte[] 工具类
 */
@SuppressWarnings("unused")
public class RemoteArrays {
    /**
     * 将byte[] 转换成16进制字符串
     */
    @NonNull
    public static String toHexString(byte[] buffer) {
        if (buffer == null) {
            return "null";
        }
        // Index of the last element; -1 means the array is empty.
        int timeIndex = buffer.length - 1;
        if (timeIndex == -1) {
            return "[]";
        }
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        // The loop has no condition and exits only through the return at the last index, which is
        // why the empty case is handled first; e.g. {0x0a,(byte)0xff} gives "[0a,ff]".
        for (int i = 0; ; i++) {
            sb.append(String.format("%02x", buffer[i] & 0xff));
            if (i == timeIndex) {
                return sb.append(']').toString();
            }
            sb.append(',');
        }
    }

    /**
     * 将多个byte[] 合并成一个byte[]
     */
    @NonNull
    public static byte[] concat(@NonNull byte[] first, byte[]... rest) {
        // Every array in rest must be non-null, otherwise .length throws NullPointerException.
        int totalLength = first.length;
        for (byte[] array : rest) {
            totalLength += array.length;
        }
        // copyOf pads with zeros up to totalLength, so first is already in place and copying
        // starts after it.
        byte[] result = Arrays.copyOf(first, totalLength);
        int offset = first.length;
        for (byte[] array : rest) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        return result;
    }

    /**
     * 获取byte[]的子数组。
     *
     * @param array 原数组
     * @param start 开始位置，包含此位置的元素。
     * @return 子数组。
     */
    @NonNull
    public static byte[] sub(byte[] array, int start) {
        return Arrays.copyOfRange(array, start, array.length);
    }

    /**
     * 获取byte[]的子数组。
     *
     * @param array  原数组
     * @param start  开始位置，包含此位置的元素。
     * @param length 子数组的长度
     * @return 子数组。
     */
    @NonNull
    public static byte[] sub(byte[] array, int start, int length) {
        // If start + length exceeds array.length, copyOfRange pads the tail with zeros; if start
        // is beyond the end, it throws.
        return Arrays.copyOfRange(array, start, start + length);
    }

    /**
     * 获取int[]的子数组。
     *
     * @param array  原数组
     * @param start  开始位置，包含此位置的元素。
     * @param length 子数组的长度
     * @return 子数组。
     */
    @NonNull
    public static int[] sub(int[] array, int start, int length) {
        return Arrays.copyOfRange(array, start, start + length);
    }

    /**
     * 获取Array的子数组。
     *
     * @param array  原数组
     * @param start  开始位置，包含此位置的元素。
     * @param length 子数组的长度
     * @return 子数组。
     */
    public static <T> T[] sub(T[] array, int start, int length) {
        return Arrays.copyOfRange(array, start, start + length);
    }


    /**
     * A zero-length array has no elements to change, so a single shared instance can be returned
     * to every caller.
     */
    private static final int[] EMPTY_INT_ARRAY = new int[0];

    /**
     * 返回空数组
     */
    @NonNull
    public static int[] emptyIntArray() {
        return EMPTY_INT_ARRAY;
    }
}
