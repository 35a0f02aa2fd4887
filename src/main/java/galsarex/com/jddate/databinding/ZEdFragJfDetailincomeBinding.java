/*
 * Binds the z_ed_frag_jf_detailincome layout, a RelativeLayout root holding a RecyclerView, a
 * PullRefreshLayout and the tvNodata TextView. The inflate overloads build the tree and defer to
 * bind. bind fills the three final fields or throws a NullPointerException naming the first view
 * it could not find.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baoyz.widget.PullRefreshLayout;

import galsarex.com.jddate.R;

public final class ZEdFragJfDetailincomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyler;

  @NonNull
  public final PullRefreshLayout refresh;

  @NonNull
  public final TextView tvNodata;

  /**
   * Private, so every instance passes through bind's null checks.
   */
  private ZEdFragJfDetailincomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyler, @NonNull PullRefreshLayout refresh,
      @NonNull TextView tvNodata) {
    this.rootView = rootView;
    this.recyler = recyler;
    this.refresh = refresh;
    this.tvNodata = tvNodata;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdFragJfDetailincomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent, so the caller attaches the root and supplies its
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdFragJfDetailincomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams here; attaching is left to addView, which needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.z_ed_frag_jf_detailincome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdFragJfDetailincomeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run recyler, refresh, then tv_nodata. A break leaves id on the first one found
    // missing, which the message below reports.
    missingId: {
      id = R.id.recyler;
      RecyclerView recyler = rootView.findViewById(id);
      if (recyler == null) {
        break missingId;
      }

      id = R.id.refresh;
      PullRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tv_nodata;
      TextView tvNodata = rootView.findViewById(id);
      if (tvNodata == null) {
        break missingId;
      }

      // Fails with ClassCastException if the inflated root is not a RelativeLayout.
      return new ZEdFragJfDetailincomeBinding((RelativeLayout) rootView, recyler, refresh,
          tvNodata);
    }
    // Only a break reaches this; getResourceName turns the int id into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
