/*
 * Inflates fragment_home_new, whose root is a SmartRefreshLayout, and binds nine views to final
 * fields, among them an app bar, a banner, a MagicIndicator, a search view and a ViewPager. The
 * inflate overloads end in bind, which looks up eight child IDs in a fixed order and takes the
 * refresh layout from the root itself, so getRoot and refreshLayout return the same object. Any
 * child missing from the tree stops bind with a NullPointerException naming that ID, and a root of
 * another type fails at the cast.
 */
package com.alrilor.aibeautycamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.alrilor.aibeautycamera.R;
import com.alrilor.aibeautycamera.view.HomeSearchView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomeNewBinding implements ViewBinding {
  /**
   * Same instance as the public refreshLayout field. It is kept separately so getRoot can return
   * it with the narrowed SmartRefreshLayout type.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout ablLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llTopScrollContent;

  @NonNull
  public final MagicIndicator miCate;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final HomeSearchView searchView;

  @NonNull
  public final ViewPager viewPager;

  private FragmentHomeNewBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppBarLayout ablLayout, @NonNull Banner banner,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView ivTop,
      @NonNull LinearLayout llTopScrollContent, @NonNull MagicIndicator miCate,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull HomeSearchView searchView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ablLayout = ablLayout;
    this.banner = banner;
    this.coordinatorLayout = coordinatorLayout;
    this.ivTop = ivTop;
    this.llTopScrollContent = llTopScrollContent;
    this.miCate = miCate;
    this.refreshLayout = refreshLayout;
    this.searchView = searchView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ablLayout, banner, coordinatorLayout, ivTop, llTopScrollContent, miCate,
    // searchView, then viewPager. id tracks the current one, so the first gap in that sequence is
    // what the exception reports.
    missingId: {
      id = R.id.ablLayout;
      AppBarLayout ablLayout = ViewBindings.findChildViewById(rootView, id);
      if (ablLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.llTopScrollContent;
      LinearLayout llTopScrollContent = ViewBindings.findChildViewById(rootView, id);
      if (llTopScrollContent == null) {
        break missingId;
      }

      id = R.id.miCate;
      MagicIndicator miCate = ViewBindings.findChildViewById(rootView, id);
      if (miCate == null) {
        break missingId;
      }

      // No lookup and no id assignment here: refreshLayout is the root view, which a search among
      // rootView's children would not return, so it is cast directly. Its position between miCate
      // and searchView has no effect on which ID an error names.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.searchView;
      HomeSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The same SmartRefreshLayout goes in twice, once as the root and once as refreshLayout.
      return new FragmentHomeNewBinding((SmartRefreshLayout) rootView, ablLayout, banner,
          coordinatorLayout, ivTop, llTopScrollContent, miCate, refreshLayout, searchView,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
