/*
 * Value-less "previous option" action under key 0x0217; the int constructor ignores its argument
 * so createItem can build it, and accept calls onExposureInfo.
 */
package camera.ui.item;

import remote.callback.ParamCallback;

/**
 * 上一选项
 */
public class PreviousOptionItem implements ControlItem {
    public static final int KEY = 0x0217;

    public PreviousOptionItem() {
    }

    public PreviousOptionItem(int value) {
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
    public String toString() {
        return "上一选项";
    }
}
