/*
 * Binds the views of the activity_purchase_vip layout to typed public fields. Callers either
 * inflate, which creates the layout, optionally adds it to a parent and then calls bind, or call
 * bind on a root they already have. bind walks nine ids in a fixed order and constructs the
 * binding only when every lookup returns a view. The first null lookup stops the walk and ends in
 * a NullPointerException naming that id. The root must be a FrameLayout, because it serves as both
 * the getRoot value and activityPurchaseVipMainView.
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

public final class ActivityPurchaseVipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomViewPager activityPurchaseVipBannerCustomViewPager;

  @NonNull
  public final LinearLayout activityPurchaseVipBannerLinearLayout;

  @NonNull
  public final TextView activityPurchaseVipCancelTextView;

  @NonNull
  public final LinearLayout activityPurchaseVipContentContainer;

  @NonNull
  public final CustomRecyclerView activityPurchaseVipCustomRecyclerView;

  /**
   * Set from the root itself instead of an id lookup, so it is identical to getRoot().
   */
  @NonNull
  public final FrameLayout activityPurchaseVipMainView;

  @NonNull
  public final PageStateProgressView activityPurchaseVipPageStateProgressView;

  @NonNull
  public final TextView activityPurchaseVipPrivacyPolicyTextView;

  @NonNull
  public final TextView activityPurchaseVipPurchaseTextView;

  @NonNull
  public final TextView activityPurchaseVipTitleTextView;

  /**
   * Private, so the non-null guarantee of every field rests on the checks in bind.
   */
  private ActivityPurchaseVipBinding(@NonNull FrameLayout rootView,
      @NonNull CustomViewPager activityPurchaseVipBannerCustomViewPager,
      @NonNull LinearLayout activityPurchaseVipBannerLinearLayout,
      @NonNull TextView activityPurchaseVipCancelTextView,
      @NonNull LinearLayout activityPurchaseVipContentContainer,
      @NonNull CustomRecyclerView activityPurchaseVipCustomRecyclerView,
      @NonNull FrameLayout activityPurchaseVipMainView,
      @NonNull PageStateProgressView activityPurchaseVipPageStateProgressView,
      @NonNull TextView activityPurchaseVipPrivacyPolicyTextView,
      @NonNull TextView activityPurchaseVipPurchaseTextView,
      @NonNull TextView activityPurchaseVipTitleTextView) {
    this.rootView = rootView;
    this.activityPurchaseVipBannerCustomViewPager = activityPurchaseVipBannerCustomViewPager;
    this.activityPurchaseVipBannerLinearLayout = activityPurchaseVipBannerLinearLayout;
    this.activityPurchaseVipCancelTextView = activityPurchaseVipCancelTextView;
    this.activityPurchaseVipContentContainer = activityPurchaseVipContentContainer;
    this.activityPurchaseVipCustomRecyclerView = activityPurchaseVipCustomRecyclerView;
    this.activityPurchaseVipMainView = activityPurchaseVipMainView;
    this.activityPurchaseVipPageStateProgressView = activityPurchaseVipPageStateProgressView;
    this.activityPurchaseVipPrivacyPolicyTextView = activityPurchaseVipPrivacyPolicyTextView;
    this.activityPurchaseVipPurchaseTextView = activityPurchaseVipPurchaseTextView;
    this.activityPurchaseVipTitleTextView = activityPurchaseVipTitleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent with no attaching; the root comes back detached and without
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root, which bind needs. With true it would return
    // parent, and the cast in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.activity_purchase_vip, parent, false);
    // parent must be non-null if attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows addView, so a layout lacking a view is already in parent when bind throws.
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseVipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Checks follow this order; for example, with the banner pager and title both missing, only
      // the banner pager id is reported.
      id = R.id.activityPurchaseVip_bannerCustomViewPager;
      CustomViewPager activityPurchaseVipBannerCustomViewPager = rootView.findViewById(id);
      if (activityPurchaseVipBannerCustomViewPager == null) {
        break missingId;
      }

      id = R.id.activityPurchaseVip_bannerLinearLayout;
      LinearLayout activityPurchaseVipBannerLinearLayout = rootView.findViewById(id);
      if (activityPurchaseVipBannerLinearLayout == null) {
        break missingId;
      }

      id = R.id.activityPurchaseVip_cancelTextView;
      TextView activityPurchaseVipCancelTextView = rootView.findViewById(id);
      if (activityPurchaseVipCancelTextView == null) {
        break missingId;
      }

      id = R.id.activityPurchaseVip_contentContainer;
      LinearLayout activityPurchaseVipContentContainer = rootView.findViewById(id);
      if (activityPurchaseVipContentContainer == null) {
        break missingId;
      }

      id = R.id.activityPurchaseVip_customRecyclerView;
      CustomRecyclerView activityPurchaseVipCustomRecyclerView = rootView.findViewById(id);
      if (activityPurchaseVipCustomRecyclerView == null) {
        break missingId;
      }

      // This step cannot miss a view, so id is not updated. A non-FrameLayout root fails here with
      // ClassCastException.
      FrameLayout activityPurchaseVipMainView = (FrameLayout) rootView;

      id = R.id.activityPurchaseVip_pageStateProgressView;
      PageStateProgressView activityPurchaseVipPageStateProgressView = rootView.findViewById(id);
      if (activityPurchaseVipPageStateProgressView == null) {
        break missingId;
      }

      id = R.id.activityPurchaseVip_privacyPolicyTextView;
      TextView activityPurchaseVipPrivacyPolicyTextView = rootView.findViewById(id);
      if (activityPurchaseVipPrivacyPolicyTextView == null) {
        break missingId;
      }

      id = R.id.activityPurchaseVip_purchaseTextView;
      TextView activityPurchaseVipPurchaseTextView = rootView.findViewById(id);
      if (activityPurchaseVipPurchaseTextView == null) {
        break missingId;
      }

      id = R.id.activityPurchaseVip_titleTextView;
      TextView activityPurchaseVipTitleTextView = rootView.findViewById(id);
      if (activityPurchaseVipTitleTextView == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The second root cast fills rootView, so
      // rootView and activityPurchaseVipMainView are one object.
      return new ActivityPurchaseVipBinding((FrameLayout) rootView,
          activityPurchaseVipBannerCustomViewPager, activityPurchaseVipBannerLinearLayout,
          activityPurchaseVipCancelTextView, activityPurchaseVipContentContainer,
          activityPurchaseVipCustomRecyclerView, activityPurchaseVipMainView,
          activityPurchaseVipPageStateProgressView, activityPurchaseVipPrivacyPolicyTextView,
          activityPurchaseVipPurchaseTextView, activityPurchaseVipTitleTextView);
    }
    // Gives a full resource name for the message, such as
    // galsarex.com.jddate:id/activityPurchaseVip_purchaseTextView.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
