package wifi.command;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;

/**
 * 图传设备多以4个Bits为一组解析命令值
 */
public class WifiCommandUtils {

    /**
     * 将设备标识添加到命令值中
     *
     * @param data   命令值
     * @param port   设备类型
     * @param offset 两种取值结果相同
     * @return 添加设备标识的命令值
     */
    public static byte combineWithDeviceCode(int data, WifiDevice port, boolean offset) {
        byte device = WifiDevice.toDeviceCode(port);
        // 按位或合并，data 中已置位的位不会被清除
        data |= offset ? device : device;
        // 仅保留低8位
        return (byte) data;
    }

    /**
     * 拆分命令值，将高四位和低四位分开成一个字节数组
     *
     * @param data   包含高四位和和地四位信息
     * @param offset 为 true 时高四位在前，否则低四位在前
     * @return 拆分成两个字节的数组
     */
    public static byte[] splitNibbles(byte data, boolean offset) {
        // 高四位不右移，例如 0xA5 拆为 0xA0 和 0x05
        byte high = (byte) (data & 0xF0);//高四位 1111 0000
        byte low = (byte) (data & 0x0F);//低四位 0000 1111
        byte[] res = new byte[2];
        if (offset) {
            res[0] = high;
            res[1] = low;
        } else {
            res[0] = low;
            res[1] = high;
        }
        return res;
    }

}
