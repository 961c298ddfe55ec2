/*
 * Declares the data binding holder for the vip dialog layout. It has five view fields, two
 * bindable variables for the dialog fragment and its view model, and static entry points. The
 * inflate and bind overloads all go through ViewDataBinding with the fragment_vip_dialog layout
 * ID, using DataBindingUtil's default component unless another is supplied. Values are set through
 * the abstract setters, which a subclass implements.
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

import com.alrilor.aibeautycamera.R;
import com.alrilor.aibeautycamera.fragment.VipDialogFragment;
import com.alrilor.aibeautycamera.vm.VipObVm;

public abstract class FragmentVipDialogBinding extends ViewDataBinding {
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

  @Bindable
  protected VipDialogFragment mPage;

  @Bindable
  protected VipObVm mViewModel;

  public FragmentVipDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAli, ImageView ivWechat, RecyclerView priceRv, TextView tvProtocol,
      TextView tvYearVipDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAli = ivAli;
    this.ivWechat = ivWechat;
    this.priceRv = priceRv;
    this.tvProtocol = tvProtocol;
    this.tvYearVipDes = tvYearVipDes;
  }

  /**
   * Abstract because storing the value and scheduling a rebind is left to the subclass; null is
   * accepted.
   */
  public abstract void setPage(@Nullable VipDialogFragment page);

  @Nullable
  public VipDialogFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable VipObVm viewModel);

  @Nullable
  public VipObVm getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentVipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through DataBindingUtil, which picks the concrete binding class for the layout ID;
    // the result is then cast to this type.
    return ViewDataBinding.<FragmentVipDialogBinding>inflateInternal(inflater, R.layout.fragment_vip_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVipDialogBinding>inflateInternal(inflater, R.layout.fragment_vip_dialog, null, false, component);
  }

  public static FragmentVipDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVipDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVipDialogBinding)bind(component, view, R.layout.fragment_vip_dialog);
  }
}
