/*
 * Shows one feedback record on a detail screen and keeps its views in step with four inputs: the
 * click proxy, the feedback, a network status and a processing status. Each setter stores its
 * value, sets its own bit in mDirtyFlags (0x1 click, 0x2 feedback, 0x4 network, 0x8 processing
 * status) and requests a rebind, while invalidateAll sets 0x10 to mean everything. executeBindings
 * takes and clears that mask under the lock, derives texts, colours and visibilities, then writes
 * only the view groups whose masks hit. Higher bits are set within a pass to record which way each
 * condition went, and later steps test them. Taps on the right title-bar icon go through
 * mCallback11 to _internalCallbackOnPreventClick, which hands the current feedback and status to
 * the proxy's showMore.
 */
package com.dorratec.remote.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorratec.common.util.Times;
import com.dorratec.component.bindingadapter.ViewAdapter;
import com.dorratec.remote.R;
import com.dorratec.remote.data.PagingRequestHelper;
import com.dorratec.remote.data.database.model.Feedback;
import com.dorratec.remote.set.help.FeedbackDetailFragment;
import com.dorratec.remote.set.help.data.FeedbackSet;

import java.util.List;

import skin.support.widget.text.TextViewAdapter;

/**
 * Implementing the prevent-fast-click Listener lets mCallback11 route its tap, with source id 1,
 * back into _internalCallbackOnPreventClick on this object.
 */
public class MeFeedbackDetailFragBindingImpl extends MeFeedbackDetailFragBinding implements com.dorratec.remote.generated.callback.OnPreventFastClickListener.Listener {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has no nested bindings
     * to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding expressions get fixed slots 33 to 38 in the bindings array,
        // so the constructor can fetch them by index for the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_titlebar, 33);
        sViewsWithIds.put(R.id.tv_titlebar_center, 34);
        sViewsWithIds.put(R.id.ll_images, 35);
        sViewsWithIds.put(R.id.iv_image_one, 36);
        sViewsWithIds.put(R.id.iv_image_two, 37);
        sViewsWithIds.put(R.id.iv_image_three, 38);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Each mboundView field holds the view at slot N of the bindings array. The LinearLayouts at
     * even slots 4 to 30 are rows whose visibility is toggled, and the TextView at N+1 shows that
     * row's value. Slot 3 shows the processing status, and slot 31 carries the add-feedback click.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.LinearLayout mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.LinearLayout mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.LinearLayout mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    @NonNull
    private final android.widget.LinearLayout mboundView26;
    @NonNull
    private final android.widget.TextView mboundView27;
    @NonNull
    private final android.widget.LinearLayout mboundView28;
    @NonNull
    private final android.widget.TextView mboundView29;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView30;
    @NonNull
    private final android.widget.TextView mboundView31;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private OnClickListenerImpl mClickGoBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mClickGoAddFeedbackAndroidViewViewOnClickListener;
    /**
     * Created once in the constructor and attached to the right title-bar icon only on a full
     * rebind. It is kept for the life of the binding and reads the current fields at tap time.
     */
    private final com.dorratec.component.callback.OnPreventFastClickListener mCallback11;

    public MeFeedbackDetailFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is the size of the slot array, slots 0 to 38, which covers the bound views 0 to 32
        // and the six id-only views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private MeFeedbackDetailFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed here means no observable fields are watched, which matches onFieldChange
        // always returning false. Slots 1, 2 and 32 are the title-bar icons and the status view,
        // which the base class exposes as public fields.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[35]
            , (com.dorratec.account.widget.StatusView) bindings[32]
            , (android.widget.TextView) bindings[34]
            );
        // Once a view is held in a field, the tag that let mapBindings locate it is cleared.
        this.ivTitlebarLeft.setTag(null);
        this.ivTitlebarRight.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.LinearLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.LinearLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.LinearLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.svStatus.setTag(null);
        // Ties this binding to the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback11 = new com.dorratec.remote.generated.callback.OnPreventFastClickListener(this, 1);
        // Marks everything dirty, so the first pass writes every view group, including the static
        // error image and the fast-click listener that only a full rebind sets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is contained in every write mask used by executeBindings (0x11, 0x12, 0x18,
                // 0x1e and 0x10 itself), so one pass after this call rewrites every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind has been requested but not run yet. Before the
            // constructor's invalidateAll, the field starts as all ones.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The ids 1, 9, 20 and 4 match the ids each setter passes to notifyPropertyChanged. For
        // any other id the method returns false and stores nothing, so the caller can tell the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (1 == variableId) {
            setClick((com.dorratec.remote.set.help.FeedbackDetailFragment.ClickProxy) variable);
        }
        else if (9 == variableId) {
            setFeedback((com.dorratec.remote.data.database.model.Feedback) variable);
        }
        else if (20 == variableId) {
            setNetStatus((com.dorratec.remote.data.PagingRequestHelper.Status) variable);
        }
        else if (4 == variableId) {
            setDealStatus((com.dorratec.remote.set.help.data.FeedbackSet.DealStatus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.dorratec.remote.set.help.FeedbackDetailFragment.ClickProxy Click) {
        // Setters share one pattern: store the value, OR in a private bit under the lock, notify
        // observers and request a rebind. Several setters called before the next pass merge into
        // one executeBindings run.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setFeedback(@Nullable com.dorratec.remote.data.database.model.Feedback Feedback) {
        // Bit 0x2 drives every row on the screen, and through 0x1e it also drives the right icon's
        // visibility.
        this.mFeedback = Feedback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setNetStatus(@Nullable com.dorratec.remote.data.PagingRequestHelper.Status NetStatus) {
        // Network status only affects whether the right title-bar icon is shown. Bit 0x4 falls
        // inside the 0x1e mask alone.
        this.mNetStatus = NetStatus;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setDealStatus(@Nullable com.dorratec.remote.set.help.data.FeedbackSet.DealStatus DealStatus) {
        // Bit 0x8 reaches both the status label (mask 0x18) and the right icon (mask 0x1e).
        this.mDealStatus = DealStatus;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the mask under the lock means a setter that runs on another thread
        // during this pass sets a fresh bit and schedules another pass, so no change is lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The four inputs are read once into locals so every step of this pass sees the same
        // values, even if a setter runs meanwhile.
        FeedbackDetailFragment.ClickProxy click = mClick;
        Feedback feedback = mFeedback;
        PagingRequestHelper.Status netStatus = mNetStatus;
        FeedbackSet.DealStatus dealStatus = mDealStatus;
        OnClickListenerImpl clickGoBack;
        OnClickListenerImpl1 clickGoAddFeedback;

        // 0x11 means the click proxy changed or everything is dirty. The two listener objects are
        // made once and re-pointed at the new proxy. With a null proxy both listeners stay null,
        // and the later setOnClickListener calls then remove any earlier listeners.
        if ((dirtyFlags & 0x11L) != 0 && click != null) {
            // read click::goBack
            if (mClickGoBackAndroidViewViewOnClickListener == null) {
                mClickGoBackAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // setValue returns the listener itself only for a non-null proxy, so a listener is
            // never installed holding a null proxy.
            clickGoBack = mClickGoBackAndroidViewViewOnClickListener.setValue(click);
            // read click::goAddFeedback
            if (mClickGoAddFeedbackAndroidViewViewOnClickListener == null) {
                mClickGoAddFeedbackAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            clickGoAddFeedback = mClickGoAddFeedbackAndroidViewViewOnClickListener.setValue(click);
        }
        else {
            clickGoAddFeedback = null;
            clickGoBack = null;
        }

        String feedbackType;
        List<Feedback.Extras> feedbackExtras;
        boolean extrasNull;
        boolean typeNull;
        boolean typeNotNull;
        int userLangVisibility;
        String feedbackMobileModel;
        String feedbackPlatform;
        String feedbackContact;
        String feedbackContent;
        String feedbackAppVersion;
        int rateStringRes;
        int titleVisibility;
        String feedbackTitle;
        String feedbackMobileOSVersion;
        int createAtVisibility;
        int mobileModelVisibility;
        int platformVisibility;
        int contactVisibility;
        int contentVisibility;
        int appVersionVisibility;
        int langStringRes;
        String timeZoneDesSecond;
        int mobileOSVersionVisibility;
        int typeVisibility;
        String feedbackFirmwareVersion;
        FeedbackSet.Type feedbackTypeEnum;
        boolean isFirmware;
        String feedbackDeviceModel;

        // Feedback-derived values are worked out only when the feedback or everything is dirty. A
        // null feedback is treated like a record whose strings are all null and whose frequency is
        // 0.
        if ((dirtyFlags & 0x12L) != 0) {
            int feedbackFrequency;
            String feedbackUserLang;
            String feedbackCreateAt;
            if (feedback != null) {
                // read feedback.firmwareVersion
                feedbackFirmwareVersion = feedback.getFirmwareVersion();
                // read feedback.mobileModel
                feedbackMobileModel = feedback.getMobileModel();
                // read feedback.platform
                feedbackPlatform = feedback.getPlatform();
                // read feedback.contact
                feedbackContact = feedback.getContact();
                // read feedback.content
                feedbackContent = feedback.getContent();
                // read feedback.appVersion
                feedbackAppVersion = feedback.getAppVersion();
                // read feedback.type
                feedbackType = feedback.getType();
                // read feedback.frequency
                feedbackFrequency = feedback.getFrequency();
                // read feedback.user_lang
                feedbackUserLang = feedback.getUser_lang();
                // read feedback.extras
                feedbackExtras = feedback.getExtras();
                // read feedback.title
                feedbackTitle = feedback.getTitle();
                // read feedback.deviceModel
                feedbackDeviceModel = feedback.getDeviceModel();
                // read feedback.mobileOSVersion
                feedbackMobileOSVersion = feedback.getMobileOSVersion();
                // read feedback.createAt
                feedbackCreateAt = feedback.getCreateAt();
            }
            else {
                // The fallback frequency of 0 still reaches Rate.from below as the string "0".
                feedbackFrequency = 0;
                feedbackFirmwareVersion = null;
                feedbackMobileModel = null;
                feedbackPlatform = null;
                feedbackContact = null;
                feedbackContent = null;
                feedbackAppVersion = null;
                feedbackType = null;
                feedbackUserLang = null;
                feedbackExtras = null;
                feedbackTitle = null;
                feedbackDeviceModel = null;
                feedbackMobileOSVersion = null;
                feedbackCreateAt = null;
            }
            // Trimmed copies are used only for the emptiness tests, while the views later receive
            // the untrimmed originals. A platform of "  " therefore hides its row rather than
            // showing blank text.
            String mobileModelTrimmed = feedbackMobileModel != null ? feedbackMobileModel.trim() : null;
            String platformTrimmed = feedbackPlatform != null ? feedbackPlatform.trim() : null;
            String contactTrimmed = feedbackContact != null ? feedbackContact.trim() : null;
            String contentTrimmed = feedbackContent != null ? feedbackContent.trim() : null;
            String appVersionTrimmed = feedbackAppVersion != null ? feedbackAppVersion.trim() : null;
            // read FeedbackSet.Type.from(feedback.type)
            feedbackTypeEnum = FeedbackSet.Type.from(feedbackType);
            // Rate.from takes a string, so the int frequency is turned into one first; for
            // example, 3 becomes "3".
            String frequencyString = String.valueOf(feedbackFrequency);
            // read FeedbackSet.Lang.from(feedback.user_lang)
            FeedbackSet.Lang lang = FeedbackSet.Lang.from(feedbackUserLang);
            extrasNull = feedbackExtras == null;
            // The creation time is formatted here from the raw value, even when it is null. Its
            // row is shown only if the trimmed value is non-empty.
            timeZoneDesSecond = Times.getTimeZoneDesSecond(feedbackCreateAt);
            // Records whether the extras list is null. Bit 0x8000000000000, meaning non-null,
            // later allows the size check on the list.
            if ((dirtyFlags & 0x12L) != 0) {
                if (extrasNull) {
                    dirtyFlags |= 0x10000000000000L;
                }
                else {
                    dirtyFlags |= 0x8000000000000L;
                }
            }
            String userLangTrimmed = feedbackUserLang != null ? feedbackUserLang.trim() : null;
            String titleTrimmed = feedbackTitle != null ? feedbackTitle.trim() : null;
            String mobileOSVersionTrimmed = feedbackMobileOSVersion != null ? feedbackMobileOSVersion.trim() : null;
            String createAtTrimmed = feedbackCreateAt != null ? feedbackCreateAt.trim() : null;
            boolean mobileModelEmpty = TextUtils.isEmpty(mobileModelTrimmed);
            boolean platformEmpty = TextUtils.isEmpty(platformTrimmed);
            boolean contactEmpty = TextUtils.isEmpty(contactTrimmed);
            boolean contentEmpty = TextUtils.isEmpty(contentTrimmed);
            boolean appVersionEmpty = TextUtils.isEmpty(appVersionTrimmed);
            isFirmware = FeedbackSet.Type.FIRMWARE == feedbackTypeEnum;
            typeNull = feedbackTypeEnum == null;
            typeNotNull = feedbackTypeEnum != null;
            // read FeedbackSet.Rate.from(String.valueOf(feedback.frequency))
            FeedbackSet.Rate rate = FeedbackSet.Rate.from(frequencyString);
            boolean userLangEmpty = TextUtils.isEmpty(userLangTrimmed);
            boolean titleEmpty = TextUtils.isEmpty(titleTrimmed);
            boolean mobileOSVersionEmpty = TextUtils.isEmpty(mobileOSVersionTrimmed);
            boolean createAtEmpty = TextUtils.isEmpty(createAtTrimmed);
            // Each test in this run stores its outcome as one of two bits. Only some of these bits
            // are read again in this pass, and they decide whether a later, costlier value is
            // computed at all.
            if ((dirtyFlags & 0x12L) != 0) {
                if (mobileModelEmpty) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (platformEmpty) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (contactEmpty) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (contentEmpty) {
                    dirtyFlags |= 0x4000000000000L;
                }
                else {
                    dirtyFlags |= 0x2000000000000L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (appVersionEmpty) {
                    dirtyFlags |= 0x100000000000000L;
                }
                else {
                    dirtyFlags |= 0x80000000000000L;
                }
            }
            // A firmware type sets 0x1000 and 0x4000000000, which later allow the firmware-version
            // and device-model emptiness checks. Any other type sets the matching "not firmware"
            // bits.
            if ((dirtyFlags & 0x12L) != 0) {
                if(isFirmware) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000000000L;
                }
            }
            // A non-null type sets 0x800000000000, which later allows the type's label resource to
            // be read. A null type sets 0x1000000000000 instead, and the label falls back to the
            // default string.
            if ((dirtyFlags & 0x12L) != 0) {
                if(typeNull) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x1000000000000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x800000000000L;
                }
            }
            // Bit 0x10000, meaning the type is present, later gates the software check and the
            // first rate-row decision.
            if ((dirtyFlags & 0x12L) != 0) {
                if(typeNotNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if(userLangEmpty) {
                        dirtyFlags |= 0x40000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000000L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if(titleEmpty) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if(mobileOSVersionEmpty) {
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if(createAtEmpty) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            // read FeedbackSet.Lang.from(feedback.user_lang).getStringRes()
            langStringRes = lang != null ? lang.getStringRes() : 0;
            // Rule for every plain text row: GONE when the trimmed value is null or empty,
            // otherwise VISIBLE.
            mobileModelVisibility = mobileModelEmpty ? View.GONE : View.VISIBLE;
            platformVisibility = platformEmpty ? View.GONE : View.VISIBLE;
            contactVisibility = contactEmpty ? View.GONE : View.VISIBLE;
            contentVisibility = contentEmpty ? View.GONE : View.VISIBLE;
            appVersionVisibility = appVersionEmpty ? View.GONE : View.VISIBLE;
            typeVisibility = typeNull ? View.GONE : View.VISIBLE;
            userLangVisibility = userLangEmpty ? View.GONE : View.VISIBLE;
            titleVisibility = titleEmpty ? View.GONE : View.VISIBLE;
            mobileOSVersionVisibility = mobileOSVersionEmpty ? View.GONE : View.VISIBLE;
            createAtVisibility = createAtEmpty ? View.GONE : View.VISIBLE;
            // An unmatched frequency leaves rate resource 0. The rate row's visibility is decided
            // separately, from the type.
            if (rate != null) {
                // read FeedbackSet.Rate.from(...).getStringRes()
                rateStringRes = rate.getStringRes();
            }
            else {
                rateStringRes = 0;
            }
        }
        else {
            // These placeholders are never written to views, because every write of feedback
            // values is gated by the same 0x12 mask.
            isFirmware = false;
            typeNull = false;
            userLangVisibility = 0;
            extrasNull = false;
            typeNotNull = false;
            rateStringRes = 0;
            titleVisibility = 0;
            createAtVisibility = 0;
            mobileModelVisibility = 0;
            platformVisibility = 0;
            contactVisibility = 0;
            contentVisibility = 0;
            appVersionVisibility = 0;
            langStringRes = 0;
            mobileOSVersionVisibility = 0;
            typeVisibility = 0;
            feedbackFirmwareVersion = null;
            feedbackTypeEnum = null;
            feedbackType = null;
            feedbackExtras = null;
            feedbackMobileModel = null;
            feedbackPlatform = null;
            feedbackContact = null;
            feedbackContent = null;
            feedbackAppVersion = null;
            feedbackTitle = null;
            feedbackDeviceModel = null;
            feedbackMobileOSVersion = null;
            timeZoneDesSecond = null;
        }

        boolean dealStatusNull;
        boolean isToBe;
        // 0x1e is true when the feedback, network status, processing status or everything changed.
        // The null check on the status is done only when the status itself, or everything, is
        // dirty (0x18).
        if ((dirtyFlags & 0x1eL) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                // read (dealStatus==null)
                dealStatusNull = dealStatus == null;
                if ((dirtyFlags & 0x18L) != 0) {
                    // A non-null status sets 0x2000 and 0x20000000, which gate reading its label
                    // resource and parsing its colour. A null status sets 0x4000 and 0x40000000
                    // instead.
                    if(dealStatusNull) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000000L;
                    }
                }
            }
            else {
                dealStatusNull = false;
            }
            // A status other than TO_BE sets 0x80000000, and only then is the CLOSE check below
            // done.
            isToBe = FeedbackSet.DealStatus.TO_BE == dealStatus;
            if ((dirtyFlags & 0x1eL) != 0) {
                if(isToBe) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
        }
        else {
            isToBe = false;
            dealStatusNull = false;
        }

        int dealStatusColor;
        if ((dirtyFlags & 0x20000000L) != 0) {
            // read Color.parseColor(dealStatus.getColorStr())
            dealStatusColor = Color.parseColor(dealStatus != null ? dealStatus.getColorStr() : null);
        }
        else {
            dealStatusColor = 0;
        }

        boolean extrasEmpty;
        // Covers an extras list that exists but holds no items. Bit 0x8000000000000 guarantees the
        // list is non-null here. The null case is folded in later.
        if ((dirtyFlags & 0x8000000000000L) != 0 && (feedbackExtras != null ? feedbackExtras.size() : 0) <= 0) {
            extrasEmpty = true;
        }
        else {
            extrasEmpty = false;
        }

        boolean isClose;
        // A CLOSE status sets 0x400000000, which is the only way the feedback's can-active flag
        // gets read below.
        if ((dirtyFlags & 0x80000000L) != 0) {
            isClose = FeedbackSet.DealStatus.CLOSE == dealStatus;
            if ((dirtyFlags & 0x80000000L) != 0) {
                if(isClose) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
        }
        else {
            isClose = false;
        }

        boolean isSoftware;
        int typeStringRes;
        // The mask combines 0x10000 and 0x800000000000, both of which mean the type is present.
        // The enum is then resolved again from the feedback's current type, and its label is read
        // only under the non-null bit.
        if ((dirtyFlags & 0x800000010000L) != 0) {
            // read FeedbackSet.Type.from(feedback.getType())
            feedbackTypeEnum = FeedbackSet.Type.from(feedback != null ? feedback.getType() : feedbackType);
            typeStringRes = (dirtyFlags & 0x800000000000L) != 0 && feedbackTypeEnum != null ? feedbackTypeEnum.getStringRes() : 0;
            if ((dirtyFlags & 0x10000L) != 0) {
                // A type that is not software sets 0x200000000000, which sends the firmware check
                // below to run again against the newly resolved enum.
                isSoftware = FeedbackSet.Type.SOFTWARE == feedbackTypeEnum;
                if ((dirtyFlags & 0x10000L) != 0) {
                    if(isSoftware) {
                            dirtyFlags |= 0x400000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000000L;
                    }
                }
            }
            else {
                isSoftware = false;
            }
        }
        else {
            isSoftware = false;
            typeStringRes = 0;
        }

        int dealStatusStringRes;
        if ((dirtyFlags & 0x2000L) != 0 && dealStatus != null) {
            // read dealStatus.getStringRes()
            dealStatusStringRes = dealStatus.getStringRes();
        }
        else {
            dealStatusStringRes = 0;
        }
        // With a null status the label falls back to R.string.share_default and the colour to 0.
        // When neither the status nor everything changed, both are zeroed but not written, since
        // the write at the end uses the same 0x18 mask.
        if ((dirtyFlags & 0x18L) != 0) {
            // read (dealStatus==null) ? R.string.share_default : dealStatus.getStringRes()
            if (dealStatusNull) {
                dealStatusStringRes = R.string.share_default;
            }
            if (dealStatusNull) {
                dealStatusColor = 0;
            }
        }
        else {
            dealStatusStringRes = 0;
            dealStatusColor = 0;
        }

        int extrasVisibility;
        if ((dirtyFlags & 0x12L) != 0) {
            // A missing type gets the default label, although its row is already GONE through
            // typeVisibility.
            if (typeNull) {
                typeStringRes = R.string.share_default;
            }
            // Null extras count as empty. So null gives GONE, an empty list gives GONE, and a list
            // with at least one item makes the extras row VISIBLE.
            if (extrasNull) {
                extrasEmpty = true;
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if(extrasEmpty) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            extrasVisibility = extrasEmpty ? View.GONE : View.VISIBLE;
        }
        else {
            typeStringRes = 0;
            extrasVisibility = 0;
        }

        // Redoes the firmware test with the enum resolved in the type step above, and records the
        // result in the same two bit pairs used by the first test.
        if ((dirtyFlags & 0x200000000000L) != 0) {
            isFirmware = FeedbackSet.Type.FIRMWARE == feedbackTypeEnum;
            if ((dirtyFlags & 0x12L) != 0) {
                if(isFirmware) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000000000L;
                }
            }
        }

        boolean hideMore;
        // For a CLOSE status, more is hidden when the feedback cannot be reactivated. A null
        // feedback counts as not reactivatable, so it also hides.
        if ((dirtyFlags & 0x400000000L) != 0) {
            // read (feedback.isCanActive()?false:true)
            hideMore = !(feedback != null ? feedback.isCanActive() : false);
        }
        else {
            hideMore = false;
        }
        // Cancels the value above unless the status really was checked and found to be CLOSE.
        if ((dirtyFlags & 0x80000000L) == 0 || !isClose) {
            hideMore = false;
        }

        boolean rateShown;
        // The rate row is meant for software or firmware feedback only.
        if ((dirtyFlags & 0x10000L) != 0) {
            rateShown = isSoftware ? true : isFirmware;
        }
        else {
            rateShown = false;
        }

        int rateVisibility;
        if ((dirtyFlags & 0x12L) != 0) {
            // A missing type always hides the rate row, whatever was derived above.
            if (!typeNotNull) {
                rateShown = false;
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if(rateShown) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            rateVisibility = rateShown ? View.VISIBLE : View.GONE;
        }
        else {
            rateVisibility = 0;
        }

        if ((dirtyFlags & 0x1eL) != 0) {
            // A TO_BE status always hides more. Taken together, more is hidden for TO_BE, or for
            // CLOSE with a feedback that cannot be reactivated.
            if (isToBe) {
                hideMore = true;
            }
            if ((dirtyFlags & 0x1eL) != 0) {
                if(hideMore) {
                        dirtyFlags |= 0x40000000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000000000L;
                }
            }
        }
        else {
            hideMore = false;
        }

        boolean firmwareVersionShown;
        // Firmware version is shown only for firmware feedback with a non-blank version. The type
        // half of that rule is applied below.
        if ((dirtyFlags & 0x1000L) != 0) {
            firmwareVersionShown = !TextUtils.isEmpty(feedbackFirmwareVersion != null ? feedbackFirmwareVersion.trim() : null);
        }
        else {
            firmwareVersionShown = false;
        }
        boolean deviceModelShown;
        if ((dirtyFlags & 0x4000000000L) != 0) {
            deviceModelShown = !TextUtils.isEmpty(feedbackDeviceModel != null ? feedbackDeviceModel.trim() : null);
        }
        else {
            deviceModelShown = false;
        }

        boolean netNotSuccess;
        // The network check runs only when more is not already hidden (bit 0x20000000000000). Any
        // status other than SUCCESS, null included, counts as failure.
        if ((dirtyFlags & 0x20000000000000L) != 0 && PagingRequestHelper.Status.SUCCESS != netStatus) {
            netNotSuccess = true;
        }
        else {
            netNotSuccess = false;
        }

        int firmwareVersionVisibility;
        int deviceModelVisibility;
        if ((dirtyFlags & 0x12L) != 0) {
            // Firmware version and device model rows apply only to firmware feedback, so any other
            // type hides both rows whatever their text.
            if (!isFirmware) {
                firmwareVersionShown = false;
            }
            if (!isFirmware) {
                deviceModelShown = false;
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if(firmwareVersionShown) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if(deviceModelShown) {
                        dirtyFlags |= 0x100000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000000L;
                }
            }
            firmwareVersionVisibility = firmwareVersionShown ? View.VISIBLE : View.GONE;
            deviceModelVisibility = deviceModelShown ? View.VISIBLE : View.GONE;
        }
        else {
            firmwareVersionVisibility = 0;
            deviceModelVisibility = 0;
        }

        int titlebarRightVisibility;
        if ((dirtyFlags & 0x1eL) != 0) {
            // The right icon is hidden when more is hidden or the network status is not SUCCESS.
            // For example, a null status with network SUCCESS gives isToBe false and isClose
            // false, so hideMore is false, netNotSuccess is false, and the icon is VISIBLE.
            boolean titlebarRightHidden = true;
            if (!hideMore) {
                titlebarRightHidden = netNotSuccess;
            }
            if ((dirtyFlags & 0x1eL) != 0) {
                if(titlebarRightHidden) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            titlebarRightVisibility = titlebarRightHidden ? View.GONE : View.VISIBLE;
        }
        else {
            titlebarRightVisibility = 0;
        }

        // Null listeners from a null proxy clear the back and add-feedback click handlers.
        if ((dirtyFlags & 0x11L) != 0) {
            this.ivTitlebarLeft.setOnClickListener(clickGoBack);
            this.mboundView31.setOnClickListener(clickGoAddFeedback);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // Only visibility is updated on each status change. The icon's tap handler is
            // installed once, in the 0x10 block below.
            this.ivTitlebarRight.setVisibility(titlebarRightVisibility);
        }
        // Only a full invalidation runs this block. It installs the fast-click callback on the
        // right icon and sets the status view's error picture and error text.
        if ((dirtyFlags & 0x10L) != 0) {
            ViewAdapter.setOnPreventFastClickListener(this.ivTitlebarRight, mCallback11);
            this.svStatus.setErrorImage(androidx.appcompat.content.res.AppCompatResources.getDrawable(svStatus.getContext(), R.drawable.pic_emptypage_wuwangluo_white));
            this.svStatus.setErrorText(svStatus.getContext().getString(R.string.request_error));
        }
        // Each row is toggled and then its value view filled. Free-text fields are shown
        // untrimmed, while language, rate and type are shown through their resource ids, and the
        // creation time through its formatted string.
        if ((dirtyFlags & 0x12L) != 0) {
            this.mboundView10.setVisibility(platformVisibility);
            TextViewBindingAdapter.setText(this.mboundView11, feedbackPlatform);
            this.mboundView12.setVisibility(mobileModelVisibility);
            TextViewBindingAdapter.setText(this.mboundView13, feedbackMobileModel);
            this.mboundView14.setVisibility(mobileOSVersionVisibility);
            TextViewBindingAdapter.setText(this.mboundView15, feedbackMobileOSVersion);
            this.mboundView16.setVisibility(appVersionVisibility);
            TextViewBindingAdapter.setText(this.mboundView17, feedbackAppVersion);
            this.mboundView18.setVisibility(userLangVisibility);
            TextViewAdapter.setViewText(this.mboundView19, langStringRes, null, null);
            this.mboundView20.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.mboundView21, feedbackTitle);
            this.mboundView22.setVisibility(contentVisibility);
            TextViewBindingAdapter.setText(this.mboundView23, feedbackContent);
            this.mboundView24.setVisibility(rateVisibility);
            TextViewAdapter.setViewText(this.mboundView25, rateStringRes, null, null);
            this.mboundView26.setVisibility(contactVisibility);
            TextViewBindingAdapter.setText(this.mboundView27, feedbackContact);
            this.mboundView28.setVisibility(createAtVisibility);
            TextViewAdapter.setViewText(this.mboundView29, timeZoneDesSecond, null, null);
            this.mboundView30.setVisibility(extrasVisibility);
            this.mboundView4.setVisibility(typeVisibility);
            TextViewAdapter.setViewText(this.mboundView5, typeStringRes, null, null);
            this.mboundView6.setVisibility(deviceModelVisibility);
            TextViewBindingAdapter.setText(this.mboundView7, feedbackDeviceModel);
            this.mboundView8.setVisibility(firmwareVersionVisibility);
            TextViewBindingAdapter.setText(this.mboundView9, feedbackFirmwareVersion);
        }
        // The colour is set before the text. Both come from the processing status, or from
        // share_default and 0 when it is null.
        if ((dirtyFlags & 0x18L) != 0) {
            mboundView3.setTextColor(dealStatusColor);
            TextViewAdapter.setViewText(this.mboundView3, dealStatusStringRes, null, null);
        }
    }

    @Override
    public final void _internalCallbackOnPreventClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // feedback
        com.dorratec.remote.data.database.model.Feedback feedback = mFeedback;
        // click
        com.dorratec.remote.set.help.FeedbackDetailFragment.ClickProxy click = mClick;
        // dealStatus
        com.dorratec.remote.set.help.data.FeedbackSet.DealStatus dealStatus = mDealStatus;

        // A null proxy makes the tap do nothing. The values passed on are the current fields at
        // tap time, not those of the last binding pass.
        clickJavaLangObjectNull = (click) != null;
        if (clickJavaLangObjectNull) {
            click.showMore(callbackArg_0, feedback, dealStatus);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        /**
         * Holds the proxy the listener forwards to. executeBindings re-points it on each
         * click-proxy rebind.
         */
        private com.dorratec.remote.set.help.FeedbackDetailFragment.ClickProxy value;

        /**
         * Returns null for a null proxy so the caller installs no listener, and returns this
         * otherwise so the object can be reused.
         */
        public OnClickListenerImpl1 setValue(com.dorratec.remote.set.help.FeedbackDetailFragment.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // value is non-null here, because executeBindings calls setValue only with a non-null
            // proxy before installing this listener.
            this.value.goAddFeedback(arg0);
        }
    }
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * The proxy whose goBack handles taps on the left title-bar icon.
         */
        private com.dorratec.remote.set.help.FeedbackDetailFragment.ClickProxy value;

        /**
         * Same contract as OnClickListenerImpl1.setValue: null in gives null out, so no listener
         * is installed.
         */
        public OnClickListenerImpl setValue(com.dorratec.remote.set.help.FeedbackDetailFragment.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Reached only after a non-null proxy was set, so the call always goes to a live
            // proxy.
            this.value.goBack(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
