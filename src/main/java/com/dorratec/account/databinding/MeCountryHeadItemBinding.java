/*
 * Declares a binding for the me_country_head_item layout. It holds a heading text view, a divider
 * view and three bindable values: heading text, index and a dark-background flag. The setters are
 * left to a subclass, and the getters read the protected fields. The static inflate methods create
 * the views and the binding in one step, and bind attaches a binding to views already inflated
 * from this layout. The overloads without a component use DataBindingUtil's default component.
 */
package com.dorratec.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.account.R;

public abstract class MeCountryHeadItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvHead;
    @NonNull
    public final View viewDivider;
    /**
     * Receives views that were already located. _localFieldCount is how many observable fields the
     * subclass watches.
     */
    protected MeCountryHeadItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvHead, View viewDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvHead = tvHead;
        this.viewDivider = viewDivider;
    }
    public abstract void setHead(@Nullable String head);
    public abstract void setIndex(int index);
    public abstract void setIsBlackBg(boolean isBlackBg);
    @Nullable
    public String getHead() {
        return mHead;
    }
    public int getIndex() {
        return mIndex;
    }
    public boolean getIsBlackBg() {
        return mIsBlackBg;
    }
    /**
     * These fields are protected so the implementing setters can write them. The getters return
     * the last stored values, not what the views currently show.
     */
    @Nullable
    @Bindable
    protected String mHead;
    @Bindable
    protected int mIndex;
    @Bindable
    protected boolean mIsBlackBg;
    @NonNull
    public static MeCountryHeadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MeCountryHeadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the views are added to root. Otherwise root only supplies
        // layout parameters.
        return ViewDataBinding.<MeCountryHeadItemBinding>inflateInternal(inflater, R.layout.me_country_head_item, root, attachToRoot, component);
    }
    @NonNull
    public static MeCountryHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MeCountryHeadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent, so the views come back detached and without parent layout parameters.
        return ViewDataBinding.<MeCountryHeadItemBinding>inflateInternal(inflater, R.layout.me_country_head_item, null, false, component);
    }
    public static MeCountryHeadItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MeCountryHeadItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects view to be the root of this layout, and the cast relies on that.
        return (MeCountryHeadItemBinding)bind(component, view, R.layout.me_country_head_item);
    }
}
