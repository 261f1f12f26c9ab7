/*
 * Exposes the seven views of the base_list_frag layout as final fields: the title bar with its
 * left icon and centre text, the list container, the refresh layout, the list and the status view.
 * Static factories either inflate the layout or attach to an existing view, and the shorter forms
 * use the default component from DataBindingUtil. No bindable variable is declared, so callers
 * drive these views directly.
 */
package com.dorratec.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorratec.account.widget.StatusView;
import com.dorratec.remote.R;

public abstract class BaseListFragBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTitlebar;

  @NonNull
  public final ImageView ivTitlebarLeft;

  @NonNull
  public final LinearLayout llListContainer;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srlList;

  @NonNull
  public final StatusView svStatus;

  @NonNull
  public final TextView tvTitlebarCenter;

  /**
   * The shown subclass passes 0 for _localFieldCount, since nothing in this layout is observed.
   */
  protected BaseListFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTitlebar, ImageView ivTitlebarLeft, LinearLayout llListContainer,
      RecyclerView rvList, SwipeRefreshLayout srlList, StatusView svStatus,
      TextView tvTitlebarCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTitlebar = flTitlebar;
    this.ivTitlebarLeft = ivTitlebarLeft;
    this.llListContainer = llListContainer;
    this.rvList = rvList;
    this.srlList = srlList;
    this.svStatus = svStatus;
    this.tvTitlebarCenter = tvTitlebarCenter;
  }

  @NonNull
  public static BaseListFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseListFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout params; when it is true, the inflated
    // root is added to root.
    return ViewDataBinding.<BaseListFragBinding>inflateInternal(inflater, R.layout.base_list_frag, root, attachToRoot, component);
  }

  @NonNull
  public static BaseListFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseListFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params until it is attached.
    return ViewDataBinding.<BaseListFragBinding>inflateInternal(inflater, R.layout.base_list_frag, null, false, component);
  }

  public static BaseListFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseListFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from base_list_frag.
    return (BaseListFragBinding)bind(component, view, R.layout.base_list_frag);
  }
}
