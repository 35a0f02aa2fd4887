/*
 * Binds the priority dialog layout: a ConstraintLayout root that contains a content
 * ConstraintLayout, description, like, dislike and nickname TextViews, and a FrescoImageView. bind
 * looks up six children by id. rootContainer is not looked up but taken from the root itself.
 * inflate delegates to bind after creating the tree, and bind throws if any of the six lookups
 * returns null.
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

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.FrescoImageView;

public final class ActivityPriorityDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView dislikeView;

  @NonNull
  public final TextView likeView;

  /**
   * Not a child: bind assigns the root view here, so rootContainer and getRoot() return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView nickNameTextView;

  @NonNull
  public final FrescoImageView photoView;

  /**
   * Private. bind passes the root twice, once as rootView and once as rootContainer.
   */
  private ActivityPriorityDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull TextView descriptionTextView,
      @NonNull TextView dislikeView, @NonNull TextView likeView,
      @NonNull ConstraintLayout rootContainer, @NonNull TextView nickNameTextView,
      @NonNull FrescoImageView photoView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.descriptionTextView = descriptionTextView;
    this.dislikeView = dislikeView;
    this.likeView = likeView;
    this.rootContainer = rootContainer;
    this.nickNameTextView = nickNameTextView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPriorityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPriorityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout root. The optional addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_priority_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPriorityDialogBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // The six lookups run in declared order, and the first null breaks out with id naming it. For
    // example, id holds the like view's id if that TextView is missing.
    missingId: {
      id = R.id.activityPriorityDialog_contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.activityPriorityDialog_descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.activityPriorityDialog_dislikeView;
      TextView dislikeView = ViewBindings.findChildViewById(rootView, id);
      if (dislikeView == null) {
        break missingId;
      }

      id = R.id.activityPriorityDialog_likeView;
      TextView likeView = ViewBindings.findChildViewById(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      // The root doubles as rootContainer, so no id is set here. A root that is not a
      // ConstraintLayout throws ClassCastException at this cast, before the nickname and photo
      // lookups run.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.activityPriorityDialog_nickNameTextView;
      TextView nickNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nickNameTextView == null) {
        break missingId;
      }

      id = R.id.activityPriorityDialog_photoView;
      FrescoImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      return new ActivityPriorityDialogBinding((ConstraintLayout) rootView, contentView,
          descriptionTextView, dislikeView, likeView, rootContainer, nickNameTextView, photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
