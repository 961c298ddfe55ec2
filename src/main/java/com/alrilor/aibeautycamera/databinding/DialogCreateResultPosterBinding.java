/*
 * Binds the dialog_create_result_poster layout, exposing a close button, the poster image and
 * text, the content group, and a save button. Every inflate and bind overload passes this layout
 * id to ViewDataBinding, with either DataBindingUtil's default component or the caller's
 * component. DialogCreateResultPosterBindingImpl resolves the five views by id into slots 1 to 5
 * and feeds them to the protected constructor. Fields are typed as ImageView, ViewGroup or
 * TextView where callers need those APIs, and as View where only clicks matter.
 */
package com.alrilor.aibeautycamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrilor.aibeautycamera.R;

/**
 * Abstract data binding base for dialog_create_result_poster: the poster dialog; llContent is what
 * gets drawn into the saved bitmap. Inflate and bind return the concrete subclass for that layout.
 */
public abstract class DialogCreateResultPosterBinding extends ViewDataBinding {
  @NonNull
  public final View ivClose;

  @NonNull
  public final ImageView ivImage;

  /**
   * Typed as ViewGroup, so the content can be measured and drawn as one unit apart from the close
   * and save controls.
   */
  @NonNull
  public final ViewGroup llContent;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final View tvSave;

  /**
   * DialogCreateResultPosterBindingImpl passes slots 4, 2, 1, 3 and 5 in that order. The casts
   * there must match these parameter types, or construction fails with a ClassCastException.
   */
  protected DialogCreateResultPosterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View ivClose, ImageView ivImage, ViewGroup llContent, TextView tvDes, View tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.llContent = llContent;
    this.tvDes = tvDes;
    this.tvSave = tvSave;
  }

  @NonNull
  public static DialogCreateResultPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCreateResultPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded unchanged; passing a non-null root with false only lends
    // its layout params.
    return ViewDataBinding.<DialogCreateResultPosterBinding>inflateInternal(inflater, R.layout.dialog_create_result_poster, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCreateResultPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCreateResultPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCreateResultPosterBinding>inflateInternal(inflater, R.layout.dialog_create_result_poster, null, false, component);
  }

  public static DialogCreateResultPosterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCreateResultPosterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the base bind.
    return (DialogCreateResultPosterBinding)bind(component, view, R.layout.dialog_create_result_poster);
  }
}
