/*
 * Binds an edit screen for the chat list from R.layout.activity_edit_chat_list: a ConstraintLayout
 * root with a toolbar, a custom recycler view, a delete text view and a bottom image view.
 * Inflating and binding are split so bind can also wrap a tree inflated elsewhere; it resolves
 * four ids in turn and throws a NullPointerException naming the first one missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;

public final class EditChatListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activityEditChatListBottomImageView;

  @NonNull
  public final TextView activityEditChatListDeleteTextView;

  @NonNull
  public final CustomRecyclerView activityEditChatListRecyclerView;

  @NonNull
  public final Toolbar activityEditChatListToolbar;

  private EditChatListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activityEditChatListBottomImageView,
      @NonNull TextView activityEditChatListDeleteTextView,
      @NonNull CustomRecyclerView activityEditChatListRecyclerView,
      @NonNull Toolbar activityEditChatListToolbar) {
    this.rootView = rootView;
    this.activityEditChatListBottomImageView = activityEditChatListBottomImageView;
    this.activityEditChatListDeleteTextView = activityEditChatListDeleteTextView;
    this.activityEditChatListRecyclerView = activityEditChatListRecyclerView;
    this.activityEditChatListToolbar = activityEditChatListToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from a parent until a caller
    // attaches it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; the view is attached afterwards, and
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if bind throws, root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static EditChatListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // First check; if the bottom image view is absent, nothing after it is looked up and its id
      // is the one reported.
      id = R.id.activityEditChatList_bottomImageView;
      ImageView activityEditChatListBottomImageView = ViewBindings.findChildViewById(rootView, id);
      if (activityEditChatListBottomImageView == null) {
        break missingId;
      }

      id = R.id.activityEditChatList_deleteTextView;
      TextView activityEditChatListDeleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityEditChatListDeleteTextView == null) {
        break missingId;
      }

      id = R.id.activityEditChatList_recyclerView;
      CustomRecyclerView activityEditChatListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activityEditChatListRecyclerView == null) {
        break missingId;
      }

      id = R.id.activityEditChatList_toolbar;
      Toolbar activityEditChatListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityEditChatListToolbar == null) {
        break missingId;
      }

      // Every required child was found; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new EditChatListBinding((ConstraintLayout) rootView,
          activityEditChatListBottomImageView, activityEditChatListDeleteTextView,
          activityEditChatListRecyclerView, activityEditChatListToolbar);
    }
    // Turns the numeric id into its resource name so the message says which view is missing rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
