/*
 * Carries a connect action plus a string map of extra information, converted to and from the
 * protobuf Connect message. The same map holds the response code under a fixed key, and it can be
 * filled from a DeviceInfo or exported to one. serialize writes the error code, action and map and
 * updates the stored length; parseBody reads the action and map back.
 */
package remote.message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import com.google.protobuf.InvalidProtocolBufferException;
import com.dorratec.proto.ZYConnect;
import com.dorratec.proto.ZYEnumDefine;
import com.dorratec.remoteprotocol.constant.ProtoType;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

public class ConnectMessage extends BaseMessage {
    private ZYEnumDefine.ConnectAction connectAction;

    private final Map<String, String> extraInfo = new HashMap<>();

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({
            ResponseCodes.USER_REJECT,
            ResponseCodes.CONNECT_LIMIT,
    })
    public @interface ResponseCodes {
        String USER_REJECT = "UserReject";
        /**
         * 连接数限制
         */
        String CONNECT_LIMIT = "ConnectLimit";
    }

    private static final String RESPONSE_CODE = "responseCode";

    @Override
    public ProtoType getType() {
        return ProtoType.CONNECT;
    }

    @Override
    public void clear() {
        super.clear();
        if (null != connectAction) {
            connectAction = null;
        }
        extraInfo.clear();
    }

    @Override
    public byte[] serialize() {
        ZYConnect.Connect.Builder builder = ZYConnect.Connect.newBuilder();
        builder.setErrorCode(getErrorCode());
        // Protobuf builders reject a null enum, so an action must be set before serializing;
        // buildPartial skips the required-field check.
        builder.setConnectAction(connectAction);
        builder.putAllConnectExtroInfo(extraInfo);
        ZYConnect.Connect connect = builder.buildPartial();
        byte[] data = connect.toByteArray();
        setLength(data.length);
        return data;
    }

    @Override
    protected boolean parseBody(byte[] body) {
        try {
            ZYConnect.Connect connect = ZYConnect.Connect.parseFrom(body);
            connectAction = connect.getConnectAction();
            // Fields change only after parsing succeeds, so a failed parse leaves the previous
            // action and map in place.
            extraInfo.clear();
            extraInfo.putAll(connect.getConnectExtroInfoMap());
            return true;
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public ConnectMessage clone() {
        ConnectMessage message = new ConnectMessage();
        copyTo(message);
        // forNumber maps the number back to the same enum constant; the map is copied entry by
        // entry so the clone has its own.
        message.connectAction = null == connectAction
                ? null
                : ZYEnumDefine.ConnectAction.forNumber(connectAction.getNumber());
        extraInfo.forEach(message.extraInfo::put);
        return message;
    }

    @Nullable
    public ZYEnumDefine.ConnectAction getConnectAction() {
        return connectAction;
    }

    public void setConnectAction(ZYEnumDefine.ConnectAction connectAction) {
        this.connectAction = connectAction;
    }

    public void putExtraInfo(DeviceInfo info) {
        if (null == info) {
            return;
        }
        // Entries whose keys are already present are overwritten; a null info is ignored.
        extraInfo.putAll(info.getInfoMap());
    }

    @NonNull
    public DeviceInfo toExtraInfo() {
        DeviceInfo info = new DeviceInfo();
        // The map is cleared before copying so it ends up holding only this message's entries.
        info.clear();
        info.infoMap.putAll(extraInfo);
        return info;
    }

    @Nullable
    public String getResponseCode() {
        // Returns null when no response code was set or received.
        return extraInfo.get(RESPONSE_CODE);
    }

    public void setResponseCode(@ResponseCodes String responseCode) {
        extraInfo.put(RESPONSE_CODE, responseCode);
    }

    @Override
    public String toString() {
        return super.toString() + "action=" + connectAction + ", connectExtraInfoList=" + extraInfo + "}";
    }
}
