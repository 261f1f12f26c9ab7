/*
 * Connects the account main screen layout to a ClickProxy. It wires the back, login and register
 * views to the proxy's methods, and wires each of the five third-party login icons to thirdLogin
 * with a fixed platform. The shared state is mDirtyFlags, guarded by synchronizing on the
 * instance. setClick and invalidateAll set bits and request a rebind; executeBindings then clears
 * the flags and applies only the parts whose bits were set. The third-party rows' visibility comes
 * from AccountConfig.sThirdEnable, which is read only on a full rebind, so a later change to it
 * shows only after invalidateAll.
 */
package com.dorratec.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorratec.account.AccountConfig;
import com.dorratec.account.BR;
import com.dorratec.account.R;

public class MeAccountMainFragBindingImpl extends MeAccountMainFragBinding implements com.dorratec.account.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The background image and the video view have ids but no expressions. They go into slots
        // 11 and 12 only so they can be found and handed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 11);
        sViewsWithIds.put(R.id.video_bg, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Listener adapters are created the first time executeBindings sees a non-null click. After
     * that they are reused, with setValue swapping in the current proxy.
     */
    private OnClickListenerImpl mClickGoLoginAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mClickGoBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mClickGoRegisterAndroidViewViewOnClickListener;

    public MeAccountMainFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into a 13-slot array, which the private
        // constructor casts to the expected view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MeAccountMainFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.VideoView) bindings[12]
            );
        // Each bound view's tag is reset to null. setRootTag then stores this binding on the root,
        // so a later bind on that root can find it.
        this.llThird.setTag(null);
        this.llThirdTitle.setTag(null);
        this.loginFacebook.setTag(null);
        this.loginQq.setTag(null);
        this.loginTwitter.setTag(null);
        this.loginWeibo.setTag(null);
        this.loginWeixin.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvLogin.setTag(null);
        this.tvRegister.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.dorratec.account.generated.callback.OnClickListener(this, 4);
        mCallback6 = new com.dorratec.account.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.dorratec.account.generated.callback.OnClickListener(this, 5);
        mCallback7 = new com.dorratec.account.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.dorratec.account.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit, so the first binding pass applies the visibility, the icon
        // callbacks and the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending click bit is dropped. The click part
                // still runs on the next pass because its check uses mask 0x3, which includes this
                // bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a binding pass still has work to do. The read happens under
            // the lock, so it sees bits set by setClick or invalidateAll on other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the click variable is recognised. Any other id returns false, so the caller can
        // tell the variable was not accepted.
        if (BR.click == variableId) {
            setClick((com.dorratec.account.me.account.AccountMainFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.dorratec.account.me.account.AccountMainFragment.ClickProxy Click) {
        // The field is written outside the lock; only the dirty bit is guarded. Observers of this
        // binding are told that click changed before a rebind is scheduled.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. Changes made while this pass runs therefore
        // set fresh bits and trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorratec.account.me.account.AccountMainFragment.ClickProxy click = mClick;
        int thirdVisibility = 0;
        android.view.View.OnClickListener clickGoLoginAndroidViewViewOnClickListener = null;
        boolean sThirdEnable = false;
        android.view.View.OnClickListener clickGoBackAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener clickGoRegisterAndroidViewViewOnClickListener = null;

        // Only a full rebind reads the config flag. For example, with sThirdEnable false, both
        // third-party rows get View.GONE and take no layout space.
        if ((dirtyFlags & 0x2L) != 0) {
                    // read AccountConfig.sThirdEnable
                    sThirdEnable = AccountConfig.sThirdEnable;
            if((dirtyFlags & 0x2L) != 0) {
                if(sThirdEnable) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read sThirdEnable ? View.VISIBLE : View.GONE
                thirdVisibility = ((sThirdEnable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {



                // Each adapter is made once and afterwards only has its proxy replaced. With a
                // null click, the three listener locals stay null.
                if (click != null) {
                    // read click::goLogin
                    clickGoLoginAndroidViewViewOnClickListener = (((click) != (null)) ? (mClickGoLoginAndroidViewViewOnClickListener == null) ? (mClickGoLoginAndroidViewViewOnClickListener = new OnClickListenerImpl()).setValue(click) : mClickGoLoginAndroidViewViewOnClickListener.setValue(click) : null);
                    // read click::goBack
                    clickGoBackAndroidViewViewOnClickListener = (((click) != (null)) ? (mClickGoBackAndroidViewViewOnClickListener == null) ? (mClickGoBackAndroidViewViewOnClickListener = new OnClickListenerImpl1()).setValue(click) : mClickGoBackAndroidViewViewOnClickListener.setValue(click) : null);
                    // read click::goRegister
                    clickGoRegisterAndroidViewViewOnClickListener = (((click) != (null)) ? (mClickGoRegisterAndroidViewViewOnClickListener == null) ? (mClickGoRegisterAndroidViewViewOnClickListener = new OnClickListenerImpl2()).setValue(click) : mClickGoRegisterAndroidViewViewOnClickListener.setValue(click) : null);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // The icon callbacks are fixed objects, so they are attached only on a full rebind.
            // They look up mClick when clicked, so a later setClick needs no reattaching.
            this.llThird.setVisibility(thirdVisibility);
            this.llThirdTitle.setVisibility(thirdVisibility);
            this.loginFacebook.setOnClickListener(mCallback8);
            this.loginQq.setOnClickListener(mCallback6);
            this.loginTwitter.setOnClickListener(mCallback9);
            this.loginWeibo.setOnClickListener(mCallback7);
            this.loginWeixin.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs when click changed or on a full rebind. A null click leaves the back, login and
            // register views with no click listener.
            this.mboundView1.setOnClickListener(clickGoBackAndroidViewViewOnClickListener);
            this.tvLogin.setOnClickListener(clickGoLoginAndroidViewViewOnClickListener);
            this.tvRegister.setOnClickListener(clickGoRegisterAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each icon's callback in the constructor. Each case reads
        // mClick once into a local and does nothing when it is null, so icon clicks before
        // setClick are ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.dorratec.account.me.account.AccountMainFragment.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.thirdLogin(com.dorratec.account.data.me.ThirdPlatform.WE_CHAT);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.dorratec.account.me.account.AccountMainFragment.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.thirdLogin(com.dorratec.account.data.me.ThirdPlatform.QQ);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.dorratec.account.me.account.AccountMainFragment.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.thirdLogin(com.dorratec.account.data.me.ThirdPlatform.WEIBO);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull_1 = false;
                // click
                com.dorratec.account.me.account.AccountMainFragment.ClickProxy click = mClick;



                clickJavaLangObjectNull_1 = (click) != (null);
                if (clickJavaLangObjectNull_1) {




                    click.thirdLogin(com.dorratec.account.data.me.ThirdPlatform.FACEBOOK);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull_1 = false;
                // click
                com.dorratec.account.me.account.AccountMainFragment.ClickProxy click = mClick;



                clickJavaLangObjectNull_1 = (click) != (null);
                if (clickJavaLangObjectNull_1) {




                    click.thirdLogin(com.dorratec.account.data.me.ThirdPlatform.TWITTER);
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dorratec.account.me.account.AccountMainFragment.ClickProxy value;
        public OnClickListenerImpl setValue(com.dorratec.account.me.account.AccountMainFragment.ClickProxy value) {
            this.value = value;
            // Returning null for a null proxy makes the caller clear the view's listener rather
            // than attach an adapter with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the proxy stored by the most recent setValue.
            value.goLogin(arg0);
        }
    }
    /**
     * Same caching pattern, forwarding clicks to goBack; OnClickListenerImpl2 below does the same
     * for goRegister.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dorratec.account.me.account.AccountMainFragment.ClickProxy value;
        public OnClickListenerImpl1 setValue(com.dorratec.account.me.account.AccountMainFragment.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.goBack(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.dorratec.account.me.account.AccountMainFragment.ClickProxy value;
        public OnClickListenerImpl2 setValue(com.dorratec.account.me.account.AccountMainFragment.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.goRegister(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
        flag 2 (0x4L): com.dorratec.account.AccountConfig.sThirdEnable ? View.VISIBLE : View.GONE
        flag 3 (0x8L): com.dorratec.account.AccountConfig.sThirdEnable ? View.VISIBLE : View.GONE
    flag mapping end*/
}
