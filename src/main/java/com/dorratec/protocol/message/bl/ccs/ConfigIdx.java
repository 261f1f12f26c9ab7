/*
 * Holds the 16-bit index constants that the configuration bodies send as configIdx. They fall into
 * groups: camera settings counting up from 0x0000, device, transfer and camera-state entries from
 * 0x0075 to 0x0082, custom values from 0x0100, working-state values from 0x0200, USB_VID at
 * 0x00FE, and two whole-set indices. Values must stay unique, since one index selects exactly one
 * parameter.
 */
package com.dorratec.protocol.message.bl.ccs;

public class ConfigIdx {
    public static final short F_NUMBER = 0x0000,
    SHUTTER_SPEED = 0x0001, ISO = 0x0002, EV = 0x0003, WB = 0x0004, FOCUS_MODE = 0x0005,
    FOCUS_MODE_IS_SUPPORTED = 0x0006, FLASH_MODE = 0x0007, IMAGE_QUALITY = 0x0008,
    CAPTURE_MODE = 0x0009, ZOOM_MODE_IS_SUPPORTED = 0x000A, SHOW_BATTERY = 0x000B,
    VIDEO_AND_PICTURE_ASPECT_RATIO = 0x000C, PICTURE_SIZE = 0x000D, PHOTOGRAP = 0x000E,
    VIDEOTAPE = 0x000F, AF_AREA_MODE = 0x0010, AF_AREA = 0x0011,
    /** 自定义的值 */
    TIME_LAPSE = 0x0100, PANORAMIC = 0x0101, RECORD = 0x0102,
    /** 摇杆配置参数列表 */
    WIRE_CONTROLER_TYPE = 0x0075,
    /** stb设备参数配置文件路径 */
    STB_CONGURATION_PATH = 0x0076,
    /** 无线传输参数 */
    VIDEO_TRANSMISSION_PARAMS = 0x0077,
    /** 无线图传传输码率 */
    VIDEO_TRANSMISSION_QUALITY = 0x0078,
    /** 无线传输状态配置 */
    VIDEO_TRANSMISSION_STATE = 0x0079,
    /** 相机控制状态 */
    CAMERA_CONTROL_STATE = 0x007A,
    /** 相机参数配置文件路径 */
    CAMERA_CONFIGURATION_PATH = 0x007B,
    /** 单次拍照或连拍模式 */
    SHOTS_STATE = 0x007C,
    /** 主相机模式 */
    CAMERA_MODE = 0x007E, CAMERA_MODEL = 0x007D, DEVICE_CONTROL = 0x007F,
    SET_DEVICE_CONTROL = 0x0080,

    CAMERA_SD_CARD_STATE = 0x0081, CAMERA_SD_CARD_IS_SUPPORTED = 0x0082,

    /** 工作模式 */
    WORKING_SATE = 0x0200,
    /** 当前机体代码 */
    MODE_CODE = 0x0201,
    /** 模块配置参数 */
    MODULES = 0x0202,
    /** 制造参数 */
    MAKE_INFO = 0x0203,
    /** USB设备VID参数 */
    USB_VID = 0x00FE;

    /**
     * These two indices address whole sets rather than a single parameter: all configuration, or
     * all Wi-Fi configuration.
     */
    public static final short ALL_CONFIGURATION = (short) 0x00FF, // 所有配置参数
    ALL_WIFI_CONFIGURATION = (short) 0x02FF;// 所有WIFI配置参数
}
