/*
 * Keeps the splash screen's views in step with seven LiveData values of a SplashViewModel and with
 * a click handler, using a bit mask of pending changes. Setting either variable, or a LiveData
 * change reported through onFieldChange, ORs a bit into mbtDirtyFlags, and a rebind follows.
 * executeBindings then takes and clears the mask, re-reads only the inputs whose bits are set,
 * derives texts and visibilities, and writes only to the views whose inputs changed. Observer
 * slots 0 to 6 are shared between updateLiveDataRegistration and onFieldChange, so a slot number
 * must mean the same LiveData in both places.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.dorratec.remote.R;
import com.dorratec.remote.splash.SplashFragment;
import com.dorratec.remote.splash.SplashViewModel;

public class SplashFragBindingImpl extends SplashFragBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views located by resource id and mapped to slots in the bindings array: the animation goes to
   * slot 11 and the privacy-agreement container to slot 12, matching the indices the constructor
   * reads.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.lottie_splash, 11);
    sViewsWithIds.put(R.id.agree_private_container, 12);
  }

  /**
   * Root ConstraintLayout, taken from slot 0 of the bindings array.
   */
  @NonNull
  public final ConstraintLayout mboundView0;

  /**
   * The three listener instances are created on first need and reused across rebinds; only the
   * handler stored inside them changes.
   */
  public GuideClickListener mAndroidViewViewOnClickListenerGuideOrNullGuideClickHandler;

  public AdClickListener mAndroidViewViewOnClickListenerAdOrNullAdClickHandler;

  public AdSkipClickListener mAndroidViewViewOnClickListenerSkipOrNullAdSkipClickHandler;

  // 0x1-0x40: view model LiveData fields, 0x80: click handler, 0x100: view model, 0x200: full rebind
  public long mbtDirtyFlags = -1L;

  public SplashFragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree into a 13-slot array, indices 0 to 12, which the next
    // constructor unpacks.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  public SplashFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count 7 gives one slot for each observed LiveData, 0 to 6. The array indices
    // must match the layout; for example, slot 1 is the ad background image and slot 3 is the ad
    // image.
    super(bindingComponent, root, 7, (FrameLayout) bindings[12], (ImageView) bindings[3], (ImageView) bindings[1], (LottieAnimationView) bindings[11], (LinearLayout) bindings[10], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[6], (VideoView) bindings[2], (ViewPager) bindings[5]);
    // Clears the tags of the views that were found by tag; the two views found by id are left as
    // they are.
    this.adImage.setTag(null);
    this.adBgImage.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.guideIndicator.setTag(null);
    this.adSkipText.setTag(null);
    this.guideDesText.setTag(null);
    this.guideDes2Text.setTag(null);
    this.guideExperienceText.setTag(null);
    this.guideSkipText.setTag(null);
    this.adVideo.setTag(null);
    this.guidePager.setTag(null);
    // Links the root view to this binding so that the binding can be looked up from the root
    // later.
    setRootTag(root);
    // Sets only the full-rebind bit 0x200, replacing the initial -1, so that the first
    // executeBindings evaluates every expression.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Takes and clears the mask under the same lock the setters use, so a change that arrives
    // during this pass sets a bit for the next pass and is not lost.
    synchronized (this) {
      dirtyFlags = this.mbtDirtyFlags;
      this.mbtDirtyFlags = 0L;
    }
    SplashFragment.ClickHandler clickHandler = this.clickHandler;
    SplashViewModel vm = this.viewModel;
    GuideClickListener guideClickListener;
    AdClickListener adClickListener;
    AdSkipClickListener adSkipClickListener;
    // 0x280 means the click handler changed or a full rebind is due. With a handler, the three
    // reused listeners receive it. Without one, all three are null, and the click listeners are
    // removed further down.
    if ((dirtyFlags & 0x280L) != 0L && clickHandler != null) {
      if (mAndroidViewViewOnClickListenerGuideOrNullGuideClickHandler == null) {
        mAndroidViewViewOnClickListenerGuideOrNullGuideClickHandler = new GuideClickListener(0);
      }
      // withClickHandler returns the listener itself only when the handler is non-null.
      guideClickListener = mAndroidViewViewOnClickListenerGuideOrNullGuideClickHandler.withClickHandler(clickHandler);
      if (mAndroidViewViewOnClickListenerAdOrNullAdClickHandler == null) {
        mAndroidViewViewOnClickListenerAdOrNullAdClickHandler = new AdClickListener(0);
      }
      adClickListener = mAndroidViewViewOnClickListenerAdOrNullAdClickHandler.withClickHandler(clickHandler);
      if (mAndroidViewViewOnClickListenerSkipOrNullAdSkipClickHandler == null) {
        mAndroidViewViewOnClickListenerSkipOrNullAdSkipClickHandler = new AdSkipClickListener(0);
      }
      adSkipClickListener = mAndroidViewViewOnClickListenerSkipOrNullAdSkipClickHandler.withClickHandler(clickHandler);
    } else {
      adSkipClickListener = null;
      guideClickListener = null;
      adClickListener = null;
    }
    String guideText;
    String guideText2;
    boolean guideShow;
    int guidePagerVisibility;
    boolean isAdShow;
    int adVisibility;
    String adSkipTextValue;
    LiveData guideGoShowData;
    Boolean guideGoShowValue;
    int guideExperienceVisibility;
    int guideDesVisibility;
    // 0x37f covers the seven LiveData bits, the view-model bit and a full rebind. When none of
    // them is set, each derived value takes a default that is not written, because the view
    // updates below are guarded by the same masks.
    if ((dirtyFlags & 0x37fL) != 0L) {
      if ((dirtyFlags & 0x301L) != 0L) {
        LiveData guideTextData = vm != null ? vm.getGuideText() : null;
        // Moves slot 0's observer onto the current LiveData, so that swapping the view model also
        // switches which LiveData is observed; a null view model registers null.
        updateLiveDataRegistration(0, guideTextData);
        // A null view model or a null LiveData yields null text for the guide description.
        guideText = guideTextData != null ? (String) guideTextData.getValue() : null;
      } else {
        guideText = null;
      }
      if ((dirtyFlags & 0x302L) != 0L) {
        LiveData guideText2Data = vm != null ? vm.getGuideText2() : null;
        updateLiveDataRegistration(1, guideText2Data);
        guideText2 = guideText2Data != null ? (String) guideText2Data.getValue() : null;
      } else {
        guideText2 = null;
      }
      // 0x324 adds guideGoShow's bit 0x20 to guideShow's own inputs, because the skip controls
      // depend on both values, so guideShow is re-read even when only guideGoShow changed.
      long guideShowFlags = dirtyFlags & 0x324L;
      if (guideShowFlags != 0L) {
        LiveData guideShowData = vm != null ? vm.getGuideShow() : null;
        updateLiveDataRegistration(2, guideShowData);
        // safeUnbox turns a missing value into false, so a null view model hides the guide.
        guideShow = ViewDataBinding.safeUnbox(guideShowData != null ? (Boolean) guideShowData.getValue() : null);
        if (guideShowFlags != 0L) {
          // Bit 0x20000 records that the guide is shown; further down it decides whether
          // guideGoShow is read for the skip controls.
          dirtyFlags |= guideShow ? 0x20000L : 0x10000L;
        }
        if ((dirtyFlags & 0x304L) != 0L) {
          dirtyFlags |= guideShow ? 10485760L : 5242880L;
        }
        if ((dirtyFlags & 0x304L) != 0L) {
          // Example: guideShow true makes the pager and both descriptions VISIBLE. When it is
          // false, the pager becomes GONE, but the descriptions become INVISIBLE and keep their
          // space.
          guidePagerVisibility = guideShow ? View.VISIBLE : View.GONE;
          guideDesVisibility = guideShow ? View.VISIBLE : View.INVISIBLE;
        } else {
          // Only guideGoShow changed, so the pager and description visibilities stay as they are;
          // these zeros are not applied.
          guidePagerVisibility = 0;
          guideDesVisibility = 0;
        }
      } else {
        guideShow = false;
        guidePagerVisibility = 0;
        guideDesVisibility = 0;
      }
      if ((dirtyFlags & 0x348L) != 0L) {
        // isAdShow and adSkipText are read as fields of the view model; the other LiveData are
        // read through getters.
        LiveData isAdShowData = vm != null ? vm.isAdShow : null;
        updateLiveDataRegistration(3, isAdShowData);
        isAdShow = ViewDataBinding.safeUnbox(isAdShowData != null ? (Boolean) isAdShowData.getValue() : null);
        if ((dirtyFlags & 0x308L) != 0L) {
          // 0x8000 below marks that the ad is showing, which decides whether isAdVideo is read.
          // Mask 0x348 includes isAdVideo's bit, so the video visibility is recomputed when either
          // value changes.
          dirtyFlags |= isAdShow ? 2048L : 1024L;
        }
        if ((dirtyFlags & 0x348L) != 0L) {
          dirtyFlags |= isAdShow ? 0x8000L : 0x4000L;
        }
        // If only isAdVideo changed, 0x308 is clear and this yields VISIBLE, but the value is not
        // applied, because the ad views are written only under 0x308.
        if ((dirtyFlags & 0x308L) != 0L && !isAdShow) {
          adVisibility = View.GONE;
        } else {
          adVisibility = View.VISIBLE;
        }
      } else {
        isAdShow = false;
        adVisibility = 0;
      }
      if ((dirtyFlags & 0x310L) != 0L) {
        LiveData adSkipTextData = vm != null ? vm.adSkipText : null;
        updateLiveDataRegistration(4, adSkipTextData);
        adSkipTextValue = adSkipTextData != null ? (String) adSkipTextData.getValue() : null;
      } else {
        adSkipTextValue = null;
      }
      long guideGoShowFlags = dirtyFlags & 0x320L;
      if (guideGoShowFlags != 0L) {
        guideGoShowData = vm != null ? vm.getGuideGoShow() : null;
        updateLiveDataRegistration(5, guideGoShowData);
        guideGoShowValue = guideGoShowData != null ? (Boolean) guideGoShowData.getValue() : null;
        boolean guideGoShow = ViewDataBinding.safeUnbox(guideGoShowValue);
        if (guideGoShowFlags != 0L) {
          dirtyFlags |= guideGoShow ? 0x2000000L : 0x1000000L;
        }
        // The experience text depends on guideGoShow alone: true gives VISIBLE and false gives
        // INVISIBLE, whatever guideShow is.
        guideExperienceVisibility = guideGoShow ? View.VISIBLE : View.INVISIBLE;
      } else {
        guideGoShowData = null;
        guideGoShowValue = null;
        guideExperienceVisibility = 0;
      }
    } else {
      guideShow = false;
      guideGoShowData = null;
      guideText2 = null;
      guidePagerVisibility = 0;
      guideText = null;
      isAdShow = false;
      adVisibility = 0;
      adSkipTextValue = null;
      guideGoShowValue = null;
      guideExperienceVisibility = 0;
      guideDesVisibility = 0;
    }
    // The guide skip button and indicator show while the guide is shown and its "go" button is not
    boolean showGuideSkip;
    // Entered only when 0x20000 was set, that is, when the guide is shown. guideGoShow is read
    // again here, falling back to the earlier value when the LiveData is null. Example: a shown
    // guide with guideGoShow false gives showGuideSkip true.
    if ((dirtyFlags & 0x20000L) != 0L) {
      if (vm != null) {
        guideGoShowData = vm.getGuideGoShow();
      }
      updateLiveDataRegistration(5, guideGoShowData);
      boolean guideGoShow = ViewDataBinding.safeUnbox(guideGoShowData != null ? (Boolean) guideGoShowData.getValue() : guideGoShowValue);
      if ((dirtyFlags & 0x320L) != 0L) {
        dirtyFlags |= guideGoShow ? 0x2000000L : 0x1000000L;
      }
      showGuideSkip = !guideGoShow;
    } else {
      showGuideSkip = false;
    }
    boolean isAdVideo;
    // isAdVideo is read only while 0x8000 says the ad is showing; otherwise it stays false.
    if ((dirtyFlags & 0x8000L) != 0L) {
      LiveData isAdVideoData = vm != null ? vm.isAdVideo : null;
      updateLiveDataRegistration(6, isAdVideoData);
      isAdVideo = ViewDataBinding.safeUnbox(isAdVideoData != null ? (Boolean) isAdVideoData.getValue() : null);
    } else {
      isAdVideo = false;
    }
    long adVideoFlags = dirtyFlags & 0x348L;
    int adVideoVisibility;
    if (adVideoFlags != 0L) {
      // Example: isAdShow false forces the video to GONE even when isAdVideo is true, while
      // isAdShow true with isAdVideo true gives VISIBLE.
      if (!isAdShow) {
        isAdVideo = false;
      }
      if (adVideoFlags != 0L) {
        dirtyFlags |= isAdVideo ? 134217728L : 67108864L;
      }
      adVideoVisibility = isAdVideo ? View.VISIBLE : View.GONE;
    } else {
      adVideoVisibility = 0;
    }
    long guideSkipFlags = dirtyFlags & 0x324L;
    int guideIndicatorVisibility;
    int guideSkipVisibility;
    if (guideSkipFlags != 0L) {
      // Without a shown guide, the skip controls are hidden whatever guideGoShow is. Example:
      // guideShow true with guideGoShow false makes the indicator and skip text VISIBLE. With
      // guideGoShow true, the indicator becomes INVISIBLE and the skip text GONE.
      if (!guideShow) {
        showGuideSkip = false;
      }
      if (guideSkipFlags != 0L) {
        dirtyFlags |= showGuideSkip ? 532480L : 266240L;
      }
      guideIndicatorVisibility = showGuideSkip ? View.VISIBLE : View.INVISIBLE;
      guideSkipVisibility = showGuideSkip ? View.VISIBLE : View.GONE;
    } else {
      guideSkipVisibility = 0;
      guideIndicatorVisibility = 0;
    }
    // Runs whenever the click handler is set, even to null, which removes the listeners. The guide
    // listener serves both the experience text and the skip text.
    if ((dirtyFlags & 0x280L) != 0L) {
      this.adImage.setOnClickListener(adClickListener);
      this.adSkipText.setOnClickListener(adSkipClickListener);
      this.guideExperienceText.setOnClickListener(guideClickListener);
      this.guideSkipText.setOnClickListener(guideClickListener);
    }
    if ((dirtyFlags & 0x308L) != 0L) {
      this.adImage.setVisibility(adVisibility);
      this.adBgImage.setVisibility(adVisibility);
      this.adSkipText.setVisibility(adVisibility);
    }
    // Guarded by 0x324, so the skip controls refresh when either guideShow or guideGoShow changes.
    if ((dirtyFlags & 0x324L) != 0L) {
      this.guideIndicator.setVisibility(guideIndicatorVisibility);
      this.guideSkipText.setVisibility(guideSkipVisibility);
    }
    if ((dirtyFlags & 0x310L) != 0L) {
      TextViewBindingAdapter.setText(this.adSkipText, adSkipTextValue);
    }
    if ((dirtyFlags & 0x301L) != 0L) {
      TextViewBindingAdapter.setText(this.guideDesText, guideText);
    }
    if ((dirtyFlags & 0x304L) != 0L) {
      this.guideDesText.setVisibility(guideDesVisibility);
      this.guideDes2Text.setVisibility(guideDesVisibility);
      this.guidePager.setVisibility(guidePagerVisibility);
    }
    if ((dirtyFlags & 0x302L) != 0L) {
      TextViewBindingAdapter.setText(this.guideDes2Text, guideText2);
    }
    if ((dirtyFlags & 0x320L) != 0L) {
      this.guideExperienceText.setVisibility(guideExperienceVisibility);
    }
    if ((dirtyFlags & 0x348L) != 0L) {
      // The video's visibility follows both isAdShow and isAdVideo, hence the combined mask 0x348.
      this.adVideo.setVisibility(adVideoVisibility);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit, including the full-rebind bit set at construction, means executeBindings
      // still has work to do.
      if (mbtDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the mask rather than ORing into it: 0x200 alone stands for every input, because
      // each mask tested in executeBindings includes it.
      mbtDirtyFlags = 512;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Variable id 5 is the click handler and 33 is the view model, the same ids the setters pass
    // to notifyPropertyChanged. Any other id is reported as not handled.
    if (5 == variableId) {
      setClickHandler((SplashFragment.ClickHandler) variable);
      return true;
    }
    if (33 == variableId) {
      setViewModel((SplashViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable SplashViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Every mask over the LiveData bits also contains 0x100, so a new view model has each of its
      // LiveData re-read and re-registered on the next pass.
      mbtDirtyFlags |= 256;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  public void setClickHandler(@Nullable SplashFragment.ClickHandler Click) {
    this.clickHandler = Click;
    synchronized(this) {
      // Bit 0x80 re-runs only the listener wiring; mask 0x37f excludes it, so the view-model
      // values are not re-read.
      mbtDirtyFlags |= 128;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the registration slot: 0 guideText, 1 guideText2, 2 guideShow, 3 isAdShow, 4
    // adSkipText, 5 guideGoShow, 6 isAdVideo. A true return tells the base class that a rebind is
    // needed.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelGuideText((MutableLiveData<String>) object, fieldId);
      case 1 :
        return onChangeViewModelGuideText2((MutableLiveData<String>) object, fieldId);
      case 2 :
        return onChangeViewModelGuideShow((MutableLiveData<Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModelIsAdShow((MutableLiveData<Boolean>) object, fieldId);
      case 4 :
        return onChangeViewModelAdSkipText((MutableLiveData<String>) object, fieldId);
      case 5 :
        return onChangeViewModelGuideGoShow((MutableLiveData<Boolean>) object, fieldId);
      case 6 :
        return onChangeViewModelIsAdVideo((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelGuideText(MutableLiveData<String> ViewModelGuideText, int fieldId) {
    // fieldId 0 means the LiveData value itself changed. Bit 0x1 refreshes only the first guide
    // description text.
    if (fieldId == 0) {
      synchronized(this) {
        mbtDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelGuideText2(MutableLiveData<String> ViewModelGuideText2, int fieldId) {
    // Bit 0x2 refreshes only the second guide description text.
    if (fieldId == 0) {
      synchronized(this) {
        mbtDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelGuideShow(MutableLiveData<Boolean> ViewModelGuideShow, int fieldId) {
    // Bit 0x4 recomputes the pager and description visibilities and the skip controls.
    if (fieldId == 0) {
      synchronized(this) {
        mbtDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelIsAdShow(MutableLiveData<Boolean> ViewModelIsAdShow, int fieldId) {
    // Bit 0x8 recomputes the ad image, background and skip-text visibility, and the ad video
    // visibility.
    if (fieldId == 0) {
      synchronized(this) {
        mbtDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelAdSkipText(MutableLiveData<String> ViewModelAdSkipText, int fieldId) {
    // Bit 0x10 refreshes only the ad skip text.
    if (fieldId == 0) {
      synchronized(this) {
        mbtDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelGuideGoShow(MutableLiveData<Boolean> ViewModelGuideGoShow, int fieldId) {
    // Bit 0x20 recomputes the experience text visibility and the guide skip controls.
    if (fieldId == 0) {
      synchronized(this) {
        mbtDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelIsAdVideo(MutableLiveData<Boolean> ViewModelIsAdVideo, int fieldId) {
    // Bit 0x40 affects only the ad video visibility, and its value is read only while the ad is
    // showing.
    if (fieldId == 0) {
      synchronized(this) {
        mbtDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  /**
   * Forwards a click to the handler's onAdClick. The handler is stored by withClickHandler before
   * the listener is attached.
   */
  public static class AdClickListener implements View.OnClickListener {
    public SplashFragment.ClickHandler value;
    public AdClickListener() {}
    public AdClickListener(int i) {}
    public AdClickListener withClickHandler(SplashFragment.ClickHandler value) {
      this.value = value;
      // Returning null for a null handler means setOnClickListener receives null, and the view
      // loses its listener.
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.onAdClick(arg0);
    }
  }
  /**
   * Same pattern for the ad skip text, forwarding clicks to onAdSkipClick.
   */
  public static class AdSkipClickListener implements View.OnClickListener {
    public SplashFragment.ClickHandler value;
    public AdSkipClickListener() {}
    public AdSkipClickListener(int i) {}
    public AdSkipClickListener withClickHandler(SplashFragment.ClickHandler value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.onAdSkipClick(arg0);
    }
  }
  /**
   * Attached to both the experience text and the guide skip text, so clicks on either one reach
   * onGuideClick.
   */
  public static class GuideClickListener implements View.OnClickListener {
    public SplashFragment.ClickHandler value;
    public GuideClickListener() {}
    public GuideClickListener(int i) {}
    public GuideClickListener withClickHandler(SplashFragment.ClickHandler value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.onGuideClick(arg0);
    }
  }
}
