/*
 * Binds a profile option item layout with a ConstraintLayout root and a single item text view.
 * Only the three-argument inflate and bind are offered, so each caller states the parent and
 * whether to attach.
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

public final class ProfileOptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed as itemTextView; the underlying id is viewProfileOptionItem_itemTextView.
   */
  @NonNull
  public final TextView itemTextView;

  private ProfileOptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView viewProfileOptionItemItemTextView) {
    this.rootView = rootView;
    this.itemTextView = viewProfileOptionItemItemTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from the parent's
    // type while leaving it unattached. If attachToParent is true the root is added below, and a
    // null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_profile_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileOptionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewProfileOptionItem_itemTextView;
      TextView viewProfileOptionItemItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileOptionItemItemTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ProfileOptionItemBinding((ConstraintLayout) rootView,
          viewProfileOptionItemItemTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
