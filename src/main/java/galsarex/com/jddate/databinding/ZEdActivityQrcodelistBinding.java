/*
 * Binds the seven required views of the z_ed_activity_qrcodelist layout, among them a RecyclerView
 * and a PullRefreshLayout, into final public fields. Both inflate methods end in bind. bind
 * searches the tree for each id in turn and builds the object only if every lookup succeeds;
 * otherwise it throws with the name of the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.baoyz.widget.PullRefreshLayout;

import galsarex.com.jddate.R;

public final class ZEdActivityQrcodelistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final TextView nodata;

  @NonNull
  public final RecyclerView recLayout;

  @NonNull
  public final PullRefreshLayout refresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvWindowTitle;

  /**
   * Only bind calls this, after it has confirmed that each argument exists in the tree.
   */
  private ZEdActivityQrcodelistBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBack,
      @NonNull RelativeLayout head, @NonNull TextView nodata, @NonNull RecyclerView recLayout,
      @NonNull PullRefreshLayout refresh, @NonNull Toolbar toolbar,
      @NonNull TextView tvWindowTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.head = head;
    this.nodata = nodata;
    this.recLayout = recLayout;
    this.refresh = refresh;
    this.toolbar = toolbar;
    this.tvWindowTitle = tvWindowTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdActivityQrcodelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdActivityQrcodelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if one is given, only supplies layout params. Passing false keeps the returned
    // view the layout's root, which is what bind expects.
    View root = inflater.inflate(R.layout.z_ed_activity_qrcodelist, parent, false);
    // When this is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdActivityQrcodelistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so the throw below can name the view that was not found. A tree
    // that lacks several views reports only the earliest one in this order.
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

      id = R.id.nodata;
      TextView nodata = rootView.findViewById(id);
      if (nodata == null) {
        break missingId;
      }

      id = R.id.rec_layout;
      RecyclerView recLayout = rootView.findViewById(id);
      if (recLayout == null) {
        break missingId;
      }

      id = R.id.refresh;
      // findViewById is generic, so the assignment casts the result. A view of another type under
      // this id fails with a ClassCastException rather than with the missing-view error.
      PullRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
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

      // The root is cast to RelativeLayout, so a layout with a different top view type fails here
      // even when all seven children are present.
      return new ZEdActivityQrcodelistBinding((RelativeLayout) rootView, btnBack, head, nodata,
          recLayout, refresh, toolbar, tvWindowTitle);
    }
    // Only a break leads here; getResourceName turns the numeric id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
