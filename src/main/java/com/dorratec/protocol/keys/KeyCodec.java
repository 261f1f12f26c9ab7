/*
 * Packs a key number, an event and a group into one int, and decode turns such an int back into an
 * Event; the make methods fix the event to CLICKED, PRESSED or RELEASE.
 */
package com.dorratec.protocol.keys;

// 按键编码
public class KeyCodec {
    public static Event decode(int code) {
        return new Event(code);
    }
    public static int makeClickedEvent(int key, int group) {
        return encode(key, KeyEvent.CLICKED, group);
    }
    public static int makePressedEvent(int key, int group) {
        return encode(key, KeyEvent.PRESSED, group);
    }
    public static int makeReleaseEvent(int key, int group) {
        return encode(key, KeyEvent.RELEASE, group);
    }
    // 按键事件的编码
    public static int encode(int key, int event, int group) {
        // Key goes in bits 8 to 11 and only its low four bits are kept; for example key 2, CLICKED
        // (3) and group 1 give 0x200 | 0x30 | 1 = 0x231.
        return (key << 8 & 0xf00) | (event << 4) | group;
    }
}
