/*
 * Binds the activity_like_wait_time layout, whose ConstraintLayout root also serves as one of the
 * public fields. inflate builds the tree and forwards its root to bind. bind looks up the children
 * in a fixed order, including separate hour, minute and second text views, a FrescoImageView and
 * several containers. The first absent ID aborts the search and is reported in a
 * NullPointerException. A successful call returns a binding whose fields are all non-null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.FrescoImageView;

public final class ActivityLikeWaitTimeBinding implements ViewBinding {
  /**
   * The same object as activityLikeWaitTimeLayout. The constructor receives the root twice, once
   * in each position.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activityLikeWaitTimeCancelView;

  @NonNull
  public final ConstraintLayout activityLikeWaitTimeConstraintLayout;

  @NonNull
  public final FrameLayout activityLikeWaitTimeContentView;

  @NonNull
  public final TextView activityLikeWaitTimeContinueView;

  @NonNull
  public final TextView activityLikeWaitTimeDescriptionTextView;

  @NonNull
  public final TextView activityLikeWaitTimeHourTextView;

  /**
   * Not found by an ID lookup: bind fills it with the cast root, because findChildViewById
   * searches only the root's descendants and would never find the root itself.
   */
  @NonNull
  public final ConstraintLayout activityLikeWaitTimeLayout;

  @NonNull
  public final TextView activityLikeWaitTimeMinuteTextView;

  /**
   * Field name shortened from the activityLikeWaitTimePhotoView parameter; the constructor assigns
   * it by position.
   */
  @NonNull
  public final FrescoImageView photoView;

  @NonNull
  public final TextView activityLikeWaitTimeSecondTextView;

  @NonNull
  public final TextView activityLikeWaitTimeTitleTextView;

  @NonNull
  public final LinearLayout activityLikeWaitTimeWaitTimeLinearLayout;

  /**
   * Private, so bind is the only caller. The seventh argument is the cast root, and it must stay
   * in that slot to land in activityLikeWaitTimeLayout.
   */
  private ActivityLikeWaitTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityLikeWaitTimeCancelView,
      @NonNull ConstraintLayout activityLikeWaitTimeConstraintLayout,
      @NonNull FrameLayout activityLikeWaitTimeContentView,
      @NonNull TextView activityLikeWaitTimeContinueView,
      @NonNull TextView activityLikeWaitTimeDescriptionTextView,
      @NonNull TextView activityLikeWaitTimeHourTextView,
      @NonNull ConstraintLayout activityLikeWaitTimeLayout,
      @NonNull TextView activityLikeWaitTimeMinuteTextView,
      @NonNull FrescoImageView activityLikeWaitTimePhotoView,
      @NonNull TextView activityLikeWaitTimeSecondTextView,
      @NonNull TextView activityLikeWaitTimeTitleTextView,
      @NonNull LinearLayout activityLikeWaitTimeWaitTimeLinearLayout) {
    this.rootView = rootView;
    this.activityLikeWaitTimeCancelView = activityLikeWaitTimeCancelView;
    this.activityLikeWaitTimeConstraintLayout = activityLikeWaitTimeConstraintLayout;
    this.activityLikeWaitTimeContentView = activityLikeWaitTimeContentView;
    this.activityLikeWaitTimeContinueView = activityLikeWaitTimeContinueView;
    this.activityLikeWaitTimeDescriptionTextView = activityLikeWaitTimeDescriptionTextView;
    this.activityLikeWaitTimeHourTextView = activityLikeWaitTimeHourTextView;
    this.activityLikeWaitTimeLayout = activityLikeWaitTimeLayout;
    this.activityLikeWaitTimeMinuteTextView = activityLikeWaitTimeMinuteTextView;
    this.photoView = activityLikeWaitTimePhotoView;
    this.activityLikeWaitTimeSecondTextView = activityLikeWaitTimeSecondTextView;
    this.activityLikeWaitTimeTitleTextView = activityLikeWaitTimeTitleTextView;
    this.activityLikeWaitTimeWaitTimeLinearLayout = activityLikeWaitTimeWaitTimeLinearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLikeWaitTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so no layout parameters come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLikeWaitTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below so that it happens only when the caller asks for it.
    View root = inflater.inflate(R.layout.activity_like_wait_time, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLikeWaitTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the missing view. With
      // cancelView and photoView both absent, the cancelView ID is reported, because it is tried
      // first.
      id = R.id.activityLikeWaitTime_cancelView;
      TextView activityLikeWaitTimeCancelView = ViewBindings.findChildViewById(rootView, id);
      if (activityLikeWaitTimeCancelView == null) {
        break missingId;
      }

      id = R.id.activityLikeWaitTime_constraintLayout;
      ConstraintLayout activityLikeWaitTimeConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityLikeWaitTimeConstraintLayout == null) {
        break missingId;
      }

      id = R.id.activityLikeWaitTime_contentView;
      FrameLayout activityLikeWaitTimeContentView = ViewBindings.findChildViewById(rootView, id);
      if (activityLikeWaitTimeContentView == null) {
        break missingId;
      }

      id = R.id.activityLikeWaitTime_continueView;
      TextView activityLikeWaitTimeContinueView = ViewBindings.findChildViewById(rootView, id);
      if (activityLikeWaitTimeContinueView == null) {
        break missingId;
      }

      id = R.id.activityLikeWaitTime_descriptionTextView;
      TextView activityLikeWaitTimeDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityLikeWaitTimeDescriptionTextView == null) {
        break missingId;
      }

      // The IDs are used exactly as declared, including the capitalised HourTextView and
      // TitleTextView entries.
      id = R.id.activityLikeWaitTime_HourTextView;
      TextView activityLikeWaitTimeHourTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityLikeWaitTimeHourTextView == null) {
        break missingId;
      }

      // The root view itself is also exposed as a field.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // The root cast just above runs before the remaining lookups. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException even if a later view such as this
      // one is missing.
      id = R.id.activityLikeWaitTime_minuteTextView;
      TextView activityLikeWaitTimeMinuteTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityLikeWaitTimeMinuteTextView == null) {
        break missingId;
      }

      id = R.id.activityLikeWaitTime_photoView;
      FrescoImageView activityLikeWaitTimePhotoView = ViewBindings.findChildViewById(rootView, id);
      if (activityLikeWaitTimePhotoView == null) {
        break missingId;
      }

      id = R.id.activityLikeWaitTime_secondTextView;
      TextView activityLikeWaitTimeSecondTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityLikeWaitTimeSecondTextView == null) {
        break missingId;
      }

      id = R.id.activityLikeWaitTime_TitleTextView;
      TextView activityLikeWaitTimeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityLikeWaitTimeTitleTextView == null) {
        break missingId;
      }

      id = R.id.activityLikeWaitTime_waitTimeLinearLayout;
      LinearLayout activityLikeWaitTimeWaitTimeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityLikeWaitTimeWaitTimeLinearLayout == null) {
        break missingId;
      }

      // rootView is cast again here. It and layout refer to the same object, so getRoot() and
      // activityLikeWaitTimeLayout return one view.
      return new ActivityLikeWaitTimeBinding((ConstraintLayout) rootView,
          activityLikeWaitTimeCancelView, activityLikeWaitTimeConstraintLayout,
          activityLikeWaitTimeContentView, activityLikeWaitTimeContinueView,
          activityLikeWaitTimeDescriptionTextView, activityLikeWaitTimeHourTextView, layout,
          activityLikeWaitTimeMinuteTextView, activityLikeWaitTimePhotoView,
          activityLikeWaitTimeSecondTextView, activityLikeWaitTimeTitleTextView,
          activityLikeWaitTimeWaitTimeLinearLayout);
    }
    // Turns the last ID tried into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
