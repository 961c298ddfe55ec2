/*
 * Wraps dialog_sign_reward, exposing its cancel and confirm views as tvCancel and tvSure. The
 * static inflate and bind overloads all go through ViewDataBinding with this layout id. The
 * parameterless-component forms fill in DataBindingUtil's default component, and the deprecated
 * forms pass the caller's component. DialogSignRewardBindingImpl finds tvCancel in slot 1 and
 * tvSure in slot 2 and passes them to the protected constructor in that order.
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
 * Abstract data binding base for dialog_sign_reward: the check-in reward dialog. Inflate and bind
 * return the concrete subclass for that layout.
 */
public abstract class DialogSignRewardBinding extends ViewDataBinding {
  @NonNull
  public final View tvCancel;

  @NonNull
  public final View tvSure;

  /**
   * The runtime subclass passes a local field count of 0, because the layout has no observable
   * variables, so both views are simply stored.
   */
  protected DialogSignRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View tvCancel, View tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @NonNull
  public static DialogSignRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSignRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_sign_reward and returns the binding the runtime
    // maps to that layout.
    return ViewDataBinding.<DialogSignRewardBinding>inflateInternal(inflater, R.layout.dialog_sign_reward, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSignRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSignRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parentless form always inflates with a null root and false.
    return ViewDataBinding.<DialogSignRewardBinding>inflateInternal(inflater, R.layout.dialog_sign_reward, null, false, component);
  }

  public static DialogSignRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSignRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is required because the base bind result is a ViewDataBinding; view should be the
    // root of this layout.
    return (DialogSignRewardBinding)bind(component, view, R.layout.dialog_sign_reward);
  }
}
