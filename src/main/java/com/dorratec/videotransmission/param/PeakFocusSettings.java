/*
 * Mutable peak-focus settings, off by default, with the RED model and intensity 0.9; the setters
 * do no range checks.
 */
package com.dorratec.videotransmission.param;

public class PeakFocusSettings {

    public boolean enabled = false;
    public PeakFocusModel model = PeakFocusModel.RED;
    public float intensity = 0.9f;

    public PeakFocusModel getModel() {
        return model;
    }

    public float getIntensity() {
        return intensity;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled( boolean enabled ) {
        this.enabled = enabled;
    }

    public void setModel( PeakFocusModel model ) {
        this.model = model;
    }

    public void setIntensity( float intensity ) {
        this.intensity = intensity;
    }

}
