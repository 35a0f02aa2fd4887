/*
 * Wraps the inflated activity_chat_bar_list layout and exposes two CustomRecyclerViews, a Toolbar
 * and a TextView as final fields. Both inflate overloads lead into bind. bind looks up each child
 * by id in a fixed order and passes the results to the private constructor, so every public field
 * of a built instance is non-null. The first lookup that returns null stops bind, which throws
 * naming that id instead of returning a partly filled binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;

public final class ActivityChatBarListBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the passed view to LinearLayout, so a layout whose top
   * element has another type fails there with ClassCastException.
   */
  private final LinearLayout rootView;

  public final CustomRecyclerView tabRecyclerView;

  public final Toolbar activityChatBarListToolbar;

  public final CustomRecyclerView userRecyclerView;

  public final TextView wineDropTextView;

  /**
   * Field names drop the id prefix: tabRecyclerView, for example, holds the view found under
   * activityChatBarList_tabCustomRecyclerView, so search by id when you change the layout.
   */
  private ActivityChatBarListBinding(LinearLayout rootView,
      CustomRecyclerView activityChatBarListTabCustomRecyclerView,
      Toolbar activityChatBarListToolbar,
      CustomRecyclerView activityChatBarListUserCustomRecyclerView,
      TextView activityChatBarListWineDropTextView) {
    this.rootView = rootView;
    this.tabRecyclerView = activityChatBarListTabCustomRecyclerView;
    this.activityChatBarListToolbar = activityChatBarListToolbar;
    this.userRecyclerView = activityChatBarListUserCustomRecyclerView;
    this.wineDropTextView = activityChatBarListWineDropTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityChatBarListBinding inflate(LayoutInflater inflater) {
    // The parent is null, so the root gets no layout params from a container; attachToParent must
    // stay false, since addView would otherwise be called on null.
    return inflate(inflater, null, false);
  }

  public static ActivityChatBarListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout root itself and not the
    // parent; attaching is done separately below, which lets bind receive the root it expects.
    View root = inflater.inflate(R.layout.activity_chat_bar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityChatBarListBinding bind(View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing id,
    // and the block returns only when all four views are found. Example: if the toolbar is absent,
    // the tab view resolves, id becomes activityChatBarList_toolbar, its null check breaks, and
    // the message names that id.
    missingId: {
      id = R.id.activityChatBarList_tabCustomRecyclerView;
      // findChildViewById searches below rootView through its children, not rootView itself, and
      // returns null when nothing matches.
      CustomRecyclerView activityChatBarListTabCustomRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activityChatBarListTabCustomRecyclerView == null) {
        break missingId;
      }

      id = R.id.activityChatBarList_toolbar;
      Toolbar activityChatBarListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityChatBarListToolbar == null) {
        break missingId;
      }

      id = R.id.activityChatBarList_userCustomRecyclerView;
      CustomRecyclerView activityChatBarListUserCustomRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activityChatBarListUserCustomRecyclerView == null) {
        break missingId;
      }

      id = R.id.activityChatBarList_wineDropTextView;
      TextView activityChatBarListWineDropTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityChatBarListWineDropTextView == null) {
        break missingId;
      }

      return new ActivityChatBarListBinding((LinearLayout) rootView,
          activityChatBarListTabCustomRecyclerView, activityChatBarListToolbar,
          activityChatBarListUserCustomRecyclerView, activityChatBarListWineDropTextView);
    }
    // Reached only by a break; getResourceName turns the int id into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
