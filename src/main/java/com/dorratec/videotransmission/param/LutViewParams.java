/*
 * Mutable pair of an on/off flag and a LutParam; the no-argument constructor gives off with a null
 * LutParam, so callers of getLutParam must handle null.
 */
package com.dorratec.videotransmission.param;

public class LutViewParams {
    private boolean isOpen;
    private LutParam mLutParam;

    public LutViewParams() {
        this(false, null);
    }

    public LutViewParams(boolean isOpen, LutParam lutParam) {
        this.isOpen = isOpen;
        mLutParam = lutParam;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public LutParam getLutParam() {
        return mLutParam;
    }

    public void setLutParam(LutParam lutParam) {
        mLutParam = lutParam;
    }
}
