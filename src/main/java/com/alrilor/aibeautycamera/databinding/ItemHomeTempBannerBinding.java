/*
 * Wraps the single template Banner of item_home_temp_banner and gives static factories to inflate
 * it or bind an existing root. ItemHomeTempBannerBindingImpl finds the banner by id and passes it
 * to the protected constructor, which is the only place the field is set. The factories fall back
 * to DataBindingUtil's default component when none is passed.
 */
package com.alrilor.aibeautycamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

import com.alrilor.aibeautycamera.R;

/**
 * Abstract data binding base for item_home_temp_banner: the template banner row. Inflate and bind
 * return the concrete subclass for that layout.
 */
public abstract class ItemHomeTempBannerBinding extends ViewDataBinding {
  @NonNull
  public final Banner bannerTemp;

  /**
   * The Impl passes the single banner found by id, while it keeps the root itself.
   */
  protected ItemHomeTempBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerTemp) {
    // A local field count of 0 means nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerTemp = bannerTemp;
  }

  @NonNull
  public static ItemHomeTempBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeTempBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by the item_home_temp_banner layout id, and the object returned is the concrete
    // Impl.
    return ViewDataBinding.<ItemHomeTempBannerBinding>inflateInternal(inflater, R.layout.item_home_temp_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeTempBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeTempBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the caller attaches the returned row.
    return ViewDataBinding.<ItemHomeTempBannerBinding>inflateInternal(inflater, R.layout.item_home_temp_banner, null, false, component);
  }

  public static ItemHomeTempBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeTempBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a root from item_home_temp_banner satisfies this cast.
    return (ItemHomeTempBannerBinding)bind(component, view, R.layout.item_home_temp_banner);
  }
}
