/*
 * Binds a screen with four third-party account rows to a PrivateViewModel and a
 * BindThirdFragment.ClickProxy. Each row pairs a clickable frame with a text view. The text comes
 * from viewModel.getThirdName applied to the current value of one of four MutableLiveData fields,
 * and a tap on the frame calls click.bindThird with the matching ThirdPlatform. Setters and
 * LiveData changes only set bits in mDirtyFlags and request a rebind; executeBindings later reads
 * and clears those bits and refreshes only the views whose masks match. The back button is wired
 * to the proxy's goBack through a reusable listener object.
 */
package com.dorratec.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.account.BR;
import com.dorratec.account.R;
import com.dorratec.account.set.privacy.BindThirdFragment;
import com.dorratec.account.set.privacy.PrivateViewModel;

import skin.support.widget.text.TextViewAdapter;

/**
 * Implements the callback Listener so that the four per-row click listeners, each built with its
 * own id, all land in _internalCallbackOnClick, which decides by id which platform to bind.
 */
public class SetPrivateBindThirdFragBindingImpl extends SetPrivateBindThirdFragBinding implements com.dorratec.account.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views looked up by resource id rather than by binding tag, with the slot each takes in
        // the bindings array: the title bar frame in slot 11 and the centre title in slot 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_titlebar, 11);
        sViewsWithIds.put(R.id.tv_title_center, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The FrameLayouts in slots 2, 4, 6 and 8 receive the row click callbacks, and the TextViews
     * in slots 3, 5, 7 and 9 show the platform names. Each frame is paired with the text view in
     * the next slot.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.FrameLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Created on first need and then reused. executeBindings only swaps the proxy inside it, so
     * rebinding with a new proxy does not allocate a new listener.
     */
    private OnClickListenerImpl mClickGoBackAndroidViewViewOnClickListener;

    /**
     * The layout holds 13 bound views, so mapBindings fills an array with slots 0 to 12.
     * sViewsWithIds tells it where to put the two views found only by id.
     */
    public SetPrivateBindThirdFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SetPrivateBindThirdFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, one per LiveData registered in
        // executeBindings under ids 0 to 3. The array casts pick the title bar (11), back button
        // (1), status view (10) and title (12) for the base class fields.
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (com.dorratec.account.widget.StatusView) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tag that marked each view for lookup, so the tag is free again for other uses
        // once the view is captured in a field.
        this.ivTitleLeft.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.svStatus.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.dorratec.account.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.dorratec.account.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.dorratec.account.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.dorratec.account.generated.callback.OnClickListener(this, 1);
        // Forces the first executeBindings to do the full refresh, including the one-time click
        // and status view setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x40 is needed for a full refresh because every mask tested in
                // executeBindings (0x6f, 0x61, 0x62, 0x64, 0x68, 0x50, 0x40) includes it. For
                // example, 0x40 & 0x61 = 0x40, which is non-zero, so the bindWeibo block runs.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a change has been recorded that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a variable by its BR id to the typed setter. The cast throws if a caller
        // passes the wrong type for a known id.
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((BindThirdFragment.ClickProxy) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((PrivateViewModel) variable);
        }
        else {
            // An unknown id is reported as not set rather than ignored silently, so the caller can
            // tell that this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x10. Among the masks in executeBindings only 0x50 contains it, so a new proxy
     * re-wires the back button alone. The row callbacks need no rebind because they read mClick at
     * click time.
     */
    public void setClick(@Nullable BindThirdFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    /**
     * Sets bit 0x20, which is present in 0x61, 0x62, 0x64 and 0x68. A new view model therefore
     * re-registers all four LiveData fields and refreshes all four name texts, while the back
     * button is left untouched.
     */
    public void setViewModel(@Nullable PrivateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindWeibo((androidx.lifecycle.MutableLiveData<com.dorratec.account.data.api.entity.BindThirdEntity>) object, fieldId);
            case 1 :
                return onChangeViewModelBindQQ((androidx.lifecycle.MutableLiveData<com.dorratec.account.data.api.entity.BindThirdEntity>) object, fieldId);
            case 2 :
                return onChangeViewModelBindFacebook((androidx.lifecycle.MutableLiveData<com.dorratec.account.data.api.entity.BindThirdEntity>) object, fieldId);
            case 3 :
                return onChangeViewModelBindWechat((androidx.lifecycle.MutableLiveData<com.dorratec.account.data.api.entity.BindThirdEntity>) object, fieldId);
        }
        // An id outside 0 to 3 has no registered observable here, so the change is ignored.
        return false;
    }
    /**
     * LiveData changes arrive as BR._all. Only that id marks bit 0x1, which makes the next pass
     * re-read bindWeibo and redraw mboundView5.
     */
    private boolean onChangeViewModelBindWeibo(androidx.lifecycle.MutableLiveData<com.dorratec.account.data.api.entity.BindThirdEntity> ViewModelBindWeibo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for bit 0x2, which causes bindQQ to be re-read and mboundView7 to be redrawn.
     */
    private boolean onChangeViewModelBindQQ(androidx.lifecycle.MutableLiveData<com.dorratec.account.data.api.entity.BindThirdEntity> ViewModelBindQQ, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 leads to bindFacebook and mboundView9.
     */
    private boolean onChangeViewModelBindFacebook(androidx.lifecycle.MutableLiveData<com.dorratec.account.data.api.entity.BindThirdEntity> ViewModelBindFacebook, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 leads to bindWechat and mboundView3.
     */
    private boolean onChangeViewModelBindWechat(androidx.lifecycle.MutableLiveData<com.dorratec.account.data.api.entity.BindThirdEntity> ViewModelBindWechat, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // while views are being updated then sets fresh bits for the next pass and is not lost by
        // a later reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every derived value starts as null. With a null viewModel each matching text view is
        // therefore given null text and the back listener is cleared.
        java.lang.String viewModelGetThirdNameBindWeiboAndroidContent = null;
        java.lang.String viewModelGetThirdNameBindQQAndroidContent = null;
        com.dorratec.account.data.api.entity.BindThirdEntity viewModelBindWechatValue = null;
        com.dorratec.account.data.api.entity.BindThirdEntity viewModelBindFacebookValue = null;
        java.lang.String viewModelGetThirdNameBindFacebookAndroidContent = null;
        androidx.lifecycle.MutableLiveData<com.dorratec.account.data.api.entity.BindThirdEntity> viewModelBindWeibo = null;
        com.dorratec.account.data.api.entity.BindThirdEntity viewModelBindWeiboValue = null;
        android.view.View.OnClickListener activityKtClickGoBackAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<com.dorratec.account.data.api.entity.BindThirdEntity> viewModelBindQQ = null;
        java.lang.String viewModelGetThirdNameBindWechatAndroidContent = null;
        com.dorratec.account.data.api.entity.BindThirdEntity viewModelBindQQValue = null;
        // Reads the two variables once, so the whole pass works on one consistent pair even if a
        // setter runs on another thread meanwhile.
        com.dorratec.account.set.privacy.BindThirdFragment.ClickProxy clickProxy = mClick;
        androidx.lifecycle.MutableLiveData<com.dorratec.account.data.api.entity.BindThirdEntity> viewModelBindFacebook = null;
        com.dorratec.account.set.privacy.PrivateViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.dorratec.account.data.api.entity.BindThirdEntity> viewModelBindWechat = null;

        // 0x6f is the union of the four LiveData bits, viewModel (0x20) and the full refresh
        // (0x40), but not click (0x10). A pass caused only by setClick therefore skips all view
        // model reads.
        if ((dirtyFlags & 0x6fL) != 0) {

            // 0x61 is bindWeibo (0x1), viewModel (0x20) and the full refresh (0x40). If only
            // bindQQ changed, dirtyFlags is 0x2, 0x2 & 0x61 = 0, and this block is skipped.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bindWeibo
                        viewModelBindWeibo = viewModel.bindWeibo;
                    }
                    // Registers in slot 0 even when the field is null. After a viewModel swap the
                    // observer follows the new LiveData, and its changes reach case 0 of
                    // onFieldChange.
                    updateLiveDataRegistration(0, viewModelBindWeibo);


                    if (viewModelBindWeibo != null) {
                        // read viewModel.bindWeibo.getValue()
                        viewModelBindWeiboValue = viewModelBindWeibo.getValue();
                    }

                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModel != null) {
                        // read viewModel.getThirdName(getRoot().getContext(), viewModelBindWeiboValue)
                        viewModelGetThirdNameBindWeiboAndroidContent = viewModel.getThirdName(getRoot().getContext(), viewModelBindWeiboValue);
                    }
                }
            }
            // 0x62 selects bindQQ, which is observed in slot 1 and shown in mboundView7.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bindQQ
                        viewModelBindQQ = viewModel.bindQQ;
                    }
                    updateLiveDataRegistration(1, viewModelBindQQ);


                    if (viewModelBindQQ != null) {
                        // read viewModel.bindQQ.getValue()
                        viewModelBindQQValue = viewModelBindQQ.getValue();
                    }

                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModel != null) {
                        // read viewModel.getThirdName(getRoot().getContext(), viewModelBindQQValue)
                        viewModelGetThirdNameBindQQAndroidContent = viewModel.getThirdName(getRoot().getContext(), viewModelBindQQValue);
                    }
                }
            }
            // 0x64 selects bindFacebook, which is observed in slot 2 and shown in mboundView9.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bindFacebook
                        viewModelBindFacebook = viewModel.bindFacebook;
                    }
                    updateLiveDataRegistration(2, viewModelBindFacebook);


                    if (viewModelBindFacebook != null) {
                        // read viewModel.bindFacebook.getValue()
                        viewModelBindFacebookValue = viewModelBindFacebook.getValue();
                    }

                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModel != null) {
                        // read viewModel.getThirdName(getRoot().getContext(), viewModelBindFacebookValue)
                        viewModelGetThirdNameBindFacebookAndroidContent = viewModel.getThirdName(getRoot().getContext(), viewModelBindFacebookValue);
                    }
                }
            }
            // 0x68 selects bindWechat, which is observed in slot 3 and shown in mboundView3.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bindWechat
                        viewModelBindWechat = viewModel.bindWechat;
                    }
                    updateLiveDataRegistration(3, viewModelBindWechat);


                    if (viewModelBindWechat != null) {
                        // read viewModel.bindWechat.getValue()
                        viewModelBindWechatValue = viewModelBindWechat.getValue();
                    }

                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModel != null) {
                        // read viewModel.getThirdName(getRoot().getContext(), viewModelBindWechatValue)
                        viewModelGetThirdNameBindWechatAndroidContent = viewModel.getThirdName(getRoot().getContext(), viewModelBindWechatValue);
                    }
                }
            }
        }
        // 0x50 is click (0x10) plus the full refresh (0x40).
        if ((dirtyFlags & 0x50L) != 0) {

                if (clickProxy != null) {
                    // read activityKtClickGoBackAndroidViewViewOnClickListener = (com.dorratec.account.set.privacy.BindThirdFragment.ClickProxy)(click)::goBack
                    activityKtClickGoBackAndroidViewViewOnClickListener = (((mClickGoBackAndroidViewViewOnClickListener == null) ? (mClickGoBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickGoBackAndroidViewViewOnClickListener).setValue(clickProxy));
                }
        }
        // Runs only on a full refresh, because these values depend on no variable: the four row
        // callbacks and the status view's background, error image and error text.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView6.setOnClickListener(mCallback3);
            this.mboundView8.setOnClickListener(mCallback4);
            this.svStatus.setBackgroundColor(getColorFromResource(this.svStatus, com.dorratec.account.R.color.com_color_white));
            this.svStatus.setErrorImage(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.svStatus.getContext(), com.dorratec.account.R.drawable.pic_emptypage_wuwangluo_white));
            this.svStatus.setErrorText("@string/request_error");
        }
        // Always assigns, even null, so replacing the proxy with null detaches the previous back
        // listener.
        if ((dirtyFlags & 0x50L) != 0) {

            this.ivTitleLeft.setOnClickListener(activityKtClickGoBackAndroidViewViewOnClickListener);
        }
        // 0x68 is bindWechat, viewModel or the full refresh. Its text goes to mboundView3, next to
        // the frame whose callback binds WE_CHAT.
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewAdapter.setViewText(this.mboundView3, viewModelGetThirdNameBindWechatAndroidContent, null, null);
        }
        // bindWeibo text goes to mboundView5, beside mboundView4, whose callback id 2 binds WEIBO.
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewAdapter.setViewText(this.mboundView5, viewModelGetThirdNameBindWeiboAndroidContent, null, null);
        }
        // bindQQ text goes to mboundView7, beside mboundView6, whose callback id 3 binds QQ.
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewAdapter.setViewText(this.mboundView7, viewModelGetThirdNameBindQQAndroidContent, null, null);
        }
        // bindFacebook text goes to mboundView9, beside mboundView8, whose callback id 4 binds
        // FACEBOOK.
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewAdapter.setViewText(this.mboundView9, viewModelGetThirdNameBindFacebookAndroidContent, null, null);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The proxy that receives goBack; replaced on each rebind via setValue.
         */
        private BindThirdFragment.ClickProxy value;
        /**
         * Returns this only for a non-null proxy, so the caller installs either a working listener
         * or none at all.
         */
        public OnClickListenerImpl setValue(BindThirdFragment.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goBack(arg0);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id given to each callback in the constructor: 1 for mboundView2, 2 for
        // mboundView4, 3 for mboundView6 and 4 for mboundView8.
        switch(sourceId) {
            // A tap on mboundView2 binds WE_CHAT using the current bindWechat value.
            case 1: {
                // localize variables for thread safety
                // click
                com.dorratec.account.set.privacy.BindThirdFragment.ClickProxy click = mClick;
                // viewModel
                com.dorratec.account.set.privacy.PrivateViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // click != null
                boolean clickJavaLangObjectNull = false;
                // viewModel.bindWechat
                androidx.lifecycle.MutableLiveData<com.dorratec.account.data.api.entity.BindThirdEntity> viewModelBindWechat = null;
                // viewModel.bindWechat.getValue()
                com.dorratec.account.data.api.entity.BindThirdEntity viewModelBindWechatGetValue = null;



                // Both click and viewModel must be set; otherwise the tap does nothing and no
                // exception is thrown.
                clickJavaLangObjectNull = (click) != (null);
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (clickJavaLangObjectNull && viewModelJavaLangObjectNull) {

                    if (viewModel != null) {
                        // read viewModel.bindWechat
                        viewModelBindWechat = viewModel.bindWechat;
                    }


                    if (viewModelBindWechat != null) {
                        // read viewModel.bindWechat.getValue()
                        viewModelBindWechatGetValue = viewModelBindWechat.getValue();
                    }

                    // Only the LiveData object itself must exist. Its value may still be null and
                    // is passed to bindThird unchanged.
                    boolean viewModelBindWechatJavaLangObjectNull = (viewModelBindWechat) != (null);
                    if (viewModelBindWechatJavaLangObjectNull) {


                        click.bindThird(com.dorratec.account.data.me.ThirdPlatform.WE_CHAT, viewModelBindWechatGetValue);
                    }
                }
                break;
            }
            // A tap on mboundView8 binds FACEBOOK using bindFacebook, with the same null checks as
            // case 1.
            case 4: {
                // localize variables for thread safety
                // click
                com.dorratec.account.set.privacy.BindThirdFragment.ClickProxy click = mClick;
                // viewModel.bindFacebook
                androidx.lifecycle.MutableLiveData<com.dorratec.account.data.api.entity.BindThirdEntity> viewModelBindFacebook = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // click != null
                boolean clickJavaLangObjectNull = false;
                // viewModel
                com.dorratec.account.set.privacy.PrivateViewModel viewModel = mViewModel;
                // viewModel.bindFacebook.getValue()
                com.dorratec.account.data.api.entity.BindThirdEntity viewModelBindFacebookGetValue = null;



                clickJavaLangObjectNull = (click) != (null);
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (clickJavaLangObjectNull && viewModelJavaLangObjectNull) {


                    if (viewModel != null) {
                        // read viewModel.bindFacebook
                        viewModelBindFacebook = viewModel.bindFacebook;
                    }


                    if (viewModelBindFacebook != null) {
                        // read viewModel.bindFacebook.getValue()
                        viewModelBindFacebookGetValue = viewModelBindFacebook.getValue();
                    }

                    boolean viewModelBindFacebookJavaLangObjectNull = (viewModelBindFacebook) != (null);
                    if (viewModelBindFacebookJavaLangObjectNull) {


                        click.bindThird(com.dorratec.account.data.me.ThirdPlatform.FACEBOOK, viewModelBindFacebookGetValue);
                    }
                }
                break;
            }
            // A tap on mboundView6 binds QQ using bindQQ.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.dorratec.account.set.privacy.BindThirdFragment.ClickProxy click = mClick;
                // viewModel
                com.dorratec.account.set.privacy.PrivateViewModel viewModel = mViewModel;
                // viewModel.bindQQ
                androidx.lifecycle.MutableLiveData<com.dorratec.account.data.api.entity.BindThirdEntity> viewModelBindQQ = null;
                // viewModel.bindQQ.getValue()
                com.dorratec.account.data.api.entity.BindThirdEntity viewModelBindQQGetValue = null;



                clickJavaLangObjectNull = (click) != (null);
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (clickJavaLangObjectNull && viewModelJavaLangObjectNull) {


                    if (viewModel != null) {
                        // read viewModel.bindQQ
                        viewModelBindQQ = viewModel.bindQQ;
                    }


                    if (viewModelBindQQ != null) {
                        // read viewModel.bindQQ.getValue()
                        viewModelBindQQGetValue = viewModelBindQQ.getValue();
                    }

                    boolean viewModelBindQQJavaLangObjectNull = (viewModelBindQQ) != (null);
                    if (viewModelBindQQJavaLangObjectNull) {


                        click.bindThird(com.dorratec.account.data.me.ThirdPlatform.QQ, viewModelBindQQGetValue);
                    }
                }
                break;
            }
            // A tap on mboundView4 binds WEIBO using bindWeibo.
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // viewModel
                com.dorratec.account.set.privacy.PrivateViewModel viewModel = mViewModel;
                // viewModel.bindWeibo.getValue()
                com.dorratec.account.data.api.entity.BindThirdEntity viewModelBindWeiboGetValue = null;
                // click
                com.dorratec.account.set.privacy.BindThirdFragment.ClickProxy click = mClick;
                // viewModel.bindWeibo
                androidx.lifecycle.MutableLiveData<com.dorratec.account.data.api.entity.BindThirdEntity> viewModelBindWeibo = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (clickJavaLangObjectNull && viewModelJavaLangObjectNull) {


                    if (viewModel != null) {
                        // read viewModel.bindWeibo
                        viewModelBindWeibo = viewModel.bindWeibo;
                    }


                    if (viewModelBindWeibo != null) {
                        // read viewModel.bindWeibo.getValue()
                        viewModelBindWeiboGetValue = viewModelBindWeibo.getValue();
                    }

                    boolean viewModelBindWeiboJavaLangObjectNull = (viewModelBindWeibo) != (null);
                    if (viewModelBindWeiboJavaLangObjectNull) {


                        click.bindThird(com.dorratec.account.data.me.ThirdPlatform.WEIBO, viewModelBindWeiboGetValue);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bindWeibo
        flag 1 (0x2L): viewModel.bindQQ
        flag 2 (0x4L): viewModel.bindFacebook
        flag 3 (0x8L): viewModel.bindWechat
        flag 4 (0x10L): click
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
