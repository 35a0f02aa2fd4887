/*
 * Binds the private photo profile layout: a FrameLayout root holding an add-photo image, a
 * CustomRecyclerView of photos and a toolbar. inflate builds the tree and forwards it to bind.
 * bind resolves those three ids in order and throws with the first one it cannot find; otherwise
 * it returns a holder whose getRoot is the view passed in.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;

public final class ActivityPrivatePhotoProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView addPhotoImageView;

  /**
   * Typed as CustomRecyclerView, so the layout must use that class for this id; a view of another
   * class would fail the typed assignment in bind.
   */
  @NonNull
  public final CustomRecyclerView photoCustomRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPrivatePhotoProfileBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView addPhotoImageView, @NonNull CustomRecyclerView photoCustomRecyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addPhotoImageView = addPhotoImageView;
    this.photoCustomRecyclerView = photoCustomRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivatePhotoProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivatePhotoProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. Attaching happens next so that the returned root
    // stays the inflated view.
    View root = inflater.inflate(R.layout.activity_private_photo_profile, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivatePhotoProfileBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    // With addPhotoImageView present but both others missing, id is left at the recycler's value
    // and that name is reported.
    missingId: {
      id = R.id.activityPrivatePhotoProfile_addPhotoImageView;
      ImageView addPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoImageView == null) {
        break missingId;
      }

      id = R.id.activityPrivatePhotoProfile_photoCustomRecyclerView;
      CustomRecyclerView photoCustomRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (photoCustomRecyclerView == null) {
        break missingId;
      }

      id = R.id.activityPrivatePhotoProfile_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws after all three lookups succeed.
      return new ActivityPrivatePhotoProfileBinding((FrameLayout) rootView, addPhotoImageView,
          photoCustomRecyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
