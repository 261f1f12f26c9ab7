/*
 * Binds the settings screen to a click handler and an AboutViewModel. Two LiveData values from the
 * view model are observed: a Boolean drives the service-terms checkbox, and a Pair's second
 * element is shown as the cache-size text. Setters and LiveData changes set bits in mDirtyFlags
 * and request a rebind. executeBindings takes and clears the bits, re-registers the LiveData
 * observers, and updates only the view groups whose mask meets the changed bits. Ten views get
 * click listeners, four of which forward to the same edit-profile action.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.settings.AboutViewModel;
import com.dorratec.remote.R;

public class SetBindingImpl extends SetFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Three views without binding tags are found by id and put in slots 13 to 15 of the
        // 16-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_sex, 13);
        sViewsWithIds.put(R.id.ll_des, 14);
        sViewsWithIds.put(R.id.ll_set, 15);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView cacheSizeText;
    @NonNull
    public final android.widget.TextView descText;
    @NonNull
    public final android.widget.FrameLayout frameContainer;
    @NonNull
    public final android.widget.TextView labelOne;
    @NonNull
    public final android.widget.TextView labelThree;
    @NonNull
    public final android.widget.TextView labelTwo;
    // listeners
    public app.binding.SetBindingImpl.ConfirmLogoutListener confirmLogoutListener;
    public app.binding.SetBindingImpl.OpenFeedbackListener openFeedbackListener;
    public app.binding.SetBindingImpl.OpenEditProfileListener openEditProfileListener;
    public app.binding.SetBindingImpl.ClearCacheListener clearCacheListener;
    public app.binding.SetBindingImpl.OnBackListener onBackListener;
    public app.binding.SetBindingImpl.OpenAccountSecurityListener openAccountSecurityListener;
    public app.binding.SetBindingImpl.OpenAboutPageListener openAboutPageListener;

    public SetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the bindings array size, covering slots 0 to 15 used by the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public SetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields: LiveData slots 0 and 1, which match the cases in
        // onFieldChange and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // The tagged views have their binding tags cleared once they are mapped into fields.
        this.avatarView.setTag(null);
        this.cacheSizeText = (android.widget.TextView) bindings[7];
        this.cacheSizeText.setTag(null);
        this.serviceTermsCheckBox.setTag(null);
        this.countryView.setTag(null);
        this.descText = (android.widget.TextView) bindings[8];
        this.descText.setTag(null);
        this.desView.setTag(null);
        this.frameContainer = (android.widget.FrameLayout) bindings[6];
        this.frameContainer.setTag(null);
        this.labelOne = (android.widget.TextView) bindings[10];
        this.labelOne.setTag(null);
        this.labelThree = (android.widget.TextView) bindings[12];
        this.labelThree.setTag(null);
        this.labelTwo = (android.widget.TextView) bindings[11];
        this.labelTwo.setTag(null);
        this.nameView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titlebarLeftView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit (bit 4). Every mask in executeBindings (0x1b, 0x19,
                // 0x1a, 0x14) includes it, so a full rebind refreshes every view.
                mDirtyFlags = 0x10L;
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
            // 5 is the click-handler variable and 27 the view model. Any other id returns false.
            if (5 == variableId) {
                setActions((com.dorratec.remote.set.SetFragment.SettingsClickHandler) variable);
            }
            else if (27 == variableId) {
                setViewModel((AboutViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setActions(@Nullable com.dorratec.remote.set.SetFragment.SettingsClickHandler Click) {
        this.mActions = Click;
        synchronized(this) {
            // Bit 0x4 affects only the listener group, since only the 0x14 mask contains it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable AboutViewModel SetVM) {
        this.mViewModel = SetVM;
        synchronized(this) {
            // Bit 0x8 is part of both 0x19 and 0x1a, so a new view model re-reads both LiveData
            // values and re-registers their observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration: 0 for service
        // terms, 1 for cache size. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelServiceTerms((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCacheSize((androidx.lifecycle.MutableLiveData<androidx.core.util.Pair<java.lang.Long, java.lang.String>>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelServiceTerms(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SetVMServiceTermsUpdate, int fieldId) {
        // Only field id 0, meaning the whole value changed, sets bit 0x1 and returns true so a
        // rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCacheSize(androidx.lifecycle.MutableLiveData<androidx.core.util.Pair<java.lang.Long, java.lang.String>> SetVMCacheSize, int fieldId) {
        // Same rule for the cache-size LiveData, setting bit 0x2 instead.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Taking and clearing the bits under the lock keeps changes that arrive during the
            // bind for a later pass.
            mDirtyFlags = 0;
        }
        com.dorratec.remote.set.SetFragment.SettingsClickHandler actions = mActions;
        AboutViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelServiceTermsUpdate = null;
        java.lang.Boolean viewModelServiceTermsUpdateGetValue = null;
        boolean viewModelServiceTermsUpdateUnboxed = false;
        androidx.lifecycle.LiveData<androidx.core.util.Pair<java.lang.Long, java.lang.String>> viewModelCacheSize = null;
        androidx.core.util.Pair<java.lang.Long, java.lang.String> viewModelCacheSizeGetValue = null;
        java.lang.String cacheSize = null;
        app.binding.SetBindingImpl.OpenAboutPageListener actionsOpenAboutPage = null;
        app.binding.SetBindingImpl.ConfirmLogoutListener actionsConfirmLogout = null;
        app.binding.SetBindingImpl.OnBackListener actionsOnBack = null;
        app.binding.SetBindingImpl.OpenFeedbackListener actionsOpenFeedback = null;
        app.binding.SetBindingImpl.OpenEditProfileListener actionsOpenEditProfile = null;
        app.binding.SetBindingImpl.OpenAccountSecurityListener actionsOpenAccountSecurity = null;
        app.binding.SetBindingImpl.ClearCacheListener actionsClearCache = null;

        // 0x1b is 0x1, 0x2, 0x8 and 0x10 together, so the view-model work runs when either
        // LiveData, the view model, or a full rebind is dirty.
        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x19 is service terms, view model and full rebind. For example, a new terms value
            // sets 0x1, and 0x1 & 0x19 = 1, so this branch runs, while 0x1 & 0x1a = 0 skips the
            // cache branch.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getServiceTermsUpdate()
                        viewModelServiceTermsUpdate = viewModel.getServiceTermsUpdate();
                    }
                    // Called even with null, so that replacing or clearing the view model removes
                    // the observer on the old LiveData in slot 0.
                    updateLiveDataRegistration(0, viewModelServiceTermsUpdate);


                    if (viewModelServiceTermsUpdate != null) {
                        // read viewModel.getServiceTermsUpdate().getValue()
                        viewModelServiceTermsUpdateGetValue = viewModelServiceTermsUpdate.getValue();
                    }


                    // read safeUnbox(viewModel.getServiceTermsUpdate().getValue())
                    viewModelServiceTermsUpdateUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelServiceTermsUpdateGetValue);
            }
            // 0x1a is cache size, view model and full rebind.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cacheSize
                        viewModelCacheSize = viewModel.cacheSize;
                    }
                    // Slot 1 links this LiveData to the second case in onFieldChange.
                    updateLiveDataRegistration(1, viewModelCacheSize);


                    if (viewModelCacheSize != null) {
                        // read viewModel.cacheSize.getValue()
                        viewModelCacheSizeGetValue = viewModelCacheSize.getValue();
                    }


                    // Only the String half of the Pair is shown; the Long half is not read here.
                    // If the LiveData, its value or the pair is null, cacheSize stays null.
                    if (viewModelCacheSizeGetValue != null) {
                        // read viewModel.cacheSize.getValue().second
                        cacheSize = viewModelCacheSizeGetValue.second;
                    }
            }
        }
        // 0x14 is the actions bit plus full rebind, so view-model changes never touch the click
        // listeners.
        if ((dirtyFlags & 0x14L) != 0) {



                // Each of the seven listener objects is created once and reused. A null handler
                // leaves all seven null, which clears click handling on all ten views below.
                if (actions != null) {
                    // read actions::openAboutPage
                    actionsOpenAboutPage = (((openAboutPageListener == null) ? (openAboutPageListener = new app.binding.SetBindingImpl.OpenAboutPageListener(0)) : openAboutPageListener).setValue(actions));
                    // read actions::confirmLogout
                    actionsConfirmLogout = (((confirmLogoutListener == null) ? (confirmLogoutListener = new app.binding.SetBindingImpl.ConfirmLogoutListener(0)) : confirmLogoutListener).setValue(actions));
                    // read actions::onBack
                    actionsOnBack = (((onBackListener == null) ? (onBackListener = new app.binding.SetBindingImpl.OnBackListener(0)) : onBackListener).setValue(actions));
                    // read actions::openFeedback
                    actionsOpenFeedback = (((openFeedbackListener == null) ? (openFeedbackListener = new app.binding.SetBindingImpl.OpenFeedbackListener(0)) : openFeedbackListener).setValue(actions));
                    // read actions::openEditProfile
                    actionsOpenEditProfile = (((openEditProfileListener == null) ? (openEditProfileListener = new app.binding.SetBindingImpl.OpenEditProfileListener(0)) : openEditProfileListener).setValue(actions));
                    // read actions::openAccountSecurity
                    actionsOpenAccountSecurity = (((openAccountSecurityListener == null) ? (openAccountSecurityListener = new app.binding.SetBindingImpl.OpenAccountSecurityListener(0)) : openAccountSecurityListener).setValue(actions));
                    // read actions::clearCache
                    actionsClearCache = (((clearCacheListener == null) ? (clearCacheListener = new app.binding.SetBindingImpl.ClearCacheListener(0)) : clearCacheListener).setValue(actions));
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The adapter calls setChecked only when the state differs, so an unchanged value does
            // not fire the checkbox's change callbacks.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.serviceTermsCheckBox, viewModelServiceTermsUpdateUnboxed);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Avatar, country, des and name views all share one edit-profile listener. The frame
            // container clears the cache, and descText opens account security.
            this.avatarView.setOnClickListener(actionsOpenEditProfile);
            this.titlebarLeftView.setOnClickListener(actionsOnBack);
            this.labelOne.setOnClickListener(actionsOpenFeedback);
            this.labelTwo.setOnClickListener(actionsOpenAboutPage);
            this.labelThree.setOnClickListener(actionsConfirmLogout);
            this.frameContainer.setOnClickListener(actionsClearCache);
            this.descText.setOnClickListener(actionsOpenAccountSecurity);
            this.countryView.setOnClickListener(actionsOpenEditProfile);
            this.desView.setOnClickListener(actionsOpenEditProfile);
            this.nameView.setOnClickListener(actionsOpenEditProfile);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The adapter skips setText when the text is unchanged, so unrelated rebinds do not
            // reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cacheSizeText, cacheSize);
        }
    }
    // Listener Stub Implementations
    public static class OnBackListener implements android.view.View.OnClickListener{
        public com.dorratec.remote.set.SetFragment.SettingsClickHandler value;
        public OnBackListener() {}
        /**
         * As in the other listeners, a null handler yields null so the view's click listener is
         * removed.
         */
        public OnBackListener setValue(com.dorratec.remote.set.SetFragment.SettingsClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Attached to titlebarLeftView, and only after setValue got a non-null handler.
            this.value.onBack(arg0); 
        }
        public OnBackListener(int i) {}
    }
    public static class ClearCacheListener implements android.view.View.OnClickListener{
        public com.dorratec.remote.set.SetFragment.SettingsClickHandler value;
        public ClearCacheListener() {}
        public ClearCacheListener setValue(com.dorratec.remote.set.SetFragment.SettingsClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Attached to frameContainer, so a tap anywhere in that container clears the cache.
            this.value.clearCache(arg0); 
        }
        public ClearCacheListener(int i) {}
    }
    public static class OpenFeedbackListener implements android.view.View.OnClickListener{
        public com.dorratec.remote.set.SetFragment.SettingsClickHandler value;
        public OpenFeedbackListener() {}
        public OpenFeedbackListener setValue(com.dorratec.remote.set.SetFragment.SettingsClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Attached to labelOne.
            this.value.openFeedback(arg0); 
        }
        public OpenFeedbackListener(int i) {}
    }
    public static class OpenEditProfileListener implements android.view.View.OnClickListener{
        public com.dorratec.remote.set.SetFragment.SettingsClickHandler value;
        public OpenEditProfileListener() {}
        public OpenEditProfileListener setValue(com.dorratec.remote.set.SetFragment.SettingsClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Four views share this one listener instance, so each of them reaches the same
            // handler method.
            this.value.openEditProfile(arg0); 
        }
        public OpenEditProfileListener(int i) {}
    }
    public static class OpenAccountSecurityListener implements android.view.View.OnClickListener{
        public com.dorratec.remote.set.SetFragment.SettingsClickHandler value;
        public OpenAccountSecurityListener() {}
        public OpenAccountSecurityListener setValue(com.dorratec.remote.set.SetFragment.SettingsClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Attached to descText.
            this.value.openAccountSecurity(arg0); 
        }
        public OpenAccountSecurityListener(int i) {}
    }
    public static class OpenAboutPageListener implements android.view.View.OnClickListener{
        public com.dorratec.remote.set.SetFragment.SettingsClickHandler value;
        public OpenAboutPageListener() {}
        public OpenAboutPageListener setValue(com.dorratec.remote.set.SetFragment.SettingsClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Attached to labelTwo.
            this.value.openAboutPage(arg0); 
        }
        public OpenAboutPageListener(int i) {}
    }
    public static class ConfirmLogoutListener implements android.view.View.OnClickListener{
        public com.dorratec.remote.set.SetFragment.SettingsClickHandler value;
        public ConfirmLogoutListener() {}
        public ConfirmLogoutListener setValue(com.dorratec.remote.set.SetFragment.SettingsClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Attached to labelThree.
            this.value.confirmLogout(arg0); 
        }
        public ConfirmLogoutListener(int i) {}
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getServiceTermsUpdate()
        flag 1 (0x2L): viewModel.cacheSize
        flag 2 (0x4L): actions
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
