// Stand-in for the gpunodes GPU filter library, whose native part is absent, written from its callers.
package com.zy.gpunodeslib;

/**
 * Stand-in for the gpunodes library's native animation action: it holds no native action, so
 * getNativeAction gives 0 (no action), which the emitter passes on to the absent native side.
 */
public class ZYAction {

    /** An object an action can drive, known to the native side by its handle. */
    public interface ZYActionTarget {
        long getNativeTarget();
    }

    public long getNativeAction() {
        return 0;
    }
}
