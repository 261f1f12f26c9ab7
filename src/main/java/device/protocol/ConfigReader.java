/*
 * Wraps a required non-null map of integer keys to string values and reads flags, numbers and
 * working modes from it by fixed key.
 */
package device.protocol;

import com.dorratec.protocol.constants.BoxWorkingMode;
import com.dorratec.protocol.constants.WorkingMode;

import java.util.Map;
import java.util.Objects;

public class ConfigReader {
    public final Map<Integer, String> values;

    public ConfigReader(Map<Integer, String> values) {
        this.values = Objects.requireNonNull(values);
    }

    public Map<Integer, String> getValues() {
        return values;
    }

    public final boolean isFlagSet(int key) {
        // True only for the exact text 1. Absent keys and values such as true or 01 give false.
        return "1".equals(values.get(key));
    }

    public final boolean containsKey(int key) {
        return values.containsKey(key);
    }

    public final int getIntValue(int key) {
        try {
            // A missing key passes null to parseInt, which throws NumberFormatException. Absent
            // and non-numeric values both yield -1, which cannot be told apart from a stored -1.
            return Integer.parseInt(values.get(key));
        } catch (Exception e) {
            return -1;
        }
    }

    public WorkingMode getWorkingMode() {
        // Key 3 holds the working mode and key 4 below holds the box working mode. A missing value
        // reaches from as -1.
        return WorkingMode.from(getIntValue(3));
    }

    public BoxWorkingMode getBoxWorkingMode() {
        return BoxWorkingMode.from(getIntValue(4));
    }

    public boolean isEnabled() {
        return isFlagSet(1);
    }

    public boolean hasValueOne() {
        return containsKey(1);
    }

    public boolean hasValueTwo() {
        return containsKey(2);
    }

    public int getValueTwo() {
        return getIntValue(2);
    }

    public boolean hasValueThree() {
        return containsKey(3);
    }

    public boolean hasValueFour() {
        return containsKey(4);
    }

    public boolean hasValueFive() {
        return containsKey(5);
    }

    public int getValueFive() {
        return getIntValue(5);
    }

    public boolean hasValueSix() {
        return containsKey(6);
    }

    public int getValueSix() {
        return getIntValue(6);
    }
}
