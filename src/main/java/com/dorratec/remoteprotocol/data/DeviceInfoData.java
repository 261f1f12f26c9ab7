/*
 * Device information as a map from string keys to string values, sent as the DEVICE_INFO message
 * type. Typed getters and setters read and write the map under the DeviceInfo keys. toDataByte
 * writes the map and error code into a protobuf DeviceInfo, and actualParseFrom fills them back
 * from one. clear, clone and toString extend the base class to cover the map.
 */
package com.dorratec.remoteprotocol.data;

import com.google.protobuf.InvalidProtocolBufferException;
import com.dorratec.proto.ZYDeviceInfo;
import com.dorratec.remoteprotocol.constant.ProtoType;
import com.dorratec.remoteprotocol.util.RemoteProtocols;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * 设备信息，以字符串表保存
 */
public class DeviceInfoData extends AbsRemoteData {

    /**
     * Kept only at source level. Its string constants are the map keys sent on the wire, so the
     * other end must use the same spellings.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DeviceInfo {
        String DEVICE_ID = "deviceId";
        String DEVICE_NAME = "deviceName";
        String IP = "ip";
        String LOCAL_REC_PORT = "localRecPort";
        String APP_NAME = "appName";
        String PROTOCOL_VER = "protocolVer";
    }

    /**
     * Holds every value, including numbers such as the port, as a string.
     */
    private final Map<String, String> deviceInfoList = new HashMap<>();

    /**
     * Returns the live map, so changes made by a caller go straight into the next serialization.
     */
    public Map<String, String> getDeviceInfoList() {
        return deviceInfoList;
    }

    public String getDeviceId() {
        return deviceInfoList.get(DeviceInfo.DEVICE_ID);
    }

    public void setDeviceId(String deviceId) {
        deviceInfoList.put(DeviceInfo.DEVICE_ID, deviceId);
    }

    public String getDeviceName() {
        return deviceInfoList.get(DeviceInfo.DEVICE_NAME);
    }

    public void setDeviceName(String deviceName) {
        deviceInfoList.put(DeviceInfo.DEVICE_NAME, deviceName);
    }

    public String getIp() {
        return deviceInfoList.get(DeviceInfo.IP);
    }

    public void setLocalIp(String ip) {
        deviceInfoList.put(DeviceInfo.IP, ip);
    }

    /**
     * @return -1 when absent
     */
    public int getLocalRecPort() {
        // setLocalRecPort stores a decimal string, so 8080 is kept as "8080" and read back here
        // through RemoteProtocols.parseInt.
        Integer port = RemoteProtocols.parseInt(deviceInfoList.get(DeviceInfo.LOCAL_REC_PORT));
        return port == null ? -1 : port;
    }

    public void setLocalRecPort(int port) {
        deviceInfoList.put(DeviceInfo.LOCAL_REC_PORT, String.valueOf(port));
    }

    public String getAppName() {
        return deviceInfoList.get(DeviceInfo.APP_NAME);
    }

    public void setAppName(String appName) {
        deviceInfoList.put(DeviceInfo.APP_NAME, appName);
    }

    public void setProtocolVer(String protocolVer) {
        deviceInfoList.put(DeviceInfo.PROTOCOL_VER, protocolVer);
    }

    /**
     * @return true when both describe the same device (same device id)
     */
    public boolean matches(DeviceInfoData other) {
        // A missing own id never matches, even when the other device's id is also missing.
        return other != null && getDeviceId() != null && getDeviceId().equals(other.getDeviceId());
    }

    @Override
    public ProtoType getProtoType() {
        return ProtoType.DEVICE_INFO;
    }

    @Override
    public byte[] toDataByte() {
        ZYDeviceInfo.DeviceInfo.Builder builder = ZYDeviceInfo.DeviceInfo.newBuilder()
                .setErrorCode(getErrorCode())
                .putAllDeviceInfo(deviceInfoList);
        // buildPartial skips the protobuf initialization check that build would make.
        byte[] data = builder.buildPartial().toByteArray();
        // Serializing also records the payload size in the base class, so the length reflects the
        // latest call.
        setLength(data.length);
        return data;
    }

    @Override
    protected boolean actualParseFrom(byte[] data) {
        try {
            // If parsing throws, the method returns before the map or error code is touched, so
            // the earlier values stay in place.
            ZYDeviceInfo.DeviceInfo data1 = ZYDeviceInfo.DeviceInfo.parseFrom(data);
            setErrorCode(data1.getErrorCode());

            // Cleared before copying, so keys missing from the message do not survive from an
            // earlier parse.
            deviceInfoList.clear();
            deviceInfoList.putAll(data1.getDeviceInfoMap());
        } catch (InvalidProtocolBufferException e) {
            Timber.e(e);
            return false;
        }
        return true;
    }

    @Override
    public void clear() {
        super.clear();
        deviceInfoList.clear();
    }

    @Override
    public DeviceInfoData clone() {
        DeviceInfoData cloneData = new DeviceInfoData();
        childClone(cloneData);
        // The clone gets its own HashMap. Later puts on one object do not show in the other.
        cloneData.deviceInfoList.putAll(deviceInfoList);
        return cloneData;
    }

    @Override
    public String toString() {
        return super.toString() +
                "deviceInfoList=" + deviceInfoList +
                "}";
    }
}
