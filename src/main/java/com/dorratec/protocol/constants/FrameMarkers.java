/*
 * Four marker and frame-code constants, which Java makes implicitly public, static and final.
 */
package com.dorratec.protocol.constants;

public interface FrameMarkers {
    int headerMagic = 0xAA55;
    int trailerMagic = 0x55AA;

    int readFrameCode = 0xA151;
    int writeFrameCode = 0xA153;
}
