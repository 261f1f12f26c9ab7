/*
 * ISO setting. getKey always returns the class constant KEY, whatever the instance. value holds
 * the current setting, read and replaced through getValue and setValue.
 */
package camera.ui.item;

import remote.callback.ParamCallback;

/**
 * ISO
 */
public class IsoItem implements ControlItem, ValuedItem {
    public static final int KEY = 0x0201;

    public int value;

    public IsoItem(int value) {
        this.value = value;
    }

    @Override
    public int getKey() {
        return KEY;
    }

    @Override
    public void accept(ParamCallback callback) {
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
