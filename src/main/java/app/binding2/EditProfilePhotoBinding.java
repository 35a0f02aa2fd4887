/*
 * Binds the profile-photo editing screen, inflated from activity_edit_profile_photo, to typed
 * references for its children. These are a toolbar, three text views, a content container, and the
 * image, delete and lock views of four numbered photo slots, 2 through 5. Both inflate overloads
 * lead to bind, which looks up all seventeen children in a fixed order and throws
 * NullPointerException naming the first ID it cannot find. A binding is built only once every
 * lookup has succeeded, so each public field is non-null and belongs to the tree returned by
 * getRoot.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class EditProfilePhotoBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, and bind casts the given root to this type. A layout whose top view is
   * anything else fails with ClassCastException even when all children are present.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView description2TextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView doneView;

  /**
   * Slots 2 to 5 each have three fields. Bind looks them up slot by slot in delete, image, lock
   * order, and that order decides which ID is reported when several are missing.
   */
  @NonNull
  public final ImageView photo2DeleteImageView;

  @NonNull
  public final ImageView photo2ImageView;

  @NonNull
  public final ImageView photo2LockImageView;

  @NonNull
  public final ImageView photo3DeleteImageView;

  @NonNull
  public final ImageView photo3ImageView;

  @NonNull
  public final ImageView photo3LockImageView;

  @NonNull
  public final ImageView photo4DeleteImageView;

  @NonNull
  public final ImageView photo4ImageView;

  @NonNull
  public final ImageView photo4LockImageView;

  @NonNull
  public final ImageView photo5DeleteImageView;

  @NonNull
  public final ImageView photo5ImageView;

  @NonNull
  public final ImageView photo5LockImageView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind. Twelve ImageView and three TextView parameters sit next to each other,
   * so a reordered argument still compiles. Keep this order matched to the call in bind.
   */
  private EditProfilePhotoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull TextView description2TextView,
      @NonNull TextView descriptionTextView, @NonNull TextView doneView,
      @NonNull ImageView photo2DeleteImageView, @NonNull ImageView photo2ImageView,
      @NonNull ImageView photo2LockImageView, @NonNull ImageView photo3DeleteImageView,
      @NonNull ImageView photo3ImageView, @NonNull ImageView photo3LockImageView,
      @NonNull ImageView photo4DeleteImageView, @NonNull ImageView photo4ImageView,
      @NonNull ImageView photo4LockImageView, @NonNull ImageView photo5DeleteImageView,
      @NonNull ImageView photo5ImageView, @NonNull ImageView photo5LockImageView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.description2TextView = description2TextView;
    this.descriptionTextView = descriptionTextView;
    this.doneView = doneView;
    this.photo2DeleteImageView = photo2DeleteImageView;
    this.photo2ImageView = photo2ImageView;
    this.photo2LockImageView = photo2LockImageView;
    this.photo3DeleteImageView = photo3DeleteImageView;
    this.photo3ImageView = photo3ImageView;
    this.photo3LockImageView = photo3LockImageView;
    this.photo4DeleteImageView = photo4DeleteImageView;
    this.photo4ImageView = photo4ImageView;
    this.photo4LockImageView = photo4LockImageView;
    this.photo5DeleteImageView = photo5DeleteImageView;
    this.photo5ImageView = photo5ImageView;
    this.photo5LockImageView = photo5LockImageView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to build LayoutParams from. The root's own
   * layout_ attributes are therefore not applied, and the root is not attached anywhere.
   */
  @NonNull
  public static EditProfilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call, so the returned view is this layout's root,
   * which bind expects, rather than parent. When attachToParent is true, the root is added to
   * parent afterwards, which needs a non-null parent.
   */
  @NonNull
  public static EditProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_profile_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reports only the first missing ID in lookup order. For example, if both the toolbar and
   * photo3ImageView were absent, the message names photo3ImageView, because the toolbar is looked
   * up last.
   */
  @NonNull
  public static EditProfilePhotoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Every break leaves this block with id set to the failed lookup. Only a full pass through all
    // seventeen lookups reaches the return.
    missingId: {
      id = R.id.activityEditProfilePhoto_contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.activityEditProfilePhoto_description2TextView;
      TextView description2TextView = ViewBindings.findChildViewById(rootView, id);
      if (description2TextView == null) {
        break missingId;
      }

      id = R.id.activityEditProfilePhoto_descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.activityEditProfilePhoto_doneView;
      TextView doneView = ViewBindings.findChildViewById(rootView, id);
      if (doneView == null) {
        break missingId;
      }

      id = R.id.activityEditProfilePhoto_photo2DeleteImageView;
      ImageView photo2DeleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (photo2DeleteImageView == null) {
        break missingId;
      }

      id = R.id.activityEditProfilePhoto_photo2ImageView;
      ImageView photo2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (photo2ImageView == null) {
        break missingId;
      }

      id = R.id.activityEditProfilePhoto_photo2LockImageView;
      ImageView photo2LockImageView = ViewBindings.findChildViewById(rootView, id);
      if (photo2LockImageView == null) {
        break missingId;
      }

      id = R.id.activityEditProfilePhoto_photo3DeleteImageView;
      ImageView photo3DeleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (photo3DeleteImageView == null) {
        break missingId;
      }

      id = R.id.activityEditProfilePhoto_photo3ImageView;
      ImageView photo3ImageView = ViewBindings.findChildViewById(rootView, id);
      if (photo3ImageView == null) {
        break missingId;
      }

      id = R.id.activityEditProfilePhoto_photo3LockImageView;
      ImageView photo3LockImageView = ViewBindings.findChildViewById(rootView, id);
      if (photo3LockImageView == null) {
        break missingId;
      }

      id = R.id.activityEditProfilePhoto_photo4DeleteImageView;
      ImageView photo4DeleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (photo4DeleteImageView == null) {
        break missingId;
      }

      id = R.id.activityEditProfilePhoto_photo4ImageView;
      ImageView photo4ImageView = ViewBindings.findChildViewById(rootView, id);
      if (photo4ImageView == null) {
        break missingId;
      }

      id = R.id.activityEditProfilePhoto_photo4LockImageView;
      ImageView photo4LockImageView = ViewBindings.findChildViewById(rootView, id);
      if (photo4LockImageView == null) {
        break missingId;
      }

      id = R.id.activityEditProfilePhoto_photo5DeleteImageView;
      ImageView photo5DeleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (photo5DeleteImageView == null) {
        break missingId;
      }

      id = R.id.activityEditProfilePhoto_photo5ImageView;
      ImageView photo5ImageView = ViewBindings.findChildViewById(rootView, id);
      if (photo5ImageView == null) {
        break missingId;
      }

      id = R.id.activityEditProfilePhoto_photo5LockImageView;
      ImageView photo5LockImageView = ViewBindings.findChildViewById(rootView, id);
      if (photo5LockImageView == null) {
        break missingId;
      }

      id = R.id.activityEditProfilePhoto_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new EditProfilePhotoBinding((LinearLayout) rootView, contentView, description2TextView,
          descriptionTextView, doneView, photo2DeleteImageView, photo2ImageView,
          photo2LockImageView, photo3DeleteImageView, photo3ImageView, photo3LockImageView,
          photo4DeleteImageView, photo4ImageView, photo4LockImageView, photo5DeleteImageView,
          photo5ImageView, photo5LockImageView, toolbar);
    }
    // Turns the numeric ID back into its resource name for the message. This needs the ID to exist
    // in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
