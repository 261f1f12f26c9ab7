/*
 * Holds the clear-screen setting under key 0x0210 as an integer mode, which getBytes writes as the
 * second short of a pair. accept dispatches to the callback's onZoomInfo, and toString gives each
 * known mode code a label.
 */
package camera.ui.item;

import remote.callback.ParamCallback;

public class ClearScreenItem implements ControlItem, ValuedItem {
    public static final int KEY = 0x0210;

    // 清屏模式常量
    public static final int MODE_NORMAL = 0x00;
    public static final int MODE_PREVIEW = 0x01;
    public static final int MODE_PREVIEW_SAFE_LINE = 0x02;
    public static final int MODE_PREVIEW_ANALYSIS = 0x03;
    public static final int MODE_PREVIEW_SAFE_LINE_ANALYSIS = 0x04;
    /**
     * Codes 0x10 and 0x11 are labelled previous and next mode, separate from the direct modes
     * 0x00–0x04.
     */
    public static final int MODE_PREVIOUS = 0x10;
    public static final int MODE_NEXT = 0x11;

    public int value;

    public ClearScreenItem(int value) {
        this.value = value;
    }

    @Override
    public int getKey() {
        return KEY;
    }

    @Override
    public void accept(ParamCallback callback) {
        callback.onZoomInfo(this);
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
            case MODE_NORMAL:
                return "清屏：常规状态";
            case MODE_PREVIEW:
                return "清屏：仅预览";
            case MODE_PREVIEW_SAFE_LINE:
                return "清屏：预览+安全线";
            case MODE_PREVIEW_ANALYSIS:
                return "清屏：预览+图像分析";
            case MODE_PREVIEW_SAFE_LINE_ANALYSIS:
                return "清屏：预览+安全线+图像分析";
            case MODE_PREVIOUS:
                return "清屏：上一个模式";
            case MODE_NEXT:
                return "清屏：下一个模式";
            default:
                // Any other code, for example 5 or -1 from a single-category packet, is printed
                // with its decimal value.
                return String.format("清屏：未定义参数 %d", value);
        }
    }
}
