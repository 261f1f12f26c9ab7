package com.dorratec.protocol.keys;

/**
 * Event codes fill bits 4-7 of an encoded key value.
 */
public interface KeyEvent {
    int NONE = 0x00;    // 不响应任何事件
    int PRESSED = 0x01; // 按下事件
    int RELEASE = 0x02; // 松开事件
    int CLICKED = 0x03; // 单击事件  按下并快速松开
    int PRESSED_1S = 0x04;  //按下1s事件
    int PRESSED_3S = 0x05;  // 按下3s事件
    int DOUBLE_PRESSED = 0x06;  // 双击
    int TRIPLE_PRESSED = 0x07;  // 三击
}
