/*
 * Static helpers that join, slice and print arrays using java.util.Arrays copying. The concat and
 * copy methods return new arrays, while emptyIntArray hands out one shared zero-length instance.
 */
package app.codec;

import java.util.Arrays;

public class ArrayUtils {

    public static final int[] EMPTY_INT_ARRAY = new int[0];

    /**
     * Sums every length first. copyOf then sizes the result, keeps a, and zero-pads the tail that
     * each loop pass fills at pos. With no b the result is just a copy of a.
     */
    public static byte[] concat(byte[] a, byte[]... b) {
        int length = a.length;
        for (byte[] bytes : b) {
            length += bytes.length;
        }
        byte[] byteArray = Arrays.copyOf(a, length);
        int pos = a.length;
        for (byte[] bytes : b) {
            System.arraycopy(bytes, 0, byteArray, pos, bytes.length);
            pos += bytes.length;
        }
        return byteArray;
    }

    public static int[] emptyIntArray() {
        return EMPTY_INT_ARRAY;
    }

    public static byte[] copyFromIndex(final byte[] bytes, final int from) {
        return Arrays.copyOfRange(bytes, from, bytes.length);
    }

    /**
     * Copies len elements starting at from. Past the end, Arrays.copyOfRange pads with zeros, and
     * a negative len throws IllegalArgumentException.
     */
    public static byte[] copyByteRange(final byte[] bytes, final int from, int len) {
        return Arrays.copyOfRange(bytes, from, from + len);
    }

    public static int[] copyIntRange(int[] int_array,int from, int len) {
        return Arrays.copyOfRange(int_array, from, from + len);
    }

    public static <T> T[] copyObjectRange(T[] objs,int from, int len) {
        return Arrays.copyOfRange(objs, from, from + len);
    }

    public static String bytesToString(byte[] array) {
        if (array == null) return "null";
        int iMax = array.length - 1;
        if (iMax == -1) return "[]";
        StringBuilder b = new StringBuilder();
        b.append('[');
        for (int i = 0; ; i++) {
            b.append(String.format("", array[i]&0xFF));
            if (i == iMax) return b.append(']').toString();
            b.append(",");
        }
    }
}
