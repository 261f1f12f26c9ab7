/*
 * Mode setting. getKey always returns the constant KEY. value is read and replaced through
 * getValue and setValue, and accept passes the item to the callback's onModeInfo.
 */
package camera.ui.item;

import remote.callback.ParamCallback;

/**
 * 模式
 */
public class ModeInfo implements ControlItem, ValuedItem {
    public static final int KEY = 0x0211;

    public int value;

    public ModeInfo(int value) {
        this.value = value;
    }

    @Override
    public int getKey() {
        return KEY;
    }

    @Override
    public void accept(ParamCallback callback) {
        callback.onModeInfo(this);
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
