/*
 * Heartbeat payload that stores send and receive times as decimal strings in a map and converts it
 * to and from the Heartbeat protobuf message. Times are written together through setHeartbeatTime
 * and read back one at a time; parsing replaces the map, so only the peer's entries remain.
 */
package com.dorratec.remoteprotocol.data;

import com.google.protobuf.InvalidProtocolBufferException;
import com.dorratec.common.lang.Longs;
import com.dorratec.proto.ZYHeartbeat;
import com.dorratec.remoteprotocol.constant.ProtoType;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class HeartbeatData extends AbsRemoteData {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Heartbeat {
        String SEND_TIME = "sendTime";
        String RECEIVE_TIME = "receiveTime";
    }

    private final Map<String, String> heartbeatList = new HashMap<>();

    /**
     * Both keys are overwritten; for example (1000, 1500) stores "1000" under sendTime and "1500"
     * under receiveTime.
     */
    public void setHeartbeatTime(long sendTime, long receiveTime) {
        heartbeatList.put(Heartbeat.SEND_TIME, String.valueOf(sendTime));
        heartbeatList.put(Heartbeat.RECEIVE_TIME, String.valueOf(receiveTime));
    }

    public long getHeartbeatSendTime() {
        // Reads the string stored by setHeartbeatTime or by parsing and converts it back with
        // Longs.parse.
        return Longs.parse(heartbeatList.get(Heartbeat.SEND_TIME));
    }

    public long getHeartbeatReceiveTime() {
        return Longs.parse(heartbeatList.get(Heartbeat.RECEIVE_TIME));
    }

    @Override
    public ProtoType getProtoType() {
        return ProtoType.HEARTBEAT;
    }

    @Override
    public byte[] toDataByte() {
        ZYHeartbeat.Heartbeat.Builder builder = ZYHeartbeat.Heartbeat.newBuilder()
                .setErrorCode(getErrorCode())
                .putAllHeartbeatInfo(heartbeatList);
        byte[] data = builder.buildPartial().toByteArray();
        setLength(data.length);
        return data;
    }

    @Override
    protected boolean actualParseFrom(byte[] data) {
        try {
            ZYHeartbeat.Heartbeat data1 = ZYHeartbeat.Heartbeat.parseFrom(data);
            setErrorCode(data1.getErrorCode());

            // The map is cleared only after a successful parse; a failed parse leaves the old
            // times in place.
            heartbeatList.clear();
            heartbeatList.putAll(data1.getHeartbeatInfoMap());
        } catch (InvalidProtocolBufferException e) {
            Timber.e(e);
            return false;
        }
        return true;
    }


    @Override
    public void clear() {
        super.clear();
        heartbeatList.clear();
    }

    @Override
    public HeartbeatData clone() {
        HeartbeatData cloneData = new HeartbeatData();
        childClone(cloneData);
        // Strings are immutable, so copying the entries gives an independent map.
        heartbeatList.forEach(cloneData.heartbeatList::put);

        return cloneData;
    }
}
