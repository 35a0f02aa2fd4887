/*
 * Binds the views of layout z_ed_activity_mainactivity_v2 to typed final fields. Either inflate
 * overload builds the tree, optionally adds it to a parent, then passes it to bind, which looks up
 * four views by id and returns an instance only when all are present. The instance holds no other
 * state, and every field points into the same tree that getRoot returns.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ed.mvc.view.ParentViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import galsarex.com.jddate.R;

public final class ZEdActivityMainactivityV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FloatingActionButton fabBtn;

  @NonNull
  public final TabLayout slidingTabs;

  @NonNull
  public final ParentViewPager viewpager;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * came back non-null.
   */
  private ZEdActivityMainactivityV2Binding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FloatingActionButton fabBtn,
      @NonNull TabLayout slidingTabs, @NonNull ParentViewPager viewpager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.fabBtn = fabBtn;
    this.slidingTabs = slidingTabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdActivityMainactivityV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root comes back detached and its XML layout_*
    // attributes are not turned into LayoutParams until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdActivityMainactivityV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root rather than the
    // parent; the parent, when given, only supplies LayoutParams, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.z_ed_activity_mainactivity_v2, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdActivityMainactivityV2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order. For example, if appbar and fab_btn resolve but sliding_tabs
      // does not, id still holds R.id.sliding_tabs at the break, viewpager is never searched, and
      // the message names sliding_tabs.
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.fab_btn;
      FloatingActionButton fabBtn = rootView.findViewById(id);
      if (fabBtn == null) {
        break missingId;
      }

      id = R.id.sliding_tabs;
      TabLayout slidingTabs = rootView.findViewById(id);
      if (slidingTabs == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ParentViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ZEdActivityMainactivityV2Binding((RelativeLayout) rootView, appbar, fabBtn,
          slidingTabs, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
