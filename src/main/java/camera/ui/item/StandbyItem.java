/*
 * Standby item with no value. getKey always returns the constant KEY, and the item keeps nothing
 * else about the parameter.
 */
package camera.ui.item;

import remote.callback.ParamCallback;

/**
 * 待机
 */
public class StandbyItem implements ControlItem {
    public static final int KEY = 0x0100;

    /**
     * The value is ignored; the item carries none, so packets write 0 for it.
     */
    public StandbyItem(int value) {
    }

    @Override
    public int getKey() {
        return KEY;
    }

    @Override
    public void accept(ParamCallback callback) {
    }
}
