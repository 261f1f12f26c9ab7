/*
 * Hands the ticking chronometer to CameraFragment.setTimerFormat on every tick, leaving all
 * handling of its text to that static method.
 */
package app.camera;

import android.widget.Chronometer;

import com.dorratec.remote.camera.CameraFragment;

public final class ChronometerTickListener implements Chronometer.OnChronometerTickListener {

    public ChronometerTickListener() {
    }

    @Override
    public final void onChronometerTick(Chronometer chr) {
        CameraFragment.setTimerFormat(chr);
    }

    public ChronometerTickListener(int i) {
    }

}
