/*
 * Exposes nicknameTextView, onlineImageView (typed as plain View), and two FrescoImageView fields
 * found inside a ConstraintLayout root. There is no inflate method, so callers pass an already
 * inflated tree to bind. bind resolves the four ids in order and builds the object only when all
 * are found. Otherwise it throws with the first missing id's resource name.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.FrescoImageView;

public final class AdapterVoteUserListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nicknameTextView;

  /**
   * Typed as View, so any view class under this id binds, and callers wanting a narrower type must
   * cast it themselves.
   */
  @NonNull
  public final View onlineImageView;

  @NonNull
  public final FrescoImageView photoImageView;

  @NonNull
  public final FrescoImageView tagImageView;

  /**
   * Only bind constructs this, after all four checks pass.
   */
  private AdapterVoteUserListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nicknameTextView, @NonNull View onlineImageView,
      @NonNull FrescoImageView photoImageView, @NonNull FrescoImageView tagImageView) {
    this.rootView = rootView;
    this.nicknameTextView = nicknameTextView;
    this.onlineImageView = onlineImageView;
    this.photoImageView = photoImageView;
    this.tagImageView = tagImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVoteUserListBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // If tagImageView is the missing one, the three earlier lookups succeed and id still holds the
    // tag view id when the block breaks.
    missingId: {
      id = R.id.adapterVoteUserList_nicknameTextView;
      TextView nicknameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTextView == null) {
        break missingId;
      }

      id = R.id.adapterVoteUserList_onlineImageView;
      View onlineImageView = ViewBindings.findChildViewById(rootView, id);
      if (onlineImageView == null) {
        break missingId;
      }

      id = R.id.adapterVoteUserList_photoImageView;
      FrescoImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      id = R.id.adapterVoteUserList_tagImageView;
      FrescoImageView tagImageView = ViewBindings.findChildViewById(rootView, id);
      if (tagImageView == null) {
        break missingId;
      }

      return new AdapterVoteUserListBinding((ConstraintLayout) rootView, nicknameTextView,
          onlineImageView, photoImageView, tagImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
