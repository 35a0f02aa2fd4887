/*
 * Gives typed access to the views of the z_ed_activity_detail_scorpion layout, whose root is a
 * RelativeLayout. Every inflate path ends in bind. bind looks up nine child views, among them two
 * ImageViews, two nested RelativeLayouts, a RecyclerView and a toolbar. If all are present it
 * passes them to the private constructor; otherwise it throws, naming the first one missing. Each
 * field is final and never reassigned, so the binding stays tied to one inflated tree.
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

import galsarex.com.jddate.R;

public final class ZEdActivityDetailScorpionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnHome;

  @NonNull
  public final RelativeLayout divDetail;

  @NonNull
  public final ImageView ibtnNew;

  /**
   * Only the reference is held; nothing here sets a layout manager or adapter, and a RecyclerView
   * shows no items until both are set.
   */
  @NonNull
  public final RecyclerView recyler;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnread;

  /**
   * Reachable only from bind, which guarantees every argument is non-null.
   */
  private ZEdActivityDetailScorpionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnHome, @NonNull RelativeLayout divDetail, @NonNull ImageView ibtnNew,
      @NonNull RecyclerView recyler, @NonNull Toolbar toolbar, @NonNull RelativeLayout topLayout,
      @NonNull TextView tvDone, @NonNull TextView tvTitle, @NonNull TextView tvUnread) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.divDetail = divDetail;
    this.ibtnNew = ibtnNew;
    this.recyler = recyler;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
    this.tvDone = tvDone;
    this.tvTitle = tvTitle;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdActivityDetailScorpionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root receives no LayoutParams from its
    // layout_ attributes at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdActivityDetailScorpionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately kept out of the inflater call; the parent still supplies
    // LayoutParams, and the explicit addView below needs parent to be non-null when attaching is
    // requested.
    View root = inflater.inflate(R.layout.z_ed_activity_detail_scorpion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only within root, so it finds the same views whether or not root was just
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ZEdActivityDetailScorpionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // Each step stores its id before the lookup, so the first miss breaks out with that id; e.g.
    // if btn_home, div_detail and ibtn_new resolve but recyler does not, id is R.id.recyler and
    // tv_done and later views are never checked.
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

      id = R.id.ibtn_new;
      ImageView ibtnNew = rootView.findViewById(id);
      if (ibtnNew == null) {
        break missingId;
      }

      id = R.id.recyler;
      RecyclerView recyler = rootView.findViewById(id);
      if (recyler == null) {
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

      id = R.id.tv_done;
      TextView tvDone = rootView.findViewById(id);
      if (tvDone == null) {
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

      // Requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ZEdActivityDetailScorpionBinding((RelativeLayout) rootView, btnHome, divDetail,
          ibtnNew, recyler, toolbar, topLayout, tvDone, tvTitle, tvUnread);
    }
    // Reached only after a break; the resource name in the message makes the missing view
    // identifiable from its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
