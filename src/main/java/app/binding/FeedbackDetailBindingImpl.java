/*
 * Drives the feedback detail screen from four variables. Each setter stores its field, ORs one
 * dirty bit (0x1 handler, 0x2 feedback, 0x4 load status, 0x8 deal status), notifies its property
 * id and requests a rebind; invalidateAll sets 0x10 instead. executeBindings snapshots those bits
 * and derives every value in a fixed order. It records each branch it takes as a higher bit of the
 * local copy, so later steps can tell, for example, whether the deal status was null or the type
 * was FIRMWARE. It then writes only the view groups whose input bits are set: listeners on 0x11,
 * rows on 0x12, action visibility on 0x1e and status text on 0x18.
 */
package app.binding;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.click.DebouncedClickListener;
import app.listener.ViewCallbackBinder;
import app.textbinding.TextBindingAdapters;

import com.dorratec.accountui.widget.StatusView;
import com.dorratec.common.util.Times;
import com.dorratec.remote.R;
import com.dorratec.remote.data.PagingRequestHelper;
import com.dorratec.remote.data.database.model.Feedback;
import com.dorratec.remote.set.help.FeedbackDetailFragment;
import com.dorratec.remote.set.help.data.FeedbackSet;

import java.util.List;

/**
 * Binds the feedback detail screen to four variables (handler, feedback, load status, deal
 * status). Clicks on the right title image go through onSourceClick. Visibility and text are
 * recomputed only for the variables marked dirty.
 */
public class FeedbackDetailBindingImpl extends FeedbackDetailBinding implements ViewCallbackBinder.SourceClickListener {

    /**
     * Null, so no included layouts are mapped.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    @Nullable
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    static {
        // Views that only need a reference take slots 33 to 38, after slots 0 to 32 used by bound
        // views, so the bindings array needs 39 entries.
        idIndexMap.put(R.id.fl_titlebar, 33);
        idIndexMap.put(R.id.tv_titlebar_center, 34);
        idIndexMap.put(R.id.ll_images, 35);
        idIndexMap.put(R.id.iv_image_one, 36);
        idIndexMap.put(R.id.iv_image_two, 37);
        idIndexMap.put(R.id.iv_image_three, 38);
    }

    // views
    @NonNull
    public final FrameLayout containerLayout;
    /**
     * Each optional field is a LinearLayout row paired with the TextView after it; the 0x12 pass
     * sets the row's visibility and the text together.
     */
    @NonNull
    public final LinearLayout platformLayout;
    @NonNull
    public final TextView platformText;
    @NonNull
    public final LinearLayout modelLayout;
    @NonNull
    public final TextView modelText;
    @NonNull
    public final LinearLayout osVersionLayout;
    @NonNull
    public final TextView osVersionText;
    @NonNull
    public final LinearLayout appVersionLayout;
    @NonNull
    public final TextView appVersionText;
    @NonNull
    public final LinearLayout langLayout;
    @NonNull
    public final TextView langText;
    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final LinearLayout rateLayout;
    @NonNull
    public final TextView rateText;
    @NonNull
    public final LinearLayout contactLayout;
    @NonNull
    public final TextView contactText;
    @NonNull
    public final LinearLayout timeZoneLayout;
    @NonNull
    public final TextView timeZoneText;
    /**
     * Its text and colour come from the deal status and change only on the 0x18 pass.
     */
    @NonNull
    public final TextView statusText;
    @NonNull
    public final LinearLayout shareLayout;
    /**
     * Its clicks go to the handler's openAddFeedback through buttonClickListener; its row,
     * shareLayout, is hidden when there are no extras.
     */
    @NonNull
    public final TextView shareButton;
    @NonNull
    public final LinearLayout hintLayout;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final LinearLayout deviceLayout;
    @NonNull
    public final TextView deviceText;
    @NonNull
    public final LinearLayout firmwareLayout;
    @NonNull
    public final TextView firmwareText;
    /**
     * The layout's own text colours for statusText, kept so that a null deal status can restore
     * them after a parsed colour was applied.
     */
    private final ColorStateList statusDefaultColors;
    // listeners
    @Nullable
    public final DebouncedClickListener retryClickListener;
    /**
     * Cached click wrappers, created on first use and reused on each rebind so a new handler does
     * not allocate again.
     */
    public ImageClickListener imageClickListener;
    /**
     * Holds the handler for the share button; with a null handler nothing is attached.
     */
    public ButtonClickListener buttonClickListener;
    /**
     * Replaced by 0x10 in the constructor through invalidateAll. Bits 0x1, 0x2, 0x4 and 0x8 mark
     * handler, feedback, load status and deal status. 0x10 means rebind everything.
     */
    public long dirtyFlags = -1L;

    public FeedbackDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 must match the highest slot index used in idIndexMap plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, INCLUDED_LAYOUTS, idIndexMap));
    }

    public FeedbackDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the count of observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[33]
                , (ImageView) bindings[36]
                , (ImageView) bindings[38]
                , (ImageView) bindings[37]
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[35]
                , (StatusView) bindings[32]
                , (TextView) bindings[34]
        );
        // Clearing the tags used to locate the views keeps them from being mapped again.
        this.titlebarLeftImage.setTag(null);
        // Both title bar images come from slots 1 and 2 through the superclass constructor.
        this.titlebarRightImage.setTag(null);
        // Slot 0 is the root FrameLayout.
        this.containerLayout = (FrameLayout) bindings[0];
        this.containerLayout.setTag(null);
        // Slots 10 to 31 alternate between a row layout and its text view, from platform through
        // the share button.
        this.platformLayout = (LinearLayout) bindings[10];
        this.platformLayout.setTag(null);
        this.platformText = (TextView) bindings[11];
        this.platformText.setTag(null);
        this.modelLayout = (LinearLayout) bindings[12];
        this.modelLayout.setTag(null);
        this.modelText = (TextView) bindings[13];
        this.modelText.setTag(null);
        this.osVersionLayout = (LinearLayout) bindings[14];
        this.osVersionLayout.setTag(null);
        this.osVersionText = (TextView) bindings[15];
        this.osVersionText.setTag(null);
        this.appVersionLayout = (LinearLayout) bindings[16];
        this.appVersionLayout.setTag(null);
        this.appVersionText = (TextView) bindings[17];
        this.appVersionText.setTag(null);
        this.langLayout = (LinearLayout) bindings[18];
        this.langLayout.setTag(null);
        this.langText = (TextView) bindings[19];
        this.langText.setTag(null);
        this.titleLayout = (LinearLayout) bindings[20];
        this.titleLayout.setTag(null);
        this.titleText = (TextView) bindings[21];
        this.titleText.setTag(null);
        this.contentLayout = (LinearLayout) bindings[22];
        this.contentLayout.setTag(null);
        this.contentText = (TextView) bindings[23];
        this.contentText.setTag(null);
        this.rateLayout = (LinearLayout) bindings[24];
        this.rateLayout.setTag(null);
        this.rateText = (TextView) bindings[25];
        this.rateText.setTag(null);
        this.contactLayout = (LinearLayout) bindings[26];
        this.contactLayout.setTag(null);
        this.contactText = (TextView) bindings[27];
        this.contactText.setTag(null);
        this.timeZoneLayout = (LinearLayout) bindings[28];
        this.timeZoneLayout.setTag(null);
        this.timeZoneText = (TextView) bindings[29];
        this.timeZoneText.setTag(null);
        // Slots 3 to 9 hold the status text and the hint, device and firmware rows with their
        // texts.
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        // Must run after the view is assigned and before invalidateAll, so it captures the
        // layout's colour rather than one set by binding.
        this.statusDefaultColors = this.statusText.getTextColors();
        this.shareLayout = (LinearLayout) bindings[30];
        this.shareLayout.setTag(null);
        this.shareButton = (TextView) bindings[31];
        this.shareButton.setTag(null);
        this.hintLayout = (LinearLayout) bindings[4];
        this.hintLayout.setTag(null);
        this.hintText = (TextView) bindings[5];
        this.hintText.setTag(null);
        this.deviceLayout = (LinearLayout) bindings[6];
        this.deviceLayout.setTag(null);
        this.deviceText = (TextView) bindings[7];
        this.deviceText.setTag(null);
        this.firmwareLayout = (LinearLayout) bindings[8];
        this.firmwareLayout.setTag(null);
        this.firmwareText = (TextView) bindings[9];
        this.firmwareText.setTag(null);
        // statusView is slot 32 and is also set through the superclass.
        this.statusView.setTag(null);
        // Tags the root with this binding after all the mapping tags are cleared.
        setRootTag(root);
        // listeners
        retryClickListener = new ViewCallbackBinder(this, 1);
        // Forces the first executeBindings to bind every view, including the one-time setup
        // guarded by 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because a full rebind already covers any partial marks.
            dirtyFlags = 0x10L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Also true for the all-ones starting value.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids match the ones passed to notifyPropertyChanged in each setter. An unknown id returns
        // false and leaves the state unchanged.
        if (5 == variableId) {
            // A value of another type makes the cast throw ClassCastException; null is accepted
            // and stored.
            setHandler((com.dorratec.remote.set.help.FeedbackDetailFragment.DetailActions) variable);
        } else if (13 == variableId) {
            setFeedback((com.dorratec.remote.data.database.model.Feedback) variable);
        } else if (25 == variableId) {
            setLoadStatus((com.dorratec.remote.data.PagingRequestHelper.Status) variable);
        } else if (8 == variableId) {
            setDealStatus((com.dorratec.remote.set.help.data.FeedbackSet.DealStatus) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.dorratec.remote.set.help.FeedbackDetailFragment.DetailActions Handler) {
        this.mHandler = Handler;
        // The field is written before the flag is set, so a bind that sees the flag also sees the
        // new value.
        synchronized (this) {
            // ORed with the existing bits, so several setters before one pass combine; for
            // example, setFeedback then setDealStatus gives 0x2 | 0x8 = 0xa.
            dirtyFlags |= 0x1L;
        }
        // Notified before requestRebind, with the same id that setVariable uses for this variable.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setFeedback(@Nullable com.dorratec.remote.data.database.model.Feedback Feedback) {
        this.mFeedback = Feedback;
        synchronized (this) {
            // The feedback drives the rows (0x12 test) and the action image (0x1e test).
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLoadStatus(@Nullable com.dorratec.remote.data.PagingRequestHelper.Status LoadStatus) {
        this.mLoadStatus = LoadStatus;
        synchronized (this) {
            // A load status change alone passes only the 0x1e test, so it updates just the right
            // title image's visibility.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setDealStatus(@Nullable com.dorratec.remote.set.help.data.FeedbackSet.DealStatus DealStatus) {
        this.mDealStatus = DealStatus;
        synchronized (this) {
            // A deal status change passes both 0x18 and 0x1e, so it updates the status text and
            // the action visibility.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // No observable fields are tracked, so a field change never triggers a rebind.
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the flags and clears them under the lock. A setter that runs during
        // binding sets new bits and schedules another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Each field is read once here, so every value derived in this pass comes from one set of
        // inputs.
        com.dorratec.remote.set.help.FeedbackDetailFragment.DetailActions handler = this.mHandler;
        com.dorratec.remote.data.database.model.Feedback feedback = this.mFeedback;
        com.dorratec.remote.data.PagingRequestHelper.Status loadStatus = this.mLoadStatus;
        com.dorratec.remote.set.help.data.FeedbackSet.DealStatus dealStatus = this.mDealStatus;

        // They stay null when the handler is null; they are applied only under the 0x11 test, so
        // null then clears both clicks.
        ImageClickListener backClickListener = null;
        ButtonClickListener addFeedbackClickListener = null;

        // 0x11 means the handler changed or a full rebind. A null handler leaves both listeners
        // null, which clears the clicks.
        if ((dirtyFlags & 0x11L) != 0) {
                // Both wrappers take the same handler; setValue returns the cached wrapper itself
                // because the handler is non-null here.
                if (handler != null) {
                    // read handler::onBackClick(view)
                    backClickListener = (((imageClickListener == null) ? (imageClickListener = new ImageClickListener()) : imageClickListener).setValue(handler));
                    // read handler::openAddFeedback(view)
                    addFeedbackClickListener = (((buttonClickListener == null) ? (buttonClickListener = new ButtonClickListener()) : buttonClickListener).setValue(handler));
                }
        }

        // These defaults are what the views get for a null feedback: null text and, through the
        // empty checks, hidden rows.
        String firmwareVersion = null;
        String mobileModel = null;
        String platform = null;
        String contact = null;
        String content = null;
        String appVersion = null;
        String type = null;
        List<Feedback.Extras> extras = null;
        String title = null;
        String deviceModel = null;
        String mobileOSVersion = null;
        String createTimeText = null;
        FeedbackSet.Type feedbackType = null;
        boolean isExtrasNull = false;
        boolean isFirmware = false;
        boolean isTypeNull = false;
        boolean isTypeNotNull = false;
        int platformVisibility = 0;
        int modelVisibility = 0;
        int osVersionVisibility = 0;
        int appVersionVisibility = 0;
        int langVisibility = 0;
        int titleVisibility = 0;
        int contentVisibility = 0;
        int contactVisibility = 0;
        int timeZoneVisibility = 0;
        int hintVisibility = 0;
        int langRes = 0;
        int rateRes = 0;

        // 0x12 means the feedback changed or a full rebind. A null feedback leaves every string
        // null, so every optional row is hidden.
        if ((dirtyFlags & 0x12L) != 0) {
                // A null feedback leaves frequency at 0, so the rate lookup gets "0".
                int frequency = 0;
                String userLang = null;
                String createAt = null;
                // The getters run only for a non-null feedback; otherwise the defaults above
                // stand.
                if (feedback != null) {
                    // read feedback.firmwareVersion
                    firmwareVersion = feedback.getFirmwareVersion();
                    // read feedback.model
                    mobileModel = feedback.getMobileModel();
                    // read feedback.platform
                    platform = feedback.getPlatform();
                    // read feedback.contact
                    contact = feedback.getContact();
                    // read feedback.content
                    content = feedback.getContent();
                    // read feedback.appVersion
                    appVersion = feedback.getAppVersion();
                    // read feedback.type
                    type = feedback.getType();
                    // read feedback.frequency
                    frequency = feedback.getFrequency();
                    // read feedback.user_lang
                    userLang = feedback.getUser_lang();
                    // read feedback.extras
                    extras = feedback.getExtras();
                    // read feedback.title
                    title = feedback.getTitle();
                    // read feedback.deviceModel
                    deviceModel = feedback.getDeviceModel();
                    // read feedback.mobileOSVersion
                    mobileOSVersion = feedback.getMobileOSVersion();
                    // read feedback.createAt
                    createAt = feedback.getCreateAt();
                }
                // Visibility tests the trimmed value, but the text set on the view is the
                // untrimmed one. For example, " 1.2 " shows the row with the spaces kept, while "
                // " hides it.
                String trimmedModel = mobileModel != null ? mobileModel.trim() : null;
                String trimmedPlatform = platform != null ? platform.trim() : null;
                String trimmedContact = contact != null ? contact.trim() : null;
                String trimmedContent = content != null ? content.trim() : null;
                String trimmedAppVersion = appVersion != null ? appVersion.trim() : null;
                // read Type.from(feedback.type)
                feedbackType = FeedbackSet.Type.from(type);
                // Rate is looked up from the decimal text of the frequency, so a frequency of 3
                // looks up "3".
                String frequencyText = String.valueOf(frequency);
                // read Lang.from(feedback.user_lang)
                FeedbackSet.Lang lang = FeedbackSet.Lang.from(userLang);
                // read feedback.extras == null
                isExtrasNull = (extras == null);
                // read Times.getTimeZoneDesSecond(feedback.createAt)
                createTimeText = Times.getTimeZoneDesSecond(createAt);
                // The bits above 0x10 record which side of each condition was taken. Later steps
                // test them so that each value is computed only on the path that needs it. Each
                // pair of bits is mutually exclusive.
                if (isExtrasNull) {
                    // Non-null extras set 0x8000000000000, which the size check further down needs
                    // before it reads the list.
                    dirtyFlags |= 0x10000000000000L;
                } else {
                    dirtyFlags |= 0x8000000000000L;
                }
                String trimmedUserLang = userLang != null ? userLang.trim() : null;
                String trimmedTitle = title != null ? title.trim() : null;
                String trimmedOsVersion = mobileOSVersion != null ? mobileOSVersion.trim() : null;
                String trimmedCreateAt = createAt != null ? createAt.trim() : null;
                // TextUtils.isEmpty is true for both null and "", so a null feedback makes every
                // one of these true.
                boolean isModelEmpty = TextUtils.isEmpty(trimmedModel);
                boolean isPlatformEmpty = TextUtils.isEmpty(trimmedPlatform);
                boolean isContactEmpty = TextUtils.isEmpty(trimmedContact);
                boolean isContentEmpty = TextUtils.isEmpty(trimmedContent);
                boolean isAppVersionEmpty = TextUtils.isEmpty(trimmedAppVersion);
                // read Type.FIRMWARE == typeStatus
                isFirmware = (FeedbackSet.Type.FIRMWARE == feedbackType);
                // isTypeNull and isTypeNotNull are opposites; later steps reach them through
                // different bits.
                isTypeNull = (feedbackType == null);
                isTypeNotNull = (feedbackType != null);
                // read Rate.from(String.valueOf(feedback.frequency))
                FeedbackSet.Rate rate = FeedbackSet.Rate.from(frequencyText);
                boolean isLangEmpty = TextUtils.isEmpty(trimmedUserLang);
                boolean isTitleEmpty = TextUtils.isEmpty(trimmedTitle);
                boolean isOsVersionEmpty = TextUtils.isEmpty(trimmedOsVersion);
                boolean isCreateAtEmpty = TextUtils.isEmpty(trimmedCreateAt);
                // Each row's blank test is recorded in the local copy; for example, a blank model
                // adds 0x100000 and a non-blank one adds 0x80000.
                dirtyFlags |= isModelEmpty ? 0x100000L : 0x80000L;
                dirtyFlags |= isPlatformEmpty ? 0x100L : 0x80L;
                dirtyFlags |= isContactEmpty ? 0x400L : 0x200L;
                dirtyFlags |= isContentEmpty ? 0x4000000000000L : 0x2000000000000L;
                dirtyFlags |= isAppVersionEmpty ? 0x100000000000000L : 0x80000000000000L;
                // 0x4000001000 marks FIRMWARE for both the firmware row (0x1000) and the device
                // row (0x4000000000).
                dirtyFlags |= isFirmware ? 0x4000001000L : 0x2000000800L;
                // A null type sets 0x1000000000000, which selects the default hint string; a known
                // type sets 0x800000000000, which enables the type's own string in typeRes.
                dirtyFlags |= isTypeNull ? 0x1000000040000L : 0x800000020000L;
                // 0x10000 (known type) also gates the SOFTWARE check and the showRate step.
                dirtyFlags |= isTypeNotNull ? 0x10000L : 0x8000L;
                dirtyFlags |= isLangEmpty ? 0x40000000000L : 0x20000000000L;
                dirtyFlags |= isTitleEmpty ? 0x1000000000L : 0x800000000L;
                dirtyFlags |= isOsVersionEmpty ? 0x10000000000L : 0x8000000000L;
                dirtyFlags |= isCreateAtEmpty ? 0x4000000L : 0x2000000L;
                // A language or rate that maps to no enum value gives a resource of 0.
                langRes = lang != null ? lang.getStringRes() : 0;
                modelVisibility = isModelEmpty ? View.GONE : View.VISIBLE;
                platformVisibility = isPlatformEmpty ? View.GONE : View.VISIBLE;
                contactVisibility = isContactEmpty ? View.GONE : View.VISIBLE;
                contentVisibility = isContentEmpty ? View.GONE : View.VISIBLE;
                appVersionVisibility = isAppVersionEmpty ? View.GONE : View.VISIBLE;
                // The hint row is hidden for an unknown type, so the default hint text set later
                // is never shown there.
                hintVisibility = isTypeNull ? View.GONE : View.VISIBLE;
                langVisibility = isLangEmpty ? View.GONE : View.VISIBLE;
                titleVisibility = isTitleEmpty ? View.GONE : View.VISIBLE;
                osVersionVisibility = isOsVersionEmpty ? View.GONE : View.VISIBLE;
                timeZoneVisibility = isCreateAtEmpty ? View.GONE : View.VISIBLE;
                // rateRes is set even when the rate row is later hidden for a type other than
                // SOFTWARE or FIRMWARE.
                rateRes = rate != null ? rate.getStringRes() : 0;
        }

        boolean isDealStatusNull = false;
        boolean isToBe = false;
        // Action visibility depends on the feedback, load status and deal status, so isToBe is
        // computed for any of them. The null check on the deal status only runs when the deal
        // status itself is dirty.
        if ((dirtyFlags & 0x1eL) != 0) {
                if ((dirtyFlags & 0x18L) != 0) {
                    isDealStatusNull = (dealStatus == null);
                    // A null deal status sets 0x40000000 and 0x4000, the latter selecting the
                    // default string; a non-null one sets 0x20000000 for the colour and 0x2000 for
                    // the status's own string.
                    dirtyFlags |= isDealStatusNull ? 0x40004000L : 0x20002000L;
                }
                // An enum reference comparison, so a null deal status counts as not TO_BE.
                isToBe = (FeedbackSet.DealStatus.TO_BE == dealStatus);
                if (isToBe) {
                    // 0x100000000 marks TO_BE; 0x80000000 marks anything else, null included, and
                    // gates the CLOSE check.
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
        }

        // the default text serves both the status without a deal status and the hint without a type
        int hintTextRes = (dirtyFlags & 0x1000000004000L) != 0 ? R.string.share_default : 0;
        // Computed only for a non-null deal status. Its colour string must be one that
        // Color.parseColor accepts, such as "#RRGGBB", or the call throws
        // IllegalArgumentException.
        int dealStatusColor = (dirtyFlags & 0x20000000L) != 0
                ? Color.parseColor(dealStatus != null ? dealStatus.getColorStr() : null) : 0;
        // True only for a non-null, empty list. The null case is folded in at the 0x12 step below,
        // so both null and empty hide the share row.
        boolean isExtrasEmpty = (dirtyFlags & 0x8000000000000L) != 0
                && (extras != null ? extras.size() : 0) <= 0;

        boolean isClose = false;
        // CLOSE is checked only when the status is not TO_BE, because TO_BE already hides the
        // action.
        if ((dirtyFlags & 0x80000000L) != 0) {
                // With a null deal status, isClose stays false.
                isClose = (FeedbackSet.DealStatus.CLOSE == dealStatus);
                if (isClose) {
                    // 0x400000000 makes the reactivation check below run.
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
        }

        // typeRes stays 0 when the 0x12 block did not run or the type is unknown.
        int typeRes = 0;
        boolean isSoftware = false;
        // Runs only for a known type. Types that map to null keep typeRes at 0 and are never
        // SOFTWARE.
        if ((dirtyFlags & 0x800000010000L) != 0) {
                // Looks the type up again from the feedback; with a null feedback it passes the
                // local type instead.
                feedbackType = FeedbackSet.Type.from(feedback != null ? feedback.getType() : type);
                typeRes = (dirtyFlags & 0x800000000000L) != 0 && feedbackType != null ? feedbackType.getStringRes() : 0;
                if ((dirtyFlags & 0x10000L) != 0) {
                    // read Type.SOFTWARE == typeStatus
                    isSoftware = (FeedbackSet.Type.SOFTWARE == feedbackType);
                    if (isSoftware) {
                        dirtyFlags |= 0x400000000000L;
                    } else {
                        dirtyFlags |= 0x200000000000L;
                    }
                }
        }

        // Uses the status's own string only when 0x2000 marked the status non-null.
        int statusRes = (dirtyFlags & 0x2000L) != 0 && dealStatus != null ? dealStatus.getStringRes() : 0;
        int statusTextRes = 0;
        int statusTextColor = 0;
        // statusTextRes must be taken before the 0x12 block below swaps hintTextRes for the type's
        // string; otherwise a null deal status would show the type name instead of the default
        // text.
        if ((dirtyFlags & 0x18L) != 0) {
                // With no deal status, the status text falls back to the default string in the
                // colour from the layout. Otherwise it uses the status's own string and colour.
                statusTextRes = isDealStatusNull ? hintTextRes : statusRes;
                // This 0 is never applied, because the null branch below restores
                // statusDefaultColors instead.
                statusTextColor = isDealStatusNull ? 0 : dealStatusColor;
        }

        int shareVisibility;
        if ((dirtyFlags & 0x12L) != 0) {
                if (!isTypeNull) {
                    // A known type replaces the default hint with the type's string. An unknown
                    // type keeps the default, but that hint row is hidden.
                    hintTextRes = typeRes;
                }
                if (isExtrasNull) {
                    // Null extras count as empty, so the share row is GONE for null and for a size
                    // of 0, and VISIBLE for one or more entries.
                    isExtrasEmpty = true;
                }
                dirtyFlags |= isExtrasEmpty ? 0x10000000L : 0x8000000L;
                shareVisibility = isExtrasEmpty ? View.GONE : View.VISIBLE;
        } else {
                // These values are only applied inside the 0x12 block, so the zeros here are never
                // shown.
                shareVisibility = 0;
                hintTextRes = 0;
        }

        // Runs for a known type other than SOFTWARE and recomputes isFirmware from feedbackType.
        if ((dirtyFlags & 0x200000000000L) != 0) {
                isFirmware = (FeedbackSet.Type.FIRMWARE == feedbackType);
                if ((dirtyFlags & 0x12L) != 0) {
                    dirtyFlags |= isFirmware ? 0x4000001000L : 0x2000000800L;
                }
        }

        // a closed feedback that can no longer be reactivated hides the action button
        boolean hideAction;
        if ((dirtyFlags & 0x400000000L) != 0) {
                // A null feedback counts as not reactivatable, so a CLOSE status then hides the
                // action.
                hideAction = !(feedback != null ? feedback.isCanActive() : false);
        } else {
                hideAction = false;
        }
        // Only a closed feedback can keep hideAction set from the check above.
        if ((dirtyFlags & 0x80000000L) == 0 || !isClose) {
                hideAction = false;
        }

        // Stays false unless a known type was found.
        boolean showRate = false;
        if ((dirtyFlags & 0x10000L) != 0) {
                // The rate row is shown only for SOFTWARE or FIRMWARE feedback. A null type forces
                // it hidden just below.
                showRate = isSoftware || isFirmware;
        }

        int rateVisibility = 0;
        if ((dirtyFlags & 0x12L) != 0) {
                if (!isTypeNotNull) {
                    showRate = false;
                }
                // 0x400000 marks a shown rate row and 0x200000 a hidden one.
                dirtyFlags |= showRate ? 0x400000L : 0x200000L;
                rateVisibility = showRate ? View.VISIBLE : View.GONE;
        }

        // The action is gone when the status is TO_BE, when it is CLOSE and the feedback cannot be
        // reactivated, or when the load status is not SUCCESS.
        if ((dirtyFlags & 0x1eL) != 0) {
                // TO_BE hides the action whatever the load status or the feedback says.
                if (isToBe) {
                    hideAction = true;
                }
                // 0x20000000000000 (not hidden so far) is what lets the load status check decide.
                dirtyFlags |= hideAction ? 0x40000000000000L : 0x20000000000000L;
        } else {
                hideAction = false;
        }

        // For example, type FIRMWARE with firmwareVersion "2.0" and deviceModel " " gives
        // hasFirmwareVersion true and hasDeviceModel false, so the firmware row is VISIBLE and the
        // device row GONE.
        boolean hasFirmwareVersion = (dirtyFlags & 0x1000L) != 0
                && !TextUtils.isEmpty(firmwareVersion != null ? firmwareVersion.trim() : null);
        boolean hasDeviceModel = (dirtyFlags & 0x4000000000L) != 0
                && !TextUtils.isEmpty(deviceModel != null ? deviceModel.trim() : null);
        // The load status is checked only when the deal status has not already hidden the action.
        boolean actionGone = (dirtyFlags & 0x20000000000000L) != 0
                && PagingRequestHelper.Status.SUCCESS != loadStatus;

        // Left at 0 when the feedback is not dirty; they are used only inside the 0x12 block.
        int firmwareVisibility = 0;
        int deviceVisibility = 0;
        if ((dirtyFlags & 0x12L) != 0) {
                // Device and firmware rows appear only for FIRMWARE feedback with a non-blank
                // value.
                if (!isFirmware) {
                    hasFirmwareVersion = false;
                }
                if (!isFirmware) {
                    hasDeviceModel = false;
                }
                dirtyFlags |= hasFirmwareVersion ? 0x1000000L : 0x800000L;
                dirtyFlags |= hasDeviceModel ? 0x100000000000L : 0x80000000000L;
                firmwareVisibility = hasFirmwareVersion ? View.VISIBLE : View.GONE;
                deviceVisibility = hasDeviceModel ? View.VISIBLE : View.GONE;
        }

        int actionVisibility = 0;
        // Runs when the feedback, load status, deal status or a full rebind is dirty.
        if ((dirtyFlags & 0x1eL) != 0) {
                if (hideAction) {
                    actionGone = true;
                }
                // For example, deal status CLOSE with isCanActive false sets 0x80000000, then
                // 0x400000000, so hideAction is true, actionGone is forced true and the image is
                // GONE. Deal status null with load SUCCESS is neither TO_BE nor CLOSE, the load
                // check passes, and the image is VISIBLE.
                dirtyFlags |= actionGone ? 0x40L : 0x20L;
                actionVisibility = actionGone ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x11L) != 0) {
            // The back image and the share button get the wrappers; a null from setValue detaches
            // them.
            this.titlebarLeftImage.setOnClickListener(backClickListener);
            this.shareButton.setOnClickListener(addFeedbackClickListener);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // The right title image serves as the action button, and its clicks reach
            // onSourceClick.
            this.titlebarRightImage.setVisibility(actionVisibility);
        }
        // Constant setup is applied only on a full rebind, not on each variable change.
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached once, on the full-rebind pass; it was built in the constructor with this
            // binding and id 1, and onSourceClick does not read that id.
            this.titlebarRightImage.setOnClickListener(retryClickListener);
            // The error image and text are fixed resources, read through the status view's own
            // context.
            this.statusView.setErrorImage(AppCompatResources.getDrawable(statusView.getContext(), R.drawable.pic_emptypage_wuwangluo_white));
            this.statusView.setErrorText(statusView.getContext().getString(R.string.request_error));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // All rows are written together whenever the feedback changes, even if only one field
            // did.
            this.platformLayout.setVisibility(platformVisibility);
            TextViewBindingAdapter.setText(this.platformText, platform);
            this.modelLayout.setVisibility(modelVisibility);
            TextViewBindingAdapter.setText(this.modelText, mobileModel);
            this.osVersionLayout.setVisibility(osVersionVisibility);
            TextViewBindingAdapter.setText(this.osVersionText, mobileOSVersion);
            this.appVersionLayout.setVisibility(appVersionVisibility);
            TextViewBindingAdapter.setText(this.appVersionText, appVersion);
            this.langLayout.setVisibility(langVisibility);
            TextBindingAdapters.setTextRes(this.langText, langRes, true, null);
            this.titleLayout.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.titleText, title);
            this.contentLayout.setVisibility(contentVisibility);
            TextViewBindingAdapter.setText(this.contentText, content);
            this.rateLayout.setVisibility(rateVisibility);
            TextBindingAdapters.setTextRes(this.rateText, rateRes, true, null);
            this.contactLayout.setVisibility(contactVisibility);
            TextViewBindingAdapter.setText(this.contactText, contact);
            this.timeZoneLayout.setVisibility(timeZoneVisibility);
            // createTimeText comes from the untrimmed createAt, while the row's visibility came
            // from the trimmed one.
            TextBindingAdapters.setTextString(this.timeZoneText, createTimeText, true, null);
            this.shareLayout.setVisibility(shareVisibility);
            this.hintLayout.setVisibility(hintVisibility);
            TextBindingAdapters.setTextRes(this.hintText, hintTextRes, true, null);
            // The device and firmware texts are set even when their rows are GONE for feedback
            // that is not FIRMWARE.
            this.deviceLayout.setVisibility(deviceVisibility);
            TextViewBindingAdapter.setText(this.deviceText, deviceModel);
            this.firmwareLayout.setVisibility(firmwareVisibility);
            TextViewBindingAdapter.setText(this.firmwareText, firmwareVersion);
        }
        // Status colour and text change only with the deal status. Setting the colour before the
        // text keeps both in step on one pass.
        if ((dirtyFlags & 0x18L) != 0) {
            if (isDealStatusNull) {
                // Restores the layout's colours instead of applying the unused 0.
                this.statusText.setTextColor(statusDefaultColors);
            } else {
                // The colour parsed from the deal status's colour string.
                this.statusText.setTextColor(statusTextColor);
            }
            // The text is set last: the default string for a null status, otherwise the status's
            // own string.
            TextBindingAdapters.setTextRes(this.statusText, statusTextRes, true, null);
        }
    }
    // Listener Stub Implementations
    public static class ImageClickListener implements android.view.View.OnClickListener{
        /**
         * Written by setValue only on passes that have a handler, so it keeps the last non-null
         * handler while detached.
         */
        public com.dorratec.remote.set.help.FeedbackDetailFragment.DetailActions value;
        @Override
        public void onClick(android.view.View arg0) {
            // value is never null here, because setValue returns null for a null handler, and that
            // null detaches this listener.
            this.value.onBackClick(arg0);
        }

        public ImageClickListener setValue(com.dorratec.remote.set.help.FeedbackDetailFragment.DetailActions value) {
            this.value = value;
            // Returning null lets the caller pass the result straight to setOnClickListener, which
            // then clears the click.
            return value == null ? null : this;
        }
    }
    public static class ButtonClickListener implements android.view.View.OnClickListener{
        /**
         * Same pattern as ImageClickListener, attached to the share button and calling
         * openAddFeedback.
         */
        public com.dorratec.remote.set.help.FeedbackDetailFragment.DetailActions value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openAddFeedback(arg0);
        }

        public ButtonClickListener setValue(com.dorratec.remote.set.help.FeedbackDetailFragment.DetailActions value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * sourceId is ignored, so every callback routed here opens the actions dialog.
     */
    @Override
    public final void onSourceClick(int sourceId, android.view.View callbackArg0) {
        // Reads the current fields at click time, not the values from the last bind. The feedback
        // and deal status may be null. Without a handler the click does nothing.
        com.dorratec.remote.set.help.FeedbackDetailFragment.DetailActions handlerClick = this.mHandler;
        com.dorratec.remote.data.database.model.Feedback feedbackClick = this.mFeedback;
        com.dorratec.remote.set.help.data.FeedbackSet.DealStatus dealStatusClick = this.mDealStatus;
        if (handlerClick != null) {
            // The dialog gets the clicked view together with the current feedback and deal status,
            // either of which may be null.
            handlerClick.showActionsDialog(callbackArg0, feedbackClick, dealStatusClick);
        }
    }
}
