/*
 * White balance item with no value. getKey always returns the constant KEY, the only thing it
 * carries, so every instance is alike.
 */
package camera.ui.item;

import remote.callback.ParamCallback;

/**
 * 白平衡
 */
public class WhiteBalanceItem implements ControlItem {
    public static final int KEY = 0x020A;

    /**
     * The value is ignored; the item carries none, so packets write 0 for it.
     */
    public WhiteBalanceItem(int value) {
    }

    @Override
    public int getKey() {
        return KEY;
    }

    @Override
    public void accept(ParamCallback callback) {
    }
}
