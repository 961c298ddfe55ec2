/*
 * Holds the views of one image-to-video template card: a start image, a container and the app's
 * SimpleVideoPlayer. ItemHomeModuleImageToVideoBindingImpl finds them under slots 3, 1 and 2 and
 * passes them to the protected constructor in name order. The fields are final after that. The
 * static factories inflate item_home_module_image_to_video or bind an existing root, with the
 * default DataBindingComponent unless one is given.
 */
package com.alrilor.aibeautycamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrilor.aibeautycamera.R;
import com.alrilor.aibeautycamera.view.video.SimpleVideoPlayer;

/**
 * Abstract data binding base for item_home_module_image_to_video: one image-to-video template card
 * with its video player. Inflate and bind return the concrete subclass for that layout.
 */
public abstract class ItemHomeModuleImageToVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStart;

  /**
   * Typed only as ViewGroup, so code that needs its layout-specific params has to cast.
   */
  @NonNull
  public final ViewGroup videoContainer;

  @NonNull
  public final SimpleVideoPlayer videoPlayer;

  /**
   * The Impl passes slot 3 as ivStart, slot 1 as videoContainer and slot 2 as videoPlayer.
   * Reordering the views in the layout changes the slots, not these parameters.
   */
  protected ItemHomeModuleImageToVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStart, ViewGroup videoContainer, SimpleVideoPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStart = ivStart;
    this.videoContainer = videoContainer;
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public static ItemHomeModuleImageToVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeModuleImageToVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the parentless form, each keyed to this card's layout
    // id.
    return ViewDataBinding.<ItemHomeModuleImageToVideoBinding>inflateInternal(inflater, R.layout.item_home_module_image_to_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeModuleImageToVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeModuleImageToVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The card is returned detached, since the parent is null and attachToRoot is false.
    return ViewDataBinding.<ItemHomeModuleImageToVideoBinding>inflateInternal(inflater, R.layout.item_home_module_image_to_video, null, false, component);
  }

  public static ItemHomeModuleImageToVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeModuleImageToVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being inflated from item_home_module_image_to_video.
    return (ItemHomeModuleImageToVideoBinding)bind(component, view, R.layout.item_home_module_image_to_video);
  }
}
