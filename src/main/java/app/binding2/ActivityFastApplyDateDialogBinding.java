/*
 * Inflates or wraps a layout whose root is a ConstraintLayout and keeps a final, typed reference
 * to each of ten required descendant views, plus the root itself. Both inflate overloads produce
 * the view tree and pass it to bind. bind resolves the descendants by id in a fixed order and
 * stops at the first one that is absent, throwing an exception that names that id. The constructor
 * is private, so a binding exists only after every lookup has succeeded, and none of its fields is
 * ever null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.FrescoImageView;
import com.google.android.flexbox.FlexboxLayout;

public final class ActivityFastApplyDateDialogBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot; bind stores the same object again as
   * container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applyTextView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final FlexboxLayout flexBoxLayout;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  /**
   * Not looked up by id: bind assigns the root view cast to ConstraintLayout, so this is the same
   * object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView moreTextView;

  @NonNull
  public final FrescoImageView photoImageView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Resolved with an id from the adapterCard_ group rather than this layout's own prefix, so the
   * layout must contain a view carrying that id.
   */
  @NonNull
  public final FrescoImageView bottomMaskView;

  /**
   * Only bind calls this constructor, and only after all ten lookups have returned non-null views.
   */
  private ActivityFastApplyDateDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applyTextView, @NonNull ConstraintLayout contentView,
      @NonNull TextView descriptionTextView, @NonNull FlexboxLayout flexBoxLayout,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull ConstraintLayout container,
      @NonNull TextView messageTextView, @NonNull TextView moreTextView,
      @NonNull FrescoImageView photoImageView, @NonNull TextView titleTextView,
      @NonNull FrescoImageView bottomMaskView) {
    this.rootView = rootView;
    this.applyTextView = applyTextView;
    this.contentView = contentView;
    this.descriptionTextView = descriptionTextView;
    this.flexBoxLayout = flexBoxLayout;
    this.lottieAnimationView = lottieAnimationView;
    this.container = container;
    this.messageTextView = messageTextView;
    this.moreTextView = moreTextView;
    this.photoImageView = photoImageView;
    this.titleTextView = titleTextView;
    this.bottomMaskView = bottomMaskView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFastApplyDateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates the root without a parent's layout params and never
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFastApplyDateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false; a non-null parent still lets the inflater build
    // layout params that match the parent's type, and attaching happens explicitly below.
    View root = inflater.inflate(R.layout.activity_fast_apply_date_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this line
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFastApplyDateDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Each successful lookup falls through to the next one. A null result breaks out of this
    // block, skipping the return, while id still holds the id that failed.
    missingId: {
      id = R.id.activityFastApplyDateDialog_applyTextView;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view with this id but an incompatible class throws ClassCastException instead of being
      // reported as missing.
      TextView applyTextView = ViewBindings.findChildViewById(rootView, id);
      if (applyTextView == null) {
        break missingId;
      }

      id = R.id.activityFastApplyDateDialog_contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.activityFastApplyDateDialog_descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.activityFastApplyDateDialog_flexBoxLayout;
      FlexboxLayout flexBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexBoxLayout == null) {
        break missingId;
      }

      id = R.id.activityFastApplyDateDialog_lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, never rootView itself, so the root is
      // taken directly; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.activityFastApplyDateDialog_messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.activityFastApplyDateDialog_moreTextView;
      TextView moreTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreTextView == null) {
        break missingId;
      }

      id = R.id.activityFastApplyDateDialog_photoImageView;
      FrescoImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      id = R.id.activityFastApplyDateDialog_titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.adapterCard_bottomMaskView;
      FrescoImageView bottomMaskView = ViewBindings.findChildViewById(rootView, id);
      if (bottomMaskView == null) {
        break missingId;
      }

      return new ActivityFastApplyDateDialogBinding((ConstraintLayout) rootView, applyTextView,
          contentView, descriptionTextView, flexBoxLayout, lottieAnimationView, container,
          messageTextView, moreTextView, photoImageView, titleTextView, bottomMaskView);
    }
    // Reached only through a break. If applyTextView is missing, the message ends in
    // id/activityFastApplyDateDialog_applyTextView. If the resources do not know the id,
    // getResourceName throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
