/*
 * Binds the activity_photo_authorization_list layout, whose root is a FrameLayout holding a
 * CustomRecyclerView and a Toolbar. inflate builds the tree and hands it to bind, which requires
 * both children and returns them in one object along with the root.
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

/**
 * 照片授权列表
 */
public final class ActivityPhotoAuthorizationListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomRecyclerView customRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPhotoAuthorizationListBinding(@NonNull FrameLayout rootView,
      @NonNull CustomRecyclerView customRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.customRecyclerView = customRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoAuthorizationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoAuthorizationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the explicit addView rather than by the inflater, so a null parent is
    // only allowed when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_photo_authorization_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoAuthorizationListBinding bind(@NonNull View rootView) {
    int id;
    // The recycler view is looked up first, so when both views are missing the error names the
    // recycler view, not the toolbar.
    missingId: {
      id = R.id.activityPhotoAuthorizationList_customRecyclerView;
      CustomRecyclerView customRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customRecyclerView == null) {
        break missingId;
      }

      id = R.id.activityPhotoAuthorizationList_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast requires the tree's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ActivityPhotoAuthorizationListBinding((FrameLayout) rootView, customRecyclerView,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
