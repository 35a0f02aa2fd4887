/*
 * Wraps the recover-account dialog layout, holding its cancel and recover text views plus its root
 * FrameLayout. inflate builds the tree and passes it to bind. bind finds the cancel view, treats
 * the root itself as the dialog's root layout, then finds the recover view. It returns one holder,
 * or throws naming the first id it could not resolve.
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

public final class ActivityRecoverAccountDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView activityRecoverAccountDialogCancelTextView;

  /**
   * This is the same object as the private rootView. The layout's root carries its own id, so it
   * is exposed under that name instead of being looked up.
   */
  @NonNull
  public final FrameLayout activityRecoverAccountDialogRootLayout;

  @NonNull
  public final TextView activityRecoverAccountDialogRecoverTextView;

  private ActivityRecoverAccountDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView activityRecoverAccountDialogCancelTextView,
      @NonNull FrameLayout activityRecoverAccountDialogRootLayout,
      @NonNull TextView activityRecoverAccountDialogRecoverTextView) {
    this.rootView = rootView;
    this.activityRecoverAccountDialogCancelTextView = activityRecoverAccountDialogCancelTextView;
    this.activityRecoverAccountDialogRootLayout = activityRecoverAccountDialogRootLayout;
    this.activityRecoverAccountDialogRecoverTextView = activityRecoverAccountDialogRecoverTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecoverAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecoverAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the dialog root itself; any attaching is
    // done afterwards through addView on a parent that must not be null.
    View root = inflater.inflate(R.layout.activity_recover_account_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecoverAccountDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activityRecoverAccountDialog_cancelTextView;
      TextView activityRecoverAccountDialogCancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityRecoverAccountDialogCancelTextView == null) {
        break missingId;
      }

      // The root is cast here instead of being searched for, because findChildViewById searches
      // the children of rootView and would not match rootView itself. A root that is not a
      // FrameLayout fails here with ClassCastException before the recover view is checked.
      FrameLayout activityRecoverAccountDialogRootLayout = (FrameLayout) rootView;

      id = R.id.activityRecoverAccountDialog_recoverTextView;
      TextView activityRecoverAccountDialogRecoverTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityRecoverAccountDialogRecoverTextView == null) {
        break missingId;
      }

      return new ActivityRecoverAccountDialogBinding((FrameLayout) rootView,
          activityRecoverAccountDialogCancelTextView, activityRecoverAccountDialogRootLayout,
          activityRecoverAccountDialogRecoverTextView);
    }
    // This is reached only by a break, with id set to the cancel or the recover view id, whichever
    // lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
