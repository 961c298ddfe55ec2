/*
 * Wraps the dialog_ai_result_share layout, exposing six plain View fields for the share targets
 * and the VIP opening row. Callers inflate or bind through the static overloads, which route into
 * ViewDataBinding with this layout id and either the default or the given component.
 * DialogAiResultShareBindingImpl finds the six views in a single id pass and calls the protected
 * constructor once with all of them.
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
 * Abstract data binding base for dialog_ai_result_share: the result share dialog. Inflate and bind
 * return the concrete subclass for that layout.
 */
public abstract class DialogAiResultShareBinding extends ViewDataBinding {
  @NonNull
  public final View llOpenVip;

  @NonNull
  public final View tvFriend;

  @NonNull
  public final View tvOpenVip;

  @NonNull
  public final View tvQQ;

  @NonNull
  public final View tvWx;

  @NonNull
  public final View tvXhs;

  /**
   * The parameters come in alphabetical order, not slot order: DialogAiResultShareBindingImpl
   * passes slot 5 as llOpenVip, 3 as tvFriend, 6 as tvOpenVip, 2 as tvQQ, 1 as tvWx and 4 as
   * tvXhs. A view added to the layout needs its slot number and its place in this list kept in
   * step.
   */
  protected DialogAiResultShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View llOpenVip, View tvFriend, View tvOpenVip, View tvQQ, View tvWx, View tvXhs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llOpenVip = llOpenVip;
    this.tvFriend = tvFriend;
    this.tvOpenVip = tvOpenVip;
    this.tvQQ = tvQQ;
    this.tvWx = tvWx;
    this.tvXhs = tvXhs;
  }

  @NonNull
  public static DialogAiResultShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAiResultShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated four-argument form is what the three-argument form delegates to; it passes
    // the caller's component straight to inflateInternal.
    return ViewDataBinding.<DialogAiResultShareBinding>inflateInternal(inflater, R.layout.dialog_ai_result_share, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAiResultShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAiResultShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAiResultShareBinding>inflateInternal(inflater, R.layout.dialog_ai_result_share, null, false, component);
  }

  public static DialogAiResultShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAiResultShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding the runtime builds for this layout id and cast to this type; view should
    // come from dialog_ai_result_share.
    return (DialogAiResultShareBinding)bind(component, view, R.layout.dialog_ai_result_share);
  }
}
