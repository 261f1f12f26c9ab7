/*
 * Parameter item under key 0x0206 that holds a mutable int, read and written through ValuedItem.
 * accept passes the item to the callback's onFlagInfo handler.
 */
package camera.ui.item;

import remote.callback.ParamCallback;

/**
 * 标志
 */
public class FlagInfo implements ControlItem, ValuedItem {
    public static final int KEY = 0x0206;

    public int value;

    public FlagInfo(int value) {
        this.value = value;
    }

    @Override
    public int getKey() {
        return KEY;
    }

    @Override
    public void accept(ParamCallback callback) {
        callback.onFlagInfo(this);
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
