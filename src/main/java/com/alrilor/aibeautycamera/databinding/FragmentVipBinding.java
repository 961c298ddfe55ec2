/*
 * Declares the data binding holder for the vip layout: three final view fields and static entry
 * points, with the binding logic left to a subclass. Every inflate and bind overload funnels into
 * ViewDataBinding's inflateInternal or bind with the layout ID. Each one passes DataBindingUtil's
 * default component unless a component is given, and casts the result to this type.
 */
package com.alrilor.aibeautycamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.alrilor.aibeautycamera.R;
import com.alrilor.aibeautycamera.view.BaseTitleLayout;
import com.alrilor.aibeautycamera.view.VipTabView;

public abstract class FragmentVipBinding extends ViewDataBinding {
  @NonNull
  public final BaseTitleLayout baseTitle;

  @NonNull
  public final VipTabView tabView;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTitleLayout baseTitle, VipTabView tabView, ViewPager2 viewPager) {
    // _localFieldCount tells the base class how many observable local fields to track;
    // FragmentVipBindingImpl passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseTitle = baseTitle;
    this.tabView = tabView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil, which builds the concrete binding for the
    // layout ID. Here attachToRoot is handled by the inflater itself rather than by a separate
    // addView.
    return ViewDataBinding.<FragmentVipBinding>inflateInternal(inflater, R.layout.fragment_vip, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVipBinding>inflateInternal(inflater, R.layout.fragment_vip, null, false, component);
  }

  public static FragmentVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_vip, since bind returns
    // whatever binding DataBindingUtil creates for that layout ID.
    return (FragmentVipBinding)bind(component, view, R.layout.fragment_vip);
  }
}
