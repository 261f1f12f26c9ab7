/*
 * Metering setting. getKey always returns the constant KEY. value is read and replaced through
 * getValue and setValue, and accept passes the item to a ParamCallback method.
 */
package camera.ui.item;

import remote.callback.ParamCallback;

/**
 * 测光
 */
public class MeteringItem implements ControlItem, ValuedItem {
    public static final int KEY = 0x0205;

    public int value;

    public MeteringItem(int value) {
        this.value = value;
    }

    @Override
    public int getKey() {
        return KEY;
    }

    @Override
    public void accept(ParamCallback callback) {
        callback.onMirrorInfo(this);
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
