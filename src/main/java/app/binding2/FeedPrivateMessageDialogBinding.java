/*
 * Maps the views of the activity_feed_private_message_dialog layout onto typed fields. A
 * one-argument inflate forwards to the three-argument one with no parent. That call inflates the
 * layout and passes the root to bind. bind finds four children by ID, and it also exposes the root
 * FrameLayout a second time as container, without any lookup.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.FrescoImageView;

public final class FeedPrivateMessageDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ScrollView contentView;

  /**
   * Points to the same FrameLayout object as root, because bind casts rootView for it instead of
   * searching by ID.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final FrescoImageView photoFrescoImageView;

  @NonNull
  public final ImageView sendImageView;

  private FeedPrivateMessageDialogBinding(@NonNull FrameLayout root,
      @NonNull ScrollView contentView, @NonNull FrameLayout container,
      @NonNull EditText messageEditText, @NonNull FrescoImageView photoFrescoImageView,
      @NonNull ImageView sendImageView) {
    this.root = root;
    this.contentView = contentView;
    this.container = container;
    this.messageEditText = messageEditText;
    this.photoFrescoImageView = photoFrescoImageView;
    this.sendImageView = sendImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FeedPrivateMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent layout params are built for the root, and attachToParent false
    // keeps addView from being called on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedPrivateMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feed_private_message_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedPrivateMessageDialogBinding bind(@NonNull View rootView) {
    // Left unchanged at the container step, since that step cannot fail and has nothing to report.
    int id;
    missingId: {
      id = R.id.activityFeedPrivateMessageDialog_contentView;
      ScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // The root view itself, cast rather than searched. This is why container never reaches the
      // null check and never triggers the missing-ID error.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.activityFeedPrivateMessageDialog_messageEditText;
      EditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.activityFeedPrivateMessageDialog_photoFrescoImageView;
      // FrescoImageView is this app's own view class, found and cast like the platform views.
      FrescoImageView photoFrescoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoFrescoImageView == null) {
        break missingId;
      }

      id = R.id.activityFeedPrivateMessageDialog_sendImageView;
      ImageView sendImageView = ViewBindings.findChildViewById(rootView, id);
      if (sendImageView == null) {
        break missingId;
      }

      // rootView is passed twice, once as root and once as container, so both fields refer to one
      // object.
      return new FeedPrivateMessageDialogBinding((FrameLayout) rootView, contentView, container,
          messageEditText, photoFrescoImageView, sendImageView);
    }
    // Names the failed ID, for example the resource ending in
    // activityFeedPrivateMessageDialog_sendImageView if the last lookup found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
