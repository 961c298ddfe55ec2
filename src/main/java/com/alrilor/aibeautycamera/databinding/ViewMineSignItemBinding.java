/*
 * Binds one item of the view_mine_sign_item layout, a LinearLayout root holding an icon, a
 * container and the labels tvPoint, tvSignState and tvWeek. inflate builds the tree and can attach
 * it to a parent. bind then looks up the five children in order and returns a holder of final
 * references. The first missing child stops binding with a NullPointerException giving its
 * resource name.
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

public final class ViewMineSignItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSignState;

  @NonNull
  public final LinearLayout llSignContent;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvSignState;

  @NonNull
  public final TextView tvWeek;

  private ViewMineSignItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSignState, @NonNull LinearLayout llSignContent,
      @NonNull TextView tvPoint, @NonNull TextView tvSignState, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.ivSignState = ivSignState;
    this.llSignContent = llSignContent;
    this.tvPoint = tvPoint;
    this.tvSignState = tvSignState;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMineSignItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMineSignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does so when requested. attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_mine_sign_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMineSignItemBinding bind(@NonNull View rootView) {
    // Set before each lookup. Lookups stop at the first null, so if tvPoint is missing,
    // tvSignState and tvWeek are never searched and the message names tvPoint.
    int id;
    missingId: {
      id = R.id.ivSignState;
      // Searches the root's descendants; a null result jumps to the failure path after the block.
      ImageView ivSignState = ViewBindings.findChildViewById(rootView, id);
      if (ivSignState == null) {
        break missingId;
      }

      id = R.id.llSignContent;
      LinearLayout llSignContent = ViewBindings.findChildViewById(rootView, id);
      if (llSignContent == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvSignState;
      TextView tvSignState = ViewBindings.findChildViewById(rootView, id);
      if (tvSignState == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five children are found.
      return new ViewMineSignItemBinding((LinearLayout) rootView, ivSignState, llSignContent,
          tvPoint, tvSignState, tvWeek);
    }
    // The message is built from the ID left in id by the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
