/*
 * Binds the view_search_search layout, whose LinearLayout root is exposed both through getRoot and
 * as llSearch, with an EditText etSearch and a TextView tvSearch inside it. inflate builds the
 * tree and delegates to bind. bind looks up etSearch and then tvSearch, and throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.alrilor.aibeautycamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrilor.aibeautycamera.R;

public final class ViewSearchSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView tvSearch;

  private ViewSearchSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull LinearLayout llSearch, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llSearch = llSearch;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root, which bind uses as
    // llSearch.
    View root = inflater.inflate(R.layout.view_search_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchSearchBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, which the throw below reports if that lookup fails.
    int id;
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // The root layout itself is the llSearch view.
      LinearLayout llSearch = (LinearLayout) rootView;

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // llSearch and the root argument refer to the same object, so getRoot() and llSearch are the
      // same view.
      return new ViewSearchSearchBinding((LinearLayout) rootView, etSearch, llSearch, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
