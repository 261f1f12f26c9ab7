/*
 * Keeps one letter-group header row of the country list in step with three values. Each setter
 * stores its value, ORs its bit into a dirty mask under the instance lock and requests a rebind.
 * executeBindings later takes and clears the mask in one locked step, then updates only the views
 * whose bits are set. The constructor ends with invalidateAll, so the first pass writes every
 * view.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dorratec.accountcoreui.R;
import com.dorratec.remote.BR;

/**
 * Binds me_country_head_item: the group letter, a divider above every group but the first, and
 * colours for the dark list. Bit 0x1 session, 0x2 position, 0x4 blackBackground, 0x8 full refresh.
 */
public class CountryHeadBindingImpl extends CountryHeadBinding {
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts as all ones, so nothing counts as clean before the constructor's invalidateAll
     * narrows it to the full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    public CountryHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the root layout, 1 the header text and 2 the divider, matching
        // the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private CountryHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (View) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.headText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        if (BR.head == variableId) {
            setSession((String) variable);
        } else if (BR.index == variableId) {
            setPosition((Integer) variable);
        } else if (BR.isBlackBg == variableId) {
            setBlackBackground((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setSession(@Nullable String session) {
        this.mSession = session;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.head);
        super.requestRebind();
    }

    @Override
    public void setPosition(int position) {
        this.mPosition = position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.index);
        super.requestRebind();
    }

    @Override
    public void setBlackBackground(boolean blackBackground) {
        this.mBlackBackground = blackBackground;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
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
        // 0x9 is session or full refresh, so the text is written on the first pass even if
        // setSession was never called.
        if ((dirtyFlags & 0x9L) != 0) {
            this.headText.setText(mSession);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Position 0 hides the divider and any later position, such as 3, shows it; a negative
            // position also hides it.
            this.divider.setVisibility(mPosition > 0 ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // One flag picks both the text colour and the divider's fill, which is wrapped as a
            // colour drawable and set as the divider's background.
            boolean black = mBlackBackground;
            this.headText.setTextColor(getColorFromResource(headText, black ? R.color.com_color_white_60 : R.color.com_color_account_gray));
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(
                    getColorFromResource(divider, black ? R.color.com_color_white_15 : R.color.com_color_account_divider)));
        }
    }
}
