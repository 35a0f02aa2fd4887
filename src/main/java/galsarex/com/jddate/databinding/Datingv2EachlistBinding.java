/*
 * Binds the datingv2_eachlist layout to typed references for its root RelativeLayout and 21 child
 * views. Either inflate method builds the view tree from that layout and passes it to bind. bind
 * looks up each required id in a fixed order and stops at the first one it cannot find, throwing
 * an exception that names that id. It calls the private constructor only when every lookup
 * succeeds, so a returned binding never holds a null reference. Callers read the public final
 * fields directly and use getRoot as the view to put on screen.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baoyz.widget.PullRefreshLayout;

import galsarex.com.jddate.R;

public final class Datingv2EachlistBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts the view it receives to RelativeLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is set once by the constructor and is never null on a returned binding,
   * because bind checks for null first. If the view under an id has a class other than the field's
   * type, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final RelativeLayout empty;

  @NonNull
  public final Button ibtnNew;

  @NonNull
  public final RelativeLayout loadingMask;

  @NonNull
  public final Button menubutton1;

  @NonNull
  public final Button menubutton2;

  @NonNull
  public final Button menubutton3;

  @NonNull
  public final RelativeLayout midLayout;

  @NonNull
  public final TextView nodataText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * PullRefreshLayout comes from the com.baoyz widget library, so the view with the refresh id
   * must be that class or a subclass of it.
   */
  @NonNull
  public final PullRefreshLayout refresh;

  @NonNull
  public final RelativeLayout rlNodata;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final LinearLayout topmenu;

  @NonNull
  public final TextView tvReadCnt2;

  @NonNull
  public final TextView tvReadCnt3;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnread;

  @NonNull
  public final ListView view;

  /**
   * Private, so bind is its only caller; the arguments arrive already checked for null and are
   * stored as they are.
   */
  private Datingv2EachlistBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull Button btnHome, @NonNull ImageView btnSearch,
      @NonNull RelativeLayout empty, @NonNull Button ibtnNew, @NonNull RelativeLayout loadingMask,
      @NonNull Button menubutton1, @NonNull Button menubutton2, @NonNull Button menubutton3,
      @NonNull RelativeLayout midLayout, @NonNull TextView nodataText,
      @NonNull ProgressBar progressBar, @NonNull PullRefreshLayout refresh,
      @NonNull RelativeLayout rlNodata, @NonNull RelativeLayout topLayout,
      @NonNull LinearLayout topmenu, @NonNull TextView tvReadCnt2, @NonNull TextView tvReadCnt3,
      @NonNull TextView tvTitle, @NonNull TextView tvUnread, @NonNull ListView view) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnHome = btnHome;
    this.btnSearch = btnSearch;
    this.empty = empty;
    this.ibtnNew = ibtnNew;
    this.loadingMask = loadingMask;
    this.menubutton1 = menubutton1;
    this.menubutton2 = menubutton2;
    this.menubutton3 = menubutton3;
    this.midLayout = midLayout;
    this.nodataText = nodataText;
    this.progressBar = progressBar;
    this.refresh = refresh;
    this.rlNodata = rlNodata;
    this.topLayout = topLayout;
    this.topmenu = topmenu;
    this.tvReadCnt2 = tvReadCnt2;
    this.tvReadCnt3 = tvReadCnt3;
    this.tvTitle = tvTitle;
    this.tvUnread = tvUnread;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, which for the inflate methods is the freshly
    // inflated layout root.
    return rootView;
  }

  @NonNull
  public static Datingv2EachlistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into LayoutParams,
    // and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Datingv2EachlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root itself; a
    // given parent only supplies the LayoutParams type for that root.
    View root = inflater.inflate(R.layout.datingv2_eachlist, parent, false);
    if (attachToParent) {
      // Attaches by hand; with attachToParent true the parent must not be null, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Datingv2EachlistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in field order, so when several ids are missing the reported one is the earliest
    // in this sequence; for example, with both tv_title and view absent, the error names tv_title.
    missingId: {
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_home;
      Button btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ImageView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.empty;
      RelativeLayout empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.ibtn_new;
      Button ibtnNew = rootView.findViewById(id);
      if (ibtnNew == null) {
        break missingId;
      }

      id = R.id.loading_mask;
      RelativeLayout loadingMask = rootView.findViewById(id);
      if (loadingMask == null) {
        break missingId;
      }

      id = R.id.menubutton1;
      Button menubutton1 = rootView.findViewById(id);
      if (menubutton1 == null) {
        break missingId;
      }

      id = R.id.menubutton2;
      Button menubutton2 = rootView.findViewById(id);
      if (menubutton2 == null) {
        break missingId;
      }

      id = R.id.menubutton3;
      Button menubutton3 = rootView.findViewById(id);
      if (menubutton3 == null) {
        break missingId;
      }

      id = R.id.mid_layout;
      RelativeLayout midLayout = rootView.findViewById(id);
      if (midLayout == null) {
        break missingId;
      }

      id = R.id.nodata_text;
      TextView nodataText = rootView.findViewById(id);
      if (nodataText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh;
      PullRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rl_nodata;
      RelativeLayout rlNodata = rootView.findViewById(id);
      if (rlNodata == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.topmenu;
      LinearLayout topmenu = rootView.findViewById(id);
      if (topmenu == null) {
        break missingId;
      }

      id = R.id.tv_read_cnt2;
      TextView tvReadCnt2 = rootView.findViewById(id);
      if (tvReadCnt2 == null) {
        break missingId;
      }

      id = R.id.tv_read_cnt3;
      TextView tvReadCnt3 = rootView.findViewById(id);
      if (tvReadCnt3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      TextView tvUnread = rootView.findViewById(id);
      if (tvUnread == null) {
        break missingId;
      }

      id = R.id.view;
      ListView view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all 21 lookups returned non-null; the cast assumes the root passed in
      // is a RelativeLayout.
      return new Datingv2EachlistBinding((RelativeLayout) rootView, bottomLayout, btnHome,
          btnSearch, empty, ibtnNew, loadingMask, menubutton1, menubutton2, menubutton3, midLayout,
          nodataText, progressBar, refresh, rlNodata, topLayout, topmenu, tvReadCnt2, tvReadCnt3,
          tvTitle, tvUnread, view);
    }
    // getResourceName gives a full name of the form package:id/entry, so the message points to the
    // exact id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception, so a layout without a required view makes the call to
    // bind, or to either inflate method, fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
