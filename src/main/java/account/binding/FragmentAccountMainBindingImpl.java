/*
 * Connects the account main screen's views to an AccountMainFragment.MainClickHandler supplied
 * through setData. On a full refresh, executeBindings shows or hides the two login layouts
 * according to AccountConfig.thirdLoginEnabled and attaches five DelegatingClickListener callbacks
 * to the platform icons. Whenever the handler changes, it attaches reusable stub listeners for
 * close, user agreement and privacy. A platform click returns to onViewClick with the source id
 * given at construction, and onViewClick maps that id to a ThirdPlatform and calls onThirdLogin on
 * the handler current at click time. Shared state is the handler field plus the dirty bits, which
 * are guarded by the object lock.
 */
package account.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.click.DebouncedClickListener;
import click.DelegatingClickListener;
import com.dorratec.accountcore.AccountConfig;
import com.dorratec.accountcore.thirdlogin.ThirdPlatform;
import com.dorratec.accountui.R;
import com.dorratec.accountui.account.AccountMainFragment;
import com.dorratec.zyplayer.ExoVideoView;
import generated.BR;

/**
 * Binds the third-party login layout to an AccountMainFragment.MainClickHandler. Bit 0x1 means
 * data changed and 0x2 means full refresh. The five platform icons all reach onViewClick through
 * DelegatingClickListener source ids.
 */
public class FragmentAccountMainBindingImpl extends FragmentAccountMainBinding implements DelegatingClickListener.ViewPositionCallback {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final ImageView mboundView1;
    // listeners
    @Nullable
    public final DebouncedClickListener mCallback3;
    /**
     * Each callback is final and created once in the constructor. The digit in its name is not its
     * source id: mCallback1, for example, carries id 2 (ThirdPlatform.QQ).
     */
    @Nullable
    public final DebouncedClickListener mCallback1;
    @Nullable
    public final DebouncedClickListener mCallback5;
    @Nullable
    public final DebouncedClickListener mCallback2;
    @Nullable
    public final DebouncedClickListener mCallback4;

    /**
     * These stubs are created lazily in executeBindings and then kept, and withHandler only swaps
     * the handler inside them.
     */
    @Nullable
    public PrivacyClickListener mPrivacyClickListener;
    @Nullable
    public UserAgreementClickListener mUserAgreementClickListener;
    @Nullable
    public CloseClickListener mCloseClickListener;

    /**
     * All bits are set at start, so hasPendingBindings reports true until the first pass.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 11);
        sViewsWithIds.put(R.id.video_bg, 12);
        // These three views carry only ids, so they are left out of the tag clearing in the
        // constructor.
        sViewsWithIds.put(R.id.tv_third_login, 13);
    }

    public FragmentAccountMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 14 slots. Indices 0 to 10 are tagged views, and 11 to 13 are the views
        // found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    /**
     * Indices 11, 12 and 13 are the id-found background ImageView, the ExoVideoView and the
     * third-login TextView. The others are tagged views.
     */
    public FragmentAccountMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 means no observable field is registered, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0,
                (ImageView) bindings[11],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[4],
                (ImageView) bindings[9],
                (ImageView) bindings[7],
                (ImageView) bindings[10],
                (ImageView) bindings[8],
                (ImageView) bindings[6],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[13],
                (ExoVideoView) bindings[12]);
        this.mLayoutLoginTop.setTag(null);
        this.mLayoutLoginBottom.setTag(null);
        this.mIvFacebook.setTag(null);
        this.mIvQq.setTag(null);
        this.mIvTwitter.setTag(null);
        this.mIvWeibo.setTag(null);
        this.mIvWeChat.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mTvLoginLabel.setTag(null);
        this.mTvRegister.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new DelegatingClickListener(this, 4);
        mCallback1 = new DelegatingClickListener(this, 2);
        mCallback5 = new DelegatingClickListener(this, 5);
        mCallback2 = new DelegatingClickListener(this, 3);
        mCallback4 = new DelegatingClickListener(this, 1);
        // Queues the first full bind, which sets the layouts' visibility and attaches the icon
        // callbacks. Until that pass runs, the icons have no listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit that refreshes the platform icons and the thirdLoginEnabled
            // visibility.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The handler arrives under BR.presenter; any other id is reported as not set.
        if (BR.presenter == variableId) {
            // The cast throws ClassCastException if the value is not a MainClickHandler. Null
            // passes and clears the listeners on the next pass.
            setData((AccountMainFragment.MainClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable AccountMainFragment.MainClickHandler data) {
        // The field is written before bit 0x1 is set under the lock, so a pass that takes the bit
        // reads this handler. onViewClick reads the field directly at click time.
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses BR.presenter, the same id that setVariable accepts.
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once after the bits are taken, and used only in the mask-0x3 block.
        AccountMainFragment.MainClickHandler data = this.mData;
        int dataViewCallback020VISIBLEGONE = 0;
        PrivacyClickListener dataInvokeInstrumentationHandlerOnPrivacyClick = null;
        UserAgreementClickListener dataInvokeInstrumentationHandlerOnUserAgreementClick = null;
        CloseClickListener dataInvokeInstrumentationHandlerOnCloseClick = null;


        // Example: invalidateAll sets only 0x2, but mask 0x3 below also matches 0x2, so a full
        // refresh rebuilds the stub listeners as well as the visibility.
        if ((dirtyFlags & 0x2L) != 0) {
                // AccountConfig.thirdLoginEnabled is read only on a full refresh. A later change
                // takes effect only after invalidateAll.
                boolean thirdLoginEnabled = AccountConfig.thirdLoginEnabled;
                if ((dirtyFlags & 0x2L) != 0) {
                    dirtyFlags |= thirdLoginEnabled ? 0x8L : 0x4L;
                }

                    // The local starts at 0, which equals View.VISIBLE, but it is applied only
                    // under the same 0x2 mask that assigns it here.
                    dataViewCallback020VISIBLEGONE = thirdLoginEnabled ? View.VISIBLE : View.GONE;
        }
        // 0x3 means the handler changed or a full refresh. With null data, the three listeners
        // stay null and the views' listeners are cleared.
        if ((dirtyFlags & 0x3L) != 0) {

                    if (data != null) {
                        // read data::onPrivacyClick
                        dataInvokeInstrumentationHandlerOnPrivacyClick = (((mPrivacyClickListener == null) ? (mPrivacyClickListener = new PrivacyClickListener()) : mPrivacyClickListener).withHandler(data));
                        // read data::onUserAgreementClick
                        dataInvokeInstrumentationHandlerOnUserAgreementClick = (((mUserAgreementClickListener == null) ? (mUserAgreementClickListener = new UserAgreementClickListener()) : mUserAgreementClickListener).withHandler(data));
                        // read data::onCloseClick
                        dataInvokeInstrumentationHandlerOnCloseClick = (((mCloseClickListener == null) ? (mCloseClickListener = new CloseClickListener()) : mCloseClickListener).withHandler(data));
                    }
        }
        // Visibility and icon callbacks are applied only under 0x2, so a setData call alone never
        // touches them.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mLayoutLoginTop.setVisibility(dataViewCallback020VISIBLEGONE);
            this.mLayoutLoginBottom.setVisibility(dataViewCallback020VISIBLEGONE);
            // The icon callbacks are attached only on a full refresh. They read mData at click
            // time, so setData does not need to reattach them.
            this.mIvFacebook.setOnClickListener(mCallback3);
            this.mIvQq.setOnClickListener(mCallback1);
            this.mIvTwitter.setOnClickListener(mCallback5);
            this.mIvWeibo.setOnClickListener(mCallback2);
            this.mIvWeChat.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // By handler method, mTvLoginLabel calls onUserAgreementClick and mTvRegister calls
            // onPrivacyClick.
            this.mboundView1.setOnClickListener(dataInvokeInstrumentationHandlerOnCloseClick);
            this.mTvLoginLabel.setOnClickListener(dataInvokeInstrumentationHandlerOnUserAgreementClick);
            this.mTvRegister.setOnClickListener(dataInvokeInstrumentationHandlerOnPrivacyClick);
        }
    }
    // callback impls

    @Override
    public final void onViewClick(int sourceId , View callbackArg_0) {
        // Each case maps a source id to one platform. The click does nothing while mData is null.
        switch(sourceId) {
            // Source id 1 belongs to the mIvWeChat callback.
            case 1: {
                AccountMainFragment.MainClickHandler data = mData;
                // localize variables for thread safety
                // data != null
                boolean dataJavaLangObjectNull = false;



                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {


                    // Example: a tap on the mIvWeChat icon while mData is set calls
                    // onThirdLogin(ThirdPlatform.WE_CHAT). A source id outside 1 to 5 matches no
                    // case and does nothing.
                    data.onThirdLogin(ThirdPlatform.WE_CHAT);
                }
                break;
            }
            // Source id 2 belongs to the mIvQq callback.
            case 2: {
                AccountMainFragment.MainClickHandler data = mData;
                // localize variables for thread safety
                // data != null
                boolean dataJavaLangObjectNull = false;



                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {


                    data.onThirdLogin(ThirdPlatform.QQ);
                }
                break;
            }
            // Source id 3 belongs to the mIvWeibo callback.
            case 3: {
                AccountMainFragment.MainClickHandler data = mData;
                // localize variables for thread safety
                // data != null
                boolean dataJavaLangObjectNull = false;



                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {


                    data.onThirdLogin(ThirdPlatform.WEIBO);
                }
                break;
            }
            // Source id 4 belongs to the mIvFacebook callback.
            case 4: {
                AccountMainFragment.MainClickHandler data = mData;
                // localize variables for thread safety
                // data != null
                boolean dataJavaLangObjectNull = false;



                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {


                    data.onThirdLogin(ThirdPlatform.FACEBOOK);
                }
                break;
            }
            // Source id 5 belongs to the mIvTwitter callback.
            case 5: {
                AccountMainFragment.MainClickHandler data = mData;
                // localize variables for thread safety
                // data != null
                boolean dataJavaLangObjectNull = false;



                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {


                    data.onThirdLogin(ThirdPlatform.TWITTER);
                }
                break;
            }
        }
    }
    // Listener Stub Implementations

    public static class CloseClickListener implements View.OnClickListener {
        /**
         * Holds the handler from the latest binding pass. onClick dereferences it directly. That
         * is safe while this stub is attached, because the same pass that stores null also sets
         * the view's listener to null.
         */
        public AccountMainFragment.MainClickHandler mHandler;

        /**
         * A null handler returns null, so the view's listener is cleared instead of left holding
         * an instance without a handler.
         */
        public CloseClickListener withHandler(AccountMainFragment.MainClickHandler handler) {
            this.mHandler = handler;
            return (handler == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.mHandler.onCloseClick(arg0);
        }
    }

    /**
     * Unlike CloseClickListener, this class and PrivacyClickListener are DebouncedClickListener
     * implementations and respond through onDebouncedClick.
     */
    public static class UserAgreementClickListener implements DebouncedClickListener {
        public AccountMainFragment.MainClickHandler mHandler;

        /**
         * Follows the same contract as CloseClickListener.withHandler. This stub is attached to
         * mTvLoginLabel.
         */
        public UserAgreementClickListener withHandler(AccountMainFragment.MainClickHandler handler) {
            this.mHandler = handler;
            return (handler == null) ? null : this;
        }

        @Override
        public void onDebouncedClick(View arg0) {
            this.mHandler.onUserAgreementClick(arg0);
        }
    }

    /**
     * Has the same lifecycle as UserAgreementClickListener. This stub is attached to mTvRegister.
     */
    public static class PrivacyClickListener implements DebouncedClickListener {
        public AccountMainFragment.MainClickHandler mHandler;

        public PrivacyClickListener withHandler(AccountMainFragment.MainClickHandler handler) {
            this.mHandler = handler;
            return (handler == null) ? null : this;
        }

        @Override
        public void onDebouncedClick(View arg0) {
            this.mHandler.onPrivacyClick(arg0);
        }
    }
}
