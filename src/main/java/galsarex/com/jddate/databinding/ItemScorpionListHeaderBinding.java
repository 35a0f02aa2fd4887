/*
 * Binds the item_scorpion_list_header layout's four required child views to typed fields. inflate
 * loads the layout and passes its root to bind, which searches ivAdd, ivBadage, ivPhoto and
 * tvTitle in that order. bind throws on the first one it cannot find and builds the instance only
 * when all four are present, so every field is non-null.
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
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import galsarex.com.jddate.R;

public final class ItemScorpionListHeaderBinding implements ViewBinding {
  /**
   * Cast from the view handed to bind; the layout root must be a RelativeLayout or that cast
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBadage;

  /**
   * Typed as the imported CircleImageView class, so the view under R.id.iv_photo must be one, or
   * bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CircleImageView ivPhoto;

  @NonNull
  public final TextView tvTitle;

  private ItemScorpionListHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivBadage, @NonNull CircleImageView ivPhoto, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivBadage = ivBadage;
    this.ivPhoto = ivPhoto;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScorpionListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScorpionListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params built from parent; addView
    // then attaches it only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_scorpion_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScorpionListHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each search overwrites id before running, so a break leaves the failing ID for the error
    // path; if iv_badage is absent, iv_photo and tv_title are never searched.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_badage;
      ImageView ivBadage = rootView.findViewById(id);
      if (ivBadage == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      CircleImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four searches found a view; arguments follow the constructor's
      // parameter order.
      return new ItemScorpionListHeaderBinding((RelativeLayout) rootView, ivAdd, ivBadage, ivPhoto,
          tvTitle);
    }
    // getResourceName converts the integer ID into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
