/*
 * Builds the binding for dialog_ai_dance_create_success and exposes its single tvKnow view as a
 * public final field. Each inflate overload either fills in DataBindingUtil's default component or
 * forwards the given one, and each ends in ViewDataBinding.inflateInternal with this layout id.
 * The bind overloads end in ViewDataBinding.bind the same way. The data binding runtime then
 * builds DialogAiDanceCreateSuccessBindingImpl, which finds tvKnow by id and hands it to the
 * protected constructor.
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
 * Abstract data binding base for dialog_ai_dance_create_success: the dialog shown once an AI dance
 * task is created. Inflate and bind return the concrete subclass for that layout.
 */
public abstract class DialogAiDanceCreateSuccessBinding extends ViewDataBinding {
  @NonNull
  public final View tvKnow;

  /**
   * DialogAiDanceCreateSuccessBindingImpl passes 0 as the local field count because the layout
   * observes nothing, and it passes the view from binding slot 1 as tvKnow.
   */
  protected DialogAiDanceCreateSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View tvKnow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvKnow = tvKnow;
  }

  @NonNull
  public static DialogAiDanceCreateSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads differ from the deprecated ones only in taking the component
    // from DataBindingUtil.getDefaultComponent() instead of from the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAiDanceCreateSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAiDanceCreateSuccessBinding>inflateInternal(inflater, R.layout.dialog_ai_dance_create_success, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAiDanceCreateSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAiDanceCreateSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated dialog view has no parent and gets no layout
    // params from one.
    return ViewDataBinding.<DialogAiDanceCreateSuccessBinding>inflateInternal(inflater, R.layout.dialog_ai_dance_create_success, null, false, component);
  }

  public static DialogAiDanceCreateSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAiDanceCreateSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so the cast is needed; the view should be a
    // root inflated from this same layout.
    return (DialogAiDanceCreateSuccessBinding)bind(component, view, R.layout.dialog_ai_dance_create_success);
  }
}
