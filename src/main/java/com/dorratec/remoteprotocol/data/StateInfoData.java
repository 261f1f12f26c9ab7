/*
 * Holds device state as a string-to-string map keyed by the StateInfo constants, with typed
 * getters and setters that pack values into text. A full read request fills every key with an
 * empty value through initAllParams, and the reply fills in values. The private get turns empty or
 * absent entries into null, so every getter returns null for state that is missing or was not
 * answered. toDataByte sends the map with the error code and action type, and actualParseFrom
 * replaces all three from received bytes.
 */
package com.dorratec.remoteprotocol.data;

import android.text.TextUtils;
import android.util.Size;

import androidx.core.util.Pair;

import com.google.protobuf.InvalidProtocolBufferException;
import com.dorratec.proto.ZYEnumDefine.EventTypeAction;
import com.dorratec.proto.ZYStateInfo;
import com.dorratec.remoteprotocol.constant.Constant;
import com.dorratec.remoteprotocol.constant.ProtoType;
import com.dorratec.remoteprotocol.util.RemoteProtocols;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import timber.log.Timber;

/**
 * 状态信息，以字符串表保存。读取时只带键（值为空），回复时带值；没有的状态返回null。
 */
public class StateInfoData extends AbsRemoteData {

    @Retention(RetentionPolicy.SOURCE)
    public @interface StateInfo {
        String STABILIZER_BATTERY = "stabilizerBattery";
        String PHONE_BATTERY = "phoneBattery";
        String CAMERA_CURRENT_ZOOM = "cameraCurrentZoom";
        String TOTAL_CAMERA_ZOOM_RANGE = "totalCameraZoomRange";
        String AVAILABLE_CAMERA_ZOOM_RANGE = "availableCameraZoomRange";
        String PHONE_CAPTURE_STATE = "phoneCaptureState";
        String PHONE_MODE = "phoneMode";
        String CURRENT_RECORD_DURATION = "currentRecordDuration";
        String TIME_LAPSE_PARAMS = "timeLapseParams";
        String CAMERA_DIRECTION = "cameraDirection";
        String VIDEO_TRANS_STATE = "videoTransState";
        String VIDEO_TRANS_RESOLUTION = "videoTransResolution";
        String PHONE_ORIENTATION = "phoneOrientation";
        String CONTROL_DEVICE_ID = "controlDeviceId";
        String STATE_RELATIONSHIP = "stateRelationship";
        String STABILIZER_STATE = "stabilizerState";
        String FOLLOW_MODE = "followMode";
        String FOCUS_VALUE = "focusValue";
        String FOCUS_RANGE = "focusRange";
        String FOCUS_POINT = "focusPoint";
        String FOCUS_LOCK_POINT = "focusLockPoint";
        String FOCUS_STATE = "focusState";
    }

    public static final String FOCUS_LOCKED = "locked";

    /**
     * Must list every StateInfo key, because initAllParams requests exactly these; a key left out
     * here is never asked for by a full read.
     */
    private static final String[] ALL_PARAMS = {
            StateInfo.STABILIZER_BATTERY, StateInfo.PHONE_BATTERY, StateInfo.CAMERA_CURRENT_ZOOM,
            StateInfo.TOTAL_CAMERA_ZOOM_RANGE, StateInfo.AVAILABLE_CAMERA_ZOOM_RANGE,
            StateInfo.PHONE_CAPTURE_STATE, StateInfo.PHONE_MODE, StateInfo.CURRENT_RECORD_DURATION,
            StateInfo.TIME_LAPSE_PARAMS, StateInfo.CAMERA_DIRECTION, StateInfo.VIDEO_TRANS_STATE,
            StateInfo.VIDEO_TRANS_RESOLUTION, StateInfo.PHONE_ORIENTATION, StateInfo.CONTROL_DEVICE_ID,
            StateInfo.STATE_RELATIONSHIP, StateInfo.STABILIZER_STATE, StateInfo.FOLLOW_MODE,
            StateInfo.FOCUS_VALUE, StateInfo.FOCUS_RANGE, StateInfo.FOCUS_POINT,
            StateInfo.FOCUS_LOCK_POINT, StateInfo.FOCUS_STATE,
    };

    /**
     * Starts as a read and is set back to read by clear; actualParseFrom overwrites it with the
     * received value.
     */
    private EventTypeAction actionType = EventTypeAction.EventTypeActionRead;
    private final Map<String, String> stateInfoList = new HashMap<>();

    public void setActionType(EventTypeAction actionType) {
        this.actionType = actionType;
    }

    public EventTypeAction getActionType() {
        return actionType;
    }

    /**
     * 读取所有状态
     */
    public void initAllParams() {
        // Overwrites any values already set with empty placeholders, so call it before the
        // setters, not after them.
        for (String param : ALL_PARAMS) {
            stateInfoList.put(param, "");
        }
    }

    private String get(String key) {
        String value = stateInfoList.get(key);
        // Folds both a missing key and an empty placeholder into null, so the unanswered keys of a
        // read request are never parsed.
        return TextUtils.isEmpty(value) ? null : value;
    }

    /**
     * "true,80": 是否充电，电量
     */
    private Pair<Boolean, Integer> getBattery(String key) {
        String value = get(key);
        if (value == null) return null;
        // Needs exactly two parts and a parseable second part, otherwise null: "true,80" gives
        // (true, 80), while "80" or "true,x" give null, and any first part other than a
        // case-insensitive "true" reads as not charging.
        String[] pair = value.split(Constant.PAIR_SPLIT);
        Integer battery = pair.length == 2 ? RemoteProtocols.parseInt(pair[1]) : null;
        return battery == null ? null : new Pair<>(Boolean.parseBoolean(pair[0]), battery);
    }

    private void setBattery(String key, boolean charging, int battery) {
        stateInfoList.put(key, charging + Constant.PAIR_SPLIT + battery);
    }

    /**
     * "0.5~1.0~4.0"
     */
    private float[] getFloats(String key) {
        String value = get(key);
        if (value == null) return null;
        // The item count is whatever the string holds, so "0.5~1.0~4.0" gives three floats and a
        // stored point gives two; one unparseable item makes the whole result null rather than a
        // partial array.
        String[] items = value.split(Constant.RANGE_SPLIT);
        float[] range = new float[items.length];
        for (int i = 0; i < items.length; i++) {
            Float item = RemoteProtocols.parseFloat(items[i]);
            if (item == null) return null;
            range[i] = item;
        }
        return range;
    }

    private void setFloats(String key, float... range) {
        StringBuilder value = new StringBuilder();
        for (float item : range) {
            // The separator goes only between items, so an empty argument list stores an empty
            // string, which get then reports as null.
            if (value.length() > 0) value.append(Constant.RANGE_SPLIT);
            value.append(item);
        }
        stateInfoList.put(key, value.toString());
    }

    public Pair<Boolean, Integer> getStabilizerBattery() {
        // Null when the stabilizer battery was not reported or is not in "charging,level" form.
        return getBattery(StateInfo.STABILIZER_BATTERY);
    }

    public void setStabilizerBattery(boolean charging, int battery) {
        setBattery(StateInfo.STABILIZER_BATTERY, charging, battery);
    }

    public Pair<Boolean, Integer> getPhoneBattery() {
        return getBattery(StateInfo.PHONE_BATTERY);
    }

    public void setPhoneBattery(boolean charging, int battery) {
        setBattery(StateInfo.PHONE_BATTERY, charging, battery);
    }

    public Float getCameraCurrentZoom() {
        return RemoteProtocols.parseFloat(get(StateInfo.CAMERA_CURRENT_ZOOM));
    }

    public void setCameraCurrentZoom(float zoom) {
        stateInfoList.put(StateInfo.CAMERA_CURRENT_ZOOM, String.valueOf(zoom));
    }

    public float[] getTotalCameraZoomRange() {
        return getFloats(StateInfo.TOTAL_CAMERA_ZOOM_RANGE);
    }

    public void setTotalCameraZoomRange(float... range) {
        setFloats(StateInfo.TOTAL_CAMERA_ZOOM_RANGE, range);
    }

    public float[] getAvailableCameraZoomRange() {
        return getFloats(StateInfo.AVAILABLE_CAMERA_ZOOM_RANGE);
    }

    public void setAvailableCameraZoomRange(float... range) {
        setFloats(StateInfo.AVAILABLE_CAMERA_ZOOM_RANGE, range);
    }

    /**
     * @see com.dorratec.remote.logic.data.CaptureState
     */
    public String getPhoneCaptureState() {
        return get(StateInfo.PHONE_CAPTURE_STATE);
    }

    public void setPhoneCaptureState(String captureState) {
        stateInfoList.put(StateInfo.PHONE_CAPTURE_STATE, captureState);
    }

    /**
     * @see com.dorratec.remote.logic.data.CaptureMode
     */
    public String getPhoneMode() {
        return get(StateInfo.PHONE_MODE);
    }

    public void setPhoneMode(String phoneMode) {
        stateInfoList.put(StateInfo.PHONE_MODE, phoneMode);
    }

    /**
     * @return 录像开始的时间 ms
     */
    public Long getCurrentRecordDuration() {
        return RemoteProtocols.parseLong(get(StateInfo.CURRENT_RECORD_DURATION));
    }

    public void setCurrentRecordDuration(long startTime) {
        stateInfoList.put(StateInfo.CURRENT_RECORD_DURATION, String.valueOf(startTime));
    }

    /**
     * "compoundDurationRealTime:60000"
     */
    public Map<String, Object> getTimeLapseParams() {
        // Copies the parsed long values into a map typed with Object values for callers.
        return new HashMap<>(RemoteProtocols.stringToMapLong(get(StateInfo.TIME_LAPSE_PARAMS)));
    }

    public void setTimeLapseParams(Map<String, Long> params) {
        // Pairs are written in the iteration order of the given map; a single entry gives text
        // like "compoundDurationRealTime:60000".
        stateInfoList.put(StateInfo.TIME_LAPSE_PARAMS, params.entrySet().stream()
                .map(entry -> entry.getKey() + Constant.KEY_VALUE_SPLIT + entry.getValue())
                .collect(Collectors.joining(Constant.PAIR_SPLIT)));
    }

    public String getCameraDirection() {
        return get(StateInfo.CAMERA_DIRECTION);
    }

    public void setCameraDirection(String cameraDirection) {
        stateInfoList.put(StateInfo.CAMERA_DIRECTION, cameraDirection);
    }

    /**
     * "Enable" 图传可用
     */
    public String getVideoTransState() {
        return get(StateInfo.VIDEO_TRANS_STATE);
    }

    public void setVideoTransState(String videoTransState) {
        stateInfoList.put(StateInfo.VIDEO_TRANS_STATE, videoTransState);
    }

    /**
     * "1920x1080"
     */
    public Size getVideoTransResolution() {
        String value = get(StateInfo.VIDEO_TRANS_RESOLUTION);
        // Size.parseSize reads text like "1920x1080" and throws NumberFormatException on a
        // malformed value; that case is logged and turned into null instead of propagating.
        try {
            return value == null ? null : Size.parseSize(value);
        } catch (NumberFormatException e) {
            Timber.e("数据解析异常：%s", value);
            return null;
        }
    }

    public void setVideoTransResolution(Size resolution) {
        // Size.toString writes width x height, the same form parseSize reads back.
        stateInfoList.put(StateInfo.VIDEO_TRANS_RESOLUTION, resolution.toString());
    }

    public String getPhoneOrientation() {
        return get(StateInfo.PHONE_ORIENTATION);
    }

    public void setPhoneOrientation(String phoneOrientation) {
        stateInfoList.put(StateInfo.PHONE_ORIENTATION, phoneOrientation);
    }

    public String getControlDeviceId() {
        return get(StateInfo.CONTROL_DEVICE_ID);
    }

    public void setControlDeviceId(String controlDeviceId) {
        stateInfoList.put(StateInfo.CONTROL_DEVICE_ID, controlDeviceId);
    }

    public String getStateRelationship() {
        return get(StateInfo.STATE_RELATIONSHIP);
    }

    /**
     * "CanSendData" 稳定器已连接
     */
    public String getStabilizerState() {
        return get(StateInfo.STABILIZER_STATE);
    }

    public void setStabilizerState(String stabilizerState) {
        stateInfoList.put(StateInfo.STABILIZER_STATE, stabilizerState);
    }

    /**
     * 跟拍状态 "FollowShootMode"
     */
    public String getFollowModeValue() {
        return get(StateInfo.FOLLOW_MODE);
    }

    public boolean hasFocusValue() {
        // True only when the value parses as a float, unlike hasFocusRange, which only checks that
        // some text is present.
        return getFocusValue() != null;
    }

    public Float getFocusValue() {
        return RemoteProtocols.parseFloat(get(StateInfo.FOCUS_VALUE));
    }

    public void setAf(float focusValue) {
        // Writes the same FOCUS_VALUE key that getFocusValue reads.
        stateInfoList.put(StateInfo.FOCUS_VALUE, String.valueOf(focusValue));
    }

    public boolean hasFocusRange() {
        return get(StateInfo.FOCUS_RANGE) != null;
    }

    public float[] getFocusRange() {
        return getFloats(StateInfo.FOCUS_RANGE);
    }

    public void setFocusRange(float... range) {
        setFloats(StateInfo.FOCUS_RANGE, range);
    }

    /**
     * @param state 为null时不改变对焦状态
     */
    public void setPoint(float x, float y, String state) {
        // Stores the point as two floats in the format getFloats reads back; a null state keeps
        // the previous focus state.
        setFloats(StateInfo.FOCUS_POINT, x, y);
        if (state != null) stateInfoList.put(StateInfo.FOCUS_STATE, state);
    }

    /**
     * @param state "locked" | "unlocked"
     */
    public void setLockPoint(float x, float y, String state) {
        setFloats(StateInfo.FOCUS_LOCK_POINT, x, y);
        // Unlike setPoint, the state is written even when it is null, and get then reads it as
        // null.
        stateInfoList.put(StateInfo.FOCUS_STATE, state);
    }

    public boolean hasFocusState() {
        return get(StateInfo.FOCUS_STATE) != null;
    }

    /**
     * @return 锁定对焦的点 {x, y}，0~1
     */
    public float[] getFocusCoords() {
        // Reads the point written by setLockPoint, not the one written by setPoint.
        return getFloats(StateInfo.FOCUS_LOCK_POINT);
    }

    public boolean isFocusLocked() {
        // Exact, case-sensitive match against FOCUS_LOCKED; a missing state counts as not locked.
        return FOCUS_LOCKED.equals(get(StateInfo.FOCUS_STATE));
    }

    @Override
    public ProtoType getProtoType() {
        return ProtoType.STATE_INFO;
    }

    @Override
    public byte[] toDataByte() {
        ZYStateInfo.StateInfo.Builder builder = ZYStateInfo.StateInfo.newBuilder()
                .setErrorCode(getErrorCode())
                .setActionType(actionType)
                .putAllStateInfo(stateInfoList);
        // buildPartial skips the required-field check; the serialized size is stored as the length
        // before the bytes are returned.
        byte[] data = builder.buildPartial().toByteArray();
        setLength(data.length);
        return data;
    }

    @Override
    protected boolean actualParseFrom(byte[] data) {
        try {
            ZYStateInfo.StateInfo data1 = ZYStateInfo.StateInfo.parseFrom(data);
            setErrorCode(data1.getErrorCode());
            actionType = data1.getActionType();

            // Replaced only after parsing succeeds; on a malformed packet the method returns false
            // and the map is unchanged.
            stateInfoList.clear();
            stateInfoList.putAll(data1.getStateInfoMap());
        } catch (InvalidProtocolBufferException e) {
            Timber.e(e);
            return false;
        }
        return true;
    }

    @Override
    public void clear() {
        super.clear();
        actionType = EventTypeAction.EventTypeActionRead;
        // Puts the object back to the state a new instance has, so reused data carries no stale
        // keys or reply action.
        stateInfoList.clear();
    }

    @Override
    public StateInfoData clone() {
        StateInfoData cloneData = new StateInfoData();
        childClone(cloneData);
        cloneData.actionType = actionType;
        // Copies the action type and the entries, so the clone's map can change without touching
        // this one.
        cloneData.stateInfoList.putAll(stateInfoList);
        return cloneData;
    }

    @Override
    public String toString() {
        return super.toString() +
                "actionType=" + actionType +
                ", stateInfoList=" + stateInfoList +
                "}";
    }
}
