/*
 * Holds one event as a string-to-string map that goes over the wire unchanged. Setters write fixed
 * keys and readers test or parse them. toDataByte serializes the map with the error code into a
 * ZYEvent.Event, and actualParseFrom replaces the map from received bytes. Flags such as capture
 * are marked only by the key being present, while all move directions are packed into one string
 * under a single key.
 */
package com.dorratec.remoteprotocol.data;

import com.google.protobuf.InvalidProtocolBufferException;
import com.dorratec.proto.ZYEvent;
import com.dorratec.remoteprotocol.constant.Constant;
import com.dorratec.remoteprotocol.constant.ProtoType;
import com.dorratec.remoteprotocol.util.RemoteProtocols;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import timber.log.Timber;

/**
 * 事件：拍摄、切换摄像头、移动方向（"yaw:1.0,pitch:-2.0"）
 */
public class EventData extends AbsRemoteData {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {
        String CAPTURE = "capture";
        String SWITCH_CAMERA = "switchCamera";
        String MOVE_DIRECTION = "moveDirection";
        String LENS = "lens";
    }

    /**
     * Shared by every accessor and by serialization; entries from a parsed message are kept even
     * when no accessor reads them.
     */
    private final Map<String, String> eventInfoList = new HashMap<>();

    public void setCapture() {
        eventInfoList.put(Event.CAPTURE, String.valueOf(true));
    }

    public boolean isCapture() {
        // Presence is enough: any stored value, including one parsed from a peer, counts as a
        // capture.
        return eventInfoList.containsKey(Event.CAPTURE);
    }

    public void setSwitchCamera() {
        eventInfoList.put(Event.SWITCH_CAMERA, String.valueOf(true));
    }

    public boolean isSwitchCamera() {
        return eventInfoList.containsKey(Event.SWITCH_CAMERA);
    }

    /**
     * 切换摄像头后设备回复的镜头："Back"、"Back_UltraWide"、"Back_Telephoto"、"Back_Combin"、"Front"
     */
    public String getLens() {
        return eventInfoList.get(Event.LENS);
    }

    public void setLens(String lens) {
        eventInfoList.put(Event.LENS, lens);
    }

    /**
     * @param moveDirection yaw, pitch or roll
     */
    public void addMoveDirection(String moveDirection, float value) {
        // Rebuilds the whole packed string on each call: the current pairs are parsed back, the
        // axis is added at the end or overwritten in place, and all pairs are joined again, so yaw
        // 1.0 then pitch -2.0 stores both pairs in that order.
        Map<String, Float> directions = new LinkedHashMap<>(getMoveDirection());
        directions.put(moveDirection, value);
        eventInfoList.put(Event.MOVE_DIRECTION, directions.entrySet().stream()
                .map(entry -> entry.getKey() + Constant.KEY_VALUE_SPLIT + entry.getValue())
                .collect(Collectors.joining(Constant.PAIR_SPLIT)));
    }

    public Map<String, Float> getMoveDirection() {
        return RemoteProtocols.stringToMapFloat(eventInfoList.get(Event.MOVE_DIRECTION));
    }

    @Override
    public ProtoType getProtoType() {
        return ProtoType.EVENT;
    }

    @Override
    public byte[] toDataByte() {
        ZYEvent.Event.Builder builder = ZYEvent.Event.newBuilder()
                .setErrorCode(getErrorCode())
                .putAllEventInfo(eventInfoList);
        // buildPartial skips the required-field check; the serialized size is stored as the length
        // before the bytes are returned.
        byte[] data = builder.buildPartial().toByteArray();
        setLength(data.length);
        return data;
    }

    @Override
    protected boolean actualParseFrom(byte[] data) {
        try {
            ZYEvent.Event data1 = ZYEvent.Event.parseFrom(data);
            setErrorCode(data1.getErrorCode());

            // Cleared only after parseFrom succeeds, so a malformed packet returns false and
            // leaves the previous contents untouched.
            eventInfoList.clear();
            eventInfoList.putAll(data1.getEventInfoMap());
        } catch (InvalidProtocolBufferException e) {
            Timber.e(e);
            return false;
        }
        return true;
    }

    @Override
    public void clear() {
        super.clear();
        eventInfoList.clear();
    }

    @Override
    public EventData clone() {
        EventData cloneData = new EventData();
        childClone(cloneData);
        // Strings are immutable, so copying the entries gives the clone a map that changes
        // independently of this one.
        cloneData.eventInfoList.putAll(eventInfoList);
        return cloneData;
    }

    @Override
    public String toString() {
        return super.toString() +
                "eventInfoList=" + eventInfoList +
                "}";
    }
}
