/*
 * Binds the block-user dialog layout to typed view references. inflate builds the view tree from
 * R.layout.activity_block_user_dialog, optionally attaches it to a parent, and hands the root to
 * bind. bind looks up the two text views by id in a fixed order. It then either returns a binding
 * holding the root and both views, or throws a NullPointerException naming the first id it could
 * not find. The root must be a FrameLayout, and that same object is exposed both through getRoot
 * and as container.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class BlockUserDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView activityBlockUserDialogBlockTextView;

  @NonNull
  public final TextView activityBlockUserDialogExitTextView;

  /**
   * Same instance as rootView, not a separate child, so code that treats it as a distinct inner
   * layout is really acting on the dialog root.
   */
  @NonNull
  public final FrameLayout container;

  private BlockUserDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView activityBlockUserDialogBlockTextView,
      @NonNull TextView activityBlockUserDialogExitTextView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.activityBlockUserDialogBlockTextView = activityBlockUserDialogBlockTextView;
    this.activityBlockUserDialogExitTextView = activityBlockUserDialogExitTextView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockUserDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it. Attaching
    // happens below, so a binding is still built when attachToParent is false. If attachToParent
    // is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_block_user_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockUserDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activityBlockUserDialog_blockTextView;
      TextView activityBlockUserDialogBlockTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityBlockUserDialogBlockTextView == null) {
        break missingId;
      }

      id = R.id.activityBlockUserDialog_exitTextView;
      TextView activityBlockUserDialogExitTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityBlockUserDialogExitTextView == null) {
        break missingId;
      }

      // The root view also serves as the container
      FrameLayout container = (FrameLayout) rootView;

      return new BlockUserDialogBinding((FrameLayout) rootView,
          activityBlockUserDialogBlockTextView, activityBlockUserDialogExitTextView, container);
    }
    // id still holds the last id tried, which is the one that failed. For example, an absent exit
    // text view yields a message ending in id/activityBlockUserDialog_exitTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
