/*
 * Binds the feedback screen, which has four category rows, a history row and a back image. The
 * click handler and view model setters set dirty bits and request a rebind. executeBindings reads
 * and clears those bits, reuses two cached listeners for back and history, attaches four source-id
 * listeners to the category rows, and shows the history row only when the view model's LiveData
 * holds true. Category taps go through onItemClick, which picks the feedback type from the source
 * id and passes it, with the tapped view, to the handler.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FeedbackFragmentBindingImpl extends FeedbackFragmentBinding implements app.listener.ClickListenerAdapter.ItemClickListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, every view in the bindings array is found
        // through its layout tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Slot 4; a tap reports ADVICE through source id 3.
     */
    @NonNull
    public final android.widget.TextView tvAdvice;
    /**
     * Slot 2; a tap reports FIRMWARE through source id 1.
     */
    @NonNull
    public final android.widget.TextView tvFirmware;
    /**
     * Slot 6; it is hidden unless the view model's LiveData holds true, and its click goes to
     * HistoryClickListener.
     */
    @NonNull
    public final android.widget.TextView tvHistory;
    /**
     * Slot 5; a tap reports OTHER through source id 4.
     */
    @NonNull
    public final android.widget.TextView tvOther;
    /**
     * Slot 3; a tap reports SOFTWARE through source id 2.
     */
    @NonNull
    public final android.widget.TextView tvSoftware;
    /**
     * Cached across rebinds; it is created lazily in executeBindings the first time a click
     * handler is present.
     */
    public HistoryClickListener mClickHandlerOnListClickAndroi;
    public BackClickListener mClickHandlerOnBackClickAndroidV;
    /**
     * Bit 0x1 means the LiveData value changed, 0x2 click handler set, 0x4 view model set and 0x8
     * full rebind; the field starts as all ones until invalidateAll.
     */
    public long mDirtyFlags = -1L;
    /**
     * The row listeners are keyed by source id (1 firmware, 2 software, 3 advice, 4 other), and
     * onItemClick matches on the same ids.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;

    public FeedbackFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the title image and five text rows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FeedbackFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: LiveData slot 0, which holds the view model's flag.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        this.titleLeftImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAdvice = (android.widget.TextView) bindings[4];
        this.tvAdvice.setTag(null);
        this.tvFirmware = (android.widget.TextView) bindings[2];
        this.tvFirmware.setTag(null);
        this.tvHistory = (android.widget.TextView) bindings[6];
        this.tvHistory.setTag(null);
        this.tvOther = (android.widget.TextView) bindings[5];
        this.tvOther.setTag(null);
        this.tvSoftware = (android.widget.TextView) bindings[3];
        this.tvSoftware.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new app.listener.ClickListenerAdapter(this, 3);
        mCallback1 = new app.listener.ClickListenerAdapter(this, 1);
        mCallback2 = new app.listener.ClickListenerAdapter(this, 2);
        mCallback4 = new app.listener.ClickListenerAdapter(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of all three masks in executeBindings (0xa, 0x8 and 0xd), so every
                // listener and the visibility are redone.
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
        // These ids match the ones the setters pass to notifyPropertyChanged; unknown ids return
        // false.
        if (5 == variableId) {
            setClickHandler((com.dorratec.remote.set.help.FeedbackFragment.ClickHandler) variable);
        }
        else if (33 == variableId) {
            setViewModel((app.feedback.FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.dorratec.remote.set.help.FeedbackFragment.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x2 is part of mask 0xa, so the back and history listeners are rebuilt; the
            // category rows read mClickHandler at tap time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.feedback.FeedbackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of mask 0xd, so the LiveData is re-read and its observer moves to
            // the new view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowMyFeedbackBtn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelShowMyFeedbackBtn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowMyFeedbackBtn, int fieldId) {
        // Only fieldId 0 counts; other ids return false with no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock means changes that arrive mid-pass set
            // new bits and cause another pass.
            mDirtyFlags = 0;
        }
        com.dorratec.remote.set.help.FeedbackFragment.ClickHandler clickHandler = mClickHandler;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelShowMyFeedbackBtnGetValueViewGONEViewVISIBLE = 0;
        HistoryClickListener clickHandlerOnListClickAndroi = null;
        BackClickListener clickHandlerOnBackClickAndroidV = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowMyFeedbackBtnGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowMyFeedbackBtn = null;
        java.lang.Boolean viewModelShowMyFeedbackBtnGetValue = null;
        app.feedback.FeedbackViewModel viewModel = mViewModel;

        // 0xa is the handler bit plus the full rebind bit. When the handler is null, both
        // listeners stay null and are then set on the views as null, which removes any earlier
        // listener.
        if ((dirtyFlags & 0xaL) != 0) {



                // setHandler stores the handler in the cached listener and returns that same
                // object, so each rebind reattaches one instance instead of creating a new one.
                if(clickHandler != null) {
                    // read (clickHandler)::onListClick
                    clickHandlerOnListClickAndroi = ((mClickHandlerOnListClickAndroi == null) ? (mClickHandlerOnListClickAndroi = new HistoryClickListener(0)) : mClickHandlerOnListClickAndroi).setHandler(clickHandler);
                    // read (clickHandler)::onBackClick
                    clickHandlerOnBackClickAndroidV = ((mClickHandlerOnBackClickAndroidV == null) ? (mClickHandlerOnBackClickAndroidV = new BackClickListener(0)) : mClickHandlerOnBackClickAndroidV).setHandler(clickHandler);
                }
        }
        // 0xd covers a LiveData value change, a new view model or a full rebind. Example: setting
        // the view model to null gives 0x4, a null LiveData, and safeUnbox(null) returns false, so
        // the history row becomes GONE.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.showMyFeedbackBtn
                    viewModelShowMyFeedbackBtn = viewModel.hasFeedback;
                }
                // Passing null drops the observer on the previous view model's LiveData.
                updateLiveDataRegistration(0, viewModelShowMyFeedbackBtn);


                if (viewModelShowMyFeedbackBtn != null) {
                    // read viewModel.showMyFeedbackBtn.getValue()
                    viewModelShowMyFeedbackBtnGetValue = viewModelShowMyFeedbackBtn.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showMyFeedbackBtn.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowMyFeedbackBtnGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowMyFeedbackBtnGetValue);
            if((dirtyFlags & 0xdL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowMyFeedbackBtnGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showMyFeedbackBtn.getValue()) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowMyFeedbackBtnGetValueViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowMyFeedbackBtnGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Both listeners may be null here when no click handler is set.
        if ((dirtyFlags & 0xaL) != 0) {

            this.titleLeftImage.setOnClickListener(clickHandlerOnBackClickAndroidV);
            this.tvHistory.setOnClickListener(clickHandlerOnListClickAndroi);
        }
        // Only a full rebind attaches the category listeners, and these stay the same objects for
        // the life of the binding.
        if ((dirtyFlags & 0x8L) != 0) {

            this.tvAdvice.setOnClickListener(mCallback3);
            this.tvFirmware.setOnClickListener(mCallback1);
            this.tvOther.setOnClickListener(mCallback4);
            this.tvSoftware.setOnClickListener(mCallback2);
        }
        // VISIBLE when the value is true and GONE for false or null, so a hidden row takes up no
        // space.
        if ((dirtyFlags & 0xdL) != 0) {

            this.tvHistory.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelShowMyFeedbackBtnGetValueViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mClickHandler at tap time and ignores the tap if none is set; an id
        // outside 1 to 4 does nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.dorratec.remote.set.help.FeedbackFragment.ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    // Passes the tapped view along with a type fixed by the source id.
                    clickHandler.onTypeSelected(callbackArg_0, ((com.dorratec.remote.set.help.data.FeedbackSet.Type)(com.dorratec.remote.set.help.data.FeedbackSet.Type.ADVICE)));
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // clickHandler
                com.dorratec.remote.set.help.FeedbackFragment.ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull_1 = false;
                // clickHandler != null
                clickHandlerJavaLangObjectNull_1 = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull_1) {


                    clickHandler.onTypeSelected(callbackArg_0, ((com.dorratec.remote.set.help.data.FeedbackSet.Type)(com.dorratec.remote.set.help.data.FeedbackSet.Type.FIRMWARE)));
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull_2 = false;
                // clickHandler
                com.dorratec.remote.set.help.FeedbackFragment.ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                clickHandlerJavaLangObjectNull_2 = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull_2) {


                    clickHandler.onTypeSelected(callbackArg_0, ((com.dorratec.remote.set.help.data.FeedbackSet.Type)(com.dorratec.remote.set.help.data.FeedbackSet.Type.OTHER)));
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull_3 = false;
                // clickHandler
                com.dorratec.remote.set.help.FeedbackFragment.ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                clickHandlerJavaLangObjectNull_3 = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull_3) {


                    clickHandler.onTypeSelected(callbackArg_0, ((com.dorratec.remote.set.help.data.FeedbackSet.Type)(com.dorratec.remote.set.help.data.FeedbackSet.Type.SOFTWARE)));
                }
                break;
            }
        }
    }
    /**
     * Adapts the handler's onListClick to an OnClickListener; one instance is cached in
     * mClickHandlerOnListClickAndroi and set on tvHistory.
     */
    public static class HistoryClickListener implements android.view.View.OnClickListener{
        public com.dorratec.remote.set.help.FeedbackFragment.ClickHandler value;
        public HistoryClickListener() {}
        public HistoryClickListener setHandler(com.dorratec.remote.set.help.FeedbackFragment.ClickHandler value) {
            this.value = value;
            // Returns null for a null handler, so the caller attaches no listener; the field is
            // still overwritten.
            if (value == null) { return null; }
            return this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Uses whatever setHandler last stored; executeBindings attaches this listener only
            // after calling setHandler with a non-null handler.
            this.value.onListClick(arg0); 
        }
        /**
         * The int argument is ignored; executeBindings calls this form with 0.
         */
        public HistoryClickListener(int i) {}
    }
    /**
     * Adapts the handler's onBackClick the same way; it is cached in
     * mClickHandlerOnBackClickAndroidV and set on titleLeftImage.
     */
    public static class BackClickListener implements android.view.View.OnClickListener{
        public com.dorratec.remote.set.help.FeedbackFragment.ClickHandler value;
        public BackClickListener() {}
        public BackClickListener setHandler(com.dorratec.remote.set.help.FeedbackFragment.ClickHandler value) {
            this.value = value;
            // A null handler yields null, so titleLeftImage ends up with no listener.
            if (value == null) { return null; }
            return this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClick(arg0); 
        }
        public BackClickListener(int i) {}
    }

}
