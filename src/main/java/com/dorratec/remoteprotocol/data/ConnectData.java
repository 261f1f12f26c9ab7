/*
 * Connection payload carrying a connect action, an error code and one string map that holds both
 * device info entries and the reject reason. It is turned into and out of bytes through the
 * generated Connect protobuf message, and length follows each serialize or parse.
 */
package com.dorratec.remoteprotocol.data;

import com.google.protobuf.InvalidProtocolBufferException;
import com.dorratec.proto.ZYConnect;
import com.dorratec.proto.ZYEnumDefine;
import com.dorratec.proto.ZYEnumDefine.ConnectAction;
import com.dorratec.remoteprotocol.constant.ProtoType;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

public class ConnectData extends AbsRemoteData {

    @Retention(RetentionPolicy.SOURCE)
    public @interface RejectResponseCode {
        // 拒绝连接
        String USER_REJECT = "UserReject";
        // 连接限制
        String CONNECT_LIMIT = "ConnectLimit";
    }

    /**
     * Map key under which the reject reason sits beside the device info entries.
     */
    private static final String RESPONSE_CODE = "responseCode";

    private ConnectAction action;
    private final Map<String, String> connectExtraInfoList = new HashMap<>();

    /**
     * @param data 开启连接附带的设备信息
     */
    public void setDeviceInfoData(DeviceInfoData data) {
        if (data == null) return;

        // Entries are merged into the map rather than replacing it; a key already present takes
        // the new value.
        connectExtraInfoList.putAll(data.getDeviceInfoList());
    }

    /**
     * 设置开启类型
     */
    public void setConnectAction(ConnectAction action) {
        this.action = action;
    }

    /**
     * 当ResponseCode出错时，设置错误原因
     *
     * @see ZYEnumDefine.ErrorCode
     */
    public void setRejectReason(@RejectResponseCode String code) {
        connectExtraInfoList.put(RESPONSE_CODE, code);
    }

    public String getRejectReason() {
        return connectExtraInfoList.get(RESPONSE_CODE);
    }

    /**
     * 描述连接开启附带的设备信息
     */
    public DeviceInfoData getDeviceInfoData() {
        DeviceInfoData data = new DeviceInfoData();
        data.clear();
        // The returned copy includes every map entry, so a reject reason set earlier also appears
        // in it under responseCode.
        data.getDeviceInfoList().putAll(connectExtraInfoList);
        return data;
    }

    /**
     * 描述连接开启类型
     *
     * @see ConnectAction
     */
    public ConnectAction getAction() {
        return action;
    }

    @Override
    public ProtoType getProtoType() {
        return ProtoType.CONNECT;
    }

    @Override
    public byte[] toDataByte() {
        ZYConnect.Connect.Builder builder = ZYConnect.Connect.newBuilder()
                .setErrorCode(getErrorCode())
                .setConnectAction(action)
                .putAllConnectExtroInfo(connectExtraInfoList);
        // buildPartial builds without checking that required fields are set.
        byte[] data = builder.buildPartial().toByteArray();
        // Length tracks the size of the bytes last produced.
        setLength(data.length);
        return data;
    }

    @Override
    protected boolean actualParseFrom(byte[] data) {
        try {
            // If parsing throws, no field below is touched and false is returned; only the length
            // set by parseFrom has changed.
            ZYConnect.Connect data1 = ZYConnect.Connect.parseFrom(data);
            setErrorCode(data1.getErrorCode());
            action = data1.getConnectAction();

            // The map is cleared first so entries from an earlier message do not survive.
            connectExtraInfoList.clear();
            connectExtraInfoList.putAll(data1.getConnectExtroInfoMap());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    public void clear() {
        super.clear();
        if (action != null) {
            action = null;
        }

        connectExtraInfoList.clear();
    }

    @Override
    public ConnectData clone() {
        ConnectData cloneData = new ConnectData();
        childClone(cloneData);
        // action must be set before cloning: a fresh or cleared object has a null action, and
        // getNumber would then fail.
        cloneData.action = ConnectAction.forNumber(action.getNumber());

        connectExtraInfoList.forEach(cloneData.connectExtraInfoList::put);
        return cloneData;
    }

    @Override
    public String toString() {
        return super.toString() +
                "action=" + action +
                ", connectExtraInfoList=" + connectExtraInfoList +
                "}";
    }
}
