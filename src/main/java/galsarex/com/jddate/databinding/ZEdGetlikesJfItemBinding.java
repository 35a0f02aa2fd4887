/*
 * Binds the four child views of layout z_ed_getlikes_jf_item (divData, ivPhoto, tvJfSubscribe,
 * tvNickname) to fields on an object rooted at a RelativeLayout. inflate builds the tree and calls
 * bind. bind looks the ids up in order and throws with the first missing id's name, so a returned
 * binding has no null field.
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

public final class ZEdGetlikesJfItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout divData;

  @NonNull
  public final CircleImageView ivPhoto;

  @NonNull
  public final TextView tvJfSubscribe;

  @NonNull
  public final TextView tvNickname;

  /**
   * Private; instances come only from bind after its null checks.
   */
  private ZEdGetlikesJfItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout divData,
      @NonNull CircleImageView ivPhoto, @NonNull TextView tvJfSubscribe,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.divData = divData;
    this.ivPhoto = ivPhoto;
    this.tvJfSubscribe = tvJfSubscribe;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdGetlikesJfItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdGetlikesJfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The addView below does so only when attachToParent is
    // true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.z_ed_getlikes_jf_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdGetlikesJfItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.div_data;
      LinearLayout divData = rootView.findViewById(R.id.div_data);
      if (divData == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      // CircleImageView is a library subclass of ImageView. If the layout puts a plain ImageView
      // at iv_photo, the assignment throws ClassCastException, which the null check does not
      // catch.
      CircleImageView ivPhoto = rootView.findViewById(R.id.iv_photo);
      if (ivPhoto == null) {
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

      return new ZEdGetlikesJfItemBinding((RelativeLayout) rootView, divData, ivPhoto,
          tvJfSubscribe, tvNickname);
    }
    // Reached only by a break, with id naming the absent view; for example R.id.tv_nickname when
    // the first three views are found but it is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
