/*
 * Binds one feedback list row: a deal status sets the text and color of the status view, and a
 * description string sets the title view. Each setter stores its value, ORs a dirty bit and
 * requests a rebind. executeBindings later takes and clears the bits under the object lock and
 * updates only the views whose inputs changed. Bit 0x4 stands for a full rebind, so the
 * constructor's invalidateAll makes the first pass fill both views.
 */
package com.dorratec.remote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.R;

import app.binding.FeedbackItemBinding;

public class MeFeedbackItemBindingImpl extends FeedbackItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only iv_go is looked up by id; it lands in slot 3 of the four-slot array that
        // mapBindings fills, and the constructor casts slots 0 to 2 to the root and two text
        // views.
        sViewsWithIds.put(R.id.iv_go, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.content.res.ColorStateList mDefaultStatusColors;

    public MeFeedbackItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MeFeedbackItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.status.setTag(null);
        // These colors are read before any binding writes a color, so they hold the colors the
        // layout itself gave the view.
        this.mDefaultStatusColors = this.status.getTextColors();
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones starting value and any
                // pending bits; 0x4 alone matches both the 0x5 status mask and the 0x6 title mask.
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
        // The ids 4 and 23 are the same values the two setters pass to notifyPropertyChanged; any
        // other id returns false and changes nothing.
        if (4 == variableId) {
            setDealStatus((com.dorratec.remote.set.help.data.FeedbackSet.DealStatus) variable);
        }
        else if (23 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDealStatus(@Nullable com.dorratec.remote.set.help.data.FeedbackSet.DealStatus DealStatus) {
        this.mDealStatus = DealStatus;
        synchronized(this) {
            // Only bit 0x1 is set, so the next pass redoes the status text and color but skips the
            // title, since 0x1 & 0x6 is 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable java.lang.String Title) {
        this.mDescription = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits, and its change is bound on a later pass rather than lost.
            mDirtyFlags = 0;
        }
        com.dorratec.remote.set.help.data.FeedbackSet.DealStatus dealStatus = mDealStatus;
        java.lang.String title = mDescription;
        // Mask 0x5 is status changed (0x1) or full rebind (0x4); for example, flags 0x2 from
        // setDescription alone give 0x2 & 0x5 = 0, and the status view is left as is.
        if ((dirtyFlags & 0x5L) != 0) {

                // null dealStatus
                boolean dealStatusNull = (dealStatus) == (null);
            if ((dirtyFlags & 0x5L) != 0) {
                // These extra bits exist only in the local copy; 0x8 marks a non-null status and
                // gates the color parse below.
                if(dealStatusNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // val dealStatusNull ? com.dorratec.remote.R.string.share_default : dealStatus.getStringRes()
                int dealStatusNullCom = 0;
                // val dealStatus.getColorStr()
                java.lang.String dealStatusColorStr = null;
                // val android.graphics.Color.parseColor(dealStatus.getColorStr())
                int dealStatusGetColorStrAndroidGraphicsColorParseColor = 0;
            if ((dirtyFlags & 0x5L) != 0) {
                if(dealStatusNull) {
                        dealStatusNullCom = com.dorratec.remote.R.string.share_default;
                }
                else {
                        dealStatusNullCom = dealStatus.getStringRes();
                }
            }
            // Because 0x8 is set only for a non-null status, parseColor runs only when a status
            // exists; whatever getColorStr returns goes straight to Color.parseColor, which throws
            // IllegalArgumentException for a string it cannot read.
            if ((dirtyFlags & 0x8L) != 0) {

                        if (dealStatus != null) {
                            // read dealStatus.getColorStr()
                            dealStatusColorStr = dealStatus.getColorStr();
                        }
                    // read android.graphics.Color.parseColor(dealStatus.getColorStr())
                    dealStatusGetColorStrAndroidGraphicsColorParseColor = android.graphics.Color.parseColor(dealStatusColorStr);
            }
            if ((dirtyFlags & 0x5L) != 0) {

                // With a null status no color was parsed, so the layout's own text colors are used.
                if (dealStatusNull) {
                    this.status.setTextColor(mDefaultStatusColors);
                }
                else {
                    this.status.setTextColor(dealStatusGetColorStrAndroidGraphicsColorParseColor);
                }
                // A string resource id, not a string, is passed to TextViewAdapter.setViewText
                // along with two null arguments; with a null status the id is share_default.
                skin.support.widget.text.TextViewAdapter.setViewText(this.status, dealStatusNull ? com.dorratec.remote.R.string.share_default : dealStatusNullCom, null, null);
            }
        }
        // Mask 0x6 is description changed (0x2) or full rebind (0x4), so a status-only change
        // (0x1) skips this write.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: dealStatus
        0x2L: title
        0x4L: full rebind
        0x8L, 0x20L: dealStatus is not null
        0x10L, 0x40L: dealStatus is null
    */
}
