/*
 * Wraps an already inflated feature title item whose root must be a ConstraintLayout and exposes
 * its single title text view. bind either returns the binding or throws a NullPointerException
 * naming the adapterFeatureTitleItem_titleTextView id.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class FeatureTitleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named titleTextView, although its id and constructor parameter are
   * adapterFeatureTitleItem_titleTextView.
   */
  @NonNull
  public final TextView titleTextView;

  private FeatureTitleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adapterFeatureTitleItemTitleTextView) {
    this.rootView = rootView;
    this.titleTextView = adapterFeatureTitleItemTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureTitleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adapterFeatureTitleItem_titleTextView;
      TextView adapterFeatureTitleItemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (adapterFeatureTitleItemTitleTextView == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws a ClassCastException if the item layout uses
      // another root type.
      return new FeatureTitleItemBinding((ConstraintLayout) rootView,
          adapterFeatureTitleItemTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
