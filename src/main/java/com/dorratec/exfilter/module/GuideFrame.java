/*
 * Guide frame aspect options with stored int codes. get maps a code back and falls back to
 * GUIDE_NONE; next steps through the frames in declaration order and wraps around.
 */
package com.dorratec.exfilter.module;

import androidx.annotation.NonNull;

/**
 * 导引框
 */
public enum GuideFrame {
    GUIDE_NONE(0),                      // 无导引框
    GUIDE_16_9(1),                      // 16:9
    GUIDE_4_3(2),                       // 4:3
    GUIDE_1_82(3),                      // 1.82
    GUIDE_9_16(4);                      // 9:16
    private int code;
    GuideFrame(int code) {
        this.code = code;
    }
    public static GuideFrame[] getAll() {
        return new GuideFrame[]{GUIDE_NONE, GUIDE_16_9, GUIDE_4_3, GUIDE_1_82, GUIDE_9_16};
    }
    public static GuideFrame get(int code) {
        // Checks run in a different order from the declarations, but codes are distinct so the
        // result is the same.
        if (GUIDE_NONE.getCode() == code) return GUIDE_NONE;
        else if (GUIDE_4_3.getCode() == code) return GUIDE_4_3;
        else if (GUIDE_16_9.getCode() == code) return GUIDE_16_9;
        else if (GUIDE_9_16.getCode() == code) return GUIDE_9_16;
        else if (GUIDE_1_82.getCode() == code) return GUIDE_1_82;
        else return GUIDE_NONE;
    }
    public int getCode() {
        return code;
    }
    /**
     * 获取下一个导引框
     */
    @NonNull
    public static GuideFrame next(GuideFrame guideFrame) {
        // Order runs GUIDE_NONE, GUIDE_16_9, GUIDE_4_3, GUIDE_1_82, GUIDE_9_16; the loop never
        // matches the last one, so GUIDE_9_16 and a null input both return GUIDE_NONE.
        GuideFrame[] guideFrames = GuideFrame.values();
        for(int i=0; i < guideFrames.length - 1; i++) {
            if (guideFrame == guideFrames[i]) return guideFrames[i+1];
        }
        return guideFrames[0];
    }
}
