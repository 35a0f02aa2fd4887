/*
 * Holds typed references to the 27 required views of the murmur_like layout under its
 * RelativeLayout root, including a ListView, a ProgressBar, a PullRefreshLayout and several
 * buttons, layouts and text views. Either inflate overload inflates the layout and passes the root
 * to bind; bind can also wrap a tree inflated elsewhere. bind resolves every id before
 * constructing anything, so a binding either exists with all fields set or is never created and an
 * exception names the first absent id.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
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

public final class MurmurLikeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and assigned once by the private constructor from a successful
   * lookup in bind, so none is null once a binding exists.
   */
  @NonNull
  public final RelativeLayout body;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final Button coachBtn;

  @NonNull
  public final TextView coachInfo;

  @NonNull
  public final LinearLayout coachMask;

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
  public final Button ibtnNew;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ImageView ivMoremenu;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final RelativeLayout loadingMask;

  @NonNull
  public final RelativeLayout nodata;

  @NonNull
  public final TextView nodataText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * PullRefreshLayout comes from the com.baoyz.widget library; the view at id refresh must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PullRefreshLayout refresh;

  @NonNull
  public final TextView titleNum;

  @NonNull
  public final TextView tvMenu1;

  @NonNull
  public final TextView tvMenu2;

  @NonNull
  public final TextView tvSubUnread;

  @NonNull
  public final TextView tvUnread;

  @NonNull
  public final TextView tvWindowTitle;

  /**
   * Takes the root plus the 27 children in the same order bind looks them up; being private, it is
   * reached only through bind, which has already checked every argument for null.
   */
  private MurmurLikeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout body,
      @NonNull Button btnHome, @NonNull Button coachBtn, @NonNull TextView coachInfo,
      @NonNull LinearLayout coachMask, @NonNull RelativeLayout divMenu1,
      @NonNull RelativeLayout divMenu2, @NonNull RelativeLayout divMenu3, @NonNull ImageView gdata,
      @NonNull RelativeLayout head, @NonNull Button ibtnNew, @NonNull ImageButton imageButton,
      @NonNull ImageView ivMoremenu, @NonNull LinearLayout linearLayout2,
      @NonNull ListView listView, @NonNull LinearLayout llMenu,
      @NonNull RelativeLayout loadingMask, @NonNull RelativeLayout nodata,
      @NonNull TextView nodataText, @NonNull ProgressBar progressBar,
      @NonNull PullRefreshLayout refresh, @NonNull TextView titleNum, @NonNull TextView tvMenu1,
      @NonNull TextView tvMenu2, @NonNull TextView tvSubUnread, @NonNull TextView tvUnread,
      @NonNull TextView tvWindowTitle) {
    this.rootView = rootView;
    this.body = body;
    this.btnHome = btnHome;
    this.coachBtn = coachBtn;
    this.coachInfo = coachInfo;
    this.coachMask = coachMask;
    this.divMenu1 = divMenu1;
    this.divMenu2 = divMenu2;
    this.divMenu3 = divMenu3;
    this.gdata = gdata;
    this.head = head;
    this.ibtnNew = ibtnNew;
    this.imageButton = imageButton;
    this.ivMoremenu = ivMoremenu;
    this.linearLayout2 = linearLayout2;
    this.listView = listView;
    this.llMenu = llMenu;
    this.loadingMask = loadingMask;
    this.nodata = nodata;
    this.nodataText = nodataText;
    this.progressBar = progressBar;
    this.refresh = refresh;
    this.titleNum = titleNum;
    this.tvMenu1 = tvMenu1;
    this.tvMenu2 = tvMenu2;
    this.tvSubUnread = tvSubUnread;
    this.tvUnread = tvUnread;
    this.tvWindowTitle = tvWindowTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view given to bind, typed as RelativeLayout because bind casts it; every view
    // held in the fields was found inside it.
    return rootView;
  }

  @NonNull
  public static MurmurLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no parent-derived layout parameters and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MurmurLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; with attachToParent true the parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.murmur_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MurmurLikeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The order of these lookups decides which id is reported when several are absent: with both
    // coach_mask and tv_unread missing, the block breaks at coach_mask and only that name reaches
    // the message.
    missingId: {
      id = R.id.body;
      RelativeLayout body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btn_home;
      Button btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.coach_btn;
      Button coachBtn = rootView.findViewById(id);
      if (coachBtn == null) {
        break missingId;
      }

      id = R.id.coach_info;
      TextView coachInfo = rootView.findViewById(id);
      if (coachInfo == null) {
        break missingId;
      }

      id = R.id.coach_mask;
      LinearLayout coachMask = rootView.findViewById(id);
      if (coachMask == null) {
        break missingId;
      }

      id = R.id.div_menu1;
      RelativeLayout divMenu1 = rootView.findViewById(id);
      if (divMenu1 == null) {
        break missingId;
      }

      id = R.id.div_menu2;
      RelativeLayout divMenu2 = rootView.findViewById(id);
      if (divMenu2 == null) {
        break missingId;
      }

      id = R.id.div_menu3;
      RelativeLayout divMenu3 = rootView.findViewById(id);
      if (divMenu3 == null) {
        break missingId;
      }

      id = R.id.gdata;
      ImageView gdata = rootView.findViewById(id);
      if (gdata == null) {
        break missingId;
      }

      id = R.id.head;
      RelativeLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.ibtn_new;
      // A view with id ibtn_new that is not a Button fails here with ClassCastException rather
      // than the missing-view exception.
      Button ibtnNew = rootView.findViewById(id);
      if (ibtnNew == null) {
        break missingId;
      }

      id = R.id.imageButton;
      ImageButton imageButton = rootView.findViewById(id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.iv_moremenu;
      ImageView ivMoremenu = rootView.findViewById(id);
      if (ivMoremenu == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = rootView.findViewById(id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.loading_mask;
      RelativeLayout loadingMask = rootView.findViewById(id);
      if (loadingMask == null) {
        break missingId;
      }

      id = R.id.nodata;
      RelativeLayout nodata = rootView.findViewById(id);
      if (nodata == null) {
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
      // findViewById searches the whole subtree, so each of these views may sit at any depth under
      // the root.
      PullRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.title_num;
      TextView titleNum = rootView.findViewById(id);
      if (titleNum == null) {
        break missingId;
      }

      id = R.id.tv_menu1;
      TextView tvMenu1 = rootView.findViewById(id);
      if (tvMenu1 == null) {
        break missingId;
      }

      id = R.id.tv_menu2;
      TextView tvMenu2 = rootView.findViewById(id);
      if (tvMenu2 == null) {
        break missingId;
      }

      id = R.id.tv_sub_unread;
      TextView tvSubUnread = rootView.findViewById(id);
      if (tvSubUnread == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      TextView tvUnread = rootView.findViewById(id);
      if (tvUnread == null) {
        break missingId;
      }

      id = R.id.tv_window_title;
      TextView tvWindowTitle = rootView.findViewById(id);
      if (tvWindowTitle == null) {
        break missingId;
      }

      // Every lookup has succeeded, so the root is cast only now; a root that is not a
      // RelativeLayout raises ClassCastException here, after all children were found.
      return new MurmurLikeBinding((RelativeLayout) rootView, body, btnHome, coachBtn, coachInfo,
          coachMask, divMenu1, divMenu2, divMenu3, gdata, head, ibtnNew, imageButton, ivMoremenu,
          linearLayout2, listView, llMenu, loadingMask, nodata, nodataText, progressBar, refresh,
          titleNum, tvMenu1, tvMenu2, tvSubUnread, tvUnread, tvWindowTitle);
    }
    // id keeps the value set just before the break, so if only tv_window_title is missing, its
    // full resource name is the one resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a missing view must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
