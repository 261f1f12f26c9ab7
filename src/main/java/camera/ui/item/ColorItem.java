/*
 * Parameter item under key 0x0212 that holds a mutable int, read and written through ValuedItem.
 * accept passes the item to the callback's onThresholdInfo.
 */
package camera.ui.item;

import remote.callback.ParamCallback;

/**
 * 色彩
 */
public class ColorItem implements ControlItem, ValuedItem {
    public static final int KEY = 0x0212;

    public int value;

    public ColorItem(int value) {
        this.value = value;
    }

    @Override
    public int getKey() {
        return KEY;
    }

    @Override
    public void accept(ParamCallback callback) {
        callback.onThresholdInfo(this);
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
