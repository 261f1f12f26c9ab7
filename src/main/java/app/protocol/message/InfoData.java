/*
 * Holds an immutable snapshot of the eight device info values that InfoMessage.getInfo copies out
 * of its parsed fields. Every field is final, each getter returns its field unchanged, and
 * toString prints all eight.
 */
package app.protocol.message;

public class InfoData {
    public final int deviceId;
    public final short pageSize;
    public final short pageNums;
    public final short blVersion;
    public final short mechanic;
    public final short hwVersion;
    public final short fwVersion;
    public final int sn;

    /**
     * Six short parameters are passed by position, so this order must match the call in
     * InfoMessage.getInfo. Swapping two of them still compiles but silently mixes up the values.
     * deviceId and sn come from four-byte fields and the rest from two-byte fields.
     */
    public InfoData(int deviceId, short pageSize, short pageNums, short blVersion,
                    short mechanic, short hwVersion, short fwVersion, int sn) {
        this.deviceId = deviceId;
        this.pageSize = pageSize;
        this.pageNums = pageNums;
        this.blVersion = blVersion;
        this.mechanic = mechanic;
        this.hwVersion = hwVersion;
        this.fwVersion = fwVersion;
        this.sn = sn;
    }

    public short getBlVersion() {
        return blVersion;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public short getFwVersion() {
        return fwVersion;
    }

    public short getHwVersion() {
        return hwVersion;
    }

    public short getMechanic() {
        return mechanic;
    }

    public short getPageNums() {
        return pageNums;
    }

    public short getPageSize() {
        return pageSize;
    }

    public int getSn() {
        return sn;
    }

    @Override
    public String toString() {
        return "InfoData{" +
                "deviceId=" + deviceId +
                ", pageSize=" + pageSize +
                ", pageNums=" + pageNums +
                ", blVersion=" + blVersion +
                ", mechanic=" + mechanic +
                ", hwVersion=" + hwVersion +
                ", fwVersion=" + fwVersion +
                ", sn=" + sn +
                '}';
    }
}
