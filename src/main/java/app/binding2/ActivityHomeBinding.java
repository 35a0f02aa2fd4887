/*
 * Holds typed references to the seven required child views of the home activity layout, whose root
 * is a FrameLayout. Callers get an instance from inflate, which inflates the layout and passes its
 * root to bind, or they call bind on an already inflated root. bind looks up each view by resource
 * id and creates the object only when every lookup succeeds, so every final field refers to a view
 * in one fixed tree.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.FrescoImageView;
import com.torvivex.justdating.ui.viewpager.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final CustomViewPager customViewPager;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final FrescoImageView photoFrescoImageView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView unreadImageView;

  private ActivityHomeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull CustomViewPager customViewPager,
      @NonNull ImageView logoImageView, @NonNull FrescoImageView photoFrescoImageView,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull ImageView unreadImageView) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.customViewPager = customViewPager;
    this.logoImageView = logoImageView;
    this.photoFrescoImageView = photoFrescoImageView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.unreadImageView = unreadImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false, even when attachToParent is true. The parent
    // only supplies layout parameters, and attaching is done separately by addView. Passing true
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below. id is
    // reassigned before each search, so after a break it holds the id of the lookup that failed.
    missingId: {
      id = R.id.activityHome_contentContainer;
      // findChildViewById returns a generic type. A view with this id that is not a FrameLayout
      // therefore fails here with ClassCastException instead of returning null.
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.activityHome_customViewPager;
      CustomViewPager customViewPager = ViewBindings.findChildViewById(rootView, id);
      if (customViewPager == null) {
        break missingId;
      }

      id = R.id.activityHome_logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.activityHome_photoFrescoImageView;
      FrescoImageView photoFrescoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoFrescoImageView == null) {
        break missingId;
      }

      id = R.id.activityHome_tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.activityHome_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.activityHome_unreadImageView;
      ImageView unreadImageView = ViewBindings.findChildViewById(rootView, id);
      if (unreadImageView == null) {
        break missingId;
      }

      return new ActivityHomeBinding((FrameLayout) rootView, contentContainer, customViewPager,
          logoImageView, photoFrescoImageView, tabLayout, toolbar, unreadImageView);
    }
    // getResourceName turns the numeric id into a readable name such as
    // package:id/activityHome_toolbar. The message names the first view, in lookup order, that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
