/*
 * Connects the fragment_ai_photo_style_select layout to code through fields for a title bar, an
 * ImageView, a RecyclerView and a create text view. inflate creates the views and passes the root
 * to bind, which resolves the four ids one after another. It builds the binding only when each one
 * is found. A missing view makes bind throw a NullPointerException whose message carries that
 * view's resource name, and a root that is not a LinearLayout makes the final cast fail.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrilor.aibeautycamera.R;
import com.alrilor.aibeautycamera.view.BaseTitleLayout;

/**
 * The fields are the same view objects that sit in the tree, so any change made through them
 * applies to the displayed views directly.
 */
public final class FragmentAiPhotoStyleSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleLayout baseTitle;

  @NonNull
  public final ImageView ivTemp;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCreate;

  private FragmentAiPhotoStyleSelectBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleLayout baseTitle, @NonNull ImageView ivTemp,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCreate) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.ivTemp = ivTemp;
    this.recyclerView = recyclerView;
    this.tvCreate = tvCreate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiPhotoStyleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no container; the returned root has no parent until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiPhotoStyleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ai_photo_style_select, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent set to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiPhotoStyleSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.baseTitle;
      BaseTitleLayout baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }

      id = R.id.ivTemp;
      ImageView ivTemp = ViewBindings.findChildViewById(rootView, id);
      if (ivTemp == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Looked up after ivTemp, so a layout missing both reports ivTemp.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      return new FragmentAiPhotoStyleSelectBinding((LinearLayout) rootView, baseTitle, ivTemp,
          recyclerView, tvCreate);
    }
    // The exception type is NullPointerException even though nothing was dereferenced, so callers
    // that handle failures from bind must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
