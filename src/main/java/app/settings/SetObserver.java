/*
 * Casts each observed value to String and hands it to SetFragment.showToast; other value types
 * throw ClassCastException.
 */
package app.settings;

import androidx.lifecycle.Observer;

import com.dorratec.remote.set.SetFragment;

public final /* synthetic */ class SetObserver implements Observer {
    public SetObserver() {}

    @Override
    public final void onChanged(Object obj) {
        SetFragment.showToast((String) obj);
    }

    public SetObserver(int i) {}
}
