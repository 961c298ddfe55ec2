/*
 * Holds the image and two labels of one AI dance card and gives static ways to inflate
 * item_home_ai_dance or bind an existing root. ItemHomeAiDanceBindingImpl finds the three views by
 * id and passes them up to the protected constructor. That happens once, so the public fields stay
 * fixed for the binding's life. Without an explicit component, each factory falls back to
 * DataBindingUtil's default.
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
 * Abstract data binding base for item_home_ai_dance: one AI dance template card. Inflate and bind
 * return the concrete subclass for that layout.
 */
public abstract class ItemHomeAiDanceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDance;

  @NonNull
  public final TextView tvDanceName;

  @NonNull
  public final TextView tvPoints;

  /**
   * Here slot order and parameter order agree: the Impl passes slots 1, 2 and 3 in that order.
   */
  protected ItemHomeAiDanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDance, TextView tvDanceName, TextView tvPoints) {
    // A local field count of 0 means no observable values are watched for this card.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDance = ivDance;
    this.tvDanceName = tvDanceName;
    this.tvPoints = tvPoints;
  }

  @NonNull
  public static ItemHomeAiDanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeAiDanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses item_home_ai_dance as the layout id, so the object returned is the Impl for that
    // layout.
    return ViewDataBinding.<ItemHomeAiDanceBinding>inflateInternal(inflater, R.layout.item_home_ai_dance, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeAiDanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeAiDanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The card comes back unattached, because the parent is null and attachToRoot is false.
    return ViewDataBinding.<ItemHomeAiDanceBinding>inflateInternal(inflater, R.layout.item_home_ai_dance, null, false, component);
  }

  public static ItemHomeAiDanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeAiDanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an item_home_ai_dance layout for this cast to hold.
    return (ItemHomeAiDanceBinding)bind(component, view, R.layout.item_home_ai_dance);
  }
}
