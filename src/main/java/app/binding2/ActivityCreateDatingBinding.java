/*
 * Binds the create-dating layout's views to typed fields so callers skip repeated ID lookups.
 * Either inflate overload builds the view tree and passes it to bind. bind resolves each required
 * child by ID in a fixed order and returns one holder, or throws naming the first ID it could not
 * find. The root must be a FrameLayout, and that same root object is exposed through both getRoot
 * and rootFrame.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.viewpager.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

public final class ActivityCreateDatingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View backView;

  @NonNull
  public final View closeView;

  @NonNull
  public final ConstraintLayout contentView;

  /**
   * The same object that getRoot returns; it is taken from the cast root, not found by ID.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomViewPager viewPager;

  private ActivityCreateDatingBinding(@NonNull FrameLayout rootView, @NonNull View backView,
      @NonNull View closeView, @NonNull ConstraintLayout contentView,
      @NonNull FrameLayout rootFrame, @NonNull TabLayout tabLayout,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.backView = backView;
    this.closeView = closeView;
    this.contentView = contentView;
    this.rootFrame = rootFrame;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateDatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so a non-null parent only supplies layout parameters, then
   * adds the view itself when asked; attachToParent true therefore requires a non-null parent.
   */
  @NonNull
  public static ActivityCreateDatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_dating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateDatingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below, with id still
    // holding the ID that was just searched.
    missingId: {
      id = R.id.activityCreateDating_backView;
      View backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.activityCreateDating_closeView;
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.activityCreateDating_contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // Cast instead of looked up, because findChildViewById searches only below the root; a root
      // of another type throws ClassCastException here.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.activityCreateDating_tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.activityCreateDating_viewPager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityCreateDatingBinding((FrameLayout) rootView, backView, closeView,
          contentView, rootFrame, tabLayout, viewPager);
    }
    // If only the tab layout is missing, id was last set to its ID, so the message ends with that
    // resource's name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
