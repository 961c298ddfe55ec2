/*
 * Binds an image-to-video option group, a LinearLayout root holding a title label and an options
 * container. inflate creates the tree and can add it to a parent. bind then finds both children by
 * ID and stores them in public final fields. If either one is missing, bind throws a
 * NullPointerException with the resource name of the missing ID.
 */
package com.alrilor.aibeautycamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrilor.aibeautycamera.R;

public final class ViewImgToVideoOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final TextView tvOpTitle;

  private ViewImgToVideoOptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOptions, @NonNull TextView tvOpTitle) {
    this.rootView = rootView;
    this.llOptions = llOptions;
    this.tvOpTitle = tvOpTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImgToVideoOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImgToVideoOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater does not add the root; the parent only shapes its layout
    // params here.
    View root = inflater.inflate(R.layout.view_img_to_video_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImgToVideoOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If llOptions is missing, tvOpTitle is never looked up and the message names llOptions.
      id = R.id.llOptions;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.tvOpTitle;
      TextView tvOpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOpTitle == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed.
      return new ViewImgToVideoOptionBinding((LinearLayout) rootView, llOptions, tvOpTitle);
    }
    // getResourceName returns the qualified name of the missing ID, in the form
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
