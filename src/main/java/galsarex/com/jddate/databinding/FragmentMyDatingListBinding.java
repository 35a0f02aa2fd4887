/*
 * Gives typed access to the eleven child views of the fragment_my_dating_list layout, whose root
 * is a RelativeLayout. Callers either inflate through one of the two inflate overloads, which end
 * in bind, or call bind on an existing tree. bind checks every id before the private constructor
 * runs, so each field of a returned binding is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import galsarex.com.jddate.R;

public final class FragmentMyDatingListBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so a different top element in the layout makes bind
   * throw ClassCastException after all lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnHome;

  @NonNull
  public final RelativeLayout divDetail;

  @NonNull
  public final FloatingActionButton fabBtn;

  @NonNull
  public final ImageView ibtnNew;

  /**
   * Java names follow the layout ids: R.id.nodate becomes nodate and R.id.rl_nodata becomes
   * rlNodata, with underscores dropped and the following letter capitalized.
   */
  @NonNull
  public final TextView nodate;

  @NonNull
  public final RelativeLayout rlNodata;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnread;

  /**
   * Keeps the spelling of R.id.user_recyler. A layout element under a differently spelled id would
   * not be found, and bind would report user_recyler as missing.
   */
  @NonNull
  public final RecyclerView userRecyler;

  private FragmentMyDatingListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnHome, @NonNull RelativeLayout divDetail,
      @NonNull FloatingActionButton fabBtn, @NonNull ImageView ibtnNew, @NonNull TextView nodate,
      @NonNull RelativeLayout rlNodata, @NonNull Toolbar toolbar, @NonNull RelativeLayout topLayout,
      @NonNull TextView tvTitle, @NonNull TextView tvUnread, @NonNull RecyclerView userRecyler) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.divDetail = divDetail;
    this.fabBtn = fabBtn;
    this.ibtnNew = ibtnNew;
    this.nodate = nodate;
    this.rlNodata = rlNodata;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
    this.tvTitle = tvTitle;
    this.tvUnread = tvUnread;
    this.userRecyler = userRecyler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDatingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDatingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed false even when parent is given, so attaching happens below, after
    // inflation. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_my_dating_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ids in a fixed order from btn_home to user_recyler and stops at the first missing
   * one. For instance, with toolbar absent, btn_home through rl_nodata resolve, id then holds
   * R.id.toolbar, and that name goes into the exception.
   */
  @NonNull
  public static FragmentMyDatingListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_home;
      ImageView btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.div_detail;
      RelativeLayout divDetail = rootView.findViewById(id);
      if (divDetail == null) {
        break missingId;
      }

      id = R.id.fab_btn;
      FloatingActionButton fabBtn = rootView.findViewById(id);
      if (fabBtn == null) {
        break missingId;
      }

      id = R.id.ibtn_new;
      ImageView ibtnNew = rootView.findViewById(id);
      if (ibtnNew == null) {
        break missingId;
      }

      id = R.id.nodate;
      TextView nodate = rootView.findViewById(id);
      if (nodate == null) {
        break missingId;
      }

      id = R.id.rl_nodata;
      RelativeLayout rlNodata = rootView.findViewById(id);
      if (rlNodata == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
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

      id = R.id.user_recyler;
      RecyclerView userRecyler = rootView.findViewById(id);
      if (userRecyler == null) {
        break missingId;
      }

      // Reached only after all eleven checks pass; the argument order matches the private
      // constructor's parameters.
      return new FragmentMyDatingListBinding((RelativeLayout) rootView, btnHome, divDetail, fabBtn,
          ibtnNew, nodate, rlNodata, toolbar, topLayout, tvTitle, tvUnread, userRecyler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
