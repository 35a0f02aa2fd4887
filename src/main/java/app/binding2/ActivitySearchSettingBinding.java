/*
 * Binds the activity_search_setting layout. bind finds fifteen required views under a FrameLayout
 * root and stores them in final fields, and the inflate overloads build the layout and delegate to
 * bind. Some fields are typed as general containers rather than widget classes: toolbar is a
 * LinearLayout, and backView, vipSearchBashView and voteSearchBashView are plain View, so callers
 * get only the methods of those types. A missing view stops binding with a NullPointerException
 * naming its resource, and no partial binding is returned.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.DoubleSeekBarView;

public final class ActivitySearchSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwitchCompat advancedSearchSwitch;

  /**
   * Shares the DoubleSeekBarView type with distanceSeekBarView; the two are told apart only by
   * their IDs.
   */
  @NonNull
  public final DoubleSeekBarView ageSeekBarView;

  @NonNull
  public final View backView;

  @NonNull
  public final LinearLayout cityLinearLayout;

  @NonNull
  public final TextView cityTextView;

  /**
   * The country area has both a ConstraintLayout and a LinearLayout, each with its own ID, and
   * both must be present for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout countryConstraintLayout;

  @NonNull
  public final LinearLayout countryLinearLayout;

  @NonNull
  public final TextView countryTextView;

  @NonNull
  public final DoubleSeekBarView distanceSeekBarView;

  @NonNull
  public final TextView doneTextView;

  /**
   * Declared as a LinearLayout, so the element with this ID in the layout must be a LinearLayout
   * or a subclass of it. An androidx Toolbar there would fail the cast in bind.
   */
  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final View vipSearchBashView;

  @NonNull
  public final SwitchCompat vipSearchSwitch;

  @NonNull
  public final View voteSearchBashView;

  @NonNull
  public final SwitchCompat voteSearchSwitch;

  /**
   * Private; bind is the only caller and passes the views in the same order as these parameters.
   * Reordering either list without the other would swap same-typed fields, such as the two seek
   * bars or the three switches.
   */
  private ActivitySearchSettingBinding(@NonNull FrameLayout rootView,
      @NonNull SwitchCompat advancedSearchSwitch,
      @NonNull DoubleSeekBarView ageSeekBarView, @NonNull View backView,
      @NonNull LinearLayout cityLinearLayout, @NonNull TextView cityTextView,
      @NonNull ConstraintLayout countryConstraintLayout,
      @NonNull LinearLayout countryLinearLayout, @NonNull TextView countryTextView,
      @NonNull DoubleSeekBarView distanceSeekBarView, @NonNull TextView doneTextView,
      @NonNull LinearLayout toolbar, @NonNull View vipSearchBashView,
      @NonNull SwitchCompat vipSearchSwitch, @NonNull View voteSearchBashView,
      @NonNull SwitchCompat voteSearchSwitch) {
    this.rootView = rootView;
    this.advancedSearchSwitch = advancedSearchSwitch;
    this.ageSeekBarView = ageSeekBarView;
    this.backView = backView;
    this.cityLinearLayout = cityLinearLayout;
    this.cityTextView = cityTextView;
    this.countryConstraintLayout = countryConstraintLayout;
    this.countryLinearLayout = countryLinearLayout;
    this.countryTextView = countryTextView;
    this.distanceSeekBarView = distanceSeekBarView;
    this.doneTextView = doneTextView;
    this.toolbar = toolbar;
    this.vipSearchBashView = vipSearchBashView;
    this.vipSearchSwitch = vipSearchSwitch;
    this.voteSearchBashView = voteSearchBashView;
    this.voteSearchSwitch = voteSearchSwitch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still letting parent supply layout
    // parameters. The addView below does the attaching, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchSettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each stores its ID in id before the null test. If, say,
    // cityTextView is absent, the break comes after five lookups, id names cityTextView, and the
    // last ten views are never searched.
    missingId: {
      id = R.id.activitySearchSetting_advancedSearchSwitch;
      SwitchCompat advancedSearchSwitch = ViewBindings.findChildViewById(rootView, id);
      if (advancedSearchSwitch == null) {
        break missingId;
      }

      id = R.id.activitySearchSetting_ageSeekBarView;
      DoubleSeekBarView ageSeekBarView = ViewBindings.findChildViewById(rootView, id);
      if (ageSeekBarView == null) {
        break missingId;
      }

      id = R.id.activitySearchSetting_backView;
      // Typed as View, so any widget class under this ID satisfies the lookup; only absence fails
      // it.
      View backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.activitySearchSetting_cityLinearLayout;
      LinearLayout cityLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLinearLayout == null) {
        break missingId;
      }

      id = R.id.activitySearchSetting_cityTextView;
      TextView cityTextView = ViewBindings.findChildViewById(rootView, id);
      if (cityTextView == null) {
        break missingId;
      }

      id = R.id.activitySearchSetting_countryConstraintLayout;
      ConstraintLayout countryConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryConstraintLayout == null) {
        break missingId;
      }

      id = R.id.activitySearchSetting_countryLinearLayout;
      LinearLayout countryLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLinearLayout == null) {
        break missingId;
      }

      id = R.id.activitySearchSetting_countryTextView;
      TextView countryTextView = ViewBindings.findChildViewById(rootView, id);
      if (countryTextView == null) {
        break missingId;
      }

      id = R.id.activitySearchSetting_distanceSeekBarView;
      DoubleSeekBarView distanceSeekBarView = ViewBindings.findChildViewById(rootView, id);
      if (distanceSeekBarView == null) {
        break missingId;
      }

      id = R.id.activitySearchSetting_doneTextView;
      TextView doneTextView = ViewBindings.findChildViewById(rootView, id);
      if (doneTextView == null) {
        break missingId;
      }

      id = R.id.activitySearchSetting_toolbar;
      // The local is a LinearLayout and the lookup result is cast to it here, so a different class
      // under this ID throws ClassCastException instead of reaching the missing-view path.
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.activitySearchSetting_vipSearchBashView;
      View vipSearchBashView = ViewBindings.findChildViewById(rootView, id);
      if (vipSearchBashView == null) {
        break missingId;
      }

      id = R.id.activitySearchSetting_vipSearchSwitch;
      SwitchCompat vipSearchSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vipSearchSwitch == null) {
        break missingId;
      }

      id = R.id.activitySearchSetting_voteSearchBashView;
      View voteSearchBashView = ViewBindings.findChildViewById(rootView, id);
      if (voteSearchBashView == null) {
        break missingId;
      }

      id = R.id.activitySearchSetting_voteSearchSwitch;
      SwitchCompat voteSearchSwitch = ViewBindings.findChildViewById(rootView, id);
      if (voteSearchSwitch == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the FrameLayout cast throws
      // ClassCastException if the layout root is of some other type.
      return new ActivitySearchSettingBinding((FrameLayout) rootView, advancedSearchSwitch,
          ageSeekBarView, backView, cityLinearLayout, cityTextView, countryConstraintLayout,
          countryLinearLayout, countryTextView, distanceSeekBarView, doneTextView, toolbar,
          vipSearchBashView, vipSearchSwitch, voteSearchBashView, voteSearchSwitch);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
