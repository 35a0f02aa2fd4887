/*
 * Binds R.layout.z_ed_activity_jf_self_profile: a RelativeLayout root plus eight child views,
 * including a FloatingActionButton, an ImageView, a RecyclerView, a SwipeRefreshLayout and a
 * Toolbar. inflate builds the tree and passes its root to bind. bind looks up each child by id in
 * a fixed order and calls the private constructor only once every child is found. A single missing
 * id stops the whole bind with an exception, so callers never receive a partly filled instance.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import galsarex.com.jddate.R;

public final class ZEdActivityJfSelfProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  /**
   * Typed as the Material FloatingActionButton, so the view under fab_btn has to be that class or
   * a subclass.
   */
  @NonNull
  public final FloatingActionButton fabBtn;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final ImageView ivSetting;

  /**
   * The spelling recyler matches the layout id used in bind.
   */
  @NonNull
  public final RecyclerView recyler;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvWindowTitle;

  /**
   * Several parameters share a type, such as btnBack and head with other views, so the order here
   * must track the argument order in bind exactly.
   */
  private ZEdActivityJfSelfProfileBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBack,
      @NonNull FloatingActionButton fabBtn, @NonNull RelativeLayout head,
      @NonNull ImageView ivSetting, @NonNull RecyclerView recyler,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvWindowTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.fabBtn = fabBtn;
    this.head = head;
    this.ivSetting = ivSetting;
    this.recyler = recyler;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tvWindowTitle = tvWindowTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdActivityJfSelfProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdActivityJfSelfProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root. The optional parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.z_ed_activity_jf_self_profile, parent, false);
    // addView is called only when requested, and then parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdActivityJfSelfProfileBinding bind(@NonNull View rootView) {
    // Assigned ahead of each findViewById so the exception can name the failing id.
    int id;
    // Each lookup either continues or breaks out to the error path, and the first null ends the
    // search.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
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

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.recyler;
      RecyclerView recyler = rootView.findViewById(id);
      if (recyler == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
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

      // Every child is non-null here. The root still has to be a RelativeLayout to pass the cast.
      return new ZEdActivityJfSelfProfileBinding((RelativeLayout) rootView, btnBack, fabBtn, head,
          ivSetting, recyler, refreshLayout, toolbar, tvWindowTitle);
    }
    // Example: if iv_setting is missing, the lookups for btn_back, fab_btn and head succeed, id is
    // left at R.id.iv_setting, and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
