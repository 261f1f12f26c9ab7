/*
 * Connects the feedback entry screen's back icon and commit button to a
 * FeedbackEditAddFragment.ClickProxy. A tap on the back icon calls goBack and a tap on commit
 * calls commitAddFeedback, each with the tapped view. setClick stores the handler, marks it dirty
 * and requests a rebind; executeBindings later takes and clears the dirty bits under the object
 * lock and sets or clears both click listeners. The two listener objects are created on first use
 * and then reused, with only the handler they forward to replaced.
 */
package com.dorratec.remote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.R;

public class MeFeedbackEditAddFragBindingImpl extends MeFeedbackEditAddFragBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views located by id rather than by tag take slots 3 to 6, after the tagged slots 0 to 2.
        sViewsWithIds.put(R.id.fl_titlebar, 3);
        sViewsWithIds.put(R.id.tv_titlebar_center, 4);
        sViewsWithIds.put(R.id.et_des, 5);
        sViewsWithIds.put(R.id.rv_images, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mClickCommitAddFeedbackAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mClickGoBackAndroidViewViewOnClickListener;

    public MeFeedbackEditAddFragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the back icon and the commit button by tag, then the four views
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MeFeedbackEditAddFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorratec.remote.set.help.view.ScrollEditText) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.dorratec.remote.set.help.view.AddImageRecyclerView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Only the three tagged views have their tags cleared; the views found by id are left as
        // they are.
        this.ivTitlebarLeft.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCommit.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the listeners are set, or cleared when no handler exists yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the word with the invalidate bit. executeBindings tests the mask 0x3,
                // so this bit or the click bit alone triggers a full listener update.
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
        // Only variable id 1 is accepted; other ids return false, and a value that is not a
        // ClickProxy fails the cast.
        if (1 == variableId) {
            setClick((com.dorratec.remote.set.help.FeedbackEditAddFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.dorratec.remote.set.help.FeedbackEditAddFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Set under the lock that executeBindings uses to read and reset the flags, so a
            // handler change made during a bind pass is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorratec.remote.set.help.FeedbackEditAddFragment.ClickProxy click = mClick;
        android.view.View.OnClickListener clickCommitAddFeedbackAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener clickGoBackAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler both locals stay null, so setClick(null) ends with
                // setOnClickListener(null) on both views and taps then do nothing.
                if (click != null) {
                    // read (click::goBack)
                    clickGoBackAndroidViewViewOnClickListener = (((mClickGoBackAndroidViewViewOnClickListener == null) ? (mClickGoBackAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mClickGoBackAndroidViewViewOnClickListener).setValue(click));
                    // read (click::commitAddFeedback)
                    clickCommitAddFeedbackAndroidViewViewOnClickListener = (((mClickCommitAddFeedbackAndroidViewViewOnClickListener == null) ? (mClickCommitAddFeedbackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickCommitAddFeedbackAndroidViewViewOnClickListener).setValue(click));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivTitlebarLeft.setOnClickListener(clickGoBackAndroidViewViewOnClickListener);
            this.tvCommit.setOnClickListener(clickCommitAddFeedbackAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dorratec.remote.set.help.FeedbackEditAddFragment.ClickProxy value;
        public OnClickListenerImpl setValue(com.dorratec.remote.set.help.FeedbackEditAddFragment.ClickProxy value) {
            this.value = value;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener to clear it. onClick relies on value being non-null whenever this
            // listener is attached.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.commitAddFeedback(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dorratec.remote.set.help.FeedbackEditAddFragment.ClickProxy value;
        public OnClickListenerImpl1 setValue(com.dorratec.remote.set.help.FeedbackEditAddFragment.ClickProxy value) {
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
        flag 0 (0x1L): click
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
