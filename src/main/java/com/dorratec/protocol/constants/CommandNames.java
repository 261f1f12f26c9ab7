/*
 * Turns a protocol command code into a readable Chinese name for display. getCommandName asks
 * ProtocolUtil.getCmdByCode for the command type and masks the code down to its low byte. It then
 * passes that byte to one of five static tables: read data, control, query read, write data or
 * write command. Each table is a switch on the index, so the same byte can carry a different name
 * in each table. An unknown type or index gives a "not supported" text with the value in hex, and
 * the class holds no state.
 */
package com.dorratec.protocol.constants;

import com.dorratec.protocol.utils.ProtocolUtil;

public class CommandNames {
    /**
     * Read-data names. The indexes are sparse, so gaps such as 0x0A to 0x0F or 0x2E to 0x5A fall
     * through to the unsupported message. The write-data table below uses the same indexes except
     * 0x02.
     */
    public static String getReadDataName(int index) {
        switch (index) {
            case 0x02: return "读取产品序列号";
            case 0x04: return "读取软件版本";
            case 0x05: return "读取系统状态";
            case 0x06: return "读取电池电压";
            case 0x07: return "读取开关机状态";
            case 0x09: return "读取调试模式";
            case 0x10: return "读取IMU控制寄存器";
            case 0x11: return "读取IMU状态寄存器";
            case 0x12: return "读取IMU陀螺标准差";
            case 0x1C: return "读取IMU AX";
            case 0x1D: return "读取IMU AY";
            case 0x1E: return "读取IMU AZ";
            case 0x1F: return "读取IMU GX";
            case 0x20: return "读取IMU GY";
            case 0x21: return "读取IMU GZ";
            case 0x22: return "读取俯仰角度";
            case 0x23: return "读取横滚角度";
            case 0x24: return "读取航向角度";
            case 0x25: return "读取俯仰微调";
            case 0x26: return "读取横滚微调";
            case 0x27: return "读取工作模式";
            case 0x2B: return "读取x轴编码器角度";
            case 0x2C: return "读取y轴编码器角度";
            case 0x2D: return "读取z轴编码器角度";

            case 0x5B: return "读取俯仰跟随死区";
            case 0x5C: return "读取横滚跟随死区";
            case 0x5D: return "读取航向跟随死区";
            case 0x5E: return "读取俯仰最大跟随速率";
            case 0x5F: return "读取横滚最大跟随速率";
            case 0x60: return "读取航向最大跟随速率";
            case 0x61: return "读取俯仰平滑度";
            case 0x62: return "读取横滚平滑度";
            case 0x63: return "读取航向平滑度";
            case 0x64: return "读取俯仰最大控制速率";
            case 0x65: return "读取横滚最大控制速率";
            case 0x66: return "读取航向最大控制速率";
            case 0x67: return "读取摇杆方向配置";
            case 0x68: return "读取相机厂商";
            case 0x69: return "读取电机力度";

            // A serial number wider than one register is spread over four consecutive indexes,
            // lowest bits first. The last index carries only bits 48 to 59.
            case 0x7C: return "读取生产序列号(bit15-0)";
            case 0x7D: return "读取生产序列号(bit31-16)";
            case 0x7E: return "读取生产序列号(bit47-32)";
            case 0x7F: return "读取生产序列号(bit59-48)";

            // The DATA_READ tag shows which table rejected the index. For example, 0x30 gives a
            // message ending in 0x30.
            default: return getUnsupportedIndexMessage("DATA_READ", index);
        }
    }

    /**
     * 获取控制命令名称
     * @param index 命令索引
     * @return 控制命令名称
     */
    public static String getControlCommandName(int index) {
        // Control indexes run without gaps from 0x01 to 0x0B. Index 0x00 and anything from 0x0C up
        // fall to the default.
        switch (index) {
            case 0x01: return "俯仰速度控制";
            case 0x02: return "横滚速度控制";
            case 0x03: return "航向速度控制";
            case 0x04: return "跟焦位置控制";
            case 0x05: return "变焦位置控制";
            case 0x06: return "设置体感俯仰参数";
            case 0x07: return "设置体感横滚参数";
            case 0x08: return "设置体感航向参数";
            case 0x09: return "设置追踪俯仰参数";
            case 0x0A: return "设置追踪航向参数";
            case 0x0B: return "设置相机变焦参数";

            default: return getUnsupportedIndexMessage("CMD_CONTR", index);
        }
    }

    /**
     * 写命令名称，例如（开机、关机、系统复位、保存、按键事件等命令）
     * @param index 命令序号
     * @return 命令名称
     */
    public static String getWriteCommandName(int index) {
        // The cases are not in numeric order. Java rejects duplicate case labels at compile time,
        // so adding an index that is already listed here fails to build instead of hiding the
        // first name.
        switch (index) {
            case 0x03: return "开机"; //powerOn
            case 0x04: return "关机"; //powerOff
            case 0x05: return "保存"; //save
            case 0x20: return "按键事件"; //buttonEvent
            case 0x21: return "功能事件"; //functionEvent
            case 0x07: return "系统复位";
            case 0x80: return "V模式旋转启动/停止";
            // Focus and zoom positions are split across two indexes, low 16 bits and high 16 bits,
            // so a full position has one name for each half.
            case 0x50: return "写入跟焦器位置低16位";
            case 0x51: return "写入跟焦器位置高16位";
            case 0x52: return "写入跟焦器app虚拟滚轮位置";
            case 0x60: return "写入变焦器位置低16位";
            case 0x61: return "写入变焦器位置高16位";
            case 0x62: return "写入变焦器app虚拟滚轮位置";
            case 0x45: return "写入模块版本号";
            case 0x10: return "获取BOOT地址";
            case 0x11: return "获取机械版本";
            case 0x12: return "获取BOOT版本";
            case 0x13: return "获取硬件版本";
            case 0x14: return "获取UUID低16位";
            case 0x15: return "获取UUID高16位";
            case 0x16: return "获取固件版本";
            case 0x30: return "位置定点使能";
            case 0x31: return "位置定点控制寄存器";
            case 0x32: return "位置定点状态寄存器";
            case 0x33: return "位置定点俯仰";
            case 0x34: return "位置定点横滚";
            case 0x35: return "位置定点航向";
            case 0x36: return "位置定点移动时间（低16bit）";
            case 0x37: return "位置定点移动时间（高16bit）";
            case 0x38: return "进入手机控制模式";
            case 0x70: return "体感俯仰参数设置";
            case 0x71: return "体感横滚参数设置";
            case 0x72: return "体感航向参数设置";
            case 0x47: return "设置展示模式";

            case 0xA0: return "一键校准";
            case 0xA1: return "横竖拍切换";
            case 0xA2: return "摇杆速度";
            case 0xA3: return "情景模式";
            case 0xA4: return "跟踪灵敏度设置";

            case 0xD0: return "补光灯模式设置";
            case 0xD1: return "补光灯亮度/色温值设置";
            case 0xD2: return "补光灯亮度/色温值调节";

            case 0x90: return "x轴（俯仰轴）力矩设置";
            case 0x91: return "y轴（横滚轴）力矩设置";
            case 0x92: return "z轴（航向轴）力矩设置";

            default: return getUnsupportedIndexMessage("CMD_WRITE", index);
        }
    }

    /**
     * 获取写数据命令名称
     * @param index 命令索引
     * @return 命令名称
     */
    public static String getWriteDataName(int index) {
        // Same index set as getReadDataName minus 0x02, but written as a switch without a default.
        // Unmatched indexes leave the switch and reach the return below.
        switch (index) {
            case 0x04: return "设置软件版本";
            case 0x05: return "设置系统状态";
            case 0x06: return "设置电池电压";
            case 0x07: return "设置开关机状态";
            case 0x09: return "设置调试模式";
            case 0x10: return "设置IMU控制寄存器";
            case 0x11: return "设置IMU状态寄存器";
            case 0x12: return "设置IMU陀螺标准差";
            case 0x1C: return "设置IMU AX";
            case 0x1D: return "设置IMU AY";
            case 0x1E: return "设置IMU AZ";
            case 0x1F: return "设置IMU GX";
            case 0x20: return "设置IMU GY";
            case 0x21: return "设置IMU GZ";
            case 0x22: return "设置俯仰角度";
            case 0x23: return "设置横滚角度";
            case 0x24: return "设置航向角度";
            case 0x25: return "设置俯仰微调";
            case 0x26: return "设置横滚微调";
            case 0x27: return "设置工作模式";
            case 0x2B: return "设置x轴编码器角度";
            case 0x2C: return "设置y轴编码器角度";
            case 0x2D: return "设置z轴编码器角度";

            case 0x5B: return "设置俯仰跟随死区";
            case 0x5C: return "设置横滚跟随死区";
            case 0x5D: return "设置航向跟随死区";
            case 0x5E: return "设置俯仰最大跟随速率";
            case 0x5F: return "设置横滚最大跟随速率";
            case 0x60: return "设置航向最大跟随速率";
            case 0x61: return "设置俯仰平滑度";
            case 0x62: return "设置横滚平滑度";
            case 0x63: return "设置航向平滑度";
            case 0x64: return "设置俯仰最大控制速率";
            case 0x65: return "设置横滚最大控制速率";
            case 0x66: return "设置航向最大控制速率";
            case 0x67: return "设置摇杆方向配置";
            case 0x68: return "设置相机厂商";
            case 0x69: return "设置电机力度";


            case 0x7C: return "设置生产序列号(bit15-0)";
            case 0x7D: return "设置生产序列号(bit31-16)";
            case 0x7E: return "设置生产序列号(bit47-32)";
            case 0x7F: return "设置生产序列号(bit59-48)";
        }

        return getUnsupportedIndexMessage("WRITE_DATA", index);
    }

    /**
     * 获取读命令名称
     * @param index 命令索引
     * @return 命令名称
     */
    public static String getReadCommandName(int index) {
        // Many indexes here also appear in the write-command table with a related meaning, while
        // 0x80 names something different in each. Only the command type in getCommandName decides
        // which table applies.
        switch (index) {
            case 0x50: return "查询读取跟焦器位置低16位";
            case 0x51: return "查询读取跟焦器位置高16位";
            case 0x52: return "查询读取跟焦器app虚拟滚轮位置";
            case 0x60: return "查询读取变焦器位置低16位";
            case 0x61: return "查询读取变焦器位置高16位";
            case 0x62: return "查询读取变焦器app虚拟滚轮位置";
            case 0x70: return "查询体感俯仰参数设置";
            case 0x71: return "查询体感横滚参数设置";
            case 0x72: return "查询体感航向参数设置";
            case 0x80: return "查询对外模块数";
            case 0x81: return "查询模块链路及代号";
            case 0x82: return "查询模块版本";

            case 0x90: return "查询读取x轴（俯仰轴）力矩";
            case 0x91: return "查询读取y轴（横滚轴）力矩";
            case 0x92: return "查询读取z轴（航向轴）力矩";
            case 0xA2: return "查询摇杆速度";
            case 0xA3: return "查询情景模式";
            case 0xD0: return "查询读取补光灯模式";
            case 0xD1: return "查询读取补光灯亮度";
            case 0xD2: return "查询读取补光灯色温";
            case 0x47: return "查询读取展示模式设置";
            default: return getUnsupportedIndexMessage("CMD_READ", index);
        }
    }

    /**
     * Integer.toHexString gives lowercase digits with no padding. So 0x0A prints as 0xa, and a
     * negative type such as -1 prints as 0xffffffff.
     */
    public static String getUnsupportedCommandName(int commandType) {
        return "暂未支持命令: 0x" + Integer.toHexString(commandType);
    }

    /**
     * Builds the Chinese prefix, then the type tag, then the index in the same unpadded hex. For
     * example, ("CMD_READ", 0x5) ends with CMD_READ, the index label and 0x5.
     */
    public static String getUnsupportedIndexMessage(String type, int index) {
        return  new StringBuilder("暂未支持").append(type).append("索引: 0x")
                .append(Integer.toHexString(index)).toString();
    }

    /**
     * Only the low byte of commandCode picks the name. The type returned by ProtocolUtil.getCmdByCode
     * decides which table it is looked up in.
     */
    public static String getCommandName(int commandCode) {
        // Only the types 0x00, 0x10, 0x40, 0x80 and 0xC0 have tables. Any other value returned by
        // getCmdByCode goes to the default.
        int commandType = ProtocolUtil.getCmdByCode(commandCode);
        // Keeps only bits 0 to 7. For example, a code of 0x1234 looks up index 0x34 whatever its
        // type.
        int readIndex = commandCode & 0xFF;

        switch (commandType) {
            case 0x00: return getReadDataName(readIndex); //读数据命令
            case 0x10: return getControlCommandName(readIndex); //控制命令
            case 0x40: return getReadCommandName(readIndex); //查询读取命令
            case 0x80: return getWriteDataName(readIndex); //写数据命令
            case 0xC0: return getWriteCommandName(readIndex); // 写命令
            // The message shows the type, not the full code, so two codes with the same unknown
            // type give identical text.
            default: return getUnsupportedCommandName(commandType);
        }
    }
}
