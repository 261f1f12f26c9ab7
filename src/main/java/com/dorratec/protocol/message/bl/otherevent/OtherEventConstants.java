/*
 * Event codes written as the first byte of each other-event body and compared against that byte in
 * each parseFrom.
 */
package com.dorratec.protocol.message.bl.otherevent;

public interface OtherEventConstants {
    byte BL_OTHER_EVENT_CHECKMD5 = 0x01;

    byte BL_OTHER_EVENT_FILE_ASYN = 0x02;

    byte BL_OTHER_EVENT_UPDATA_STATE = 0x03; // 升级状态发送

    byte BL_OTHER_EVENT_DEVICE_INFO = 0x04;

    byte BL_OTHER_EVENT_SYSTEM_TIME = 0x05;

    byte BL_OTHER_EVENT_JSON_FILE = 0x06;

    byte BL_OTHER_EVENT_SYNC_DATA = 0x07;  //同步命令数据

    byte BL_OTHER_EVENT_PATH_DATA = 0x08;

    byte BL_OTHER_EVENT_DEVICE_TYPE = 0x09;

    byte BL_OTHER_EVENT_MOVELINE_STATUS = 0x0A;

    byte BL_OTHER_EVENT_OTA_WAIT = 0x0B;

    byte BL_OTHER_EVENT_HEARTBEAT = 0x10;

    byte BL_OTHER_EVENT_KEYFUNC_DEFINE_SET = 0x11;

    byte BL_OTHER_EVENT_KEYFUNC_DEFINE_GET = 0x12;

    byte BL_OTHER_EVENT_LOG_READ = 0x15;

    byte BL_OTHER_EVENT_CHECK_ACTIVE_INFO = 0x13;

    byte BL_OTHER_EVENT_SET_ACTIVE_INFO = 0x14;

    byte BL_OTHER_EVENT_TRACKING_MODE = 0x16;

    byte BL_OTHER_EVENT_TRACKING_ANCHOR = 0x16;

    /**
     * Tracking mode, tracking anchor and data test all share 0x16, so the leading byte alone does
     * not tell these bodies apart.
     */
    byte BL_OTHER_EVENT_DATA_TEST = 0x16;

}
