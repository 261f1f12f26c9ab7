/*
 * Parameter item under key 0x020E that holds a mutable int, read and written through ValuedItem.
 * accept passes the item to the callback's onFocusStatus handler.
 */
package camera.ui.item;

import remote.callback.ParamCallback;

/**
 * 对焦状态
 */
public class FocusStatus implements ControlItem, ValuedItem {
    public static final int KEY = 0x020E;

    public int value;

    public FocusStatus(int value) {
        this.value = value;
    }

    @Override
    public int getKey() {
        return KEY;
    }

    @Override
    public void accept(ParamCallback callback) {
        callback.onFocusStatus(this);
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
