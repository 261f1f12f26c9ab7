/*
 * Peak setting. getKey always returns the constant KEY. value is read and replaced through
 * getValue and setValue, and accept passes the item to the callback's onPeakInfo.
 */
package camera.ui.item;

import remote.callback.ParamCallback;

/**
 * 峰值
 */
public class PeakInfo implements ControlItem, ValuedItem {
    public static final int KEY = 0x0221;

    public int value;

    public PeakInfo(int value) {
        this.value = value;
    }

    @Override
    public int getKey() {
        return KEY;
    }

    @Override
    public void accept(ParamCallback callback) {
        callback.onPeakInfo(this);
    }

    @Override
    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
