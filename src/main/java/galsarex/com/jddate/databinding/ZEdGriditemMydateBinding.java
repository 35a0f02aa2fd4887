/*
 * Binds four child views of layout z_ed_griditem_mydate to non-null fields. Unlike the
 * RelativeLayout-rooted bindings beside it, its root is a LinearLayout, so getRoot and the cast in
 * bind use that type. inflate builds the tree and delegates to bind, which returns only when every
 * id is found and otherwise throws, naming the first missing one.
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

public final class ZEdGriditemMydateBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so a root of another class fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout divMore;

  @NonNull
  public final CircleImageView ivMore;

  @NonNull
  public final CircleImageView ivPhoto;

  @NonNull
  public final TextView tvNum;

  private ZEdGriditemMydateBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout divMore,
      @NonNull CircleImageView ivMore, @NonNull CircleImageView ivPhoto, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.divMore = divMore;
    this.ivMore = ivMore;
    this.ivPhoto = ivPhoto;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdGriditemMydateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdGriditemMydateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. The optional addView that follows needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.z_ed_griditem_mydate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdGriditemMydateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.div_more;
      RelativeLayout divMore = rootView.findViewById(R.id.div_more);
      if (divMore == null) {
        break missingId;
      }

      id = R.id.iv_more;
      // ivMore and ivPhoto share the CircleImageView type but have separate ids, and each is
      // checked on its own.
      CircleImageView ivMore = rootView.findViewById(R.id.iv_more);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      CircleImageView ivPhoto = rootView.findViewById(R.id.iv_photo);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(R.id.tv_num);
      if (tvNum == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new ZEdGriditemMydateBinding((LinearLayout) rootView, divMore, ivMore, ivPhoto, tvNum);
    }
    // id is the one whose lookup returned null. For example, if div_more is missing, no other id
    // is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
