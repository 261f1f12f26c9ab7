/*
 * Integer constants for the group numbers 0 through 4.
 */
package com.dorratec.protocol.keys;

public interface KeyGroup {
    int ZERO = 0x00;
    int ONE = 0x01;
    int TOW = 0x02;
    int THREE = 0x03;
    int FOUR = 0x04;
}
