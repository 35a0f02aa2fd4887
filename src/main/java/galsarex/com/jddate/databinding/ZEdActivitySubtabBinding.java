/*
 * Wraps the view tree of the z_ed_activity_subtab layout in one object whose final fields hold its
 * thirteen named child views, so callers reach them without their own lookups. Either inflate
 * overload builds the tree and passes its root to bind. bind finds each child by id in a fixed
 * order and then builds the binding through the private constructor. If a lookup returns null,
 * bind stops there and throws a NullPointerException naming that id, so a binding exists only when
 * every view was found.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import de.hdodenhof.circleimageview.CircleImageView;

import galsarex.com.jddate.R;

public final class ZEdActivitySubtabBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is the view passed to bind, and only getRoot exposes it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is assigned once by the constructor, from a lookup in bind that
   * already passed its null check.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView btnHome;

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
  public final CircleImageView tabIntBadage;

  @NonNull
  public final CircleImageView tabSeemeBadage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvWindowTitle;

  @NonNull
  public final ParentViewPager viewpager;

  /**
   * Private, so bind is the only way in. It only stores the views and does no checks of its own.
   */
  private ZEdActivitySubtabBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageView btnHome, @NonNull FloatingActionButton fabBtn,
      @NonNull RelativeLayout head, @NonNull ImageView ivMoremenu, @NonNull ImageView notice,
      @NonNull TextView noticeBadage, @NonNull TabLayout slidingTabs,
      @NonNull CircleImageView tabIntBadage, @NonNull CircleImageView tabSeemeBadage,
      @NonNull Toolbar toolbar, @NonNull TextView tvWindowTitle, @NonNull ParentViewPager viewpager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnHome = btnHome;
    this.fabBtn = fabBtn;
    this.head = head;
    this.ivMoremenu = ivMoremenu;
    this.notice = notice;
    this.noticeBadage = noticeBadage;
    this.slidingTabs = slidingTabs;
    this.tabIntBadage = tabIntBadage;
    this.tabSeemeBadage = tabSeemeBadage;
    this.toolbar = toolbar;
    this.tvWindowTitle = tvWindowTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a tree with no parent, so the caller must attach the returned root itself.
   */
  @NonNull
  public static ZEdActivitySubtabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdActivitySubtabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root instead
    // of the parent, which is what bind needs. A non-null parent still supplies the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.z_ed_activity_subtab, parent, false);
    // With attachToParent true, the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdActivitySubtabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any break from this block skips the return and lands on the throw below, with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_home;
      ImageView btnHome = rootView.findViewById(R.id.btn_home);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.fab_btn;
      FloatingActionButton fabBtn = rootView.findViewById(R.id.fab_btn);
      if (fabBtn == null) {
        break missingId;
      }

      id = R.id.head;
      RelativeLayout head = rootView.findViewById(R.id.head);
      if (head == null) {
        break missingId;
      }

      id = R.id.iv_moremenu;
      ImageView ivMoremenu = rootView.findViewById(R.id.iv_moremenu);
      if (ivMoremenu == null) {
        break missingId;
      }

      id = R.id.notice;
      ImageView notice = rootView.findViewById(R.id.notice);
      if (notice == null) {
        break missingId;
      }

      id = R.id.notice_badage;
      TextView noticeBadage = rootView.findViewById(R.id.notice_badage);
      if (noticeBadage == null) {
        break missingId;
      }

      id = R.id.sliding_tabs;
      TabLayout slidingTabs = rootView.findViewById(R.id.sliding_tabs);
      if (slidingTabs == null) {
        break missingId;
      }

      id = R.id.tab_int_badage;
      CircleImageView tabIntBadage = rootView.findViewById(R.id.tab_int_badage);
      if (tabIntBadage == null) {
        break missingId;
      }

      id = R.id.tab_seeme_badage;
      CircleImageView tabSeemeBadage = rootView.findViewById(R.id.tab_seeme_badage);
      if (tabSeemeBadage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_window_title;
      TextView tvWindowTitle = rootView.findViewById(R.id.tv_window_title);
      if (tvWindowTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ParentViewPager viewpager = rootView.findViewById(R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      // The cast runs only after all thirteen lookups succeed. It throws ClassCastException if the
      // given view is not a RelativeLayout.
      return new ZEdActivitySubtabBinding((RelativeLayout) rootView, appbar, btnHome, fabBtn, head,
          ivMoremenu, notice, noticeBadage, slidingTabs, tabIntBadage, tabSeemeBadage, toolbar,
          tvWindowTitle, viewpager);
    }
    // For example, if appbar is found but btn_home is not, id is R.id.btn_home here and the
    // message ends in a name of the form package:id/btn_home.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
