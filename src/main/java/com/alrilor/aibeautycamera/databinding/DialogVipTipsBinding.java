/*
 * Provides the binding entry points for dialog_vip_tips, whose two views tvCancel and tvOpen are
 * public final fields. Each inflate overload ends in ViewDataBinding.inflateInternal, and each
 * bind overload ends in ViewDataBinding.bind, always with R.layout.dialog_vip_tips. The component
 * is either DataBindingUtil's default or the one the caller passes. The subclass created by the
 * runtime supplies both views when it calls the protected constructor.
 */
package com.alrilor.aibeautycamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrilor.aibeautycamera.R;

/**
 * Abstract data binding base for dialog_vip_tips: the VIP tips dialog. Inflate and bind return the
 * concrete subclass for that layout.
 */
public abstract class DialogVipTipsBinding extends ViewDataBinding {
  @NonNull
  public final View tvCancel;

  @NonNull
  public final View tvOpen;

  /**
   * Takes the views in a fixed order, tvCancel then tvOpen, and passes the local field count to
   * ViewDataBinding unchanged.
   */
  protected DialogVipTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View tvCancel, View tvOpen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvOpen = tvOpen;
  }

  @NonNull
  public static DialogVipTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated form only to add the default component; root and attachToRoot
    // behave as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVipTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVipTipsBinding>inflateInternal(inflater, R.layout.dialog_vip_tips, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVipTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVipTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and no attachment, so the caller places the returned root, for example in a
    // dialog.
    return ViewDataBinding.<DialogVipTipsBinding>inflateInternal(inflater, R.layout.dialog_vip_tips, null, false, component);
  }

  public static DialogVipTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVipTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding the runtime returns for this layout id.
    return (DialogVipTipsBinding)bind(component, view, R.layout.dialog_vip_tips);
  }
}
