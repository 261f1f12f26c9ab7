/*
 * Splits a 16-bit key event word into its flag and four fields, or builds one word from the
 * fields. The field comments count bits from the top of the 16 bits. event keeps the whole word so
 * it can be sent back unchanged, as KeyFuncDefineGetBody does in toData.
 */
package com.dorratec.protocol.keys;

/**
 * <b>描述</b>： 按键事件
 * <p>
 * <b>功能</b>： 一个Int,占32个位,但实际只用到了16位,真正的位置为[16-31]
 * <p>
 */
public class Event {
    //0000 0000 0000 0000 0000 0000 0000 0000
    //[0]
    public final int flag;
    //[1-3]
    public final int keyType;
    //[4-7]
    public final int keyGroup;
    //[8-11]
    public final int keyEvent;
    //[12-15]
    public final int keyValue;

    /**
     * The raw word as passed in, including any bits above 15.
     */
    public final int event;

    public Event(int value) {
        // The unsigned shift keeps every bit from 15 upward, so flag is only 0 or 1 when value
        // fits in 16 bits.
        flag = value >>> 15;
        // The 0x07 mask drops bit 15, which belongs to flag. For 0xB123 the fields are flag 1,
        // keyType 3, keyGroup 1, keyEvent 2, keyValue 3.
        keyType = ((0x0000f000 & value) >>> 12) & 0x07;
        keyGroup = (value & 0x00000f00) >>> 8;
        keyEvent = (value & 0x000000f0) >>> 4;
        keyValue = value & 0x0000000f;
        event = value;
    }

    /**
     * Each argument is expected to fit in 4 bits. The fields are masked, but event is built
     * from the arguments as given.
     */
    public Event(int keyType, int keyGroup, int keyEvent, int keyValue) {
        // Always 0 here, whatever bits the arguments carry.
        flag = 0;
        // keyType keeps four bits here but three when parsed: (9, 0, 0, 0) gives keyType 9 and
        // event 0x9000, and parsing 0x9000 back gives flag 1 and keyType 1.
        this.keyType = keyType & 0x0000000f;
        this.keyGroup = keyGroup & 0x0000000f;
        this.keyEvent = keyEvent & 0x0000000f;
        this.keyValue = keyValue & 0x0000000f;
        // Example: (3, 1, 2, 3) gives event 0x3123.
        this.event = keyType << 12 | keyGroup << 8 | keyEvent << 4 | keyValue;
    }

    @Override
    public String toString() {
        // flag and event are left out of the text.
        return "Event{" +
                "keyType=" + keyType +
                ", keyGroup=" + keyGroup +
                ", keyEvent=" + keyEvent +
                ", keyValue=" + keyValue +
                '}';
    }

}
