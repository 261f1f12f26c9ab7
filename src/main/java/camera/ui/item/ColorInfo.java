/*
 * Value-less parameter item under key 0x0220. The constructor discards its argument, and accept
 * dispatches the item to the callback's onColorInfo.
 */
package camera.ui.item;

import remote.callback.ParamCallback;

/**
 * 色彩信息
 */
public class ColorInfo implements ControlItem {
    public static final int KEY = 0x0220;

    /**
     * The value is ignored; the item carries none, so packets write 0 for it.
     */
    public ColorInfo(int value) {
    }

    @Override
    public int getKey() {
        return KEY;
    }

    @Override
    public void accept(ParamCallback callback) {
        callback.onColorInfo(this);
    }
}
