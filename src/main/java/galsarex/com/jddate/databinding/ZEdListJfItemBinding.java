/*
 * Binds the seven child views of the z_ed_list_jf_item layout, rooted at a RelativeLayout, into
 * public final fields: one ImageView and six TextViews. Both inflate overloads end in bind, which
 * checks each id in turn and builds the object only when all are present. Otherwise it throws with
 * the name of the first missing id.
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

import galsarex.com.jddate.R;

/**
 * Instances are immutable holders of view references and are created only through bind.
 */
public final class ZEdListJfItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvBadCnts;

  @NonNull
  public final TextView tvChecking;

  @NonNull
  public final TextView tvDt;

  @NonNull
  public final TextView tvGoodCnts;

  @NonNull
  public final TextView tvNewsfeed;

  @NonNull
  public final TextView tvVideoType;

  private ZEdListJfItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPhoto,
      @NonNull TextView tvBadCnts, @NonNull TextView tvChecking, @NonNull TextView tvDt,
      @NonNull TextView tvGoodCnts, @NonNull TextView tvNewsfeed, @NonNull TextView tvVideoType) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.tvBadCnts = tvBadCnts;
    this.tvChecking = tvChecking;
    this.tvDt = tvDt;
    this.tvGoodCnts = tvGoodCnts;
    this.tvNewsfeed = tvNewsfeed;
    this.tvVideoType = tvVideoType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdListJfItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdListJfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attach set to false gives the root parent-typed
    // LayoutParams; the conditional addView then attaches it only on request.
    View root = inflater.inflate(R.layout.z_ed_list_jf_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdListJfItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order from iv_photo to tv_video_type, and id always holds the one being
    // tried, so the error names exactly the first absent view.
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_bad_cnts;
      TextView tvBadCnts = rootView.findViewById(id);
      if (tvBadCnts == null) {
        break missingId;
      }

      id = R.id.tv_checking;
      TextView tvChecking = rootView.findViewById(id);
      if (tvChecking == null) {
        break missingId;
      }

      id = R.id.tv_dt;
      TextView tvDt = rootView.findViewById(id);
      if (tvDt == null) {
        break missingId;
      }

      id = R.id.tv_good_cnts;
      TextView tvGoodCnts = rootView.findViewById(id);
      if (tvGoodCnts == null) {
        break missingId;
      }

      id = R.id.tv_newsfeed;
      TextView tvNewsfeed = rootView.findViewById(id);
      if (tvNewsfeed == null) {
        break missingId;
      }

      id = R.id.tv_video_type;
      TextView tvVideoType = rootView.findViewById(id);
      if (tvVideoType == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; a different root type throws
      // ClassCastException here.
      return new ZEdListJfItemBinding((RelativeLayout) rootView, ivPhoto, tvBadCnts, tvChecking,
          tvDt, tvGoodCnts, tvNewsfeed, tvVideoType);
    }
    // Resolving the name through the root's Resources turns the bare integer id into a readable
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
