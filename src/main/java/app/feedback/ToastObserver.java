/*
 * A LiveData observer that casts each new value to String and shows it with ToastUtil.show.
 */
package app.feedback;

import androidx.lifecycle.Observer;

import com.dorratec.common.util.ToastUtil;

public final class ToastObserver
implements Observer {
    public ToastObserver() {}

    @Override
    public final void onChanged(Object object) {
        ToastUtil.show((String)object);
    }

    public ToastObserver(int i) {}
}
