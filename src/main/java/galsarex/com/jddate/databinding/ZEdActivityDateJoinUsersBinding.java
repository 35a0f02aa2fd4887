/*
 * Binds the z_ed_activity_date_join_users layout, whose RelativeLayout root contains a back
 * button, a header layout, a RecyclerView, a SwipeRefreshLayout, a Toolbar and a title TextView.
 * The inflate overloads create the tree and pass it to bind. bind looks up all six children in
 * order and constructs the binding only once every one is found. Otherwise it throws a
 * NullPointerException with the resource name of the first one missing.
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

@SuppressWarnings("ALL")
public final class ZEdActivityDateJoinUsersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final RecyclerView recyler;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvWindowTitle;

  private ZEdActivityDateJoinUsersBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBack,
      @NonNull RelativeLayout head, @NonNull RecyclerView recyler,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvWindowTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.head = head;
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
  public static ZEdActivityDateJoinUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdActivityDateJoinUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; with attachToParent true the non-null parent then gets the root
    // through addView.
    View root = inflater.inflate(R.layout.z_ed_activity_date_join_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdActivityDateJoinUsersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run in the order btn_back, head, recyler, refresh_layout, toolbar, tv_window_title,
    // and id is set before each. If, for example, both toolbar and tv_window_title are absent, the
    // break leaves id at the toolbar ID and that is the one reported.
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

      id = R.id.tv_window_title;
      TextView tvWindowTitle = rootView.findViewById(id);
      if (tvWindowTitle == null) {
        break missingId;
      }

      // Only now is the root cast, so a root that is not a RelativeLayout is detected after all
      // six lookups succeed, as a ClassCastException; the argument order here must match the
      // constructor's parameter order.
      return new ZEdActivityDateJoinUsersBinding((RelativeLayout) rootView, btnBack, head, recyler,
          refreshLayout, toolbar, tvWindowTitle);
    }
    // id still holds the failing ID, and getResourceName turns it into a package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
