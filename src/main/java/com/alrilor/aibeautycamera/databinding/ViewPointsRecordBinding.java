/*
 * Binds the view_points_record layout, a LinearLayout root with two LinearLayouts, llGet and
 * llUse, and a RecyclerView. bind looks the three children up in a fixed order and writes each ID
 * into id before searching for it. The first lookup that returns null breaks out to a single
 * throw, so only that first missing ID is reported. inflate only inflates the layout, optionally
 * attaches it, and calls bind.
 */
package com.alrilor.aibeautycamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrilor.aibeautycamera.R;

public final class ViewPointsRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGet;

  @NonNull
  public final LinearLayout llUse;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewPointsRecordBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llGet,
      @NonNull LinearLayout llUse, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.llGet = llGet;
    this.llUse = llUse;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPointsRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and without parent-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPointsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false here so inflate returns the layout root itself, which is what bind
    // casts and searches.
    View root = inflater.inflate(R.layout.view_points_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPointsRecordBinding bind(@NonNull View rootView) {
    // Declared outside the block so the throw can read whichever ID was being looked up when the
    // search stopped.
    int id;
    missingId: {
      id = R.id.llGet;
      LinearLayout llGet = ViewBindings.findChildViewById(rootView, id);
      if (llGet == null) {
        break missingId;
      }

      id = R.id.llUse;
      LinearLayout llUse = ViewBindings.findChildViewById(rootView, id);
      if (llUse == null) {
        // For example, if llGet is found but llUse is not, id holds R.id.llUse here, and
        // recyclerView is never searched for.
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null, so every field of the binding is
      // set.
      return new ViewPointsRecordBinding((LinearLayout) rootView, llGet, llUse, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
