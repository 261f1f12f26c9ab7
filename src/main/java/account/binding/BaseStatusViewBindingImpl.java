/*
 * Keeps the base_status_view views in step with four observable fields through a bit mask,
 * mDirtyFlags. Each setter, and each change callback from a registered field, ORs in one bit and
 * requests a rebind. executeBindings then takes and clears the mask under the object's lock and
 * updates only the views whose bit, or the 0x10 bit meaning everything, is set. The bits are 0x1
 * topDrawable, 0x2 bottomDrawable, 0x4 clickable, 0x8 visible and 0x10 all. The slot numbers 0 to
 * 3 used in updateRegistration must match the cases in onFieldChange.
 */
package account.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import account.ids.BR;

import com.dorratec.accountui.R;

public class BaseStatusViewBindingImpl extends BaseStatusViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // ll_error and pb_loading are located by id and placed at indices 4 and 5 of the bindings
        // array, which the second constructor casts to errorLayout and loadingBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_error, 4);
        sViewsWithIds.put(R.id.pb_loading, 5);
    }

    public BaseStatusViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has six slots, indices 0 to 5, one for each mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public BaseStatusViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, 0 to 3, that the setters register.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Once mapping has placed the four bound views, their tags are reset; setRootTag then tags
        // the root, and invalidateAll schedules the first full bind.
        this.statusText.setTag(null);
        this.rootLayout.setTag(null);
        this.topText.setTag(null);
        this.bottomText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 instead of OR-ing is enough because every mask tested in
                // executeBindings includes 0x10, so this one bit refreshes all four views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. The field starts with all bits set, and the
            // constructor's invalidateAll replaces that value with 0x10.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id. An unknown id changes nothing and returns false, and a value of
        // the wrong type fails its cast with ClassCastException.
        boolean variableSet = true;
        if (BR.topDrawable == variableId) {
            setTopDrawable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) variable);
        }
        else if (BR.bottomDrawable == variableId) {
            setBottomDrawable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) variable);
        }
        else if (BR.clickable == variableId) {
            setClickable((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (BR.visible == variableId) {
            setVisible((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTopDrawable(@Nullable androidx.databinding.ObservableField<android.graphics.drawable.Drawable> TopDrawable) {
        // Moves slot 0's observer from the previous field to this one, so later set() calls on the
        // field reach onFieldChange with localFieldId 0.
        updateRegistration(0, TopDrawable);
        this.topDrawable = TopDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, then schedules executeBindings instead of touching
        // the views here.
        notifyPropertyChanged(BR.topDrawable);
        super.requestRebind();
    }
    @Override
    public void setBottomDrawable(@Nullable androidx.databinding.ObservableField<android.graphics.drawable.Drawable> BottomDrawable) {
        updateRegistration(1, BottomDrawable);
        this.bottomDrawable = BottomDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bottomDrawable);
        super.requestRebind();
    }
    @Override
    public void setVisible(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Visible) {
        // visible uses slot 3 and bit 0x8, while clickable uses slot 2 and bit 0x4; this matches
        // the cases in onFieldChange.
        updateRegistration(3, Visible);
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }
    @Override
    public void setClickable(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Clickable) {
        updateRegistration(2, Clickable);
        this.clickable = Clickable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickable);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from a registered field by its slot number. Returning true tells the
        // base class that a rebind is needed; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTopDrawable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeBottomDrawable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeClickable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTopDrawable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> TopDrawable, int fieldId) {
        // ObservableField.set reports its change with BR._all; any other field id leaves the mask
        // unchanged and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBottomDrawable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> BottomDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVisible(androidx.databinding.ObservableField<java.lang.Boolean> Visible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeClickable(androidx.databinding.ObservableField<java.lang.Boolean> Clickable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock, so a setter that runs during this pass sets a
        // fresh bit and schedules another bind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> topDrawable = this.topDrawable;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> bottomDrawable = this.bottomDrawable;
        int visibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> clickable = this.clickable;
        android.graphics.drawable.Drawable topDrawableGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> visible = this.visible;
        boolean androidxDatabindingViewDataBindingSafeUnboxClickableGet = false;
        android.graphics.drawable.Drawable bottomDrawableGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVisibleGet = false;

        // Each value is read only when its own bit or the all bit is set. For example, after
        // setBottomDrawable alone the mask is 0x2: only 0x12 matches, so only bottomText is
        // updated.
        if ((dirtyFlags & 0x11L) != 0) {
                if (topDrawable != null) {
                    // read topDrawable.get()
                    topDrawableGet = topDrawable.get();
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {
                if (bottomDrawable != null) {
                    // read bottomDrawable.get()
                    bottomDrawableGet = bottomDrawable.get();
                }
        }
        // safeUnbox turns a null field or a null value into false, which makes rootLayout
        // non-clickable.
        if ((dirtyFlags & 0x14L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(clickable.get())
                androidxDatabindingViewDataBindingSafeUnboxClickableGet = androidx.databinding.ViewDataBinding.safeUnbox(clickable != null ? clickable.get() : null);
        }
        // true maps to View.VISIBLE; false or null maps to View.GONE, which also removes
        // statusText from layout.
        if ((dirtyFlags & 0x18L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(visible.get())
                androidxDatabindingViewDataBindingSafeUnboxVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(visible != null ? visible.get() : null);
            if((dirtyFlags & 0x18L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxVisibleGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(visible.get()) ? View.VISIBLE : View.GONE
                visibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.statusText.setVisibility(visibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.rootLayout.setClickable(androidxDatabindingViewDataBindingSafeUnboxClickableGet);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // bottomText also receives its drawable through setDrawableTop, so each image sits
            // above its text.
            TextViewBindingAdapter.setDrawableTop(this.topText, topDrawableGet);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setDrawableTop(this.bottomText, bottomDrawableGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
