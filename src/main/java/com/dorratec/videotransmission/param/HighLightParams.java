/*
 * Mutable settings holder for an on/off flag, off by default, and a float threshold starting at
 * 0.60; setters store any value unchecked.
 */
package com.dorratec.videotransmission.param;

public class HighLightParams {

    private boolean isOpen = false;
    private float threshold = 0.60f;

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public float getThreshold() {
        return threshold;
    }

    public void setThreshold(float threshold) {
        this.threshold = threshold;
    }

}
