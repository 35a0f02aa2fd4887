/*
 * Binds a screen inflated from R.layout.activity_delete_account_reason with a FrameLayout root: a
 * toolbar, a nested scroll view, a custom recycler view, a send text view and a ComposeView.
 * Either inflate overload builds the tree and passes it to bind, which looks up all five ids in
 * order and returns a binding or throws naming the first id not found. The ComposeView sits in the
 * same tree as the other views and is handed out only as a reference.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;

public final class DeleteAccountReasonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from R.id.activityDeleteAccountReason_customRecyclerView; this field and sendView are
   * shorter than their ids, while the other three keep the full prefix.
   */
  @NonNull
  public final CustomRecyclerView customRecyclerView;

  /**
   * Only the host view for Compose content is held here; nothing in this class sets that content.
   */
  @NonNull
  public final ComposeView activityDeleteAccountReasonDeleteAccountDialogComposeView;

  @NonNull
  public final NestedScrollView activityDeleteAccountReasonNestedScrollView;

  @NonNull
  public final TextView sendView;

  @NonNull
  public final Toolbar activityDeleteAccountReasonToolbar;

  private DeleteAccountReasonBinding(@NonNull FrameLayout rootView,
      @NonNull CustomRecyclerView activityDeleteAccountReasonCustomRecyclerView,
      @NonNull ComposeView activityDeleteAccountReasonDeleteAccountDialogComposeView,
      @NonNull NestedScrollView activityDeleteAccountReasonNestedScrollView,
      @NonNull TextView activityDeleteAccountReasonSendView,
      @NonNull Toolbar activityDeleteAccountReasonToolbar) {
    this.rootView = rootView;
    this.customRecyclerView = activityDeleteAccountReasonCustomRecyclerView;
    this.activityDeleteAccountReasonDeleteAccountDialogComposeView = activityDeleteAccountReasonDeleteAccountDialogComposeView;
    this.activityDeleteAccountReasonNestedScrollView = activityDeleteAccountReasonNestedScrollView;
    this.sendView = activityDeleteAccountReasonSendView;
    this.activityDeleteAccountReasonToolbar = activityDeleteAccountReasonToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAccountReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false, so the
    // root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteAccountReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root; with true it would return
    // parent instead, and bind would then search and cast the wrong tree.
    View root = inflater.inflate(R.layout.activity_delete_account_reason, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAccountReasonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.activityDeleteAccountReason_customRecyclerView;
      // The lookup is assigned to CustomRecyclerView, so a view of another class under this id
      // would fail with ClassCastException rather than reach the break.
      CustomRecyclerView activityDeleteAccountReasonCustomRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activityDeleteAccountReasonCustomRecyclerView == null) {
        break missingId;
      }

      id = R.id.activityDeleteAccountReason_deleteAccountDialogComposeView;
      ComposeView activityDeleteAccountReasonDeleteAccountDialogComposeView = ViewBindings.findChildViewById(rootView, id);
      if (activityDeleteAccountReasonDeleteAccountDialogComposeView == null) {
        break missingId;
      }

      id = R.id.activityDeleteAccountReason_nestedScrollView;
      NestedScrollView activityDeleteAccountReasonNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (activityDeleteAccountReasonNestedScrollView == null) {
        break missingId;
      }

      id = R.id.activityDeleteAccountReason_sendView;
      TextView activityDeleteAccountReasonSendView = ViewBindings.findChildViewById(rootView, id);
      if (activityDeleteAccountReasonSendView == null) {
        break missingId;
      }

      id = R.id.activityDeleteAccountReason_toolbar;
      Toolbar activityDeleteAccountReasonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityDeleteAccountReasonToolbar == null) {
        break missingId;
      }

      // The root must be a FrameLayout; this cast is the last step, after every child lookup has
      // passed.
      return new DeleteAccountReasonBinding((FrameLayout) rootView,
          activityDeleteAccountReasonCustomRecyclerView,
          activityDeleteAccountReasonDeleteAccountDialogComposeView,
          activityDeleteAccountReasonNestedScrollView, activityDeleteAccountReasonSendView,
          activityDeleteAccountReasonToolbar);
    }
    // Reached only by break, with id set to the failing lookup, e.g. the sendView id when that
    // text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
