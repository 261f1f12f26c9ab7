/*
 * Enumerates the two video transmission backend kinds, IJK and VTMANAGER.
 */
package com.dorratec.videotransmission;

public enum VtType {
    IJK,
    VTMANAGER
}
