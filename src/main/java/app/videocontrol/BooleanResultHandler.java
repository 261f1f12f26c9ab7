/*
 * Casts each result value to Boolean and does nothing further with it; a non-null value of another
 * type throws ClassCastException.
 */
package app.videocontrol;

public final class BooleanResultHandler implements ResultCallback {

    public BooleanResultHandler() {
    }

    public BooleanResultHandler(int unused) {
    }

    @Override
    public final void onResult(Object value) {
        Boolean objectToBool = (Boolean) value;
    }
}
