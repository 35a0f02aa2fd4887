/*
 * Binds the five child views of layout z_ed_grid_jf_item, one ImageView and four TextViews, to
 * non-null fields on an object rooted at a RelativeLayout. Callers use inflate, which builds the
 * tree and passes its root to bind, or call bind on a root they already have. bind checks each id
 * in order and throws with the name of the first one not found.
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

public final class ZEdGridJfItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A plain ImageView here, while ZEdGetlikesJfItemBinding and ZEdGirlsubJfItemBinding bind
   * iv_photo as CircleImageView. The same id can appear in different layouts with different widget
   * types.
   */
  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvBadCnts;

  @NonNull
  public final TextView tvChecking;

  @NonNull
  public final TextView tvGoodCnts;

  @NonNull
  public final TextView tvVideoType;

  private ZEdGridJfItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPhoto,
      @NonNull TextView tvBadCnts, @NonNull TextView tvChecking, @NonNull TextView tvGoodCnts,
      @NonNull TextView tvVideoType) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.tvBadCnts = tvBadCnts;
    this.tvChecking = tvChecking;
    this.tvGoodCnts = tvGoodCnts;
    this.tvVideoType = tvVideoType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdGridJfItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdGridJfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. The optional addView that follows needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.z_ed_grid_jf_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdGridJfItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order. The first null result breaks out with id still set to that
    // view's id, for example R.id.tv_checking if tv_bad_cnts is found but tv_checking is not.
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(R.id.iv_photo);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_bad_cnts;
      TextView tvBadCnts = rootView.findViewById(R.id.tv_bad_cnts);
      if (tvBadCnts == null) {
        break missingId;
      }

      id = R.id.tv_checking;
      TextView tvChecking = rootView.findViewById(R.id.tv_checking);
      if (tvChecking == null) {
        break missingId;
      }

      id = R.id.tv_good_cnts;
      TextView tvGoodCnts = rootView.findViewById(R.id.tv_good_cnts);
      if (tvGoodCnts == null) {
        break missingId;
      }

      id = R.id.tv_video_type;
      TextView tvVideoType = rootView.findViewById(R.id.tv_video_type);
      if (tvVideoType == null) {
        break missingId;
      }

      // All five views were found; the cast assumes a RelativeLayout root.
      return new ZEdGridJfItemBinding((RelativeLayout) rootView, ivPhoto, tvBadCnts, tvChecking,
          tvGoodCnts, tvVideoType);
    }
    // Builds the message from the resource name, so the exception text names the view id rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
