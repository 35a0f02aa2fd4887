/*
 * Wraps the inflated activity_feed_single layout in an object that holds typed references to its
 * root FrameLayout and six views beneath it. Both inflate overloads end in bind, which resolves
 * every view before the private constructor stores them in final fields, so a built instance never
 * holds a null view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;

// Converter class for activity_feed_single.xml to viewBinding.
public final class ActivityFeedSingleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomRecyclerView customRecyclerView;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final LinearLayout messageLinearLayout;

  @NonNull
  public final ImageView sendImageView;

  @NonNull
  public final CustomRecyclerView tagMessageCustomRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances come only from bind, which has already found every view; the
   * arguments are positional, so their order must match the call in bind.
   */
  private ActivityFeedSingleBinding(@NonNull FrameLayout rootView,
      @NonNull CustomRecyclerView customRecyclerView, @NonNull EditText messageEditText,
      @NonNull LinearLayout messageLinearLayout, @NonNull ImageView sendImageView,
      @NonNull CustomRecyclerView tagMessageCustomRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.customRecyclerView = customRecyclerView;
    this.messageEditText = messageEditText;
    this.messageLinearLayout = messageLinearLayout;
    this.sendImageView = sendImageView;
    this.tagMessageCustomRecyclerView = tagMessageCustomRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params for the
    // root, and nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // is done by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_feed_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedSingleBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the missing view's
    // id, so the exception names the first absent view in lookup order. Each id assignment must
    // stay ahead of its lookup.
    missingId: {
      id = R.id.activityFeedSingle_customRecyclerView;
      CustomRecyclerView customRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customRecyclerView == null) {
        break missingId;
      }

      id = R.id.activityFeedSingle_messageEditText;
      EditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.activityFeedSingle_messageLinearLayout;
      LinearLayout messageLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLinearLayout == null) {
        break missingId;
      }

      id = R.id.activityFeedSingle_sendImageView;
      ImageView sendImageView = ViewBindings.findChildViewById(rootView, id);
      if (sendImageView == null) {
        break missingId;
      }

      id = R.id.activityFeedSingle_tagMessageCustomRecyclerView;
      CustomRecyclerView tagMessageCustomRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagMessageCustomRecyclerView == null) {
        break missingId;
      }

      id = R.id.activityFeedSingle_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast runs only after every view is found, so a root that is not a FrameLayout throws
      // ClassCastException, not the missing-view error.
      return new ActivityFeedSingleBinding((FrameLayout) rootView, customRecyclerView,
          messageEditText, messageLinearLayout, sendImageView, tagMessageCustomRecyclerView,
          toolbar);
    }
    // For example, if only the toolbar is absent, the first five lookups succeed, id is
    // activityFeedSingle_toolbar, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
