package com.dorratec.protocol.message.bl.other;

/**
 * Bluetooth or WIFI module link, per the constant comments. No wire codes are defined here.
 */
public enum UpgradeLink {
    BLE,//蓝牙
    WIFI;//WIFI模块
}
