/*
 * Binds the private-photo-list layout to typed fields under a FrameLayout root: a
 * CustomRecyclerView, a sub FrameLayout, a sub TextView and a toolbar. The inflate overloads build
 * the tree and pass it to bind. bind finds the four children by ID and returns the holder, or
 * throws naming the first ID that resolved to null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;

public final class ActivityPrivatePhotoListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomRecyclerView activityPrivatePhotoListCustomRecyclerView;

  @NonNull
  public final FrameLayout activityPrivatePhotoListSubFrameLayout;

  @NonNull
  public final TextView activityPrivatePhotoListSubTextView;

  @NonNull
  public final Toolbar activityPrivatePhotoListToolbar;

  private ActivityPrivatePhotoListBinding(@NonNull FrameLayout rootView,
      @NonNull CustomRecyclerView activityPrivatePhotoListCustomRecyclerView,
      @NonNull FrameLayout activityPrivatePhotoListSubFrameLayout,
      @NonNull TextView activityPrivatePhotoListSubTextView,
      @NonNull Toolbar activityPrivatePhotoListToolbar) {
    this.rootView = rootView;
    this.activityPrivatePhotoListCustomRecyclerView = activityPrivatePhotoListCustomRecyclerView;
    this.activityPrivatePhotoListSubFrameLayout = activityPrivatePhotoListSubFrameLayout;
    this.activityPrivatePhotoListSubTextView = activityPrivatePhotoListSubTextView;
    this.activityPrivatePhotoListToolbar = activityPrivatePhotoListToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivatePhotoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the result is detached and the caller is responsible for adding it;
   * with true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityPrivatePhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_private_photo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivatePhotoListBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block early skips the return, so control falls through to the exception
    // with id holding the failed lookup's ID.
    missingId: {
      // Lookups run in alphabetical order of ID name: the recycler view, sub frame, sub text view,
      // then toolbar. That order decides which missing view is named first.
      id = R.id.activityPrivatePhotoList_customRecyclerView;
      CustomRecyclerView activityPrivatePhotoListCustomRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activityPrivatePhotoListCustomRecyclerView == null) {
        break missingId;
      }

      id = R.id.activityPrivatePhotoList_subFrameLayout;
      FrameLayout activityPrivatePhotoListSubFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityPrivatePhotoListSubFrameLayout == null) {
        break missingId;
      }

      id = R.id.activityPrivatePhotoList_subTextView;
      TextView activityPrivatePhotoListSubTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityPrivatePhotoListSubTextView == null) {
        break missingId;
      }

      id = R.id.activityPrivatePhotoList_toolbar;
      Toolbar activityPrivatePhotoListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityPrivatePhotoListToolbar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all four children were found; any other
      // root type throws ClassCastException.
      return new ActivityPrivatePhotoListBinding((FrameLayout) rootView,
          activityPrivatePhotoListCustomRecyclerView, activityPrivatePhotoListSubFrameLayout,
          activityPrivatePhotoListSubTextView, activityPrivatePhotoListToolbar);
    }
    // If only the toolbar is missing, the first three lookups pass and the message names
    // ":id/activityPrivatePhotoList_toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
