/*
 * Custom menu item under key 0x0209 whose value is exit, open or toggle (0, 1 or 2); accept
 * dispatches to onRegionInfo.
 */
package camera.ui.item;

import remote.callback.ParamCallback;

/**
 * 自定义菜单
 */
public class CustomMenuItem implements ControlItem, ValuedItem {
    public static final int KEY = 0x0209;

    public static final int VALUE_EXIT = 0;
    public static final int VALUE_OPEN = 1;
    public static final int VALUE_TOGGLE = 2;

    public int value;

    public CustomMenuItem(int value) {
        this.value = value;
    }

    @Override
    public int getKey() {
        return KEY;
    }

    @Override
    public void accept(ParamCallback callback) {
        callback.onRegionInfo(this);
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
            case VALUE_EXIT:
                return "自定义菜单：退出";
            case VALUE_OPEN:
                return "自定义菜单：打开";
            case VALUE_TOGGLE:
                return "自定义菜单：开/关";
            default:
                // Unknown values, including -1 from a single-category packet, print the same text
                // as VALUE_EXIT, so toString alone cannot tell them apart.
                return "自定义菜单：退出";
        }
    }
}
