/*
 * Binds the chat-list dating layout to typed fields under a ConstraintLayout root: a
 * CustomRecyclerView, a title TextView, and the root itself as adapterChatListDatingLayout. There
 * is no inflate method, so callers pass an already-inflated root to bind, which looks up the two
 * children or throws naming the missing ID.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;

public final class AdapterChatListDatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adapterChatListDatingLayout;

  @NonNull
  public final CustomRecyclerView adapterChatListDatingRecyclerView;

  @NonNull
  public final TextView adapterChatListDatingTitleTextView;

  private AdapterChatListDatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adapterChatListDatingLayout,
      @NonNull CustomRecyclerView adapterChatListDatingRecyclerView,
      @NonNull TextView adapterChatListDatingTitleTextView) {
    this.rootView = rootView;
    this.adapterChatListDatingLayout = adapterChatListDatingLayout;
    this.adapterChatListDatingRecyclerView = adapterChatListDatingRecyclerView;
    this.adapterChatListDatingTitleTextView = adapterChatListDatingTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChatListDatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a wrong root type throws ClassCastException before
      // any missing ID could be reported. id is still assigned before every break below.
      ConstraintLayout adapterChatListDatingLayout = (ConstraintLayout) rootView;

      // The recycler view is checked first; if both children are missing, only this ID is named in
      // the exception.
      id = R.id.adapterChatListDating_datingRecyclerView;
      CustomRecyclerView adapterChatListDatingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatListDatingRecyclerView == null) {
        break missingId;
      }

      id = R.id.adapterChatListDating_datingTitleTextView;
      TextView adapterChatListDatingTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatListDatingTitleTextView == null) {
        break missingId;
      }

      // Passes the same root twice, as rootView and as the layout field.
      return new AdapterChatListDatingBinding((ConstraintLayout) rootView,
          adapterChatListDatingLayout, adapterChatListDatingRecyclerView,
          adapterChatListDatingTitleTextView);
    }
    // If only the title text view is missing, id holds its ID, and the message ends with
    // ":id/adapterChatListDating_datingTitleTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
