/*
 * Declares the typed binding for the fragment_vip_ob layout. It holds the five views a subclass
 * passes to its constructor and keeps the bindable page and view-model fields that the subclass
 * setters fill. Its static inflate and bind entry points route to ViewDataBinding, using
 * DataBindingUtil's default component unless one is given.
 */
package com.alrilor.aibeautycamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsalia.common.module.mine.vip.AhzyVipViewModel;
import com.alrilor.aibeautycamera.R;
import com.alrilor.aibeautycamera.fragment.VipObFragment;

public abstract class FragmentVipObBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAli;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final RecyclerView priceRv;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvYearVipDes;

  /**
   * Assigned by the subclass's setPage; getPage returns it as last set, which may be null.
   */
  @Bindable
  protected VipObFragment mPage;

  /**
   * Assigned by the subclass's setViewModel and returned unchanged by getViewModel.
   */
  @Bindable
  protected AhzyVipViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed fields to track;
   * FragmentVipObBindingImpl passes 2.
   */
  public FragmentVipObBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAli, ImageView ivWechat, RecyclerView priceRv, TextView tvProtocol,
      TextView tvYearVipDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAli = ivAli;
    this.ivWechat = ivWechat;
    this.priceRv = priceRv;
    this.tvProtocol = tvProtocol;
    this.tvYearVipDes = tvYearVipDes;
  }

  public abstract void setPage(@Nullable VipObFragment page);

  @Nullable
  public VipObFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable AhzyVipViewModel viewModel);

  @Nullable
  public AhzyVipViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentVipObBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVipObBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVipObBinding>inflateInternal(inflater, R.layout.fragment_vip_ob, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVipObBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVipObBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the view itself.
    return ViewDataBinding.<FragmentVipObBinding>inflateInternal(inflater, R.layout.fragment_vip_ob, null, false, component);
  }

  public static FragmentVipObBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVipObBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class pick the generated binding for that layout; the cast
    // narrows its return type.
    return (FragmentVipObBinding)bind(component, view, R.layout.fragment_vip_ob);
  }
}
