/*
 * Binds the activity_chat_photo_list layout: a CustomRecyclerView, a photo-count TextView and a
 * Toolbar under a LinearLayout root. The inflate overloads inflate the layout without attaching
 * it, optionally add it to the parent, and pass the root to bind. bind resolves the three ids in
 * order and throws on the first one it cannot find, so a constructed instance holds non-null
 * references to all three views.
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

public final class ActivityChatPhotoListBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Found under id activityAllChatPhotoList_customRecyclerView; the id prefix differs from the
   * layout name, and renaming the id in the layout breaks the R.id references in bind.
   */
  public final CustomRecyclerView recyclerView;

  public final TextView photoCountTextView;

  public final Toolbar activityAllChatPhotoListToolbar;

  private ActivityChatPhotoListBinding(LinearLayout rootView,
      CustomRecyclerView activityAllChatPhotoListCustomRecyclerView,
      TextView activityAllChatPhotoListPhotoCountTextView,
      Toolbar activityAllChatPhotoListToolbar) {
    this.rootView = rootView;
    this.recyclerView = activityAllChatPhotoListCustomRecyclerView;
    this.photoCountTextView = activityAllChatPhotoListPhotoCountTextView;
    this.activityAllChatPhotoListToolbar = activityAllChatPhotoListToolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityChatPhotoListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityChatPhotoListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false keeps the returned view the layout root,
    // which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_chat_photo_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; the one-argument inflate passes
      // false with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityChatPhotoListBinding bind(View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // All three lookups must succeed before the constructor runs; a break leaves id set to the
    // view that was not found, for the message below.
    missingId: {
      id = R.id.activityAllChatPhotoList_customRecyclerView;
      CustomRecyclerView activityAllChatPhotoListCustomRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activityAllChatPhotoListCustomRecyclerView == null) {
        break missingId;
      }

      id = R.id.activityAllChatPhotoList_photoCountTextView;
      TextView activityAllChatPhotoListPhotoCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityAllChatPhotoListPhotoCountTextView == null) {
        break missingId;
      }

      id = R.id.activityAllChatPhotoList_toolbar;
      Toolbar activityAllChatPhotoListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityAllChatPhotoListToolbar == null) {
        break missingId;
      }

      return new ActivityChatPhotoListBinding((LinearLayout) rootView,
          activityAllChatPhotoListCustomRecyclerView, activityAllChatPhotoListPhotoCountTextView,
          activityAllChatPhotoListToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with no photo-count view, the message is the fixed prefix followed by the
    // package:id/activityAllChatPhotoList_photoCountTextView resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
