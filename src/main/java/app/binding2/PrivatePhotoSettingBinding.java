/*
 * Binds a settings screen inflated from R.layout.activity_private_photo_setting: a FrameLayout
 * root with a toolbar, a scroll view and six text views. inflate produces the tree and calls bind,
 * which resolves eight child ids in a fixed order and either returns one binding holding every
 * reference or throws naming the first id absent. The binding has no setters or state beyond these
 * final references, so a new tree needs a new bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class PrivatePhotoSettingBinding implements ViewBinding {
  /**
   * Root of the layout, held as FrameLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Six of the eight children are TextViews, so only the lookup id decides which text view lands
   * in which field.
   */
  @NonNull
  public final TextView activityPrivatePhotoSettingFansListTextView;

  @NonNull
  public final TextView activityPrivatePhotoSettingGetMoneyTextView;

  @NonNull
  public final TextView activityPrivatePhotoSettingMoneyTextView;

  @NonNull
  public final TextView activityPrivatePhotoSettingProfitSharingTextView;

  @NonNull
  public final TextView activityPrivatePhotoSettingRecordTextView;

  @NonNull
  public final ScrollView activityPrivatePhotoSettingScrollView;

  @NonNull
  public final TextView activityPrivatePhotoSettingSubSettingTextView;

  @NonNull
  public final Toolbar activityPrivatePhotoSettingToolbar;

  /**
   * Parameters must stay in the order bind passes them; with six same-typed TextView parameters a
   * reorder compiles yet fills fields with the wrong views.
   */
  private PrivatePhotoSettingBinding(@NonNull FrameLayout rootView,
      @NonNull TextView activityPrivatePhotoSettingFansListTextView,
      @NonNull TextView activityPrivatePhotoSettingGetMoneyTextView,
      @NonNull TextView activityPrivatePhotoSettingMoneyTextView,
      @NonNull TextView activityPrivatePhotoSettingProfitSharingTextView,
      @NonNull TextView activityPrivatePhotoSettingRecordTextView,
      @NonNull ScrollView activityPrivatePhotoSettingScrollView,
      @NonNull TextView activityPrivatePhotoSettingSubSettingTextView,
      @NonNull Toolbar activityPrivatePhotoSettingToolbar) {
    this.rootView = rootView;
    this.activityPrivatePhotoSettingFansListTextView = activityPrivatePhotoSettingFansListTextView;
    this.activityPrivatePhotoSettingGetMoneyTextView = activityPrivatePhotoSettingGetMoneyTextView;
    this.activityPrivatePhotoSettingMoneyTextView = activityPrivatePhotoSettingMoneyTextView;
    this.activityPrivatePhotoSettingProfitSharingTextView = activityPrivatePhotoSettingProfitSharingTextView;
    this.activityPrivatePhotoSettingRecordTextView = activityPrivatePhotoSettingRecordTextView;
    this.activityPrivatePhotoSettingScrollView = activityPrivatePhotoSettingScrollView;
    this.activityPrivatePhotoSettingSubSettingTextView = activityPrivatePhotoSettingSubSettingTextView;
    this.activityPrivatePhotoSettingToolbar = activityPrivatePhotoSettingToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivatePhotoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, returning a detached root that a caller can place anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivatePhotoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the inflater returns the layout's own root for bind to
    // search; parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_private_photo_setting, parent, false);
    if (attachToParent) {
      // Attaches by hand when asked; a null parent with attachToParent true throws
      // NullPointerException here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivatePhotoSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run in the alphabetical order of the field names, and that order decides which id is
    // reported when several are missing.
    missingId: {
      id = R.id.activityPrivatePhotoSetting_fansListTextView;
      TextView activityPrivatePhotoSettingFansListTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityPrivatePhotoSettingFansListTextView == null) {
        break missingId;
      }

      id = R.id.activityPrivatePhotoSetting_getMoneyTextView;
      TextView activityPrivatePhotoSettingGetMoneyTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityPrivatePhotoSettingGetMoneyTextView == null) {
        break missingId;
      }

      id = R.id.activityPrivatePhotoSetting_moneyTextView;
      TextView activityPrivatePhotoSettingMoneyTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityPrivatePhotoSettingMoneyTextView == null) {
        break missingId;
      }

      id = R.id.activityPrivatePhotoSetting_profitSharingTextView;
      TextView activityPrivatePhotoSettingProfitSharingTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityPrivatePhotoSettingProfitSharingTextView == null) {
        break missingId;
      }

      id = R.id.activityPrivatePhotoSetting_recordTextView;
      TextView activityPrivatePhotoSettingRecordTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityPrivatePhotoSettingRecordTextView == null) {
        break missingId;
      }

      id = R.id.activityPrivatePhotoSetting_scrollView;
      // Assigned to ScrollView, so a view of another class under this id throws ClassCastException
      // instead of breaking out.
      ScrollView activityPrivatePhotoSettingScrollView = ViewBindings.findChildViewById(rootView, id);
      if (activityPrivatePhotoSettingScrollView == null) {
        break missingId;
      }

      id = R.id.activityPrivatePhotoSetting_subSettingTextView;
      TextView activityPrivatePhotoSettingSubSettingTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityPrivatePhotoSettingSubSettingTextView == null) {
        break missingId;
      }

      id = R.id.activityPrivatePhotoSetting_toolbar;
      Toolbar activityPrivatePhotoSettingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityPrivatePhotoSettingToolbar == null) {
        break missingId;
      }

      // The root cast comes after all eight lookups; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new PrivatePhotoSettingBinding((FrameLayout) rootView,
          activityPrivatePhotoSettingFansListTextView,
          activityPrivatePhotoSettingGetMoneyTextView, activityPrivatePhotoSettingMoneyTextView,
          activityPrivatePhotoSettingProfitSharingTextView,
          activityPrivatePhotoSettingRecordTextView, activityPrivatePhotoSettingScrollView,
          activityPrivatePhotoSettingSubSettingTextView, activityPrivatePhotoSettingToolbar);
    }
    // id still holds the step that failed; with only the record view missing it is
    // R.id.activityPrivatePhotoSetting_recordTextView, and getResourceName turns it into that
    // entry's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
