/*
 * Applies a CountryInfo and a dark flag to one row. The info's country, code and name go to the
 * two text views through the skin library's TextViewAdapter. The flag picks one text color for
 * both views. Setters set one bit each and request a rebind, and executeBindings updates only the
 * groups whose mask meets the taken bits.
 */
package com.dorratec.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.account.BR;
import com.dorratec.account.R;

public class MeCountryLayoutItemBindingImpl extends MeCountryLayoutItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views, so every slot comes from a marked view.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MeCountryLayoutItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills 3 slots: the root LinearLayout at 0, the name text at 1 and the code text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MeCountryLayoutItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCountryCode.setTag(null);
        this.tvCountryName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits in both masks used below (0x5 and 0x6), so both groups rerun.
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
        // isBlackBg must be a non-null Boolean or the unboxing throws, and info may be null.
        // Unknown ids return false.
        if (BR.info == variableId) {
            setInfo((com.dorratec.account.me.country.CountryInfo) variable);
        }
        else if (BR.isBlackBg == variableId) {
            setIsBlackBg((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.dorratec.account.me.country.CountryInfo Info) {
        // Stores the value, sets its bit under the lock, notifies observers and schedules one
        // later pass.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }
    @Override
    public void setIsBlackBg(boolean IsBlackBg) {
        this.mIsBlackBg = IsBlackBg;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isBlackBg);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // CountryInfo is not observed field by field, so nothing here marks bindings dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags together so that a bit set by a concurrent setter
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.dorratec.account.me.country.CountryInfo info = mInfo;
        boolean isBlackBg = mIsBlackBg;
        java.lang.String infoCountryCode = null;
        java.lang.String infoCountryName = null;
        int tvCountryNameTextColor = 0;
        java.lang.String infoCountry = null;
        int tvCountryCodeTextColor = 0;

        // Mask 0x5 covers info and invalidate-all.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null info leaves all three strings null, and they are passed on as null below.
                if (info != null) {
                    // read info.country
                    infoCountry = info.getCountry();
                    // read info.countryCode
                    infoCountryCode = info.getCountryCode();
                    // read info.countryName
                    infoCountryName = info.getCountryName();
                }
        }
        // Mask 0x6 covers isBlackBg and invalidate-all. Example: true colors both texts
        // com_color_white, and false colors them com_color_account_gray.
        if ((dirtyFlags & 0x6L) != 0) {


            if((dirtyFlags & 0x6L) != 0) {
                if(isBlackBg) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                    // read isBlackBg ? @color/com_color_white : @color/com_color_account_gray
                    tvCountryCodeTextColor = ((isBlackBg) ? (getColorFromResource(tvCountryCode, R.color.com_color_white)) : (getColorFromResource(tvCountryCode, R.color.com_color_account_gray)));
            if((dirtyFlags & 0x6L) != 0) {
                if(isBlackBg) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                    // read isBlackBg ? @color/com_color_white : @color/com_color_account_gray
                    tvCountryNameTextColor = ((isBlackBg) ? (getColorFromResource(tvCountryName, R.color.com_color_white)) : (getColorFromResource(tvCountryName, R.color.com_color_account_gray)));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Guarded by the same mask, because otherwise the locals would still be 0, a
            // transparent color.
            this.tvCountryCode.setTextColor(tvCountryCodeTextColor);
            this.tvCountryName.setTextColor(tvCountryNameTextColor);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Passes a literal string as the text, with the info's country and countryCode as the
            // adapter's two extra arguments.
            skin.support.widget.text.TextViewAdapter.setViewText(this.tvCountryCode, "@string/country_add", infoCountry, infoCountryCode);
            skin.support.widget.text.TextViewAdapter.setViewText(this.tvCountryName, infoCountryName, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): isBlackBg
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
