/*
 * Gives typed access to a layout whose root is a ConstraintLayout and that has twenty-two required
 * descendant views. Either inflate overload builds the view tree and delegates to bind. bind
 * resolves each descendant by id, in the same order as the constructor parameters, and aborts at
 * the first missing one with an exception that names it. The root is cast only after every lookup
 * succeeds. Because the constructor is private, any binding a caller holds has all twenty-two
 * fields set to non-null views.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class ActivityPurchaseSpecialProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view class carrying this id is accepted; bottomSpiltView and
   * spiltView are declared the same way.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final View bottomSpiltView;

  /**
   * Declared as ImageView, so a subclass such as AppCompatImageView also satisfies the cast in
   * bind.
   */
  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView countDownTextView;

  @NonNull
  public final TextView countDownTitleTextView;

  /**
   * description1View through description8View are eight independent required TextViews; bind looks
   * up and checks each one separately.
   */
  @NonNull
  public final TextView description1View;

  @NonNull
  public final TextView description2View;

  @NonNull
  public final TextView description3View;

  @NonNull
  public final TextView description4View;

  @NonNull
  public final TextView description5View;

  @NonNull
  public final TextView description6View;

  @NonNull
  public final TextView description7View;

  @NonNull
  public final TextView description8View;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView nextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView saleTextView;

  /**
   * Declared as AppCompatImageView, so the view with this id must be that class or a subclass; a
   * plain ImageView fails the cast in bind.
   */
  @NonNull
  public final AppCompatImageView sample2FrescoImageView;

  @NonNull
  public final View spiltView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Only bind calls this constructor, after every one of the twenty-two lookups has produced a
   * non-null view.
   */
  private ActivityPurchaseSpecialProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull View bottomSpiltView,
      @NonNull ImageView closeImageView, @NonNull ConstraintLayout contentView,
      @NonNull TextView countDownTextView, @NonNull TextView countDownTitleTextView,
      @NonNull TextView description1View, @NonNull TextView description2View,
      @NonNull TextView description3View, @NonNull TextView description4View,
      @NonNull TextView description5View, @NonNull TextView description6View,
      @NonNull TextView description7View, @NonNull TextView description8View,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView nextView,
      @NonNull TextView priceTextView, @NonNull TextView saleTextView,
      @NonNull AppCompatImageView sample2FrescoImageView, @NonNull View spiltView,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.bottomSpiltView = bottomSpiltView;
    this.closeImageView = closeImageView;
    this.contentView = contentView;
    this.countDownTextView = countDownTextView;
    this.countDownTitleTextView = countDownTitleTextView;
    this.description1View = description1View;
    this.description2View = description2View;
    this.description3View = description3View;
    this.description4View = description4View;
    this.description5View = description5View;
    this.description6View = description6View;
    this.description7View = description7View;
    this.description8View = description8View;
    this.nestedScrollView = nestedScrollView;
    this.nextView = nextView;
    this.priceTextView = priceTextView;
    this.saleTextView = saleTextView;
    this.sample2FrescoImageView = sample2FrescoImageView;
    this.spiltView = spiltView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * Returns the root that bind cast to ConstraintLayout, so callers get that type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseSpecialProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseSpecialProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the parent, if given, is used only to build matching layout
    // params, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_purchase_special_product, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException on this line, so
      // callers that ask to attach must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseSpecialProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // A null lookup leaves this block by break, with id still set to the failing id; falling out
    // of the block is the only way to reach the throw below.
    missingId: {
      id = R.id.activityPurchaseSpecialProduct_backgroundView;
      // Declared as View, so a view found with this id never fails a cast; only its absence can
      // stop bind here.
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.activityPurchaseSpecialProduct_bottomSpiltView;
      View bottomSpiltView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpiltView == null) {
        break missingId;
      }

      id = R.id.activityPurchaseSpecialProduct_closeImageView;
      // The generic result is cast on assignment; a view with this id that is not an ImageView
      // throws ClassCastException rather than being reported as missing.
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.activityPurchaseSpecialProduct_contentView;
      // Each direct child of the root is searched recursively, so a view deeper in the tree, not
      // only a direct child, satisfies this lookup.
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.activityPurchaseSpecialProduct_countDownTextView;
      TextView countDownTextView = ViewBindings.findChildViewById(rootView, id);
      if (countDownTextView == null) {
        break missingId;
      }

      id = R.id.activityPurchaseSpecialProduct_countDownTitleTextView;
      TextView countDownTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (countDownTitleTextView == null) {
        break missingId;
      }

      // The fixed order decides what gets reported. If both description3View and description6View
      // are absent, only description3View is named, and description6View is reported only once
      // description3View exists.
      id = R.id.activityPurchaseSpecialProduct_description1View;
      TextView description1View = ViewBindings.findChildViewById(rootView, id);
      if (description1View == null) {
        break missingId;
      }

      id = R.id.activityPurchaseSpecialProduct_description2View;
      TextView description2View = ViewBindings.findChildViewById(rootView, id);
      if (description2View == null) {
        break missingId;
      }

      id = R.id.activityPurchaseSpecialProduct_description3View;
      TextView description3View = ViewBindings.findChildViewById(rootView, id);
      if (description3View == null) {
        break missingId;
      }

      id = R.id.activityPurchaseSpecialProduct_description4View;
      TextView description4View = ViewBindings.findChildViewById(rootView, id);
      if (description4View == null) {
        break missingId;
      }

      id = R.id.activityPurchaseSpecialProduct_description5View;
      TextView description5View = ViewBindings.findChildViewById(rootView, id);
      if (description5View == null) {
        break missingId;
      }

      id = R.id.activityPurchaseSpecialProduct_description6View;
      TextView description6View = ViewBindings.findChildViewById(rootView, id);
      if (description6View == null) {
        break missingId;
      }

      id = R.id.activityPurchaseSpecialProduct_description7View;
      TextView description7View = ViewBindings.findChildViewById(rootView, id);
      if (description7View == null) {
        break missingId;
      }

      id = R.id.activityPurchaseSpecialProduct_description8View;
      TextView description8View = ViewBindings.findChildViewById(rootView, id);
      if (description8View == null) {
        break missingId;
      }

      id = R.id.activityPurchaseSpecialProduct_nestedScrollView;
      // Views placed inside this scroll view are still found by their own lookups, because the
      // search recurses through every descendant of the root.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.activityPurchaseSpecialProduct_nextView;
      TextView nextView = ViewBindings.findChildViewById(rootView, id);
      if (nextView == null) {
        break missingId;
      }

      id = R.id.activityPurchaseSpecialProduct_priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.activityPurchaseSpecialProduct_saleTextView;
      TextView saleTextView = ViewBindings.findChildViewById(rootView, id);
      if (saleTextView == null) {
        break missingId;
      }

      id = R.id.activityPurchaseSpecialProduct_sample2FrescoImageView;
      // The view with this id must be an AppCompatImageView or a subclass, or the assignment
      // throws ClassCastException.
      AppCompatImageView sample2FrescoImageView = ViewBindings.findChildViewById(rootView, id);
      if (sample2FrescoImageView == null) {
        break missingId;
      }

      id = R.id.activityPurchaseSpecialProduct_spiltView;
      View spiltView = ViewBindings.findChildViewById(rootView, id);
      if (spiltView == null) {
        break missingId;
      }

      id = R.id.activityPurchaseSpecialProduct_subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.activityPurchaseSpecialProduct_titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups succeed, so a missing
      // view is reported before a wrong root type is.
      return new ActivityPurchaseSpecialProductBinding((ConstraintLayout) rootView, backgroundView,
          bottomSpiltView, closeImageView, contentView, countDownTextView, countDownTitleTextView,
          description1View, description2View, description3View, description4View, description5View,
          description6View, description7View, description8View, nestedScrollView, nextView,
          priceTextView, saleTextView, sample2FrescoImageView, spiltView, subtitleTextView,
          titleTextView);
    }
    // For a missing backgroundView, the message ends in
    // id/activityPurchaseSpecialProduct_backgroundView. An id that the resources cannot name makes
    // getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
