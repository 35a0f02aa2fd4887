/*
 * Gives typed access to the views of a dialog layout under a FrameLayout root: an extra text view,
 * two TextViews named as negative and positive buttons, and a RecyclerView. Inflation and binding
 * work as a chain: inflate creates the tree and bind resolves each child by ID. Any child that
 * cannot be found makes bind throw instead of returning a partly filled binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class ActivitySingleChoiceItemsDialogBinding implements ViewBinding {
  /**
   * The FrameLayout root returned by getRoot; bind requires the layout's root to be this class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView extraTextView;

  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivitySingleChoiceItemsDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView extraTextView, @NonNull TextView negativeButton,
      @NonNull TextView positiveButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.extraTextView = extraTextView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent and no attachment.
   */
  @NonNull
  public static ActivitySingleChoiceItemsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleChoiceItemsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here; adding the root to it is left to the check
    // below.
    View root = inflater.inflate(R.layout.activity_single_choice_items_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleChoiceItemsDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here and skips the constructor call, so a binding with a null
    // field is never created.
    missingId: {
      id = R.id.activitySingleChoiceItemsDialog_extraTextView;
      TextView extraTextView = ViewBindings.findChildViewById(rootView, id);
      if (extraTextView == null) {
        break missingId;
      }

      id = R.id.activitySingleChoiceItemsDialog_negativeButton;
      TextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.activitySingleChoiceItemsDialog_positiveButton;
      TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.activitySingleChoiceItemsDialog_recyclerView;
      // Last lookup. A RecyclerView is required, so a plain View under this ID would throw
      // ClassCastException on assignment.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivitySingleChoiceItemsDialogBinding((FrameLayout) rootView, extraTextView,
          negativeButton, positiveButton, recyclerView);
    }
    // Reports only the first missing ID. The exception type is NullPointerException even though no
    // null is dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
