/*
 * Holds direct references to the rank text, custom recycler list and toolbar of one inflated
 * banner-list layout. Both inflate overloads build the view tree from that layout and hand its
 * root to bind. bind looks the three children up by id in a fixed order and constructs the holder
 * only when every lookup succeeds. A lookup that returns null ends the search and becomes a
 * NullPointerException naming that id, so the holder never carries a null view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;

public final class ActivityDatingBannerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activityDatingBannerListRankView;

  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final Toolbar activityDatingBannerListToolbar;

  private ActivityDatingBannerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityDatingBannerListRankView,
      @NonNull CustomRecyclerView activityDatingBannerListRecyclerView,
      @NonNull Toolbar activityDatingBannerListToolbar) {
    this.rootView = rootView;
    this.activityDatingBannerListRankView = activityDatingBannerListRankView;
    // The public field is called recyclerView, while the parameter and the layout id use the
    // longer prefixed name, so code using the binding reaches the list through the short name.
    this.recyclerView = activityDatingBannerListRecyclerView;
    this.activityDatingBannerListToolbar = activityDatingBannerListToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatingBannerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatingBannerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself. Attaching is done
    // by hand just below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dating_banner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatingBannerListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.activityDatingBannerList_rankView;
      TextView activityDatingBannerListRankView = ViewBindings.findChildViewById(rootView, id);
      if (activityDatingBannerListRankView == null) {
        break missingId;
      }

      id = R.id.activityDatingBannerList_recyclerView;
      CustomRecyclerView activityDatingBannerListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activityDatingBannerListRecyclerView == null) {
        break missingId;
      }

      id = R.id.activityDatingBannerList_toolbar;
      Toolbar activityDatingBannerListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityDatingBannerListToolbar == null) {
        break missingId;
      }

      return new ActivityDatingBannerListBinding((ConstraintLayout) rootView,
          activityDatingBannerListRankView, activityDatingBannerListRecyclerView,
          activityDatingBannerListToolbar);
    }
    // This line is reached only through a break, so id holds the first lookup that came back null.
    // If only the toolbar is absent, the message ends with its resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
