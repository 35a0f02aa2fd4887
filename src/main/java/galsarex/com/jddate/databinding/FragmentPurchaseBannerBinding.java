/*
 * Exposes the children of the fragment_purchase_banner layout as typed, final fields, with a
 * LinearLayout as root. Inflation goes through bind, which checks three ids in order and throws
 * naming the first one missing. The main layout field is not looked up by id like the others: it
 * is the root view itself, so it and getRoot return the same object.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivex.justdating.ui.FrescoImageView;

import galsarex.com.jddate.R;

public final class FragmentPurchaseBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrescoImageView fragmentPurchaseBannerIconFrescoImageView;

  /**
   * Same object as rootView; bind fills it by casting the root, with no id lookup.
   */
  @NonNull
  public final LinearLayout fragmentPurchaseBannerMainLinearLayout;

  @NonNull
  public final FrescoImageView fragmentPurchaseBannerPhotoFrescoImageView;

  @NonNull
  public final TextView fragmentPurchaseBannerSubtitleTextView;

  private FragmentPurchaseBannerBinding(@NonNull LinearLayout rootView,
      @NonNull FrescoImageView fragmentPurchaseBannerIconFrescoImageView,
      @NonNull LinearLayout fragmentPurchaseBannerMainLinearLayout,
      @NonNull FrescoImageView fragmentPurchaseBannerPhotoFrescoImageView,
      @NonNull TextView fragmentPurchaseBannerSubtitleTextView) {
    this.rootView = rootView;
    this.fragmentPurchaseBannerIconFrescoImageView = fragmentPurchaseBannerIconFrescoImageView;
    this.fragmentPurchaseBannerMainLinearLayout = fragmentPurchaseBannerMainLinearLayout;
    this.fragmentPurchaseBannerPhotoFrescoImageView = fragmentPurchaseBannerPhotoFrescoImageView;
    this.fragmentPurchaseBannerSubtitleTextView = fragmentPurchaseBannerSubtitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only lends layout params; a true attachToParent with
    // a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_purchase_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseBannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Checks run in the order icon, photo, subtitle, and the first null leaves id at that view's
    // id; if only the photo view is missing, the message ends with
    // id/fragmentPurchaseBanner_photoFrescoImageView.
    missingId: {
      id = R.id.fragmentPurchaseBanner_iconFrescoImageView;
      FrescoImageView fragmentPurchaseBannerIconFrescoImageView = rootView.findViewById(id);
      if (fragmentPurchaseBannerIconFrescoImageView == null) {
        break missingId;
      }

      // This cast runs after the icon lookup but before the photo and subtitle lookups, so a root
      // that is not a LinearLayout throws ClassCastException here even when later views are
      // missing.
      LinearLayout fragmentPurchaseBannerMainLinearLayout = (LinearLayout) rootView;

      id = R.id.fragmentPurchaseBanner_photoFrescoImageView;
      FrescoImageView fragmentPurchaseBannerPhotoFrescoImageView = rootView.findViewById(id);
      if (fragmentPurchaseBannerPhotoFrescoImageView == null) {
        break missingId;
      }

      id = R.id.fragmentPurchaseBanner_subtitleTextView;
      TextView fragmentPurchaseBannerSubtitleTextView = rootView.findViewById(id);
      if (fragmentPurchaseBannerSubtitleTextView == null) {
        break missingId;
      }

      return new FragmentPurchaseBannerBinding((LinearLayout) rootView,
          fragmentPurchaseBannerIconFrescoImageView, fragmentPurchaseBannerMainLinearLayout,
          fragmentPurchaseBannerPhotoFrescoImageView, fragmentPurchaseBannerSubtitleTextView);
    }
    // Reached only by a break, with id holding the missing view's id, which getResourceName
    // renders as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
