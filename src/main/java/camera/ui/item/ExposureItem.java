/*
 * Parameter item under key 0x0200 that holds a mutable int, read and written through ValuedItem.
 * accept passes the item to the callback's onExposureInfo handler.
 */
package camera.ui.item;

import remote.callback.ParamCallback;

/**
 * 曝光
 */
public class ExposureItem implements ControlItem, ValuedItem {
    public static final int KEY = 0x0200;

    public int value;

    public ExposureItem(int value) {
        this.value = value;
    }

    @Override
    public int getKey() {
        return KEY;
    }

    @Override
    public void accept(ParamCallback callback) {
        callback.onExposureInfo(this);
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
