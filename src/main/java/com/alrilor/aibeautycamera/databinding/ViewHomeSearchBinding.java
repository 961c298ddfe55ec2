/*
 * Binds the home search bar, a LinearLayout root holding an edit field, a TextBannerView and a
 * search label. inflate creates the tree and can attach it, then bind finds the children by ID and
 * builds a holder of final references. The root also fills searchContentPanel. A missing child
 * ends binding with a NullPointerException that names its ID.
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
import com.alrilor.aibeautycamera.widget.textbanner.TextBannerView;

public final class ViewHomeSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout searchContentPanel;

  @NonNull
  public final TextBannerView tbvSearch;

  @NonNull
  public final TextView tvSearch;

  private ViewHomeSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull LinearLayout searchContentPanel, @NonNull TextBannerView tbvSearch,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.searchContentPanel = searchContentPanel;
    this.tbvSearch = tbvSearch;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, and the parent, if given, only supplies layout params.
    // addView follows only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_home_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // etSearch is looked up before the root is cast, so a layout missing it reports that ID even
      // when the root is not a LinearLayout.
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // The root itself acts as the search content panel; a root of another type throws
      // ClassCastException here.
      LinearLayout searchContentPanel = (LinearLayout) rootView;

      id = R.id.tbvSearch;
      // The custom banner is found the same way as platform views; if the view found has another
      // type, the assignment throws ClassCastException.
      TextBannerView tbvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tbvSearch == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new ViewHomeSearchBinding((LinearLayout) rootView, etSearch, searchContentPanel,
          tbvSearch, tvSearch);
    }
    // id still holds the ID whose lookup returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
