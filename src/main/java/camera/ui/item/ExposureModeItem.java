/*
 * Parameter item under key 0x0207 that holds a mutable int, read and written through ValuedItem.
 * accept passes the item to the callback's onImageInfo handler.
 */
package camera.ui.item;

import remote.callback.ParamCallback;

/**
 * 曝光模式
 */
public class ExposureModeItem implements ControlItem, ValuedItem {
    public static final int KEY = 0x0207;

    public int value;

    public ExposureModeItem(int value) {
        this.value = value;
    }

    @Override
    public int getKey() {
        return KEY;
    }

    @Override
    public void accept(ParamCallback callback) {
        callback.onImageInfo(this);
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
