/*
 * Fills one feedback follow-up item from a Feedback.Extras value. The content text goes into one
 * text view, and a time string built from createdAt goes into another; each text's surrounding row
 * is hidden when its trimmed source is empty or missing. setExtras stores the value, marks it
 * dirty and asks for a rebind, and invalidateAll marks everything dirty. executeBindings later
 * takes and clears the dirty bits under the object lock and pushes the computed values into the
 * views. The constructor locates the nine views once, keeps them in fields and schedules the first
 * bind.
 */
package com.dorratec.remote.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorratec.remote.R;

public class MeFeedbackDetailAddItemBindingImpl extends MeFeedbackDetailAddItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by binding tag are mapped to their slot in the bindings
        // array: slots 5 to 8, after slots 0 to 4, which hold the tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_images, 5);
        sViewsWithIds.put(R.id.iv_image_one, 6);
        sViewsWithIds.put(R.id.iv_image_two, 7);
        sViewsWithIds.put(R.id.iv_image_three, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public MeFeedbackDetailAddItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the five tagged views and the four views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MeFeedbackDetailAddItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes ivImageOne, ivImageThree, ivImageTwo, llImages in that order, hence
        // slots 6, 8, 7, 5 to match the id map.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings pass writes every view even if setExtras is never
        // called; with a null value both rows end up hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flag word rather than OR-ing into it. Bit 0x2 alone is enough,
                // because executeBindings tests the mask 0x3, which covers both this bit and the
                // extras bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setExtras or invalidation that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is handled here; any other id returns false, and a value of the wrong
        // type fails the cast.
        if (8 == variableId) {
            setExtras((com.dorratec.remote.data.database.model.Feedback.Extras) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExtras(@Nullable com.dorratec.remote.data.database.model.Feedback.Extras Extras) {
        this.mExtras = Extras;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to snapshot and zero the word, so
            // a change made during a bind pass is kept for the next pass instead of being lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorratec.remote.data.database.model.Feedback.Extras extras = mExtras;
        boolean extrasContentTrimEmpty = false;
        int extrasContentTrimTextViewAndroidVisibil = 0;
        int extrasCreatedAtTrimTextViewAndroidVisib = 0;
        java.lang.String extrasContent = null;
        boolean extrasCreatedAtTrimEmpty = false;
        java.lang.String extrasContentTrim1 = null;
        java.lang.String extrasCreatedAt = null;
        java.lang.String extrasCreatedAtTrim1 = null;
        java.lang.String extrasCreatedAtTrimTimeZone = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (extras != null) {
                    // read extras.content
                    extrasContent = extras.getContent();
                    // read extras.createdAt
                    extrasCreatedAt = extras.getCreatedAt();
                }


                // A null extras, content or createdAt leaves the trimmed string null.
                // TextUtils.isEmpty treats null the same as an empty string, so that row is
                // hidden.
                if (extrasContent != null) {
                    // read extras.content.trim()
                    extrasContentTrim1 = extrasContent.trim();
                }
                if (extrasCreatedAt != null) {
                    // read extras.createdAt.trim()
                    extrasCreatedAtTrim1 = extrasCreatedAt.trim();
                }

                // read Times.getTimeZoneDesSecond(extras.createdAt)
                extrasCreatedAtTrimTimeZone = com.dorratec.common.util.Times.getTimeZoneDesSecond(extrasCreatedAt);

            // read extras.content.trim().isEmpty()
            extrasContentTrimEmpty = TextUtils.isEmpty(extrasContentTrim1);
            // read extras.createdAt.trim().isEmpty()
            extrasCreatedAtTrimEmpty = TextUtils.isEmpty(extrasCreatedAtTrim1);

            if((dirtyFlags & 0x3L) != 0) {
                if(extrasContentTrimEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(extrasCreatedAtTrimEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read extras.content.trim().isEmpty() ? View.GONE : View.VISIBLE
                extrasContentTrimTextViewAndroidVisibil = extrasContentTrimEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read extras.createdAt.trim().isEmpty() ? View.GONE : View.VISIBLE
                extrasCreatedAtTrimTextViewAndroidVisib = extrasCreatedAtTrimEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Visibility follows the trimmed text, but the content view receives the untrimmed string.
        // For content "  hi " the row is VISIBLE and shows "  hi "; for "   " the trim is empty
        // and the row becomes GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(extrasContentTrimTextViewAndroidVisibil);
            TextViewBindingAdapter.setText(this.mboundView2, extrasContent);
            this.mboundView3.setVisibility(extrasCreatedAtTrimTextViewAndroidVisib);
            // The date row shows the value returned by Times.getTimeZoneDesSecond for the raw
            // createdAt, not the trimmed string used to decide its visibility.
            TextViewBindingAdapter.setText(this.mboundView4, extrasCreatedAtTrimTimeZone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): extras
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): extras.createdAt.trim() not empty
        flag 3 (0x8L): extras.createdAt.trim() empty
        flag 4 (0x10L): extras.content.trim() not empty
        flag 5 (0x20L): extras.content.trim() empty
    flag mapping end*/
}
