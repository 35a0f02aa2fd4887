/*
 * Binds the murmur_my layout, rooted at a LinearLayout, to typed references for its 24 identified
 * views, including a RecyclerView, an AppCompat Toolbar and a PullRefreshLayout from the baoyz
 * library. The two inflate methods build the tree and pass its root to bind, and bind can also be
 * called on an existing tree. bind resolves each ID in a fixed order and either returns a fully
 * populated instance or throws an error naming the first ID it could not find.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baoyz.widget.PullRefreshLayout;

import galsarex.com.jddate.R;

public final class MurmurMyBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class. getRoot hands back this same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnHome;

  @NonNull
  public final Button coachBtn;

  @NonNull
  public final TextView coachInfo;

  @NonNull
  public final LinearLayout coachMask;

  @NonNull
  public final RelativeLayout divHeader;

  @NonNull
  public final RelativeLayout divMenu1;

  @NonNull
  public final RelativeLayout divMenu2;

  @NonNull
  public final RelativeLayout divMenu3;

  @NonNull
  public final ImageView gdata;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ImageView ivMoremenu;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final RelativeLayout nodata;

  @NonNull
  public final TextView nodataText;

  @NonNull
  public final RecyclerView recLayout;

  /**
   * Declared as the PullRefreshLayout class from com.baoyz, so the view under refresh must be that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final PullRefreshLayout refresh;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. A layout using the
   * platform class under this ID would make the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMenu1;

  @NonNull
  public final TextView tvMenu2;

  @NonNull
  public final TextView tvMurnotifyBadage;

  @NonNull
  public final TextView tvSubUnread;

  @NonNull
  public final TextView tvWindowTitle;

  /**
   * Takes the root followed by the 24 views in the same order bind finds them. It is private, so
   * only bind creates instances, and only after every argument has been checked for null.
   */
  private MurmurMyBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnHome,
      @NonNull Button coachBtn, @NonNull TextView coachInfo, @NonNull LinearLayout coachMask,
      @NonNull RelativeLayout divHeader, @NonNull RelativeLayout divMenu1,
      @NonNull RelativeLayout divMenu2, @NonNull RelativeLayout divMenu3, @NonNull ImageView gdata,
      @NonNull RelativeLayout head, @NonNull ImageButton imageButton,
      @NonNull ImageView ivMoremenu, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout llMenu, @NonNull RelativeLayout nodata, @NonNull TextView nodataText,
      @NonNull RecyclerView recLayout, @NonNull PullRefreshLayout refresh,
      @NonNull Toolbar toolbar, @NonNull TextView tvMenu1, @NonNull TextView tvMenu2,
      @NonNull TextView tvMurnotifyBadage, @NonNull TextView tvSubUnread,
      @NonNull TextView tvWindowTitle) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.coachBtn = coachBtn;
    this.coachInfo = coachInfo;
    this.coachMask = coachMask;
    this.divHeader = divHeader;
    this.divMenu1 = divMenu1;
    this.divMenu2 = divMenu2;
    this.divMenu3 = divMenu3;
    this.gdata = gdata;
    this.head = head;
    this.imageButton = imageButton;
    this.ivMoremenu = ivMoremenu;
    this.linearLayout2 = linearLayout2;
    this.llMenu = llMenu;
    this.nodata = nodata;
    this.nodataText = nodataText;
    this.recLayout = recLayout;
    this.refresh = refresh;
    this.toolbar = toolbar;
    this.tvMenu1 = tvMenu1;
    this.tvMenu2 = tvMenu2;
    this.tvMurnotifyBadage = tvMurnotifyBadage;
    this.tvSubUnread = tvSubUnread;
    this.tvWindowTitle = tvWindowTitle;
  }

  /**
   * The narrower return type than ViewBinding.getRoot lets callers use LinearLayout methods on the
   * root directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root is created detached and without
   * parent-derived layout parameters.
   */
  @NonNull
  public static MurmurMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MurmurMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // from parent's type while still returning the root itself, which bind needs.
    View root = inflater.inflate(R.layout.murmur_my, parent, false);
    // Attaches by hand after inflation. With attachToParent true, a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs 24 lookups, each covering rootView and its whole subtree. A view found under the right ID
   * but of the wrong class throws ClassCastException at its assignment rather than the missing-ID
   * error.
   */
  @NonNull
  public static MurmurMyBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when a lookup breaks out it still holds that lookup's ID for
    // the message below.
    int id;
    missingId: {
      id = R.id.btn_home;
      ImageView btnHome = rootView.findViewById(R.id.btn_home);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.coach_btn;
      Button coachBtn = rootView.findViewById(R.id.coach_btn);
      if (coachBtn == null) {
        break missingId;
      }

      id = R.id.coach_info;
      TextView coachInfo = rootView.findViewById(R.id.coach_info);
      if (coachInfo == null) {
        break missingId;
      }

      id = R.id.coach_mask;
      LinearLayout coachMask = rootView.findViewById(R.id.coach_mask);
      if (coachMask == null) {
        break missingId;
      }

      id = R.id.div_header;
      RelativeLayout divHeader = rootView.findViewById(R.id.div_header);
      if (divHeader == null) {
        break missingId;
      }

      id = R.id.div_menu1;
      RelativeLayout divMenu1 = rootView.findViewById(R.id.div_menu1);
      if (divMenu1 == null) {
        break missingId;
      }

      id = R.id.div_menu2;
      RelativeLayout divMenu2 = rootView.findViewById(R.id.div_menu2);
      if (divMenu2 == null) {
        break missingId;
      }

      id = R.id.div_menu3;
      RelativeLayout divMenu3 = rootView.findViewById(R.id.div_menu3);
      if (divMenu3 == null) {
        break missingId;
      }

      id = R.id.gdata;
      ImageView gdata = rootView.findViewById(R.id.gdata);
      if (gdata == null) {
        break missingId;
      }

      id = R.id.head;
      RelativeLayout head = rootView.findViewById(R.id.head);
      if (head == null) {
        break missingId;
      }

      id = R.id.imageButton;
      ImageButton imageButton = rootView.findViewById(R.id.imageButton);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.iv_moremenu;
      ImageView ivMoremenu = rootView.findViewById(R.id.iv_moremenu);
      if (ivMoremenu == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(R.id.linearLayout2);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = rootView.findViewById(R.id.ll_menu);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.nodata;
      RelativeLayout nodata = rootView.findViewById(R.id.nodata);
      if (nodata == null) {
        break missingId;
      }

      id = R.id.nodata_text;
      TextView nodataText = rootView.findViewById(R.id.nodata_text);
      if (nodataText == null) {
        break missingId;
      }

      id = R.id.rec_layout;
      // recLayout is required like every other view here: a layout without rec_layout fails the
      // whole bind, not just this field.
      RecyclerView recLayout = rootView.findViewById(R.id.rec_layout);
      if (recLayout == null) {
        break missingId;
      }

      id = R.id.refresh;
      PullRefreshLayout refresh = rootView.findViewById(R.id.refresh);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_menu1;
      TextView tvMenu1 = rootView.findViewById(R.id.tv_menu1);
      if (tvMenu1 == null) {
        break missingId;
      }

      id = R.id.tv_menu2;
      TextView tvMenu2 = rootView.findViewById(R.id.tv_menu2);
      if (tvMenu2 == null) {
        break missingId;
      }

      id = R.id.tv_murnotify_badage;
      TextView tvMurnotifyBadage = rootView.findViewById(R.id.tv_murnotify_badage);
      if (tvMurnotifyBadage == null) {
        break missingId;
      }

      id = R.id.tv_sub_unread;
      TextView tvSubUnread = rootView.findViewById(R.id.tv_sub_unread);
      if (tvSubUnread == null) {
        break missingId;
      }

      // The last of the 24 lookups. Getting past it is the only way to reach the constructor.
      id = R.id.tv_window_title;
      TextView tvWindowTitle = rootView.findViewById(R.id.tv_window_title);
      if (tvWindowTitle == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. A root of another class fails here with
      // ClassCastException, even after every child was found.
      return new MurmurMyBinding((LinearLayout) rootView, btnHome, coachBtn, coachInfo, coachMask,
          divHeader, divMenu1, divMenu2, divMenu3, gdata, head, imageButton, ivMoremenu,
          linearLayout2, llMenu, nodata, nodataText, recLayout, refresh, toolbar, tvMenu1, tvMenu2,
          tvMurnotifyBadage, tvSubUnread, tvWindowTitle);
    }
    // For example, if coach_mask were absent, btn_home, coach_btn and coach_info resolve, the
    // fourth lookup breaks out with id equal to R.id.coach_mask, and its name of the form
    // package:id/coach_mask goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers need no throws clause or catch. Only
    // the first missing ID is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
