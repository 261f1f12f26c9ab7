/*
 * Binds the private-bind screen's views to two variables, a click handler and a Boolean agree
 * flag, plus a config switch. Setters store a variable, set its bit in mDirtyFlags (0x1 for the
 * handler, 0x2 for the flag) and request a rebind; invalidateAll sets 0x4. executeBindings then
 * takes the flags and zeroes them under the lock, and reapplies only the groups whose bits are
 * set. Click listeners follow 0x1 or 0x4, colors and the back icon follow 0x2 or 0x4, and divider
 * and third-party visibility follow 0x4. Three small listener classes forward clicks to the
 * handler and are reused across rebinds.
 */
package account.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dorratec.accountcore.AccountConfig;
import com.dorratec.accountcoreui.R;
import com.dorratec.accountui.set.privacy.PrivateBindFragment;

import account.BindingVariables;

import databinding.PrivateBindFragmentBinding;

public class PrivateBindFragmentBindingImpl extends PrivateBindFragmentBinding  {

    /**
     * Both stay null: the layout has no included layouts and no views found by id alone, so
     * mapBindings locates every view through its binding tags.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout layoutContainer;
    @NonNull
    public final android.view.View dividerView;
    // listeners
    public ClickListenerC clickListenerC;
    public ClickListenerA clickListenerA;
    public ClickListenerB clickListenerB;

    public PrivateBindFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a seven-slot array, one slot per bound view, which
        // the other constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public PrivateBindFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked here, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            );
        // Clearing each tag removes the binding marker that mapBindings used to find that view.
        this.backIcon.setTag(null);
        this.layoutContainer = (android.widget.LinearLayout) bindings[0];
        this.layoutContainer.setTag(null);
        this.dividerView = (android.view.View) bindings[5];
        this.dividerView.setTag(null);
        this.bindAccountText.setTag(null);
        this.bindThirdText.setTag(null);
        this.titleText.setTag(null);
        this.container.setTag(null);
        // setRootTag links the root back to this binding, so a later bind on the same view returns
        // this instance.
        setRootTag(root);
        // Ending with a full invalidation makes the first pass apply every value, including the
        // config-driven visibility that only bit 0x4 handles.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x4 alone satisfies every group test in
                // executeBindings (0x5, 0x6 and 0x4 all include it), and it also replaces the
                // all-ones starting value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.presenter == variableId) {
            setPresenter((com.dorratec.accountui.set.privacy.PrivateBindFragment.PrivateBindClickHandler) variable);
        }
        else if (BindingVariables.agreeEnabled == variableId) {
            setAgreeEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.dorratec.accountui.set.privacy.PrivateBindFragment.PrivateBindClickHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Example: a new handler leaves the flags at 0x1, so executeBindings passes the 0x5
            // test and rewires the listeners but fails 0x6 and leaves the colors untouched.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about the change first; requestRebind then schedules
        // executeBindings rather than running it at once.
        notifyPropertyChanged(BindingVariables.presenter);
        super.requestRebind();
    }
    @Override
    public void setAgreeEnabled(@Nullable java.lang.Boolean AgreeEnabled) {
        this.mAgreeEnabled = AgreeEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.agreeEnabled);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under one lock means a setter that runs during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied once, so the whole pass works from the same values even if a
        // setter replaces a field meanwhile.
        PrivateBindFragment.PrivateBindClickHandler presenter = mPresenter;
        Boolean agreeEnabled = mAgreeEnabled;
        long configDirty = dirtyFlags & 0x4L;
        int layoutContainerBackgroundColor = 0;
        int thirdPartsLoginVisibility = 0;
        // AccountConfig.thirdPartyLoginVisible is read only when bit 0x4 is set, and in this class
        // only invalidateAll sets it, so a config change shows only after another full
        // invalidation.
        if (configDirty != 0) {
            boolean thirdPartsLoginVisible = AccountConfig.thirdPartyLoginVisible;
            if (configDirty != 0) {
                dirtyFlags |= thirdPartsLoginVisible ? 0x100L : 0x80L;
            }
            // the divider and the third-party entry are hidden when the config disables it
            thirdPartsLoginVisibility = thirdPartsLoginVisible ? View.VISIBLE : View.GONE;
        }
        Drawable backIconDrawable = null;
        ClickListenerC bindThirdListener = null;
        ClickListenerA backListener = null;
        ClickListenerB bindAccountListener = null;
        // With a null presenter the three listener locals stay null, so the 0x5 branch below
        // clears the click listeners instead of leaving old ones attached.
        if ((dirtyFlags & 0x5L) != 0 && presenter != null) {
            if (clickListenerC == null) {
                clickListenerC = new ClickListenerC(0);
            }
            // setValue returns the listener itself for a non-null handler, so one instance per
            // action is reused and simply pointed at the new presenter.
            bindThirdListener = clickListenerC.setValue(presenter);
            if (clickListenerA == null) {
                clickListenerA = new ClickListenerA(0);
            }
            backListener = clickListenerA.setValue(presenter);
            if (clickListenerB == null) {
                clickListenerB = new ClickListenerB(0);
            }
            bindAccountListener = clickListenerB.setValue(presenter);
        }
        long agreeEnabledDirty = dirtyFlags & 0x6L;
        int bindThirdTextColor = 0;
        int bindAccountTextColor = 0;
        int dividerViewBackgroundColor = 0;
        int containerBackgroundColor = 0;
        int titleTextColor = 0;
        if (agreeEnabledDirty != 0) {
            // safeUnbox turns a null flag into false. An unset agreeEnabled therefore gets the
            // light look: black title, black back icon, zyui_bg_5 backgrounds and a
            // com_color_account_divider divider.
            boolean agreeEnabledValue = ViewDataBinding.safeUnbox(agreeEnabled);
            if (agreeEnabledDirty != 0) {
                dirtyFlags |= agreeEnabledValue ? 0x55450L : 0x2AA28L;
            }
            // true selects the inverse: white texts and back icon, a com_color_black outer layout,
            // a color_set_gray container and a com_color_white_15 divider.
            titleTextColor = getColorFromResource(titleText,
                    agreeEnabledValue ? R.color.com_color_white : R.color.com_color_black);
            containerBackgroundColor = agreeEnabledValue ? getColorFromResource(container, R.color.color_set_gray)
                    : getColorFromResource(container, R.color.zyui_bg_5);
            layoutContainerBackgroundColor = getColorFromResource(layoutContainer,
                    agreeEnabledValue ? R.color.com_color_black : R.color.zyui_bg_5);
            backIconDrawable = agreeEnabledValue
                    ? AppCompatResources.getDrawable(backIcon.getContext(),
                    com.dorratec.accountui.R.drawable.ic_zf_zhxt_return_white)
                    : AppCompatResources.getDrawable(backIcon.getContext(),
                    com.dorratec.accountui.R.drawable.ic_zf_zhxt_return_black);
            bindThirdTextColor = getColorFromResource(bindThirdText,
                    agreeEnabledValue ? R.color.com_color_white : R.color.com_color_black);
            bindAccountTextColor = getColorFromResource(bindAccountText,
                    agreeEnabledValue ? R.color.com_color_white : R.color.com_color_black);
            dividerViewBackgroundColor = getColorFromResource(dividerView,
                    agreeEnabledValue ? R.color.com_color_white_15 : R.color.com_color_account_divider);
        }
        // Runs for bit 0x1 or 0x4 and applies the listeners computed above, even when they are
        // null.
        if ((dirtyFlags & 0x5L) != 0) {
            this.backIcon.setOnClickListener(backListener);
            this.bindAccountText.setOnClickListener(bindAccountListener);
            this.bindThirdText.setOnClickListener(bindThirdListener);
        }
        // Bit 0x2 or 0x4 reapplies every color at once; each int color is wrapped in a
        // ColorDrawable before it is set as a background.
        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.backIcon, backIconDrawable);
            ViewBindingAdapter.setBackground(this.layoutContainer, Converters.convertColorToDrawable(layoutContainerBackgroundColor));
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(dividerViewBackgroundColor));
            this.bindAccountText.setTextColor(bindAccountTextColor);
            this.bindThirdText.setTextColor(bindThirdTextColor);
            this.titleText.setTextColor(titleTextColor);
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(containerBackgroundColor));
        }
        // thirdPartsLoginVisibility is computed only under bit 0x4 and is 0 otherwise, so this
        // guard must match the one that computed it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.dividerView.setVisibility(thirdPartsLoginVisibility);
            this.bindThirdText.setVisibility(thirdPartsLoginVisibility);
        }
    }
    // Listener Stub Implementations
    public static class ClickListenerC implements android.view.View.OnClickListener{
        /**
         * Each listener keeps the handler and forwards one kind of click: this one to onBindThird,
         * A to onBackClick and B to onBindAccount; onClick relies on value having been set through
         * setValue.
         */
        public com.dorratec.accountui.set.privacy.PrivateBindFragment.PrivateBindClickHandler value;
        public ClickListenerC() {}
        public ClickListenerC setValue(com.dorratec.accountui.set.privacy.PrivateBindFragment.PrivateBindClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBindThird(arg0);
        }
        /**
         * executeBindings calls this int constructor, which ignores its argument.
         */
        public ClickListenerC(int unused) {}
    }
    public static class ClickListenerA implements android.view.View.OnClickListener{
        public com.dorratec.accountui.set.privacy.PrivateBindFragment.PrivateBindClickHandler value;
        public ClickListenerA() {}
        public ClickListenerA setValue(com.dorratec.accountui.set.privacy.PrivateBindFragment.PrivateBindClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClick(arg0);
        }
        public ClickListenerA(int unused) {}
    }
    public static class ClickListenerB implements android.view.View.OnClickListener{
        public com.dorratec.accountui.set.privacy.PrivateBindFragment.PrivateBindClickHandler value;
        public ClickListenerB() {}
        public ClickListenerB setValue(com.dorratec.accountui.set.privacy.PrivateBindFragment.PrivateBindClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBindAccount(arg0);
        }
        public ClickListenerB(int unused) {}
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
