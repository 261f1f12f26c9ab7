/*
 * Connects the back image and the commit text of the feedback add screen to a handler object,
 * whose onBackClick and onSubmitClick receive the clicks. The constructor fills a seven-slot view
 * array through mapBindings, hands the typed views to the superclass and then marks everything
 * dirty. setVariable and setHandler store the handler, set a dirty bit and request a rebind.
 * executeBindings later takes and clears the flags under the lock and installs or removes the two
 * listeners. Each listener object is created once and then pointed at whichever handler was
 * current on the latest pass.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.remote.R;
import com.dorratec.remote.set.help.FeedbackEditAddFragment;

/**
 * Binds the feedback add screen. The back image calls the handler's onBackClick and the commit
 * text calls onSubmitClick.
 */
public class FeedbackEditAddBindingImpl extends FeedbackEditAddBinding {

    /**
     * No included layouts, so mapBindings fills slots only from the root, the id table and any
     * binding tags in the layout.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. Slots 3 to 6 are views found only by id;
        // slots 0 to 2 are the root and the two clickable views. Every slot must be below the
        // array size 7 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_titlebar, 3);
        sViewsWithIds.put(R.id.tv_titlebar_center, 4);
        sViewsWithIds.put(R.id.et_des, 5);
        sViewsWithIds.put(R.id.rv_images, 6);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * Both listener fields stay null until executeBindings first runs with a non-null handler, and
     * later passes reuse the same objects.
     */
    public FeedbackEditAddBindingImpl.SecondClickListener secondListener;
    public FeedbackEditAddBindingImpl.FirstClickListener firstListener;

    public FeedbackEditAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The seven slots match the highest index used, 6, plus one.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FeedbackEditAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observed fields, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (com.dorratec.remote.set.help.view.ScrollEditText) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.dorratec.remote.set.help.view.AddImageRecyclerView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // These views are read from slots 1, 0 and 2, and their tags are reset to null once
        // mapped.
        this.titlebarLeftImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.commitText.setTag(null);
        // Ties the root view to this binding so the binding can later be looked up from that view.
        setRootTag(root);
        // Runs last, after every view field is assigned. Until setHandler is called the handler is
        // null, so the first pass clears both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets flag 1 only, but executeBindings tests the mask 0x3L, so this alone re-runs
            // both listener assignments.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so this is true until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5, the handler, is accepted. Any other id returns false and changes
        // nothing.
        if (5 == variableId) {
            // A non-null object that is not an EditAddActions makes this cast throw
            // ClassCastException, so nothing is stored.
            setHandler((com.dorratec.remote.set.help.FeedbackEditAddFragment.EditAddActions) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.dorratec.remote.set.help.FeedbackEditAddFragment.EditAddActions Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id, 5, that setVariable accepts, so observers of this binding see the
        // handler change under that id.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field ids are registered, so there is never a change to report.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock. A setHandler that runs after this point
        // sets its bit again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The handler is read once, after the flags are cleared, so both listeners in one pass
        // point at the same handler.
        com.dorratec.remote.set.help.FeedbackEditAddFragment.EditAddActions handler = mHandler;
        android.view.View.OnClickListener handlerOnBackClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerOnSubmitClickAndroidViewViewOnClickListener = null;

        // Example: after only setHandler the flags are 0x1, and 0x1 & 0x3 is 1, so the listeners
        // are rebuilt. After invalidateAll the flags are 0x2, and 0x2 & 0x3 is 2, so they are
        // rebuilt too. With 0 nothing changes.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null handler both listeners stay null, so the clicks below are removed
                // rather than left on the previous handler.
                if (handler != null) {
                    // read handler::onBackClick
                    handlerOnBackClickAndroidViewViewOnClickListener = (((secondListener == null) ? (secondListener = new FeedbackEditAddBindingImpl.SecondClickListener()) : secondListener).setValue(handler));
                    // read handler::onSubmitClick
                    handlerOnSubmitClickAndroidViewViewOnClickListener = (((firstListener == null) ? (firstListener = new FeedbackEditAddBindingImpl.FirstClickListener()) : firstListener).setValue(handler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null here removes any listener that was set on an earlier pass.
            this.titlebarLeftImage.setOnClickListener(handlerOnBackClickAndroidViewViewOnClickListener);
            this.commitText.setOnClickListener(handlerOnSubmitClickAndroidViewViewOnClickListener);
        }
    }

    /**
     * One instance per binding, reused on every rebind. setValue returns null for a null handler,
     * so no listener is installed then.
     */
    public static class FirstClickListener implements android.view.View.OnClickListener {
        public FeedbackEditAddFragment.EditAddActions handler;

        public FirstClickListener setValue(FeedbackEditAddFragment.EditAddActions handler) {
            this.handler = handler;
            // Returning null signals the caller to install no listener. The null handler is still
            // stored, which is why onClick relies on not being installed in that case.
            return handler == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed only after setValue with a non-null handler, so handler is set when this
            // runs.
            handler.onSubmitClick(arg0);
        }
    }

    /**
     * Same contract as FirstClickListener, routed to onBackClick.
     */
    public static class SecondClickListener implements android.view.View.OnClickListener {
        public FeedbackEditAddFragment.EditAddActions handler;

        public SecondClickListener setValue(FeedbackEditAddFragment.EditAddActions handler) {
            this.handler = handler;
            return handler == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Like FirstClickListener, this runs only after a setValue call with a non-null
            // handler.
            handler.onBackClick(arg0);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
