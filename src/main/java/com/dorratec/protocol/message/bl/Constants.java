/*
 * Byte codes shared by the bl message classes: commands for the header's command field, event
 * sub-codes, CCS commands and CCS status values. Values repeat across groups, so a value is only
 * meaningful together with the field or event it is used in.
 */
package com.dorratec.protocol.message.bl;

public interface Constants {
	byte BL_CMD_SYNC = 0x01;
	byte BL_CMD_WRITE = 0x02;
	byte BL_CMD_CHECK = 0x03;

	byte BL_CMD_BYPASS = 0x04;
	byte BL_CMD_RESET = 0x05;
	byte BL_CMD_APPGO = 0x06;
	byte BL_CMD_BOOT_RESET = 0x07;
	/**
	 * BlHead uses this as its default command.
	 */
	byte BL_CMD_EVENT = 0x08;

	/**
	 * Event command codes; 0x1A is not defined here.
	 */
	byte BL_CMD_EVENT_USRBUS = 0x10;
	byte BL_CMD_EVENT_BLE = 0x11; // 蓝牙命令
	byte BL_CMD_EVENT_ASYN = 0x12; // 异步命令
	byte BL_CMD_EVENT_JOYSTICK_WHEEL = 0x13; // 摇杆与轮子共同事件
	byte BL_CMD_EVENT_ANGLE = 0x14; // 角度事件
	byte BL_CMD_EVENT_RDIS = 0x15;
	byte BL_CMD_EVENT_HDL = 0x16;
	byte BL_CMD_EVENT_WIFI = 0x17;
	byte BL_CMD_EVENT_OTHER = 0x18;
	byte BL_CMD_EVENT_CCS = 0x19;
    byte BL_CMD_EVENT_ACC = 0x1B; // 加速度计

	byte BL_CMD_EVENT_STORY = 0x1C;

	
	// CCS指令
	byte BL_CCS_CMD_SET_CONFIG_VALUE = 1; // 设置配置值
	byte BL_CCS_CMD_GET_CONFIG_VALUE = 2; // 获取配置值
	byte BL_CCS_CMD_GET_CONFIG_ITEMS = 3; // 获取配置项

	
	/**
	 * The CCS status codes are 0, 1 and 2.
	 */
	byte BL_CCS_CMD_STATUS_NO_ERROR = 0; // 状态码
	byte BL_CCS_CMD_STATUS_GEN_ERROR = 1; // 状态码
	byte BL_CCS_CMD_STATUS_WAIT = 2; // 状态码
	int BL_CSS_CMD_ANS = 4;

	byte BL_OTHER_EVENT_UPDATA_STATE = 3; // 更新状态
	byte BL_OTHER_EVENT_DEVICE_INFO = 4; // 获取设备信息
	byte BL_OTHER_EVENT_SYSTEM_TIME = 5;
	byte BL_OTHER_EVENT_JSON_FILE = 6;
	byte BL_OTHER_EVENT_SYNC_DATA = 7;
	byte BL_OTHER_EVENT_PATH_DATA = 8;
	byte BL_OTHER_EVENT_DEVICE_TYPE = 9;
	byte BL_OTHER_EVENT_MOVELINE_STATUS = 10;
	byte BL_OTHER_EVENT_OTA_WAIT = 11;
	/**
	 * Values in this group are not listed in numeric order; 0x01 and 0x02 appear after 11.
	 */
	byte BL_OTHER_EVENT_FILE_ASYN = 0x02;
	byte BL_OTHER_EVENT_CHECKMD5 = 0x01;
	byte BL_OTHER_EVENT_HEARTBEAT = 0x10; // 心跳
	
	byte BL_OTHER_EVENT_KEYFUNC_DEFINE_SET = 0x11; 
	byte BL_OTHER_EVENT_KEYFUNC_DEFINE_GET = 0x12; 

	/**
	 * SetActiveKeyBody writes 0x14 as its first body byte and requires it when parsing.
	 */
	byte BL_OTHER_EVENT_SET_ACTIVE_INFO = 0x14; // 激活
	byte BL_OTHER_EVENT_CHECK_ACTIVE_INFO = 0x13; // 检查

	/**
	 * These reuse 1 and 2, which other groups here also use.
	 */
	byte BL_STORY_EVENT_CTRL_POSITION = 0x01; 
	byte BL_STORY_EVENT_CTRL_SPEED = 0x02; 

	byte BL_OTHER_EVENT_LOG_READ = 0x15; // 读取日志

	/**
	 * The three constants below all equal 0x16, so a switch on the value cannot give them separate
	 * cases.
	 */
	byte BL_OTHER_EVENT_TRACKING_MODE = 0x16;// 追踪模式
	
	byte BL_OTHER_EVENT_TRACKING_ANCHOR = 0x16;
	byte BL_OTHER_EVENT_DATA_TEST = 0x16;
	
	


}
