/*
 * Integer constants 0, 1 and 2 for kinds of key input.
 */
package com.dorratec.protocol.keys;

public interface KeyType {
    int SINGLE = 0; // 单个按键
    int ENCODE = 1;
    int PRESSURE = 2; // 压力感应
}
