/*
 * Keeps one country row in step with its country and dark-list flag. Each setter stores its value,
 * ORs its bit into a dirty mask under the instance lock and requests a rebind. executeBindings
 * takes and clears the mask atomically and rewrites only the affected views. The constructor's
 * invalidateAll makes the first pass write everything.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorratec.accountcoreui.R;
import com.dorratec.accountcoreui.country.CountryInfo;
import com.dorratec.remote.BR;

/**
 * Binds me_country_layout_item: the country's name and "+" dialling code. Bit 0x1 countryInfo,
 * 0x2 blackBackground, 0x4 full refresh.
 */
public class CountryItemBindingImpl extends CountryItemBinding {
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All ones until the constructor's invalidateAll replaces it with the full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    public CountryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the name text and 2 the code text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private CountryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.codeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        if (BR.info == variableId) {
            setCountryInfo((CountryInfo) variable);
        } else if (BR.isBlackBg == variableId) {
            setBlackBackground((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setCountryInfo(@Nullable CountryInfo countryInfo) {
        this.mCountryInfo = countryInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    public void setBlackBackground(boolean blackBackground) {
        this.mBlackBackground = blackBackground;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isBlackBg);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 means the country changed or a full refresh is due; a null country clears both texts
        // instead of keeping earlier values.
        if ((dirtyFlags & 0x5L) != 0) {
            CountryInfo info = mCountryInfo;
            this.nameText.setText(info == null ? null : info.getCountryName());
            // The code is prefixed, so a country code of 44 shows as "+44".
            this.codeText.setText(info == null ? null : "+" + info.getCountryCode());
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The colour is resolved once, against nameText's context, and given to both texts.
            int color = getColorFromResource(nameText, mBlackBackground ? R.color.com_color_white : R.color.com_color_black);
            this.nameText.setTextColor(color);
            this.codeText.setTextColor(color);
        }
    }
}
