/*
 * Value-less "down" action under key 0x020B; the int constructor ignores its argument so
 * createItem can build it, and getBytes writes 0 as its value.
 */
package camera.ui.item;

import remote.callback.ParamCallback;

/**
 * 下
 */
public class DownItem implements ControlItem {
    public static final int KEY = 0x020B;

    public DownItem() {
    }

    public DownItem(int value) {
    }

    @Override
    public int getKey() {
        return KEY;
    }

    @Override
    public void accept(ParamCallback callback) {
        callback.onFrameInfo(this);
    }

    @Override
    public String toString() {
        return "下";
    }
}
