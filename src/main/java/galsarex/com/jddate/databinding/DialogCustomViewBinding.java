/*
 * Binds the four text views of the dialog_custom_view layout to final fields. inflate creates the
 * tree and passes its root to bind, which looks up each id; bind throws on the first missing id
 * and otherwise builds the instance.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

public final class DialogCustomViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogCustomViewCancelTextView;

  @NonNull
  public final TextView dialogCustomViewConfirmTextView;

  @NonNull
  public final TextView dialogCustomViewDescriptionTextView;

  @NonNull
  public final TextView dialogCustomViewTitleTextView;

  /**
   * The constructor is private, so instances come only from bind after every view has been found;
   * none of the four fields is ever null.
   */
  private DialogCustomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogCustomViewCancelTextView,
      @NonNull TextView dialogCustomViewConfirmTextView,
      @NonNull TextView dialogCustomViewDescriptionTextView,
      @NonNull TextView dialogCustomViewTitleTextView) {
    this.rootView = rootView;
    this.dialogCustomViewCancelTextView = dialogCustomViewCancelTextView;
    this.dialogCustomViewConfirmTextView = dialogCustomViewConfirmTextView;
    this.dialogCustomViewDescriptionTextView = dialogCustomViewDescriptionTextView;
    this.dialogCustomViewTitleTextView = dialogCustomViewTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout's own root, which bind
    // then casts to ConstraintLayout. If attachToParent is true and parent is null, the call fails
    // at addView.
    View root = inflater.inflate(R.layout.dialog_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of id name. If both the cancel and title views are
    // missing, the message names dialogCustomView_cancelTextView.
    missingId: {
      id = R.id.dialogCustomView_cancelTextView;
      TextView dialogCustomViewCancelTextView = rootView.findViewById(id);
      if (dialogCustomViewCancelTextView == null) {
        break missingId;
      }

      id = R.id.dialogCustomView_confirmTextView;
      TextView dialogCustomViewConfirmTextView = rootView.findViewById(id);
      if (dialogCustomViewConfirmTextView == null) {
        break missingId;
      }

      id = R.id.dialogCustomView_descriptionTextView;
      TextView dialogCustomViewDescriptionTextView = rootView.findViewById(id);
      if (dialogCustomViewDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.dialogCustomView_titleTextView;
      TextView dialogCustomViewTitleTextView = rootView.findViewById(id);
      if (dialogCustomViewTitleTextView == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a ConstraintLayout or a subclass.
      // It runs only after all four lookups succeed.
      return new DialogCustomViewBinding((ConstraintLayout) rootView,
          dialogCustomViewCancelTextView, dialogCustomViewConfirmTextView,
          dialogCustomViewDescriptionTextView, dialogCustomViewTitleTextView);
    }
    // Reached only by a break. id still holds the failed lookup's id, which is resolved here to
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
