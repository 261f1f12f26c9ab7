/*
 * Maps a user scene mode code to its constant; code 0 is RUN.
 */
package com.dorratec.protocol.constants;

/**
 * 型号能力：用户场景模式
 */
public enum SceneMode {
    RUN(0);

    public final int value;

    SceneMode(int value) {
        this.value = value;
    }

    /**
     * @return RUN for an unknown value
     */
    public static SceneMode valueOf(int value) {
        // An int overload beside the generated valueOf(String); unknown codes fall back to RUN.
        for (SceneMode item : values()) {
            if (item.value == value) return item;
        }
        return RUN;
    }
}
