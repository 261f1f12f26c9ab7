/*
 * Packs and unpacks register instruction codes.
 */
package com.dorratec.protocol.utils;

/**
 * 寄存器指令码：高字节为 命令类型(高4位) | 地址(低4位)，低字节为索引
 */
public class ProtocolUtil {

    /**
     * @param cmd     命令类型 0x00、0x10、0x40、0x80、0xC0
     * @param address 地址 0~15
     * @param index   索引
     */
    public static int makeCode(int cmd, int address, int index) {
        // Example: makeCode(0x40, 3, 5) gives 0x4305, from which getCmdByCode returns 0x40,
        // getAddressByCode 3 and getIndexByCode 5; out-of-range parts are masked, so address 17
        // becomes 1.
        return ((cmd & 0xF0 | address & 0x0F) << 8) | (index & 0xFF);
    }

    public static int getCmdByCode(int code) {
        return (code >> 8) & 0xF0;
    }

    public static int getAddressByCode(int code) {
        return (code >> 8) & 0x0F;
    }

    public static int getIndexByCode(int code) {
        return code & 0xFF;
    }
}
