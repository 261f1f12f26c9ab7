/*
 * Value-less "right" action under key 0x020D; the int constructor ignores its argument so
 * createItem can build it, and accept calls onConnectInfo.
 */
package camera.ui.item;

import remote.callback.ParamCallback;

/**
 * 右
 */
public class RightItem implements ControlItem {
    public static final int KEY = 0x020D;

    public RightItem() {
    }

    public RightItem(int value) {
    }

    @Override
    public int getKey() {
        return KEY;
    }

    @Override
    public void accept(ParamCallback callback) {
        callback.onConnectInfo(this);
    }

    @Override
    public String toString() {
        return "右";
    }
}
