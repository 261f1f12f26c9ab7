/*
 * Gson deserializers that turn compact JSON arrays and numbers into entity objects, enum lists and
 * android.util.Range pairs. Most of the array readers pass their input through getNonEmptyArray,
 * which maps non-arrays, JSON null and empty arrays to null. They then fall back to an empty list,
 * null or a default-constructed object. Nested tuples are read by position, so a preset is [pitch,
 * roll, yaw] and each axis is [follow, control, smooth, dead]. Each nested class takes effect once
 * registered with a GsonBuilder for its target type, and none of them keeps state.
 */
package com.dorratec.protocol.core.entities;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.dorratec.protocol.constants.Active;
import com.dorratec.protocol.constants.CameraManufacturer;
import com.dorratec.protocol.constants.ConnectionMethod;
import com.dorratec.protocol.constants.JoystickSpeed;
import com.dorratec.protocol.constants.KeyRedefine;
import com.dorratec.protocol.constants.SceneMode;
import com.dorratec.protocol.constants.Strength;
import com.dorratec.protocol.constants.WorkingMode;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.dorratec.protocol.utils.Bits;

import android.util.Range;

public class Adapters {

    /**
     * Gives the same result as getNonEmptyArray: null for a non-array or empty element, otherwise
     * the array itself.
     */
    public static JsonArray getArray(JsonElement one) {
        return getNonEmptyArray(one);
    }

    /**
     * Gives the same result as parseIntPair: null unless the element is an array with at least two
     * entries.
     */
    public static Range<Integer> getIntPairOrNull(JsonElement one) {
        return parseIntPair(one);
    }

    /**
     * Decodes a hex string into bytes.
     */
    public static class Hex2String implements JsonDeserializer<byte[]> {
        @Override
        public byte[] deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Each two characters give one byte, high nibble first, so "0aff" becomes {0x0a,
            // (byte) 0xff}; an odd-length string fails with an index exception on its final
            // character.
            String hex = json.getAsString();
            int len = hex.length();
            byte[] data = new byte[len / 2];
            for (int i = 0; i < len; i += 2) {
                data[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4) | Character.digit(hex.charAt(i + 1), 16));
            }
            return data;
        }
    }

    public static class CameraManufacturersDeserializer implements JsonDeserializer<List<CameraManufacturer>> {

        @Override
        public List<CameraManufacturer> deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            // This reads the array directly instead of through getNonEmptyArray, so a non-array
            // element throws IllegalStateException instead of giving an empty list; an empty array
            // gives an empty list.
            JsonArray ja = json.getAsJsonArray();
            int len = ja.size();
            // a single CLOSE entry means no manufacturers
            if (len == 1 && ja.get(0).getAsInt() == CameraManufacturer.CLOSE.value) {
                return Collections.emptyList();
            }
            // Only a lone CLOSE entry is special; in a longer array CLOSE is mapped like any other
            // value, so [CLOSE, x] keeps both entries in order.
            CameraManufacturer[] ret = new CameraManufacturer[len];
            for (int i = 0; i < len; i++) {
                ret[i] = CameraManufacturer.from(ja.get(i).getAsInt());
            }
            return Arrays.asList(ret);
        }
    }

    public static class KeyRedefineDeserializer implements JsonDeserializer<List<KeyRedefine>> {

        @Override
        public List<KeyRedefine> deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            // A missing, non-array or empty value gives an empty list.
            JsonArray ja = getNonEmptyArray(json);
            if (ja == null) return Collections.emptyList();

            KeyRedefine[] ret = new KeyRedefine[ja.size()];
            for (int i = 0; i < ret.length; i++) {
                // An entry that is not a non-empty array leaves a null slot, so the list keeps the
                // input's length and may hold nulls.
                JsonElement item = getNonEmptyArray(ja.get(i));
                if (item != null) {
                    ret[i] = parseKeyRedefine(item.getAsJsonArray());
                }
            }
            return Arrays.asList(ret);
        }

        /**
         * Reads one [group, value, [events...]] triple, so [1, 5, [2, 3]] gives group 1, value 5
         * and events {2, 3}; keyType is always 0, and an entry with fewer than three elements
         * throws IndexOutOfBoundsException.
         */
        public final KeyRedefine parseKeyRedefine(JsonArray ja) {
            int keyGroup = ja.get(0).getAsInt();
            int keyValue = ja.get(1).getAsInt();
            JsonArray keyEvents = ja.get(2).getAsJsonArray();
            int[] events = new int[keyEvents.size()];
            for (int i = 0; i < events.length; i++) {
                events[i] = keyEvents.get(i).getAsInt();
            }
            KeyRedefine ret = new KeyRedefine(0);
            ret.keyType = 0;
            ret.keyGroup = keyGroup;
            ret.keyValue = keyValue;
            ret.keyEvents = events;
            return ret;
        }
    }

    public static class MotorStrengthDeserializer implements JsonDeserializer<List<Strength>> {

        @Override
        public List<Strength> deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            JsonArray ja = getNonEmptyArray(json);
            if (ja == null) return Collections.emptyList();

            // Each int maps through Strength.from in input order; Arrays.asList returns a
            // fixed-size list backed by this array.
            Strength[] ret = new Strength[ja.size()];
            for (int i = 0; i < ret.length; i++) {
                ret[i] = Strength.from(ja.get(i).getAsInt());
            }
            return Arrays.asList(ret);
        }
    }

    public static class PresetDeserializer implements JsonDeserializer<List<Preset>> {
        @Override
        public List<Preset> deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            JsonArray ja = getNonEmptyArray(json);
            if (ja == null) return Collections.emptyList();

            // One Preset per entry, at the same index as its source entry.
            Preset[] ret = new Preset[ja.size()];
            for (int i = 0; i < ret.length; i++) {
                ret[i] = parsePreset(ja.get(i));
            }
            return Arrays.asList(ret);
        }

        public final Preset parsePreset(JsonElement preset) {
            Preset ret = new Preset(0);
            // An entry that is not a non-empty array becomes a Preset(0) with no axes assigned, so
            // the list has no null slots.
            if (getNonEmptyArray(preset) == null) return ret;

            JsonArray ja = preset.getAsJsonArray();
            // Axes are positional (index 0 is pitch, 1 is roll, 2 is yaw), and a preset array
            // shorter than three throws from get.
            ret.pitch = parsePresetAxis(ja.get(0));
            ret.roll = parsePresetAxis(ja.get(1));
            ret.yaw = parsePresetAxis(ja.get(2));
            return ret;
        }

        public final Preset.PresetAxis parsePresetAxis(JsonElement axis) {
            Preset.PresetAxis ret = new Preset.PresetAxis(0);
            // An axis that is not a non-empty array is returned as constructed by PresetAxis(0).
            if (Adapters.getNonEmptyArray(axis) == null) return ret;

            JsonArray ja = axis.getAsJsonArray();
            // Reads [follow, control, smooth, dead]; the first three are ints and dead is a float,
            // so [1, 2, 3, 0.5] keeps 0.5.
            ret.follow = ja.get(0).getAsInt();
            ret.control = ja.get(1).getAsInt();
            ret.smooth = ja.get(2).getAsInt();
            ret.dead = ja.get(3).getAsFloat();
            return ret;
        }
    }

    public static class PresetLimitDeserializer implements JsonDeserializer<PresetLimit> {

        @Override
        public PresetLimit deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            JsonArray ja = getNonEmptyArray(json);
            // Unlike MoveLimit and StrengthLimit, fewer than three axes gives null instead of a
            // partly filled object.
            if (ja == null || ja.size() < 3) {
                return null;
            }
            PresetLimit ret = new PresetLimit(0);
            ret.pitch = parseAxis(ja.get(0));
            ret.roll = parseAxis(ja.get(1));
            ret.yaw = parseAxis(ja.get(2));
            return ret;
        }

        public final PresetLimit.PresetLimitAxis parseAxis(JsonElement axis) {
            // Each axis is four pairs, turned into Ranges by parseIntPair, e.g. [[0, 100], [1, 5],
            // [0, 10], [0, 3]]; a non-array axis leaves all four null, and an axis array with
            // fewer than four entries throws from get.
            JsonArray ja = getNonEmptyArray(axis);
            PresetLimit.PresetLimitAxis ret = new PresetLimit.PresetLimitAxis(0);
            ret.follow = ja == null ? null : parseIntPair(ja.get(0));
            ret.control = ja == null ? null : parseIntPair(ja.get(1));
            ret.smooth = ja == null ? null : parseIntPair(ja.get(2));
            ret.dead = ja == null ? null : parseIntPair(ja.get(3));
            return ret;
        }
    }

    public static class WorkingModeDeserializer implements JsonDeserializer<List<WorkingMode>> {

        @Override
        public List<WorkingMode> deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            JsonArray ja = getNonEmptyArray(json);
            if (ja == null) return Collections.emptyList();
            WorkingMode[] ret = new WorkingMode[ja.size()];
            for (int i = 0; i < ret.length; i++) {
                // Each int maps through WorkingMode.from; a missing or empty array has already
                // given an empty list.
                ret[i] = WorkingMode.from(ja.get(i).getAsInt());
            }
            return Arrays.asList(ret);
        }
    }

    public static class JoystickSpeedDeserializer implements JsonDeserializer<List<JoystickSpeed>> {

        @Override
        public List<JoystickSpeed> deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            // This reads the array directly, so an empty array gives an empty list while a
            // non-array element throws IllegalStateException.
            JsonArray ja = json.getAsJsonArray();
            JoystickSpeed[] ret = new JoystickSpeed[ja.size()];
            for (int i = 0; i < ret.length; i++) {
                ret[i] = JoystickSpeed.valueOf(ja.get(i).getAsInt());
            }
            return Arrays.asList(ret);
        }
    }

    public static class MoveLimitDeserializer implements JsonDeserializer<MoveLimit> {

        @Override
        public MoveLimit deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            MoveLimit ret = new MoveLimit();
            JsonArray ja = getNonEmptyArray(json);
            if (ja != null) {
                // Axes are filled only as far as the array reaches, so [[-30, 30]] sets only pitch
                // and leaves roll and yaw as MoveLimit() made them; a malformed pair gives null
                // through parseIntPair.
                if (ja.size() >= 1) {
                    ret.pitch = parseIntPair(ja.get(0));
                }
                if (ja.size() >= 2) {
                    ret.roll = parseIntPair(ja.get(1));
                }
                if (ja.size() >= 3) {
                    ret.yaw = parseIntPair(ja.get(2));
                }
            }
            return ret;
        }
    }

    public static class StrengthLimitDeserializer implements JsonDeserializer<StrengthLimit> {

        @Override
        public StrengthLimit deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            // This fills the axes the same way as MoveLimit: a missing or empty array returns the
            // default object, never null.
            StrengthLimit ret = new StrengthLimit(0);
            JsonArray ja = getNonEmptyArray(json);
            if (ja != null) {
                if (ja.size() >= 1) {
                    ret.pitch = parseIntPair(ja.get(0));
                }
                if (ja.size() >= 2) {
                    ret.roll = parseIntPair(ja.get(1));
                }
                if (ja.size() >= 3) {
                    ret.yaw = parseIntPair(ja.get(2));
                }
            }
            return ret;
        }
    }

    public static class StoryAttributeDeserializer implements JsonDeserializer<StoryAttribute> {

        @Override
        public StoryAttribute deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            StoryAttribute ret = new StoryAttribute(0);

            // The object must contain a precision object and notify and duration fields; if any of
            // them is absent, Gson returns null and the next call on it throws
            // NullPointerException.
            JsonObject object = json.getAsJsonObject();
            JsonObject precision = object.getAsJsonObject("precision");
            JsonArray pitch = precision.getAsJsonArray("pitch");
            JsonArray roll = precision.getAsJsonArray("roll");
            JsonArray yaw = precision.getAsJsonArray("yaw");

            ret.notify = object.get("notify").getAsBoolean();
            ret.duration = object.get("duration").getAsBoolean();

            // An axis array may be missing from precision, and then its field keeps the value set
            // by the StoryAttribute constructor.
            if (pitch != null) {
                ret.pitch = parseAxis(pitch);
            }
            if (roll != null) {
                ret.roll = parseAxis(roll);
            }
            if (yaw != null) {
                ret.yaw = parseAxis(yaw);
            }
            return ret;
        }

        public final StoryAttribute.StoryAxis parseAxis(JsonArray axis) {
            StoryAttribute.StoryAxis ret = new StoryAttribute.StoryAxis(0);
            // Needs at least [value, notMove], so [0.1, 1] gives value 0.1 and notMove 1; a
            // shorter array leaves both fields as constructed.
            if (axis.size() >= 2) {
                ret.value = axis.get(0).getAsFloat();
                ret.notMove = axis.get(1).getAsInt();
            }
            return ret;
        }
    }

    public static class MoveLineDeserializer implements JsonDeserializer<MoveLine> {

        @Override
        public MoveLine deserialize(JsonElement json, Type type, JsonDeserializationContext context)
                throws JsonParseException {
            // Only bit positions 0, 4 and 8 are checked, so any other bits in the number have no
            // effect; an element that is not a number throws from getAsInt.
            int flag = json.getAsInt();
            // one flag per axis, at bits 0, 4 and 8
            boolean pitch = Bits.checkBit(flag, 0);
            boolean roll = Bits.checkBit(flag, 4);
            boolean yaw = Bits.checkBit(flag, 8);

            return new MoveLine(pitch, roll, yaw);
        }
    }

    public static class ConnectionMethodDeserializer implements JsonDeserializer<ConnectionMethod> {

        @Override
        public ConnectionMethod deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            // The element is a bare number mapped through ConnectionMethod.from.
            return ConnectionMethod.from(json.getAsInt());
        }
    }

    public static class SceneModeDeserializer implements JsonDeserializer<List<SceneMode>> {

        @Override
        public List<SceneMode> deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            JsonArray ja = getNonEmptyArray(json);
            // a leading -1 means no scene modes
            if (ja == null || ja.get(0).getAsInt() == -1) return Collections.emptyList();

            // Only the first entry is checked for -1; every entry of any other array, a later -1
            // included, goes through SceneMode.valueOf.
            SceneMode[] ret = new SceneMode[ja.size()];
            for (int i = 0; i < ret.length; i++) {
                ret[i] = SceneMode.valueOf(ja.get(i).getAsInt());
            }
            return Arrays.asList(ret);
        }
    }

    public static class FineTuningDeserializer implements JsonDeserializer<DualFlag> {

        @Override
        public DualFlag deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            JsonArray ja = getNonEmptyArray(json);
            // A missing or empty array sets both flags to 1.
            if (ja == null || ja.size() <= 0) {
                return new DualFlag(1, 1);
            }

            final int size = ja.size();
            final int first = (size >= 1 ? ja.get(0).getAsInt() : 1);
            // A missing second entry also defaults to 1, so [0] gives DualFlag(0, 1); entries
            // after the second are ignored.
            final int second = (size >= 2 ? ja.get(1).getAsInt() : 1);
            return new DualFlag(first, second);
        }
    }

    public static class ActiveDeserializer implements JsonDeserializer<Active> {

        @Override
        public Active deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            // The element is a bare number mapped through Active.from.
            return Active.from(json.getAsInt());
        }
    }

    /**
     * Returns the element as an array, or null if it is not an array or is empty.
     */
    public static JsonArray getNonEmptyArray(JsonElement e) {
        // JSON null is a JsonElement that is not an array, so it also gives null; a Java null
        // argument throws NullPointerException.
        if (e.isJsonArray()) {
            JsonArray ok = e.getAsJsonArray();
            if (ok.size() != 0) {
                return ok;
            }
        }
        return null;
    }

    /**
     * Reads the first two entries of an array as an int pair, or returns null if there are fewer.
     */
    public static Range<Integer> parseIntPair(JsonElement e) {
        JsonArray pair = getNonEmptyArray(e);
        // Entries after the second are ignored and a single entry gives null, so [1, 5, 9] gives
        // Range(1, 5) and [3] gives null; Range throws IllegalArgumentException when the first
        // value is greater than the second, as in [5, 1].
        if (pair != null && pair.size() >= 2) {
            int a = pair.get(0).getAsInt();
            int b = pair.get(1).getAsInt();
            return new Range<>(a, b);
        }

        return null;
    }
}
