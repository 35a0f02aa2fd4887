/*
 * Binds a list screen from R.layout.activity_private_photo_sub_fans_list: a FrameLayout root
 * holding a custom recycler view and a toolbar. inflate builds the tree and hands it to bind,
 * which requires both children by id and throws a NullPointerException naming whichever is found
 * missing first.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;

public final class PrivatePhotoSubFansListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomRecyclerView activityPrivatePhotoSubFansListPhotoCustomRecyclerView;

  @NonNull
  public final Toolbar activityPrivatePhotoSubFansListToolbar;

  private PrivatePhotoSubFansListBinding(@NonNull FrameLayout rootView,
      @NonNull CustomRecyclerView activityPrivatePhotoSubFansListPhotoCustomRecyclerView,
      @NonNull Toolbar activityPrivatePhotoSubFansListToolbar) {
    this.rootView = rootView;
    this.activityPrivatePhotoSubFansListPhotoCustomRecyclerView = activityPrivatePhotoSubFansListPhotoCustomRecyclerView;
    this.activityPrivatePhotoSubFansListToolbar = activityPrivatePhotoSubFansListToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivatePhotoSubFansListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivatePhotoSubFansListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root rather than parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_private_photo_sub_fans_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivatePhotoSubFansListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked before the toolbar, so if both are absent the recycler view's id is the one
      // reported.
      id = R.id.activityPrivatePhotoSubFansList_photoCustomRecyclerView;
      CustomRecyclerView activityPrivatePhotoSubFansListPhotoCustomRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activityPrivatePhotoSubFansListPhotoCustomRecyclerView == null) {
        break missingId;
      }

      id = R.id.activityPrivatePhotoSubFansList_toolbar;
      Toolbar activityPrivatePhotoSubFansListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityPrivatePhotoSubFansListToolbar == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after both children are found.
      return new PrivatePhotoSubFansListBinding((FrameLayout) rootView,
          activityPrivatePhotoSubFansListPhotoCustomRecyclerView,
          activityPrivatePhotoSubFansListToolbar);
    }
    // Builds the message from the failing id's resource name so the error shows which of the two
    // views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
