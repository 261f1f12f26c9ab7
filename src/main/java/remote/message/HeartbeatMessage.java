/*
 * Carries the send and receive timestamps of a heartbeat as decimal strings in a map, converted to
 * and from the protobuf Heartbeat message. serialize writes the error code and map and updates the
 * stored length; parseBody restores both, logging and returning false on malformed bytes. setTimes
 * writes the two timestamps together, and the getters read them back as longs.
 */
package remote.message;

import androidx.annotation.NonNull;
import androidx.annotation.StringDef;

import com.google.protobuf.InvalidProtocolBufferException;
import com.dorratec.proto.ZYHeartbeat;
import com.dorratec.remoteprotocol.constant.ProtoType;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

import app.parse.LongUtils;
import logging2.Logger2;

public class HeartbeatMessage extends BaseMessage {
    private final Map<String, String> extraInfo = new HashMap<>();

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({
            HeartbeatKeys.SEND_TIME,
            HeartbeatKeys.RECEIVE_TIME,
    })
    public @interface HeartbeatKeys {
        /**
         * 发送时间
         */
        String SEND_TIME = "sendTime";
        /**
         * 接收时间
         */
        String RECEIVE_TIME = "receiveTime";
    }

    @Override
    public ProtoType getType() {
        return ProtoType.HEARTBEAT;
    }

    @Override
    public void clear() {
        super.clear();
        extraInfo.clear();
    }

    @Override
    public byte[] serialize() {
        ZYHeartbeat.Heartbeat.Builder builder = ZYHeartbeat.Heartbeat.newBuilder();
        builder.setErrorCode(getErrorCode());
        builder.putAllHeartbeatInfo(extraInfo);
        ZYHeartbeat.Heartbeat heartbeat = builder.buildPartial();
        byte[] data = heartbeat.toByteArray();
        setLength(data.length);
        return data;
    }

    @Override
    protected boolean parseBody(byte[] body) {
        try {
            ZYHeartbeat.Heartbeat heartbeat = ZYHeartbeat.Heartbeat.parseFrom(body);
            setErrorCode(heartbeat.getErrorCode());
            extraInfo.clear();
            // The map is replaced, not merged, so keys absent from the received message are
            // dropped.
            extraInfo.putAll(heartbeat.getHeartbeatInfoMap());
            return true;
        } catch (InvalidProtocolBufferException e) {
            Logger2.error(e);
            // On failure the previous error code and map are kept.
            return false;
        }
    }

    @NonNull
    @Override
    public HeartbeatMessage clone() {
        HeartbeatMessage message = new HeartbeatMessage();
        copyTo(message);
        // The clone gets its own map with the same entries.
        extraInfo.forEach(message.extraInfo::put);
        return message;
    }

    public long getSendTime() {
        return LongUtils.parseLong(extraInfo.get(HeartbeatKeys.SEND_TIME));
    }

    public long getReceiveTime() {
        return LongUtils.parseLong(extraInfo.get(HeartbeatKeys.RECEIVE_TIME));
    }

    /**
     * Both values are stored as decimal text, e.g. 1500 becomes "1500", which is what the getters
     * parse back.
     */
    public void setTimes(long sendTime, long receiveTime) {
        extraInfo.put(HeartbeatKeys.SEND_TIME, String.valueOf(sendTime));
        extraInfo.put(HeartbeatKeys.RECEIVE_TIME, String.valueOf(receiveTime));
    }
}
