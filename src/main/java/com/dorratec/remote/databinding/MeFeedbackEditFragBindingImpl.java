/*
 * Binds a feedback form layout to a FeedbackViewModel and a FeedbackEditFragment.EditActions
 * presenter. Setters and LiveData change callbacks only set bits in a shared dirty mask and
 * request a rebind. executeBindings later takes and clears that mask under the object lock and
 * writes only the views whose bits were set. Five LiveData fields of the view model drive field
 * visibility, placeholder-or-chosen text and a grey-or-normal text colour: feedbackType,
 * selectedProduct, selectedVersion, selectedRate and selectedAdvice. Taps on the title-bar icon
 * and four row containers reach the presenter through reusable listener objects. The commit text
 * uses a numbered callback that reads the editing feedback at click time.
 */
package com.dorratec.remote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.dorratec.remote.BR;
import com.dorratec.remote.R;
import com.dorratec.remote.data.api.entity.ProductEntity;
import com.dorratec.remote.data.api.entity.ProductVersionEntity;
import com.dorratec.remote.data.database.model.Feedback;
import com.dorratec.remote.set.help.FeedbackEditFragment;
import com.dorratec.remote.set.help.data.FeedbackSet;

import app.binding.FeedbackEditFragmentBinding;
import app.feedback.FeedbackViewModel;
import skin.support.widget.text.TextViewAdapter;

/**
 * Implements the callback Listener so that mCallback10, created with this object as its target,
 * delivers commit taps to _internalCallbackOnClick.
 */
public class MeFeedbackEditFragBindingImpl extends FeedbackEditFragmentBinding implements com.dorratec.remote.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry no binding expression are found by resource id instead of by tag. This
     * array tells mapBindings which bindings slot each one lands in, here slots 23 to 27.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each put pairs a view id with its slot index. The indices must match the casts in the
        // private constructor, for example slot 26 is cast to AddImageRecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_titlebar, 23);
        sViewsWithIds.put(R.id.tv_titlebar_center, 24);
        sViewsWithIds.put(R.id.sv_content, 25);
        sViewsWithIds.put(R.id.rv_images, 26);
        sViewsWithIds.put(R.id.et_contact, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView10, 13, 20 and 3 are rows that receive click listeners as well as visibility. The
     * other TextView and LinearLayout fields here only have their visibility toggled.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView20;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    // variables
    private OnClickListenerImpl mClickShowDevicesAndroidViewViewOnClickListener;
    /**
     * Each listener field is created lazily the first time a non-null presenter is bound. After
     * that the same object is reused and only its presenter value is replaced on later rebinds.
     */
    private OnClickListenerImpl1 mClickShowDevicesVersionAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mClickGoBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mClickShowAdviceTypeAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mClickShowRateAndroidViewViewOnClickListener;

    /**
     * Built once in the constructor with source id 1. It is attached to commitText only in the
     * 0x80 full-rebind pass.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback10;

    /**
     * Bits 0x1 to 0x10 mark LiveData slots 0 to 4, 0x20 the presenter, 0x40 the view model and
     * 0x80 a full rebind. Higher bits exist only in the local copy inside executeBindings. The
     * initial -1 is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 28-element array by tag and by the id table
     * above. The private constructor then casts each slot to its view type.
     */
    public MeFeedbackEditFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private MeFeedbackEditFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed to the superclass is the number of observable slots, matching the five
        // cases handled in onFieldChange. Each bindings index must agree with the slot numbers
        // assigned when the layout was mapped.
        super(bindingComponent, root, 5
            , (android.widget.EditText) bindings[27]
            , (com.dorratec.remote.set.help.view.ScrollEditText) bindings[8]
            , (com.dorratec.remote.set.help.view.ScrollEditText) bindings[18]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[16]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.ImageView) bindings[1]
            , (com.dorratec.remote.set.help.view.AddImageRecyclerView) bindings[26]
            , (android.widget.ScrollView) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[24]
            );
        // Clears the tag each view carried so it could be located during mapping. The views keep
        // no binding tag afterwards.
        this.contentEdit.setTag(null);
        this.contentDeviceEdit.setTag(null);
        this.titleEdit.setTag(null);
        this.titleDeviceEdit.setTag(null);
        this.titleBarIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.adviceTypeText.setTag(null);
        this.appearRateText.setTag(null);
        this.commitText.setTag(null);
        this.deviceModelText.setTag(null);
        this.deviceVersionText.setTag(null);
        // Attaches this binding to the root view so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback10 = new com.dorratec.remote.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass so every view, including the commit listener, is written
        // once before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. That is enough because 0x80 is part of every mask
                // tested in executeBindings, so each block runs.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a LiveData change that has not yet been applied,
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the presenter and viewModel ids. Any other id leaves the binding
        // unchanged and reports false.
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((FeedbackEditFragment.EditActions) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable FeedbackEditFragment.EditActions Click) {
        // Only bit 0x20 is set, so the next pass rebuilds the five row and back listeners (mask
        // 0xa0) and leaves text and visibility alone. The commit callback needs no rebind because
        // it reads mPresenter when tapped.
        this.mPresenter = Click;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable FeedbackViewModel ViewModel) {
        // Bit 0x40 is in every LiveData mask. Swapping the model therefore re-reads all five
        // LiveData fields and moves each observer registration to the new model's objects.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings.
        // Slot 0 is selectedVersion, 1 selectedRate, 2 selectedProduct, 3 feedbackType and 4
        // selectedAdvice. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeviceVersion((androidx.lifecycle.MutableLiveData<com.dorratec.remote.data.api.entity.ProductVersionEntity>) object, fieldId);
            case 1 :
                return onChangeViewModelRate((androidx.lifecycle.MutableLiveData<com.dorratec.remote.set.help.data.FeedbackSet.Rate>) object, fieldId);
            case 2 :
                return onChangeViewModelDeviceType((androidx.lifecycle.MutableLiveData<com.dorratec.remote.data.api.entity.ProductEntity>) object, fieldId);
            case 3 :
                return onChangeViewModelFeedbackEditType((androidx.lifecycle.MutableLiveData<com.dorratec.remote.set.help.data.FeedbackSet.Type>) object, fieldId);
            case 4 :
                return onChangeViewModelAdviceType((androidx.lifecycle.MutableLiveData<com.dorratec.remote.set.help.data.FeedbackSet.AdviceType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeviceVersion(androidx.lifecycle.MutableLiveData<com.dorratec.remote.data.api.entity.ProductVersionEntity> ViewModelDeviceVersion, int fieldId) {
        // Only a BR._all notification marks the slot dirty. Any other fieldId leaves the mask
        // unchanged and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRate(androidx.lifecycle.MutableLiveData<com.dorratec.remote.set.help.data.FeedbackSet.Rate> ViewModelRate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceType(androidx.lifecycle.MutableLiveData<com.dorratec.remote.data.api.entity.ProductEntity> ViewModelDeviceType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeedbackEditType(androidx.lifecycle.MutableLiveData<com.dorratec.remote.set.help.data.FeedbackSet.Type> ViewModelFeedbackEditType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdviceType(androidx.lifecycle.MutableLiveData<com.dorratec.remote.set.help.data.FeedbackSet.AdviceType> ViewModelAdviceType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed inside the lock, and the work below runs outside it. A
        // change arriving mid-pass therefore sets fresh bits for the next pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals are used so that a concurrent setPresenter or setViewModel cannot change the
        // objects halfway through one pass.
        FeedbackEditFragment.EditActions click = mPresenter;
        FeedbackViewModel viewModel = mViewModel;
        OnClickListenerImpl clickShowDevicesAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 clickShowDevicesVersionAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 clickGoBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 clickShowAdviceTypeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 clickShowRateAndroidViewViewOnClickListener = null;
        MutableLiveData<ProductVersionEntity> viewModelDeviceVersion = null;
        ProductVersionEntity viewModelDeviceVersionValue = null;
        boolean viewModelDeviceVersionIsNull = false;
        int viewModelDeviceVersionIsNullTvDeviceVersionAndroidColorZyuiText4TvDeviceVersionAndroidColorZyuiText1 = 0;
        MutableLiveData<FeedbackSet.Rate> viewModelRate = null;
        FeedbackSet.Rate viewModelRateValue = null;
        boolean viewModelRateIsNull = false;
        int viewModelRateIsNullTvAppearRateAndroidColorZyuiText4TvAppearRateAndroidColorZyuiText1 = 0;
        MutableLiveData<ProductEntity> viewModelDeviceType = null;
        ProductEntity viewModelDeviceTypeValue = null;
        boolean viewModelDeviceTypeIsNull = false;
        int viewModelDeviceTypeIsNullTvDeviceModelAndroidColorZyuiText4TvDeviceModelAndroidColorZyuiText1 = 0;
        MutableLiveData<FeedbackSet.Type> viewModelFeedbackEditType = null;
        FeedbackSet.Type viewModelFeedbackEditTypeValue = null;
        boolean viewModelFeedbackEditTypeFIRMWARE = false;
        boolean viewModelFeedbackEditTypeADVICE = false;
        int viewModelFeedbackEditTypeFIRMWAREViewVISIBLEViewGONE = 0;
        int viewModelFeedbackEditTypeADVICEViewVISIBLEViewGONE = 0;
        String viewModelFeedbackEditTypeADVICEEtTitleHintStringHelpTitleHintEtTitleHintStringHelpTitleOtherHint = null;
        MutableLiveData<FeedbackSet.AdviceType> viewModelAdviceType = null;
        FeedbackSet.AdviceType viewModelAdviceTypeValue = null;
        boolean viewModelAdviceTypeIsNull = false;
        int viewModelAdviceTypeIsNullTvAdviceTypeAndroidColorZyuiText4TvAdviceTypeAndroidColorZyuiText1 = 0;

        // Runs for a presenter change (0x20) or a full rebind (0x80).
        if ((dirtyFlags & 0xa0L) != 0) {
            // With a null presenter every listener local stays null. The setOnClickListener calls
            // further down then clear the row and back listeners.
            if (click != null) {
                // read click::showDevices
                if (mClickShowDevicesAndroidViewViewOnClickListener == null) {
                    mClickShowDevicesAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the same cached object once it holds a non-null presenter, so
                // no new listener is allocated per rebind.
                clickShowDevicesAndroidViewViewOnClickListener = mClickShowDevicesAndroidViewViewOnClickListener.setValue(click);
                // read click::showDevicesVersion
                if (mClickShowDevicesVersionAndroidViewViewOnClickListener == null) {
                    mClickShowDevicesVersionAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                clickShowDevicesVersionAndroidViewViewOnClickListener = mClickShowDevicesVersionAndroidViewViewOnClickListener.setValue(click);
                // read click::goBack
                if (mClickGoBackAndroidViewViewOnClickListener == null) {
                    mClickGoBackAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                clickGoBackAndroidViewViewOnClickListener = mClickGoBackAndroidViewViewOnClickListener.setValue(click);
                // read click::showAdviceType
                if (mClickShowAdviceTypeAndroidViewViewOnClickListener == null) {
                    mClickShowAdviceTypeAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                }
                clickShowAdviceTypeAndroidViewViewOnClickListener = mClickShowAdviceTypeAndroidViewViewOnClickListener.setValue(click);
                // read click::showRate
                if (mClickShowRateAndroidViewViewOnClickListener == null) {
                    mClickShowRateAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                }
                clickShowRateAndroidViewViewOnClickListener = mClickShowRateAndroidViewViewOnClickListener.setValue(click);
            }
        }
        // 0xdf is every low bit except the presenter bit, so a presenter-only change skips all
        // LiveData reads.
        if ((dirtyFlags & 0xdfL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.selectedVersion
                            viewModelDeviceVersion = viewModel.selectedVersion;
                        }
                        // Passing null here when viewModel is null drops any earlier observer in
                        // slot 0. The slot number must match case 0 in onFieldChange.
                        updateLiveDataRegistration(0, viewModelDeviceVersion);


                        if (viewModelDeviceVersion != null) {
                            // read viewModel.selectedVersion.getValue()
                            viewModelDeviceVersionValue = viewModelDeviceVersion.getValue();
                        }


                        // read viewModel.selectedVersion.getValue() == null
                        viewModelDeviceVersionIsNull = (viewModelDeviceVersionValue) == (null);
                    // Sets local branch bits. A missing version sets 0x8000 and 0x80000000. A
                    // present one sets 0x4000, which later permits reading its version field.
                    if((dirtyFlags & 0xc1L) != 0) {
                        if(viewModelDeviceVersionIsNull) {
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x40000000L;
                        }
                    }


                    // read viewModel.selectedVersion.getValue() == null ? @color/zyui_text_4 : @color/zyui_text_1
                    viewModelDeviceVersionIsNullTvDeviceVersionAndroidColorZyuiText4TvDeviceVersionAndroidColorZyuiText1 = viewModelDeviceVersionIsNull ? getColorFromResource(deviceVersionText, R.color.zyui_text_4) : getColorFromResource(deviceVersionText, R.color.zyui_text_1);
                }
                // Rate block: same pattern as the version block, using slot 1 and deciding
                // appearRateText's colour from whether a rate is selected.
                if ((dirtyFlags & 0xc2L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.selectedRate
                            viewModelRate = viewModel.selectedRate;
                        }
                        updateLiveDataRegistration(1, viewModelRate);


                        if (viewModelRate != null) {
                            // read viewModel.selectedRate.getValue()
                            viewModelRateValue = viewModelRate.getValue();
                        }


                        // read viewModel.selectedRate.getValue() == null
                        viewModelRateIsNull = (viewModelRateValue) == (null);
                    // A present rate sets 0x10000000, the bit that later allows calling
                    // getStringRes on it.
                    if((dirtyFlags & 0xc2L) != 0) {
                        if(viewModelRateIsNull) {
                                dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x10000000L;
                        }
                    }


                    // read viewModel.selectedRate.getValue() == null ? @color/zyui_text_4 : @color/zyui_text_1
                    viewModelRateIsNullTvAppearRateAndroidColorZyuiText4TvAppearRateAndroidColorZyuiText1 = viewModelRateIsNull ? getColorFromResource(appearRateText, R.color.zyui_text_4) : getColorFromResource(appearRateText, R.color.zyui_text_1);
                }
                // Product block, slot 2. Its null test picks the colour for deviceModelText and
                // later decides between the product title and the hint.
                if ((dirtyFlags & 0xc4L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.selectedProduct
                            viewModelDeviceType = viewModel.selectedProduct;
                        }
                        updateLiveDataRegistration(2, viewModelDeviceType);


                        if (viewModelDeviceType != null) {
                            // read viewModel.selectedProduct.getValue()
                            viewModelDeviceTypeValue = viewModelDeviceType.getValue();
                        }


                        // read viewModel.selectedProduct.getValue() == null
                        viewModelDeviceTypeIsNull = (viewModelDeviceTypeValue) == (null);
                    // A present product sets 0x40000, which permits reading its title further
                    // down.
                    if((dirtyFlags & 0xc4L) != 0) {
                        if(viewModelDeviceTypeIsNull) {
                                dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x800000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x400000000L;
                        }
                    }


                    // read viewModel.selectedProduct.getValue() == null ? @color/zyui_text_4 : @color/zyui_text_1
                    viewModelDeviceTypeIsNullTvDeviceModelAndroidColorZyuiText4TvDeviceModelAndroidColorZyuiText1 = viewModelDeviceTypeIsNull ? getColorFromResource(deviceModelText, R.color.zyui_text_4) : getColorFromResource(deviceModelText, R.color.zyui_text_1);
                }
                // Feedback type block, slot 3. FIRMWARE and ADVICE are compared by reference
                // against the current enum value, so a null value makes both false.
                if ((dirtyFlags & 0xc8L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.feedbackType
                            viewModelFeedbackEditType = viewModel.feedbackType;
                        }
                        updateLiveDataRegistration(3, viewModelFeedbackEditType);


                        if (viewModelFeedbackEditType != null) {
                            // read viewModel.feedbackType.getValue()
                            viewModelFeedbackEditTypeValue = viewModelFeedbackEditType.getValue();
                        }


                        // read viewModel.feedbackType.getValue() == Type.FIRMWARE
                        viewModelFeedbackEditTypeFIRMWARE = (FeedbackSet.Type.FIRMWARE) == (viewModelFeedbackEditTypeValue);


                        // read viewModel.feedbackType.getValue() == Type.ADVICE
                        viewModelFeedbackEditTypeADVICE = (FeedbackSet.Type.ADVICE) == (viewModelFeedbackEditTypeValue);
                    // When the type is not FIRMWARE, 0x100000000 is set. That bit is the only one
                    // later used to decide whether SOFTWARE needs testing.
                    if((dirtyFlags & 0xc8L) != 0) {
                        if(viewModelFeedbackEditTypeFIRMWARE) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x200000000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x100000000L;
                        }
                    }
                    // When the type is not ADVICE, 0x10000 is set, allowing the OTHER comparison
                    // below. For ADVICE that comparison is skipped.
                    if((dirtyFlags & 0xc8L) != 0) {
                        if(viewModelFeedbackEditTypeADVICE) {
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x8000000L;
                                dirtyFlags |= 0x2000000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x4000000L;
                                dirtyFlags |= 0x1000000000L;
                        }
                    }


                    // read viewModel.feedbackType.getValue() == Type.FIRMWARE ? View.VISIBLE : View.GONE
                    viewModelFeedbackEditTypeFIRMWAREViewVISIBLEViewGONE = viewModelFeedbackEditTypeFIRMWARE ? View.VISIBLE : View.GONE;
                    // read viewModel.feedbackType.getValue() == Type.ADVICE ? View.VISIBLE : View.GONE
                    viewModelFeedbackEditTypeADVICEViewVISIBLEViewGONE = viewModelFeedbackEditTypeADVICE ? View.VISIBLE : View.GONE;
                    // read viewModel.feedbackType.getValue() == Type.ADVICE ? @string/help_title_hint : @string/help_title_other_hint
                    viewModelFeedbackEditTypeADVICEEtTitleHintStringHelpTitleHintEtTitleHintStringHelpTitleOtherHint = viewModelFeedbackEditTypeADVICE ? titleEdit.getResources().getString(R.string.help_title_hint) : titleEdit.getResources().getString(R.string.help_title_other_hint);
                }
                // Advice block, slot 4. A null selection chooses the hint and grey colour for
                // adviceTypeText.
                if ((dirtyFlags & 0xd0L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.selectedAdvice
                            viewModelAdviceType = viewModel.selectedAdvice;
                        }
                        updateLiveDataRegistration(4, viewModelAdviceType);


                        if (viewModelAdviceType != null) {
                            // read viewModel.selectedAdvice.getValue()
                            viewModelAdviceTypeValue = viewModelAdviceType.getValue();
                        }


                        // read viewModel.selectedAdvice.getValue() == null
                        viewModelAdviceTypeIsNull = (viewModelAdviceTypeValue) == (null);
                    // A present advice value sets 0x1000000, which is needed before getStringRes
                    // is called on it.
                    if((dirtyFlags & 0xd0L) != 0) {
                        if(viewModelAdviceTypeIsNull) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x1000000L;
                        }
                    }


                    // read viewModel.selectedAdvice.getValue() == null ? @color/zyui_text_4 : @color/zyui_text_1
                    viewModelAdviceTypeIsNullTvAdviceTypeAndroidColorZyuiText4TvAdviceTypeAndroidColorZyuiText1 = viewModelAdviceTypeIsNull ? getColorFromResource(adviceTypeText, R.color.zyui_text_4) : getColorFromResource(adviceTypeText, R.color.zyui_text_1);
                }
            }
        // batch finished
        String viewModelDeviceVersionValueVersion = null;
        // These locals default to false, 0 or null. They keep those defaults whenever the branch
        // bit that would compute them is not set.
        boolean viewModelFeedbackEditTypeOTHER = false;
        int viewModelRateValueStringRes = 0;
        String viewModelDeviceTypeValueTitle = null;
        int viewModelAdviceTypeValueStringRes = 0;
        boolean viewModelFeedbackEditTypeSOFTWARE = false;
        String viewModelDeviceVersionIsNullHelpFirewareVersionHintViewModelDeviceVersionValueVersion = null;
        int viewModelFeedbackEditTypeADVICEOTHERViewVISIBLEViewGONE = 0;
        int viewModelFeedbackEditTypeFIRMWARESOFTWAREViewVISIBLEViewGONE = 0;
        int viewModelAdviceTypeIsNullHelpAdviceTypeHintViewModelAdviceTypeValueStringRes = 0;
        int viewModelRateIsNullHelpAppearRateHintViewModelRateValueStringRes = 0;

        // The version string is read only when a version is selected. Otherwise this local stays
        // null and the hint text is used instead.
        if ((dirtyFlags & 0x4000L) != 0) {
                if (viewModelDeviceVersionValue != null) {
                    // read viewModel.selectedVersion.getValue().version
                    viewModelDeviceVersionValueVersion = viewModelDeviceVersionValue.version;
                }
        }
        // OTHER is tested only when the type is not ADVICE. For ADVICE it stays false here until
        // the widening step below.
        if ((dirtyFlags & 0x10000L) != 0) {
                // read viewModel.feedbackType.getValue() == Type.OTHER
                viewModelFeedbackEditTypeOTHER = (FeedbackSet.Type.OTHER) == (viewModelFeedbackEditTypeValue);
        }
        // Calls getStringRes only on a non-null rate, avoiding a null dereference when nothing is
        // selected.
        if ((dirtyFlags & 0x10000000L) != 0) {
                if (viewModelRateValue != null) {
                    // read viewModel.selectedRate.getValue().getStringRes()
                    viewModelRateValueStringRes = viewModelRateValue.getStringRes();
                }
        }
        // Product title is read only when a product is selected.
        if ((dirtyFlags & 0x40000L) != 0) {
                if (viewModelDeviceTypeValue != null) {
                    // read viewModel.selectedProduct.getValue().title
                    viewModelDeviceTypeValueTitle = viewModelDeviceTypeValue.title;
                }
        }
        // Advice string resource is fetched only for a non-null advice selection.
        if ((dirtyFlags & 0x1000000L) != 0) {
                if (viewModelAdviceTypeValue != null) {
                    // read viewModel.selectedAdvice.getValue().getStringRes()
                    viewModelAdviceTypeValueStringRes = viewModelAdviceTypeValue.getStringRes();
                }
        }
        // SOFTWARE is tested only when the type is not FIRMWARE.
        if ((dirtyFlags & 0x100000000L) != 0) {
                // read viewModel.feedbackType.getValue() == Type.SOFTWARE
                viewModelFeedbackEditTypeSOFTWARE = (FeedbackSet.Type.SOFTWARE) == (viewModelFeedbackEditTypeValue);
        }

        // Example: with no version selected, deviceVersionText gets help_fireware_version_hint in
        // colour zyui_text_4. With a version selected it shows that version's version field in
        // zyui_text_1.
        if ((dirtyFlags & 0xc1L) != 0) {
                // read viewModel.selectedVersion.getValue() == null ? @string/help_fireware_version_hint : viewModel.selectedVersion.getValue().version
                viewModelDeviceVersionIsNullHelpFirewareVersionHintViewModelDeviceVersionValueVersion = viewModelDeviceVersionIsNull ? deviceVersionText.getResources().getString(R.string.help_fireware_version_hint) : viewModelDeviceVersionValueVersion;
        }
        // These two flags are widened to mean "ADVICE or OTHER" and "FIRMWARE or SOFTWARE". The
        // ADVICE-only and FIRMWARE-only flags above stay narrow. For example, SOFTWARE shows
        // contentDeviceEdit and titleDeviceEdit but hides mboundView9, 10, 12 and 13. ADVICE shows
        // contentEdit, titleEdit and mboundView2 and 3, while OTHER shows only contentEdit, titleEdit,
        // mboundView5 and 7.
        if ((dirtyFlags & 0xc8L) != 0) {
                // ADVICE or OTHER / FIRMWARE or SOFTWARE
                if (viewModelFeedbackEditTypeADVICE) {
                        viewModelFeedbackEditTypeOTHER = true;
                }
                if (viewModelFeedbackEditTypeFIRMWARE) {
                        viewModelFeedbackEditTypeSOFTWARE = true;
                }
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelFeedbackEditTypeOTHER) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelFeedbackEditTypeSOFTWARE) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                // Example: with a null feedback type, ADVICE, OTHER, FIRMWARE and SOFTWARE all end
                // false. Every conditional field is then GONE and titleEdit gets
                // help_title_other_hint.
                viewModelFeedbackEditTypeADVICEOTHERViewVISIBLEViewGONE = viewModelFeedbackEditTypeOTHER ? View.VISIBLE : View.GONE;
                viewModelFeedbackEditTypeFIRMWARESOFTWAREViewVISIBLEViewGONE = viewModelFeedbackEditTypeSOFTWARE ? View.VISIBLE : View.GONE;
        }
        // When the device type is present, the title read under 0x40000 is kept. When it is
        // absent, the title is replaced by the hint text. Outside this mask the value is cleared,
        // but deviceModelText is not written in that case anyway.
        if ((dirtyFlags & 0xc4L) != 0) {
                // read viewModel.selectedProduct.getValue() == null ? @string/help_device_model_hint : viewModel.selectedProduct.getValue().title
                if (viewModelDeviceTypeIsNull) {
                        viewModelDeviceTypeValueTitle = deviceModelText.getResources().getString(R.string.help_device_model_hint);
                }
        }
        else {
                viewModelDeviceTypeValueTitle = null;
        }
        // Example: no advice selected gives R.string.help_advice_type_hint. Otherwise the advice's
        // own getStringRes id is used. Either way the result is a string resource id, not text.
        if ((dirtyFlags & 0xd0L) != 0) {
                // read viewModel.selectedAdvice.getValue() == null ? @string/help_advice_type_hint : viewModel.selectedAdvice.getValue().getStringRes()
                viewModelAdviceTypeIsNullHelpAdviceTypeHintViewModelAdviceTypeValueStringRes = viewModelAdviceTypeIsNull ? R.string.help_advice_type_hint : viewModelAdviceTypeValueStringRes;
        }
        // Same choice for the rate: help_appear_rate_hint when unset, otherwise the rate's
        // getStringRes id.
        if ((dirtyFlags & 0xc2L) != 0) {
                // read viewModel.selectedRate.getValue() == null ? @string/help_appear_rate_hint : viewModel.selectedRate.getValue().getStringRes()
                viewModelRateIsNullHelpAppearRateHintViewModelRateValueStringRes = viewModelRateIsNull ? R.string.help_appear_rate_hint : viewModelRateValueStringRes;
        }
        // batch finished
        if ((dirtyFlags & 0xc8L) != 0) {
            // api target 1

            this.contentEdit.setVisibility(viewModelFeedbackEditTypeADVICEOTHERViewVISIBLEViewGONE);
            // Example: FIRMWARE shows contentDeviceEdit, titleDeviceEdit and mboundView9, 10, 12,
            // 13, 15, 17, 19 and 20. It hides contentEdit, titleEdit and mboundView2, 3, 5 and 7.
            this.contentDeviceEdit.setVisibility(viewModelFeedbackEditTypeFIRMWARESOFTWAREViewVISIBLEViewGONE);
            this.titleEdit.setVisibility(viewModelFeedbackEditTypeADVICEOTHERViewVISIBLEViewGONE);
            // The title hint differs by type: help_title_hint for ADVICE, help_title_other_hint for the
            // others.
            TextViewAdapter.setViewHint(this.titleEdit, viewModelFeedbackEditTypeADVICEEtTitleHintStringHelpTitleHintEtTitleHintStringHelpTitleOtherHint, null, null);
            this.titleDeviceEdit.setVisibility(viewModelFeedbackEditTypeFIRMWARESOFTWAREViewVISIBLEViewGONE);
            // mboundView9, 10, 12 and 13 use the FIRMWARE-only value, so they are visible only for
            // FIRMWARE and never for SOFTWARE.
            this.mboundView10.setVisibility(viewModelFeedbackEditTypeFIRMWAREViewVISIBLEViewGONE);
            this.mboundView12.setVisibility(viewModelFeedbackEditTypeFIRMWAREViewVISIBLEViewGONE);
            this.mboundView13.setVisibility(viewModelFeedbackEditTypeFIRMWAREViewVISIBLEViewGONE);
            this.mboundView15.setVisibility(viewModelFeedbackEditTypeFIRMWARESOFTWAREViewVISIBLEViewGONE);
            this.mboundView17.setVisibility(viewModelFeedbackEditTypeFIRMWARESOFTWAREViewVISIBLEViewGONE);
            this.mboundView19.setVisibility(viewModelFeedbackEditTypeFIRMWARESOFTWAREViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewModelFeedbackEditTypeADVICEViewVISIBLEViewGONE);
            this.mboundView20.setVisibility(viewModelFeedbackEditTypeFIRMWARESOFTWAREViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(viewModelFeedbackEditTypeADVICEViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(viewModelFeedbackEditTypeADVICEOTHERViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(viewModelFeedbackEditTypeADVICEOTHERViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(viewModelFeedbackEditTypeFIRMWAREViewVISIBLEViewGONE);
        }
        // Also runs when the presenter became null. In that case all five listeners below are set
        // to null and the rows stop responding.
        if ((dirtyFlags & 0xa0L) != 0) {
            // api target 1

            this.titleBarIcon.setOnClickListener(clickGoBackAndroidViewViewOnClickListener);
            // Going by the listener classes: mboundView10 runs showTypePicker, mboundView13
            // showModelPicker, mboundView20 showAreaPicker and mboundView3 showProductPicker.
            // titleBarIcon runs onBackClick.
            this.mboundView10.setOnClickListener(clickShowDevicesAndroidViewViewOnClickListener);
            this.mboundView13.setOnClickListener(clickShowDevicesVersionAndroidViewViewOnClickListener);
            this.mboundView20.setOnClickListener(clickShowRateAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(clickShowAdviceTypeAndroidViewViewOnClickListener);
        }
        // Colour and text are written together so the grey hint colour and the hint text always
        // change as a pair.
        if ((dirtyFlags & 0xd0L) != 0) {
            // api target 1

            this.adviceTypeText.setTextColor(viewModelAdviceTypeIsNullTvAdviceTypeAndroidColorZyuiText4TvAdviceTypeAndroidColorZyuiText1);
            // Passes a string resource id, either the hint id or the advice's getStringRes value.
            TextViewAdapter.setViewText(this.adviceTypeText, viewModelAdviceTypeIsNullHelpAdviceTypeHintViewModelAdviceTypeValueStringRes, null, null);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // api target 1

            this.appearRateText.setTextColor(viewModelRateIsNullTvAppearRateAndroidColorZyuiText4TvAppearRateAndroidColorZyuiText1);
            TextViewAdapter.setViewText(this.appearRateText, viewModelRateIsNullHelpAppearRateHintViewModelRateValueStringRes, null, null);
        }
        // Bit 0x80 is set only by invalidateAll, so this listener is attached once and kept across
        // later partial rebinds.
        if ((dirtyFlags & 0x80L) != 0) {
            // api target 1

            this.commitText.setOnClickListener(mCallback10);
        }
        // Product text and colour, recomputed for a product change, a model change or a full
        // rebind.
        if ((dirtyFlags & 0xc4L) != 0) {
            // api target 1

            this.deviceModelText.setTextColor(viewModelDeviceTypeIsNullTvDeviceModelAndroidColorZyuiText4TvDeviceModelAndroidColorZyuiText1);
            TextViewAdapter.setViewText(this.deviceModelText, viewModelDeviceTypeValueTitle, null, null);
        }
        // Version text and colour, written under the same 0xc1 mask that computed them.
        if ((dirtyFlags & 0xc1L) != 0) {
            // api target 1

            this.deviceVersionText.setTextColor(viewModelDeviceVersionIsNullTvDeviceVersionAndroidColorZyuiText4TvDeviceVersionAndroidColorZyuiText1);
            TextViewAdapter.setViewText(this.deviceVersionText, viewModelDeviceVersionIsNullHelpFirewareVersionHintViewModelDeviceVersionValueVersion, null, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        FeedbackEditFragment.EditActions click = mPresenter;
        // viewModel
        FeedbackViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // click != null
        boolean clickJavaLangObjectNull = false;
        // viewModel.editingFeedback
        MutableLiveData<Feedback> feedbackEdit = null;
        // viewModel.editingFeedback != null
        boolean feedbackEditJavaLangObjectNull = false;
        // viewModel.editingFeedback.getValue()
        Feedback feedbackEditValue = null;



        // sourceId is not consulted. The presenter and model are read at tap time, so the latest
        // ones set are used.
        clickJavaLangObjectNull = (click) != (null);
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (clickJavaLangObjectNull) {
            // Nothing is submitted unless both a presenter and a view model are present.
            if (viewModelJavaLangObjectNull) {


                // read viewModel.editingFeedback
                feedbackEdit = viewModel.editingFeedback;


                // read viewModel.editingFeedback != null
                feedbackEditJavaLangObjectNull = (feedbackEdit) != (null);


                // Requires the editingFeedback LiveData itself to exist. Its current value may
                // still be null and is passed on as is.
                if (feedbackEditJavaLangObjectNull) {


                    // read viewModel.editingFeedback.getValue()
                    feedbackEditValue = feedbackEdit.getValue();


                    // Hands the tapped view and the current Feedback value to the presenter's
                    // submit handler.
                    click.onSubmitClick(callbackArg_0, feedbackEditValue);
                }
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private FeedbackEditFragment.EditActions value;
        /**
         * Stores the presenter and returns null when it is null. The caller then binds a null
         * listener instead of one that would call into nothing.
         */
        public OnClickListenerImpl setValue(FeedbackEditFragment.EditActions value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tap and its view to showTypePicker on the stored presenter.
            this.value.showTypePicker(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, bound to mboundView13.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private FeedbackEditFragment.EditActions value;
        public OnClickListenerImpl1 setValue(FeedbackEditFragment.EditActions value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tap to showModelPicker.
            this.value.showModelPicker(arg0); 
        }
    }
    /**
     * Same pattern, bound to titleBarIcon.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private FeedbackEditFragment.EditActions value;
        public OnClickListenerImpl2 setValue(FeedbackEditFragment.EditActions value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tap to onBackClick.
            this.value.onBackClick(arg0); 
        }
    }
    /**
     * Same pattern, bound to mboundView3.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private FeedbackEditFragment.EditActions value;
        public OnClickListenerImpl3 setValue(FeedbackEditFragment.EditActions value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tap to showProductPicker.
            this.value.showProductPicker(arg0); 
        }
    }
    /**
     * Same pattern, bound to mboundView20.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private FeedbackEditFragment.EditActions value;
        public OnClickListenerImpl4 setValue(FeedbackEditFragment.EditActions value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tap to showAreaPicker.
            this.value.showAreaPicker(arg0); 
        }
    }
}
