/*
 * Holds typed references to the title bar, two option views, the create row, two text views and
 * the upload view of the sample video creation layout, rooted at a LinearLayout. Both inflate
 * overloads lead to bind, which resolves every child by ID in a fixed order and either returns a
 * fully populated holder or throws. Fields are final and set once in the private constructor, so a
 * holder never exists with one of its views missing.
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
import com.alrilor.aibeautycamera.view.ImgToVideoOptionView;
import com.alrilor.aibeautycamera.view.ImgToVideoUploadView;

public final class FragmentSampleVideoCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleLayout baseTitle;

  @NonNull
  public final ImgToVideoOptionView durationView;

  @NonNull
  public final ImgToVideoOptionView fblView;

  @NonNull
  public final LinearLayout llCreate;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPointFee;

  @NonNull
  public final ImgToVideoUploadView uploadView;

  private FragmentSampleVideoCreateBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleLayout baseTitle, @NonNull ImgToVideoOptionView durationView,
      @NonNull ImgToVideoOptionView fblView, @NonNull LinearLayout llCreate,
      @NonNull TextView tvNum, @NonNull TextView tvPointFee,
      @NonNull ImgToVideoUploadView uploadView) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.durationView = durationView;
    this.fblView = fblView;
    this.llCreate = llCreate;
    this.tvNum = tvNum;
    this.tvPointFee = tvPointFee;
    this.uploadView = uploadView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSampleVideoCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSampleVideoCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate(inflater) reaches here with a null parent and false, so the root comes back
    // detached. When a parent is given, the inflater only uses it for layout params, and addView
    // attaches the root afterwards.
    View root = inflater.inflate(R.layout.fragment_sample_video_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSampleVideoCreateBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Lookups run in the order the fields are declared. The first null breaks out with id still
    // holding that view's ID, so only one missing view is reported per call even if several are
    // absent.
    missingId: {
      id = R.id.baseTitle;
      BaseTitleLayout baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }

      id = R.id.durationView;
      // durationView and fblView share a type, so only their IDs keep them apart. Swapping the two
      // IDs would compile and bind the wrong view to each field.
      ImgToVideoOptionView durationView = ViewBindings.findChildViewById(rootView, id);
      if (durationView == null) {
        break missingId;
      }

      id = R.id.fblView;
      ImgToVideoOptionView fblView = ViewBindings.findChildViewById(rootView, id);
      if (fblView == null) {
        break missingId;
      }

      id = R.id.llCreate;
      LinearLayout llCreate = ViewBindings.findChildViewById(rootView, id);
      if (llCreate == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvPointFee;
      TextView tvPointFee = ViewBindings.findChildViewById(rootView, id);
      if (tvPointFee == null) {
        break missingId;
      }

      id = R.id.uploadView;
      ImgToVideoUploadView uploadView = ViewBindings.findChildViewById(rootView, id);
      if (uploadView == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other root type
      // throws ClassCastException here.
      return new FragmentSampleVideoCreateBinding((LinearLayout) rootView, baseTitle, durationView,
          fblView, llCreate, tvNum, tvPointFee, uploadView);
    }
    // getResourceName turns the integer ID into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
