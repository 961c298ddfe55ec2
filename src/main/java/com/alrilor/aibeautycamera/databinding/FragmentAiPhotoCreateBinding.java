/*
 * Supplies typed handles for the fragment_ai_photo_create layout: a title bar, an image view and a
 * create text view. A caller either inflates through one of the overloads or binds an existing
 * tree. bind checks the three ids in order and throws on the first absent one, so an instance
 * never holds a null view. getRoot exposes the LinearLayout that contains them.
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

public final class FragmentAiPhotoCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleLayout baseTitle;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvCreate;

  /**
   * Called only from bind, with references that have already been checked for null.
   */
  private FragmentAiPhotoCreateBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleLayout baseTitle, @NonNull ImageView ivImg, @NonNull TextView tvCreate) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.ivImg = ivImg;
    this.tvCreate = tvCreate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiPhotoCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiPhotoCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater call never attaches; the optional addView that follows does the attaching, so
    // the returned root is the layout's own top view either way.
    View root = inflater.inflate(R.layout.fragment_ai_photo_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiPhotoCreateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // For example, if the layout lacked R.id.tvCreate, baseTitle and ivImg would resolve, id
      // would then be set to R.id.tvCreate, and that null lookup would break out to the exception.
      id = R.id.baseTitle;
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

      return new FragmentAiPhotoCreateBinding((LinearLayout) rootView, baseTitle, ivImg, tvCreate);
    }
    // The name is looked up only on failure, so a successful bind does no resource-name work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
