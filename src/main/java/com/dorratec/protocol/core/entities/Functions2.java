/*
 * Models the capability report returned by a query and binds it to JSON through Gson. fromJson or
 * fromJsonString turns a JSON string into a new instance, and copyFrom moves a parsed instance's
 * values into an existing one. Plain flags and counts are int fields, and JSON keys that differ
 * from field names are mapped with @SerializedName. Structured fields such as ranges, presets and
 * enum lists are handed to the Adapters deserializer named in their @JsonAdapter instead of Gson's
 * reflective binding. Field initializers act as defaults for any key absent from the JSON, and the
 * nested entity classes hold the per-axis pitch, roll and yaw data.
 */
package com.dorratec.protocol.core.entities;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.dorratec.protocol.constants.Active;
import com.dorratec.protocol.constants.CameraManufacturer;
import com.dorratec.protocol.constants.ConnectionMethod;
import com.dorratec.protocol.constants.JoystickSpeed;
import com.dorratec.protocol.constants.KeyRedefine;
import com.dorratec.protocol.constants.SceneMode;
import com.dorratec.protocol.constants.Strength;
import com.dorratec.protocol.constants.WorkingMode;
import util.Range;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 插角查询返回属性
 */
public class Functions2 {

    /** 电池电量 */
    public int batteryLevel = 1;
    /** 相机启停 */
    public int ccsState = 0;
    /** 固件升级启停 */
    public int firmwareUpdate = 0;
    /** 体感是否支持/停止 */
    public int motionControl = 0;
    /** 拍照支持 */
    public int photo = 0;
    /** 录像支持 */
    public int video = 0;
    /** 数码变焦支持 */
    public int digitalZoom = 0;
    /** 移动多航点参数 */
    @JsonAdapter(Adapters.MoveLineDeserializer.class)
    public Line moveLine = new Line();
    /** 广播JSON数据上报 */
    public int jsonData = 0;
    /** 支持的连接方式 */
    @JsonAdapter(Adapters.ConnectionMethodDeserializer.class)
    public ConnectionMethod links = ConnectionMethod.BLE;
    /** 负重值是否支持设置 */
    public int carry = 0;
    /** 配件 */
    public int accessory = 0;
    /** BLE MTU */
    public int bleMtu = 20;
    /** BLE HID */
    @SerializedName("ble_hid")
    public int bleHid = 0;
    /** 人像跟踪 */
    public int tracking = 0;
    /** OEM */
    public int oem = 0;
    /** 是否支持自动调参功能 */
    @SerializedName("autotune")
    public int autoTune = 0;
    /** Wifi信道设置 */
    @SerializedName("wifichannel")
    public int wifiChannel = 0;
    /** WiFi模式设置 */
    @SerializedName("wifimodel")
    public int wifiModel = 0;
    /** 波谷测试 */
    public int bhTest = 0;
    /** 校准 */
    public int calibration = 0;
    /** 重置方式 */
    @SerializedName("resetPosition")
    public int resetMethod = 0;
    /** 激活 */
    @JsonAdapter(Adapters.ActiveDeserializer.class)
    public Active activate = Active.NONE;
    /** AES密钥 */
    @JsonAdapter(Adapters.Hex2String.class)
    @SerializedName("activateAESkey")
    public byte[] activateKey = null;
    /** 故事模式 */
    public int storyMode = 0;
    /** 故事模式属性 */
    @JsonAdapter(Adapters.StoryAttributeDeserializer.class)
    @SerializedName("storyAtrribute")
    public StoryAttribute storyAttribute = new StoryAttribute(false, false,
            new StoryAttribute.StoryAxis(0.01f, 30000),
            new StoryAttribute.StoryAxis(0.01f, 30000),
            new StoryAttribute.StoryAxis(0.01f, 30000));
    /** 手柄按键重定义 */
    @JsonAdapter(Adapters.KeyRedefineDeserializer.class)
    @SerializedName("keyredefine")
    public List<KeyRedefine> keyRedefine = new ArrayList<>();
    /** 高低压切换 */
    @SerializedName("hvswitch")
    public int hvSwitch = 0;
    /** 强制版本 */
    @SerializedName("forceversion")
    public int forceVersion = 0;
    /** 工作模式 */
    @SerializedName("gimbalMode")
    @JsonAdapter(Adapters.WorkingModeDeserializer.class)
    public List<WorkingMode> workingModes = Arrays.asList(WorkingMode.PF, WorkingMode.L, WorkingMode.F);
    /** 电机强度 */
    @JsonAdapter(Adapters.MotorStrengthDeserializer.class)
    public List<Strength> motorStrength = Arrays.asList(Strength.LOW, Strength.MEDIUM, Strength.HIGH);
    /** 相机厂商 */
    @JsonAdapter(Adapters.CameraManufacturersDeserializer.class)
    public List<CameraManufacturer> cameraList = Arrays.asList(CameraManufacturer.CLOSE, CameraManufacturer.CANON, CameraManufacturer.SONY, CameraManufacturer.PANASONIC);
    /** 角度限制 */
    @JsonAdapter(Adapters.MoveLimitDeserializer.class)
    @SerializedName("movelimit")
    public MoveLimit moveLimit = new MoveLimit(new Range<>(-90, 90), new Range<>(-45, 45), new Range<>(-180, 180));
    /** 电机力度 */
    @SerializedName("motorStrengthCustom")
    @JsonAdapter(Adapters.StrengthLimitDeserializer.class)
    public StrengthLimit strengthLimit = new StrengthLimit(0);
    /** 电机力度调整提醒 */
    public int motorStrengthAdjustNotify = 0;
    /** 摇杆速度调整 */
    @SerializedName("joystickspeed")
    @JsonAdapter(Adapters.JoystickSpeedDeserializer.class)
    public List<JoystickSpeed> joystickSpeed = Arrays.asList(JoystickSpeed.VALUE);
    /** 场景模式 */
    @SerializedName("usrscene")
    @JsonAdapter(Adapters.SceneModeDeserializer.class)
    public List<SceneMode> sceneModes = Arrays.asList(SceneMode.RUN);
    /** 跟随效果 */
    @JsonAdapter(Adapters.PresetDeserializer.class)
    public List<Preset> preset = Arrays.asList(
            new Preset(new Preset.PresetAxis(80, 25, 100, 2f), new Preset.PresetAxis(80, 25, 100, 5f), new Preset.PresetAxis(80, 45, 100, 5f)),
            new Preset(new Preset.PresetAxis(120, 100, 200, 2f), new Preset.PresetAxis(120, 100, 200, 5f), new Preset.PresetAxis(120, 100, 200, 5f))
    );
    /** 跟随效果限制 */
    @SerializedName("presetlimit")
    @JsonAdapter(Adapters.PresetLimitDeserializer.class)
    public PresetLimit presetLimit = new PresetLimit(
        new PresetLimit.PresetLimitAxis(new Range<>(0, 120), new Range<>(0, 100), new Range<>(0, 200), new Range<>(0, 30)),
        new PresetLimit.PresetLimitAxis(new Range<>(0, 120), new Range<>(0, 100), new Range<>(0, 200), new Range<>(0, 30)),
        new PresetLimit.PresetLimitAxis(new Range<>(0, 120), new Range<>(0, 100), new Range<>(0, 200), new Range<>(0, 30))
    );
    /** UI 显示 */
    public int showMode;
    /** 自动连接 */
    public int autoConnect = 5;
    /** 微调 */
    @SerializedName("finetuning")
    @JsonAdapter(Adapters.FineTuningDeserializer.class)
    public DualFlag fineTuning = new DualFlag(1, 1);
    /** 标识 */
    public int identifier;

    /**
     * Gson builds instances through this no-argument constructor, so the field initializers run
     * first and a key missing from the JSON keeps its default. For example, a report without
     * bleMtu leaves 20, and one without autoConnect leaves 5. showMode and identifier have no
     * initializer and default to 0. The list defaults made with Arrays.asList are fixed-size, so
     * add or remove on them throws UnsupportedOperationException, while keyRedefine starts as a
     * growable ArrayList. strengthLimit starts as StrengthLimit(0), whose pitch, roll and yaw stay
     * null unless parsing replaces the object.
     */
    public Functions2() {

    }

    public static Functions2 fromJson(Gson gson, String json) {
        return gson.fromJson(json, Functions2.class);
    }

    public static Functions2 fromJsonString(String json) {
        // A new default Gson is built on each call. The @JsonAdapter and @SerializedName
        // annotations still take effect, because Gson reads them from the class without any
        // registration.
        return fromJson(new com.google.gson.GsonBuilder().create(), json);
    }

    /**
     * Assigns the fields of src to this instance by reference, so afterwards both objects share
     * the same lists, nested entities and activateKey array, and changing an element through one
     * is seen through the other. The assignments are independent, so their order has no effect. A
     * null src throws NullPointerException at the first read.
     */
    public void copyFrom(Functions2 src) {
        batteryLevel = src.batteryLevel;
        ccsState = src.ccsState;
        firmwareUpdate = src.firmwareUpdate;
        motionControl = src.motionControl;
        photo = src.photo;
        video = src.video;
        digitalZoom = src.digitalZoom;
        moveLine = src.moveLine;
        jsonData = src.jsonData;
        links = src.links;
        carry = src.carry;
        accessory = src.accessory;
        bleMtu = src.bleMtu;
        bleHid = src.bleHid;
        tracking = src.tracking;
        oem = src.oem;
        autoTune = src.autoTune;
        wifiChannel = src.wifiChannel;
        wifiModel = src.wifiModel;
        bhTest = src.bhTest;
        calibration = src.calibration;
        resetMethod = src.resetMethod;
        activate = src.activate;
        // The key array is shared, not cloned, so overwriting its bytes through either object
        // affects both.
        activateKey = src.activateKey;
        identifier = src.identifier;

        storyMode = src.storyMode;
        storyAttribute = src.storyAttribute;
        // keyRedefine becomes the same list object as src's, so adding or removing entries through
        // either instance changes both.
        keyRedefine = src.keyRedefine;
        motorStrengthAdjustNotify = src.motorStrengthAdjustNotify;
        hvSwitch = src.hvSwitch;
        forceVersion = src.forceVersion;
        // When src kept its defaults, these lists are Arrays.asList results and stay fixed-size
        // here too.
        workingModes = src.workingModes;
        motorStrength = src.motorStrength;
        cameraList = src.cameraList;
        moveLimit = src.moveLimit;
        // If src still holds its default StrengthLimit(0), this instance receives ranges that are
        // all null.
        strengthLimit = src.strengthLimit;
        joystickSpeed = src.joystickSpeed;
        sceneModes = src.sceneModes;
        preset = src.preset;
        presetLimit = src.presetLimit;
        showMode = src.showMode;
        autoConnect = src.autoConnect;
        fineTuning = src.fineTuning;
    }

    /**
     * activateKey prints only its length, never its bytes. A null key prints "null".
     */
    @Override
    public String toString() {
        // Labels do not always match field names (battery, ccs, update, moveline, showmode), and
        // identifier is printed among the scalar flags. fineTuning is not part of the output.
        // Nested values print through their own toString, such as "{pitch=..., roll=..., yaw=...}"
        // for moveLimit.
        return "Functions{" +
                "battery=" + batteryLevel +
                ", ccs=" + ccsState +
                ", update=" + firmwareUpdate +
                ", motionControl=" + motionControl +
                ", photo=" + photo +
                ", video=" + video +
                ", digitalZoom=" + digitalZoom +
                ", moveline=" + moveLine +
                ", jsonData=" + jsonData +
                ", links=" + links +
                ", carry=" + carry +
                ", accessory=" + accessory +
                ", bleMtu=" + bleMtu +
                ", bleHid=" + bleHid +
                ", tracking=" + tracking +
                ", oem=" + oem +
                ", autoTune=" + autoTune +
                ", wifiChannel=" + wifiChannel +
                ", wifiModel=" + wifiModel +
                ", bhTest=" + bhTest +
                ", calibration=" + calibration +
                ", resetMethod=" + resetMethod +
                ", activate=" + activate +
                ", activateKey=" + (activateKey == null ? "null" : "<" + activateKey.length + " bytes>") +
                ", identifier=" + identifier +

                ", storyMode=" + storyMode +
                ", storyAttribute=" + storyAttribute +
                ", keyRedefine=" + keyRedefine +
                ", hvSwitch=" + hvSwitch +
                ", forceVersion=" + forceVersion +
                ", workingModes=" + workingModes +
                ", motorStrength=" + motorStrength +
                ", cameraList=" + cameraList +
                ", moveLimit=" + moveLimit +
                ", strengthLimit=" + strengthLimit +
                ", motorStrengthAdjustNotify=" + motorStrengthAdjustNotify +
                ", joystickSpeed=" + joystickSpeed +
                ", sceneModes=" + sceneModes +
                ", preset=" + preset +
                ", presetLimit=" + presetLimit +
                ", showmode=" + showMode +
                ", autoConnect=" + autoConnect +
                '}';
    }
}
