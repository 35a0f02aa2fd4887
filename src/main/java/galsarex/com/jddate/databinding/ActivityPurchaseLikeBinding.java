/*
 * Holds typed references to the views of the activity_purchase_like layout, so callers can reach
 * each view without their own lookups. Either inflate overload builds the layout and hands its
 * root to bind, or a caller passes an existing root to bind directly. bind resolves every view by
 * id and calls the private constructor only when all of them are found. A missing view ends in a
 * NullPointerException that names its id, so a returned instance never holds a null field. The
 * root must be a FrameLayout, and it fills both the getRoot value and
 * activityPurchaseLikeMainView.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivex.justdating.ui.PageStateProgressView;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;
import com.torvivex.justdating.ui.viewpager.CustomViewPager;

import galsarex.com.jddate.R;

public final class ActivityPurchaseLikeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomViewPager activityPurchaseLikeBannerCustomViewPager;

  @NonNull
  public final LinearLayout activityPurchaseLikeBannerLinearLayout;

  @NonNull
  public final TextView activityPurchaseLikeCancelTextView;

  @NonNull
  public final LinearLayout activityPurchaseLikeContentContainer;

  @NonNull
  public final CustomRecyclerView activityPurchaseLikeCustomRecyclerView;

  @NonNull
  public final TextView activityPurchaseLikeFreeLikeTextView;

  /**
   * Not found by id: bind stores the root itself here, so this field and getRoot() refer to the
   * same object.
   */
  @NonNull
  public final FrameLayout activityPurchaseLikeMainView;

  @NonNull
  public final PageStateProgressView activityPurchaseLikePageStateProgressView;

  @NonNull
  public final TextView activityPurchaseLikePrivacyPolicyTextView;

  @NonNull
  public final TextView activityPurchaseLikeTitleTextView;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityPurchaseLikeBinding(@NonNull FrameLayout rootView,
      @NonNull CustomViewPager activityPurchaseLikeBannerCustomViewPager,
      @NonNull LinearLayout activityPurchaseLikeBannerLinearLayout,
      @NonNull TextView activityPurchaseLikeCancelTextView,
      @NonNull LinearLayout activityPurchaseLikeContentContainer,
      @NonNull CustomRecyclerView activityPurchaseLikeCustomRecyclerView,
      @NonNull TextView activityPurchaseLikeFreeLikeTextView,
      @NonNull FrameLayout activityPurchaseLikeMainView,
      @NonNull PageStateProgressView activityPurchaseLikePageStateProgressView,
      @NonNull TextView activityPurchaseLikePrivacyPolicyTextView,
      @NonNull TextView activityPurchaseLikeTitleTextView) {
    this.rootView = rootView;
    this.activityPurchaseLikeBannerCustomViewPager = activityPurchaseLikeBannerCustomViewPager;
    this.activityPurchaseLikeBannerLinearLayout = activityPurchaseLikeBannerLinearLayout;
    this.activityPurchaseLikeCancelTextView = activityPurchaseLikeCancelTextView;
    this.activityPurchaseLikeContentContainer = activityPurchaseLikeContentContainer;
    this.activityPurchaseLikeCustomRecyclerView = activityPurchaseLikeCustomRecyclerView;
    this.activityPurchaseLikeFreeLikeTextView = activityPurchaseLikeFreeLikeTextView;
    this.activityPurchaseLikeMainView = activityPurchaseLikeMainView;
    this.activityPurchaseLikePageStateProgressView = activityPurchaseLikePageStateProgressView;
    this.activityPurchaseLikePrivacyPolicyTextView = activityPurchaseLikePrivacyPolicyTextView;
    this.activityPurchaseLikeTitleTextView = activityPurchaseLikeTitleTextView;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers get the concrete root without a
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params from, and the root
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false so that inflate returns the new root; with true it would
    // return parent, and bind would search and cast the wrong view. The parent is still passed so
    // the inflater can build layout params that fit it.
    View root = inflater.inflate(R.layout.activity_purchase_like, parent, false);
    // Attaching is done by hand here. parent must be non-null whenever attachToParent is true, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws only after the root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Searches rootView and its descendants. The view found for each id must also have the declared
   * type, or the assignment throws ClassCastException.
   */
  @NonNull
  public static ActivityPurchaseLikeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if several views are missing, only the first in this
      // order is reported.
      id = R.id.activityPurchaseLike_bannerCustomViewPager;
      CustomViewPager activityPurchaseLikeBannerCustomViewPager = rootView.findViewById(id);
      if (activityPurchaseLikeBannerCustomViewPager == null) {
        break missingId;
      }

      id = R.id.activityPurchaseLike_bannerLinearLayout;
      LinearLayout activityPurchaseLikeBannerLinearLayout = rootView.findViewById(id);
      if (activityPurchaseLikeBannerLinearLayout == null) {
        break missingId;
      }

      id = R.id.activityPurchaseLike_cancelTextView;
      TextView activityPurchaseLikeCancelTextView = rootView.findViewById(id);
      if (activityPurchaseLikeCancelTextView == null) {
        break missingId;
      }

      id = R.id.activityPurchaseLike_contentContainer;
      LinearLayout activityPurchaseLikeContentContainer = rootView.findViewById(id);
      if (activityPurchaseLikeContentContainer == null) {
        break missingId;
      }

      id = R.id.activityPurchaseLike_customRecyclerView;
      CustomRecyclerView activityPurchaseLikeCustomRecyclerView = rootView.findViewById(id);
      if (activityPurchaseLikeCustomRecyclerView == null) {
        break missingId;
      }

      id = R.id.activityPurchaseLike_freeLikeTextView;
      TextView activityPurchaseLikeFreeLikeTextView = rootView.findViewById(id);
      if (activityPurchaseLikeFreeLikeTextView == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps the previous value. A root that is not a FrameLayout
      // throws ClassCastException at this cast.
      FrameLayout activityPurchaseLikeMainView = (FrameLayout) rootView;

      id = R.id.activityPurchaseLike_pageStateProgressView;
      PageStateProgressView activityPurchaseLikePageStateProgressView = rootView.findViewById(id);
      if (activityPurchaseLikePageStateProgressView == null) {
        break missingId;
      }

      id = R.id.activityPurchaseLike_privacyPolicyTextView;
      TextView activityPurchaseLikePrivacyPolicyTextView = rootView.findViewById(id);
      if (activityPurchaseLikePrivacyPolicyTextView == null) {
        break missingId;
      }

      id = R.id.activityPurchaseLike_titleTextView;
      TextView activityPurchaseLikeTitleTextView = rootView.findViewById(id);
      if (activityPurchaseLikeTitleTextView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root is cast again for the rootView field,
      // so both root-derived fields hold the same object.
      return new ActivityPurchaseLikeBinding((FrameLayout) rootView,
          activityPurchaseLikeBannerCustomViewPager, activityPurchaseLikeBannerLinearLayout,
          activityPurchaseLikeCancelTextView, activityPurchaseLikeContentContainer,
          activityPurchaseLikeCustomRecyclerView, activityPurchaseLikeFreeLikeTextView,
          activityPurchaseLikeMainView, activityPurchaseLikePageStateProgressView,
          activityPurchaseLikePrivacyPolicyTextView, activityPurchaseLikeTitleTextView);
    }
    // Turns the numeric id into its full name for the message. For example, a missing title view
    // yields galsarex.com.jddate:id/activityPurchaseLike_titleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding, so no caller ever sees a null view
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
