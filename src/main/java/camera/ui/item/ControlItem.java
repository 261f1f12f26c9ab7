/*
 * Common type for packet entries: a wire key plus dispatch of the item to a ParamCallback.
 */
package camera.ui.item;

import remote.callback.ParamCallback;

public interface ControlItem {
    int getKey();

    void accept(ParamCallback callback);
}
