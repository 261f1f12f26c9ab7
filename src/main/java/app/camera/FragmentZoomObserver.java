/*
 * LiveData observer that ignores the emitted value and calls finishActivity(true) on the
 * CameraFragment it was built with, on every change.
 */
package app.camera;

import androidx.lifecycle.Observer;

import com.dorratec.remote.camera.CameraFragment;

public final class FragmentZoomObserver implements Observer {
    public FragmentZoomObserver(CameraFragment fragment) {
        this.fragment = fragment;
    }

    public final CameraFragment fragment;

    @Override
    public final void onChanged(Object value) {
        fragment.finishActivity(true);
    }

}
