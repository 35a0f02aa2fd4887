/*
 * Wraps the activity_my_dating layout, whose root is a FrameLayout, and exposes eighteen of its
 * views as typed public fields. The inflate overloads inflate the layout and pass the root to
 * bind. bind looks up seventeen children by id in a fixed order and stops at the first one that is
 * absent, reporting it; otherwise it hands all the views to the private constructor. No field can
 * change after construction, so an instance is only valid for the view tree it was bound to.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ActivityMyDatingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final TextView activityMyDatingApplyCountTextView;

  @NonNull
  public final LinearLayout applyPhotoLinearLayout;

  @NonNull
  public final TextView activityMyDatingApplyTitleTextView;

  @NonNull
  public final ConstraintLayout applyView;

  @NonNull
  public final TextView boostDatingView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View activityMyDatingCloseView;

  @NonNull
  public final LinearLayout activityMyDatingContentView;

  @NonNull
  public final ConstraintLayout activityMyDatingDetailConstraintLayout;

  @NonNull
  public final TextView endTextView;

  @NonNull
  public final FlexboxLayout activityMyDatingFlexBoxLayout;

  /**
   * Refers to the same object as rootView; bind fills it from the root rather than from a lookup.
   */
  @NonNull
  public final FrameLayout activityMyDatingFrameLayout;

  @NonNull
  public final TextView activityMyDatingMessageTextView;

  @NonNull
  public final TextView nextDateTextView;

  @NonNull
  public final TextView activityMyDatingPostTextView;

  @NonNull
  public final ScrollView activityMyDatingScrollView;

  @NonNull
  public final TextView activityMyDatingTimeTextView;

  @NonNull
  public final TextView activityMyDatingTitleTextView;

  /**
   * Parameters arrive in the order bind passes them. Six fields drop the activityMyDating prefix
   * of their parameter (actionView, applyPhotoLinearLayout, applyView, boostDatingView,
   * endTextView, nextDateTextView), so renaming one side means matching the other here.
   */
  private ActivityMyDatingBinding(@NonNull FrameLayout rootView,
      @NonNull TextView activityMyDatingActionView,
      @NonNull TextView activityMyDatingApplyCountTextView,
      @NonNull LinearLayout activityMyDatingApplyPhotoLinearLayout,
      @NonNull TextView activityMyDatingApplyTitleTextView,
      @NonNull ConstraintLayout activityMyDatingApplyView,
      @NonNull TextView activityMyDatingBoostDatingView, @NonNull View activityMyDatingCloseView,
      @NonNull LinearLayout activityMyDatingContentView,
      @NonNull ConstraintLayout activityMyDatingDetailConstraintLayout,
      @NonNull TextView activityMyDatingEndTextView,
      @NonNull FlexboxLayout activityMyDatingFlexBoxLayout,
      @NonNull FrameLayout activityMyDatingFrameLayout,
      @NonNull TextView activityMyDatingMessageTextView,
      @NonNull TextView activityMyDatingNextDateTextView,
      @NonNull TextView activityMyDatingPostTextView, @NonNull ScrollView activityMyDatingScrollView,
      @NonNull TextView activityMyDatingTimeTextView, @NonNull TextView activityMyDatingTitleTextView) {
    this.rootView = rootView;
    this.actionView = activityMyDatingActionView;
    this.activityMyDatingApplyCountTextView = activityMyDatingApplyCountTextView;
    this.applyPhotoLinearLayout = activityMyDatingApplyPhotoLinearLayout;
    this.activityMyDatingApplyTitleTextView = activityMyDatingApplyTitleTextView;
    this.applyView = activityMyDatingApplyView;
    this.boostDatingView = activityMyDatingBoostDatingView;
    this.activityMyDatingCloseView = activityMyDatingCloseView;
    this.activityMyDatingContentView = activityMyDatingContentView;
    this.activityMyDatingDetailConstraintLayout = activityMyDatingDetailConstraintLayout;
    this.endTextView = activityMyDatingEndTextView;
    this.activityMyDatingFlexBoxLayout = activityMyDatingFlexBoxLayout;
    this.activityMyDatingFrameLayout = activityMyDatingFrameLayout;
    this.activityMyDatingMessageTextView = activityMyDatingMessageTextView;
    this.nextDateTextView = activityMyDatingNextDateTextView;
    this.activityMyDatingPostTextView = activityMyDatingPostTextView;
    this.activityMyDatingScrollView = activityMyDatingScrollView;
    this.activityMyDatingTimeTextView = activityMyDatingTimeTextView;
    this.activityMyDatingTitleTextView = activityMyDatingTitleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDatingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build LayoutParams from, so the root's layout_
    // attributes are dropped and the container it is later added to supplies default ones.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root get LayoutParams from parent while the
    // call still returns the root itself, which bind needs; with true it would return parent.
    View root = inflater.inflate(R.layout.activity_my_dating, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and then parent must be non-null or addView
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDatingBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was not found.
    int id;
    // Each null lookup breaks out of this labelled block, skipping the constructor and falling
    // through to the throw; only the first missing view in this order is reported, even if several
    // are absent.
    missingId: {
      id = R.id.activityMyDating_actionView;
      // findChildViewById returns a generic View type and the assignment casts it to TextView, so
      // a different widget under this id fails with ClassCastException rather than breaking out.
      TextView activityMyDatingActionView = ViewBindings.findChildViewById(rootView, id);
      if (activityMyDatingActionView == null) {
        break missingId;
      }

      id = R.id.activityMyDating_applyCountTextView;
      TextView activityMyDatingApplyCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityMyDatingApplyCountTextView == null) {
        break missingId;
      }

      id = R.id.activityMyDating_applyPhotoLinearLayout;
      LinearLayout activityMyDatingApplyPhotoLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityMyDatingApplyPhotoLinearLayout == null) {
        break missingId;
      }

      id = R.id.activityMyDating_applyTitleTextView;
      TextView activityMyDatingApplyTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityMyDatingApplyTitleTextView == null) {
        break missingId;
      }

      id = R.id.activityMyDating_applyView;
      ConstraintLayout activityMyDatingApplyView = ViewBindings.findChildViewById(rootView, id);
      if (activityMyDatingApplyView == null) {
        break missingId;
      }

      id = R.id.activityMyDating_boostDatingView;
      TextView activityMyDatingBoostDatingView = ViewBindings.findChildViewById(rootView, id);
      if (activityMyDatingBoostDatingView == null) {
        break missingId;
      }

      id = R.id.activityMyDating_closeView;
      View activityMyDatingCloseView = ViewBindings.findChildViewById(rootView, id);
      if (activityMyDatingCloseView == null) {
        break missingId;
      }

      id = R.id.activityMyDating_contentView;
      LinearLayout activityMyDatingContentView = ViewBindings.findChildViewById(rootView, id);
      if (activityMyDatingContentView == null) {
        break missingId;
      }

      id = R.id.activityMyDating_detailConstraintLayout;
      ConstraintLayout activityMyDatingDetailConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityMyDatingDetailConstraintLayout == null) {
        break missingId;
      }

      id = R.id.activityMyDating_endTextView;
      TextView activityMyDatingEndTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityMyDatingEndTextView == null) {
        break missingId;
      }

      id = R.id.activityMyDating_flexBoxLayout;
      FlexboxLayout activityMyDatingFlexBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityMyDatingFlexBoxLayout == null) {
        break missingId;
      }

      // The root itself is this FrameLayout, so there is no lookup and no null check; the cast
      // fails with ClassCastException if the layout root is some other type.
      FrameLayout activityMyDatingFrameLayout = (FrameLayout) rootView;

      id = R.id.activityMyDating_messageTextView;
      TextView activityMyDatingMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityMyDatingMessageTextView == null) {
        break missingId;
      }

      id = R.id.activityMyDating_nextDateTextView;
      TextView activityMyDatingNextDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityMyDatingNextDateTextView == null) {
        break missingId;
      }

      id = R.id.activityMyDating_postTextView;
      TextView activityMyDatingPostTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityMyDatingPostTextView == null) {
        break missingId;
      }

      id = R.id.activityMyDating_scrollView;
      ScrollView activityMyDatingScrollView = ViewBindings.findChildViewById(rootView, id);
      if (activityMyDatingScrollView == null) {
        break missingId;
      }

      id = R.id.activityMyDating_timeTextView;
      TextView activityMyDatingTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityMyDatingTimeTextView == null) {
        break missingId;
      }

      id = R.id.activityMyDating_titleTextView;
      TextView activityMyDatingTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityMyDatingTitleTextView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; with many TextView parameters in
      // a row, a swap still compiles and silently binds the wrong view to a field.
      return new ActivityMyDatingBinding((FrameLayout) rootView, activityMyDatingActionView,
          activityMyDatingApplyCountTextView, activityMyDatingApplyPhotoLinearLayout,
          activityMyDatingApplyTitleTextView, activityMyDatingApplyView,
          activityMyDatingBoostDatingView, activityMyDatingCloseView, activityMyDatingContentView,
          activityMyDatingDetailConstraintLayout, activityMyDatingEndTextView,
          activityMyDatingFlexBoxLayout, activityMyDatingFrameLayout, activityMyDatingMessageTextView,
          activityMyDatingNextDateTextView, activityMyDatingPostTextView,
          activityMyDatingScrollView, activityMyDatingTimeTextView, activityMyDatingTitleTextView);
    }
    // getResourceName turns the int id into its full name; for example, a failed title lookup
    // gives "<package>:id/activityMyDating_titleTextView", which is appended to the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so bind never returns null, and a layout missing any view
    // fails at bind time instead of at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
