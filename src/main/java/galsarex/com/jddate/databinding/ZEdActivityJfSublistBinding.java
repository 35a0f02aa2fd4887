/*
 * Binds the z_ed_activity_jf_sublist layout to twelve typed fields, several of them Material
 * widgets: an app bar, tabs and a floating action button. The inflate overloads build the tree and
 * end in bind. bind looks up the views in a fixed order and builds the binding only when every one
 * is found. Callers then use the fields directly, and getRoot gives the tree's top view for
 * setContentView or a parent container.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ed.mvc.view.ParentViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import galsarex.com.jddate.R;

/**
 * Instances are immutable and come only from bind, since the constructor is private.
 */
public final class ZEdActivityJfSublistBinding implements ViewBinding {
  /**
   * Exposed through getRoot, typed as RelativeLayout because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final FloatingActionButton fabBtn;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final ImageView ivMoremenu;

  @NonNull
  public final ImageView notice;

  @NonNull
  public final TextView noticeBadage;

  @NonNull
  public final TabLayout slidingTabs;

  @NonNull
  public final TextView tabNoticeBadage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvWindowTitle;

  /**
   * Typed as the project's ParentViewPager. A plain ViewPager at this ID fails the assignment in
   * bind.
   */
  @NonNull
  public final ParentViewPager viewpager;

  private ZEdActivityJfSublistBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Button btnHome, @NonNull FloatingActionButton fabBtn,
      @NonNull RelativeLayout head, @NonNull ImageView ivMoremenu, @NonNull ImageView notice,
      @NonNull TextView noticeBadage, @NonNull TabLayout slidingTabs,
      @NonNull TextView tabNoticeBadage, @NonNull Toolbar toolbar, @NonNull TextView tvWindowTitle,
      @NonNull ParentViewPager viewpager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnHome = btnHome;
    this.fabBtn = fabBtn;
    this.head = head;
    this.ivMoremenu = ivMoremenu;
    this.notice = notice;
    this.noticeBadage = noticeBadage;
    this.slidingTabs = slidingTabs;
    this.tabNoticeBadage = tabNoticeBadage;
    this.toolbar = toolbar;
    this.tvWindowTitle = tvWindowTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdActivityJfSublistBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdActivityJfSublistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root and not the parent. When
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.z_ed_activity_jf_sublist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdActivityJfSublistBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it always holds the ID that was being searched when a break
    // happens.
    int id;
    // The labelled block lets one error path serve all twelve lookups. Views are checked in the
    // order written, so if both notice and viewpager are missing, only notice is reported.
    missingId: {
      id = R.id.appbar;
      // Each lookup covers the root and its descendants. A view found under this ID with an
      // unexpected class throws ClassCastException here, not the missing-view error.
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_home;
      Button btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.fab_btn;
      FloatingActionButton fabBtn = rootView.findViewById(id);
      if (fabBtn == null) {
        break missingId;
      }

      id = R.id.head;
      RelativeLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.iv_moremenu;
      ImageView ivMoremenu = rootView.findViewById(id);
      if (ivMoremenu == null) {
        break missingId;
      }

      id = R.id.notice;
      ImageView notice = rootView.findViewById(id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.notice_badage;
      TextView noticeBadage = rootView.findViewById(id);
      if (noticeBadage == null) {
        break missingId;
      }

      id = R.id.sliding_tabs;
      TabLayout slidingTabs = rootView.findViewById(id);
      if (slidingTabs == null) {
        break missingId;
      }

      id = R.id.tab_notice_badage;
      TextView tabNoticeBadage = rootView.findViewById(id);
      if (tabNoticeBadage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_window_title;
      TextView tvWindowTitle = rootView.findViewById(id);
      if (tvWindowTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ParentViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view. The root must itself be a
      // RelativeLayout for the cast to succeed.
      return new ZEdActivityJfSublistBinding((RelativeLayout) rootView, appbar, btnHome, fabBtn,
          head, ivMoremenu, notice, noticeBadage, slidingTabs, tabNoticeBadage, toolbar,
          tvWindowTitle, viewpager);
    }
    // Turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
