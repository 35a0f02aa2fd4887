/*
 * Binds a match screen layout rooted at a RelativeLayout, giving typed access to two buttons, two
 * frame layouts, two image views and two CircleImageView fields. inflate creates the tree from a
 * fixed layout and hands its root to bind, which resolves the eight ids one after another. The
 * holder is built only when all eight are found; the first missing id ends the search and is named
 * in a NullPointerException. Because the fields are final, a holder stays tied to the one view
 * tree it was bound to.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import galsarex.com.jddate.R;

public final class ZEdLayoutMatchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnChat;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final FrameLayout divCenterLine;

  @NonNull
  public final FrameLayout divImageLine;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivMatch;

  @NonNull
  public final CircleImageView ivSelfProfile;

  @NonNull
  public final CircleImageView ivSelfTarget;

  private ZEdLayoutMatchBinding(@NonNull RelativeLayout rootView, @NonNull Button btnChat,
      @NonNull Button btnClose, @NonNull FrameLayout divCenterLine,
      @NonNull FrameLayout divImageLine, @NonNull ImageView ivBg, @NonNull ImageView ivMatch,
      @NonNull CircleImageView ivSelfProfile, @NonNull CircleImageView ivSelfTarget) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.btnClose = btnClose;
    this.divCenterLine = divCenterLine;
    this.divImageLine = divImageLine;
    this.ivBg = ivBg;
    this.ivMatch = ivMatch;
    this.ivSelfProfile = ivSelfProfile;
    this.ivSelfTarget = ivSelfTarget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdLayoutMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdLayoutMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. Passing true would return
    // parent instead, and bind would then search from parent and cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.z_ed_layout_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdLayoutMatchBinding bind(@NonNull View rootView) {
    // The id is recorded before each lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_chat;
      Button btnChat = rootView.findViewById(id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.div_center_line;
      FrameLayout divCenterLine = rootView.findViewById(id);
      if (divCenterLine == null) {
        break missingId;
      }

      id = R.id.div_image_line;
      FrameLayout divImageLine = rootView.findViewById(id);
      if (divImageLine == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_match;
      ImageView ivMatch = rootView.findViewById(id);
      if (ivMatch == null) {
        break missingId;
      }

      id = R.id.iv_self_profile;
      // findViewById is generic, so the result is assigned as CircleImageView with no explicit
      // cast. A view with this id that belongs to another class would raise ClassCastException at
      // this assignment.
      CircleImageView ivSelfProfile = rootView.findViewById(id);
      if (ivSelfProfile == null) {
        break missingId;
      }

      id = R.id.iv_self_target;
      CircleImageView ivSelfTarget = rootView.findViewById(id);
      if (ivSelfTarget == null) {
        break missingId;
      }

      return new ZEdLayoutMatchBinding((RelativeLayout) rootView, btnChat, btnClose, divCenterLine,
          divImageLine, ivBg, ivMatch, ivSelfProfile, ivSelfTarget);
    }
    // The name is looked up only on the failure path, using rootView's resources. It comes out in
    // package:type/entry form, for instance galsarex.com.jddate:id/iv_bg when that lookup was the
    // one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
