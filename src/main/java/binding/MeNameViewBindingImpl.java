/*
 * Wires the name-entry layout's country-code text and clear icon to one handler. setHandler stores
 * the handler, sets bit 0x1 under the lock and requests a rebind. executeBindings takes and clears
 * the mask, then rebuilds both click listeners from the same handler. The name field itself is
 * only located, never written.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorratec.accountcoreui.widget.MeNameView;
import com.dorratec.remote.BR;

import databinding.MeNameViewBinding;

/**
 * Binds me_name_view: the dialling code opens the country chooser and the clear icon empties the
 * name, through the handler. Bit 0x1 handler, 0x2 full refresh.
 */
public class MeNameViewBindingImpl extends MeNameViewBinding {
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * One cached instance per listener kind, created on first need and re-pointed on every handler
     * change.
     */
    private CountryCodeListener mCountryCodeListener;
    private ClearListener mClearListener;
    private long mDirtyFlags = -1L;

    public MeNameViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the country-code text, 2 the name field and 3 the clear
        // icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private MeNameViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (EditText) bindings[2], (ImageView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCountryCode.setTag(null);
        this.etName.setTag(null);
        this.ivDelete.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.clickHandler == variableId) {
            setHandler((MeNameView.MeNameViewHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setHandler(@Nullable MeNameView.MeNameViewHandler handler) {
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MeNameView.MeNameViewHandler handler = mHandler;
        // 0x3 means the handler changed or a full refresh is due; both listeners are always
        // refreshed together.
        if ((dirtyFlags & 0x3L) != 0) {
            CountryCodeListener countryCode = null;
            ClearListener clear = null;
            // With no handler, both views lose their click listeners, while the cached objects
            // stay for later reuse.
            if (handler != null) {
                countryCode = (mCountryCodeListener == null ? (mCountryCodeListener = new CountryCodeListener()) : mCountryCodeListener).setValue(handler);
                clear = (mClearListener == null ? (mClearListener = new ClearListener()) : mClearListener).setValue(handler);
            }
            this.tvCountryCode.setOnClickListener(countryCode);
            this.ivDelete.setOnClickListener(clear);
        }
    }

    /**
     * Sends a country-code tap to the handler's onCountryCodeClick; setValue re-points it and
     * returns null for a null handler, so the result can go straight to setOnClickListener.
     */
    public static class CountryCodeListener implements View.OnClickListener {
        private MeNameView.MeNameViewHandler value;

        public CountryCodeListener setValue(MeNameView.MeNameViewHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onCountryCodeClick(view);
        }
    }

    /**
     * Sends a clear-icon tap to the handler's clearName; like CountryCodeListener, setValue
     * returns null for a null handler.
     */
    public static class ClearListener implements View.OnClickListener {
        private MeNameView.MeNameViewHandler value;

        public ClearListener setValue(MeNameView.MeNameViewHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.clearName(view);
        }
    }
}
