/*
 * Holds the four views of one item_create_result row and offers static factories that inflate that
 * layout or attach to an already inflated root. Every path ends in ViewDataBinding, which builds
 * ItemCreateResultBindingImpl; its private constructor finds the views by id and passes them to
 * the protected constructor here. The public fields are final, so they are set once and are never
 * null. Callers use the default DataBindingComponent unless they pass one.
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
 * Abstract data binding base for item_create_result: one item of the user's works list. Inflate
 * and bind return the concrete subclass for that layout.
 */
public abstract class ItemCreateResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCreate;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvState;

  /**
   * Parameters follow name order, not slot order: the Impl passes slots 1, 2, 4 and 3. tvState is
   * found before tvLabel in the layout, yet each still reaches its own field.
   */
  protected ItemCreateResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCreate, ImageView ivState, TextView tvLabel, TextView tvState) {
    // The Impl passes 0 here because this layout has no observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCreate = ivCreate;
    this.ivState = ivState;
    this.tvLabel = tvLabel;
    this.tvState = tvState;
  }

  @NonNull
  public static ItemCreateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the app's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCreateResultBinding>inflateInternal(inflater, R.layout.item_create_result, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCreateResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the row is returned detached, and the caller must
    // add it to a container.
    return ViewDataBinding.<ItemCreateResultBinding>inflateInternal(inflater, R.layout.item_create_result, null, false, component);
  }

  public static ItemCreateResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCreateResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_create_result.
    return (ItemCreateResultBinding)bind(component, view, R.layout.item_create_result);
  }
}
