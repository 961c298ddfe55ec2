/*
 * Gives access to the dialog_ai_dance_import_tips layout and its tvSure view. The four inflate
 * overloads go through ViewDataBinding.inflateInternal, and the two bind overloads through
 * ViewDataBinding.bind, always with this layout id. DialogAiDanceImportTipsBindingImpl, which the
 * runtime builds for that id, looks up tvSure in slot 1 and passes it to the protected
 * constructor. Because the layout has no variables, holding the binding is mainly a way to reach
 * tvSure.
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
 * Abstract data binding base for dialog_ai_dance_import_tips: the photo import tips dialog.
 * Inflate and bind return the concrete subclass for that layout.
 */
public abstract class DialogAiDanceImportTipsBinding extends ViewDataBinding {
  @NonNull
  public final View tvSure;

  /**
   * The local field count from DialogAiDanceImportTipsBindingImpl is 0, since no observable fields
   * are tracked.
   */
  protected DialogAiDanceImportTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSure = tvSure;
  }

  @NonNull
  public static DialogAiDanceImportTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; with attachToRoot true, the runtime adds the inflated view to root before
    // returning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAiDanceImportTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAiDanceImportTipsBinding>inflateInternal(inflater, R.layout.dialog_ai_dance_import_tips, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAiDanceImportTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAiDanceImportTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout attributes that need a parent are not applied, so the
    // caller's dialog window decides the size.
    return ViewDataBinding.<DialogAiDanceImportTipsBinding>inflateInternal(inflater, R.layout.dialog_ai_dance_import_tips, null, false, component);
  }

  public static DialogAiDanceImportTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAiDanceImportTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the runtime's ViewDataBinding result to this type.
    return (DialogAiDanceImportTipsBinding)bind(component, view, R.layout.dialog_ai_dance_import_tips);
  }
}
