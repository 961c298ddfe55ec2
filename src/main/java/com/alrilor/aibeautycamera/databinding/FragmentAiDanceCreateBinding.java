/*
 * Binds the fragment_ai_dance_create layout: a title bar, an image view and two text views.
 * Callers get an instance from inflate, which creates the view tree, optionally adds it to a
 * parent, then hands off to bind. bind looks up the four ids in a fixed order and returns an
 * instance only when all four resolve. Otherwise it throws and names the id that failed.
 */
package com.alrilor.aibeautycamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrilor.aibeautycamera.R;
import com.alrilor.aibeautycamera.view.BaseTitleLayout;

/**
 * Holds final references to the views found at bind time; if the tree is later rebuilt, these
 * fields still point at the old views.
 */
public final class FragmentAiDanceCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleLayout baseTitle;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvNum;

  private FragmentAiDanceCreateBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleLayout baseTitle, @NonNull ImageView ivImg, @NonNull TextView tvCreate,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.ivImg = ivImg;
    this.tvCreate = tvCreate;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiDanceCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiDanceCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ai_dance_create, parent, false);
    // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiDanceCreateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.baseTitle;
      // ViewBindings.findChildViewById searches the views under rootView, so an id carried only by
      // the root itself is not matched.
      BaseTitleLayout baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new FragmentAiDanceCreateBinding((LinearLayout) rootView, baseTitle, ivImg, tvCreate,
          tvNum);
    }
    // Reached only by a break, so id is whichever of the four lookups returned null first; for
    // example, if ivImg and tvNum are both missing, the message names ivImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
