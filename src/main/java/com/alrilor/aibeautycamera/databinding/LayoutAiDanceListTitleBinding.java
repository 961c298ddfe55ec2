/*
 * Wraps the layout_ai_dance_list_title layout, a FrameLayout root with no other bound views, in a
 * ViewBinding. inflate creates the view, and bind wraps an existing one.
 */
package com.alrilor.aibeautycamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrilor.aibeautycamera.R;

public final class LayoutAiDanceListTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutAiDanceListTitleBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiDanceListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiDanceListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so parent can still supply layout parameters.
    // Attaching is done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ai_dance_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiDanceListTitleBinding bind(@NonNull View rootView) {
    // Checks at runtime what @NonNull only declares.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the root is a FrameLayout.
    return new LayoutAiDanceListTitleBinding((FrameLayout) rootView);
  }
}
