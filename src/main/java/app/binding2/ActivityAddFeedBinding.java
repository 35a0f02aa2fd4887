/*
 * Gives typed, non-null access to the views of the activity_add_feed layout, so callers do not
 * repeat ID lookups. Either inflate builds the layout and hands its root to bind, or a caller
 * passes an already inflated root straight to bind. bind looks up each required child by ID in a
 * fixed order and stops at the first one that is absent, throwing with that view's resource name.
 * Only when every lookup succeeds does it call the private constructor, so no public field of a
 * returned binding is ever null. The binding holds no other state and does no work after it is
 * built.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;

public final class ActivityAddFeedBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the view it is given to
   * FrameLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout activityAddFeedAdShareLinearLayout;

  /**
   * Some field names drop the activityAddFeed prefix that the matching constructor parameter and
   * view ID carry. The constructor maps each parameter to its field by position, not by name.
   */
  @NonNull
  public final SwitchCompat adShareSwitchCompat;

  @NonNull
  public final TextView adShareTextView;

  @NonNull
  public final CustomRecyclerView hashTagCustomRecyclerView;

  @NonNull
  public final TextView activityAddFeedHashTagTitleTextView;

  @NonNull
  public final TextView activityAddFeedLookAtTextView;

  @NonNull
  public final EditText activityAddFeedMessageEditText;

  @NonNull
  public final TextView activityAddFeedNightPromptTextView;

  @NonNull
  public final TextView activityAddFeedOpenTextView;

  @NonNull
  public final CustomRecyclerView photoCustomRecyclerView;

  @NonNull
  public final TextView activityAddFeedPostTextView;

  @NonNull
  public final TextView activityAddFeedPrivacyTextView;

  @NonNull
  public final TextView activityAddFeedShareTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to create a binding. It stores the views bind already found,
   * in the order bind passes them, and does not check them again.
   */
  private ActivityAddFeedBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout activityAddFeedAdShareLinearLayout,
      @NonNull SwitchCompat activityAddFeedAdShareSwitchCompat,
      @NonNull TextView activityAddFeedAdShareTextView,
      @NonNull CustomRecyclerView activityAddFeedHashTagCustomRecyclerView,
      @NonNull TextView activityAddFeedHashTagTitleTextView,
      @NonNull TextView activityAddFeedLookAtTextView,
      @NonNull EditText activityAddFeedMessageEditText,
      @NonNull TextView activityAddFeedNightPromptTextView,
      @NonNull TextView activityAddFeedOpenTextView,
      @NonNull CustomRecyclerView activityAddFeedPhotoCustomRecyclerView,
      @NonNull TextView activityAddFeedPostTextView, @NonNull TextView activityAddFeedPrivacyTextView,
      @NonNull TextView activityAddFeedShareTextView, @NonNull Toolbar activityAddFeedToolbar) {
    this.rootView = rootView;
    this.activityAddFeedAdShareLinearLayout = activityAddFeedAdShareLinearLayout;
    this.adShareSwitchCompat = activityAddFeedAdShareSwitchCompat;
    this.adShareTextView = activityAddFeedAdShareTextView;
    this.hashTagCustomRecyclerView = activityAddFeedHashTagCustomRecyclerView;
    this.activityAddFeedHashTagTitleTextView = activityAddFeedHashTagTitleTextView;
    this.activityAddFeedLookAtTextView = activityAddFeedLookAtTextView;
    this.activityAddFeedMessageEditText = activityAddFeedMessageEditText;
    this.activityAddFeedNightPromptTextView = activityAddFeedNightPromptTextView;
    this.activityAddFeedOpenTextView = activityAddFeedOpenTextView;
    this.photoCustomRecyclerView = activityAddFeedPhotoCustomRecyclerView;
    this.activityAddFeedPostTextView = activityAddFeedPostTextView;
    this.activityAddFeedPrivacyTextView = activityAddFeedPrivacyTextView;
    this.activityAddFeedShareTextView = activityAddFeedShareTextView;
    this.toolbar = activityAddFeedToolbar;
  }

  /**
   * Returns the same FrameLayout on every call. It is typed more narrowly than the View the
   * ViewBinding interface declares, so callers get the FrameLayout without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root element are not turned into
   * layout parameters. The root also comes back detached, and the caller must attach getRoot
   * itself.
   */
  @NonNull
  public static ActivityAddFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout parameters from parent
    // without attaching it. Attaching then happens once, in the step below.
    View root = inflater.inflate(R.layout.activity_add_feed, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly;
    // with a null parent this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the fresh hierarchy after any attach. If a required ID is missing it throws, and
    // a root already added to parent stays attached.
    return bind(root);
  }

  /**
   * Works on a root inflated by any means. findChildViewById searches only below rootView, so
   * every required view must be a descendant of it and not the root itself.
   */
  @NonNull
  public static ActivityAddFeedBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it names the view that was not
      // found. Lookups run in field order: with both the switch and the toolbar absent, the
      // switch's ID is the one reported.
      id = R.id.activityAddFeed_adShareLinearLayout;
      LinearLayout activityAddFeedAdShareLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityAddFeedAdShareLinearLayout == null) {
        break missingId;
      }

      id = R.id.activityAddFeed_adShareSwitchCompat;
      SwitchCompat activityAddFeedAdShareSwitchCompat = ViewBindings.findChildViewById(rootView, id);
      if (activityAddFeedAdShareSwitchCompat == null) {
        break missingId;
      }

      id = R.id.activityAddFeed_adShareTextView;
      TextView activityAddFeedAdShareTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityAddFeedAdShareTextView == null) {
        break missingId;
      }

      id = R.id.activityAddFeed_hashTagCustomRecyclerView;
      CustomRecyclerView activityAddFeedHashTagCustomRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activityAddFeedHashTagCustomRecyclerView == null) {
        break missingId;
      }

      id = R.id.activityAddFeed_hashTagTitleTextView;
      TextView activityAddFeedHashTagTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityAddFeedHashTagTitleTextView == null) {
        break missingId;
      }

      id = R.id.activityAddFeed_lookAtTextView;
      TextView activityAddFeedLookAtTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityAddFeedLookAtTextView == null) {
        break missingId;
      }

      id = R.id.activityAddFeed_messageEditText;
      EditText activityAddFeedMessageEditText = ViewBindings.findChildViewById(rootView, id);
      if (activityAddFeedMessageEditText == null) {
        break missingId;
      }

      id = R.id.activityAddFeed_nightPromptTextView;
      TextView activityAddFeedNightPromptTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityAddFeedNightPromptTextView == null) {
        break missingId;
      }

      id = R.id.activityAddFeed_openTextView;
      TextView activityAddFeedOpenTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityAddFeedOpenTextView == null) {
        break missingId;
      }

      id = R.id.activityAddFeed_photoCustomRecyclerView;
      CustomRecyclerView activityAddFeedPhotoCustomRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activityAddFeedPhotoCustomRecyclerView == null) {
        break missingId;
      }

      id = R.id.activityAddFeed_postTextView;
      TextView activityAddFeedPostTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityAddFeedPostTextView == null) {
        break missingId;
      }

      id = R.id.activityAddFeed_privacyTextView;
      TextView activityAddFeedPrivacyTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityAddFeedPrivacyTextView == null) {
        break missingId;
      }

      id = R.id.activityAddFeed_shareTextView;
      TextView activityAddFeedShareTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityAddFeedShareTextView == null) {
        break missingId;
      }

      id = R.id.activityAddFeed_toolbar;
      Toolbar activityAddFeedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityAddFeedToolbar == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The cast here is where a root that is not a
      // FrameLayout fails.
      return new ActivityAddFeedBinding((FrameLayout) rootView,
          activityAddFeedAdShareLinearLayout, activityAddFeedAdShareSwitchCompat,
          activityAddFeedAdShareTextView, activityAddFeedHashTagCustomRecyclerView,
          activityAddFeedHashTagTitleTextView, activityAddFeedLookAtTextView,
          activityAddFeedMessageEditText, activityAddFeedNightPromptTextView,
          activityAddFeedOpenTextView, activityAddFeedPhotoCustomRecyclerView,
          activityAddFeedPostTextView, activityAddFeedPrivacyTextView,
          activityAddFeedShareTextView, activityAddFeedToolbar);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // shows a readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as an exception instead of returning a binding with null fields,
    // which keeps every public field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
