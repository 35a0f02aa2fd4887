/*
 * Looks up the toolbar, message field and post label of the layout once and exposes them as final
 * fields, with the FrameLayout root returned by getRoot. Both inflate overloads go through bind.
 * bind checks every view in order and throws NullPointerException naming the first id it cannot
 * find. A root of another class fails the cast with ClassCastException.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import androidx.appcompat.widget.Toolbar;

/**
 * Holds the views of the activity_edit_feed layout.
 */
public final class ActivityEditFeedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final TextView postTextView;

  private ActivityEditFeedBinding(@NonNull FrameLayout rootView, @NonNull Toolbar toolbar, @NonNull EditText messageEditText, @NonNull TextView postTextView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.messageEditText = messageEditText;
    this.postTextView = postTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params, and attaching happens below; parent must
    // not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditFeedBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id naming the missing view.
    missingId: {
      id = R.id.activityEditFeed_toolbar;
      // The generic lookup is cast to Toolbar, so a view of another class under this id throws
      // ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.activityEditFeed_messageEditText;
      EditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.activityEditFeed_postTextView;
      TextView postTextView = ViewBindings.findChildViewById(rootView, id);
      if (postTextView == null) {
        break missingId;
      }

      return new ActivityEditFeedBinding((FrameLayout) rootView, toolbar, messageEditText, postTextView);
    }
    // getResourceName gives the id in its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
