/*
 * Binds the scrolling home-module layout, whose root is a NestedScrollView holding a footer row, a
 * RecyclerView and a create label. inflate builds the tree, can add it to a parent, and hands the
 * root to bind. bind looks up the three children in order and stops at the first one that is
 * missing, throwing a NullPointerException with that view's resource name. contentPanel and the
 * private root are the same view.
 */
package com.alrilor.aibeautycamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrilor.aibeautycamera.R;

public final class ViewHomeModuleCommonBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView contentPanel;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCreate;

  private ViewHomeModuleCommonBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView contentPanel, @NonNull LinearLayout llFooter,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCreate) {
    this.rootView = rootView;
    this.contentPanel = contentPanel;
    this.llFooter = llFooter;
    this.recyclerView = recyclerView;
    this.tvCreate = tvCreate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeModuleCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeModuleCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach here; addView below attaches the root only when asked,
    // and that needs a non-null parent.
    View root = inflater.inflate(R.layout.view_home_module_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeModuleCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root serves as contentPanel; a root of any other type throws ClassCastException.
      NestedScrollView contentPanel = (NestedScrollView) rootView;

      // id is updated before each lookup so the failure path reports the last ID tried; if
      // llFooter is found but recyclerView is not, the message names recyclerView.
      id = R.id.llFooter;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null views.
      return new ViewHomeModuleCommonBinding((NestedScrollView) rootView, contentPanel, llFooter,
          recyclerView, tvCreate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
