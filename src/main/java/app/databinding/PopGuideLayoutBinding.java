/*
 * Binds the guide popup layout without binding variables. Plain setters store the arrow position,
 * the colour and four drawable ids, and each call marks the binding dirty through invalidateAll.
 * On the next pass, executeBindings clears the flag and runs bindArrow once per arrow. Every pass
 * therefore rewrites the visibility, image and tint of all four arrows from the current fields,
 * whichever setter changed.
 */
package app.databinding;

import android.graphics.PorterDuff;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.ui.PopGuideConfig;
import com.dorratec.ui.R;

/**
 * Binds zyui_pop_guide_layout: the guide bubble's content frame and its four arrows. Only the arrow at
 * arrowPosition shows, with its drawable tinted in arrowColor.
 */
public class PopGuideLayoutBinding extends ViewDataBinding {
    /**
     * Maps view ids to slots 1 to 5. Slot 0 is the root, which gives the six-slot array passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fl_container, 1);
        sViewsWithIds.put(R.id.view_left, 2);
        sViewsWithIds.put(R.id.view_up, 3);
        sViewsWithIds.put(R.id.view_right, 4);
        sViewsWithIds.put(R.id.view_down, 5);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final ImageView arrowLeft;
    @NonNull
    public final ImageView arrowTop;
    @NonNull
    public final ImageView arrowRight;
    @NonNull
    public final ImageView arrowBottom;

    /**
     * Compared with the PopGuideConfig position constants; a value that matches none of them hides
     * all four arrows.
     */
    private int arrowPosition;
    private int arrowColor;
    /**
     * Drawable ids, where 0 means the arrow keeps whatever image it already has.
     */
    private int leftArrowRes;
    private int upArrowRes;
    private int rightArrowRes;
    private int downArrowRes;
    /**
     * Read and written only under this object's lock.
     */
    private boolean dirty;

    public PopGuideLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private PopGuideLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed fields, so changes arrive only through the setters.
        super(bindingComponent, root, 0);
        rootLayout = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared, because the children were found by id rather than by
        // tag.
        rootLayout.setTag(null);
        contentLayout = (FrameLayout) bindings[1];
        arrowLeft = (ImageView) bindings[2];
        arrowTop = (ImageView) bindings[3];
        arrowRight = (ImageView) bindings[4];
        arrowBottom = (ImageView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    /** The binding of an inflated zyui_pop_guide_layout. */
    public static PopGuideLayoutBinding bind(@NonNull View view) {
        // Looks up the binding through DataBindingUtil with this layout id; the cast assumes that
        // the layout maps to this class.
        return (PopGuideLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.zyui_pop_guide_layout);
    }

    public void setArrowPosition(int arrowPosition) {
        this.arrowPosition = arrowPosition;
        // Each setter invalidates everything, so the next pass repaints all four arrows, not just
        // the one affected.
        invalidateAll();
    }

    public void setArrowColor(int arrowColor) {
        this.arrowColor = arrowColor;
        invalidateAll();
    }

    public void setLeftArrowRes(int leftArrowRes) {
        this.leftArrowRes = leftArrowRes;
        invalidateAll();
    }

    public void setUpArrowRes(int upArrowRes) {
        this.upArrowRes = upArrowRes;
        invalidateAll();
    }

    public void setRightArrowRes(int rightArrowRes) {
        this.rightArrowRes = rightArrowRes;
        invalidateAll();
    }

    public void setDownArrowRes(int downArrowRes) {
        this.downArrowRes = downArrowRes;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Every id is rejected; values reach this class only through the typed setters.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the arrows are bound, so a setter called during the pass
            // marks the binding dirty again.
            dirty = false;
        }
        bindArrow(arrowLeft, PopGuideConfig.POSITION_LEFT, leftArrowRes);
        bindArrow(arrowTop, PopGuideConfig.POSITION_TOP, upArrowRes);
        bindArrow(arrowRight, PopGuideConfig.POSITION_RIGHT, rightArrowRes);
        bindArrow(arrowBottom, PopGuideConfig.POSITION_BOTTOM, downArrowRes);
    }

    private void bindArrow(ImageView arrow, int position, int drawableRes) {
        // Example: an arrowPosition equal to POSITION_TOP shows arrowTop and sets the other three
        // arrows to GONE.
        arrow.setVisibility(arrowPosition == position ? View.VISIBLE : View.GONE);
        if (drawableRes != 0) {
            arrow.setImageResource(drawableRes);
        }
        // The tint is applied on every pass to all four arrows, visible or not.
        arrow.setColorFilter(arrowColor, PorterDuff.Mode.SRC_IN);
    }
}
