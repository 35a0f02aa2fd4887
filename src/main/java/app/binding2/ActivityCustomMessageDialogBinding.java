/*
 * Wraps the custom message dialog layout, whose root is a FrameLayout, and keeps typed references
 * to its named child views so callers avoid repeated lookups. Either inflate overload builds the
 * view tree and passes its root to bind. bind looks up each child by id in a fixed order, then
 * either builds the holder or throws naming the first id it could not find. All fields are final
 * and set once in the private constructor, so a binding always reflects the tree it was bound
 * from.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class ActivityCustomMessageDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView aiMsgIconView;

  @NonNull
  public final TextView aiMsgTextView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView doneView;

  @NonNull
  public final TextView generateAiMsgTextView;

  /**
   * Refers to the same FrameLayout object as rootView. bind fills it by casting the root rather
   * than by an id lookup, so it can never be reported as missing.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView promptView;

  @NonNull
  public final TextView selfMsgTextView;

  @NonNull
  public final TextView titleView;

  private ActivityCustomMessageDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView aiMsgIconView, @NonNull TextView aiMsgTextView,
      @NonNull ConstraintLayout contentView, @NonNull TextView doneView,
      @NonNull TextView generateAiMsgTextView, @NonNull FrameLayout rootLayout,
      @NonNull TextView promptView, @NonNull TextView selfMsgTextView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.aiMsgIconView = aiMsgIconView;
    this.aiMsgTextView = aiMsgTextView;
    this.contentView = contentView;
    this.doneView = doneView;
    this.generateAiMsgTextView = generateAiMsgTextView;
    this.rootLayout = rootLayout;
    this.promptView = promptView;
    this.selfMsgTextView = selfMsgTextView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout params, and attaching
    // is done by hand below so that the inflated layout itself, not the parent, is what reaches
    // bind.
    View root = inflater.inflate(R.layout.activity_custom_message_dialog, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomMessageDialogBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in declaration order, so when several views are absent the error names the
    // earliest one. For example, if both promptView and titleView are missing, promptView is
    // reported.
    missingId: {
      id = R.id.activityCustomMessageDialog_aiMsgIconView;
      AppCompatImageView aiMsgIconView = ViewBindings.findChildViewById(rootView, id);
      if (aiMsgIconView == null) {
        break missingId;
      }

      id = R.id.activityCustomMessageDialog_aiMsgTextView;
      TextView aiMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (aiMsgTextView == null) {
        break missingId;
      }

      id = R.id.activityCustomMessageDialog_contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.activityCustomMessageDialog_doneView;
      TextView doneView = ViewBindings.findChildViewById(rootView, id);
      if (doneView == null) {
        break missingId;
      }

      id = R.id.activityCustomMessageDialog_generateAiMsgTextView;
      TextView generateAiMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (generateAiMsgTextView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, unless an earlier lookup
      // has already failed.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.activityCustomMessageDialog_promptView;
      TextView promptView = ViewBindings.findChildViewById(rootView, id);
      if (promptView == null) {
        break missingId;
      }

      id = R.id.activityCustomMessageDialog_selfMsgTextView;
      TextView selfMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (selfMsgTextView == null) {
        break missingId;
      }

      id = R.id.activityCustomMessageDialog_titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ActivityCustomMessageDialogBinding((FrameLayout) rootView, aiMsgIconView, aiMsgTextView,
          contentView, doneView, generateAiMsgTextView, rootLayout, promptView, selfMsgTextView,
          titleView);
    }
    // id still holds the value set just before the failed lookup, and it is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
