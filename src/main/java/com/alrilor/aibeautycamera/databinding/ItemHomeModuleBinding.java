/*
 * Holds a home module's title label and its nested RecyclerView, with static factories to inflate
 * item_home_module or bind an existing root. ItemHomeModuleBindingImpl finds both views by id and
 * passes them up once, through the protected constructor. The fields stay final after that. The
 * default DataBindingComponent is used unless a caller passes one.
 */
package com.alrilor.aibeautycamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alrilor.aibeautycamera.R;

/**
 * Abstract data binding base for item_home_module: one home module: its title and its inner list.
 * Inflate and bind return the concrete subclass for that layout.
 */
public abstract class ItemHomeModuleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvModule;

  @NonNull
  public final TextView tvModuleType;

  /**
   * The list comes first here, but in the layout it is slot 2 and the title is slot 1. The Impl
   * swaps the two when it calls this constructor.
   */
  protected ItemHomeModuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvModule, TextView tvModuleType) {
    // Passing 0 here means no local observable fields, which is why the Impl's onFieldChange has
    // no cases.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvModule = rvModule;
    this.tvModuleType = tvModuleType;
  }

  @NonNull
  public static ItemHomeModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by the item_home_module layout id. The result is the concrete Impl, typed as this
    // base.
    return ViewDataBinding.<ItemHomeModuleBinding>inflateInternal(inflater, R.layout.item_home_module, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The module view comes back without a parent, so the caller must attach it.
    return ViewDataBinding.<ItemHomeModuleBinding>inflateInternal(inflater, R.layout.item_home_module, null, false, component);
  }

  public static ItemHomeModuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeModuleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be an item_home_module root, or the cast fails.
    return (ItemHomeModuleBinding)bind(component, view, R.layout.item_home_module);
  }
}
