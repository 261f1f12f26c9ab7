/*
 * Keeps a bit mask of pending changes and refreshes only the views those bits cover in
 * executeBindings. Bits 1, 2, 4 and 8 track the QQ, WeChat, Weibo and Facebook LiveData of the
 * view model, 16 the theme, 32 the listener, 64 the view model and 128 a full refresh. Setters and
 * LiveData callbacks set bits and request a rebind. The theme drives colors and the back icon, the
 * listener drives the back button and the view model supplies each platform's nickname. Clicks on
 * the four platform rows reach onItemClick, which asks the listener to unbind that platform.
 */
package account.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorratec.accountcore.data.api.entity.BindThirdEntity;
import com.dorratec.accountcore.thirdlogin.ThirdPlatform;
import com.dorratec.accountcoreui.R;
import com.dorratec.accountui.set.privacy.BindThirdFragment;
import com.dorratec.accountui.widget.StatusView;
import account.viewmodel.AccountSettingsViewModel;
import app.textbinding.TextBindingAdapters;
import click.PositionClickListener;
import variables.BindingVariables;

/**
 * Also acts as the callback for the four row PositionClickListeners; the number each one was built
 * with selects the platform in onItemClick.
 */
public class BindThirdFragBindingImpl extends BindThirdFragBinding implements PositionClickListener.ItemClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Back-button listener, created on the first pass with a non-null handler and reused
     * afterwards; only its handler reference changes.
     */
    public ClickListener mViewModelListenerOpenFtsBrandWebViewKtxAndroidViewView;
    /**
     * Every read and write sits inside synchronized(this), so a bit set while executeBindings
     * takes its snapshot is kept for the next pass.
     */
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final FrameLayout mboundView1;
    @NonNull
    public final TextView mboundView10;
    @NonNull
    public final FrameLayout mboundView11;
    @NonNull
    public final TextView mboundView12;
    @NonNull
    public final FrameLayout mboundView13;
    @NonNull
    public final TextView mboundView15;
    @NonNull
    public final FrameLayout mboundView2;
    @NonNull
    public final TextView mboundView3;
    @Nullable
    public final View.OnClickListener mWeiboCallback;
    @Nullable
    public final View.OnClickListener mWechatCallback;
    @Nullable
    public final View.OnClickListener mFacebookCallback;
    @Nullable
    public final View.OnClickListener mQqCallback;

    public BindThirdFragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 17 views into an array by index, and the other
        // constructor picks them out by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public BindThirdFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 local fields are the LiveData slots 0 to 3 that onFieldChange dispatches on. Array
        // indices do not follow the field suffixes: contentFrame is bindings[1] and mboundView1 is
        // bindings[10].
        super(bindingComponent, root, 4, (ImageView) bindings[2], (StatusView) bindings[16], (TextView) bindings[14], (TextView) bindings[11], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[8], (FrameLayout) bindings[1]);
        this.mDirtyFlags = -1;
        this.backButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[10];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[12];
        this.mboundView10.setTag(null);
        this.mboundView11 = (FrameLayout) bindings[13];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[15];
        this.mboundView12.setTag(null);
        this.mboundView13 = (FrameLayout) bindings[4];
        this.mboundView13.setTag(null);
        this.mboundView15 = (TextView) bindings[6];
        this.mboundView15.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[7];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[9];
        this.mboundView3.setTag(null);
        this.statusView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.nameText.setTag(null);
        this.bindText.setTag(null);
        this.descText.setTag(null);
        this.contentFrame.setTag(null);
        setRootTag(root);
        // Positions are 1 WeChat, 2 Weibo, 3 QQ and 4 Facebook, matching the branches of
        // onItemClick.
        this.mWeiboCallback = new PositionClickListener(this, 2);
        this.mWechatCallback = new PositionClickListener(this, 1);
        this.mFacebookCallback = new PositionClickListener(this, 4);
        this.mQqCallback = new PositionClickListener(this, 3);
        // Replaces the -1 above with bit 128 alone and schedules the first pass. Every mask tested
        // in executeBindings contains 128, so that pass binds everything.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops other pending bits, which is harmless because 128
            // alone enables every section of executeBindings.
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 QQ, 1 WeChat, 2 Weibo, 3
        // Facebook. Returning true tells the base class a rebind is needed; unknown slots return
        // false.
        switch (localFieldId) {
            case 0:
                return onQqChanged((MutableLiveData) object, fieldId);
            case 1:
                return onWeChatChanged((MutableLiveData) object, fieldId);
            case 2:
                return onWeiboChanged((MutableLiveData) object, fieldId);
            case 3:
                return onFacebookChanged((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Reacts only to whole-object notifications (BindingVariables.ALL). Bit 8 falls only inside
     * mask 200 = 128|64|8, so only the Facebook nickname is recomputed.
     */
    public final boolean onFacebookChanged(MutableLiveData<BindThirdEntity> mutableLiveData, int fieldId) {
        if (fieldId != BindingVariables.ALL) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Bit 1 matches only mask 193, so a QQ emission re-reads only the QQ nickname.
     */
    public final boolean onQqChanged(MutableLiveData<BindThirdEntity> mutableLiveData, int fieldId) {
        if (fieldId != BindingVariables.ALL) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onWeChatChanged(MutableLiveData<BindThirdEntity> mutableLiveData, int fieldId) {
        if (fieldId != BindingVariables.ALL) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onWeiboChanged(MutableLiveData<BindThirdEntity> mutableLiveData, int fieldId) {
        if (fieldId != BindingVariables.ALL) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingVariables.LIGHT_THEME == variableId) {
            setLightTheme((Boolean) variable);
        } else if (BindingVariables.LISTENER == variableId) {
            setListener((BindThirdFragment.BindThirdClickHandler) variable);
        } else if (BindingVariables.VIEW_MODEL != variableId) {
            return false;
        } else {
            setViewModel((AccountSettingsViewModel) variable);
        }
        return true;
    }

    @Override // account.binding.BindThirdFragBinding
    public void setLightTheme(@Nullable Boolean LightTheme) {
        this.mLightTheme = LightTheme;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(BindingVariables.LIGHT_THEME);
        super.requestRebind();
    }

    @Override // account.binding.BindThirdFragBinding
    public void setListener(@Nullable BindThirdFragment.BindThirdClickHandler Listener) {
        this.mListener = Listener;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(BindingVariables.LISTENER);
        super.requestRebind();
    }

    @Override // account.binding.BindThirdFragBinding
    public void setViewModel(@Nullable AccountSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(BindingVariables.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock; changes arriving later set fresh bits and cause
        // another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean lightTheme = this.mLightTheme;
        BindThirdFragment.BindThirdClickHandler listener = this.mListener;
        AccountSettingsViewModel viewModel = this.mViewModel;
        // 144 = 128|16: colors are recomputed on a full refresh or after setLightTheme.
        long lightThemeDirtyFlags = dirtyFlags & 144;
        int nameTextColor;
        int descTextColor;
        Drawable backButtonDrawable;
        int subtitleTextColor;
        int bindTextColor;
        int titleTextColor;
        int contentFrameBackgroundColor;
        int mboundView15TextColor;
        int mboundView3TextColor;
        int mboundView10TextColor;
        int mboundView12TextColor;
        int mboundView0BackgroundColor;
        if (lightThemeDirtyFlags != 0) {
            // safeUnbox turns a null theme into false, so an unset theme picks the second resource
            // of each pair, for example black title text and the black back arrow.
            boolean androidxDatabindingViewDataBindingSafeUnboxMLightTheme = ViewDataBinding.safeUnbox(lightTheme);
            if (lightThemeDirtyFlags != 0) {
                dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxMLightTheme ? 2863311360L : 1431655680L;
            }
            // Values are only resolved here, each against its own view's context; they reach the
            // views in the block guarded by the same 144 mask below.
            mboundView3TextColor = ViewDataBinding.getColorFromResource(this.mboundView3,
                    androidxDatabindingViewDataBindingSafeUnboxMLightTheme ? R.color.com_color_white : com.dorratec.ui.R.color.zyui_text_2);
            nameTextColor = ViewDataBinding.getColorFromResource(this.nameText,
                    androidxDatabindingViewDataBindingSafeUnboxMLightTheme ? R.color.com_color_white : R.color.com_color_black);
            contentFrameBackgroundColor = ViewDataBinding.getColorFromResource(this.contentFrame,
                    androidxDatabindingViewDataBindingSafeUnboxMLightTheme ? R.color.color_set_gray : R.color.zyui_bg_5);
            mboundView12TextColor = androidxDatabindingViewDataBindingSafeUnboxMLightTheme
                    ? ViewDataBinding.getColorFromResource(this.mboundView12, R.color.com_color_white)
                    : ViewDataBinding.getColorFromResource(this.mboundView12, com.dorratec.ui.R.color.zyui_text_2);
            backButtonDrawable = AppCompatResources.getDrawable(this.backButton.getContext(),
                    androidxDatabindingViewDataBindingSafeUnboxMLightTheme ? com.dorratec.accountui.R.drawable.ic_zf_zhxt_return_white
                    : com.dorratec.accountui.R.drawable.ic_zf_zhxt_return_black);
            mboundView10TextColor = androidxDatabindingViewDataBindingSafeUnboxMLightTheme
                    ? ViewDataBinding.getColorFromResource(this.mboundView10, R.color.com_color_white)
                    : ViewDataBinding.getColorFromResource(this.mboundView10, com.dorratec.ui.R.color.zyui_text_2);
            descTextColor = ViewDataBinding.getColorFromResource(this.descText,
                    androidxDatabindingViewDataBindingSafeUnboxMLightTheme ? R.color.com_color_white : R.color.com_color_black);
            mboundView15TextColor = androidxDatabindingViewDataBindingSafeUnboxMLightTheme
                    ? ViewDataBinding.getColorFromResource(this.mboundView15, R.color.com_color_white)
                    : ViewDataBinding.getColorFromResource(this.mboundView15, com.dorratec.ui.R.color.zyui_text_2);
            mboundView0BackgroundColor = androidxDatabindingViewDataBindingSafeUnboxMLightTheme
                    ? ViewDataBinding.getColorFromResource(this.mboundView0, R.color.com_color_black)
                    : ViewDataBinding.getColorFromResource(this.mboundView0, R.color.zyui_bg_5);
            if (androidxDatabindingViewDataBindingSafeUnboxMLightTheme) {
                titleTextColor = ViewDataBinding.getColorFromResource(this.titleText, R.color.com_color_white);
            } else {
                titleTextColor = ViewDataBinding.getColorFromResource(this.titleText, R.color.com_color_black);
            }
            if (androidxDatabindingViewDataBindingSafeUnboxMLightTheme) {
                bindTextColor = ViewDataBinding.getColorFromResource(this.bindText, R.color.com_color_white);
            } else {
                bindTextColor = ViewDataBinding.getColorFromResource(this.bindText, R.color.com_color_black);
            }
            if (androidxDatabindingViewDataBindingSafeUnboxMLightTheme) {
                subtitleTextColor = ViewDataBinding.getColorFromResource(this.subtitleText, R.color.com_color_white);
            } else {
                subtitleTextColor = ViewDataBinding.getColorFromResource(this.subtitleText, R.color.com_color_black);
            }
        } else {
            // Placeholders only. The apply block tests mask 144, which is zero whenever this
            // branch runs, so they are never applied.
            titleTextColor = 0;
            bindTextColor = 0;
            subtitleTextColor = 0;
            mboundView12TextColor = 0;
            backButtonDrawable = null;
            mboundView10TextColor = 0;
            descTextColor = 0;
            mboundView3TextColor = 0;
            mboundView0BackgroundColor = 0;
            mboundView15TextColor = 0;
            nameTextColor = 0;
            contentFrameBackgroundColor = 0;
        }
        // 160 = 128|32: the back listener is rebound on a full refresh or after setListener.
        long listenerDirtyFlags = dirtyFlags & 160;
        ClickListener backClickListener;
        // With a null handler, backClickListener stays null. For example, setListener(null) sets
        // bit 32, 32 & 160 != 0, and the back button's listener is cleared.
        if (listenerDirtyFlags != 0 && listener != null) {
            ClickListener clickListener = this.mViewModelListenerOpenFtsBrandWebViewKtxAndroidViewView;
            if (clickListener == null) {
                clickListener = new ClickListener(0);
                this.mViewModelListenerOpenFtsBrandWebViewKtxAndroidViewView = clickListener;
            }
            backClickListener = clickListener.setValue(listener);
        } else {
            backClickListener = null;
        }
        String viewModelFacebookNickname;
        String viewModelQqNickname;
        String viewModelWechatNickname;
        String viewModelWeiboNickname;
        // 207 = 128|64|15 skips all nickname work unless something relevant changed. Each inner
        // mask adds one platform bit: a QQ emission sets 1, 1 & 193 != 0 but 1 & 194 == 0, so only
        // QQ is re-read.
        if ((dirtyFlags & 207) != 0) {
            if ((dirtyFlags & 193) != 0) {
                LiveData<BindThirdEntity> qqBind = viewModel != null ? viewModel.qqBind : null;
                // Registering slot 0 with the current view model's LiveData moves observation onto
                // it, so a replaced view model no longer drives this text.
                updateLiveDataRegistration(0, qqBind);
                BindThirdEntity qqBindValue = qqBind != null ? qqBind.getValue() : null;
                // The entity may be null before the LiveData holds a value. Without a view model,
                // the text input is null.
                viewModelQqNickname = viewModel != null ? viewModel.getThirdNickname(getRoot().getContext(), qqBindValue) : null;
            } else {
                viewModelQqNickname = null;
            }
            if ((dirtyFlags & 194) != 0) {
                LiveData<BindThirdEntity> wechatBind = viewModel != null ? viewModel.wechatBind : null;
                updateLiveDataRegistration(1, wechatBind);
                BindThirdEntity wechatBindValue = wechatBind != null ? wechatBind.getValue() : null;
                viewModelWechatNickname = viewModel != null ? viewModel.getThirdNickname(getRoot().getContext(), wechatBindValue) : null;
            } else {
                viewModelWechatNickname = null;
            }
            if ((dirtyFlags & 196) != 0) {
                LiveData<BindThirdEntity> weiboBind = viewModel != null ? viewModel.weiboBind : null;
                updateLiveDataRegistration(2, weiboBind);
                BindThirdEntity weiboBindValue = weiboBind != null ? weiboBind.getValue() : null;
                viewModelWeiboNickname = viewModel != null ? viewModel.getThirdNickname(getRoot().getContext(), weiboBindValue) : null;
            } else {
                viewModelWeiboNickname = null;
            }
            if ((dirtyFlags & 200) != 0) {
                LiveData<BindThirdEntity> facebookBind = viewModel != null ? viewModel.facebookBind : null;
                updateLiveDataRegistration(3, facebookBind);
                BindThirdEntity facebookBindValue = facebookBind != null ? facebookBind.getValue() : null;
                viewModelFacebookNickname = viewModel != null ? viewModel.getThirdNickname(getRoot().getContext(), facebookBindValue) : null;
            } else {
                viewModelFacebookNickname = null;
            }
        } else {
            viewModelQqNickname = null;
            viewModelFacebookNickname = null;
            viewModelWechatNickname = null;
            viewModelWeiboNickname = null;
        }
        // Guarded by the listener bits, so a pass caused only by a LiveData change leaves the back
        // listener as it was.
        if (listenerDirtyFlags != 0) {
            this.backButton.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 144) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.backButton, backButtonDrawable);
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(mboundView0BackgroundColor));
            this.mboundView10.setTextColor(mboundView10TextColor);
            this.mboundView12.setTextColor(mboundView12TextColor);
            this.mboundView15.setTextColor(mboundView15TextColor);
            this.mboundView3.setTextColor(mboundView3TextColor);
            this.titleText.setTextColor(titleTextColor);
            this.subtitleText.setTextColor(subtitleTextColor);
            this.nameText.setTextColor(nameTextColor);
            this.bindText.setTextColor(bindTextColor);
            this.descText.setTextColor(descTextColor);
            ViewBindingAdapter.setBackground(this.contentFrame, Converters.convertColorToDrawable(contentFrameBackgroundColor));
        }
        // Full refresh only, because nothing here reads a variable. Rows map mboundView1 to 3
        // (QQ), mboundView11 to 4 (Facebook), mboundView13 to 1 (WeChat) and mboundView2 to 2
        // (Weibo).
        if ((dirtyFlags & 128) != 0) {
            this.mboundView1.setOnClickListener(this.mQqCallback);
            this.mboundView11.setOnClickListener(this.mFacebookCallback);
            this.mboundView13.setOnClickListener(this.mWechatCallback);
            this.mboundView2.setOnClickListener(this.mWeiboCallback);
            StatusView statusView1 = this.statusView;
            statusView1.setBackgroundColor(ViewDataBinding.getColorFromResource(statusView1, R.color.com_color_white));
            StatusView statusView2 = this.statusView;
            statusView2.setErrorImage(AppCompatResources.getDrawable(statusView2.getContext(),
                    com.dorratec.accountui.R.drawable.pic_emptypage_wuwangluo_white));
            this.statusView.setErrorText("@string/request_error");
        }
        // Each nickname is written under the same mask that computed it, so a text view is touched
        // only when its LiveData, the view model or a full refresh asked for it.
        if ((dirtyFlags & 193) != 0) {
            TextBindingAdapters.setTextString(this.mboundView10, viewModelQqNickname, true, null);
        }
        if ((dirtyFlags & 200) != 0) {
            TextBindingAdapters.setTextString(this.mboundView12, viewModelFacebookNickname, true, null);
        }
        if ((dirtyFlags & 194) != 0) {
            TextBindingAdapters.setTextString(this.mboundView15, viewModelWechatNickname, true, null);
        }
        if ((dirtyFlags & 196) != 0) {
            TextBindingAdapters.setTextString(this.mboundView3, viewModelWeiboNickname, true, null);
        }
    }

    @Override // click.PositionClickListener.ItemClickCallback
    public final void onItemClick(int position, View view) {
        BindThirdFragment.BindThirdClickHandler listener;
        AccountSettingsViewModel viewModel;
        if (position == 1) {
            BindThirdFragment.BindThirdClickHandler listener2 = this.mListener;
            AccountSettingsViewModel viewModel2 = this.mViewModel;
            if (listener2 != null && viewModel2 != null) {
                LiveData<BindThirdEntity> wechatBind = viewModel2.wechatBind;
                if (wechatBind != null) {
                    listener2.unbindPlatform(ThirdPlatform.WE_CHAT, wechatBind.getValue());
                }
            }
        } else if (position == 2) {
            BindThirdFragment.BindThirdClickHandler listener3 = this.mListener;
            AccountSettingsViewModel viewModel3 = this.mViewModel;
            if (listener3 != null && viewModel3 != null) {
                LiveData<BindThirdEntity> weiboBind = viewModel3.weiboBind;
                if (weiboBind != null) {
                    listener3.unbindPlatform(ThirdPlatform.WEIBO, weiboBind.getValue());
                }
            }
        } else if (position == 3) {
            BindThirdFragment.BindThirdClickHandler listener4 = this.mListener;
            AccountSettingsViewModel viewModel4 = this.mViewModel;
            if (listener4 != null && viewModel4 != null) {
                LiveData<BindThirdEntity> qqBind = viewModel4.qqBind;
                if (qqBind != null) {
                    listener4.unbindPlatform(ThirdPlatform.QQ, qqBind.getValue());
                }
            }
        } else if (position == 4 && (listener = this.mListener) != null && (viewModel = this.mViewModel) != null) {
            LiveData<BindThirdEntity> facebookBind = viewModel.facebookBind;
            if (facebookBind != null) {
                listener.unbindPlatform(ThirdPlatform.FACEBOOK, facebookBind.getValue());
            }
        }
    }

    /**
     * Adapts View.OnClickListener to the fragment handler so the back button calls onBackClick
     * with the clicked view.
     */
    public static class ClickListener implements View.OnClickListener {
        public BindThirdFragment.BindThirdClickHandler value;

        public ClickListener() {}

        /**
         * Returns null for a null handler, so the result can go straight to setOnClickListener and
         * clear it; otherwise returns itself for reuse.
         */
        public ClickListener setValue(BindThirdFragment.BindThirdClickHandler value2) {
            this.value = value2;
            return value2 == null ? null : this;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View arg0) {
            this.value.onBackClick(arg0);
        }

        public ClickListener(int unused) {}
    }
}
