/*
 * Binds the camera screen layout to a CameraViewModel and a CameraFragment.ClickHandler using a
 * dirty-bit scheme. The two setters and thirty-three LiveData change callbacks set bits in
 * dirtyFlags under the object lock and ask for a rebind. executeBindings then takes and clears
 * those bits, reads and re-registers only the LiveData sources whose bits are set, and derives
 * visibilities, drawables, texts and enabled states from them. Each result is pushed to its view
 * only when a matching bit is set. During the pass, extra high bits are set on a local copy to
 * decide which secondary values still need reading. Clicks return through onItemClick,
 * onSourceClick and two nested proxy classes.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Range;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingComponent;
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
import com.dorratec.remote.camera.layout.VideoTransmissionLayout;
import com.dorratec.remote.logic.data.CaptureMode;
import com.dorratec.remote.logic.data.CaptureState;
import com.dorratec.remote.widge.AfView;
import com.dorratec.remote.widge.PartitionSeekBar;
import com.dorratec.remote.widge.RockerView;
import com.dorratec.remote.widge.ScaleView;

import app.camera.CameraViewModel;
import app.camera.control.AutoFocusUseCase;
import app.camera.control.CaptureUseCase;
import app.camera.control.ConnectUseCase;
import app.camera.control.DeviceInfoUseCase;
import app.camera.control.PeriodicStatusUseCase;
import app.camera.control.GuideViewModel;
import app.camera.control.StabilizerUseCase;
import com.dorratec.remote.logic.business.ZoomUseCase;
import app.click.DebouncedClickListener;
import app.listener.ClickListenerAdapter;
import app.listener.ViewCallbackBinder;
import camera.remote.CameraClient.SingletonHolder;
import app.textbinding.TextBindingAdapters;
import app.ui.BindingAdapters;

/**
 * Implements both click callback interfaces so that the listener objects built in the constructor
 * can call back into this binding with their source ids.
 */
public class CameraFragmentBindingImpl extends CameraFragmentBinding implements ViewCallbackBinder.SourceClickListener, ClickListenerAdapter.ItemClickListener {

    /**
     * Null because the layout includes no other layouts, so mapBindings gets nothing to expand.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, mapped to fixed slots 20 to 23 of the
     * 24-slot bindings array so the constructor can cast them into typed fields.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.camera_play_layout, 20);
        sViewsWithIds.put(R.id.cl_rotation, 21);
        sViewsWithIds.put(R.id.camera_timer, 22);
        sViewsWithIds.put(R.id.iv_rock_guide, 23);
    }

    /**
     * Built with source id 3 and attached to ibCameraFlip on a full rebind; its callback arrives
     * in onSourceClick, which ignores the id.
     */
    @Nullable
    public final DebouncedClickListener pressCallback;

    /**
     * Attached to ibCameraPhoto on a full rebind; id 2 matches the capture case in onItemClick.
     */
    @Nullable
    public final View.OnClickListener secondaryClickListener;

    /**
     * Attached to ibCameraHome on a full rebind; id 1 matches the close-click case in onItemClick.
     */
    @Nullable
    public final View.OnClickListener primaryClickListener;

    /**
     * Created on first need in executeBindings and kept afterwards; later passes only swap the
     * handler it forwards to. It becomes the click listener of tvZoom.
     */
    public ClickProxyHandler proxyClickListener;

    /**
     * Same lifecycle as proxyClickListener, but it is used as the click listener of tvAf.
     */
    public ClickProxyListener guideClickListener;

    /**
     * Pending-change bits: bits 0 to 32 each match the LiveData registered under that local id,
     * bit 33 marks a new click handler, bit 34 a new view model, and bit 35 a full rebind. Masks
     * such as 0xc00000000 therefore mean "view model replaced or everything invalidated".
     */
    public long dirtyFlags;
    /**
     * Second pending word checked by hasPendingBindings; the constructor sets it to all ones, and
     * invalidateAll and executeBindings reset it to zero.
     */
    public long dirtyFlagsExtra;

    /**
     * Inflation entry point. mapBindings walks the root and fills a 24-entry array of views that
     * the second constructor casts into typed fields.
     */
    public CameraFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    /**
     * The 33 passed up is the number of observable slots, matching local ids 0 to 32 in
     * onFieldChange. Each bindings index must agree with the layout's binding tags and with
     * sViewsWithIds, or the casts fail.
     */
    public CameraFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 33
                , (VideoTransmissionLayout) bindings[20]
                , (Chronometer) bindings[22]
                , (View) bindings[2]
                , (View) bindings[1]
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[21]
                , (Button) bindings[19]
                , (ImageButton) bindings[8]
                , (ImageButton) bindings[13]
                , (ImageButton) bindings[7]
                , (CheckedTextView) bindings[12]
                , (ImageView) bindings[10]
                , (ImageView) bindings[9]
                , (ImageView) bindings[23]
                , (ConstraintLayout) bindings[0]
                , (LinearLayout) bindings[14]
                , (FrameLayout) bindings[18]
                , (RockerView) bindings[5]
                , (PartitionSeekBar) bindings[16]
                , (ScaleView) bindings[4]
                , (TextView) bindings[17]
                , (TextView) bindings[15]
                , (AfView) bindings[6]
                , (TextView) bindings[11]
        );
        // Marks everything dirty at first, but invalidateAll at the end replaces dirtyFlags with
        // the full-rebind bit alone.
        this.dirtyFlags = -1L;
        this.dirtyFlagsExtra = -1L;
        // Clears the marker tags that mapBindings used to locate these views, which leaves each
        // view's tag free.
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
        this.layoutRoot.setTag(null);
        this.llZoomFactor.setTag(null);
        this.rlRockGuide.setTag(null);
        this.rockerView.setTag(null);
        this.sbZoomFactor.setTag(null);
        this.scaleView.setTag(null);
        this.tvAf.setTag(null);
        this.tvZoomFactor.setTag(null);
        this.viewAf.setTag(null);
        this.tvZoom.setTag(null);
        // Stores this binding on the root view so that the data binding library can later find it
        // from that view.
        setRootTag(root);
        // listeners
        pressCallback = new ViewCallbackBinder(this, 3);
        secondaryClickListener = new ClickListenerAdapter(this, 2);
        primaryClickListener = new ClickListenerAdapter(this, 1);
        // Schedules the first pass with bit 35. The value and setter masks all contain it through
        // their 0xc, 0xd, 0xa or 0x8 high digit.
        invalidateAll();
    }

    /**
     * Overwrites instead of merging. Pending per-field bits are dropped because bit 35 by itself
     * makes every value block re-read and re-register its sources and reattach the constructor
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8_00000000L;
            dirtyFlagsExtra = 0x0L;
        }
        requestRebind();
    }

    /**
     * Returns true while either flag word still holds a bit. executeBindings clears both words, so
     * after a pass this stays false until a setter, a change callback or invalidateAll sets a bit
     * again.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            if (dirtyFlagsExtra != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on variable id: 21 goes to setCameraEvents and 33 to setViewModel. Any other id
     * returns false. A value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (21 == variableId) {
            setCameraEvents((CameraFragment.ClickHandler) variable);
        } else if (33 == variableId) {
            setViewModel((CameraViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 33 feeds only the tvAf and tvZoom click listeners. The big value block in
     * executeBindings tests 0xdffffffff, which leaves bit 33 out, so swapping the handler
     * recomputes no view data.
     */
    @Override
    public void setCameraEvents(@Nullable CameraFragment.ClickHandler CameraEvents) {
        this.mCameraEvents = CameraEvents;
        synchronized (this) {
            dirtyFlags |= 0x2_00000000L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * Bit 34 is part of every 0xc and 0xd mask, so replacing the view model re-reads and
     * re-registers every LiveData it exposes. The field is written before the lock, and the bit is
     * set inside it.
     */
    @Override
    public void setViewModel(@Nullable CameraViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4_00000000L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    /**
     * localFieldId is the first argument that executeBindings passed to updateLiveDataRegistration
     * for that source. Returning true asks for a rebind; an unknown id returns false and causes no
     * update.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onZoomPercentProgressRangeChanged((LiveData<Range<Float>>) object, fieldId);
            case 1:
                return onConnectStateChanged((LiveData<Boolean>) object, fieldId);
            case 2:
                return onRotationChanged((LiveData<Boolean>) object, fieldId);
            case 3:
                return onSwitchCameraEnableChanged((LiveData<Boolean>) object, fieldId);
            case 4:
                return onLandscapeScreenChanged((LiveData<Boolean>) object, fieldId);
            case 5:
                return onAfSupportChanged((MutableLiveData<Boolean>) object, fieldId);
            case 6:
                return onZoomTotalZoomRangeArrayChanged((MutableLiveData<float[]>) object, fieldId);
            case 7:
                return onMoveEnableChanged((LiveData<Boolean>) object, fieldId);
            case 8:
                return onTwoSecondAfterZoomChanged((LiveData<Boolean>) object, fieldId);
            case 9:
                return onCaptureStateChanged((LiveData<CaptureState>) object, fieldId);
            case 10:
                return onLiveIsChangingByUserChanged((MutableLiveData<Boolean>) object, fieldId);
            case 11:
                return onAfFrameViewShownChanged((MutableLiveData<Boolean>) object, fieldId);
            case 12:
                return onZoomPointPercentProgressArrayChanged((LiveData<float[]>) object, fieldId);
            case 13:
                return onCaptureModeChanged((LiveData<CaptureMode>) object, fieldId);
            case 14:
                return onHasControlPowerChanged((LiveData<Boolean>) object, fieldId);
            case 15:
                return onMoveSupportChanged((LiveData<Boolean>) object, fieldId);
            case 16:
                return onCaptureEnableChanged((LiveData<Boolean>) object, fieldId);
            case 17:
                return onUserZoomingChanged((LiveData<Boolean>) object, fieldId);
            case 18:
                return onUnableVideoTransShowChanged((LiveData<Boolean>) object, fieldId);
            case 19:
                return onGuideChanged((MediatorLiveData<CameraResources.Guide>) object, fieldId);
            case 20:
                return onAfLocationChanged((MutableLiveData<float[]>) object, fieldId);
            case 21:
                return onBatteryChanged((LiveData<Pair<Boolean, Integer>>) object, fieldId);
            case 22:
                return onSwitchCameraShowChanged((LiveData<Boolean>) object, fieldId);
            case 23:
                return onZoomEnableChanged((LiveData<Boolean>) object, fieldId);
            case 24:
                return onPhoneBatteryChanged((LiveData<Pair<Boolean, Integer>>) object, fieldId);
            case 25:
                return onAfLiveChanged((MutableLiveData<Float>) object, fieldId);
            case 26:
                return onAfLockedChanged((MutableLiveData<Boolean>) object, fieldId);
            case 27:
                return onZoomValueShowChanged((LiveData<Boolean>) object, fieldId);
            case 28:
                return onGoHomeEnableChanged((LiveData<Boolean>) object, fieldId);
            case 29:
                return onZoomChanged((MutableLiveData<Float>) object, fieldId);
            case 30:
                return onConnectStabilizerChanged((LiveData<Boolean>) object, fieldId);
            case 31:
                return onZoomStaCamSupportChanged((LiveData<Boolean>) object, fieldId);
            case 32:
                return onZoomCamiSupportChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Each of these callbacks sets the bit equal to 1 shifted left by its local id, here bit 0,
     * and only for fieldId 0, which is what a LiveData change reports. Bit 0 drives
     * setPercentProgressRange on the zoom seek bar.
     */
    public final boolean onZoomPercentProgressRangeChanged(LiveData<Range<Float>> viewModelMZoomUseCaseZoomPercentProgressRangeLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 1 makes executeBindings swap the ibCameraConnect icon between ic_connected and
     * ic_disconnect.
     */
    public final boolean onConnectStateChanged(LiveData<Boolean> viewModelMConnectUseCaseConnectStateLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 2 tracks lensAvailable. The photo button is fully opaque only when this value and
     * tapZoomEnabled are both true.
     */
    public final boolean onRotationChanged(LiveData<Boolean> viewModelMRotationLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 3 tracks liveZoomEnabled, which sets whether ibCameraFlip is enabled.
     */
    public final boolean onSwitchCameraEnableChanged(LiveData<Boolean> viewModelMSwitchCameraEnableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 4 tracks lensSupported, which is passed to AfView.bindLandscape as a Boolean that may be
     * null, without unboxing.
     */
    public final boolean onLandscapeScreenChanged(LiveData<Boolean> viewModelMLandscapeScreenLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 5 tracks the focus-range flag. It feeds afEnabled, the viewAf visibility and afText,
     * which is why several masks contain 0x20.
     */
    public final boolean onAfSupportChanged(MutableLiveData<Boolean> viewModelMAfUseCaseLiveAfSupport, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 6 tracks the total zoom range array, one input of zoomToProgress for the seek bar
     * position.
     */
    public final boolean onZoomTotalZoomRangeArrayChanged(MutableLiveData<float[]> viewModelMZoomUseCaseTotalZoomRangeArrayLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 7 tracks autoExposure, which both enables the rocker view and shows it (false makes it
     * INVISIBLE).
     */
    public final boolean onMoveEnableChanged(LiveData<Boolean> viewModelMMoveEnableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 8 tracks countdown-within-2. When it is true, followEnabled is read as well to decide
     * the seek bar's normal mode.
     */
    public final boolean onTwoSecondAfterZoomChanged(LiveData<Boolean> viewModelTwoSecondAfterZoomLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 9 tracks the capture state. The photo button is checked only while the state equals
     * CaptureState.CAPTURING.
     */
    public final boolean onCaptureStateChanged(LiveData<CaptureState> viewModelMCaptureUseCaseCaptureStateLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 10 tracks the changing-by-user flag, the first argument of CameraResources.getAfText.
     */
    public final boolean onLiveIsChangingByUserChanged(MutableLiveData<Boolean> viewModelLiveIsChangingByUser, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 11 tracks whether AfView draws its focus frame.
     */
    public final boolean onAfFrameViewShownChanged(MutableLiveData<Boolean> viewModelMAfUseCaseShowAfFrameView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 12 tracks the zoom point array, used both by zoomToProgress and by
     * setPointPercentProgress.
     */
    public final boolean onZoomPointPercentProgressArrayChanged(LiveData<float[]> viewModelMZoomUseCaseZoomPointPercentProgressArrayLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 13 tracks the capture mode, which selects the photo button background through
     * getActionDrawable.
     */
    public final boolean onCaptureModeChanged(LiveData<CaptureMode> viewModelMCaptureUseCaseCaptureModeLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 14 tracks keysMatch. Together with bit 5 it decides whether tvAf is enabled and whether
     * viewAf is visible.
     */
    public final boolean onHasControlPowerChanged(LiveData<Boolean> viewModelMControlModeUseCaseHasControlPowerLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 15 tracks captureEnabledFlag. It is read only when modeEnabled is false, and then it
     * alone decides scaleView visibility.
     */
    public final boolean onMoveSupportChanged(LiveData<Boolean> viewModelMMoveSupportLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 16 tracks tapZoomEnabled, which sets whether the photo button is enabled and takes part
     * in its alpha.
     */
    public final boolean onCaptureEnableChanged(LiveData<Boolean> viewModelMCaptureEnableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 17 tracks the zooming LiveData. It shows eventHinder, but only while modeEnabled is
     * true.
     */
    public final boolean onUserZoomingChanged(LiveData<Boolean> viewModelUserZoomingLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 18 tracks dimmed, which shows or hides the three cant-preview views together.
     */
    public final boolean onUnableVideoTransShowChanged(LiveData<Boolean> viewModelMUnableVideoTransShowLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 19 tracks the guide value, which shows rlRockGuide only for Guide.TWO.
     */
    public final boolean onGuideChanged(MediatorLiveData<CameraResources.Guide> viewModelMGuideUseCaseMGuideLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 20 tracks the focus coordinates passed to AfView.bindLocation.
     */
    public final boolean onAfLocationChanged(MutableLiveData<float[]> viewModelMAfUseCaseLiveAfLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 21 tracks the primary status pair, drawn as the ivBatteryStabilizer icon.
     */
    public final boolean onBatteryChanged(LiveData<Pair<Boolean, Integer>> viewModelMBatteryUseCaseBatteryLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 22 tracks touchEnabled, which shows ibCameraFlip or makes it INVISIBLE.
     */
    public final boolean onSwitchCameraShowChanged(LiveData<Boolean> viewModelMSwitchCameraShowLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 23 tracks followEnabled. It enables the seek bar, tvZoom and scaling on scaleView, and
     * feeds normalMode.
     */
    public final boolean onZoomEnableChanged(LiveData<Boolean> viewModelMZoomEnableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 24 tracks the secondary status pair, drawn as the ivBatteryPhone icon.
     */
    public final boolean onPhoneBatteryChanged(LiveData<Pair<Boolean, Integer>> viewModelMBatteryUseCasePhoneBatteryLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 25 tracks focus progress, the float unboxed into getAfText.
     */
    public final boolean onAfLiveChanged(MutableLiveData<Float> viewModelMAfUseCaseLiveAf, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 26 tracks focus lock. It feeds getAfText and AfView.bindLocked.
     */
    public final boolean onAfLockedChanged(MutableLiveData<Boolean> viewModelMAfUseCaseLiveLocked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 27 tracks countdown-within-1, which shows tvZoomFactor or makes it INVISIBLE.
     */
    public final boolean onZoomValueShowChanged(LiveData<Boolean> viewModelZoomValueShowLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 28 tracks the view model's enabled flag, which enables ibCameraHome.
     */
    public final boolean onGoHomeEnableChanged(LiveData<Boolean> viewModelMGoHomeEnableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 29 tracks the zoom value. It is the only input besides a new view model or full rebind
     * that recomputes the three zoom texts.
     */
    public final boolean onZoomChanged(MutableLiveData<Float> viewModelMZoomUseCaseZoomLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 30 tracks the stabilizer LiveData; false or null hides the stabilizer battery icon with
     * GONE.
     */
    public final boolean onConnectStabilizerChanged(LiveData<Boolean> viewModelMConnectStabilizerUseCaseConnectStabilizerLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 31 tracks exposureEnabled, which shows or hides tvZoom through bindVisible.
     */
    public final boolean onZoomStaCamSupportChanged(LiveData<Boolean> viewModelMZoomStaCamSupportLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 32 is the first beyond the int range and needs a long literal. It tracks modeEnabled,
     * which shows the zoom factor row and seek bar and chooses whether zoomingLive or
     * captureEnabledFlag is consulted.
     */
    public final boolean onZoomCamiSupportChanged(LiveData<Boolean> viewModelMZoomCamiSupportLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1_00000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Routes the two ClickListenerAdapter callbacks by the ids given in the constructor. Any other
     * id does nothing.
     */
    @Override
    public void onItemClick(int sourceId, View target) {
        switch (sourceId) {
            case 1:
                // Copies the handler to a local so the null check and the call see the same object
                // even if setCameraEvents runs in between.
                CameraFragment.ClickHandler clickHandler = this.mCameraEvents;
                if (clickHandler != null) {
                    clickHandler.onCloseClick();
                }
                break;
            case 2:
                // Capture goes to the shared client instance, not through the view model or click
                // handler, and nothing is sent when getInstance returns null.
                SingletonHolder.INSTANCE.getInstance();
                if (SingletonHolder.INSTANCE.getInstance() != null) {
                    SingletonHolder.INSTANCE.getInstance().capture();
                }
                break;
        }
    }

    /**
     * Receives ibCameraFlip presses and asks the current view model to observe the lens. Without a
     * view model the press does nothing.
     */
    @Override
    public void onSourceClick(int sourceId, View target) {
        CameraViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.observeLens();
        }
    }

    /**
     * Runs in three stages: take and clear the pending bits, compute every needed value while
     * adding branch bits to the local copy, then apply each value to its view under the same mask
     * that computed it. A view is touched only when one of its inputs changed.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears both words under the lock, so changes that arrive during this pass set
        // fresh bits and schedule another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
            this.dirtyFlagsExtra = 0L;
        }
        // Reads both variables once into locals, so a setter running during the pass only affects
        // the next pass it schedules.
        CameraFragment.ClickHandler cameraEvents = this.mCameraEvents;
        CameraViewModel viewModel = this.mViewModel;
        ClickProxyHandler wtClickListener;
        ClickProxyListener afClickListener;
        // Runs when the handler changed or on a full rebind. Both proxies are reused, and bind
        // returns the proxy itself because cameraEvents is non-null here.
        if ((dirtyFlags & 0xa00000000L) != 0L && cameraEvents != null) {
            ClickProxyListener listener = guideClickListener;
            if (listener == null) {
                listener = new ClickProxyListener(0);
                guideClickListener = listener;
            }
            afClickListener = listener.bind(cameraEvents);
            ClickProxyHandler handler = this.proxyClickListener;
            if (handler == null) {
                handler = new ClickProxyHandler(0);
                this.proxyClickListener = handler;
            }
            wtClickListener = handler.bind(cameraEvents);
        } else {
            // With no handler, both listeners stay null, and applying them later removes the click
            // listeners from tvAf and tvZoom.
            wtClickListener = null;
            afClickListener = null;
        }
        boolean twoSecondAfterZoom;
        int zoomProgress;
        Boolean zoomEnableValue;
        Boolean landscapeScreen;
        String cantPreviewText;
        int zoomMax;
        Range<Float> zoomPercentProgressRange;
        float[] zoomPointPercentProgressArray;
        String zoomText;
        float[] afLocation;
        boolean afEnabled;
        int afViewVisibility;
        boolean showAfFrameView;
        String afText;
        int zoomValueVisibility;
        boolean goHomeEnable;
        boolean zoomStaCamSupport;
        int unableVideoTransVisibility;
        Drawable connectDrawable;
        boolean rotation;
        boolean switchCameraEnable;
        int guideVisibility;
        int tvAfVisibility;
        int seekBarVisibility;
        int rockerVisibility;
        boolean moveEnable;
        boolean afLocked;
        Boolean captureEnableValue;
        int switchCameraVisibility;
        boolean capturing;
        Drawable captureModeDrawable;
        boolean zoomCamiSupport;
        int stabilizerBatteryVisibility;
        LiveData<Boolean> captureEnableLiveData;
        boolean captureEnable;
        Drawable batteryDrawable;
        LiveData<Boolean> zoomEnableLiveData;
        Drawable phoneBatteryDrawable;
        boolean zoomEnable;
        String zoomProgressText;
        // 0xdffffffff covers bits 0 to 32 plus 34 and 35, everything except the handler bit. For
        // example, when only setCameraEvents ran, this block is skipped, the else branch assigns
        // defaults, and the only setter that fires is the tvAf and tvZoom listener pair.
        if ((0xdffffffffL & dirtyFlags) != 0L) {
            // Every null step in the view model, appHelper, guide chain yields a null guide, which
            // counts as not TWO.
            long guideFlags = dirtyFlags & 0xc00080000L;
            if (guideFlags != 0L) {
                GuideViewModel appHelper = viewModel != null ? viewModel.appHelper : null;
                MediatorLiveData<CameraResources.Guide> guideLiveData = appHelper != null ? appHelper.guideLiveData : null;
                updateLiveDataRegistration(19, guideLiveData);
                CameraResources.Guide guide = guideLiveData != null ? guideLiveData.getValue() : null;
                boolean twoGuide = CameraResources.Guide.TWO == guide;
                if (guideFlags != 0L) {
                    // Records the chosen branch as bit 51 for TWO or bit 50 otherwise, in the
                    // local copy only, because the field was already cleared.
                    dirtyFlags |= twoGuide ? 2251799813685248L : 1125899906842624L;
                }
                // VISIBLE is 0, so the guide shows only for Guide.TWO. Null or any other value
                // hides it but keeps its layout space.
                guideVisibility = twoGuide ? 0 : View.INVISIBLE;
            } else {
                guideVisibility = 0;
            }
            // The mask also contains bit 16 (tapZoomEnabled), because the photo button alpha needs
            // both rotation and captureEnable in the same pass.
            long rotationFlags = dirtyFlags & 0xc00010004L;
            if (rotationFlags != 0L) {
                LiveData<Boolean> rotationLiveData = viewModel != null ? viewModel.lensAvailable : null;
                updateLiveDataRegistration(2, rotationLiveData);
                // safeUnbox turns a missing LiveData or a null value into false.
                rotation = ViewDataBinding.safeUnbox(rotationLiveData != null ? rotationLiveData.getValue() : null);
                if (rotationFlags != 0L) {
                    if (rotation) {
                        // Bit 55 (rotation true) later causes tapZoomEnabled to be re-read, so
                        // captureEnable is current even when bit 16 did not change. Bit 54 marks
                        // the false case.
                        dirtyFlags |= 0x80000000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000000L;
                    }
                }
            } else {
                rotation = false;
            }
            if ((dirtyFlags & 0xc00000008L) != 0L) {
                LiveData<Boolean> liveZoomEnabled = viewModel != null ? viewModel.liveZoomEnabled : null;
                updateLiveDataRegistration(3, liveZoomEnabled);
                switchCameraEnable = ViewDataBinding.safeUnbox(liveZoomEnabled != null ? liveZoomEnabled.getValue() : null);
            } else {
                switchCameraEnable = false;
            }
            if ((dirtyFlags & 0xc00000010L) != 0L) {
                LiveData<Boolean> landscapeScreenLiveData = viewModel != null ? viewModel.lensSupported : null;
                updateLiveDataRegistration(4, landscapeScreenLiveData);
                // Kept as a Boolean that may be null, because AfView.bindLandscape takes the boxed
                // value.
                landscapeScreen = landscapeScreenLiveData != null ? landscapeScreenLiveData.getValue() : null;
            } else {
                landscapeScreen = null;
            }
            long moveFlags = dirtyFlags & 0xc00000080L;
            if (moveFlags != 0L) {
                LiveData<Boolean> moveEnableLiveData = viewModel != null ? viewModel.autoExposure : null;
                updateLiveDataRegistration(7, moveEnableLiveData);
                moveEnable = ViewDataBinding.safeUnbox(moveEnableLiveData != null ? moveEnableLiveData.getValue() : null);
                if (moveFlags != 0L) {
                    // Bit 45 marks moveEnable true and bit 44 marks false, in the local copy.
                    dirtyFlags |= moveEnable ? 35184372088832L : 17592186044416L;
                }
                rockerVisibility = moveEnable ? 0 : View.INVISIBLE;
            } else {
                moveEnable = false;
                rockerVisibility = 0;
            }
            // The mask also contains bit 23, because normalMode combines this value with
            // followEnabled.
            long twoSecondFlags = dirtyFlags & 0xc00800100L;
            if (twoSecondFlags != 0L) {
                LiveData<Boolean> twoSecondAfterZoomLiveData = viewModel != null ? viewModel.getCountdownWithin2() : null;
                updateLiveDataRegistration(8, twoSecondAfterZoomLiveData);
                twoSecondAfterZoom = ViewDataBinding.safeUnbox(twoSecondAfterZoomLiveData != null ? twoSecondAfterZoomLiveData.getValue() : null);
                if (twoSecondFlags != 0L) {
                    if (twoSecondAfterZoom) {
                        // Bit 37 means followEnabled must be read after this block, since the
                        // normalMode result depends on it. Bit 36 marks false, when normalMode is
                        // simply false.
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
            } else {
                twoSecondAfterZoom = false;
            }
            boolean hasControlPower;
            // The mask also contains bit 5, because hasControlPower is only used together with the
            // focus-range flag in isControllable and canControlStaCam.
            if ((dirtyFlags & 0xc00004020L) != 0L) {
                DeviceInfoUseCase controlModeUseCase = viewModel != null ? viewModel.statusModel : null;
                LiveData<Boolean> hasControlPowerLiveData = controlModeUseCase != null ? controlModeUseCase.getKeysMatch() : null;
                updateLiveDataRegistration(14, hasControlPowerLiveData);
                hasControlPower = ViewDataBinding.safeUnbox(hasControlPowerLiveData != null ? hasControlPowerLiveData.getValue() : null);
            } else {
                hasControlPower = false;
            }
            boolean changingByUser;
            // The mask matches the afText mask (bits 5, 10, 25, 26), so changingByUser is fresh
            // whenever afText is rebuilt.
            if ((dirtyFlags & 0xc06000420L) != 0L) {
                LiveData<Boolean> liveIsChangingByUser = viewModel != null ? viewModel.getChangingByUser() : null;
                updateLiveDataRegistration(10, liveIsChangingByUser);
                changingByUser = ViewDataBinding.safeUnbox(liveIsChangingByUser != null ? liveIsChangingByUser.getValue() : null);
            } else {
                changingByUser = false;
            }
            // One lookup of dataModel serves both battery icons. Each icon is then rebuilt only
            // when its own status bit, a new view model or a full rebind is set.
            if ((dirtyFlags & 0xc01200000L) != 0L) {
                PeriodicStatusUseCase dataModel = viewModel != null ? viewModel.dataModel : null;
                if ((dirtyFlags & 0xc00200000L) != 0L) {
                    LiveData<Pair<Boolean, Integer>> primaryStatus = dataModel != null ? dataModel.getPrimaryStatus() : null;
                    updateLiveDataRegistration(21, primaryStatus);
                    Pair<Boolean, Integer> pair = primaryStatus != null ? primaryStatus.getValue() : null;
                    // The pair is handed over as read, possibly null, and CameraResources picks
                    // the drawable.
                    batteryDrawable = CameraResources.getBatteryDrawable(getRoot().getContext(), pair);
                } else {
                    batteryDrawable = null;
                }
                if ((dirtyFlags & 0xc01000000L) != 0L) {
                    LiveData<Pair<Boolean, Integer>> secondaryStatus = dataModel != null ? dataModel.getSecondaryStatus() : null;
                    updateLiveDataRegistration(24, secondaryStatus);
                    Pair<Boolean, Integer> pair = secondaryStatus != null ? secondaryStatus.getValue() : null;
                    phoneBatteryDrawable = CameraResources.getPhoneBatteryDrawable(getRoot().getContext(), pair);
                } else {
                    phoneBatteryDrawable = null;
                }
            } else {
                batteryDrawable = null;
                phoneBatteryDrawable = null;
            }
            // Covers bits 0, 6, 12 and 29 plus 34 and 35. The range is read on bit 0, and the
            // progress on bits 6, 12 or 29.
            if ((dirtyFlags & 0xc20001041L) != 0L) {
                ZoomUseCase zoomUseCase = viewModel != null ? viewModel.zoomModel : null;
                if ((dirtyFlags & 0xc00000001L) != 0L) {
                    LiveData<Range<Float>> rangeLiveData = zoomUseCase != null ? zoomUseCase.getZoomPercentProgressRangeLiveData() : null;
                    updateLiveDataRegistration(0, rangeLiveData);
                    zoomPercentProgressRange = rangeLiveData != null ? rangeLiveData.getValue() : null;
                } else {
                    zoomPercentProgressRange = null;
                }
                // The seek bar maximum is 1000 whenever a zoom use case exists at view-model or
                // full rebind time, and 0 otherwise. It is applied only under that same mask.
                if ((dirtyFlags & 0xc00000000L) != 0L && zoomUseCase != null) {
                    zoomMax = 1000;
                } else {
                    zoomMax = 0;
                }
                if ((dirtyFlags & 0xc20001040L) != 0L) {
                    LiveData<float[]> totalZoomRangeArrayLiveData;
                    LiveData<float[]> pointPercentProgressLiveData;
                    LiveData<Float> zoomLiveData;
                    if (zoomUseCase != null) {
                        totalZoomRangeArrayLiveData = zoomUseCase.getTotalZoomRangeArrayLiveData();
                        pointPercentProgressLiveData = zoomUseCase.getZoomPointPercentProgressArrayLiveData();
                        zoomLiveData = zoomUseCase.getZoomLiveData();
                    } else {
                        pointPercentProgressLiveData = null;
                        totalZoomRangeArrayLiveData = null;
                        zoomLiveData = null;
                    }
                    // All three sources are registered together, because any one of them changing
                    // means the progress must be recomputed from all three.
                    updateLiveDataRegistration(6, totalZoomRangeArrayLiveData);
                    updateLiveDataRegistration(12, pointPercentProgressLiveData);
                    updateLiveDataRegistration(29, zoomLiveData);
                    float[] totalZoomRangeArray = totalZoomRangeArrayLiveData != null ? totalZoomRangeArrayLiveData.getValue() : null;
                    zoomPointPercentProgressArray = pointPercentProgressLiveData != null ? pointPercentProgressLiveData.getValue() : null;
                    Float zoomValue = zoomLiveData != null ? zoomLiveData.getValue() : null;
                    float zoom = ViewDataBinding.safeUnbox(zoomValue);
                    // zoomToProgress maps the zoom value through the range and point arrays to a
                    // seek bar position. A null result unboxes to 0.
                    zoomProgress = ViewDataBinding.safeUnbox(zoomUseCase != null ? zoomUseCase.zoomToProgress(zoom, totalZoomRangeArray, zoomPointPercentProgressArray) : null);
                    // The texts depend only on the zoom value. For example, if only the point
                    // array (bit 12) changes, the progress is recomputed but both texts stay null
                    // here, and their setter is skipped because its mask lacks bit 12.
                    long zoomTextFlags = dirtyFlags & 0xc20000000L;
                    if (zoomTextFlags != 0L && viewModel != null) {
                        zoomProgressText = viewModel.formatZoom(zoom);
                    } else {
                        zoomProgressText = null;
                    }
                    if (zoomTextFlags != 0L) {
                        zoomText = CameraResources.getZoomStringFromFloat(zoomValue);
                    } else {
                        zoomText = null;
                    }
                } else {
                    zoomProgressText = null;
                    zoomProgress = 0;
                    zoomText = null;
                    zoomPointPercentProgressArray = null;
                }
            } else {
                zoomProgressText = null;
                zoomProgress = 0;
                zoomText = null;
                zoomMax = 0;
                zoomPercentProgressRange = null;
                zoomPointPercentProgressArray = null;
            }
            // captureEnableValue is kept, because the rotation branch may later re-read this
            // source and fall back to it.
            if ((dirtyFlags & 0xc00010000L) != 0L) {
                captureEnableLiveData = viewModel != null ? viewModel.tapZoomEnabled : null;
                updateLiveDataRegistration(16, captureEnableLiveData);
                captureEnableValue = captureEnableLiveData != null ? captureEnableLiveData.getValue() : null;
                captureEnable = ViewDataBinding.safeUnbox(captureEnableValue);
            } else {
                captureEnableLiveData = null;
                captureEnableValue = null;
                captureEnable = false;
            }
            long unableVideoTransFlags = dirtyFlags & 0xc00040000L;
            if (unableVideoTransFlags != 0L) {
                LiveData<Boolean> unableVideoTransShowLiveData = viewModel != null ? viewModel.dimmed : null;
                updateLiveDataRegistration(18, unableVideoTransShowLiveData);
                boolean unableVideoTransShow = ViewDataBinding.safeUnbox(unableVideoTransShowLiveData != null ? unableVideoTransShowLiveData.getValue() : null);
                unableVideoTransVisibility = unableVideoTransShow ? 0 : View.INVISIBLE;
                if (unableVideoTransFlags != 0L) {
                    // Bit 47 marks dimmed true and bit 46 marks false, in the local copy.
                    dirtyFlags |= unableVideoTransShow ? 140737488355328L : 70368744177664L;
                }
            } else {
                unableVideoTransVisibility = 0;
            }
            boolean afAvailable;
            // Covers bits 1, 5 and 14 plus 34 and 35. The connect icon, AF availability and
            // preview text all come from the same ConnectUseCase.
            if ((dirtyFlags & 0xc00004022L) != 0L) {
                ConnectUseCase connectUseCase = viewModel != null ? viewModel.cameraModel : null;
                long connectFlags = dirtyFlags & 0xc00000002L;
                if (connectFlags != 0L) {
                    LiveData<Boolean> connectStateLiveData = connectUseCase != null ? connectUseCase.getConnectedLiveData() : null;
                    updateLiveDataRegistration(1, connectStateLiveData);
                    boolean connected = ViewDataBinding.safeUnbox(connectStateLiveData != null ? connectStateLiveData.getValue() : null);
                    if (connectFlags != 0L) {
                        // Bit 61 marks connected and bit 60 marks disconnected, in the local copy.
                        dirtyFlags |= connected ? 2305843009213693952L : 1152921504606846976L;
                    }
                    Context context;
                    int iconRes;
                    // Both branches resolve the icon against ibCameraConnect's context and differ
                    // only in the drawable resource.
                    if (connected) {
                        context = ibCameraConnect.getContext();
                        iconRes = R.drawable.ic_connected;
                    } else {
                        context = ibCameraConnect.getContext();
                        iconRes = R.drawable.ic_disconnect;
                    }
                    connectDrawable = AppCompatResources.getDrawable(context, iconRes);
                } else {
                    connectDrawable = null;
                }
                if ((dirtyFlags & 0xc00004020L) != 0L) {
                    // isStacam is a plain call, not an observed LiveData, so it is re-evaluated
                    // only when bits 5, 14, 34 or 35 bring this block to run.
                    afAvailable = connectUseCase != null ? connectUseCase.isStacam() : false;
                    // tvAf becomes GONE only on a new view model or full rebind with no StaCam.
                    // Its visibility setter uses the same mask, so values computed on other bits
                    // are never applied.
                    if ((dirtyFlags & 0xc00000000L) != 0L && !afAvailable) {
                        tvAfVisibility = View.GONE;
                    } else {
                        tvAfVisibility = 0;
                    }
                } else {
                    afAvailable = false;
                    tvAfVisibility = 0;
                }
                // The preview text is chosen only on a new view model or full rebind, because
                // isNotStacam is not observed. Later connection changes leave the text as it was.
                long previewFlags = dirtyFlags & 0xc00000000L;
                if (previewFlags != 0L) {
                    boolean defaultPreview = connectUseCase != null ? connectUseCase.isNotStacam() : false;
                    if (previewFlags != 0L) {
                        // Long.MIN_VALUE is bit 63, marking the default-preview branch; bit 62
                        // marks the other one.
                        dirtyFlags |= defaultPreview ? Long.MIN_VALUE : 4611686018427387904L;
                    }
                    if (defaultPreview) {
                        cantPreviewText = getRoot().getResources().getString(R.string.cant_preview);
                    } else {
                        cantPreviewText = getRoot().getResources().getString(R.string.cant_preview_to_stacam);
                    }
                } else {
                    cantPreviewText = null;
                }
            } else {
                afAvailable = false;
                tvAfVisibility = 0;
                cantPreviewText = null;
                connectDrawable = null;
            }
            long switchCameraShowFlags = dirtyFlags & 0xc00400000L;
            if (switchCameraShowFlags != 0L) {
                LiveData<Boolean> switchCameraShowLiveData = viewModel != null ? viewModel.touchEnabled : null;
                updateLiveDataRegistration(22, switchCameraShowLiveData);
                boolean switchCameraShow = ViewDataBinding.safeUnbox(switchCameraShowLiveData != null ? switchCameraShowLiveData.getValue() : null);
                if (switchCameraShowFlags != 0L) {
                    // Bit 39 marks touchEnabled true and bit 38 marks false, in the local copy.
                    dirtyFlags |= switchCameraShow ? 549755813888L : 274877906944L;
                }
                switchCameraVisibility = switchCameraShow ? 0 : View.INVISIBLE;
            } else {
                switchCameraVisibility = 0;
            }
            // zoomEnableValue is kept, because the countdown branch may re-read followEnabled and
            // fall back to it.
            if ((dirtyFlags & 0xc00800000L) != 0L) {
                zoomEnableLiveData = viewModel != null ? viewModel.followEnabled : null;
                updateLiveDataRegistration(23, zoomEnableLiveData);
                zoomEnableValue = zoomEnableLiveData != null ? zoomEnableLiveData.getValue() : null;
                zoomEnable = ViewDataBinding.safeUnbox(zoomEnableValue);
            } else {
                zoomEnableValue = null;
                zoomEnableLiveData = null;
                zoomEnable = false;
            }
            // Covers every focus input (bits 5, 10, 11, 14, 20, 25, 26). Each inner block then
            // checks its own narrower mask.
            if ((dirtyFlags & 0xc06104c20L) != 0L) {
                AutoFocusUseCase autoFocusModel = viewModel != null ? viewModel.audioModel : null;
                boolean afSupport;
                // The focus-range flag is read for either afText (bits 10, 25, 26) or the control
                // checks (bit 14), so the mask joins both sets.
                if ((dirtyFlags & 0xc06004420L) != 0L) {
                    LiveData<Boolean> afSupportLiveData = autoFocusModel != null ? autoFocusModel.getFocusRangeEnabled() : null;
                    updateLiveDataRegistration(5, afSupportLiveData);
                    afSupport = ViewDataBinding.safeUnbox(afSupportLiveData != null ? afSupportLiveData.getValue() : null);
                    long afFlags = dirtyFlags & 0xc00004020L;
                    if (afFlags != 0L) {
                        // tvAf is enabled when isControllable accepts the focus-range flag and the
                        // control permission. viewAf is visible only when canControlStaCam also
                        // accepts StaCam availability; otherwise it is GONE.
                        afEnabled = CameraResources.isControllable(afSupport, hasControlPower);
                        boolean afViewVisible = CameraResources.canControlStaCam(afAvailable, afSupport, hasControlPower);
                        if (afFlags != 0L) {
                            // Bit 41 marks the AF view visible and bit 40 hidden, in the local
                            // copy.
                            dirtyFlags |= afViewVisible ? 2199023255552L : 1099511627776L;
                        }
                        afViewVisibility = afViewVisible ? 0 : View.GONE;
                    } else {
                        afViewVisibility = 0;
                        afEnabled = false;
                    }
                } else {
                    afViewVisibility = 0;
                    afSupport = false;
                    afEnabled = false;
                }
                if ((dirtyFlags & 0xc00000800L) != 0L) {
                    LiveData<Boolean> showAfFrameViewLiveData = autoFocusModel != null ? autoFocusModel.getFocusVisible() : null;
                    updateLiveDataRegistration(11, showAfFrameViewLiveData);
                    showAfFrameView = ViewDataBinding.safeUnbox(showAfFrameViewLiveData != null ? showAfFrameViewLiveData.getValue() : null);
                } else {
                    showAfFrameView = false;
                }
                if ((dirtyFlags & 0xc00100000L) != 0L) {
                    LiveData<float[]> focusCoords = autoFocusModel != null ? autoFocusModel.getFocusCoords() : null;
                    updateLiveDataRegistration(20, focusCoords);
                    afLocation = focusCoords != null ? focusCoords.getValue() : null;
                } else {
                    afLocation = null;
                }
                // Progress and lock are read as a pair, because getAfText needs both together with
                // changingByUser and the focus-range flag.
                if ((dirtyFlags & 0xc06000420L) != 0L) {
                    LiveData<Float> focusProgress;
                    LiveData<Boolean> focusLocked;
                    if (autoFocusModel != null) {
                        focusProgress = autoFocusModel.getFocusProgress();
                        focusLocked = autoFocusModel.getFocusLocked();
                    } else {
                        focusLocked = null;
                        focusProgress = null;
                    }
                    updateLiveDataRegistration(25, focusProgress);
                    updateLiveDataRegistration(26, focusLocked);
                    Float focusProgressValue = focusProgress != null ? focusProgress.getValue() : null;
                    Boolean focusLockedValue = focusLocked != null ? focusLocked.getValue() : null;
                    // A missing progress unboxes to 0 and a missing lock to false before the text
                    // is built.
                    float af = ViewDataBinding.safeUnbox(focusProgressValue);
                    afLocked = ViewDataBinding.safeUnbox(focusLockedValue);
                    afText = CameraResources.getAfText(changingByUser, afSupport, afLocked, af);
                } else {
                    afLocked = false;
                    afText = null;
                }
            } else {
                afViewVisibility = 0;
                afLocked = false;
                showAfFrameView = false;
                afText = null;
                afLocation = null;
                afEnabled = false;
            }
            long zoomValueShowFlags = dirtyFlags & 0xc08000000L;
            if (zoomValueShowFlags != 0L) {
                LiveData<Boolean> countdownWithin1 = viewModel != null ? viewModel.getCountdownWithin1() : null;
                updateLiveDataRegistration(27, countdownWithin1);
                boolean zoomValueShow = ViewDataBinding.safeUnbox(countdownWithin1 != null ? countdownWithin1.getValue() : null);
                if (zoomValueShowFlags != 0L) {
                    // Bit 49 marks the zoom value shown and bit 48 hidden, in the local copy.
                    dirtyFlags |= zoomValueShow ? 562949953421312L : 281474976710656L;
                }
                zoomValueVisibility = zoomValueShow ? 0 : View.INVISIBLE;
            } else {
                zoomValueVisibility = 0;
            }
            if ((dirtyFlags & 0xc40000000L) != 0L) {
                StabilizerUseCase exposureModel = viewModel != null ? viewModel.exposureModel : null;
                LiveData<Boolean> stabilizerLiveData = exposureModel != null ? exposureModel.getStabilizerLiveData() : null;
                updateLiveDataRegistration(30, stabilizerLiveData);
                // A missing LiveData or a null value counts as false and hides the stabilizer
                // battery icon with GONE, removing it from layout.
                if (!ViewDataBinding.safeUnbox(stabilizerLiveData != null ? stabilizerLiveData.getValue() : null)) {
                    stabilizerBatteryVisibility = View.GONE;
                } else {
                    stabilizerBatteryVisibility = 0;
                }
            } else {
                stabilizerBatteryVisibility = 0;
            }
            if ((dirtyFlags & 0xc10000000L) != 0L) {
                LiveData<Boolean> enabled = viewModel != null ? viewModel.enabled : null;
                updateLiveDataRegistration(28, enabled);
                goHomeEnable = ViewDataBinding.safeUnbox(enabled != null ? enabled.getValue() : null);
            } else {
                goHomeEnable = false;
            }
            if ((dirtyFlags & 0xc80000000L) != 0L) {
                LiveData<Boolean> exposureEnabled = viewModel != null ? viewModel.exposureEnabled : null;
                updateLiveDataRegistration(31, exposureEnabled);
                zoomStaCamSupport = ViewDataBinding.safeUnbox(exposureEnabled != null ? exposureEnabled.getValue() : null);
            } else {
                zoomStaCamSupport = false;
            }
            if ((dirtyFlags & 0xc00002200L) != 0L) {
                CaptureUseCase lensModel = viewModel != null ? viewModel.lensModel : null;
                if ((dirtyFlags & 0xc00000200L) != 0L) {
                    LiveData<CaptureState> captureStateLiveData = lensModel != null ? lensModel.getCaptureState() : null;
                    updateLiveDataRegistration(9, captureStateLiveData);
                    // A missing capture state compares unequal to CAPTURING, so the button is left
                    // unchecked.
                    capturing = (captureStateLiveData != null ? captureStateLiveData.getValue() : null) == CaptureState.CAPTURING;
                } else {
                    capturing = false;
                }
                if ((dirtyFlags & 0xc00002000L) != 0L) {
                    LiveData<CaptureMode> captureModeLiveData = lensModel != null ? lensModel.getCaptureMode() : null;
                    updateLiveDataRegistration(13, captureModeLiveData);
                    CaptureMode mode = captureModeLiveData != null ? captureModeLiveData.getValue() : null;
                    captureModeDrawable = CameraResources.getActionDrawable(getRoot().getContext(), mode);
                } else {
                    captureModeDrawable = null;
                }
            } else {
                capturing = false;
                captureModeDrawable = null;
            }
            // Also runs on bits 15 and 17, because the scale and event-hinder results combine
            // modeEnabled with captureEnabledFlag or zoomingLive.
            if ((dirtyFlags & 0xd00028000L) != 0L) {
                LiveData<Boolean> modeEnabled = viewModel != null ? viewModel.modeEnabled : null;
                updateLiveDataRegistration(32, modeEnabled);
                zoomCamiSupport = ViewDataBinding.safeUnbox(modeEnabled != null ? modeEnabled.getValue() : null);
                if ((dirtyFlags & 0xd00000000L) != 0L) {
                    // Bit 43 marks modeEnabled true and bit 42 marks false, in the local copy.
                    dirtyFlags |= zoomCamiSupport ? 8796093022208L : 4398046511104L;
                }
                if ((dirtyFlags & 0xd00020000L) != 0L) {
                    // Bit 53 (modeEnabled true under the event-hinder mask) is the only way
                    // zoomingLive gets read after this block.
                    if (zoomCamiSupport) {
                        dirtyFlags |= 0x20000000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000000L;
                    }
                }
                if ((dirtyFlags & 0xd00008000L) != 0L) {
                    // Bit 57 marks modeEnabled true and bit 56 marks false. Only bit 56 causes
                    // captureEnabledFlag to be read, since scaleView shows regardless when
                    // modeEnabled is true.
                    dirtyFlags |= zoomCamiSupport ? 144115188075855872L : 72057594037927936L;
                }
                if ((dirtyFlags & 0xd00000000L) != 0L) {
                    // Computed only on bits 32, 34 or 35, the same mask that applies it to
                    // sbZoomFactor.
                    seekBarVisibility = zoomCamiSupport ? 0 : View.INVISIBLE;
                } else {
                    seekBarVisibility = 0;
                }
            } else {
                zoomCamiSupport = false;
                seekBarVisibility = 0;
            }
        } else {
            // Reached when no value bit is set, for instance when only the handler changed. Every
            // value takes its default, and the masked setters below keep those defaults off the
            // views.
            connectDrawable = null;
            unableVideoTransVisibility = 0;
            cantPreviewText = null;
            zoomCamiSupport = false;
            goHomeEnable = false;
            capturing = false;
            phoneBatteryDrawable = null;
            captureModeDrawable = null;
            switchCameraEnable = false;
            tvAfVisibility = 0;
            switchCameraVisibility = 0;
            batteryDrawable = null;
            stabilizerBatteryVisibility = 0;
            zoomMax = 0;
            zoomStaCamSupport = false;
            rotation = false;
            showAfFrameView = false;
            afLocked = false;
            zoomValueVisibility = 0;
            captureEnableLiveData = null;
            captureEnableValue = null;
            twoSecondAfterZoom = false;
            afText = null;
            afViewVisibility = 0;
            zoomProgress = 0;
            rockerVisibility = 0;
            moveEnable = false;
            guideVisibility = 0;
            seekBarVisibility = 0;
            captureEnable = false;
            zoomEnable = false;
            zoomEnableValue = null;
            zoomEnableLiveData = null;
            landscapeScreen = null;
            zoomPercentProgressRange = null;
            zoomPointPercentProgressArray = null;
            zoomProgressText = null;
            zoomText = null;
            afLocation = null;
            afEnabled = false;
        }
        // values needed only by the branches selected through the flags set above
        boolean moveSupport;
        // Bit 56 is set only when modeEnabled read false. For example, if modeEnabled turns false,
        // captureEnabledFlag is read here and alone decides scaleView; if it turns true, this read
        // is skipped and scaleVisible is true.
        if ((dirtyFlags & 0x100000000000000L) != 0L) {
            LiveData<Boolean> moveSupportLiveData = viewModel != null ? viewModel.captureEnabledFlag : null;
            updateLiveDataRegistration(15, moveSupportLiveData);
            moveSupport = ViewDataBinding.safeUnbox(moveSupportLiveData != null ? moveSupportLiveData.getValue() : null);
        } else {
            moveSupport = false;
        }
        // Bit 55 means rotation read true. For example, if only lensAvailable turns true, the
        // tapZoomEnabled block above was skipped, so this re-read supplies the real value for the
        // alpha, while the enabled setter stays untouched.
        if ((dirtyFlags & 0x80000000000000L) != 0L) {
            if (viewModel != null) {
                captureEnableLiveData = viewModel.tapZoomEnabled;
            }
            updateLiveDataRegistration(16, captureEnableLiveData);
            // When the LiveData is missing, the value read earlier in this pass is used instead.
            captureEnable = ViewDataBinding.safeUnbox(captureEnableLiveData != null ? captureEnableLiveData.getValue() : captureEnableValue);
        }
        boolean userZooming;
        // Bit 53 is set only when modeEnabled read true under the event-hinder mask, so
        // zoomingLive is consulted only then.
        if ((dirtyFlags & 0x20000000000000L) != 0L) {
            LiveData<Boolean> userZoomingLiveData = viewModel != null ? viewModel.getZoomingLive() : null;
            updateLiveDataRegistration(17, userZoomingLiveData);
            userZooming = ViewDataBinding.safeUnbox(userZoomingLiveData != null ? userZoomingLiveData.getValue() : null);
        } else {
            userZooming = false;
        }
        // Bit 37 means countdown-within-2 read true. If only that value changed, the followEnabled
        // block was skipped, so it is re-read here to get normalMode right.
        if ((dirtyFlags & 0x2000000000L) != 0L) {
            if (viewModel != null) {
                zoomEnableLiveData = viewModel.followEnabled;
            }
            updateLiveDataRegistration(23, zoomEnableLiveData);
            zoomEnable = ViewDataBinding.safeUnbox(zoomEnableLiveData != null ? zoomEnableLiveData.getValue() : zoomEnableValue);
        }
        boolean normalMode;
        // normalMode is true only when both countdown-within-2 and followEnabled are true.
        if ((dirtyFlags & 0xc00800100L) != 0L && twoSecondAfterZoom) {
            normalMode = zoomEnable;
        } else {
            normalMode = false;
        }
        // eventHinder is forced hidden unless modeEnabled is true within this pass's mask,
        // whatever zoomingLive says.
        if ((dirtyFlags & 0xd00020000L) == 0L || !zoomCamiSupport) {
            userZooming = false;
        }
        // Same mask as the rotation block: lensAvailable, tapZoomEnabled, a new view model or full
        // rebind.
        long captureAlphaFlags = dirtyFlags & 0xc00010004L;
        float captureAlpha;
        if (captureAlphaFlags != 0L) {
            boolean captureActive = rotation ? captureEnable : false;
            if (captureAlphaFlags != 0L) {
                // Bit 59 marks the photo button active and bit 58 inactive, in the local copy.
                dirtyFlags |= captureActive ? 576460752303423488L : 288230376151711744L;
            }
            // For example, rotation true and captureEnable false give captureActive false and an
            // alpha of 0.3. Only both true gives 1.0.
            captureAlpha = captureActive ? 1.0F : 0.3F;
        } else {
            captureAlpha = 0.0F;
        }
        long scaleFlags = dirtyFlags & 0xd00008000L;
        // scaleView shows when modeEnabled is true, or, when it is false, when captureEnabledFlag
        // is true.
        boolean scaleVisible = scaleFlags != 0L ? (zoomCamiSupport ? true : moveSupport) : false;
        // From here on, values are applied. Each guard repeats the mask used to compute its value,
        // so a default assigned in a skipped branch never reaches a view.
        if ((dirtyFlags & 0xc00040000L) != 0L) {
            this.cantPreviewBg.setVisibility(unableVideoTransVisibility);
            this.cantPreviewBgBlack.setVisibility(unableVideoTransVisibility);
            this.cantPreviewTip.setVisibility(unableVideoTransVisibility);
        }
        // These three come from plain calls or constants instead of observed LiveData, so they are
        // pushed only on a new view model or full rebind.
        if ((dirtyFlags & 0xc00000000L) != 0L) {
            TextBindingAdapters.setTextString(this.cantPreviewTip, cantPreviewText, true, null);
            this.sbZoomFactor.setMax(zoomMax);
            this.tvAf.setVisibility(tvAfVisibility);
        }
        if ((dirtyFlags & 0xd00020000L) != 0L) {
            BindingAdapters.bindVisible(this.eventHinder, userZooming);
        }
        if ((dirtyFlags & 0xc00000002L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.ibCameraConnect, connectDrawable);
        }
        if ((dirtyFlags & 0xc00000008L) != 0L) {
            this.ibCameraFlip.setEnabled(switchCameraEnable);
        }
        // Only bit 35 attaches the three constructor listeners. They are fixed objects that look
        // up the current handler or view model on each click, so changing either one does not need
        // them reattached.
        if ((dirtyFlags & 0x800000000L) != 0L) {
            this.ibCameraFlip.setOnClickListener(pressCallback);
            this.ibCameraHome.setOnClickListener(primaryClickListener);
            this.ibCameraPhoto.setOnClickListener(secondaryClickListener);
        }
        if ((dirtyFlags & 0xc00400000L) != 0L) {
            this.ibCameraFlip.setVisibility(switchCameraVisibility);
        }
        if ((dirtyFlags & 0xc10000000L) != 0L) {
            this.ibCameraHome.setEnabled(goHomeEnable);
        }
        // View.setAlpha needs API level 11, hence the SDK check.
        if ((dirtyFlags & 0xc00010004L) != 0L && getBuildSdkInt() >= 11) {
            this.ibCameraPhoto.setAlpha(captureAlpha);
        }
        if ((dirtyFlags & 0xc00002000L) != 0L) {
            ViewBindingAdapter.setBackground(this.ibCameraPhoto, captureModeDrawable);
        }
        if ((dirtyFlags & 0xc00000200L) != 0L) {
            this.ibCameraPhoto.setChecked(capturing);
        }
        if ((dirtyFlags & 0xc00010000L) != 0L) {
            this.ibCameraPhoto.setEnabled(captureEnable);
        }
        if ((dirtyFlags & 0xc01000000L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.ivBatteryPhone, phoneBatteryDrawable);
        }
        if ((dirtyFlags & 0xc00200000L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.ivBatteryStabilizer, batteryDrawable);
        }
        if ((dirtyFlags & 0xc40000000L) != 0L) {
            this.ivBatteryStabilizer.setVisibility(stabilizerBatteryVisibility);
        }
        if ((dirtyFlags & 0xd00000000L) != 0L) {
            BindingAdapters.bindVisible(this.llZoomFactor, zoomCamiSupport);
            this.sbZoomFactor.setVisibility(seekBarVisibility);
        }
        if ((dirtyFlags & 0xc00080000L) != 0L) {
            this.rlRockGuide.setVisibility(guideVisibility);
        }
        if ((dirtyFlags & 0xc00000080L) != 0L) {
            this.rockerView.setEnabled(moveEnable);
            this.rockerView.setVisibility(rockerVisibility);
        }
        if ((dirtyFlags & 0xc00800000L) != 0L) {
            this.sbZoomFactor.setEnabled(zoomEnable);
            this.scaleView.setSupportScaling(zoomEnable);
            this.tvZoom.setEnabled(zoomEnable);
        }
        if ((dirtyFlags & 0xc20001040L) != 0L) {
            // Applied whenever the range array, point array or zoom value changed, not only when
            // the zoom value did.
            SeekBarBindingAdapter.setProgress(this.sbZoomFactor, zoomProgress);
        }
        if ((dirtyFlags & 0xc00800100L) != 0L) {
            this.sbZoomFactor.setNormalMode(normalMode);
        }
        if ((dirtyFlags & 0xc00000001L) != 0L) {
            this.sbZoomFactor.setPercentProgressRange(zoomPercentProgressRange);
        }
        if ((dirtyFlags & 0xc00001000L) != 0L) {
            this.sbZoomFactor.setPointPercentProgress(zoomPointPercentProgressArray);
        }
        // One zoom-value change updates the seek bar label, tvZoomFactor and tvZoom together.
        // tvZoomFactor and the label share the formatZoom text.
        if ((dirtyFlags & 0xc20000000L) != 0L) {
            this.sbZoomFactor.setProgressText(zoomProgressText);
            TextViewBindingAdapter.setText(this.tvZoomFactor, zoomProgressText);
            TextBindingAdapters.setTextString(this.tvZoom, zoomText, true, null);
        }
        if (scaleFlags != 0L) {
            BindingAdapters.bindVisible(this.scaleView, scaleVisible);
        }
        if ((dirtyFlags & 0xc00004020L) != 0L) {
            this.tvAf.setEnabled(afEnabled);
            this.viewAf.setVisibility(afViewVisibility);
        }
        // Writes null listeners when no handler is set, which removes the previous ones.
        if ((dirtyFlags & 0xa00000000L) != 0L) {
            this.tvAf.setOnClickListener(afClickListener);
            this.tvZoom.setOnClickListener(wtClickListener);
        }
        if ((dirtyFlags & 0xc06000420L) != 0L) {
            TextBindingAdapters.setTextString(this.tvAf, afText, true, null);
        }
        if ((dirtyFlags & 0xc08000000L) != 0L) {
            this.tvZoomFactor.setVisibility(zoomValueVisibility);
        }
        // The AfView binders are static and each receives the view together with one value, so
        // each focus input updates only its own aspect.
        if ((dirtyFlags & 0xc00000010L) != 0L) {
            AfView.bindLandscape(this.viewAf, landscapeScreen);
        }
        if ((dirtyFlags & 0xc04000000L) != 0L) {
            AfView.bindLocked(this.viewAf, afLocked);
        }
        if ((dirtyFlags & 0xc00100000L) != 0L) {
            AfView.bindLocation(this.viewAf, afLocation);
        }
        if ((dirtyFlags & 0xc00000800L) != 0L) {
            AfView.bindShowAfFrame(this.viewAf, showAfFrameView);
        }
        // tvZoom visibility follows exposureEnabled, while its enabled state follows
        // followEnabled.
        if ((dirtyFlags & 0xc80000000L) != 0L) {
            BindingAdapters.bindVisible(this.tvZoom, zoomStaCamSupport);
        }
    }

    /**
     * Forwards tvAf clicks to the bound handler's onAfClick. One instance is reused across passes,
     * and only its handler changes.
     */
    public static class ClickProxyListener implements View.OnClickListener {

        /**
         * Set by bind. A click while it is null would throw, so the proxy must only be attached
         * after a non-null bind.
         */
        public CameraFragment.ClickHandler value;

        public ClickProxyListener() {}

        /**
         * The int argument is not stored, and value stays null until bind runs.
         */
        public ClickProxyListener(int unused) {}

        /**
         * Returns this for a non-null handler and null otherwise, so the result can go straight to
         * setOnClickListener and clears the listener when there is no handler.
         */
        public ClickProxyListener bind(CameraFragment.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onAfClick(arg0);
        }
    }

    /**
     * Forwards tvZoom clicks to the bound handler's onWtClick through the DebouncedClickListener
     * callback. Like ClickProxyListener, it is reused across passes.
     */
    public static class ClickProxyHandler implements DebouncedClickListener {
        public CameraFragment.ClickHandler value;

        public ClickProxyHandler() {}

        /**
         * The int argument is not stored, and value stays null until bind runs.
         */
        public ClickProxyHandler(int unused) {}

        /**
         * Same contract as ClickProxyListener.bind: it returns this only when a handler is
         * supplied.
         */
        public ClickProxyHandler bind(CameraFragment.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onDebouncedClick(View arg0) {
            // Calls the handler that was bound most recently, so a handler swap takes effect on
            // the next click.
            this.value.onWtClick(arg0);
        }
    }
}
