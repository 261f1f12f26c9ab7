/*
 * Applies the heading item's three variables to its views. Index 0 hides the divider but keeps its
 * space, and any other index shows it. The dark flag picks the text and divider colors, and the
 * heading text is set through the skin library's TextViewAdapter. Setters mark one bit each and
 * request a rebind, and executeBindings reruns only the groups whose mask meets the taken bits.
 */
package com.dorratec.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.account.BR;
import com.dorratec.account.R;

public class MeCountryHeadItemBindingImpl extends MeCountryHeadItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views are needed, so all three slots come from views the layout marks.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MeCountryHeadItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills 3 slots: the root LinearLayout at 0, the divider at 1 and the heading text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MeCountryHeadItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHead.setTag(null);
        this.viewDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in every mask used below (0x9, 0xa and 0xc), so all three groups
                // rerun.
                mDirtyFlags = 0x8L;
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
        // index must be a non-null Integer and isBlackBg a non-null Boolean, or the cast or
        // unboxing throws. Unknown ids return false.
        if (BR.index == variableId) {
            setIndex((int) variable);
        }
        else if (BR.isBlackBg == variableId) {
            setIsBlackBg((boolean) variable);
        }
        else if (BR.head == variableId) {
            setHead((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIndex(int Index) {
        // Same pattern as every setter: store the value, set its bit under the lock, notify
        // observers, then schedule a pass.
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.index);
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
    public void setHead(@Nullable String Head) {
        this.mHead = Head;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.head);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // None of the variables is observable, so field changes never mark bindings dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step keeps a concurrent setter's bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int index = mIndex;
        boolean isBlackBg = mIsBlackBg;
        String head = mHead;
        int viewDividerVISIBLEViewDividerINVISIBLE = 0;
        boolean indexInt0 = false;
        int tvHeadTextColor = 0;
        int viewDividerBgColor = 0;

        // Mask 0x9 covers index and invalidate-all. Example: index 0 gives View.INVISIBLE, while
        // index 2 gives View.VISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {



                    // read index == 0
                    indexInt0 = (index) == (0);
            if((dirtyFlags & 0x9L) != 0) {
                if(indexInt0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                    // read index == 0 ? View.INVISIBLE : View.VISIBLE
                    viewDividerVISIBLEViewDividerINVISIBLE = ((indexInt0) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        // Mask 0xa covers isBlackBg and invalidate-all. true gives white text on a
        // com_color_white_10 divider, and false gives black text on com_color_account_divider.
        if ((dirtyFlags & 0xaL) != 0) {


            if((dirtyFlags & 0xaL) != 0) {
                if(isBlackBg) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                    // read isBlackBg ? @color/com_color_white : @color/com_color_black
                    tvHeadTextColor = ((isBlackBg) ? (getColorFromResource(tvHead, R.color.com_color_white)) : (getColorFromResource(tvHead, R.color.com_color_black)));
            if((dirtyFlags & 0xaL) != 0) {
                if(isBlackBg) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                    // read isBlackBg ? @color/com_color_white_10 : @color/com_color_account_divider
                    viewDividerBgColor = ((isBlackBg) ? (getColorFromResource(viewDivider, R.color.com_color_white_10)) : (getColorFromResource(viewDivider, R.color.com_color_account_divider)));
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            // Runs under the same mask that computed the colors. Otherwise the locals still hold
            // 0, a transparent color.
            this.tvHead.setTextColor(tvHeadTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.viewDivider, androidx.databinding.adapters.Converters.convertColorToDrawable(viewDividerBgColor));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Mask 0xc covers head and invalidate-all, and the text goes to the adapter with its
            // two extra arguments null.
            skin.support.widget.text.TextViewAdapter.setViewText(this.tvHead, head, null, null);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Guarded so the default 0, which equals View.VISIBLE, is applied only when index was
            // actually evaluated.
            this.viewDivider.setVisibility(viewDividerVISIBLEViewDividerINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): index
        flag 1 (0x2L): isBlackBg
        flag 2 (0x4L): head
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
