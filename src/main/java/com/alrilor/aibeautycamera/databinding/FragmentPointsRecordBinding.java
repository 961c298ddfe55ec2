/*
 * Inflates fragment_points_record and binds a title bar, a MagicIndicator and a ViewPager to final
 * fields over a LinearLayout root. The inflate overloads always finish in bind, which resolves the
 * three IDs in order and builds the instance only when all are present. Otherwise it throws a
 * NullPointerException with the first missing ID's resource name.
 */
package com.alrilor.aibeautycamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alrilor.aibeautycamera.R;
import com.alrilor.aibeautycamera.view.BaseTitleLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentPointsRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleLayout baseTitle;

  @NonNull
  public final MagicIndicator miCate;

  @NonNull
  public final ViewPager viewPager;

  private FragmentPointsRecordBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleLayout baseTitle, @NonNull MagicIndicator miCate,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.miCate = miCate;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPointsRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPointsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself. When attachToParent is
    // true, the addView below performs the attach.
    View root = inflater.inflate(R.layout.fragment_points_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPointsRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the error path with id still set to its own ID. With baseTitle
    // and miCate found but viewPager absent, the message names viewPager.
    missingId: {
      id = R.id.baseTitle;
      BaseTitleLayout baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }

      id = R.id.miCate;
      MagicIndicator miCate = ViewBindings.findChildViewById(rootView, id);
      if (miCate == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to LinearLayout is not checked against the layout. A different root element
      // raises ClassCastException after all lookups have passed.
      return new FragmentPointsRecordBinding((LinearLayout) rootView, baseTitle, miCate, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name, such as one ending in id/viewPager.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
