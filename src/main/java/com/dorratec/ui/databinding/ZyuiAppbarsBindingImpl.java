/*
 * Concrete appbar binding that recolors the title bar background and title text whenever isBlack
 * changes. Changes are tracked in a dirty-flag bit mask: setIsBlack sets 0x1 and invalidateAll
 * sets 0x2. executeBindings runs later in the library's rebind pass; it reads and clears the mask
 * under the object lock and then applies colors. The mask field starts with every bit set, and the
 * constructor then calls invalidateAll, so the first pass paints both views from the current flag.
 */
package com.dorratec.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dorratec.ui.BR;
import com.dorratec.ui.R;

public class ZyuiAppbarsBindingImpl extends ZyuiAppbarsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expressions get fixed slots 2 to 5 in the bindings array. The
        // title bar row and title, which carry expressions, take slots 0 and 1 through their
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_left, 2);
        sViewsWithIds.put(R.id.iv_right, 3);
        sViewsWithIds.put(R.id.iv_right_2, 4);
        sViewsWithIds.put(R.id.tv_right, 5);
    }

    public ZyuiAppbarsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills an array of 6 slots, one per indexed
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ZyuiAppbarsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags used to locate the expression-bound views. setRootTag then links the
        // root view back to this binding so bind can find it.
        this.rlTitleBar.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole mask with the invalidate bit alone, so the next
                // executeBindings sees 0x2 and refreshes both colors.
                mDirtyFlags = 0x2L;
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
        if (BR.isBlack == variableId) {
            // The cast targets primitive boolean, so a null variable throws on unboxing.
            setIsBlack((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIsBlack(boolean IsBlack) {
        this.mIsBlack = IsBlack;
        synchronized(this) {
            // Marks isBlack dirty. The colors are applied in the executeBindings run that
            // requestRebind schedules, not here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isBlack);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding watches no observable fields, so it never requests a rebind from a field
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and resetting the mask under the lock means a setter racing with this
            // pass sets its bit for the next pass instead of having it lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isBlack = mIsBlack;
        int androidxDatabindingViewDataBindingSafeUnboxIsBlackColorZyui_bg_1ColorZyui_bg_5 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxIsBlackColorZyui_text_6ColorZyui_text_1 = 0;

        // 0x3 covers both the isBlack bit and the invalidate bit. For example, after construction
        // the mask is 0x2, so both colors are computed from the current flag.
        if ((dirtyFlags & 0x3L) != 0) {
            // record which branch of the color conditions is taken
            if (isBlack) {
                // These branch bits change only the local copy; the check below tests 0x3 alone.
                dirtyFlags |= 0x8L | 0x20L;
            } else {
                dirtyFlags |= 0x4L | 0x10L;
            }
            // true picks zyui_bg_1 and zyui_text_6, false picks zyui_bg_5 and zyui_text_1. Each
            // color is resolved against its own view's context.
            androidxDatabindingViewDataBindingSafeUnboxIsBlackColorZyui_bg_1ColorZyui_bg_5 = getColorFromResource(this.rlTitleBar, isBlack ? R.color.zyui_bg_1 : R.color.zyui_bg_5);
            androidxDatabindingViewDataBindingSafeUnboxIsBlackColorZyui_text_6ColorZyui_text_1 = getColorFromResource(this.tvTitle, isBlack ? R.color.zyui_text_6 : R.color.zyui_text_1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The resolved background color is wrapped in a drawable before it is set on the row.
            ViewBindingAdapter.setBackground(this.rlTitleBar, Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxIsBlackColorZyui_bg_1ColorZyui_bg_5));
            this.tvTitle.setTextColor(androidxDatabindingViewDataBindingSafeUnboxIsBlackColorZyui_text_6ColorZyui_text_1);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
