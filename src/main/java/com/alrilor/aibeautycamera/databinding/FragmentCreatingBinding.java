/*
 * Inflates fragment_creating and binds an ad container, a title bar, an image and a continue text
 * view to final fields over a LinearLayout root. Creation always runs inflate, then bind, then the
 * private constructor. bind looks up the four IDs in a set order and throws a NullPointerException
 * naming the first one absent, so a binding object exists only when every field is filled.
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

public final class FragmentCreatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout atNativeAdView;

  @NonNull
  public final BaseTitleLayout baseTitle;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvCreateContinue;

  private FragmentCreatingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout atNativeAdView, @NonNull BaseTitleLayout baseTitle,
      @NonNull ImageView ivImage, @NonNull TextView tvCreateContinue) {
    this.rootView = rootView;
    this.atNativeAdView = atNativeAdView;
    this.baseTitle = baseTitle;
    this.ivImage = ivImage;
    this.tvCreateContinue = tvCreateContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // what bind needs. Attaching afterwards with addView keeps that return value.
    View root = inflater.inflate(R.layout.fragment_creating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for error reporting. If both atNativeAdView and ivImage were missing,
      // the message would name atNativeAdView because it is checked first.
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

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvCreateContinue;
      TextView tvCreateContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateContinue == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout. Any other root type fails
      // here with ClassCastException, even when all four children exist.
      return new FragmentCreatingBinding((LinearLayout) rootView, atNativeAdView, baseTitle, ivImage,
          tvCreateContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
