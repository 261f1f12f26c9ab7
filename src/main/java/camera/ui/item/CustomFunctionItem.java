/*
 * Custom function button item under key 0x0216 whose value is one of the FUNC_ codes, read from
 * the second short of a pair. accept dispatches to onMonoInfo, and toString labels each known code
 * and prints any other value in decimal.
 */
package camera.ui.item;

import remote.callback.ParamCallback;

/**
 * 自定义功能按钮
 */
public class CustomFunctionItem implements ControlItem, ValuedItem {
    public static final int KEY = 0x0216;

    /**
     * The codes run without gaps from 0x00B0 to 0x00B5, so 0x00B6 and above, 0, or -1 from a
     * single-category packet all fall into the unknown branch of toString.
     */
    public static final int FUNC_CAPTURE = 0x00B0;
    public static final int FUNC_CUSTOM_MENU = 0x00B1;
    public static final int FUNC_TRACK = 0x00B2;
    public static final int FUNC_SWITCH_PHOTO_VIDEO = 0x00B3;
    public static final int FUNC_SWITCH_CAMERA = 0x00B4;
    public static final int FUNC_ALBUM = 0x00B5;

    public int value;

    public CustomFunctionItem(int value) {
        this.value = value;
    }

    @Override
    public int getKey() {
        return KEY;
    }

    @Override
    public void accept(ParamCallback callback) {
        callback.onMonoInfo(this);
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
        switch (this.value) {
            case FUNC_CAPTURE:
                return "自定义功能： 拍摄";
            case FUNC_CUSTOM_MENU:
                return "自定义功能： 自定义菜单";
            case FUNC_TRACK:
                return "自定义功能： 跟踪";
            case FUNC_SWITCH_PHOTO_VIDEO:
                return "自定义功能： 切换拍照/录像";
            case FUNC_SWITCH_CAMERA:
                return "自定义功能： 切换摄像头";
            case FUNC_ALBUM:
                return "自定义功能： 相册";
            default:
                return String.format("自定义功能： 未知事件 %d", this.value);
        }
    }
}
