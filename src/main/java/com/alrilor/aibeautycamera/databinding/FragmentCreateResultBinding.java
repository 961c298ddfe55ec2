/*
 * Inflates the fragment_create_result layout and holds typed references to six of its child views,
 * so callers reach them through public final fields instead of repeated lookups. Both inflate
 * overloads lead into bind, which resolves each ID in a fixed order and only then calls the
 * private constructor, so every field is set once and is never null afterwards. A missing child
 * ends bind with a NullPointerException naming that view's resource ID, and a root that is not a
 * LinearLayout fails at the cast.
 */
package com.alrilor.aibeautycamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrilor.aibeautycamera.R;
import com.alrilor.aibeautycamera.view.BaseTitleLayout;
import com.alrilor.aibeautycamera.view.SimpleVideoView;

public final class FragmentCreateResultBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout atNativeAdView;

  @NonNull
  public final BaseTitleLayout baseTitle;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final SimpleVideoView videoView;

  private FragmentCreateResultBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout atNativeAdView, @NonNull BaseTitleLayout baseTitle,
      @NonNull ImageView ivResult, @NonNull TextView tvSave, @NonNull TextView tvShare,
      @NonNull SimpleVideoView videoView) {
    this.rootView = rootView;
    this.atNativeAdView = atNativeAdView;
    this.baseTitle = baseTitle;
    this.ivResult = ivResult;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is left to the addView call below. The
    // parent is still passed so the root's layout attributes are resolved against it.
    View root = inflater.inflate(R.layout.fragment_create_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateResultBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so a break out of the block still knows
    // which view was not found. For example, if ivResult is absent, id equals R.id.ivResult at the
    // throw.
    int id;
    missingId: {
      id = R.id.atNativeAdView;
      FrameLayout atNativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (atNativeAdView == null) {
        break missingId;
      }

      id = R.id.baseTitle;
      BaseTitleLayout baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }

      id = R.id.ivResult;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.videoView;
      SimpleVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so the constructor never receives a null
      // child.
      return new FragmentCreateResultBinding((LinearLayout) rootView, atNativeAdView, baseTitle,
          ivResult, tvSave, tvShare, videoView);
    }
    // Turns the numeric ID into a readable name, for example com.alrilor.aibeautycamera:id/tvSave,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
