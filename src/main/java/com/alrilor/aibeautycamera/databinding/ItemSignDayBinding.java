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
 * Abstract data binding base for item_sign_day: one day cell of the check-in calendar. Inflate and
 * bind return the concrete subclass for that layout.
 */
public abstract class ItemSignDayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivState;

  @NonNull
  public final View llDayContent;

  @NonNull
  public final TextView tvDay;

  protected ItemSignDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivState, View llDayContent, TextView tvDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivState = ivState;
    this.llDayContent = llDayContent;
    this.tvDay = tvDay;
  }

  @NonNull
  public static ItemSignDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSignDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSignDayBinding>inflateInternal(inflater, R.layout.item_sign_day, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSignDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSignDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSignDayBinding>inflateInternal(inflater, R.layout.item_sign_day, null, false, component);
  }

  public static ItemSignDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSignDayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSignDayBinding)bind(component, view, R.layout.item_sign_day);
  }
}
