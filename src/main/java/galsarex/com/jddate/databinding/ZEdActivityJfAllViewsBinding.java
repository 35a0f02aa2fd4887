/*
 * Binds the layout R.layout.z_ed_activity_jf_all_views: a RelativeLayout root plus seven typed
 * child views, among them a RecyclerView, a SwipeRefreshLayout and a Toolbar. The two inflate
 * overloads create the tree and delegate to bind, which resolves every child by id. bind then
 * hands the references to the private constructor, or throws a NullPointerException naming the
 * first id it could not find.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

public final class ZEdActivityJfAllViewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final RelativeLayout head;

  /**
   * The name follows the layout id exactly as spelled, recyler; bind finds it through
   * R.id.recyler.
   */
  @NonNull
  public final RecyclerView recyler;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvWindowTitle;

  /**
   * The argument order must match the call in bind, because several parameters share a type and a
   * swap would still compile.
   */
  private ZEdActivityJfAllViewsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBack,
      @NonNull RelativeLayout head, @NonNull RecyclerView recyler,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull Toolbar toolbar, @NonNull TextView tvSub,
      @NonNull TextView tvWindowTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.head = head;
    this.recyler = recyler;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tvSub = tvSub;
    this.tvWindowTitle = tvWindowTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdActivityJfAllViewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching, so the root's layout params are left for
    // whoever adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdActivityJfAllViewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens afterwards, so
    // the returned root is the layout itself.
    View root = inflater.inflate(R.layout.z_ed_activity_jf_all_views, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdActivityJfAllViewsBinding bind(@NonNull View rootView) {
    // Each step writes the id before looking it up, so the value left behind on a break identifies
    // the missing view.
    int id;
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

      id = R.id.tv_sub;
      TextView tvSub = rootView.findViewById(id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tv_window_title;
      TextView tvWindowTitle = rootView.findViewById(id);
      if (tvWindowTitle == null) {
        break missingId;
      }

      // All seven lookups have succeeded by this point. The cast still requires the root passed in
      // to be a RelativeLayout.
      return new ZEdActivityJfAllViewsBinding((RelativeLayout) rootView, btnBack, head, recyler,
          refreshLayout, toolbar, tvSub, tvWindowTitle);
    }
    // Resolves the id to its resource name only on this failure path, so a successful bind never
    // touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
