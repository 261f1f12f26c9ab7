package app.keys;

import com.dorratec.protocol.keys.Event;

/**
 * <b>描述</b>： 使用工厂模式创建event
 */
public class KeyEventFactory {

    public static Event create(int value) {
        return new Event(value);
    }

    /**
     * @param group  按键组
     * @param action 按键动作
     * @param value  按键值
     * @return 完整值
     */
    public static int encodeKey(int group, int action, int value) {
        // Only group is masked. action and value must each fit in 4 bits, or they overlap the
        // neighbouring nibbles. encodeKey(1, 2, 3) gives 0x123.
        int g = group << 8 & 0x00000f00;
        int a = action << 4;
        return g | a | value;
    }

    /**
     * The 3 lands in bits 4-7, which Event reads as keyEvent, not keyType.
     */
    public static int encodeKeyType3(int group, int value) {
        return encodeKey(group, 3, value);
    }


    public static int encodeKeyType1(int keyGroup, int value) {
        return encodeKey(keyGroup, 1, value);
    }

    public static int encodeKeyType2(int group, int value) {
        return encodeKey(group, 2, value);
    }

}
