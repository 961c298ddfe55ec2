/*
 * Binds the image upload area. Its FrameLayout root also serves as flUpload and holds an upload
 * prompt row, an image frame with its image, and a delete icon. inflate builds the tree and can
 * attach it to a parent. bind finds four children by ID, casting the root partway through, and
 * returns a holder. The first child it cannot find stops binding with a NullPointerException
 * naming its ID.
 */
package com.alrilor.aibeautycamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrilor.aibeautycamera.R;

public final class ViewImgToVideoUploadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final FrameLayout flUpload;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llUpload;

  private ViewImgToVideoUploadBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flImage,
      @NonNull FrameLayout flUpload, @NonNull ImageView ivDelete, @NonNull ImageView ivImage,
      @NonNull LinearLayout llUpload) {
    this.rootView = rootView;
    this.flImage = flImage;
    this.flUpload = flUpload;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
    this.llUpload = llUpload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImgToVideoUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImgToVideoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; addView below attaches the root when asked,
    // and that needs a non-null parent.
    View root = inflater.inflate(R.layout.view_img_to_video_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImgToVideoUploadBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved; for example, if ivDelete and ivImage exist but llUpload does
    // not, the error names llUpload.
    int id;
    missingId: {
      id = R.id.flImage;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      // The root serves as flUpload, so getRoot and flUpload return the same view. The cast runs
      // after flImage is found and throws ClassCastException if the root is not a FrameLayout.
      FrameLayout flUpload = (FrameLayout) rootView;

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llUpload;
      LinearLayout llUpload = ViewBindings.findChildViewById(rootView, id);
      if (llUpload == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new ViewImgToVideoUploadBinding((FrameLayout) rootView, flImage, flUpload, ivDelete,
          ivImage, llUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
