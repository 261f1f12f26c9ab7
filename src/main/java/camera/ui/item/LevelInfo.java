/*
 * Level item with no value of its own. getKey always returns the constant KEY, and accept passes
 * the item to the callback's onLevelInfo.
 */
package camera.ui.item;

import remote.callback.ParamCallback;

/**
 * 水平
 */
public class LevelInfo implements ControlItem {
    public static final int KEY = 0x0215;

    /**
     * The value is ignored; the item carries none, so packets write 0 for it.
     */
    public LevelInfo(int value) {
    }

    @Override
    public int getKey() {
        return KEY;
    }

    @Override
    public void accept(ParamCallback callback) {
        callback.onLevelInfo(this);
    }
}
