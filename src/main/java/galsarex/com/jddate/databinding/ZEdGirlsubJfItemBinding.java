/*
 * Binds five child views of layout z_ed_girlsub_jf_item to non-null fields on one object whose
 * root is a RelativeLayout. The fields match those of ZEdGetlikesJfItemBinding plus tvExpiry,
 * which is looked up between ivPhoto and tvJfSubscribe. inflate creates the tree and delegates to
 * bind, which either returns a binding with every field set or throws, naming the first id not
 * found.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import galsarex.com.jddate.R;

public final class ZEdGirlsubJfItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout divData;

  @NonNull
  public final CircleImageView ivPhoto;

  @NonNull
  public final TextView tvExpiry;

  @NonNull
  public final TextView tvJfSubscribe;

  @NonNull
  public final TextView tvNickname;

  /**
   * Called only from bind, which has already rejected null for every argument.
   */
  private ZEdGirlsubJfItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout divData,
      @NonNull CircleImageView ivPhoto, @NonNull TextView tvExpiry,
      @NonNull TextView tvJfSubscribe, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.divData = divData;
    this.ivPhoto = ivPhoto;
    this.tvExpiry = tvExpiry;
    this.tvJfSubscribe = tvJfSubscribe;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdGirlsubJfItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdGirlsubJfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the layout params fit parent. Attachment, if
    // requested, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.z_ed_girlsub_jf_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdGirlsubJfItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.div_data;
      LinearLayout divData = rootView.findViewById(R.id.div_data);
      if (divData == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      CircleImageView ivPhoto = rootView.findViewById(R.id.iv_photo);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_expiry;
      // tvExpiry is checked third, so if it and tv_nickname are both missing, the exception names
      // tv_expiry.
      TextView tvExpiry = rootView.findViewById(R.id.tv_expiry);
      if (tvExpiry == null) {
        break missingId;
      }

      id = R.id.tv_jf_subscribe;
      TextView tvJfSubscribe = rootView.findViewById(R.id.tv_jf_subscribe);
      if (tvJfSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(R.id.tv_nickname);
      if (tvNickname == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ZEdGirlsubJfItemBinding((RelativeLayout) rootView, divData, ivPhoto, tvExpiry,
          tvJfSubscribe, tvNickname);
    }
    // getResourceName throws Resources.NotFoundException instead if id is not a resource id, and
    // that exception replaces the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
