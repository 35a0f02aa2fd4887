/*
 * Gives typed access to the views of the z_ed_activity_event layout, rooted at a LinearLayout.
 * Each inflate method inflates the layout, optionally attaches it to a parent, and hands the tree
 * to bind. bind looks up six child views, including a WebView. It returns a binding only when all
 * six are present, and otherwise throws, naming the first one it could not find.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

public final class ZEdActivityEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnread;

  /**
   * The WebView is only referenced here; nothing in the binding loads content or configures it.
   */
  @NonNull
  public final WebView web;

  /**
   * Private; bind calls it only after all six lookups have succeeded.
   */
  private ZEdActivityEventBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull RelativeLayout head, @NonNull Toolbar toolbar, @NonNull TextView tvTitle,
      @NonNull TextView tvUnread, @NonNull WebView web) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.head = head;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.tvUnread = tvUnread;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdActivityEventBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams from its layout_ attributes until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdActivityEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams during inflation; attaching happens
    // separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.z_ed_activity_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdActivityEventBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // The order of lookups sets which view gets reported; with btn_back and head found but toolbar
    // absent, id is R.id.toolbar, and the text views and web are never searched.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.head;
      RelativeLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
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

      id = R.id.web;
      WebView web = rootView.findViewById(id);
      if (web == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ZEdActivityEventBinding((LinearLayout) rootView, btnBack, head, toolbar, tvTitle,
          tvUnread, web);
    }
    // id here is the first view not found, turned into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
