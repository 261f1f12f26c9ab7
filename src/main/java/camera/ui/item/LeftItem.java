/*
 * Value-less "left" action under key 0x020C; the int constructor ignores its argument so
 * createItem can build it, and accept calls onPresetInfo.
 */
package camera.ui.item;

import remote.callback.ParamCallback;

/**
 * 左
 */
public class LeftItem implements ControlItem {
    public static final int KEY = 0x020C;

    public LeftItem() {
    }

    public LeftItem(int value) {
    }

    @Override
    public int getKey() {
        return KEY;
    }

    @Override
    public void accept(ParamCallback callback) {
        callback.onPresetInfo(this);
    }

    @Override
    public String toString() {
        return "左";
    }
}
