/*
 * Shooting-mode item under key 0x0208 whose value steps to the previous or next mode (0 or 1) or
 * picks a mode directly by code 2–9. accept dispatches to onLineInfo, and toString gives each code
 * a label.
 */
package camera.ui.item;

import remote.callback.ParamCallback;

/**
 * 切换摄模式
 */
public class ShootModeItem implements ControlItem, ValuedItem {
    public static final int KEY = 0x0208;

    // 摄像模式常量
    public static final int MODE_PREVIOUS = 0;
    public static final int MODE_NEXT = 1;
    public static final int MODE_PHOTO = 2;
    public static final int MODE_VIDEO = 3;
    public static final int MODE_PANORAMA = 4;
    public static final int MODE_SLOW_MOTION = 5;
    /**
     * toString labels code 6 as 希区柯克.
     */
    public static final int MODE_BEAUTY = 6;
    public static final int MODE_DELAYED = 7;
    public static final int MODE_AI_LIVE = 8;
    public static final int MODE_MOTION_DELAY = 9;

    /**
     * Built from the second short of a pair, or set to -1 when the packet uses the single
     * category.
     */
    public int value;

    public ShootModeItem(int value) {
        this.value = value;
    }

    @Override
    public int getKey() {
        return KEY;
    }

    @Override
    public void accept(ParamCallback callback) {
        callback.onLineInfo(this);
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
            case MODE_PREVIOUS:
                return "切换摄模式: 上一个模式";
            case MODE_NEXT:
                return "切换摄模式: 下一个模式";
            case MODE_PHOTO:
                return "切换摄模式: 拍照";
            case MODE_VIDEO:
                return "切换摄模式: 视频";
            case MODE_PANORAMA:
                return "切换摄模式: 全景";
            case MODE_SLOW_MOTION:
                return "切换摄模式: 慢动作";
            case MODE_BEAUTY:
                return "切换摄模式: 希区柯克";
            case MODE_DELAYED:
                return "切换摄模式: 延时摄影";
            case MODE_AI_LIVE:
                return "切换摄模式: AI LIVE";
            case MODE_MOTION_DELAY:
                return "切换摄模式: 运动延时";
            default:
                // Values outside 0–9 return only 不支持, without the item prefix or the number that
                // the other labels carry.
                return "不支持";
        }
    }
}
