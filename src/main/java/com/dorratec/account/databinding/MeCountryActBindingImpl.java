/*
 * Binds a screen layout made of a root ConstraintLayout, a back image, a title, a RecyclerView and
 * a SideBar to two variables. One variable is a flag that picks a dark or light look. The other is
 * a click proxy whose goBack handles taps on the back image. Each setter stores its value, sets
 * one bit in mDirtyFlags under the object lock and asks for a rebind. executeBindings later takes
 * and clears those bits and updates only the views whose inputs changed, while invalidateAll sets
 * a bit that both expression groups test.
 */
package com.dorratec.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.account.BR;
import com.dorratec.account.R;

public class MeCountryActBindingImpl extends MeCountryActBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps rv_country to slot 3 and sb_indicator to slot 4 of the bindings array so
        // mapBindings can find them by id, since no expression uses them. Slots 0 to 2 hold the
        // views the layout marks for expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_country, 3);
        sViewsWithIds.put(R.id.sb_indicator, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mClickGoBackAndroidViewViewOnClickListener;

    public MeCountryActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 5-slot array. The private
        // constructor then casts the slots by position, so the slot order must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MeCountryActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.dorratec.account.me.account.widget.SideBar) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapping used to locate these views. setRootTag then links the root
        // view to this binding, and invalidateAll makes the first pass apply every expression.
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone is enough: both masks in
                // executeBindings (0x5 and 0x6) contain it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between any setter or invalidateAll and the next executeBindings, which resets
            // the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare. The Boolean cast unboxes into
        // setIsBlackBg, so a null or non-Boolean value throws, while click accepts a ClickProxy or
        // null.
        boolean variableSet = true;
        if (BR.isBlackBg == variableId) {
            setIsBlackBg((java.lang.Boolean) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.dorratec.account.me.country.CountryChooseActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsBlackBg(boolean IsBlackBg) {
        // Only the flag update is locked. requestRebind schedules executeBindings instead of
        // running it now, so several setters in a row are applied in one pass.
        this.mIsBlackBg = IsBlackBg;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isBlackBg);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.dorratec.account.me.country.CountryChooseActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither variable is an observable whose own fields are watched, so a field change never
        // marks anything dirty here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A setter that runs during this pass then
        // sets a fresh bit and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean isBlackBg = mIsBlackBg;
        // Copies the fields to locals so that one pass works from one consistent set of values.
        com.dorratec.account.me.country.CountryChooseActivity.ClickProxy click = mClick;
        OnClickListenerImpl clickGoBackAndroidViewViewOnClickListener = null;
        android.graphics.drawable.Drawable ivBackDrawable = null;
        int tvTitleTextColor = 0;
        int mboundView0BgColor = 0;

        // Mask 0x5 covers isBlackBg and invalidate-all. Example: after only setIsBlackBg(true),
        // flags are 0x1, so the title turns white, the background black and the back icon white.
        // Because 0x1 & 0x6 is 0, the listener is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            if((dirtyFlags & 0x5L) != 0) {
                if(isBlackBg) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                    // read isBlackBg ? @color/com_color_white : @color/com_color_black
                    tvTitleTextColor = ((isBlackBg) ? (getColorFromResource(tvTitle, R.color.com_color_white)) : (getColorFromResource(tvTitle, R.color.com_color_black)));
                    // read isBlackBg ? @color/com_color_black : @color/com_color_white
                    mboundView0BgColor = ((isBlackBg) ? (getColorFromResource(mboundView0, R.color.com_color_black)) : (getColorFromResource(mboundView0, R.color.com_color_white)));
                    // read isBlackBg ? @drawable/ic_zf_xj_back_white : @drawable/ic_zf_zhxt_return_black
                    ivBackDrawable = ((isBlackBg) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivBack.getContext(), R.drawable.ic_zf_xj_back_white)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivBack.getContext(), R.drawable.ic_zf_zhxt_return_black)));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // Reuses one OnClickListenerImpl across passes and only swaps the proxy it holds.
                if ((click) != (null)) {
                    // read click::goBack
                    clickGoBackAndroidViewViewOnClickListener = (((mClickGoBackAndroidViewViewOnClickListener == null) ? (mClickGoBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickGoBackAndroidViewViewOnClickListener).setValue(click));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            this.ivBack.setOnClickListener(clickGoBackAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivBack, ivBackDrawable);
            // The background color is wrapped as a ColorDrawable before it is set.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView0BgColor));
            this.tvTitle.setTextColor(tvTitleTextColor);
        }
    }
        /**
         * Forwards a click to the stored proxy's goBack along with the clicked view. setValue
         * returns null for a null proxy, so no listener is installed that could call goBack on
         * null.
         */
        public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dorratec.account.me.country.CountryChooseActivity.ClickProxy value;
        public OnClickListenerImpl setValue(com.dorratec.account.me.country.CountryChooseActivity.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.goBack(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isBlackBg
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
