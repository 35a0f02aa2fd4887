/*
 * Binds the views of one inflated layout to typed public fields so callers can reach them without
 * repeated lookups. Either inflate method builds the view tree and hands its root to bind. bind
 * looks up each required child by ID in a fixed order. It then returns a fully populated binding
 * or throws, naming the first ID it could not find. The root is held as a FrameLayout, and that
 * same object also fills contentFrame.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class ActivityFastCreateDatingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it from the view it was given, after casting that view to
   * FrameLayout.
   */
  private final FrameLayout rootView;

  public final TextView actionTitleView;

  public final TextView actionView;

  public final View closeView;

  public final ConstraintLayout contentView;

  public final EditText descriptionEditText;

  public final TextView descriptionTitleView;

  public final TextView doneView;

  /**
   * bind fills this with the same object as rootView, so changes made through either field affect
   * the one root view.
   */
  public final FrameLayout contentFrame;

  public final TextView subTitleView;

  public final TextView timeTitleView;

  public final TextView timeView;

  public final TextView titleView;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself checks nothing.
   */
  private ActivityFastCreateDatingBinding(FrameLayout rootView,
      TextView actionTitleView, TextView actionView, View closeView,
      ConstraintLayout contentView, EditText descriptionEditText,
      TextView descriptionTitleView, TextView doneView,
      FrameLayout contentFrame, TextView subTitleView,
      TextView timeTitleView, TextView timeView, TextView titleView) {
    this.rootView = rootView;
    this.actionTitleView = actionTitleView;
    this.actionView = actionView;
    this.closeView = closeView;
    this.contentView = contentView;
    this.descriptionEditText = descriptionEditText;
    this.descriptionTitleView = descriptionTitleView;
    this.doneView = doneView;
    this.contentFrame = contentFrame;
    this.subTitleView = subTitleView;
    this.timeTitleView = timeTitleView;
    this.timeView = timeView;
    this.titleView = titleView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the root gets no layout parameters from
   * a container and is not attached anywhere.
   */
  public static ActivityFastCreateDatingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFastCreateDatingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout parameters from parent without
    // attaching the root; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_fast_create_dating, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFastCreateDatingBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id naming exactly the view that was missing; lookups after the first failure are
    // skipped.
    missingId: {
      id = R.id.activityFastCreateDating_actionTitleView;
      // findChildViewById is generic, so the declared type of each local sets the cast; a view
      // with the right ID but another class fails here with a ClassCastException instead of
      // yielding null.
      TextView actionTitleView = ViewBindings.findChildViewById(rootView, id);
      if (actionTitleView == null) {
        break missingId;
      }

      id = R.id.activityFastCreateDating_actionView;
      TextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.activityFastCreateDating_closeView;
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.activityFastCreateDating_contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.activityFastCreateDating_descriptionEditText;
      EditText descriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEditText == null) {
        break missingId;
      }

      id = R.id.activityFastCreateDating_descriptionTitleView;
      TextView descriptionTitleView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitleView == null) {
        break missingId;
      }

      id = R.id.activityFastCreateDating_doneView;
      TextView doneView = ViewBindings.findChildViewById(rootView, id);
      if (doneView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout; it runs after the
      // first seven lookups, so a missing earlier view is reported before a wrong root type.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.activityFastCreateDating_subTitleView;
      TextView subTitleView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleView == null) {
        break missingId;
      }

      id = R.id.activityFastCreateDating_timeTitleView;
      TextView timeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (timeTitleView == null) {
        break missingId;
      }

      id = R.id.activityFastCreateDating_timeView;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.activityFastCreateDating_titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // frameLayout is passed twice, once as the root and once as contentFrame.
      return new ActivityFastCreateDatingBinding(frameLayout, actionTitleView, actionView,
          closeView, contentView, descriptionEditText, descriptionTitleView, doneView, frameLayout,
          subTitleView, timeTitleView, timeView, titleView);
    }
    // getResourceName turns the numeric ID into its full resource name, so if only doneView were
    // absent the message would end with the name of activityFastCreateDating_doneView rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
