/*
 * LiveData observer that casts each change to String and passes it to SetAboutFragment.showToast;
 * a non-String value throws ClassCastException.
 */
package app.settings;

import androidx.lifecycle.Observer;

import com.dorratec.remote.set.SetAboutFragment;

public final /* synthetic */ class AboutObserver implements Observer {
    public AboutObserver() {}

    @Override
    public final void onChanged(Object obj) {
        SetAboutFragment.showToast((String) obj);
    }

    public AboutObserver(int i) {}
}
