/*
 * Value-less "next option" action under key 0x0218; the int constructor ignores its argument so
 * createItem can build it, and accept calls onGuideInfo.
 */
package camera.ui.item;

import remote.callback.ParamCallback;

/**
 * 下一选项
 */
public class NextOptionItem implements ControlItem {
    public static final int KEY = 0x0218;

    public NextOptionItem() {
    }

    public NextOptionItem(int value) {
    }

    @Override
    public int getKey() {
        return KEY;
    }

    @Override
    public void accept(ParamCallback callback) {
        callback.onGuideInfo(this);
    }

    @Override
    public String toString() {
        return "下一选项";
    }
}
