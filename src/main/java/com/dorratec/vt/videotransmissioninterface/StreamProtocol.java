/*
 * Lists the two stream formats a PrepareParams can carry.
 */
package com.dorratec.vt.videotransmissioninterface;

public enum StreamProtocol {
    TS, MJPEG
}
