/*
 * Binds the fragment_home_like layout, a ConstraintLayout root holding a TabLayout, a FrameLayout
 * and a CustomViewPager. inflate creates the tree, optionally attaches it, and passes it to bind.
 * bind finds the three children by id and throws a NullPointerException naming the first one
 * missing.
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

public final class FragmentHomeLikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public name drops the fragmentHomeLike prefix that the id and the constructor parameter
   * carry; the constructor maps one to the other.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout fragmentHomeLikeTopView;

  /**
   * Filled from the constructor's fragmentHomeLikeViewPager parameter, so the field name and the
   * id differ.
   */
  @NonNull
  public final CustomViewPager viewPager;

  private FragmentHomeLikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout fragmentHomeLikeTabLayout, @NonNull FrameLayout fragmentHomeLikeTopView,
      @NonNull CustomViewPager fragmentHomeLikeViewPager) {
    this.rootView = rootView;
    this.tabLayout = fragmentHomeLikeTabLayout;
    this.fragmentHomeLikeTopView = fragmentHomeLikeTopView;
    this.viewPager = fragmentHomeLikeViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeLikeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.fragmentHomeLike_tabLayout;
      TabLayout fragmentHomeLikeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeLikeTabLayout == null) {
        break missingId;
      }

      id = R.id.fragmentHomeLike_topView;
      FrameLayout fragmentHomeLikeTopView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeLikeTopView == null) {
        break missingId;
      }

      id = R.id.fragmentHomeLike_viewPager;
      CustomViewPager fragmentHomeLikeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeLikeViewPager == null) {
        break missingId;
      }

      // Argument order follows the constructor: tab layout, top view, then pager. The cast demands
      // a ConstraintLayout root and runs only after all three lookups pass.
      return new FragmentHomeLikeBinding((ConstraintLayout) rootView, fragmentHomeLikeTabLayout,
          fragmentHomeLikeTopView, fragmentHomeLikeViewPager);
    }
    // Example: if fragmentHomeLike_topView is absent, id holds it after the second check breaks,
    // and fragmentHomeLike_viewPager is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
