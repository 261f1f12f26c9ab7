/*
 * Declares a binding for the me_country_layout_item layout. It holds two text views, one for the
 * country code and one for the country name, and two bindable values: a CountryInfo and a
 * dark-background flag. Setters are left to a subclass, and the getters return the protected
 * fields. The static inflate methods create the views and the binding together, and bind wraps
 * views already inflated from this layout. Overloads without a component fall back to
 * DataBindingUtil's default component.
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
import com.dorratec.account.me.country.CountryInfo;

public abstract class MeCountryLayoutItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCountryCode;
    @NonNull
    public final TextView tvCountryName;
    /**
     * Stores views that were already located. _localFieldCount tells the base class how many
     * observable fields the subclass watches.
     */
    protected MeCountryLayoutItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvCountryCode, TextView tvCountryName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCountryCode = tvCountryCode;
        this.tvCountryName = tvCountryName;
    }
    public abstract void setInfo(@Nullable CountryInfo info);
    public abstract void setIsBlackBg(boolean isBlackBg);
    @Nullable
    public CountryInfo getInfo() {
        return mInfo;
    }
    public boolean getIsBlackBg() {
        return mIsBlackBg;
    }
    /**
     * These fields are protected so the implementing setters can write them. The getters report
     * stored values, not view contents.
     */
    @Nullable
    @Bindable
    protected CountryInfo mInfo;
    @Bindable
    protected boolean mIsBlackBg;
    @NonNull
    public static MeCountryLayoutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MeCountryLayoutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters, and the views are not
        // added to it.
        return ViewDataBinding.<MeCountryLayoutItemBinding>inflateInternal(inflater, R.layout.me_country_layout_item, root, attachToRoot, component);
    }
    @NonNull
    public static MeCountryLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MeCountryLayoutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent, so the returned views are detached.
        return ViewDataBinding.<MeCountryLayoutItemBinding>inflateInternal(inflater, R.layout.me_country_layout_item, null, false, component);
    }
    public static MeCountryLayoutItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MeCountryLayoutItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of this layout.
        return (MeCountryLayoutItemBinding)bind(component, view, R.layout.me_country_layout_item);
    }
}
