/*
 * Continuous-zoom item under key 0x0213 that holds the signed second short of a pair; accept
 * forwards it to onCropStateInfo, and toString prints the value in decimal.
 */
package camera.ui.item;

import remote.callback.ParamCallback;

/**
 * 连续变焦
 */
public class ContinuousZoomItem implements ControlItem, ValuedItem {
    public static final int KEY = 0x0213;

    /**
     * Set to -1 when built from a single-category packet, and written back truncated to 16 bits.
     */
    public int value;

    public ContinuousZoomItem(int value) {
        this.value = value;
    }

    @Override
    public int getKey() {
        return KEY;
    }

    @Override
    public void accept(ParamCallback callback) {
        callback.onCropStateInfo(this);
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
        return String.format("连续变焦: %d", value);
    }
}
