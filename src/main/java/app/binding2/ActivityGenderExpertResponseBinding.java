/*
 * Holds typed references to the list and toolbar of the activity_gender_expert_response layout,
 * rooted at a FrameLayout. The inflate overloads lead into bind, which finds both children or
 * fails with a NullPointerException naming the first one absent.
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

public final class ActivityGenderExpertResponseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomRecyclerView customRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityGenderExpertResponseBinding(@NonNull FrameLayout rootView,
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
  public static ActivityGenderExpertResponseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenderExpertResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the view. A true attachToParent adds it here, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_gender_expert_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenderExpertResponseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The list is checked before the toolbar, so if both are missing, the message names the
      // list.
      id = R.id.activityGenderExpertResponse_customRecyclerView;
      CustomRecyclerView customRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customRecyclerView == null) {
        break missingId;
      }

      id = R.id.activityGenderExpertResponse_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casts without checking, so a root that is not a FrameLayout throws ClassCastException.
      return new ActivityGenderExpertResponseBinding((FrameLayout) rootView, customRecyclerView,
          toolbar);
    }
    // getResourceName turns the stored int id into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
