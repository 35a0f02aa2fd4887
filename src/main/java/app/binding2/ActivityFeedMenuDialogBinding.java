/*
 * Binds the activity_feed_menu_dialog layout by inflating or accepting a FrameLayout root, finding
 * its three TextViews by id, and exposing them, together with the root, as final fields. bind
 * checks the ids in declaration order and fails with a NullPointerException naming the first id it
 * can't find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class ActivityFeedMenuDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView deleteFeedTextView;

  @NonNull
  public final TextView editFeedTextView;

  @NonNull
  public final TextView editPrivacyTextView;

  /**
   * Refers to the same FrameLayout object as rootView, exposed publicly under a second name; bind
   * passes the one cast root for both.
   */
  @NonNull
  public final FrameLayout rootFrameLayout;

  private ActivityFeedMenuDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView deleteFeedTextView, @NonNull TextView editFeedTextView,
      @NonNull TextView editPrivacyTextView, @NonNull FrameLayout rootFrameLayout) {
    this.rootView = rootView;
    this.deleteFeedTextView = deleteFeedTextView;
    this.editFeedTextView = editFeedTextView;
    this.editPrivacyTextView = editPrivacyTextView;
    this.rootFrameLayout = rootFrameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below, so the returned root is the layout's own root and
    // not parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feed_menu_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedMenuDialogBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.activityFeedMenuDialog_deleteFeedTextView;
      TextView deleteFeedTextView = ViewBindings.findChildViewById(rootView, id);
      if (deleteFeedTextView == null) {
        break missingId;
      }

      id = R.id.activityFeedMenuDialog_editFeedTextView;
      TextView editFeedTextView = ViewBindings.findChildViewById(rootView, id);
      if (editFeedTextView == null) {
        break missingId;
      }

      id = R.id.activityFeedMenuDialog_editPrivacyTextView;
      TextView editPrivacyTextView = ViewBindings.findChildViewById(rootView, id);
      if (editPrivacyTextView == null) {
        break missingId;
      }

      // This cast is reached only after all three lookups succeed, so a missing child reports a
      // NullPointerException even when the root is not a FrameLayout.
      FrameLayout rootFrameLayout = (FrameLayout) rootView;

      return new ActivityFeedMenuDialogBinding((FrameLayout) rootView, deleteFeedTextView,
          editFeedTextView, editPrivacyTextView, rootFrameLayout);
    }
    // Example: if deleteFeedTextView is found but editFeedTextView is null, id was last set to
    // activityFeedMenuDialog_editFeedTextView, so that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
