/*
 * Binds the custom-message layout's views to typed fields under a FrameLayout root. These are a
 * close view, a content frame, a scroll view, two groups of the same shape (custom and system),
 * and prompt, description, title, send and setup text views. The inflate overloads build the tree
 * from the layout resource and pass it to bind. bind resolves 18 children by ID in a fixed order
 * and reuses the root as a 19th field. It then builds the holder, or throws naming the first
 * missing ID. Every field is final, so a binding never changes which views it points to.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class ActivityCustomMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View activityCustomMessageCloseView;

  @NonNull
  public final FrameLayout activityCustomMessageContentView;

  /**
   * Starts the first of two groups with the same shape: a LinearLayout, a message TextView, a
   * title AppCompatImageView, a title TextView and a title LinearLayout. The fields from
   * systemMessageLinearLayout through systemTitleViewGroup form the second group.
   */
  @NonNull
  public final LinearLayout customMessageLinearLayout;

  @NonNull
  public final TextView customMessageTextView;

  @NonNull
  public final AppCompatImageView customTitleImageView;

  @NonNull
  public final TextView customTitleTextView;

  @NonNull
  public final LinearLayout customTitleViewGroup;

  @NonNull
  public final TextView activityCustomMessageDescriptionTextView;

  /**
   * The same FrameLayout that getRoot returns; it is taken from the cast root, not found by ID.
   */
  @NonNull
  public final FrameLayout activityCustomMessageFrameLayout;

  @NonNull
  public final TextView promptTextView;

  @NonNull
  public final ScrollView activityCustomMessageScrollView;

  @NonNull
  public final TextView activityCustomMessageSendView;

  @NonNull
  public final TextView activityCustomMessageSetupView;

  @NonNull
  public final LinearLayout systemMessageLinearLayout;

  @NonNull
  public final TextView systemMessageTextView;

  @NonNull
  public final AppCompatImageView systemTitleImageView;

  @NonNull
  public final TextView systemTitleTextView;

  @NonNull
  public final LinearLayout systemTitleViewGroup;

  @NonNull
  public final TextView activityCustomMessageTitleTextView;

  /**
   * Takes the root plus 19 views, nine of them TextViews. Swapping two same-typed arguments in the
   * call at the end of bind would still compile but bind the wrong views, so that call must keep
   * exactly this order.
   */
  private ActivityCustomMessageBinding(@NonNull FrameLayout rootView,
      @NonNull View activityCustomMessageCloseView,
      @NonNull FrameLayout activityCustomMessageContentView,
      @NonNull LinearLayout activityCustomMessageCustomMessageLinearLayout,
      @NonNull TextView activityCustomMessageCustomMessageTextView,
      @NonNull AppCompatImageView activityCustomMessageCustomTitleImageView,
      @NonNull TextView activityCustomMessageCustomTitleTextView,
      @NonNull LinearLayout activityCustomMessageCustomTitleViewGroup,
      @NonNull TextView activityCustomMessageDescriptionTextView,
      @NonNull FrameLayout activityCustomMessageFrameLayout,
      @NonNull TextView activityCustomMessagePromptTextView,
      @NonNull ScrollView activityCustomMessageScrollView,
      @NonNull TextView activityCustomMessageSendView,
      @NonNull TextView activityCustomMessageSetupView,
      @NonNull LinearLayout activityCustomMessageSystemMessageLinearLayout,
      @NonNull TextView activityCustomMessageSystemMessageTextView,
      @NonNull AppCompatImageView activityCustomMessageSystemTitleImageView,
      @NonNull TextView activityCustomMessageSystemTitleTextView,
      @NonNull LinearLayout activityCustomMessageSystemTitleViewGroup,
      @NonNull TextView activityCustomMessageTitleTextView) {
    this.rootView = rootView;
    this.activityCustomMessageCloseView = activityCustomMessageCloseView;
    this.activityCustomMessageContentView = activityCustomMessageContentView;
    // The longer parameter names map onto shorter field names here, for example
    // activityCustomMessageCustomMessageLinearLayout into customMessageLinearLayout. Renaming a
    // field only touches the left-hand side of these assignments.
    this.customMessageLinearLayout = activityCustomMessageCustomMessageLinearLayout;
    this.customMessageTextView = activityCustomMessageCustomMessageTextView;
    this.customTitleImageView = activityCustomMessageCustomTitleImageView;
    this.customTitleTextView = activityCustomMessageCustomTitleTextView;
    this.customTitleViewGroup = activityCustomMessageCustomTitleViewGroup;
    this.activityCustomMessageDescriptionTextView = activityCustomMessageDescriptionTextView;
    this.activityCustomMessageFrameLayout = activityCustomMessageFrameLayout;
    this.promptTextView = activityCustomMessagePromptTextView;
    this.activityCustomMessageScrollView = activityCustomMessageScrollView;
    this.activityCustomMessageSendView = activityCustomMessageSendView;
    this.activityCustomMessageSetupView = activityCustomMessageSetupView;
    this.systemMessageLinearLayout = activityCustomMessageSystemMessageLinearLayout;
    this.systemMessageTextView = activityCustomMessageSystemMessageTextView;
    this.systemTitleImageView = activityCustomMessageSystemTitleImageView;
    this.systemTitleTextView = activityCustomMessageSystemTitleTextView;
    this.systemTitleViewGroup = activityCustomMessageSystemTitleViewGroup;
    this.activityCustomMessageTitleTextView = activityCustomMessageTitleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the tree from the layout resource and binds it; the one-argument overload passes a null
   * parent and false, so the result is detached and has no parent-derived layout parameters.
   */
  @NonNull
  public static ActivityCustomMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; attaching happens on the next line only
    // when requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_custom_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomMessageBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below follows one pattern: store the ID in id first, then fetch the view, then
    // break out on null. That order lets the error path know which ID failed.
    missingId: {
      // Lookups run in alphabetical order of their ID names. When several views are missing, only
      // the earliest in this order is reported, so fixing one error can expose the next.
      id = R.id.activityCustomMessage_closeView;
      View activityCustomMessageCloseView = ViewBindings.findChildViewById(rootView, id);
      if (activityCustomMessageCloseView == null) {
        break missingId;
      }

      id = R.id.activityCustomMessage_contentView;
      FrameLayout activityCustomMessageContentView = ViewBindings.findChildViewById(rootView, id);
      if (activityCustomMessageContentView == null) {
        break missingId;
      }

      id = R.id.activityCustomMessage_customMessageLinearLayout;
      LinearLayout activityCustomMessageCustomMessageLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityCustomMessageCustomMessageLinearLayout == null) {
        break missingId;
      }

      id = R.id.activityCustomMessage_customMessageTextView;
      TextView activityCustomMessageCustomMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityCustomMessageCustomMessageTextView == null) {
        break missingId;
      }

      id = R.id.activityCustomMessage_customTitleImageView;
      AppCompatImageView activityCustomMessageCustomTitleImageView = ViewBindings.findChildViewById(rootView, id);
      if (activityCustomMessageCustomTitleImageView == null) {
        break missingId;
      }

      id = R.id.activityCustomMessage_customTitleTextView;
      TextView activityCustomMessageCustomTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityCustomMessageCustomTitleTextView == null) {
        break missingId;
      }

      id = R.id.activityCustomMessage_customTitleViewGroup;
      LinearLayout activityCustomMessageCustomTitleViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (activityCustomMessageCustomTitleViewGroup == null) {
        break missingId;
      }

      id = R.id.activityCustomMessage_descriptionTextView;
      TextView activityCustomMessageDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityCustomMessageDescriptionTextView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById does not match the root
      // itself. A root of another type throws ClassCastException here, before the later lookups
      // run.
      FrameLayout activityCustomMessageFrameLayout = (FrameLayout) rootView;

      id = R.id.activityCustomMessage_promptTextView;
      TextView activityCustomMessagePromptTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityCustomMessagePromptTextView == null) {
        break missingId;
      }

      id = R.id.activityCustomMessage_scrollView;
      ScrollView activityCustomMessageScrollView = ViewBindings.findChildViewById(rootView, id);
      if (activityCustomMessageScrollView == null) {
        break missingId;
      }

      // Worked case: if only the send view is absent, id holds this ID when the check below
      // breaks. The thrown message then reads "Missing required view with ID:
      // <package>:id/activityCustomMessage_sendView".
      id = R.id.activityCustomMessage_sendView;
      TextView activityCustomMessageSendView = ViewBindings.findChildViewById(rootView, id);
      if (activityCustomMessageSendView == null) {
        break missingId;
      }

      id = R.id.activityCustomMessage_setupView;
      TextView activityCustomMessageSetupView = ViewBindings.findChildViewById(rootView, id);
      if (activityCustomMessageSetupView == null) {
        break missingId;
      }

      // Begins the five lookups for the system group; they mirror the five custom-group lookups
      // above, one ID each.
      id = R.id.activityCustomMessage_systemMessageLinearLayout;
      LinearLayout activityCustomMessageSystemMessageLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityCustomMessageSystemMessageLinearLayout == null) {
        break missingId;
      }

      id = R.id.activityCustomMessage_systemMessageTextView;
      TextView activityCustomMessageSystemMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityCustomMessageSystemMessageTextView == null) {
        break missingId;
      }

      id = R.id.activityCustomMessage_systemTitleImageView;
      AppCompatImageView activityCustomMessageSystemTitleImageView = ViewBindings.findChildViewById(rootView, id);
      if (activityCustomMessageSystemTitleImageView == null) {
        break missingId;
      }

      id = R.id.activityCustomMessage_systemTitleTextView;
      TextView activityCustomMessageSystemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityCustomMessageSystemTitleTextView == null) {
        break missingId;
      }

      id = R.id.activityCustomMessage_systemTitleViewGroup;
      LinearLayout activityCustomMessageSystemTitleViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (activityCustomMessageSystemTitleViewGroup == null) {
        break missingId;
      }

      id = R.id.activityCustomMessage_titleTextView;
      TextView activityCustomMessageTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityCustomMessageTitleTextView == null) {
        break missingId;
      }

      // The cast root is passed twice, as rootView and as activityCustomMessageFrameLayout, so
      // both fields reference the same FrameLayout.
      return new ActivityCustomMessageBinding((FrameLayout) rootView,
          activityCustomMessageCloseView, activityCustomMessageContentView,
          activityCustomMessageCustomMessageLinearLayout, activityCustomMessageCustomMessageTextView,
          activityCustomMessageCustomTitleImageView, activityCustomMessageCustomTitleTextView,
          activityCustomMessageCustomTitleViewGroup, activityCustomMessageDescriptionTextView,
          activityCustomMessageFrameLayout, activityCustomMessagePromptTextView,
          activityCustomMessageScrollView, activityCustomMessageSendView,
          activityCustomMessageSetupView, activityCustomMessageSystemMessageLinearLayout,
          activityCustomMessageSystemMessageTextView, activityCustomMessageSystemTitleImageView,
          activityCustomMessageSystemTitleTextView, activityCustomMessageSystemTitleViewGroup,
          activityCustomMessageTitleTextView);
    }
    // Reached only through a break. getResourceName turns the int ID into a readable
    // package:type/entry name, and a NullPointerException reports that a required view resolved to
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
