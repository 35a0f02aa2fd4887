/*
 * Binds the activity_rating layout, giving typed access to its eight child views and its
 * FrameLayout root. bind checks ids in a fixed order and builds the binding only when every one is
 * found; otherwise it throws a NullPointerException naming the first missing id. The root is
 * stored twice, as the private rootView and as the public rootFrameLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class ActivityRatingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final ScrollView contactUsScrollView;

  @NonNull
  public final TextView contactUsTextView;

  @NonNull
  public final TextView googlePlayTextView;

  /**
   * Same object as rootView; bind passes one cast reference into both constructor slots.
   */
  @NonNull
  public final FrameLayout rootFrameLayout;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final LinearLayout ratingSelectLinearLayout;

  @NonNull
  public final TextView sendTextView;

  private ActivityRatingBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelTextView,
      @NonNull ImageView closeImageView, @NonNull ScrollView contactUsScrollView,
      @NonNull TextView contactUsTextView, @NonNull TextView googlePlayTextView,
      @NonNull FrameLayout rootFrameLayout, @NonNull EditText messageEditText,
      @NonNull LinearLayout ratingSelectLinearLayout, @NonNull TextView sendTextView) {
    this.rootView = rootView;
    this.cancelTextView = cancelTextView;
    this.closeImageView = closeImageView;
    this.contactUsScrollView = contactUsScrollView;
    this.contactUsTextView = contactUsTextView;
    this.googlePlayTextView = googlePlayTextView;
    this.rootFrameLayout = rootFrameLayout;
    this.messageEditText = messageEditText;
    this.ratingSelectLinearLayout = ratingSelectLinearLayout;
    this.sendTextView = sendTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no parent from which to derive its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand so that bind always receives the layout's own root rather than
    // parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRatingBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.activityRating_cancelTextView;
      TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.activityRating_closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.activityRating_contactUsScrollView;
      ScrollView contactUsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contactUsScrollView == null) {
        break missingId;
      }

      id = R.id.activityRating_contactUsTextView;
      TextView contactUsTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactUsTextView == null) {
        break missingId;
      }

      id = R.id.activityRating_googlePlayTextView;
      TextView googlePlayTextView = ViewBindings.findChildViewById(rootView, id);
      if (googlePlayTextView == null) {
        break missingId;
      }

      // The cast sits between the lookups, so it runs only after the first five children are
      // found. If one of those five is missing, the caller sees a NullPointerException; otherwise
      // a non-FrameLayout root throws ClassCastException here, before the last three lookups run.
      FrameLayout rootFrameLayout = (FrameLayout) rootView;

      id = R.id.activityRating_messageEditText;
      EditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.activityRating_ratingSelectLinearLayout;
      LinearLayout ratingSelectLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingSelectLinearLayout == null) {
        break missingId;
      }

      id = R.id.activityRating_sendTextView;
      TextView sendTextView = ViewBindings.findChildViewById(rootView, id);
      if (sendTextView == null) {
        break missingId;
      }

      // rootFrameLayout fills both the rootView and the rootFrameLayout parameters, so getRoot()
      // and the public field return one object.
      return new ActivityRatingBinding(rootFrameLayout, cancelTextView, closeImageView,
          contactUsScrollView, contactUsTextView, googlePlayTextView, rootFrameLayout, messageEditText,
          ratingSelectLinearLayout, sendTextView);
    }
    // Example: with the first five views and messageEditText present but ratingSelectLinearLayout
    // absent, id was last set to activityRating_ratingSelectLinearLayout, and that name is the one
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
