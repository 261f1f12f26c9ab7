/*
 * Keeps the camera screen's views in step with a StabilizerViewModel and routes three button
 * clicks to their handlers. Each observed LiveData, each of the two variables, and a full refresh
 * own one bit in mDirtyFlags. A change sets its bit and asks for a rebind. executeBindings later
 * takes and clears the bits, reads only the LiveData whose bits are set, re-registers observers on
 * them, and pushes the derived visibility, alpha, drawable and zoom values into the views under
 * the same masks. The home button goes through the ClickProxy variable, while the photo and flip
 * buttons call the ClientServiceApi singleton.
 */
package com.dorratec.remote.databinding;

import android.graphics.drawable.Drawable;
import android.util.Range;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.util.Pair;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorratec.remote.R;
import com.dorratec.remote.camera.CameraFragment;
import com.dorratec.remote.camera.CameraResources;
import com.dorratec.remote.camera.StabilizerViewModel;
import com.dorratec.remote.logic.api.ClientServiceApi;
import com.dorratec.remote.logic.business.BatteryUseCase;
import com.dorratec.remote.logic.business.CaptureUseCase;
import com.dorratec.remote.logic.business.ConnectStabilizerUseCase;
import com.dorratec.remote.logic.business.ConnectUseCase;
import com.dorratec.remote.logic.business.GuideUseCase;
import com.dorratec.remote.logic.business.ZoomUseCase;
import com.dorratec.remote.logic.data.CaptureMode;
import com.dorratec.remote.logic.data.CaptureState;

/**
 * Implements the Listener interface so that the three click callback objects built in the
 * constructor hand their clicks back to _internalCallbackOnClick, tagged with ids 1 to 3.
 */
public class CameraFragmentBindingImpl extends CameraFragmentBinding implements com.dorratec.remote.generated.callback.OnClickListener.Listener {

    /**
     * Null means this layout has no included layouts, so mapBindings only walks the layout's own
     * views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that are found by id and take no bound expressions, placed at indices 15 to 22 of the
     * bindings array. The bound views fill indices 0 to 14.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.camera_play_layout, 15);
        sViewsWithIds.put(R.id.scale_view, 16);
        sViewsWithIds.put(R.id.cl_camera_top, 17);
        sViewsWithIds.put(R.id.camera_timer, 18);
        sViewsWithIds.put(R.id.ll_zoom_factor, 19);
        sViewsWithIds.put(R.id.vertical_pl_camera_timer, 20);
        sViewsWithIds.put(R.id.vertical_pl_ll_zoom_factor, 21);
        sViewsWithIds.put(R.id.iv_rock_guide, 22);
    }
    /**
     * Flip button click (id 3). It is attached with setOnClick on every pass where bit 0x200 is
     * dirty, which also sets whether the button is clickable.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Photo button click (id 2). It is attached only on a full-refresh pass, so it is set once and
     * never replaced.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Home button click (id 1). Like the flip button, it is attached together with a clickable
     * flag taken from goHomeEnable.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    /**
     * mapBindings walks root once and returns an array of 23 views, indices 0 to 22, which the
     * private constructor casts into typed fields.
     */
    public CameraFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * The 22 passed to the base class is the number of LiveData slots. Slots 0 to 21 are the
     * localFieldId values used by updateLiveDataRegistration and onFieldChange, so a new observed
     * LiveData needs both this count and a new slot.
     */
    private CameraFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 22
            , (com.dorratec.remote.camera.layout.VideoTransmissionLayout) bindings[15]
            , (android.widget.Chronometer) bindings[18]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.Button) bindings[14]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.CheckedTextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[13]
            , (com.dorratec.remote.widge.RockerView) bindings[4]
            , (com.dorratec.remote.widge.PartitionSeekBar) bindings[12]
            , (com.dorratec.remote.widge.ScaleView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            );
        // Clears the tags on the fifteen bound views, indices 0 to 14, after mapBindings has used
        // those tags to find them.
        this.cantPreviewBg.setTag(null);
        this.cantPreviewBgBlack.setTag(null);
        this.cantPreviewTip.setTag(null);
        this.eventHinder.setTag(null);
        this.ibCameraConnect.setTag(null);
        this.ibCameraFlip.setTag(null);
        this.ibCameraHome.setTag(null);
        this.ibCameraPhoto.setTag(null);
        this.ivBatteryPhone.setTag(null);
        this.ivBatteryStabilizer.setTag(null);
        this.layout.setTag(null);
        this.rlRockGuide.setTag(null);
        this.rocker.setTag(null);
        this.sbZoomFactor.setTag(null);
        this.tvZoomFactor.setTag(null);
        // Ties this binding to its root view so the binding can be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback7 = new com.dorratec.remote.generated.callback.OnClickListener(this, 3);
        mCallback6 = new com.dorratec.remote.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.dorratec.remote.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones field initializer with the single full-refresh bit and schedules
        // the first pass, which therefore fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes rather than ORs the bit, so any earlier pending bits are dropped. That is
        // harmless, because every view-update mask in executeBindings includes 0x1000000 (bit 24).
        synchronized(this) {
                mDirtyFlags = 0x1000000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true for any set bit, including a change to the click proxy alone, even though
        // such a pass updates no view.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 16 sets the click proxy and id 25 sets the view model. Any other id returns false,
        // and a value of the wrong type for 16 or 25 fails in the cast.
        boolean variableSet = true;
        if (16 == variableId) {
            setMClickProxy((com.dorratec.remote.camera.CameraFragment.ClickProxy) variable);
        }
        else if (25 == variableId) {
            setViewModel((com.dorratec.remote.camera.StabilizerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMClickProxy(@Nullable com.dorratec.remote.camera.CameraFragment.ClickProxy MClickProxy) {
        // Bit 0x400000 is not part of the 0x1bfffff gate in executeBindings, so a pass caused only
        // by this setter reads no LiveData and touches no view. The proxy is read fresh on each
        // click instead.
        this.mMClickProxy = MClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dorratec.remote.camera.StabilizerViewModel ViewModel) {
        // Bit 0x800000 is part of every per-LiveData mask, so swapping the view model re-reads all
        // 22 LiveData and moves every observer registration to the new instances.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelZoomUseCaseTotalZoomRangeArrayLiveData((androidx.lifecycle.MutableLiveData<float[]>) object, fieldId);
            case 1 :
                return onChangeViewModelConnectStabilizerUseCaseConnectStabilizerLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelConnectUseCaseConnectStateLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSwitchCameraShowLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelZoomEnableLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelCaptureUseCaseCaptureModeLiveData((androidx.lifecycle.LiveData<com.dorratec.remote.logic.data.CaptureMode>) object, fieldId);
            case 6 :
                return onChangeViewModelTwoSecondAfterZoomLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelZoomUseCaseZoomPercentProgressRangeLiveData((androidx.lifecycle.LiveData<android.util.Range<java.lang.Float>>) object, fieldId);
            case 8 :
                return onChangeViewModelBatteryUseCaseBatteryLiveData((androidx.lifecycle.LiveData<androidx.core.util.Pair<java.lang.Boolean, java.lang.Integer>>) object, fieldId);
            case 9 :
                return onChangeViewModelSwitchCameraEnableLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelCaptureEnableLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelBatteryUseCasePhoneBatteryLiveData((androidx.lifecycle.LiveData<androidx.core.util.Pair<java.lang.Boolean, java.lang.Integer>>) object, fieldId);
            case 12 :
                return onChangeViewModelGuideUseCaseMGuideLiveData((androidx.lifecycle.MediatorLiveData<com.dorratec.remote.camera.CameraResources.Guide>) object, fieldId);
            case 13 :
                return onChangeViewModelUserZoomingLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelMUnableVideoTransShowLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelZoomUseCaseZoomPointPercentProgressArrayLiveData((androidx.lifecycle.LiveData<float[]>) object, fieldId);
            case 16 :
                return onChangeViewModelMoveEnableLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeViewModelZoomValueShowLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeViewModelZoomSupportLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeViewModelZoomUseCaseZoomLiveData((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 20 :
                return onChangeViewModelCaptureUseCaseCaptureStateLiveData((androidx.lifecycle.LiveData<com.dorratec.remote.logic.data.CaptureState>) object, fieldId);
            case 21 :
                return onChangeViewModelGoHomeEnableLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 owns bit 0x1. Only fieldId 0, the whole-value change a LiveData reports, marks the
     * bit and returns true, which lets the base class schedule a rebind. Any other fieldId is
     * ignored. Bit 0x1 reaches only the zoom seek bar's progress.
     */
    private boolean onChangeViewModelZoomUseCaseTotalZoomRangeArrayLiveData(androidx.lifecycle.MutableLiveData<float[]> ViewModelZoomUseCaseTotalZoomRangeArrayLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives only the stabilizer battery icon's visibility.
     */
    private boolean onChangeViewModelConnectStabilizerUseCaseConnectStabilizerLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelConnectStabilizerUseCaseConnectStabilizerLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives only the connect button's icon.
     */
    private boolean onChangeViewModelConnectUseCaseConnectStateLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelConnectUseCaseConnectStateLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the flip button's visibility.
     */
    private boolean onChangeViewModelSwitchCameraShowLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSwitchCameraShowLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the seek bar's enabled state, and through the 0x1800050 mask it also drives
     * normal mode.
     */
    private boolean onChangeViewModelZoomEnableLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelZoomEnableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives the photo button's background drawable.
     */
    private boolean onChangeViewModelCaptureUseCaseCaptureModeLiveData(androidx.lifecycle.LiveData<com.dorratec.remote.logic.data.CaptureMode> ViewModelCaptureUseCaseCaptureModeLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 feeds only the seek bar's normal mode, together with zoomEnable.
     */
    private boolean onChangeViewModelTwoSecondAfterZoomLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelTwoSecondAfterZoomLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives the seek bar's percent progress range.
     */
    private boolean onChangeViewModelZoomUseCaseZoomPercentProgressRangeLiveData(androidx.lifecycle.LiveData<android.util.Range<java.lang.Float>> ViewModelZoomUseCaseZoomPercentProgressRangeLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives the stabilizer battery icon's image.
     */
    private boolean onChangeViewModelBatteryUseCaseBatteryLiveData(androidx.lifecycle.LiveData<androidx.core.util.Pair<java.lang.Boolean, java.lang.Integer>> ViewModelBatteryUseCaseBatteryLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives the flip button's alpha and clickable state.
     */
    private boolean onChangeViewModelSwitchCameraEnableLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSwitchCameraEnableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 drives the photo button's alpha and enabled state.
     */
    private boolean onChangeViewModelCaptureEnableLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCaptureEnableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 drives the phone battery icon.
     */
    private boolean onChangeViewModelBatteryUseCasePhoneBatteryLiveData(androidx.lifecycle.LiveData<androidx.core.util.Pair<java.lang.Boolean, java.lang.Integer>> ViewModelBatteryUseCasePhoneBatteryLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 drives the rock guide's visibility.
     */
    private boolean onChangeViewModelGuideUseCaseMGuideLiveData(androidx.lifecycle.MediatorLiveData<com.dorratec.remote.camera.CameraResources.Guide> ViewModelGuideUseCaseMGuideLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 drives the event-blocking overlay's visibility.
     */
    private boolean onChangeViewModelUserZoomingLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelUserZoomingLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 drives the three no-preview views together.
     */
    private boolean onChangeViewModelMUnableVideoTransShowLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelMUnableVideoTransShowLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 drives the seek bar's point markers and, since progress depends on the array, its
     * progress too.
     */
    private boolean onChangeViewModelZoomUseCaseZoomPointPercentProgressArrayLiveData(androidx.lifecycle.LiveData<float[]> ViewModelZoomUseCaseZoomPointPercentProgressArrayLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 drives the rocker's visibility and enabled state.
     */
    private boolean onChangeViewModelMoveEnableLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelMoveEnableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 drives the zoom text's visibility.
     */
    private boolean onChangeViewModelZoomValueShowLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelZoomValueShowLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 drives the seek bar's visibility.
     */
    private boolean onChangeViewModelZoomSupportLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelZoomSupportLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 drives the seek bar's progress, its progress text and the zoom text.
     */
    private boolean onChangeViewModelZoomUseCaseZoomLiveData(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelZoomUseCaseZoomLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100000 drives the photo button's checked state.
     */
    private boolean onChangeViewModelCaptureUseCaseCaptureStateLiveData(androidx.lifecycle.LiveData<com.dorratec.remote.logic.data.CaptureState> ViewModelCaptureUseCaseCaptureStateLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200000 drives the home button's alpha and clickable state.
     */
    private boolean onChangeViewModelGoHomeEnableLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelGoHomeEnableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the bits and clears them under the lock. A change that arrives
        // during this pass sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once so the whole pass works on one consistent pair.
        CameraFragment.ClickProxy mClickProxy = mMClickProxy;
        StabilizerViewModel viewModel = mViewModel;
        // Defaults for values whose block is skipped. Each value is pushed at the end under the
        // same mask that computed it, so a skipped default normally never reaches a view.
        int switchCameraShowVisibility = 0;
        int zoomProgress = 0;
        int rockGuideVisibility = 0;
        int maxProgress = 0;
        int rockerVisibility = 0;
        Drawable connectDrawable = null;
        float[] zoomPointPercentProgressArray = null;
        Range<Float> zoomPercentProgressRange = null;
        boolean switchCameraEnable = false;
        float switchCameraAlpha = 0.0f;
        float captureAlpha = 0.0f;
        Drawable batteryDrawable = null;
        Drawable phoneBatteryDrawable = null;
        boolean moveEnable = false;
        int stabilizerBatteryVisibility = 0;
        LiveData<Boolean> zoomEnableLiveData = null;
        Boolean zoomEnableValue = null;
        boolean capturing = false;
        int zoomValueVisibility = 0;
        boolean goHomeEnable = false;
        boolean twoSecondAfterZoom = false;
        float goHomeAlpha = 0.0f;
        boolean captureEnable = false;
        int cantPreviewVisibility = 0;
        int zoomSupportVisibility = 0;
        int eventHinderVisibility = 0;
        Drawable captureModeDrawable = null;
        boolean zoomEnable = false;
        String zoomString = null;

        // 0x1bfffff covers bits 0 to 21, the view model bit and the full-refresh bit, but not the
        // click proxy bit 0x400000.
        if ((dirtyFlags & 0x1bfffffL) != 0) {
            // The capture use case is fetched once if either of its LiveData (bits 0x20 or
            // 0x100000) is dirty, or on a view model swap or full refresh.
            if ((dirtyFlags & 0x1900020L) != 0) {
                // read viewModel.captureUseCase
                CaptureUseCase captureUseCase = (viewModel != null) ? viewModel.getCaptureUseCase() : null;
                if ((dirtyFlags & 0x1800020L) != 0) {
                    // read viewModel.captureUseCase.captureModeLiveData
                    LiveData<CaptureMode> captureModeLiveData = (captureUseCase != null) ? captureUseCase.getCaptureModeLiveData() : null;
                    updateLiveDataRegistration(5, captureModeLiveData);
                    CaptureMode captureMode = (captureModeLiveData != null) ? captureModeLiveData.getValue() : null;
                    // The icon is resolved with the root view's context. A null mode is passed
                    // through as is.
                    captureModeDrawable = CameraResources.captureMode2Icon(getRoot().getContext(), captureMode);
                }
                if ((dirtyFlags & 0x1900000L) != 0) {
                    // read viewModel.captureUseCase.captureStateLiveData
                    LiveData<CaptureState> captureStateLiveData = (captureUseCase != null) ? captureUseCase.getCaptureStateLiveData() : null;
                    updateLiveDataRegistration(20, captureStateLiveData);
                    // A missing use case, LiveData or value yields false, so the photo button
                    // shows unchecked.
                    capturing = ((captureStateLiveData != null) ? captureStateLiveData.getValue() : null) == CaptureState.CAPTURING;
                }
            }
            long switchCameraShowFlags = dirtyFlags & 0x1800008L;
            if (switchCameraShowFlags != 0) {
                // read viewModel.switchCameraShowLiveData
                LiveData<Boolean> switchCameraShowLiveData = (viewModel != null) ? viewModel.getSwitchCameraShowLiveData() : null;
                updateLiveDataRegistration(3, switchCameraShowLiveData);
                // safeUnbox turns a null Boolean into false, so a missing value hides the flip
                // button.
                boolean switchCameraShow = ViewDataBinding.safeUnbox((switchCameraShowLiveData != null) ? switchCameraShowLiveData.getValue() : null);
                if (switchCameraShowFlags != 0) {
                    dirtyFlags |= switchCameraShow ? 0x100000000L : 0x80000000L;
                }
                // INVISIBLE rather than GONE keeps the button's space in the layout.
                switchCameraShowVisibility = switchCameraShow ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            if ((dirtyFlags & 0x1800010L) != 0) {
                // read viewModel.zoomEnableLiveData
                zoomEnableLiveData = (viewModel != null) ? viewModel.getZoomEnableLiveData() : null;
                updateLiveDataRegistration(4, zoomEnableLiveData);
                zoomEnableValue = (zoomEnableLiveData != null) ? zoomEnableLiveData.getValue() : null;
                zoomEnable = ViewDataBinding.safeUnbox(zoomEnableValue);
            }
            // Only Guide.TWO shows the rock guide. A null or any other guide value leaves it
            // INVISIBLE.
            long guideFlags = dirtyFlags & 0x1801000L;
            if (guideFlags != 0) {
                // read viewModel.guideUseCase.mGuideLiveData
                GuideUseCase guideUseCase = (viewModel != null) ? viewModel.getGuideUseCase() : null;
                MediatorLiveData<CameraResources.Guide> guideLiveData = (guideUseCase != null) ? guideUseCase.mGuideLiveData : null;
                updateLiveDataRegistration(12, guideLiveData);
                CameraResources.Guide guide = (guideLiveData != null) ? guideLiveData.getValue() : null;
                boolean guideTwo = CameraResources.Guide.TWO == guide;
                if (guideFlags != 0) {
                    dirtyFlags |= guideTwo ? 0x1000000000000L : 0x800000000000L;
                }
                rockGuideVisibility = guideTwo ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            // The mask also includes bit 0x10, so twoSecondAfterZoom is read again whenever
            // zoomEnable changes. Normal mode needs both values in the same pass.
            long twoSecondAfterZoomFlags = dirtyFlags & 0x1800050L;
            if (twoSecondAfterZoomFlags != 0) {
                // read viewModel.twoSecondAfterZoomLiveData
                LiveData<Boolean> twoSecondAfterZoomLiveData = (viewModel != null) ? viewModel.getTwoSecondAfterZoomLiveData() : null;
                updateLiveDataRegistration(6, twoSecondAfterZoomLiveData);
                twoSecondAfterZoom = ViewDataBinding.safeUnbox((twoSecondAfterZoomLiveData != null) ? twoSecondAfterZoomLiveData.getValue() : null);
                if (twoSecondAfterZoomFlags != 0) {
                    // the zoom enable value is read again below when this flag is set
                    dirtyFlags |= twoSecondAfterZoom ? 0x40000000L : 0x20000000L;
                }
            }
            if ((dirtyFlags & 0x1888081L) != 0) {
                // read viewModel.zoomUseCase
                ZoomUseCase zoomUseCase = (viewModel != null) ? viewModel.getZoomUseCase() : null;
                // Progress depends on three LiveData, so a change to any one of bits 0x1, 0x8000
                // or 0x80000 re-reads all three and recomputes progress from them together.
                if ((dirtyFlags & 0x1888001L) != 0) {
                    MutableLiveData totalZoomRangeArrayLiveData = null;
                    LiveData zoomPointPercentProgressArrayLiveData = null;
                    MutableLiveData<Float> zoomLiveData = null;
                    if (zoomUseCase != null) {
                        totalZoomRangeArrayLiveData = zoomUseCase.getTotalZoomRangeArrayLiveData();
                        zoomPointPercentProgressArrayLiveData = zoomUseCase.getZoomPointPercentProgressArrayLiveData();
                        zoomLiveData = zoomUseCase.getZoomLiveData();
                    }
                    // Registration runs even when zoomUseCase is null. A null argument drops the
                    // old observer in that slot.
                    updateLiveDataRegistration(0, totalZoomRangeArrayLiveData);
                    updateLiveDataRegistration(15, zoomPointPercentProgressArrayLiveData);
                    updateLiveDataRegistration(19, zoomLiveData);
                    float[] totalZoomRangeArray = (totalZoomRangeArrayLiveData != null) ? (float[]) totalZoomRangeArrayLiveData.getValue() : null;
                    zoomPointPercentProgressArray = (zoomPointPercentProgressArrayLiveData != null) ? (float[]) zoomPointPercentProgressArrayLiveData.getValue() : null;
                    // A null zoom unboxes to 0f, which is then handed to zoomToProgress and
                    // getZoomString.
                    float zoom = ViewDataBinding.safeUnbox((zoomLiveData != null) ? zoomLiveData.getValue() : null);
                    // With a null use case the Integer is null and unboxes to 0, so the seek bar
                    // goes back to zero.
                    zoomProgress = ViewDataBinding.safeUnbox((zoomUseCase != null) ? zoomUseCase.zoomToProgress(zoom, totalZoomRangeArray, zoomPointPercentProgressArray) : null);
                    // The zoom text is rebuilt only for bit 0x80000, a view model swap or a full
                    // refresh. With a null view model zoomString stays null and both text targets
                    // are cleared.
                    if ((dirtyFlags & 0x1880000L) != 0 && viewModel != null) {
                        zoomString = viewModel.getZoomString(zoom);
                    }
                }
                if ((dirtyFlags & 0x1800080L) != 0) {
                    // read viewModel.zoomUseCase.zoomPercentProgressRangeLiveData
                    LiveData<Range<Float>> zoomPercentProgressRangeLiveData = (zoomUseCase != null) ? zoomUseCase.getZoomPercentProgressRangeLiveData() : null;
                    updateLiveDataRegistration(7, zoomPercentProgressRangeLiveData);
                    zoomPercentProgressRange = (zoomPercentProgressRangeLiveData != null) ? zoomPercentProgressRangeLiveData.getValue() : null;
                }
                // No LiveData feeds the maximum, so it is refreshed only on a view model swap or a
                // full refresh.
                if ((dirtyFlags & 0x1800000L) != 0 && zoomUseCase != null) {
                    maxProgress = zoomUseCase.getMaxProgress();
                }
            }
            long switchCameraEnableFlags = dirtyFlags & 0x1800200L;
            if (switchCameraEnableFlags != 0) {
                // read viewModel.switchCameraEnableLiveData
                LiveData<Boolean> switchCameraEnableLiveData = (viewModel != null) ? viewModel.getSwitchCameraEnableLiveData() : null;
                updateLiveDataRegistration(9, switchCameraEnableLiveData);
                switchCameraEnable = ViewDataBinding.safeUnbox((switchCameraEnableLiveData != null) ? switchCameraEnableLiveData.getValue() : null);
                if (switchCameraEnableFlags != 0) {
                    dirtyFlags |= switchCameraEnable ? 0x4000000000000L : 0x2000000000000L;
                }
                // Example: switchCameraEnable false gives alpha 0.3, and the same false makes the
                // button non-clickable at 701.
                switchCameraAlpha = switchCameraEnable ? 1.0f : 0.3f;
            }
            long connectFlags = dirtyFlags & 0x1800004L;
            if (connectFlags != 0) {
                // read viewModel.connectUseCase.connectStateLiveData
                ConnectUseCase connectUseCase = (viewModel != null) ? viewModel.getConnectUseCase() : null;
                LiveData<Boolean> connectStateLiveData = (connectUseCase != null) ? connectUseCase.getConnectStateLiveData() : null;
                updateLiveDataRegistration(2, connectStateLiveData);
                boolean connected = ViewDataBinding.safeUnbox((connectStateLiveData != null) ? connectStateLiveData.getValue() : null);
                if (connectFlags != 0) {
                    dirtyFlags |= connected ? 0x10000000L : 0x8000000L;
                }
                // The icon is chosen by connection state and loaded with the connect button's own
                // context.
                connectDrawable = AppCompatResources.getDrawable(ibCameraConnect.getContext(), connected ? R.drawable.ic_connected : R.drawable.ic_disconnect);
            }
            long captureEnableFlags = dirtyFlags & 0x1800400L;
            if (captureEnableFlags != 0) {
                // read viewModel.captureEnableLiveData
                LiveData<Boolean> captureEnableLiveData = (viewModel != null) ? viewModel.getCaptureEnableLiveData() : null;
                updateLiveDataRegistration(10, captureEnableLiveData);
                captureEnable = ViewDataBinding.safeUnbox((captureEnableLiveData != null) ? captureEnableLiveData.getValue() : null);
                if (captureEnableFlags != 0) {
                    dirtyFlags |= captureEnable ? 0x4000000L : 0x2000000L;
                }
                // The same boolean sets alpha here and the enabled state at 716.
                captureAlpha = captureEnable ? 1.0f : 0.3f;
            }
            long userZoomingFlags = dirtyFlags & 0x1802000L;
            if (userZoomingFlags != 0) {
                // read viewModel.userZoomingLiveData
                LiveData<Boolean> userZoomingLiveData = (viewModel != null) ? viewModel.getUserZoomingLiveData() : null;
                updateLiveDataRegistration(13, userZoomingLiveData);
                boolean userZooming = ViewDataBinding.safeUnbox((userZoomingLiveData != null) ? userZoomingLiveData.getValue() : null);
                if (userZoomingFlags != 0) {
                    dirtyFlags |= userZooming ? 0x400000000L : 0x200000000L;
                }
                // The overlay is visible only while the user is zooming, and INVISIBLE otherwise.
                eventHinderVisibility = userZooming ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            long unableVideoTransFlags = dirtyFlags & 0x1804000L;
            if (unableVideoTransFlags != 0) {
                // read viewModel.mUnableVideoTransShowLiveData
                LiveData<Boolean> unableVideoTransShowLiveData = (viewModel != null) ? viewModel.mUnableVideoTransShowLiveData : null;
                updateLiveDataRegistration(14, unableVideoTransShowLiveData);
                boolean unableVideoTransShow = ViewDataBinding.safeUnbox((unableVideoTransShowLiveData != null) ? unableVideoTransShowLiveData.getValue() : null);
                if (unableVideoTransFlags != 0) {
                    dirtyFlags |= unableVideoTransShow ? 0x1000000000L : 0x800000000L;
                }
                // One boolean sets the visibility of all three no-preview views at 687 to 689.
                cantPreviewVisibility = unableVideoTransShow ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            // The battery use case is fetched once if either the stabilizer or the phone battery
            // bit (0x100 or 0x800) is dirty.
            if ((dirtyFlags & 0x1800900L) != 0) {
                // read viewModel.batteryUseCase
                BatteryUseCase batteryUseCase = (viewModel != null) ? viewModel.getBatteryUseCase() : null;
                if ((dirtyFlags & 0x1800100L) != 0) {
                    // read viewModel.batteryUseCase.batteryLiveData
                    LiveData<Pair<Boolean, Integer>> batteryLiveData = (batteryUseCase != null) ? batteryUseCase.getBatteryLiveData() : null;
                    updateLiveDataRegistration(8, batteryLiveData);
                    Pair<Boolean, Integer> battery = (batteryLiveData != null) ? batteryLiveData.getValue() : null;
                    // A null pair is passed straight to battery2Icon.
                    batteryDrawable = CameraResources.battery2Icon(getRoot().getContext(), battery);
                }
                if ((dirtyFlags & 0x1800800L) != 0) {
                    // read viewModel.batteryUseCase.phoneBatteryLiveData
                    LiveData<Pair<Boolean, Integer>> phoneBatteryLiveData = (batteryUseCase != null) ? batteryUseCase.getPhoneBatteryLiveData() : null;
                    updateLiveDataRegistration(11, phoneBatteryLiveData);
                    Pair<Boolean, Integer> phoneBattery = (phoneBatteryLiveData != null) ? phoneBatteryLiveData.getValue() : null;
                    phoneBatteryDrawable = CameraResources.phoneBattery2Icon(getRoot().getContext(), phoneBattery);
                }
            }
            long moveEnableFlags = dirtyFlags & 0x1810000L;
            if (moveEnableFlags != 0) {
                // read viewModel.moveEnableLiveData
                LiveData<Boolean> moveEnableLiveData = (viewModel != null) ? viewModel.getMoveEnableLiveData() : null;
                updateLiveDataRegistration(16, moveEnableLiveData);
                moveEnable = ViewDataBinding.safeUnbox((moveEnableLiveData != null) ? moveEnableLiveData.getValue() : null);
                if (moveEnableFlags != 0) {
                    dirtyFlags |= moveEnable ? 0x100000000000L : 0x80000000000L;
                }
                // The same boolean is used for the rocker's visibility and its enabled state at
                // 740 and 741.
                rockerVisibility = moveEnable ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            long connectStabilizerFlags = dirtyFlags & 0x1800002L;
            if (connectStabilizerFlags != 0) {
                // read viewModel.connectStabilizerUseCase.connectStabilizerLiveData
                ConnectStabilizerUseCase connectStabilizerUseCase = (viewModel != null) ? viewModel.getConnectStabilizerUseCase() : null;
                LiveData<Boolean> connectStabilizerLiveData = (connectStabilizerUseCase != null) ? connectStabilizerUseCase.getConnectStabilizerLiveData() : null;
                updateLiveDataRegistration(1, connectStabilizerLiveData);
                boolean stabilizerConnected = ViewDataBinding.safeUnbox((connectStabilizerLiveData != null) ? connectStabilizerLiveData.getValue() : null);
                if (connectStabilizerFlags != 0) {
                    dirtyFlags |= stabilizerConnected ? 0x4000000000L : 0x2000000000L;
                }
                // GONE, unlike the other visibility values here, removes the stabilizer battery
                // icon from layout while disconnected.
                stabilizerBatteryVisibility = stabilizerConnected ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            long zoomValueShowFlags = dirtyFlags & 0x1820000L;
            if (zoomValueShowFlags != 0) {
                // read viewModel.zoomValueShowLiveData
                LiveData<Boolean> zoomValueShowLiveData = (viewModel != null) ? viewModel.getZoomValueShowLiveData() : null;
                updateLiveDataRegistration(17, zoomValueShowLiveData);
                boolean zoomValueShow = ViewDataBinding.safeUnbox((zoomValueShowLiveData != null) ? zoomValueShowLiveData.getValue() : null);
                if (zoomValueShowFlags != 0) {
                    dirtyFlags |= zoomValueShow ? 0x10000000000L : 0x8000000000L;
                }
                // Example: zoomValueShow null unboxes to false, which gives INVISIBLE for the zoom
                // text.
                zoomValueVisibility = zoomValueShow ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            long zoomSupportFlags = dirtyFlags & 0x1840000L;
            if (zoomSupportFlags != 0) {
                // read viewModel.zoomSupportLiveData
                LiveData<Boolean> zoomSupportLiveData = (viewModel != null) ? viewModel.getZoomSupportLiveData() : null;
                updateLiveDataRegistration(18, zoomSupportLiveData);
                boolean zoomSupport = ViewDataBinding.safeUnbox((zoomSupportLiveData != null) ? zoomSupportLiveData.getValue() : null);
                if (zoomSupportFlags != 0) {
                    dirtyFlags |= zoomSupport ? 0x40000000000L : 0x20000000000L;
                }
                // Drives the seek bar's visibility at 763.
                zoomSupportVisibility = zoomSupport ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            long goHomeEnableFlags = dirtyFlags & 0x1a00000L;
            if (goHomeEnableFlags != 0) {
                // read viewModel.goHomeEnableLiveData
                LiveData<Boolean> goHomeEnableLiveData = (viewModel != null) ? viewModel.getGoHomeEnableLiveData() : null;
                updateLiveDataRegistration(21, goHomeEnableLiveData);
                goHomeEnable = ViewDataBinding.safeUnbox((goHomeEnableLiveData != null) ? goHomeEnableLiveData.getValue() : null);
                if (goHomeEnableFlags != 0) {
                    dirtyFlags |= goHomeEnable ? 0x400000000000L : 0x200000000000L;
                }
                // Dims the home button to 0.3 when disabled. The same boolean sets clickable at
                // 710.
                goHomeAlpha = goHomeEnable ? 1.0f : 0.3f;
            }
        }
        // Bit 0x40000000 was added to the local copy at 508 only when twoSecondAfterZoom is true.
        if ((dirtyFlags & 0x40000000L) != 0) {
            // read viewModel.zoomEnableLiveData
            LiveData<Boolean> zoomEnableData = (viewModel != null) ? viewModel.getZoomEnableLiveData() : zoomEnableLiveData;
            updateLiveDataRegistration(4, zoomEnableData);
            // Example: a pass with only bit 0x40 dirty skips the read at 480, so zoomEnable is
            // still false. If twoSecondAfterZoom is true, this re-read supplies the real
            // zoomEnable before normal mode is computed.
            zoomEnable = ViewDataBinding.safeUnbox((zoomEnableData != null) ? zoomEnableData.getValue() : zoomEnableValue);
        }
        // Example: twoSecondAfterZoom true and zoomEnable true give normal mode true. A false
        // twoSecondAfterZoom gives false whatever zoomEnable is.
        long normalModeFlags = dirtyFlags & 0x1800050L;
        // twoSecondAfterZoomLiveData.getValue() ? zoomEnableLiveData.getValue() : false
        boolean normalMode = normalModeFlags != 0 ? (twoSecondAfterZoom ? zoomEnable : false) : false;
        // batch finished

        if ((dirtyFlags & 0x1804000L) != 0) {
            // One visibility value covers the background, the black background and the tip.
            this.cantPreviewBg.setVisibility(cantPreviewVisibility);
            this.cantPreviewBgBlack.setVisibility(cantPreviewVisibility);
            this.cantPreviewTip.setVisibility(cantPreviewVisibility);
        }
        if ((dirtyFlags & 0x1802000L) != 0) {
            this.eventHinder.setVisibility(eventHinderVisibility);
        }
        if ((dirtyFlags & 0x1800004L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ibCameraConnect, connectDrawable);
        }
        if ((dirtyFlags & 0x1800200L) != 0) {
            // Alpha is applied only on build SDK 11 or higher.
            if (getBuildSdkInt() >= 11) {
                    this.ibCameraFlip.setAlpha(switchCameraAlpha);
            }
            // setOnClick installs the listener and sets the button clickable only when
            // switchCameraEnable is true.
            ViewBindingAdapter.setOnClick(this.ibCameraFlip, mCallback7, switchCameraEnable);
        }
        if ((dirtyFlags & 0x1800008L) != 0) {
            this.ibCameraFlip.setVisibility(switchCameraShowVisibility);
        }
        if ((dirtyFlags & 0x1a00000L) != 0) {
            if (getBuildSdkInt() >= 11) {
                    this.ibCameraHome.setAlpha(goHomeAlpha);
            }
            // The same pattern as the flip button: the listener is reinstalled and clickable
            // follows goHomeEnable.
            ViewBindingAdapter.setOnClick(this.ibCameraHome, mCallback5, goHomeEnable);
        }
        if ((dirtyFlags & 0x1800400L) != 0) {
            if (getBuildSdkInt() >= 11) {
                    this.ibCameraPhoto.setAlpha(captureAlpha);
            }
            // The photo button is gated by setEnabled, not by clickable. Its listener is installed
            // separately at 725.
            this.ibCameraPhoto.setEnabled(captureEnable);
        }
        if ((dirtyFlags & 0x1800020L) != 0) {
            ViewBindingAdapter.setBackground(this.ibCameraPhoto, captureModeDrawable);
        }
        if ((dirtyFlags & 0x1900000L) != 0) {
            // Checked while the capture state is CAPTURING.
            this.ibCameraPhoto.setChecked(capturing);
        }
        if ((dirtyFlags & 0x1000000L) != 0) {
            // Runs only on a full-refresh pass.
            this.ibCameraPhoto.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x1800800L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivBatteryPhone, phoneBatteryDrawable);
        }
        if ((dirtyFlags & 0x1800100L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivBatteryStabilizer, batteryDrawable);
        }
        if ((dirtyFlags & 0x1800002L) != 0) {
            this.ivBatteryStabilizer.setVisibility(stabilizerBatteryVisibility);
        }
        if ((dirtyFlags & 0x1801000L) != 0) {
            this.rlRockGuide.setVisibility(rockGuideVisibility);
        }
        if ((dirtyFlags & 0x1810000L) != 0) {
            this.rocker.setVisibility(rockerVisibility);
            this.rocker.setEnabled(moveEnable);
        }
        if ((dirtyFlags & 0x1888001L) != 0) {
            // Example: a zoom change alone sets bit 0x80000, so the progress update here and the
            // text update at 749 run, while the range at 756 and the maximum at 746 are left as
            // they were.
            SeekBarBindingAdapter.setProgress(this.sbZoomFactor, zoomProgress);
        }
        if ((dirtyFlags & 0x1800000L) != 0) {
            this.sbZoomFactor.setMax(maxProgress);
        }
        if ((dirtyFlags & 0x1880000L) != 0) {
            // The same string is shown as the seek bar's progress text and in the zoom text view.
            this.sbZoomFactor.setProgressText(zoomString);
            TextViewBindingAdapter.setText(this.tvZoomFactor, zoomString);
        }
        if ((dirtyFlags & 0x1808000L) != 0) {
            this.sbZoomFactor.setPointPercentProgress(zoomPointPercentProgressArray);
        }
        if ((dirtyFlags & 0x1800080L) != 0) {
            this.sbZoomFactor.setPercentProgressRange(zoomPercentProgressRange);
        }
        if (normalModeFlags != 0) {
            // Applied only when bit 0x10 or 0x40 was dirty, so that pass computed both inputs.
            this.sbZoomFactor.setNormalMode(normalMode);
        }
        if ((dirtyFlags & 0x1840000L) != 0) {
            this.sbZoomFactor.setVisibility(zoomSupportVisibility);
        }
        if ((dirtyFlags & 0x1800010L) != 0) {
            // The bar's enabled state follows zoomEnable alone. Normal mode also waits on
            // twoSecondAfterZoom.
            this.sbZoomFactor.setEnabled(zoomEnable);
        }
        if ((dirtyFlags & 0x1820000L) != 0) {
            this.tvZoomFactor.setVisibility(zoomValueVisibility);
        }
    }
    /**
     * Receives clicks from the three callback objects, with sourceId 1 for home, 2 for photo and 3
     * for flip.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mClickProxy != null
        boolean mClickProxyJavaLangObjectNull = false;
        // mClickProxy
        com.dorratec.remote.camera.CameraFragment.ClickProxy mClickProxy = mMClickProxy;


        // Each branch does nothing when its target is null, so a click before the proxy or the
        // service exists is dropped.
        switch(sourceId) {
            // Home goes through the proxy read above. A null proxy ignores the click.
            case 1: {
                // mClickProxy != null
                mClickProxyJavaLangObjectNull = (mClickProxy) != (null);
                // mClickProxy != null
                if (mClickProxyJavaLangObjectNull) {
                    // mClickProxy.clickHome()
                    mClickProxy.clickHome();
                }
                break;
            }
            // Capture does not use the view model or the proxy. It calls the service singleton and
            // relies on setEnabled at 716 to block clicks while capture is disabled.
            case 2: {
                ClientServiceApi.getInstance();
                if (ClientServiceApi.getInstance() != null) {
                    ClientServiceApi.getInstance().capture();
                }
                break;
            }
            // Flip likewise calls the service singleton. Whether the button is clickable comes
            // from setOnClick at 701.
            case 3: {
                ClientServiceApi.getInstance();
                if (ClientServiceApi.getInstance() != null) {
                    ClientServiceApi.getInstance().switchCamera();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
