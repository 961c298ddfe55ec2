/*
 * Holds the dialog's confirm and cancel views, typed only as View, so only View methods such as
 * setOnClickListener are reachable without a cast. Every inflate overload reaches inflateInternal
 * with R.layout.dialog_account_zx and uses the default component when none is passed. bind wraps a
 * view already inflated from that layout.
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
 * Abstract data binding base for dialog_account_zx: the account cancellation confirm dialog.
 * Inflate and bind return the concrete subclass for that layout.
 */
public abstract class DialogAccountZxBinding extends ViewDataBinding {
  @NonNull
  public final View tvCancel;

  @NonNull
  public final View tvSure;

  /**
   * Parameter order is cancel, then sure. DialogAccountZxBindingImpl passes bindings[2] as
   * tvCancel and bindings[1] as tvSure, which matches its id table: tvSure is slot 1 and tvCancel
   * is slot 2.
   */
  protected DialogAccountZxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View tvCancel, View tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  /**
   * A non-null root supplies layout params even when attachToRoot is false.
   */
  @NonNull
  public static DialogAccountZxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAccountZxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAccountZxBinding>inflateInternal(inflater, R.layout.dialog_account_zx, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAccountZxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAccountZxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAccountZxBinding>inflateInternal(inflater, R.layout.dialog_account_zx, null, false, component);
  }

  /**
   * Expects the root view of a dialog_account_zx inflation.
   */
  public static DialogAccountZxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAccountZxBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAccountZxBinding)bind(component, view, R.layout.dialog_account_zx);
  }
}
