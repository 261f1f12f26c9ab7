/*
 * Exposes the views of the feedback detail screen (title bar, three image slots in imagesLayout, a
 * StatusView) together with four bindable values: the Feedback shown, its DealStatus, a
 * PagingRequestHelper Status for loading, and a DetailActions handler. The setters are abstract,
 * so a concrete binding decides how each new value reaches the views, while the getters return the
 * public fields directly. Inflation and binding of me_feedback_detail_frag go through the data
 * binding base class and are cast to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorratec.accountui.widget.StatusView;
import com.dorratec.remote.R;
import com.dorratec.remote.data.database.model.Feedback;

public abstract class FeedbackDetailBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout titlebarLayout;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageThree;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final ImageView titlebarLeftImage;
    @NonNull
    public final ImageView titlebarRightImage;
    @NonNull
    public final LinearLayout imagesLayout;
    @NonNull
    public final StatusView statusView;
    @NonNull
    public final TextView titlebarCenterText;
    @Bindable

    public Feedback mFeedback;
    @Bindable

    public com.dorratec.remote.set.help.data.FeedbackSet.DealStatus mDealStatus;
    @Bindable

    public com.dorratec.remote.data.PagingRequestHelper.Status mLoadStatus;
    @Bindable

    public com.dorratec.remote.set.help.FeedbackDetailFragment.DetailActions mHandler;
/**
 * The parameter order must match what the concrete binding passes. The four ImageViews in a row
 * (imageOne, imageThree, imageTwo, then the two title bar images) are easy to swap without any
 * compile error.
 */
public FeedbackDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout titlebarLayout, 
        ImageView imageOne, ImageView imageThree, ImageView imageTwo, ImageView titlebarLeftImage, 
        ImageView titlebarRightImage, LinearLayout imagesLayout, StatusView statusView, 
        TextView titlebarCenterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titlebarLayout = titlebarLayout;
    this.imageOne = imageOne;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.titlebarLeftImage = titlebarLeftImage;
    this.titlebarRightImage = titlebarRightImage;
    this.imagesLayout = imagesLayout;
    this.statusView = statusView;
    this.titlebarCenterText = titlebarCenterText;
}
/**
 * Abstract: storing into mFeedback and refreshing the dependent views are both left to the
 * concrete binding.
 */
public abstract void setFeedback(@Nullable Feedback feedback);
@Nullable
public Feedback getFeedback() {
    // Reads the field as it stands and does no fallback, so callers must handle null.
    return mFeedback;
}
public abstract void setDealStatus(@Nullable com.dorratec.remote.set.help.data.FeedbackSet.DealStatus dealStatus);
@Nullable
public com.dorratec.remote.set.help.data.FeedbackSet.DealStatus getDealStatus() {
    return mDealStatus;
}
/**
 * Loading state is held separately from DealStatus, so the two can be set independently.
 */
public abstract void setLoadStatus(@Nullable com.dorratec.remote.data.PagingRequestHelper.Status loadStatus);
@Nullable
public com.dorratec.remote.data.PagingRequestHelper.Status getLoadStatus() {
    return mLoadStatus;
}
public abstract void setHandler(@Nullable com.dorratec.remote.set.help.FeedbackDetailFragment.DetailActions handler);
@Nullable
public com.dorratec.remote.set.help.FeedbackDetailFragment.DetailActions getHandler() {
    return mHandler;
}
@NonNull
public static FeedbackDetailBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
}
@NonNull
public static FeedbackDetailBinding inflateView(@NonNull LayoutInflater inflater, 
        @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and attach choice pass through unchanged; only the default component is filled
    // in.
    return inflateView(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
}
@Deprecated
@NonNull
public static FeedbackDetailBinding inflateView(@NonNull LayoutInflater inflater, 
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast throws ClassCastException if me_feedback_detail_frag resolves to a different
    // binding class.
    return (FeedbackDetailBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.me_feedback_detail_frag, root, attachToRoot, bindingComponent);
}
@Deprecated
@NonNull
public static FeedbackDetailBinding inflateView(@NonNull LayoutInflater inflater, 
        @Nullable Object bindingComponent) {
    // Inflates detached from any parent; the caller adds getRoot() where it belongs.
    return (FeedbackDetailBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.me_feedback_detail_frag, null, false, bindingComponent);
}
public static FeedbackDetailBinding bindView(@NonNull View view) {
    return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
}
@Deprecated
public static FeedbackDetailBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps a view already inflated from me_feedback_detail_frag instead of creating a new tree.
    return (FeedbackDetailBinding)bind(bindingComponent, view, R.layout.me_feedback_detail_frag);
}
}
