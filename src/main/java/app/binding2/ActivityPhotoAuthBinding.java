/*
 * Binds the activity_photo_auth layout, whose RelativeLayout root holds a TextView and a Toolbar.
 * inflate builds the view tree without attaching it, optionally adds it to the given parent, and
 * then calls bind. bind looks up the text view before the toolbar and throws naming the first id
 * it cannot find, so a returned binding has both fields set.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class ActivityPhotoAuthBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, so bind's cast requires the layout's top element to be a RelativeLayout
   * or a subclass.
   */
  private final RelativeLayout rootView;

  public final TextView activityPhotoAuthAuthTextView;

  public final Toolbar activityPhotoAuthToolbar;

  private ActivityPhotoAuthBinding(RelativeLayout rootView,
      TextView activityPhotoAuthAuthTextView,
      Toolbar activityPhotoAuthToolbar) {
    this.rootView = rootView;
    this.activityPhotoAuthAuthTextView = activityPhotoAuthAuthTextView;
    this.activityPhotoAuthToolbar = activityPhotoAuthToolbar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  public static ActivityPhotoAuthBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPhotoAuthBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; attachment, when requested,
    // happens with addView below.
    View root = inflater.inflate(R.layout.activity_photo_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPhotoAuthBinding bind(View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Two lookups only: if both views are absent, activityPhotoAuth_authTextView alone is
    // reported, because the block breaks on the first failure.
    missingId: {
      id = R.id.activityPhotoAuth_authTextView;
      TextView activityPhotoAuthAuthTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityPhotoAuthAuthTextView == null) {
        break missingId;
      }

      id = R.id.activityPhotoAuth_toolbar;
      Toolbar activityPhotoAuthToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityPhotoAuthToolbar == null) {
        break missingId;
      }

      return new ActivityPhotoAuthBinding((RelativeLayout) rootView,
          activityPhotoAuthAuthTextView, activityPhotoAuthToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
