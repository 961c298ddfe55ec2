/*
 * Binds the view_simple_video layout, a FrameLayout root holding an ImageView ivCover, a
 * ProgressBar progressbar and a SurfaceView surfaceView. Both inflate overloads inflate the layout
 * and finish in bind. bind searches for the three views in a fixed order, setting id before each
 * lookup. It builds the binding only when all three are found; otherwise it throws a
 * NullPointerException with the resource name of the first missing ID.
 */
package com.alrilor.aibeautycamera.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrilor.aibeautycamera.R;

public final class ViewSimpleVideoBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot returns a FrameLayout and bind casts the given view to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final SurfaceView surfaceView;

  private ViewSimpleVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCover,
      @NonNull ProgressBar progressbar, @NonNull SurfaceView surfaceView) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.progressbar = progressbar;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimpleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent; the caller is expected to add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSimpleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the FrameLayout root instead of the parent, so bind gets
    // the view it casts.
    View root = inflater.inflate(R.layout.view_simple_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSimpleVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        // For example, with ivCover found but progressbar missing, id is R.id.progressbar at the
        // break and the message names it.
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; the cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new ViewSimpleVideoBinding((FrameLayout) rootView, ivCover, progressbar, surfaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
