/*
 * Observer of Long values that forwards each emitted value to the static
 * CameraFragment.logZoomOperation.
 */
package app.camera;

import androidx.lifecycle.Observer;

import com.dorratec.remote.camera.CameraFragment;

public final class LongObserver implements Observer<Long> {

    public LongObserver() {
    }

    @Override
    public final void onChanged(Long v) {
        CameraFragment.logZoomOperation(v);
    }

    public LongObserver(int i) {
    }

}
