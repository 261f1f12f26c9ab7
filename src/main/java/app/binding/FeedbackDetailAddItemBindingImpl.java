/*
 * Shows one feedback extras entry as two rows, its content and its creation time. setExtras, or
 * setVariable with id 12, stores the extras, ORs dirty bit 0x1, notifies property 12 and requests
 * a rebind; invalidateAll sets 0x2. executeBindings takes and clears those bits under the lock and
 * reads content and createdAt. It trims each value only to test for blank text, then sets each
 * row's visibility and text. The four image views mapped by id go to the superclass and are never
 * touched here.
 */
package app.binding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorratec.common.util.Times;
import com.dorratec.remote.R;
import com.dorratec.remote.data.database.model.Feedback;

/**
 * Binds a Feedback.Extras to the content row and the creation-time row, and hides each row when
 * its text is blank.
 */
public class FeedbackDetailAddItemBindingImpl extends FeedbackDetailAddItemBinding {

    /**
     * Null, so there are no included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // These views have ids but no expressions. Each value is the view's slot in the bindings
        // array, after the five tagged views in slots 0 to 4.
        sViewsWithIds.put(R.id.ll_images, 5);
        sViewsWithIds.put(R.id.iv_image_one, 6);
        sViewsWithIds.put(R.id.iv_image_two, 7);
        sViewsWithIds.put(R.id.iv_image_three, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * Each row is a LinearLayout holding a TextView: the layout gets the visibility and the
     * TextView gets the text.
     */
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final android.widget.LinearLayout timeLayout;
    @NonNull
    public final android.widget.TextView timeText;

    public FeedbackDetailAddItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the total slot count: five tagged views in slots 0 to 4 plus four id-only views in
        // slots 5 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FeedbackDetailAddItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass constructor parameters, not slot order, so slot 8 is
        // passed before slot 7.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Slots 0 to 4 hold the tagged views: root, content row, content text, time row, time
        // text.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tags the views carried for mapping.
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.contentText = (android.widget.TextView) bindings[2];
        this.contentText.setTag(null);
        this.timeLayout = (android.widget.LinearLayout) bindings[3];
        this.timeLayout.setTag(null);
        this.timeText = (android.widget.TextView) bindings[4];
        this.timeText.setTag(null);
        setRootTag(root);
        // Schedules the first bind so both rows get their visibility before any extras are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means invalidate all. executeBindings tests 0x3, so either this bit or an
                // extras change (0x1) triggers a rebind.
                dirtyFlags = 0x2L;
        }
        // Only schedules executeBindings; the views are not changed yet.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including those from the all-ones starting value.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 12 is the id for extras. Any other id leaves the binding unchanged and returns
            // false.
            if (12 == variableId) {
                // Anything other than a Feedback.Extras or null makes this cast throw
                // ClassCastException.
                setExtras((com.dorratec.remote.data.database.model.Feedback.Extras) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setExtras(@Nullable com.dorratec.remote.data.database.model.Feedback.Extras Extras) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mExtras = Extras;
        synchronized(this) {
            // ORed, so a pending 0x2 is kept; either bit passes the 0x3 test.
            dirtyFlags |= 0x1L;
        }
        // Listeners of property 12 are notified before the rebind is scheduled.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A change that arrives during this pass
            // sets new bits and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read after the snapshot; a later setExtras sets 0x1 again and gets its own pass.
        Feedback.Extras Extras = this.mExtras;
        String content = null;
        boolean contentEmpty = false;
        String timeZoneDesSecond = null;
        String createdAt = null;
        String createdAtTrim = null;
        boolean createdAtEmpty = false;
        String contentTrim = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // Null extras leave both strings null, so both rows end up GONE with null text.
                content = Extras != null ? Extras.getContent() : null;
                createdAt = Extras != null ? Extras.getCreatedAt() : null;
                // This gets the untrimmed createdAt, which is null when extras or its time is
                // null.
                timeZoneDesSecond = Times.getTimeZoneDesSecond(createdAt);
                // Trimmed only for the emptiness check; the time text comes from the untrimmed
                // value.
                createdAtTrim = createdAt != null ? createdAt.trim() : null;
                // TextUtils.isEmpty is true for null and for "". Null extras, a null field and
                // whitespace-only text therefore all hide the row.
                createdAtEmpty = TextUtils.isEmpty(createdAtTrim);
                contentTrim = content != null ? content.trim() : null;
                contentEmpty = TextUtils.isEmpty(contentTrim);
        // Records the outcome in the local copy: blank content adds 0x20, other content adds 0x10.
        if((dirtyFlags & 0x3L) != 0) {
            if(contentEmpty) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        // Same for the time: 0x8 when createdAt is blank, 0x4 otherwise.
        if((dirtyFlags & 0x3L) != 0) {
            if(createdAtEmpty) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // blank content or creation time hides its row
            this.contentLayout.setVisibility(contentEmpty ? View.GONE : View.VISIBLE);
            // Shows the content untrimmed; trimming only decides visibility.
            TextViewBindingAdapter.setText(this.contentText, content);
            // For example, a createdAt of " " is blank after trimming, so the row is GONE even
            // though Times still received the untrimmed " ".
            this.timeLayout.setVisibility(createdAtEmpty ? View.GONE : View.VISIBLE);
            // The time text is whatever Times.getTimeZoneDesSecond returned for the raw createdAt,
            // and it is set even when its row is hidden.
            TextViewBindingAdapter.setText(this.timeText, timeZoneDesSecond);
        }
    }
    // dirty flags: 0x1 extras changed, 0x2 invalidate all
    public  long dirtyFlags = 0xffffffffffffffffL;
}
