/*
 * Maps the views of the activity_register_dialog layout onto typed fields. A one-argument inflate
 * forwards with no parent and no attaching. The full inflate hands the root to bind. bind finds
 * five children by ID and exposes the root FrameLayout again as rootLayout, without a lookup. The
 * first child that is absent stops binding with a NullPointerException that carries the ID's
 * resource name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class RegisterDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView googleRegisterTextView;

  /**
   * Points to the same object as root, because bind casts rootView for it instead of searching.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView mobileRegisterTextView;

  @NonNull
  public final TextView titleTextView;

  private RegisterDialogBinding(@NonNull FrameLayout root, @NonNull ImageView closeImageView,
      @NonNull LinearLayout contentView, @NonNull TextView googleRegisterTextView,
      @NonNull FrameLayout rootLayout, @NonNull TextView mobileRegisterTextView,
      @NonNull TextView titleTextView) {
    this.root = root;
    this.closeImageView = closeImageView;
    this.contentView = contentView;
    this.googleRegisterTextView = googleRegisterTextView;
    this.rootLayout = rootLayout;
    this.mobileRegisterTextView = mobileRegisterTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static RegisterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent layout params are built for the root view, and attachToParent
    // false keeps addView from being called on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterDialogBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup. It stays at googleRegisterTextView across the rootLayout
    // step, which cannot fail.
    int id;
    missingId: {
      id = R.id.activityRegisterDialog_closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.activityRegisterDialog_contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.activityRegisterDialog_googleRegisterTextView;
      TextView googleRegisterTextView = ViewBindings.findChildViewById(rootView, id);
      if (googleRegisterTextView == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up, so it has no null check.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.activityRegisterDialog_mobileRegisterTextView;
      TextView mobileRegisterTextView = ViewBindings.findChildViewById(rootView, id);
      if (mobileRegisterTextView == null) {
        break missingId;
      }

      id = R.id.activityRegisterDialog_titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // rootView appears twice, as root and as rootLayout, so the two fields share one
      // FrameLayout.
      return new RegisterDialogBinding((FrameLayout) rootView, closeImageView, contentView,
          googleRegisterTextView, rootLayout, mobileRegisterTextView, titleTextView);
    }
    // Names the missing view, for example the resource ending in
    // activityRegisterDialog_titleTextView if the final lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
