/*
 * Binds the views of a scrolling screen layout to typed public fields. inflate builds the tree
 * from the layout resource and passes its root to bind. bind looks up ten required children in a
 * fixed order and stops at the first absent one, throwing with its resource name. Otherwise it
 * casts the root to ScrollView and returns the binding. The fields keep the references found at
 * bind time, and no lookup is repeated afterwards.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.PageStateProgressView;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;
import com.torvivex.justdating.ui.viewpager.CustomViewPager;

public final class ActivityPurchaseVipBinding implements ViewBinding {
  /**
   * Held as the ScrollView the root was cast to in bind; getRoot returns it with that type, so
   * callers need no cast.
   */
  private final ScrollView rootView;

  public final CustomViewPager bannerViewPager;

  public final LinearLayout bannerLayout;

  public final TextView cancelTextView;

  public final AppCompatImageView closeView;

  public final LinearLayout contentContainer;

  public final CustomRecyclerView customRecyclerView;

  public final PageStateProgressView pageStateProgressView;

  public final TextView privacyPolicyTextView;

  public final TextView purchaseTextView;

  public final TextView titleTextView;

  /**
   * Only bind calls this, passing views it has already checked for null; nothing is validated
   * here.
   */
  private ActivityPurchaseVipBinding(ScrollView rootView,
      CustomViewPager bannerViewPager, LinearLayout bannerLayout,
      TextView cancelTextView, AppCompatImageView closeView,
      LinearLayout contentContainer, CustomRecyclerView customRecyclerView,
      PageStateProgressView pageStateProgressView,
      TextView privacyPolicyTextView, TextView purchaseTextView,
      TextView titleTextView) {
    this.rootView = rootView;
    this.bannerViewPager = bannerViewPager;
    this.bannerLayout = bannerLayout;
    this.cancelTextView = cancelTextView;
    this.closeView = closeView;
    this.contentContainer = contentContainer;
    this.customRecyclerView = customRecyclerView;
    this.pageStateProgressView = pageStateProgressView;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.purchaseTextView = purchaseTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root gets no parent-derived layout
   * parameters and stays detached.
   */
  public static ActivityPurchaseVipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPurchaseVipBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only lets the inflater build layout parameters from parent; the
    // attach step, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_purchase_vip, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPurchaseVipBinding bind(View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error path with id still holding the
    // ID just tried.
    missingId: {
      id = R.id.activityPurchaseVip_bannerCustomViewPager;
      // The local's declared type fixes the generic return type; a view found under this ID but of
      // another class throws ClassCastException here rather than counting as missing.
      CustomViewPager bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = R.id.activityPurchaseVip_bannerLinearLayout;
      LinearLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.activityPurchaseVip_cancelTextView;
      TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.activityPurchaseVip_closeView;
      AppCompatImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.activityPurchaseVip_contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.activityPurchaseVip_customRecyclerView;
      CustomRecyclerView customRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customRecyclerView == null) {
        break missingId;
      }

      id = R.id.activityPurchaseVip_pageStateProgressView;
      PageStateProgressView pageStateProgressView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateProgressView == null) {
        break missingId;
      }

      id = R.id.activityPurchaseVip_privacyPolicyTextView;
      TextView privacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTextView == null) {
        break missingId;
      }

      id = R.id.activityPurchaseVip_purchaseTextView;
      TextView purchaseTextView = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTextView == null) {
        break missingId;
      }

      id = R.id.activityPurchaseVip_titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast only here, after all ten lookups succeed, so a root that is not a
      // ScrollView fails with ClassCastException even though every child was found.
      return new ActivityPurchaseVipBinding((ScrollView) rootView, bannerViewPager, bannerLayout,
          cancelTextView, closeView, contentContainer, customRecyclerView, pageStateProgressView,
          privacyPolicyTextView, purchaseTextView, titleTextView);
    }
    // Resolving id to its name means that if only the title view were absent, the message would
    // read "Missing required view with ID: " followed by the full resource name of
    // activityPurchaseVip_titleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
