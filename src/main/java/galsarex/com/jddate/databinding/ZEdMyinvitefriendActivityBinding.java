/*
 * Holds the RelativeLayout root of R.layout.z_ed_myinvitefriend_activity and nine child views.
 * They include a Toolbar, a Button, a title TextView, a PullRefreshLayout, a RecyclerView, and a
 * LinearLayout with an ImageView and TextView named for no data. inflate builds the layout and
 * passes its root to bind. bind looks the nine up in a fixed order and builds the binding only
 * when every one resolves. Otherwise it throws a NullPointerException naming the first missing ID,
 * so callers never see a partly filled binding.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baoyz.widget.PullRefreshLayout;

import galsarex.com.jddate.R;

public final class ZEdMyinvitefriendActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final LinearLayout divNodata;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final ImageView ivNodataImg;

  /**
   * Typed as TextView despite its iv prefix. bind finds it under R.id.iv_nodata_msg, and the view
   * there must be a TextView.
   */
  @NonNull
  public final TextView ivNodataMsg;

  @NonNull
  public final RecyclerView recLayout;

  @NonNull
  public final PullRefreshLayout refresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvWindowTitle;

  private ZEdMyinvitefriendActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBack, @NonNull LinearLayout divNodata, @NonNull RelativeLayout head,
      @NonNull ImageView ivNodataImg, @NonNull TextView ivNodataMsg,
      @NonNull RecyclerView recLayout, @NonNull PullRefreshLayout refresh,
      @NonNull Toolbar toolbar, @NonNull TextView tvWindowTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.divNodata = divNodata;
    this.head = head;
    this.ivNodataImg = ivNodataImg;
    this.ivNodataMsg = ivNodataMsg;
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
  public static ZEdMyinvitefriendActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container, which suits a caller that
    // sets the whole layout as its content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdMyinvitefriendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the root returned is the layout's own
    // root. It is added to parent below only on request, and a null parent then is not allowed.
    View root = inflater.inflate(R.layout.z_ed_myinvitefriend_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdMyinvitefriendActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // btn_back is checked first, so whenever it is among several missing IDs, the message names
      // btn_back.
      id = R.id.btn_back;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.div_nodata;
      LinearLayout divNodata = rootView.findViewById(id);
      if (divNodata == null) {
        break missingId;
      }

      id = R.id.head;
      RelativeLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.iv_nodata_img;
      ImageView ivNodataImg = rootView.findViewById(id);
      if (ivNodataImg == null) {
        break missingId;
      }

      id = R.id.iv_nodata_msg;
      TextView ivNodataMsg = rootView.findViewById(id);
      if (ivNodataMsg == null) {
        break missingId;
      }

      id = R.id.rec_layout;
      RecyclerView recLayout = rootView.findViewById(id);
      if (recLayout == null) {
        break missingId;
      }

      id = R.id.refresh;
      // findViewById is generic, so this assignment compiles for any view. If the view under
      // R.id.refresh is not a PullRefreshLayout, the assignment throws ClassCastException before
      // the null check runs.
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

      // Reaching this line means all nine lookups succeeded. The cast still requires the root
      // itself to be a RelativeLayout.
      return new ZEdMyinvitefriendActivityBinding((RelativeLayout) rootView, btnBack, divNodata,
          head, ivNodataImg, ivNodataMsg, recLayout, refresh, toolbar, tvWindowTitle);
    }
    // id holds the last ID assigned before the break, which is the first one not found.
    // getResourceName renders it as package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
