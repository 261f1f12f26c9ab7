/*
 * Value-less confirm action under key 0x020F; the int constructor ignores its argument so
 * createItem can build it like the others, and accept calls onReaderInfo.
 */
package camera.ui.item;

import remote.callback.ParamCallback;

/**
 * 确认
 */
public class ConfirmItem implements ControlItem {
    public static final int KEY = 0x020F;

    public ConfirmItem() {
    }

    public ConfirmItem(int value) {
    }

    @Override
    public int getKey() {
        return KEY;
    }

    @Override
    public void accept(ParamCallback callback) {
        callback.onReaderInfo(this);
    }

    @Override
    public String toString() {
        return "确认";
    }
}
