/*
 * Binds the app alert dialog layout to typed fields under a ConstraintLayout root: a message text,
 * a title text, and positive and negative MaterialButtons. The inflate overloads build the tree
 * and pass it to bind. bind finds the four children in alphabetical ID order and returns the
 * holder, or throws naming the first missing ID.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.google.android.material.button.MaterialButton;

public final class DialogAppAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogAppAlertMessageTextView;

  @NonNull
  public final MaterialButton dialogAppAlertNegativeButton;

  @NonNull
  public final MaterialButton dialogAppAlertPositiveButton;

  @NonNull
  public final TextView dialogAppAlertTitleTextView;

  /**
   * The two MaterialButton and two TextView parameters pair up by type, so the call at the end of
   * bind must keep positive and negative, and message and title, in exactly this order.
   */
  private DialogAppAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogAppAlertMessageTextView,
      @NonNull MaterialButton dialogAppAlertNegativeButton,
      @NonNull MaterialButton dialogAppAlertPositiveButton,
      @NonNull TextView dialogAppAlertTitleTextView) {
    this.rootView = rootView;
    this.dialogAppAlertMessageTextView = dialogAppAlertMessageTextView;
    this.dialogAppAlertNegativeButton = dialogAppAlertNegativeButton;
    this.dialogAppAlertPositiveButton = dialogAppAlertPositiveButton;
    this.dialogAppAlertTitleTextView = dialogAppAlertTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself; addView runs only for attachToParent true, which
   * therefore needs a non-null parent.
   */
  @NonNull
  public static DialogAppAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_app_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppAlertBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of this block, skipping the return and reaching the
    // exception with id still set.
    missingId: {
      id = R.id.dialogAppAlert_messageTextView;
      TextView dialogAppAlertMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogAppAlertMessageTextView == null) {
        break missingId;
      }

      // Both buttons are required: a layout with only a positive button fails here before the
      // positive lookup even runs.
      id = R.id.dialogAppAlert_negativeButton;
      MaterialButton dialogAppAlertNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogAppAlertNegativeButton == null) {
        break missingId;
      }

      id = R.id.dialogAppAlert_positiveButton;
      MaterialButton dialogAppAlertPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogAppAlertPositiveButton == null) {
        break missingId;
      }

      id = R.id.dialogAppAlert_titleTextView;
      TextView dialogAppAlertTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogAppAlertTitleTextView == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed; a non-ConstraintLayout root throws
      // ClassCastException at this point.
      return new DialogAppAlertBinding((ConstraintLayout) rootView, dialogAppAlertMessageTextView,
          dialogAppAlertNegativeButton, dialogAppAlertPositiveButton, dialogAppAlertTitleTextView);
    }
    // For example, a missing title text view leaves id at its ID, so the message ends with
    // ":id/dialogAppAlert_titleTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
