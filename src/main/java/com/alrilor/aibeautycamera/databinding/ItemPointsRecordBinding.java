package com.alrilor.aibeautycamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrilor.aibeautycamera.R;

/**
 * Abstract data binding base for item_points_record: one points record row. Inflate and bind
 * return the concrete subclass for that layout.
 */
public abstract class ItemPointsRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPointsGet;

  @NonNull
  public final TextView tvPointsSy;

  @NonNull
  public final TextView tvPointsUse;

  @NonNull
  public final TextView tvTimeGet;

  @NonNull
  public final TextView tvTimeUse;

  protected ItemPointsRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName, TextView tvPointsGet, TextView tvPointsSy, TextView tvPointsUse,
      TextView tvTimeGet, TextView tvTimeUse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvPointsGet = tvPointsGet;
    this.tvPointsSy = tvPointsSy;
    this.tvPointsUse = tvPointsUse;
    this.tvTimeGet = tvTimeGet;
    this.tvTimeUse = tvTimeUse;
  }

  @NonNull
  public static ItemPointsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPointsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPointsRecordBinding>inflateInternal(inflater, R.layout.item_points_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPointsRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPointsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPointsRecordBinding>inflateInternal(inflater, R.layout.item_points_record, null, false, component);
  }

  public static ItemPointsRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPointsRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPointsRecordBinding)bind(component, view, R.layout.item_points_record);
  }
}
