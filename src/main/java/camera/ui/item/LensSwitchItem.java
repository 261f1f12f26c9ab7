/*
 * Lens-switch item under key 0x0204 whose value steps to the previous or next lens (0 or 1) or
 * picks the front or rear lens (2 or 3); accept dispatches to onSafetyInfo.
 */
package camera.ui.item;

import remote.callback.ParamCallback;

/**
 * 切换镜头
 */
public class LensSwitchItem implements ControlItem, ValuedItem {
    public static final int KEY = 0x0204;

    // 镜头切换模式常量
    public static final int LENS_PREVIOUS = 0;
    public static final int LENS_NEXT = 1;
    public static final int LENS_FRONT = 2;
    public static final int LENS_REAR = 3;

    public int value;

    public LensSwitchItem(int value) {
        this.value = value;
    }

    @Override
    public int getKey() {
        return KEY;
    }

    @Override
    public void accept(ParamCallback callback) {
        callback.onSafetyInfo(this);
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
            case LENS_PREVIOUS:
                return "切换镜头：上一个镜头";
            case LENS_NEXT:
                return "切换镜头：下一个镜头";
            case LENS_FRONT:
                return "切换镜头：前置镜头";
            case LENS_REAR:
                return "切换镜头：后置镜头";
            default:
                // Any value outside 0–3, for example -1 from a single-category packet, gets this
                // label without its number.
                return "切换镜头：未知参数";
        }
    }
}
