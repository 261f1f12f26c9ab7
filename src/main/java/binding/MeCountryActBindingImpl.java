/*
 * Binds the country-chooser screen's root, back icon and title to a dark-mode flag and a
 * back-click handler. Setters record a dirty bit under the lock and request a rebind.
 * executeBindings takes and clears the mask, then updates the colour group and the click listener
 * separately. The list, side bar and title bar are located but never written here.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.accountcoreui.R;
import com.dorratec.accountcoreui.country.CountryChooseActivity;
import com.dorratec.accountcoreui.widget.SideBar;
import com.dorratec.remote.BR;

import databinding.MeCountryActBinding;

/**
 * Binds me_country_act: background, title colour and back icon follow darkMode, and the back icon
 * calls the click handler. Bit 0x1 darkMode, 0x2 clickHandler, 0x4 full refresh.
 */
public class MeCountryActBindingImpl extends MeCountryActBinding {
    /**
     * Maps the ids of views the layout names but binds nothing to (the list, side bar and title
     * bar) to slots 3 to 5, so mapBindings fills those slots too.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.country_list, 3);
        sViewsWithIds.put(R.id.side_bar, 4);
        sViewsWithIds.put(R.id.title_bar, 5);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Created on first need and then reused, so a handler change re-points the same listener
     * instead of allocating a new one each pass.
     */
    private BackListener mBackListener;
    private long mDirtyFlags = -1L;

    public MeCountryActBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 the back icon, 2 the title text, and 3 to 5 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private MeCountryActBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5, the title bar, is passed first because that is the base constructor's parameter
        // order.
        super(bindingComponent, root, 0, (View) bindings[5], (ImageView) bindings[1], (TextView) bindings[2],
                (RecyclerView) bindings[3], (SideBar) bindings[4]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.backIcon.setTag(null);
        this.titleText.setTag(null);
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
        if (BR.darkMode == variableId) {
            setDarkMode((Boolean) variable);
        } else if (BR.clickHandler == variableId) {
            setClickHandler((CountryChooseActivity.BackClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setDarkMode(boolean darkMode) {
        this.mDarkMode = darkMode;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.darkMode);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable CountryChooseActivity.BackClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
        // Both fields are read once before the mask checks, so each block works from the same
        // snapshot.
        boolean darkMode = mDarkMode;
        CountryChooseActivity.BackClickListener clickHandler = mClickHandler;
        // 0x5 means dark mode changed or a full refresh is due; the icon drawable, root background
        // and title colour all switch together on this one flag.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.backIcon, AppCompatResources.getDrawable(backIcon.getContext(),
                    darkMode ? R.drawable.ic_zf_xj_back_white : R.drawable.ic_zf_zhxt_return_black));
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(
                    getColorFromResource(mboundView0, darkMode ? R.color.com_color_black : R.color.com_color_white)));
            this.titleText.setTextColor(getColorFromResource(titleText, darkMode ? R.color.com_color_white : R.color.com_color_black));
        }
        // 0x6 means the handler changed or a full refresh is due.
        if ((dirtyFlags & 0x6L) != 0) {
            BackListener listener = null;
            // A null handler leaves listener null, so the back icon's click listener is removed
            // rather than left pointing at an old handler.
            if (clickHandler != null) {
                listener = (mBackListener == null ? (mBackListener = new BackListener()) : mBackListener).setValue(clickHandler);
            }
            this.backIcon.setOnClickListener(listener);
        }
    }

    /**
     * Forwards a click to the handler it holds; one instance is kept per binding and re-pointed
     * through setValue.
     */
    public static class BackListener implements View.OnClickListener {
        private CountryChooseActivity.BackClickListener value;

        public BackListener setValue(CountryChooseActivity.BackClickListener value) {
            this.value = value;
            // Returns null for a null handler, so the caller can pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // executeBindings attaches this listener only after setValue has been given a non-null
            // handler.
            this.value.onBackClick(view);
        }
    }
}
