/*
 * Holds a parameter key that matched no known item, with a value setValue may replace later.
 * accept hands the item to the callback's onStatusInfo.
 */
package camera.ui.item;

import remote.callback.ParamCallback;

/**
 * An entry whose key CameraPacket doesn't know; it keeps key and value as they came.
 */
public class GenericItem implements ControlItem, ValuedItem {
    /**
     * Final, so the key given to the constructor is what getKey always returns.
     */
    public final int key;
    public int value;

    public GenericItem(int key, int value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public int getKey() {
        return key;
    }

    @Override
    public void accept(ParamCallback callback) {
        callback.onStatusInfo(this);
    }

    @Override
    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
