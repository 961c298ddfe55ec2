/*
 * Gives typed access to the title bar and the agree text of the fragment_account_zx_des layout.
 * inflate creates the tree and passes its root to bind. bind checks both ids in order and builds
 * the instance only when both are present; otherwise it throws an exception that names the missing
 * id.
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
import com.alrilor.aibeautycamera.view.BaseTitleLayout;

public final class FragmentAccountZxDesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleLayout baseTitle;

  @NonNull
  public final TextView tvAgree;

  private FragmentAccountZxDesBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleLayout baseTitle, @NonNull TextView tvAgree) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.tvAgree = tvAgree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountZxDesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives a root whose layout params are not tied to any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountZxDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account_zx_des, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountZxDesBinding bind(@NonNull View rootView) {
    int id;
    // The block is left by a break on the first null lookup, which skips construction and falls
    // through to the exception. baseTitle is checked before tvAgree, so if both are missing only
    // baseTitle is reported.
    missingId: {
      id = R.id.baseTitle;
      BaseTitleLayout baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new FragmentAccountZxDesBinding((LinearLayout) rootView, baseTitle, tvAgree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
