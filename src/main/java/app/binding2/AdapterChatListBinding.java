/*
 * Wraps an existing ConstraintLayout root and the RecyclerView found under it by id. There is no
 * inflate, so the tree must be inflated elsewhere and passed to bind. bind throws naming the id if
 * the RecyclerView is missing, and the cast fails if the root is not a ConstraintLayout.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class AdapterChatListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bannerRecyclerView;

  private AdapterChatListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bannerRecyclerView) {
    this.rootView = rootView;
    this.bannerRecyclerView = bannerRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChatListBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // A single lookup, so id always holds the RecyclerView id whenever the block breaks.
    missingId: {
      id = R.id.adapterChatList_bannerRecyclerView;
      RecyclerView bannerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerRecyclerView == null) {
        break missingId;
      }

      return new AdapterChatListBinding((ConstraintLayout) rootView, bannerRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
