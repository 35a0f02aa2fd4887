/*
 * Holds the RelativeLayout root of R.layout.z_ed_listitem_wholike and six child views found by ID:
 * a FrameLayout, a LinearLayout, a CircleImageView, a nested RelativeLayout and two TextViews.
 * inflate builds the layout and hands its root to bind. bind resolves the children in a fixed
 * order, stops at the first ID that returns null, and throws a NullPointerException naming it.
 * Every field is final, so one binding keeps the same views for its whole life.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import galsarex.com.jddate.R;

public final class ZEdListitemWholikeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bottomLine;

  @NonNull
  public final LinearLayout divInfo;

  @NonNull
  public final CircleImageView ivPhoto;

  @NonNull
  public final RelativeLayout rlOpen;

  @NonNull
  public final TextView tvGoodCnt;

  @NonNull
  public final TextView tvNikename;

  private ZEdListitemWholikeBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bottomLine, @NonNull LinearLayout divInfo,
      @NonNull CircleImageView ivPhoto, @NonNull RelativeLayout rlOpen, @NonNull TextView tvGoodCnt,
      @NonNull TextView tvNikename) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.divInfo = divInfo;
    this.ivPhoto = ivPhoto;
    this.rlOpen = rlOpen;
    this.tvGoodCnt = tvGoodCnt;
    this.tvNikename = tvNikename;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdListitemWholikeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from. The
    // root's layout_* attributes then only take effect once some caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdListitemWholikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned root as the layout's own root rather
    // than the parent. That is what bind needs to cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.z_ed_listitem_wholike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdListitemWholikeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order, and the first miss ends the block. For example, if bottom_line
      // and tv_good_cnt are both absent, id stays at R.id.bottom_line and only that name is
      // reported.
      id = R.id.bottom_line;
      FrameLayout bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.div_info;
      LinearLayout divInfo = rootView.findViewById(id);
      if (divInfo == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      CircleImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.rl_open;
      RelativeLayout rlOpen = rootView.findViewById(id);
      if (rlOpen == null) {
        break missingId;
      }

      id = R.id.tv_good_cnt;
      TextView tvGoodCnt = rootView.findViewById(id);
      if (tvGoodCnt == null) {
        break missingId;
      }

      id = R.id.tv_nikename;
      TextView tvNikename = rootView.findViewById(id);
      if (tvNikename == null) {
        break missingId;
      }

      // All six children were found by this point. The cast still requires the layout's root to be
      // a RelativeLayout, and any other root type fails here with ClassCastException.
      return new ZEdListitemWholikeBinding((RelativeLayout) rootView, bottomLine, divInfo, ivPhoto,
          rlOpen, tvGoodCnt, tvNikename);
    }
    // Reached only through a break, so id holds the first missing child. For example, a layout
    // lacking tv_nikename is reported by that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
