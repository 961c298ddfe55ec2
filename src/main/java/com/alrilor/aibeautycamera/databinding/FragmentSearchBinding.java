/*
 * Holds typed references to the title bar, a nested scroll panel, the hot words view, an ad
 * container and two recycler views of the search layout, rooted at a LinearLayout. Inflation and
 * binding follow one path. inflate creates the view tree, then bind finds each child by ID and
 * either builds the holder or throws on the first view it cannot find.
 */
package com.alrilor.aibeautycamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrilor.aibeautycamera.R;
import com.alrilor.aibeautycamera.view.BaseTitleLayout;
import com.alrilor.aibeautycamera.view.SearchHotWordsView;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleLayout baseTitle;

  @NonNull
  public final NestedScrollView contentPanel;

  @NonNull
  public final SearchHotWordsView hotWordsView;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final RecyclerView rvSearch;

  private FragmentSearchBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleLayout baseTitle, @NonNull NestedScrollView contentPanel,
      @NonNull SearchHotWordsView hotWordsView, @NonNull FrameLayout nativeAdView,
      @NonNull RecyclerView rvRecommend, @NonNull RecyclerView rvSearch) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.contentPanel = contentPanel;
    this.hotWordsView = hotWordsView;
    this.nativeAdView = nativeAdView;
    this.rvRecommend = rvRecommend;
    this.rvSearch = rvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the root detached even when a parent is given, which still lets the inflater derive
    // layout params from that parent. Attaching happens only through addView below.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id is overwritten before each lookup so that after a break it names the failing view. For
    // example, a layout lacking nativeAdView stops after finding the first three views and never
    // checks the two recycler views.
    missingId: {
      id = R.id.baseTitle;
      BaseTitleLayout baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }

      id = R.id.contentPanel;
      NestedScrollView contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.hotWordsView;
      SearchHotWordsView hotWordsView = ViewBindings.findChildViewById(rootView, id);
      if (hotWordsView == null) {
        break missingId;
      }

      id = R.id.nativeAdView;
      FrameLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.rvRecommend;
      // rvRecommend and rvSearch are both RecyclerView, so the compiler cannot catch swapped IDs
      // or swapped constructor arguments for these two.
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.rvSearch;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      return new FragmentSearchBinding((LinearLayout) rootView, baseTitle, contentPanel,
          hotWordsView, nativeAdView, rvRecommend, rvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
