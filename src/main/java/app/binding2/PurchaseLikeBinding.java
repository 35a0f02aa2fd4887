/*
 * Binds the like-purchase screen, inflated from activity_purchase_like under a ScrollView root, to
 * eleven child views. They are a banner pager and its container, five text views, a close image
 * view, a content container, a CustomRecyclerView and a PageStateProgressView. Both inflate
 * overloads hand the tree to bind, which resolves each child by ID in a fixed order and throws
 * NullPointerException naming the first ID not found. The constructor runs only after all lookups
 * succeed, so every public field is non-null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.PageStateProgressView;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;
import com.torvivex.justdating.ui.viewpager.CustomViewPager;

public final class PurchaseLikeBinding implements ViewBinding {
  /**
   * The layout's top view must be a ScrollView, because bind casts the root to this type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Filled from the ID activityPurchaseLike_bannerCustomViewPager, whose name differs from this
   * field's. Search for that ID, not the field name, when finding this view in the layout.
   */
  @NonNull
  public final CustomViewPager bannerViewPager;

  /**
   * Likewise filled from a differently named ID, activityPurchaseLike_bannerLinearLayout.
   */
  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final AppCompatImageView closeView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final CustomRecyclerView customRecyclerView;

  @NonNull
  public final TextView freeLikeTextView;

  @NonNull
  public final PageStateProgressView pageStateProgressView;

  @NonNull
  public final TextView privacyPolicyTextView;

  @NonNull
  public final TextView purchaseTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Only bind calls this. Five TextView parameters and two LinearLayout parameters sit among the
   * others, so reordering them would still compile. Keep this order matched to the call in bind.
   */
  private PurchaseLikeBinding(@NonNull ScrollView rootView,
      @NonNull CustomViewPager bannerViewPager, @NonNull LinearLayout bannerLayout,
      @NonNull TextView cancelTextView, @NonNull AppCompatImageView closeView,
      @NonNull LinearLayout contentContainer, @NonNull CustomRecyclerView customRecyclerView,
      @NonNull TextView freeLikeTextView, @NonNull PageStateProgressView pageStateProgressView,
      @NonNull TextView privacyPolicyTextView, @NonNull TextView purchaseTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bannerViewPager = bannerViewPager;
    this.bannerLayout = bannerLayout;
    this.cancelTextView = cancelTextView;
    this.closeView = closeView;
    this.contentContainer = contentContainer;
    this.customRecyclerView = customRecyclerView;
    this.freeLikeTextView = freeLikeTextView;
    this.pageStateProgressView = pageStateProgressView;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.purchaseTextView = purchaseTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached nor given LayoutParams built from a parent.
   */
  @NonNull
  public static PurchaseLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and then attaches by hand, so the returned root is the ScrollView and not
   * parent. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static PurchaseLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_purchase_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseLikeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      // The banner lookups come first, so a layout that lacks every child reports the banner
      // pager's ID.
      id = R.id.activityPurchaseLike_bannerCustomViewPager;
      CustomViewPager bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = R.id.activityPurchaseLike_bannerLinearLayout;
      LinearLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.activityPurchaseLike_cancelTextView;
      TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.activityPurchaseLike_closeView;
      AppCompatImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.activityPurchaseLike_contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.activityPurchaseLike_customRecyclerView;
      CustomRecyclerView customRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customRecyclerView == null) {
        break missingId;
      }

      id = R.id.activityPurchaseLike_freeLikeTextView;
      TextView freeLikeTextView = ViewBindings.findChildViewById(rootView, id);
      if (freeLikeTextView == null) {
        break missingId;
      }

      id = R.id.activityPurchaseLike_pageStateProgressView;
      PageStateProgressView pageStateProgressView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateProgressView == null) {
        break missingId;
      }

      id = R.id.activityPurchaseLike_privacyPolicyTextView;
      TextView privacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTextView == null) {
        break missingId;
      }

      id = R.id.activityPurchaseLike_purchaseTextView;
      TextView purchaseTextView = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTextView == null) {
        break missingId;
      }

      id = R.id.activityPurchaseLike_titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new PurchaseLikeBinding((ScrollView) rootView, bannerViewPager, bannerLayout,
          cancelTextView, closeView, contentContainer, customRecyclerView, freeLikeTextView,
          pageStateProgressView, privacyPolicyTextView, purchaseTextView, titleTextView);
    }
    // The name of the failed ID, taken from id as it stood when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
