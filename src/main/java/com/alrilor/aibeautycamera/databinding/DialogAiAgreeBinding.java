/*
 * Holds the AI agreement dialog's agree and reject views, typed only as View, so only View methods
 * are reachable without a cast. Every inflate overload reaches inflateInternal with
 * R.layout.dialog_ai_agree and uses the default component when none is passed. bind wraps a view
 * already inflated from that layout.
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
 * Abstract data binding base for dialog_ai_agree: the AI agreement dialog. Inflate and bind return
 * the concrete subclass for that layout.
 */
public abstract class DialogAiAgreeBinding extends ViewDataBinding {
  @NonNull
  public final View tvAgree;

  @NonNull
  public final View tvReject;

  /**
   * The subclass must pass tvAgree before tvReject; swapping them would bind each field to the
   * other view.
   */
  protected DialogAiAgreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View tvAgree, View tvReject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAgree = tvAgree;
    this.tvReject = tvReject;
  }

  /**
   * A non-null root supplies layout params even when attachToRoot is false.
   */
  @NonNull
  public static DialogAiAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAiAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAiAgreeBinding>inflateInternal(inflater, R.layout.dialog_ai_agree, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no layout params are applied yet.
   */
  @NonNull
  public static DialogAiAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAiAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAiAgreeBinding>inflateInternal(inflater, R.layout.dialog_ai_agree, null, false, component);
  }

  /**
   * Expects the root view of a dialog_ai_agree inflation.
   */
  public static DialogAiAgreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAiAgreeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAiAgreeBinding)bind(component, view, R.layout.dialog_ai_agree);
  }
}
