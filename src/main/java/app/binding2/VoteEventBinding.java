/*
 * Binds the vote event screen: a FrameLayout root holding a toolbar, a CustomRecyclerView, a
 * button text view and a FrameLayout button group. inflate builds R.layout.activity_vote_event and
 * passes the root to bind. bind finds the four views by id in the order button, button group,
 * recycler view, toolbar, and throws a NullPointerException naming the first one it cannot find.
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

public final class VoteEventBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The short field names buttonView, buttonViewGroup, recyclerView and toolbar map to ids
   * prefixed with activityVoteEvent_.
   */
  @NonNull
  public final TextView buttonView;

  @NonNull
  public final FrameLayout buttonViewGroup;

  /**
   * The layout must declare CustomRecyclerView, or a subclass, under
   * activityVoteEvent_recyclerView for bind to succeed.
   */
  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  private VoteEventBinding(@NonNull FrameLayout rootView,
      @NonNull TextView activityVoteEventButtonView,
      @NonNull FrameLayout activityVoteEventButtonViewGroup,
      @NonNull CustomRecyclerView activityVoteEventRecyclerView,
      @NonNull Toolbar activityVoteEventToolbar) {
    this.rootView = rootView;
    this.buttonView = activityVoteEventButtonView;
    this.buttonViewGroup = activityVoteEventButtonViewGroup;
    this.recyclerView = activityVoteEventRecyclerView;
    this.toolbar = activityVoteEventToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoteEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoteEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so bind gets the layout root. Attaching, when asked for,
    // happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vote_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoteEventBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activityVoteEvent_buttonView;
      TextView activityVoteEventButtonView = ViewBindings.findChildViewById(rootView, id);
      if (activityVoteEventButtonView == null) {
        break missingId;
      }

      id = R.id.activityVoteEvent_buttonViewGroup;
      FrameLayout activityVoteEventButtonViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (activityVoteEventButtonViewGroup == null) {
        break missingId;
      }

      id = R.id.activityVoteEvent_recyclerView;
      CustomRecyclerView activityVoteEventRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activityVoteEventRecyclerView == null) {
        break missingId;
      }

      id = R.id.activityVoteEvent_toolbar;
      Toolbar activityVoteEventToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityVoteEventToolbar == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout; any other root type throws a
      // ClassCastException here.
      return new VoteEventBinding((FrameLayout) rootView, activityVoteEventButtonView,
          activityVoteEventButtonViewGroup, activityVoteEventRecyclerView, activityVoteEventToolbar);
    }
    // For example, if only the toolbar is absent, three lookups succeed and the message names
    // activityVoteEvent_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
