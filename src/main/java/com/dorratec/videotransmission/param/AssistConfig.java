/*
 * Mutable holder for an on/off flag and a float threshold, off by default with threshold 0.6; the
 * setters store values without range checks.
 */
package com.dorratec.videotransmission.param;

public class AssistConfig {

    public boolean enabled = false;
    public float threshold = 0.6f;

    public float getThreshold() {
        return threshold;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled( boolean enabled ) {
        this.enabled = enabled;
    }

    public void setThreshold( float threshold ) {
        this.threshold = threshold;
    }

}
