/*
 * Value-less record item under key 0x0101 that createItem builds with 0; accept does nothing with
 * the callback.
 */
package camera.ui.item;

import remote.callback.ParamCallback;

public class RecordItem implements ControlItem {
    public static final int KEY = 0x0101;

    public RecordItem() {
    }

    public RecordItem(int value) {
    }

    @Override
    public int getKey() {
        return KEY;
    }

    @Override
    public void accept(ParamCallback callback) {

    }

    @Override
    public String toString() {
        return "录像";
    }
}
