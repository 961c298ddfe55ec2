/*
 * Binds the view_mine_sign layout, which has no child IDs. Its LinearLayout root is returned both
 * from getRoot and as signContent. inflate builds the tree and can attach it to a parent. bind
 * checks only that the root is non-null and of the right type.
 */
package com.alrilor.aibeautycamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrilor.aibeautycamera.R;

public final class ViewMineSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout signContent;

  private ViewMineSignBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout signContent) {
    this.rootView = rootView;
    this.signContent = signContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMineSignBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMineSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_mine_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMineSignBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is rejected here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    LinearLayout signContent = (LinearLayout) rootView;

    return new ViewMineSignBinding((LinearLayout) rootView, signContent);
  }
}
