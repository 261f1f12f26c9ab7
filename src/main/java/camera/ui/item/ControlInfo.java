/*
 * Parameter item under key 0x0219 that holds a mutable int, read and written through ValuedItem.
 * accept passes the item to the callback's onControlInfo handler.
 */
package camera.ui.item;

import remote.callback.ParamCallback;

/**
 * 控制
 */
public class ControlInfo implements ControlItem, ValuedItem {
    public static final int KEY = 0x0219;

    public int value;

    public ControlInfo(int value) {
        this.value = value;
    }

    @Override
    public int getKey() {
        return KEY;
    }

    @Override
    public void accept(ParamCallback callback) {
        callback.onControlInfo(this);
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
