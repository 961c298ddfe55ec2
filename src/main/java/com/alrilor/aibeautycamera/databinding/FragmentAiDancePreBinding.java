/*
 * Maps the fragment_ai_dance_pre layout to fields for its title bar, an import text view and a
 * SimpleVideoView. Both inflate overloads end in bind, which resolves the three ids in sequence
 * and builds the binding only after all of them are found. If one is missing, bind throws with
 * that id's resource name. bind also works on a tree inflated by other means, as long as it has
 * these ids and a LinearLayout root.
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
import com.alrilor.aibeautycamera.view.SimpleVideoView;

public final class FragmentAiDancePreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleLayout baseTitle;

  @NonNull
  public final TextView tvImportImg;

  /**
   * findChildViewById is generic, so a view of some other class under R.id.videoView would fail
   * with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final SimpleVideoView videoView;

  private FragmentAiDancePreBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleLayout baseTitle, @NonNull TextView tvImportImg,
      @NonNull SimpleVideoView videoView) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.tvImportImg = tvImportImg;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiDancePreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiDancePreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only shapes the layout params; the root is added below when requested,
    // and bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_ai_dance_pre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiDancePreBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the block so the code after it can report which lookup failed.
    missingId: {
      id = R.id.baseTitle;
      BaseTitleLayout baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }

      id = R.id.tvImportImg;
      TextView tvImportImg = ViewBindings.findChildViewById(rootView, id);
      if (tvImportImg == null) {
        break missingId;
      }

      id = R.id.videoView;
      SimpleVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new FragmentAiDancePreBinding((LinearLayout) rootView, baseTitle, tvImportImg,
          videoView);
    }
    // getResourceName turns the numeric id into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
