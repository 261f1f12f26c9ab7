/*
 * Analysis displays, histograms and scopes, with codes 0 to 4. Unlike the other mode enums here,
 * getValue returns null for an unknown code instead of a default, so callers must check.
 */
package com.dorratec.exfilter.module;

import androidx.annotation.Nullable;

public enum ImageReaderType {
    HISTOGRAM(0),                   // 黑白直方图
    RGB_HISTOGRAM(1),               // RGB直方图
    OSCILLOSCOPE(2),                // 黑白示波器
    RGB_OSCILLOSCOPE(3),            // RGB示波器
    VECTER_OSCILLOSCOPE(4);         // 矢量示波器
    int mCode;

    ImageReaderType(int code) {
        this.mCode = code;
    }

    public int getCode() {
        return mCode;
    }

    public static ImageReaderType[] getAll() {
        return new ImageReaderType[] {
                HISTOGRAM, RGB_HISTOGRAM, OSCILLOSCOPE, RGB_OSCILLOSCOPE, VECTER_OSCILLOSCOPE
        };
    }

    /**
     * Linear scan over values(); for example 4 gives VECTER_OSCILLOSCOPE and 5 gives null.
     */
    public static @Nullable ImageReaderType getValue(int mode) {
        for (ImageReaderType e: values()) {
            if (e.getCode() == mode) {
                return e;
            }
        }
        return null;
    }
}
