/*
 * Binds an already inflated view whose ConstraintLayout root holds a distance TextView, a
 * FrescoImageView, a plain View and a title TextView. bind checks the four ids in the order
 * distance, photo, right view, title. It constructs the binding only when all four resolve and
 * otherwise throws with the name of the first missing id.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.FrescoImageView;

public final class AdapterNearByDatingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView adapterNearByDatingDistanceTextView;

  public final FrescoImageView adapterNearByDatingPhotoImageView;

  /**
   * Typed as plain View, so any widget under id adapterNearByDating_rightView satisfies the
   * lookup, and callers get only View methods without a cast.
   */
  public final View adapterNearByDatingRightView;

  public final TextView adapterNearByDatingTitleTextView;

  private AdapterNearByDatingBinding(ConstraintLayout rootView,
      TextView adapterNearByDatingDistanceTextView,
      FrescoImageView adapterNearByDatingPhotoImageView,
      View adapterNearByDatingRightView,
      TextView adapterNearByDatingTitleTextView) {
    this.rootView = rootView;
    this.adapterNearByDatingDistanceTextView = adapterNearByDatingDistanceTextView;
    this.adapterNearByDatingPhotoImageView = adapterNearByDatingPhotoImageView;
    this.adapterNearByDatingRightView = adapterNearByDatingRightView;
    this.adapterNearByDatingTitleTextView = adapterNearByDatingTitleTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AdapterNearByDatingBinding bind(View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.adapterNearByDating_distanceTextView;
      // findChildViewById is generic, so the result is cast to the declared variable type; a view
      // of the wrong class under this id fails with ClassCastException here, not through the null
      // branch.
      TextView adapterNearByDatingDistanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (adapterNearByDatingDistanceTextView == null) {
        break missingId;
      }

      id = R.id.adapterNearByDating_photoImageView;
      FrescoImageView adapterNearByDatingPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (adapterNearByDatingPhotoImageView == null) {
        break missingId;
      }

      id = R.id.adapterNearByDating_rightView;
      // As a plain View lookup, this step only checks that the id exists, not what kind of widget
      // it is.
      View adapterNearByDatingRightView = ViewBindings.findChildViewById(rootView, id);
      if (adapterNearByDatingRightView == null) {
        break missingId;
      }

      id = R.id.adapterNearByDating_titleTextView;
      TextView adapterNearByDatingTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (adapterNearByDatingTitleTextView == null) {
        break missingId;
      }

      // The ConstraintLayout cast applies to rootView itself, so this binding fits only views
      // whose top element is that type.
      return new AdapterNearByDatingBinding((ConstraintLayout) rootView,
          adapterNearByDatingDistanceTextView, adapterNearByDatingPhotoImageView,
          adapterNearByDatingRightView, adapterNearByDatingTitleTextView);
    }
    // Example: with the title view absent, the first three lookups succeed and the message names
    // adapterNearByDating_titleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
