/*
 * Binds the splash screen layout to a SplashViewModel and a SplashFragment.ClickProxy, keeping
 * seven LiveData values in sync with the views: the two guide texts, guide and ad visibility
 * switches, the ad skip text and a video flag. Setters and LiveData observers only set bits in the
 * shared mDirtyFlags word under the instance lock and ask for a rebind. executeBindings later
 * takes a snapshot of those bits, reads only the values whose bits are set, derives visibility
 * constants and pushes them to the views. Click handlers are three small listener classes that
 * each forward to one ClickProxy method and are cached so rebinds reuse them. The constructor must
 * run invalidateAll so the first pass binds everything.
 */
package com.dorratec.remote.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.R;

public class SplashFragBindingImpl extends SplashFragBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included sub-layouts, so mapBindings receives null for includes.
        sIncludes = null;
        // These views are located by resource id instead of a layout tag; iv_mask is stored in
        // binding slot 11, which the constructor passes on as the third ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_mask, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mClickSkipGuideAndroidViewViewOnClickListener;
    /**
     * Listener instances for skipGuide, goAd and skipAd; each is created the first time a non-null
     * click proxy is bound and then reused, with only its target swapped by setValue.
     */
    private OnClickListenerImpl1 mClickGoAdAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mClickSkipAdAndroidViewViewOnClickListener;

    public SplashFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's views into a 12-slot array, indices 0 to 11, which the private
        // constructor casts into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SplashFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observed local fields and matches the registration indices 0 to 6
        // used in executeBindings and the cases in onFieldChange. Each slot is cast to the view
        // type the layout puts there; a mismatch fails with ClassCastException.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.VideoView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        // Clears the tag each bound view carried so that tag is free once the view is held in a
        // field; the iv_mask view in slot 11 is reached by id and is not cleared here.
        this.ivAd.setTag(null);
        this.ivAdBg.setTag(null);
        // The root ConstraintLayout has no public field, so it is kept privately from slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlGuideIndicator.setTag(null);
        this.tvAdSkip.setTag(null);
        this.tvGuideDes.setTag(null);
        this.tvGuideDes2.setTag(null);
        this.tvGuideExperience.setTag(null);
        this.tvGuideSkip.setTag(null);
        this.videoAd.setTag(null);
        this.vpGuidePage.setTag(null);
        // Marks the root as belonging to this binding, then invalidateAll schedules the first full
        // bind; until then mDirtyFlags still holds its all-ones start value.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces, rather than ORs, the flags with 0x200; every mask tested in
                // executeBindings contains 0x200, directly or through a branch bit, so all values
                // are re-read, all LiveData re-registered and all view properties rewritten.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as pending; the flags are
            // read under the same lock the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 1 routes to setClick and 25 to setViewModel; any other id leaves state
        // unchanged and returns false so the caller knows it was not handled. A value of the wrong
        // type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (1 == variableId) {
            setClick((com.dorratec.remote.splash.SplashFragment.ClickProxy) variable);
        }
        else if (25 == variableId) {
            setViewModel((com.dorratec.remote.splash.SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.dorratec.remote.splash.SplashFragment.ClickProxy Click) {
        // Stores the proxy first, then sets bit 7 (0x80), so the next executeBindings rebuilds all
        // three listeners; the view model bits stay untouched, so no LiveData is re-read for a
        // click change.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of this binding's own property 1 before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dorratec.remote.splash.SplashViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 8 (0x100) is in every value mask (0x301, 0x302, 0x324, 0x348, 0x310, 0x320), so
            // a new view model makes executeBindings fetch all seven LiveData from it and
            // re-register each observer; with null, every value reads as null and unboxes to
            // false.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration for that LiveData, so the
        // case numbers must stay in step with those calls; an unknown index reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGuideText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelGuideText2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelGuideShow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsAdShow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelAdSkipText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelGuideGoShow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIsAdVideo((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below marks the bit listed in the flag mapping for its LiveData, and only for
     * fieldId 0; any other fieldId leaves the flags alone and returns false.
     */
    private boolean onChangeViewModelGuideText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGuideText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGuideText2(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGuideText2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGuideShow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelGuideShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAdShow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsAdShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdSkipText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAdSkipText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGuideGoShow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelGuideGoShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to isAdVideo sets 0x40, which is part of mask 0x348: executeBindings then re-reads
     * isAdShow first and reads isAdVideo only if the ad is shown.
     */
    private boolean onChangeViewModelIsAdVideo(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsAdVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock, so a change that arrives
        // while views are being updated sets fresh bits and leads to another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGuideText = null;
        int viewModelAdVisibilityViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelGuideShow = null;
        int viewModelGuideGoShowViewVISIBLEViewINVISIBLE = 0;
        java.lang.Boolean viewModelGuideGoShowGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelGuideGoShow = null;
        java.lang.String viewModelAdSkipTextGetValue = null;
        java.lang.Boolean viewModelGuideShowGetValue = null;
        java.lang.Boolean viewModelIsAdShowGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAdSkipText = null;
        java.lang.String viewModelGuideText2GetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGuideShowGetValue1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsAdShowGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsAdShow = null;
        int viewModelGuideShowViewGONEViewVISIBLE = 0;
        int viewModelGuideDesViewGONEViewVISIBLE = 0;
        int viewModelGuideIndicatorViewVISIBLEViewINVISIBLE = 0;
        int viewModelGuideSkipViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGuideText2 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsAdVideo = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerGoAd = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerSkipGuide = null;
        java.lang.String viewModelGuideTextGetValue = null;
        // The view model and click proxy are read once into locals so the whole pass works on one
        // pair even if a setter runs meanwhile; such a setter sets new bits for the next pass.
        com.dorratec.remote.splash.SplashViewModel viewModel = mViewModel;
        boolean viewModelGuideGoShowGetValue1 = false;
        boolean notViewModelGuideGoShowGetValue1 = false;
        java.lang.Boolean viewModelIsAdVideoGetValue = null;
        boolean viewModelIsAdVideoGetValue1 = false;
        int viewModelIsAdVideoViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener androidViewViewOnClickListenerSkipAd = null;
        com.dorratec.remote.splash.SplashFragment.ClickProxy click1 = mClick;

        // 0x37f covers bits 0 to 6 plus 0x100 and 0x200, that is, any LiveData change, a new view
        // model or a full invalidation; the click bit 0x80 is left out because listeners are
        // handled separately under 0x280.
        if ((dirtyFlags & 0x37fL) != 0) {


            // Example: a guideText change leaves dirtyFlags at 0x1, and 0x1 & 0x301 is non-zero,
            // so only this block and the matching setText below run.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.guideText
                        viewModelGuideText = viewModel.getGuideText();
                    }
                    // Registers this binding to observe the LiveData under index 0, matching case
                    // 0 of onFieldChange; the call is made even when the LiveData is null.
                    updateLiveDataRegistration(0, viewModelGuideText);


                    if (viewModelGuideText != null) {
                        // read viewModel.guideText.getValue()
                        viewModelGuideTextGetValue = viewModelGuideText.getValue();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.guideText2
                        viewModelGuideText2 = viewModel.getGuideText2();
                    }
                    updateLiveDataRegistration(1, viewModelGuideText2);


                    if (viewModelGuideText2 != null) {
                        // read viewModel.guideText2.getValue()
                        viewModelGuideText2GetValue = viewModelGuideText2.getValue();
                    }
            }
            // Mask 0x324 also holds guideGoShow (0x20) because the guide indicator and skip views
            // depend on both guideShow and guideGoShow; either change re-reads guideShow here.
            if ((dirtyFlags & 0x324L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.guideShow
                        viewModelGuideShow = viewModel.getGuideShow();
                    }
                    updateLiveDataRegistration(2, viewModelGuideShow);


                    if (viewModelGuideShow != null) {
                        // read viewModel.guideShow.getValue()
                        viewModelGuideShowGetValue = viewModelGuideShow.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.guideShow.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelGuideShowGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGuideShowGetValue);
                // Branch bits record the outcome: 0x20000 when guideShow is true, 0x10000 when
                // false; only 0x20000 later causes guideGoShow to be read for the indicator logic.
                if((dirtyFlags & 0x324L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelGuideShowGetValue1) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // 0x304 has no guideGoShow bit and covers the pager and description visibility,
                // which depend on guideShow alone.
                if((dirtyFlags & 0x304L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelGuideShowGetValue1) {
                            dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x400000L;
                    }
                }
                // Example: guideShow holding null unboxes to false, giving GONE for the pager and
                // INVISIBLE for both description texts, so the texts keep their layout space.
                if((dirtyFlags & 0x304L) != 0) {
                    // read androidxDatabindingViewDataBindingSafeUnboxViewModelGuideShowGetValue1 ? View.VISIBLE : View.GONE
                    viewModelGuideShowViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelGuideShowGetValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidxDatabindingViewDataBindingSafeUnboxViewModelGuideShowGetValue1 ? View.VISIBLE : View.INVISIBLE
                    viewModelGuideDesViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelGuideShowGetValue1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
            }
            // Mask 0x348 includes isAdVideo (0x40) because videoAd's visibility depends on both
            // isAdShow and isAdVideo; 0x308 narrows this to isAdShow alone for the three ad views.
            if ((dirtyFlags & 0x348L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAdShow
                        viewModelIsAdShow = viewModel.isAdShow;
                    }
                    updateLiveDataRegistration(3, viewModelIsAdShow);


                    if (viewModelIsAdShow != null) {
                        // read viewModel.isAdShow.getValue()
                        viewModelIsAdShowGetValue = viewModelIsAdShow.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isAdShow.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsAdShowGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAdShowGetValue);
                // 0x800 and 0x400 record isAdShow true or false for the narrower ad-view mask
                // 0x308.
                if((dirtyFlags & 0x308L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsAdShowGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // 0x8000 marks isAdShow as true and is the only trigger for reading isAdVideo
                // further down; 0x4000 marks false.
                if((dirtyFlags & 0x348L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsAdShowGetValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read androidxDatabindingViewDataBindingSafeUnboxViewModelIsAdShowGetValue ? View.VISIBLE : View.GONE
                    viewModelAdVisibilityViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsAdShowGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // adSkipText only feeds the text of tvAdSkip; a null LiveData or value passes null to
            // setText.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adSkipText
                        viewModelAdSkipText = viewModel.adSkipText;
                    }
                    updateLiveDataRegistration(4, viewModelAdSkipText);


                    if (viewModelAdSkipText != null) {
                        // read viewModel.adSkipText.getValue()
                        viewModelAdSkipTextGetValue = viewModelAdSkipText.getValue();
                    }
            }
            // guideGoShow alone decides tvGuideExperience: VISIBLE when true, INVISIBLE when false
            // or null.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.guideGoShow
                        viewModelGuideGoShow = viewModel.getGuideGoShow();
                    }
                    updateLiveDataRegistration(5, viewModelGuideGoShow);


                    if (viewModelGuideGoShow != null) {
                        // read viewModel.guideGoShow.getValue()
                        viewModelGuideGoShowGetValue = viewModelGuideGoShow.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.guideGoShow.getValue())
                    viewModelGuideGoShowGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGuideGoShowGetValue);
                if((dirtyFlags & 0x320L) != 0) {
                    if(viewModelGuideGoShowGetValue1) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                    // read androidxDatabindingViewDataBindingSafeUnboxViewModelGuideGoShowGetValue1 ? View.VISIBLE : View.INVISIBLE
                    viewModelGuideGoShowViewVISIBLEViewINVISIBLE = ((viewModelGuideGoShowGetValue1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20000L) != 0) {

                // This is reached only when guideShow was true (bit 0x20000). guideGoShow is read
                // again here because block 0x320 may not have run, and its negation is needed for
                // the indicator and skip views.
                if (viewModel != null) {
                    // read viewModel.guideGoShow
                    viewModelGuideGoShow = viewModel.getGuideGoShow();
                }
                updateLiveDataRegistration(5, viewModelGuideGoShow);


                if (viewModelGuideGoShow != null) {
                    // read viewModel.guideGoShow.getValue()
                    viewModelGuideGoShowGetValue = viewModelGuideGoShow.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.guideGoShow.getValue())
                viewModelGuideGoShowGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGuideGoShowGetValue);
            if((dirtyFlags & 0x320L) != 0) {
                if(viewModelGuideGoShowGetValue1) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.guideGoShow.getValue())
                notViewModelGuideGoShowGetValue1 = !viewModelGuideGoShowGetValue1;
        }
        // isAdVideo is read only when isAdShow was true (bit 0x8000); otherwise its value stays
        // false and the video stays hidden.
        if ((dirtyFlags & 0x8000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isAdVideo
                    viewModelIsAdVideo = viewModel.isAdVideo;
                }
                updateLiveDataRegistration(6, viewModelIsAdVideo);


                if (viewModelIsAdVideo != null) {
                    // read viewModel.isAdVideo.getValue()
                    viewModelIsAdVideoGetValue = viewModelIsAdVideo.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isAdVideo.getValue())
                viewModelIsAdVideoGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAdVideoGetValue);
        }
        // videoAd is VISIBLE only when both isAdShow and isAdVideo are true. Example: isAdShow
        // true and isAdVideo false gives false and GONE; isAdShow false gives GONE without
        // isAdVideo being consulted.
        if ((dirtyFlags & 0x348L) != 0) {

                // read androidxDatabindingViewDataBindingSafeUnboxViewModelIsAdShowGetValue ? androidxDatabindingViewDataBindingSafeUnboxViewModelIsAdVideoGetValue1 : false
                viewModelIsAdVideoGetValue1 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsAdShowGetValue) ? (viewModelIsAdVideoGetValue1) : (false));
            if((dirtyFlags & 0x348L) != 0) {
                if(viewModelIsAdVideoGetValue1) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
                // read viewModelIsAdVideoGetValue1 ? View.VISIBLE : View.GONE
                viewModelIsAdVideoViewVISIBLEViewGONE = ((viewModelIsAdVideoGetValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The indicator and skip views show only while guideShow is true and guideGoShow is false.
        // Example: true and false gives VISIBLE for both; true and true gives INVISIBLE for the
        // indicator and GONE for the skip text; guideShow false gives the same result as the
        // second case.
        if ((dirtyFlags & 0x324L) != 0) {

                // read androidxDatabindingViewDataBindingSafeUnboxViewModelGuideShowGetValue1 ? !androidxDatabindingViewDataBindingSafeUnboxViewModelGuideGoShowGetValue1 : false
                notViewModelGuideGoShowGetValue1 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelGuideShowGetValue1) ? (notViewModelGuideGoShowGetValue1) : (false));
            if((dirtyFlags & 0x324L) != 0) {
                if (notViewModelGuideGoShowGetValue1) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                }
            }
                // read notViewModelGuideGoShowGetValue1 ? View.VISIBLE : View.INVISIBLE
                viewModelGuideIndicatorViewVISIBLEViewINVISIBLE = ((notViewModelGuideGoShowGetValue1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read notViewModelGuideGoShowGetValue1 ? View.VISIBLE : View.GONE
                viewModelGuideSkipViewVISIBLEViewGONE = ((notViewModelGuideGoShowGetValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // 0x280 is the click bit or a full invalidation. With a null proxy all three listeners
        // become null, removing the handlers from the views; otherwise each cached listener is
        // created if needed and pointed at the current proxy, so later rebinds reuse the same
        // instance.
        if ((dirtyFlags & 0x280L) != 0) {



                // read goAd:null == click1 ? null : (new OnClickListenerImpl1()).setValue(click1)
                androidViewViewOnClickListenerGoAd = (((click1) == (null)) ? (null) : ((((null) == (click1)) ? ((((mClickGoAdAndroidViewViewOnClickListener == (null))) ? (mClickGoAdAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : (mClickGoAdAndroidViewViewOnClickListener))) : (((mClickGoAdAndroidViewViewOnClickListener == null)) ? (mClickGoAdAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : (mClickGoAdAndroidViewViewOnClickListener)))).setValue(click1));
                // read skipGuide:null == click1 ? null : (new OnClickListenerImpl()).setValue(click1)
                androidViewViewOnClickListenerSkipGuide = (((click1) == (null)) ? (null) : ((((null) == (click1)) ? ((((mClickSkipGuideAndroidViewViewOnClickListener == (null))) ? (mClickSkipGuideAndroidViewViewOnClickListener = new OnClickListenerImpl()) : (mClickSkipGuideAndroidViewViewOnClickListener))) : (((mClickSkipGuideAndroidViewViewOnClickListener == null)) ? (mClickSkipGuideAndroidViewViewOnClickListener = new OnClickListenerImpl()) : (mClickSkipGuideAndroidViewViewOnClickListener)))).setValue(click1));
                // read skipAd:null == click1 ? null : (new OnClickListenerImpl2()).setValue(click1)
                androidViewViewOnClickListenerSkipAd = (((click1) == (null)) ? (null) : ((((null) == (click1)) ? ((((mClickSkipAdAndroidViewViewOnClickListener == (null))) ? (mClickSkipAdAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : (mClickSkipAdAndroidViewViewOnClickListener))) : (((mClickSkipAdAndroidViewViewOnClickListener == null)) ? (mClickSkipAdAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : (mClickSkipAdAndroidViewViewOnClickListener)))).setValue(click1));
        }
        // The ad image, its background and the skip text share one visibility: VISIBLE while
        // isAdShow is true, GONE otherwise.
        if ((dirtyFlags & 0x308L) != 0) {

            this.ivAd.setVisibility(viewModelAdVisibilityViewGONEViewVISIBLE);
            this.ivAdBg.setVisibility(viewModelAdVisibilityViewGONEViewVISIBLE);
            this.tvAdSkip.setVisibility(viewModelAdVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x324L) != 0) {

            this.rlGuideIndicator.setVisibility(viewModelGuideIndicatorViewVISIBLEViewINVISIBLE);
            this.tvGuideSkip.setVisibility(viewModelGuideSkipViewVISIBLEViewGONE);
        }
        // tvGuideExperience and tvGuideSkip both get the skipGuide listener, so a tap on either
        // calls ClickProxy.skipGuide.
        if ((dirtyFlags & 0x280L) != 0) {

            this.ivAd.setOnClickListener(androidViewViewOnClickListenerGoAd);
            this.tvAdSkip.setOnClickListener(androidViewViewOnClickListenerSkipAd);
            this.tvGuideExperience.setOnClickListener(androidViewViewOnClickListenerSkipGuide);
            this.tvGuideSkip.setOnClickListener(androidViewViewOnClickListenerSkipGuide);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAdSkip, viewModelAdSkipTextGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGuideDes, viewModelGuideTextGetValue);
        }
        // Both description texts use the VISIBLE/INVISIBLE value while the pager uses
        // VISIBLE/GONE, both derived from guideShow.
        if ((dirtyFlags & 0x304L) != 0) {

            this.tvGuideDes.setVisibility(viewModelGuideDesViewGONEViewVISIBLE);
            this.tvGuideDes2.setVisibility(viewModelGuideDesViewGONEViewVISIBLE);
            this.vpGuidePage.setVisibility(viewModelGuideShowViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGuideDes2, viewModelGuideText2GetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.tvGuideExperience.setVisibility(viewModelGuideGoShowViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x348L) != 0) {

            this.videoAd.setVisibility(viewModelIsAdVideoViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dorratec.remote.splash.SplashFragment.ClickProxy value;
        /**
         * Stores the proxy and returns this, or null when the proxy is null, which lets
         * executeBindings hand a null listener to the views.
         */
        public OnClickListenerImpl setValue(com.dorratec.remote.splash.SplashFragment.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to ClickProxy.skipGuide; the proxy is whatever setValue
            // last stored.
            this.value.skipGuide(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dorratec.remote.splash.SplashFragment.ClickProxy value;
        public OnClickListenerImpl1 setValue(com.dorratec.remote.splash.SplashFragment.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same pattern, forwarding to goAd; bound to the ad image.
            this.value.goAd(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.dorratec.remote.splash.SplashFragment.ClickProxy value;
        public OnClickListenerImpl2 setValue(com.dorratec.remote.splash.SplashFragment.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same pattern, forwarding to skipAd; bound to the ad skip text.
            this.value.skipAd(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.guideText
        flag 1 (0x2L): viewModel.guideText2
        flag 2 (0x4L): viewModel.guideShow
        flag 3 (0x8L): viewModel.isAdShow
        flag 4 (0x10L): viewModel.adSkipText
        flag 5 (0x20L): viewModel.guideGoShow
        flag 6 (0x40L): viewModel.isAdVideo
        flag 7 (0x80L): click
        flag 8 (0x100L): viewModel
    flag mapping end*/
}
