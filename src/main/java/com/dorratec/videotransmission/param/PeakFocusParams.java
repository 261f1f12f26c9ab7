/*
 * Mutable settings holder that starts off, with PeakFocusModel RED and threshold 0.90; setters
 * store any value without checks, including a null model, and getters return the stored fields.
 */
package com.dorratec.videotransmission.param;

public class PeakFocusParams {
    private boolean mOn = false;
    private PeakFocusModel mPeakFocusModel = PeakFocusModel.RED;
    private float threshold = 0.90f;

    public boolean isOn() {
        return mOn;
    }

    public void setOn(boolean on) {
        this.mOn = on;
    }

    public PeakFocusModel getPeakFocusModel() {
        return mPeakFocusModel;
    }

    public void setPeakFocusModel(PeakFocusModel peakFocusModel) {
        mPeakFocusModel = peakFocusModel;
    }

    public float getThreshold() {
        return threshold;
    }

    public void setThreshold(float threshold) {
        this.threshold = threshold;
    }

}
