/*
 * Focus-minus item under key 0x0203 whose value picks one of four codes, 0–3, with code 3 labelled
 * decrease; accept dispatches to onTypeInfo.
 */
package camera.ui.item;

import remote.callback.ParamCallback;

/**
 * 对焦-
 */
public class FocusMinusItem implements ControlItem, ValuedItem {
    public static final int KEY = 0x0203;

    // 对焦模式常量
    public static final int MODE_STOP_MANUAL = 0;
    public static final int MODE_START = 1;
    public static final int MODE_AUTO = 2;


    /**
     * Codes 0–2 carry the same labels as in FocusPlusItem; only code 3 differs, as decrease here
     * and increase there.
     */
    public static final int MODE_DECREASE = 3;

    public int value;

    public FocusMinusItem(int value) {
        this.value = value;
    }

    @Override
    public int getKey() {
        return KEY;
    }

    @Override
    public void accept(ParamCallback callback) {
        callback.onTypeInfo(this);
    }

    @Override
    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        switch (value) {
            case MODE_STOP_MANUAL:
                return "对焦-：停止手动对焦";
            case MODE_START:
                return "对焦-：开始对焦";
            case MODE_AUTO:
                return "对焦-：自动对焦";
            case MODE_DECREASE:
                return "对焦-：降低";
            default:
                // Values outside 0–3, such as -1 from a single-category packet, get an
                // unknown-parameter label that does not include the number.
                return "对焦-：未知参数";
        }
    }
}
