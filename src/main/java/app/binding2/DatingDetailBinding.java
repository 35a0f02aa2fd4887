/*
 * Binds the dating detail screen inflated from R.layout.activity_dating_detail, whose root is a
 * ConstraintLayout. inflate creates the view tree and passes it to bind, which requires eighteen
 * child views by id and builds one binding from them, or throws naming the first absent id.
 * Callers read the public final fields to fill in text, images and the toolbar; the binding holds
 * nothing but these references.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.FrescoImageView;

public final class DatingDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot hands it back as the view callers attach or display.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activityDatingDetailApplyCountView;

  /**
   * Filled from R.id.activityDatingDetail_applyView; several fields here (applyView,
   * briefTextView, briefTitleView, photoView, toolbar) drop the id's prefix, so trace a view back
   * to the layout by its id, not by the field name.
   */
  @NonNull
  public final TextView applyView;

  /**
   * Typed as plain View, so any widget under that id satisfies the lookup.
   */
  @NonNull
  public final View activityDatingDetailBottomView;

  @NonNull
  public final TextView briefTextView;

  @NonNull
  public final TextView briefTitleView;

  @NonNull
  public final TextView activityDatingDetailCityView;

  @NonNull
  public final ScrollView activityDatingDetailContentView;

  @NonNull
  public final TextView activityDatingDetailDescriptionTextView;

  @NonNull
  public final TextView activityDatingDetailPayView;

  @NonNull
  public final TextView activityDatingDetailPeopleCountView;

  @NonNull
  public final FrescoImageView photoView;

  @NonNull
  public final TextView activityDatingDetailPostTimeTextView;

  @NonNull
  public final TextView activityDatingDetailShareTextView;

  @NonNull
  public final TextView activityDatingDetailThirdGenderView;

  @NonNull
  public final TextView activityDatingDetailTimeView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView activityDatingDetailTypeStringView;

  /**
   * Its id carries the adapterCard prefix rather than the screen's own, yet bind treats it as
   * required like the rest.
   */
  @NonNull
  public final FrescoImageView adapterCardBottomMaskView;

  /**
   * Takes the views in the exact order bind passes them; most are TextViews, so a reordered
   * argument compiles and silently mismatches fields.
   */
  private DatingDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityDatingDetailApplyCountView,
      @NonNull TextView activityDatingDetailApplyView, @NonNull View activityDatingDetailBottomView,
      @NonNull TextView activityDatingDetailBriefTextView,
      @NonNull TextView activityDatingDetailBriefTitleView,
      @NonNull TextView activityDatingDetailCityView,
      @NonNull ScrollView activityDatingDetailContentView,
      @NonNull TextView activityDatingDetailDescriptionTextView,
      @NonNull TextView activityDatingDetailPayView,
      @NonNull TextView activityDatingDetailPeopleCountView,
      @NonNull FrescoImageView activityDatingDetailPhotoView,
      @NonNull TextView activityDatingDetailPostTimeTextView,
      @NonNull TextView activityDatingDetailShareTextView,
      @NonNull TextView activityDatingDetailThirdGenderView,
      @NonNull TextView activityDatingDetailTimeView, @NonNull Toolbar activityDatingDetailToolbar,
      @NonNull TextView activityDatingDetailTypeStringView,
      @NonNull FrescoImageView adapterCardBottomMaskView) {
    this.rootView = rootView;
    this.activityDatingDetailApplyCountView = activityDatingDetailApplyCountView;
    this.applyView = activityDatingDetailApplyView;
    this.activityDatingDetailBottomView = activityDatingDetailBottomView;
    this.briefTextView = activityDatingDetailBriefTextView;
    this.briefTitleView = activityDatingDetailBriefTitleView;
    this.activityDatingDetailCityView = activityDatingDetailCityView;
    this.activityDatingDetailContentView = activityDatingDetailContentView;
    this.activityDatingDetailDescriptionTextView = activityDatingDetailDescriptionTextView;
    this.activityDatingDetailPayView = activityDatingDetailPayView;
    this.activityDatingDetailPeopleCountView = activityDatingDetailPeopleCountView;
    this.photoView = activityDatingDetailPhotoView;
    this.activityDatingDetailPostTimeTextView = activityDatingDetailPostTimeTextView;
    this.activityDatingDetailShareTextView = activityDatingDetailShareTextView;
    this.activityDatingDetailThirdGenderView = activityDatingDetailThirdGenderView;
    this.activityDatingDetailTimeView = activityDatingDetailTimeView;
    this.toolbar = activityDatingDetailToolbar;
    this.activityDatingDetailTypeStringView = activityDatingDetailTypeStringView;
    this.adapterCardBottomMaskView = adapterCardBottomMaskView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent: the root gets no layout params from a container and
   * stays unattached.
   */
  @NonNull
  public static DatingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root itself
    // rather than the parent; parent is still used to build the root's layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_dating_detail, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a binding failure throws with the view already added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any root, inflated here or elsewhere; the root must be a ConstraintLayout, since the
   * final cast would otherwise throw ClassCastException after all eighteen lookups succeed.
   */
  @NonNull
  public static DatingDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step sets id first and then looks the view up, so on a break id still names the
      // lookup that failed.
      id = R.id.activityDatingDetail_applyCountView;
      TextView activityDatingDetailApplyCountView = ViewBindings.findChildViewById(rootView, id);
      if (activityDatingDetailApplyCountView == null) {
        break missingId;
      }

      id = R.id.activityDatingDetail_applyView;
      TextView activityDatingDetailApplyView = ViewBindings.findChildViewById(rootView, id);
      if (activityDatingDetailApplyView == null) {
        break missingId;
      }

      id = R.id.activityDatingDetail_bottomView;
      View activityDatingDetailBottomView = ViewBindings.findChildViewById(rootView, id);
      if (activityDatingDetailBottomView == null) {
        break missingId;
      }

      id = R.id.activityDatingDetail_briefTextView;
      TextView activityDatingDetailBriefTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityDatingDetailBriefTextView == null) {
        break missingId;
      }

      id = R.id.activityDatingDetail_briefTitleView;
      TextView activityDatingDetailBriefTitleView = ViewBindings.findChildViewById(rootView, id);
      if (activityDatingDetailBriefTitleView == null) {
        break missingId;
      }

      id = R.id.activityDatingDetail_cityView;
      TextView activityDatingDetailCityView = ViewBindings.findChildViewById(rootView, id);
      if (activityDatingDetailCityView == null) {
        break missingId;
      }

      id = R.id.activityDatingDetail_contentView;
      // The generic lookup is assigned to a ScrollView, so a view of another class under this id
      // fails the cast here with ClassCastException instead of taking the break.
      ScrollView activityDatingDetailContentView = ViewBindings.findChildViewById(rootView, id);
      if (activityDatingDetailContentView == null) {
        break missingId;
      }

      id = R.id.activityDatingDetail_descriptionTextView;
      TextView activityDatingDetailDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityDatingDetailDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.activityDatingDetail_payView;
      TextView activityDatingDetailPayView = ViewBindings.findChildViewById(rootView, id);
      if (activityDatingDetailPayView == null) {
        break missingId;
      }

      id = R.id.activityDatingDetail_peopleCountView;
      TextView activityDatingDetailPeopleCountView = ViewBindings.findChildViewById(rootView, id);
      if (activityDatingDetailPeopleCountView == null) {
        break missingId;
      }

      id = R.id.activityDatingDetail_photoView;
      FrescoImageView activityDatingDetailPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (activityDatingDetailPhotoView == null) {
        break missingId;
      }

      id = R.id.activityDatingDetail_postTimeTextView;
      TextView activityDatingDetailPostTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityDatingDetailPostTimeTextView == null) {
        break missingId;
      }

      id = R.id.activityDatingDetail_shareTextView;
      TextView activityDatingDetailShareTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityDatingDetailShareTextView == null) {
        break missingId;
      }

      id = R.id.activityDatingDetail_thirdGenderView;
      TextView activityDatingDetailThirdGenderView = ViewBindings.findChildViewById(rootView, id);
      if (activityDatingDetailThirdGenderView == null) {
        break missingId;
      }

      id = R.id.activityDatingDetail_timeView;
      TextView activityDatingDetailTimeView = ViewBindings.findChildViewById(rootView, id);
      if (activityDatingDetailTimeView == null) {
        break missingId;
      }

      id = R.id.activityDatingDetail_toolbar;
      // The type here is the AppCompat Toolbar; a platform android.widget.Toolbar under this id
      // would not match it.
      Toolbar activityDatingDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityDatingDetailToolbar == null) {
        break missingId;
      }

      id = R.id.activityDatingDetail_typeStringView;
      TextView activityDatingDetailTypeStringView = ViewBindings.findChildViewById(rootView, id);
      if (activityDatingDetailTypeStringView == null) {
        break missingId;
      }

      // Last of the eighteen checks; reaching the return means every required view was found.
      id = R.id.adapterCard_bottomMaskView;
      FrescoImageView adapterCardBottomMaskView = ViewBindings.findChildViewById(rootView, id);
      if (adapterCardBottomMaskView == null) {
        break missingId;
      }

      return new DatingDetailBinding((ConstraintLayout) rootView,
          activityDatingDetailApplyCountView, activityDatingDetailApplyView,
          activityDatingDetailBottomView, activityDatingDetailBriefTextView,
          activityDatingDetailBriefTitleView, activityDatingDetailCityView,
          activityDatingDetailContentView, activityDatingDetailDescriptionTextView,
          activityDatingDetailPayView, activityDatingDetailPeopleCountView,
          activityDatingDetailPhotoView, activityDatingDetailPostTimeTextView,
          activityDatingDetailShareTextView, activityDatingDetailThirdGenderView,
          activityDatingDetailTimeView, activityDatingDetailToolbar,
          activityDatingDetailTypeStringView, adapterCardBottomMaskView);
    }
    // E.g. with only the toolbar missing, id equals R.id.activityDatingDetail_toolbar and the
    // message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
