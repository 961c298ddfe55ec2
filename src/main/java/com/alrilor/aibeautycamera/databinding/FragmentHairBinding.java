/*
 * Wraps the fragment_hair layout, whose binding exposes only its LinearLayout root and no child
 * view fields. Both inflate overloads pass through bind, which performs no ID lookups, so the only
 * failure paths are a null view and a root of another type.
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

public final class FragmentHairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentHairBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHairBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null view would be stored as the root. The
    // check rejects it with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentHairBinding((LinearLayout) rootView);
  }
}
