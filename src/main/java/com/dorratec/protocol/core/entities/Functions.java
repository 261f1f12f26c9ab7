/*
 * Holds a device feature description parsed from JSON with Gson. Each field starts at a default,
 * and that default stays in place when its key is absent, because Gson builds the object through
 * the no-argument constructor. Annotated fields either read from differently named JSON keys or
 * route through custom deserializers for enums, lists, ranges and nested types. fromJson creates
 * an instance, set copies every field of another instance into this one, and toString prints them
 * all.
 */
package com.dorratec.protocol.core.entities;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.dorratec.protocol.constants.Active;
import com.dorratec.protocol.constants.CameraManufacturer;
import com.dorratec.protocol.constants.ConnectionMethod;
import com.dorratec.protocol.constants.JoystickSpeed;
import com.dorratec.protocol.constants.KeyRedefine;
import com.dorratec.protocol.constants.SceneMode;
import com.dorratec.protocol.constants.Strength;
import com.dorratec.protocol.constants.WorkingMode;
import android.util.Range;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Functions {

    /**
     * Fields without SerializedName read from a key equal to the field name under default Gson
     * naming, so renaming one changes the key it reads; this one keeps 1 when its key is absent.
     */
    public int battery = 1;
    public int ccs = 0;
    public int update = 0;
    public int motionControl = 0;
    public int photo = 0;
    public int video = 0;
    public int digitalZoom = 0;
    /**
     * Parsed by a custom deserializer; the default instance remains when moveline is absent.
     */
    @JsonAdapter(Adapters.MoveLineDeserializer.class)
    public MoveLine moveline = new MoveLine();
    public int jsonData = 0;
    /**
     * Stays BLE when the links key is absent.
     */
    @JsonAdapter(Adapters.ConnectionMethodDeserializer.class)
    public ConnectionMethod links = ConnectionMethod.BLE;
    public int carry = 0;
    public int accessory = 0;
    /**
     * Defaults to 20, the only other non-zero int default besides battery.
     */
    public int bleMtu = 20;
    /**
     * SerializedName fixes the key, here ble_hid, so the field can be renamed without changing
     * what it reads.
     */
    @SerializedName("ble_hid")
    public int bleHid = 0;
    public int tracking = 0;
    public int oem = 0;
    @SerializedName("autotune")
    public int autoTune = 0;
    @SerializedName("wifichannel")
    public int wifiChannel = 0;
    @SerializedName("wifimodel")
    public int wifiModel = 0;
    public int bhTest = 0;
    public int calibration = 0;
    /**
     * Read from resetPosition, not from a key named after the field.
     */
    @SerializedName("resetPosition")
    public int resetMethod = 0;
    @JsonAdapter(Adapters.ActiveDeserializer.class)
    public Active activate = Active.NONE;
    /**
     * Read from activateAESkey through Hex2String; stays null when the key is absent, and toString
     * prints only its length.
     */
    @JsonAdapter(Adapters.Hex2String.class)
    @SerializedName("activateAESkey")
    public byte[] activateKey = null;
    public int identifier = 0;
    public int storyMode = 0;
    /**
     * Read from the key storyAtrribute, spelled as written; the default has both flags false and
     * equal values on all three axes.
     */
    @JsonAdapter(Adapters.StoryAttributeDeserializer.class)
    @SerializedName("storyAtrribute")
    public StoryAttribute storyAttribute = new StoryAttribute(
            false, false,
            new StoryAttribute.StoryAxis(0.01f, 30000),
            new StoryAttribute.StoryAxis(0.01f, 30000),
            new StoryAttribute.StoryAxis(0.01f, 30000)
    );
    /**
     * A mutable ArrayList by default, unlike the list fields below, which start as fixed-size
     * Arrays.asList lists whose add or remove throws UnsupportedOperationException.
     */
    @JsonAdapter(Adapters.KeyRedefineDeserializer.class)
    @SerializedName("keyredefine")
    public List<KeyRedefine> keyRedefine = new ArrayList<>();
    @SerializedName("hvswitch")
    public int hvSwitch = 0;
    /**
     * Has no initializer, so it is 0 unless the JSON supplies forceversion.
     */
    @SerializedName("forceversion")
    public int forceVersion;
    @JsonAdapter(Adapters.WorkingModeDeserializer.class)
    @SerializedName("gimbalMode")
    public List<WorkingMode> workingModes = Arrays.asList(WorkingMode.PF, WorkingMode.L, WorkingMode.F);
    @JsonAdapter(Adapters.MotorStrengthDeserializer.class)
    public List<Strength> motorStrength = Arrays.asList(Strength.LOW, Strength.MEDIUM, Strength.HIGH);
    @JsonAdapter(Adapters.CameraManufacturersDeserializer.class)
    public List<CameraManufacturer> cameraList = Arrays.asList(
            CameraManufacturer.CLOSE,
            CameraManufacturer.CANON,
            CameraManufacturer.SONY,
            CameraManufacturer.PANASONIC);
    /**
     * Default bounds per axis are -90..90, -45..45 and -180..180; Range.create throws
     * IllegalArgumentException if a lower bound exceeds its upper.
     */
    @JsonAdapter(Adapters.MoveLimitDeserializer.class)
    @SerializedName("movelimit")
    public MoveLimit moveLimit = new MoveLimit(
            Range.create(-90, 90),
            Range.create(-45, 45),
            Range.create(-180, 180)
    );
    @JsonAdapter(Adapters.StrengthLimitDeserializer.class)
    @SerializedName("motorStrengthCustom")
    public StrengthLimit strengthLimit = new StrengthLimit();
    @SuppressWarnings("unused")
    public int motorStrengthAdjustNotify = 0;
    @JsonAdapter(Adapters.JoystickSpeedDeserializer.class)
    @SerializedName("joystickspeed")
    public List<JoystickSpeed> joystickSpeed = Arrays.asList(JoystickSpeed.VALUE);
    /**
     * Read from usrscene; defaults to a single RUN entry.
     */
    @JsonAdapter(Adapters.SceneModeDeserializer.class)
    @SerializedName("usrscene")
    public List<SceneMode> sceneModes = Arrays.asList(SceneMode.RUN);
    /**
     * Two default presets of three axes each; the second uses 120, 100, 200 on every axis, while
     * the first varies by axis.
     */
    @JsonAdapter(Adapters.PresetDeserializer.class)
    public List<Preset> preset = Arrays.asList(
            new Preset(new Preset.PresetAxis(80, 25, 100, 2f),
                    new Preset.PresetAxis(80, 25, 100, 5f),
                    new Preset.PresetAxis(80, 45, 100, 5f)),
            new Preset(new Preset.PresetAxis(120, 100, 200, 2f),
                    new Preset.PresetAxis(120, 100, 200, 5f),
                    new Preset.PresetAxis(120, 100, 200, 5f))
    );
    /**
     * By default every axis gets the same four bounds: 0..120, 0..100, 0..200 and 0..30.
     */
    @JsonAdapter(Adapters.PresetLimitDeserializer.class)
    @SerializedName("presetlimit")
    public PresetLimit presetLimit = new PresetLimit(
            new PresetLimit.PresetLimitAxis(Range.create(0, 120), Range.create(0, 100), Range.create(0, 200), Range.create(0, 30)),
            new PresetLimit.PresetLimitAxis(Range.create(0, 120), Range.create(0, 100), Range.create(0, 200), Range.create(0, 30)),
            new PresetLimit.PresetLimitAxis(Range.create(0, 120), Range.create(0, 100), Range.create(0, 200), Range.create(0, 30))
    );

    /**
     * Uses a fresh Gson with default settings; the field-level JsonAdapter and SerializedName
     * annotations apply either way, and malformed JSON throws JsonSyntaxException.
     */
    public static Functions fromJson(String json) {
        return fromJson(new GsonBuilder().create(), json);
    }

    /**
     * Lets a caller reuse a configured Gson; SerializedName still overrides its naming policy for
     * annotated fields.
     */
    public static Functions fromJson(Gson gson, String json) {
        return gson.fromJson(json, Functions.class);
    }

    /**
     * Copies every field by reference, so this object shares lists, arrays and nested objects with
     * the source, and mutating one shows in the other. A null argument throws NullPointerException
     * on the first read.
     */
    public void set(Functions functions) {
        this.battery = functions.battery;
        this.ccs = functions.ccs;
        this.update = functions.update;
        this.motionControl = functions.motionControl;
        this.photo = functions.photo;
        this.video = functions.video;
        this.digitalZoom = functions.digitalZoom;
        this.moveline = functions.moveline;
        this.jsonData = functions.jsonData;
        this.links = functions.links;
        this.carry = functions.carry;
        this.accessory = functions.accessory;
        this.bleMtu = functions.bleMtu;
        this.bleHid = functions.bleHid;
        this.tracking = functions.tracking;
        this.oem = functions.oem;
        this.autoTune = functions.autoTune;
        this.wifiChannel = functions.wifiChannel;
        this.wifiModel = functions.wifiModel;
        this.bhTest = functions.bhTest;
        this.calibration = functions.calibration;
        this.resetMethod = functions.resetMethod;
        this.activate = functions.activate;
        this.activateKey = functions.activateKey;
        this.identifier = functions.identifier;
        this.storyMode = functions.storyMode;
        this.storyAttribute = functions.storyAttribute;
        this.keyRedefine = functions.keyRedefine;
        this.motorStrengthAdjustNotify = functions.motorStrengthAdjustNotify;
        this.hvSwitch = functions.hvSwitch;
        this.forceVersion = functions.forceVersion;
        this.workingModes = functions.workingModes;
        this.motorStrength = functions.motorStrength;
        this.cameraList = functions.cameraList;
        this.moveLimit = functions.moveLimit;
        this.strengthLimit = functions.strengthLimit;
        this.joystickSpeed = functions.joystickSpeed;
        this.sceneModes = functions.sceneModes;
        this.preset = functions.preset;
        this.presetLimit = functions.presetLimit;
    }

    /**
     * activateKey appears only as its length, 0 when null, between single quotes.
     */
    @Override
    public String toString() {
        return "Functions{" +
                "battery=" + battery +
                ", ccs=" + ccs +
                ", update=" + update +
                ", motionControl=" + motionControl +
                ", photo=" + photo +
                ", video=" + video +
                ", digitalZoom=" + digitalZoom +
                ", moveline=" + moveline +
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
                ", activateKey len='" + (activateKey == null ? 0 : activateKey.length) + '\'' +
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
                '}';
    }

}
