/*
 * Builds the data-binding pass for a seven-view screen from two inputs: a
 * ChooseModifyPassClickHandler and a nullable Boolean lightTheme. Each setter stores its value,
 * sets a dirty bit under the object lock and requests a rebind. executeBindings later snapshots
 * and clears those bits, works out the click listeners and every theme-dependent colour, drawable
 * and margin for the inputs that changed, and then applies them to the views. Three reusable stub
 * listeners forward clicks on backButton, titleText and subtitleText to onBackClick,
 * onModifyByEmail and onModifyByPhone of the current handler. The constructor clears the views'
 * tags and queues a first full bind.
 */
package account.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bindingvars.BindingVariables;
import com.dorratec.accountcoreui.R;
import ui.ViewMarginHelper;

/**
 * Binds two variables, a click handler and a nullable Boolean theme flag, onto seven views. Dirty
 * bits: 0x1 is listener, 0x2 is lightTheme, and 0x4 means rebind everything.
 */
public class ChooseModifyPassBindingImpl extends ChooseModifyPassBinding {

    /**
     * No included layouts, so the static maps passed to mapBindings are null.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No view is located through an id map, so mapBindings finds all seven views by their binding
     * tags alone.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    /**
     * Numbered view with no id, reached only through the bindings array (index 5).
     */
    @NonNull
    public final android.view.View mboundView5;
    // variables
    public BackClickListener mPresenterBackClickAndroidViewViewOnClickListener;
    /**
     * Listener stubs are created once and reused; each pass only swaps the handler they forward
     * to.
     */
    public ShowPassClickListener mPresenterShowPassClickAndroidViewViewOnClickListener;
    /**
     * This stub forwards to onModifyByPhone and is attached to subtitleText, while the ShowPass
     * stub forwards to onModifyByEmail and is attached to titleText.
     */
    public ClearClickListener mPresenterClearClickAndroidViewViewOnClickListener;

    @Override
    public void executeBindings() {
        // Works on a local copy so bits set by another thread during this pass are kept for the
        // next pass and not wiped.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once here, so a setter racing with this pass cannot change them
        // halfway through.
        com.dorratec.accountui.set.privacy.ChooseModifyPassFragment.ChooseModifyPassClickHandler listener = mListener;
        java.lang.Boolean lightTheme = mLightTheme;
        // These defaults are never applied, because each view update below is guarded by the same
        // mask as the block that computes its value.
        boolean androidxDatabindingViewDataBindingSafeUnboxLightTheme = false;
        int androidxDatabindingViewDataBindingSafeUnboxLightTheme1 = 0;
        // This becomes the first margin argument that ViewMarginHelper.setMargin receives for
        // subtitleText.
        int bindingAdapterInt6 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxLightTheme4 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxLightTheme3 = 0;
        // The back icon is loaded with AppCompatResources through backButton's Context, so vector
        // drawables resolve on older platform versions as well.
        android.graphics.drawable.Drawable presenterBackButtonAndroidXAppcompatResourcesGetDrawableBackButtonGetContextLightThemeR1DrawableIcZfZhxtReturnWhiteIcZfZhxtReturnBl = null;
        android.view.View.OnClickListener presenterBackClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterShowPassClickAndroidViewViewOnClickListener = null;
        int bindingAdapterInt = 0;
        int androidxDatabindingViewDataBindingSafeUnboxLightTheme2 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxLightTheme5 = 0;
        android.view.View.OnClickListener presenterClearClickAndroidViewViewOnClickListener = null;

        // Mask 5 is the listener bit or the all bit. A null listener leaves the three locals null,
        // which detaches the click listeners below.
        if ((dirtyFlags & 5) != 0) {



                // The ?: creates each stub on first use and reuses it afterwards. setValue stores
                // the handler and returns the stub itself, because listener is non-null inside
                // this branch.
                if (listener != null) {
                    // read presenter::onBackClick
                    presenterBackClickAndroidViewViewOnClickListener = (((mPresenterBackClickAndroidViewViewOnClickListener == null) ? (mPresenterBackClickAndroidViewViewOnClickListener = new BackClickListener(0)) : mPresenterBackClickAndroidViewViewOnClickListener).setValue(listener));
                    // read presenter::onModifyByEmail
                    presenterShowPassClickAndroidViewViewOnClickListener = (((mPresenterShowPassClickAndroidViewViewOnClickListener == null) ? (mPresenterShowPassClickAndroidViewViewOnClickListener = new ShowPassClickListener(0)) : mPresenterShowPassClickAndroidViewViewOnClickListener).setValue(listener));
                    // read presenter::onModifyByPhone
                    presenterClearClickAndroidViewViewOnClickListener = (((mPresenterClearClickAndroidViewViewOnClickListener == null) ? (mPresenterClearClickAndroidViewViewOnClickListener = new ClearClickListener(0)) : mPresenterClearClickAndroidViewViewOnClickListener).setValue(listener));
                }



        }
        // Mask 6 is the lightTheme bit or the all bit.
        if ((dirtyFlags & 6) != 0) {



                // read safeUnbox(lightTheme)
                androidxDatabindingViewDataBindingSafeUnboxLightTheme = androidx.databinding.ViewDataBinding.safeUnbox(lightTheme);
            if((dirtyFlags & 6) != 0) {
                // safeUnbox turns a null lightTheme into false, so an unset theme takes the else
                // branches everywhere below.
                if(androidxDatabindingViewDataBindingSafeUnboxLightTheme) {
                        dirtyFlags |= 16L;
                        dirtyFlags |= 64L;
                        dirtyFlags |= 256L;
                        dirtyFlags |= 1024L;
                        dirtyFlags |= 4096L;
                        dirtyFlags |= 16384L;
                        dirtyFlags |= 65536L;
                        dirtyFlags |= 262144L;
                } else {
                        dirtyFlags |= 8L;
                        dirtyFlags |= 32L;
                        dirtyFlags |= 128L;
                        dirtyFlags |= 512L;
                        dirtyFlags |= 2048L;
                        dirtyFlags |= 8192L;
                        dirtyFlags |= 32768L;
                        dirtyFlags |= 131072L;
                }
            }


                // read safeUnbox(lightTheme) ? @color/com_color_white : @color/com_color_black
                androidxDatabindingViewDataBindingSafeUnboxLightTheme5 = ((androidxDatabindingViewDataBindingSafeUnboxLightTheme) ? (androidx.databinding.ViewDataBinding.getColorFromResource(titleText, R.color.com_color_white)) : (androidx.databinding.ViewDataBinding.getColorFromResource(titleText, R.color.com_color_black)));
                // read !safeUnbox(lightTheme) ? @color/zyui_bg_5 : @color/color_set_gray
                androidxDatabindingViewDataBindingSafeUnboxLightTheme4 = ((!androidxDatabindingViewDataBindingSafeUnboxLightTheme) ? (androidx.databinding.ViewDataBinding.getColorFromResource(contentFrame, R.color.zyui_bg_5)) : (androidx.databinding.ViewDataBinding.getColorFromResource(contentFrame, R.color.color_set_gray)));
                // read safeUnbox(lightTheme) ? @color/com_color_white : @color/com_color_black
                androidxDatabindingViewDataBindingSafeUnboxLightTheme2 = ((androidxDatabindingViewDataBindingSafeUnboxLightTheme) ? (androidx.databinding.ViewDataBinding.getColorFromResource(contentText, R.color.com_color_white)) : (androidx.databinding.ViewDataBinding.getColorFromResource(contentText, R.color.com_color_black)));
                // read safeUnbox(lightTheme) ? @color/com_color_black : @color/zyui_bg_5
                androidxDatabindingViewDataBindingSafeUnboxLightTheme3 = ((androidxDatabindingViewDataBindingSafeUnboxLightTheme) ? (androidx.databinding.ViewDataBinding.getColorFromResource(mboundView0, R.color.com_color_black)) : (androidx.databinding.ViewDataBinding.getColorFromResource(mboundView0, R.color.zyui_bg_5)));
                // read safeUnbox(lightTheme) ? @color/com_color_white_15 : @color/com_color_account_divider
                androidxDatabindingViewDataBindingSafeUnboxLightTheme1 = ((androidxDatabindingViewDataBindingSafeUnboxLightTheme) ? (androidx.databinding.ViewDataBinding.getColorFromResource(mboundView5, R.color.com_color_white_15)) : (androidx.databinding.ViewDataBinding.getColorFromResource(mboundView5, R.color.com_color_account_divider)));
                // read safeUnbox(lightTheme) ? @color/com_color_white : @color/com_color_black
                bindingAdapterInt = ((androidxDatabindingViewDataBindingSafeUnboxLightTheme) ? (androidx.databinding.ViewDataBinding.getColorFromResource(subtitleText, R.color.com_color_white)) : (androidx.databinding.ViewDataBinding.getColorFromResource(subtitleText, R.color.com_color_black)));
                // read safeUnbox(lightTheme) ? R.drawable.ic_zf_zhxt_return_white : R.drawable.ic_zf_zhxt_return_black
                presenterBackButtonAndroidXAppcompatResourcesGetDrawableBackButtonGetContextLightThemeR1DrawableIcZfZhxtReturnWhiteIcZfZhxtReturnBl = ((androidxDatabindingViewDataBindingSafeUnboxLightTheme) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(backButton.getContext(), com.dorratec.accountui.R.drawable.ic_zf_zhxt_return_white)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(backButton.getContext(), com.dorratec.accountui.R.drawable.ic_zf_zhxt_return_black)));
                // read safeUnbox(lightTheme) ? 0 : 10
                bindingAdapterInt6 = ((androidxDatabindingViewDataBindingSafeUnboxLightTheme) ? (int) (0) : (int) (10));


        }
        // Runs whenever the listener changed, even to null. Views then get null listeners, not the
        // stale handler.
        if ((dirtyFlags & 5) != 0) {

            // After setListener(null), the stub fields still hold the old handler. Only the null
            // listeners set here keep those stubs from being clicked.
            this.backButton.setOnClickListener(presenterBackClickAndroidViewViewOnClickListener);
            this.titleText.setOnClickListener(presenterShowPassClickAndroidViewViewOnClickListener);
            this.subtitleText.setOnClickListener(presenterClearClickAndroidViewViewOnClickListener);
        }
        // Every theme-dependent colour, drawable and margin is applied together, so views never
        // mix two themes.
        if ((dirtyFlags & 6) != 0) {

            // Example: lightTheme true gives the white back icon, a com_color_black root, a
            // com_color_white_15 divider on mboundView5, white title, subtitle and content text, a
            // color_set_gray content frame and subtitle margin 0. False or null gives the black
            // icon, a zyui_bg_5 root and frame, a com_color_account_divider divider, black text
            // and margin 10.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.backButton, presenterBackButtonAndroidXAppcompatResourcesGetDrawableBackButtonGetContextLightThemeR1DrawableIcZfZhxtReturnWhiteIcZfZhxtReturnBl);
            // convertColorToDrawable wraps the resolved colour int in a ColorDrawable, because
            // setBackground takes a drawable and not a colour.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxLightTheme3));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxLightTheme1));
            this.titleText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxLightTheme5);
            this.subtitleText.setTextColor(bindingAdapterInt);
            // Passes 0 when lightTheme is true and 10 otherwise.
            ViewMarginHelper.setMargin(this.subtitleText, bindingAdapterInt6, 0);
            this.contentText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxLightTheme2);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentFrame, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxLightTheme4));
        }
    }
    // Listener Stub Implementations
    public static class BackClickListener implements android.view.View.OnClickListener{
        /**
         * This field is public and mutable, and only executeBindings replaces it. A click
         * therefore uses the handler from the latest binding pass, which is not always the one
         * last passed to setListener.
         */
        public com.dorratec.accountui.set.privacy.ChooseModifyPassFragment.ChooseModifyPassClickHandler value;
        public BackClickListener() {
        }
        /**
         * The int argument is never read.
         */
        public BackClickListener(int ignored) {
        }
        /**
         * Returns null for a null handler, so the caller hands a null listener to the view and not
         * a stub that would throw on click.
         */
        public BackClickListener setValue(com.dorratec.accountui.set.privacy.ChooseModifyPassFragment.ChooseModifyPassClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {

            // Not null in practice: executeBindings only attaches a stub after giving it a
            // non-null handler.
            this.value.onBackClick(arg0);
        }
    }
    /**
     * Follows the same reuse and null rules as BackClickListener, and onClick calls
     * onModifyByPhone on the stored handler.
     */
    public static class ClearClickListener implements android.view.View.OnClickListener{
        public com.dorratec.accountui.set.privacy.ChooseModifyPassFragment.ChooseModifyPassClickHandler value;
        public ClearClickListener() {
        }
        public ClearClickListener(int ignored) {
        }
        public ClearClickListener setValue(com.dorratec.accountui.set.privacy.ChooseModifyPassFragment.ChooseModifyPassClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {

            this.value.onModifyByPhone(arg0);
        }
    }
    /**
     * Follows the same pattern, and onClick calls onModifyByEmail on the stored handler.
     */
    public static class ShowPassClickListener implements android.view.View.OnClickListener{
        public com.dorratec.accountui.set.privacy.ChooseModifyPassFragment.ChooseModifyPassClickHandler value;
        public ShowPassClickListener() {
        }
        public ShowPassClickListener(int ignored) {
        }
        public ShowPassClickListener setValue(com.dorratec.accountui.set.privacy.ChooseModifyPassFragment.ChooseModifyPassClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {

            this.value.onModifyByEmail(arg0);
        }
    }   // End Listener Stub Implementations

    /**
     * Starts with all bits set, so hasPendingBindings is true even before the constructor's
     * invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public ChooseModifyPassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 7 is the number of views in the layout, so the bindings array is indexed 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The array must come from mapBindings over this layout: index 0 is the LinearLayout root, 1
     * the FrameLayout, 2 the ImageView, 3, 4 and 6 TextViews, and 5 a plain View. Any other shape
     * fails with ClassCastException on these casts.
     */
    public ChooseModifyPassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The array indices must match the view order that mapBindings produced.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            );
        // The tags were only needed by mapBindings to find these views. Clearing them keeps
        // leftover values off the views.
        this.backButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.contentText.setTag(null);
        this.contentFrame.setTag(null);
        // Records this binding on the root view, so the data-binding library can find this
        // instance again from that view.
        setRootTag(root);
        // Queues a first full bind so every view gets its initial state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the all bit. executeBindings treats that as both
                // masks 5 and 6.
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings and does not run it here, so the views keep
        // their old state until that pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts: the initial -1, the all bit, and setter bits not yet consumed by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id is compared against the BindingVariables constants. An id that matches neither
        // variable returns false, so the caller can tell the value was not used.
        if (BindingVariables.listener == variableId) {
            setListener((com.dorratec.accountui.set.privacy.ChooseModifyPassFragment.ChooseModifyPassClickHandler) variable);
        }
        else if (BindingVariables.lightTheme == variableId) {
            // Throws ClassCastException if the value for lightTheme is not a Boolean.
            setLightTheme((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.dorratec.accountui.set.privacy.ChooseModifyPassFragment.ChooseModifyPassClickHandler Listener) {
        // The field is written before the bit is set under the lock. A pass that takes the bit
        // under the same lock therefore also reads this new handler.
        this.mListener = Listener;
        synchronized(this) {
            // Bits are set under the same lock executeBindings uses to read and reset them.
            mDirtyFlags |= 0x1L;
        }
        // Observers registered on this binding are notified first. The rebind that follows reaches
        // the listener code through mask 5.
        notifyPropertyChanged(BindingVariables.listener);
        super.requestRebind();
    }
    @Override
    public void setLightTheme(@Nullable java.lang.Boolean LightTheme) {
        // Null is accepted and binds the same as false, through safeUnbox in executeBindings.
        this.mLightTheme = LightTheme;
        synchronized(this) {
            // Mask 6 picks up bit 0x2, so only theme-derived values are recomputed, and the click
            // listeners are left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.lightTheme);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }
}
