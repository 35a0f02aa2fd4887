/*
 * Binds the RelativeLayout root of R.layout.z_ed_sublist_jf_item and five children: a
 * LinearLayout, a CircleImageView and three TextViews. Both inflate overloads build the layout and
 * pass the root to bind. bind finds each child by ID in a fixed order and either returns a binding
 * holding all five or throws a NullPointerException that names the first ID it could not find.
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

public final class ZEdSublistJfItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout divData;

  /**
   * CircleImageView comes from the de.hdodenhof library and extends ImageView, so it accepts the
   * same image setters.
   */
  @NonNull
  public final CircleImageView ivPhoto;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvExpiry;

  @NonNull
  public final TextView tvNickname;

  private ZEdSublistJfItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout divData,
      @NonNull CircleImageView ivPhoto, @NonNull TextView tvDescription, @NonNull TextView tvExpiry,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.divData = divData;
    this.ivPhoto = ivPhoto;
    this.tvDescription = tvDescription;
    this.tvExpiry = tvExpiry;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdSublistJfItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root is returned detached and without
    // layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdSublistJfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but not the attach flag, so the root it returns is this layout's
    // root. A requested attach is done afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.z_ed_sublist_jf_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdSublistJfItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // div_data is looked up first. If it and any later ID are both missing, id still holds
      // R.id.div_data when the block breaks, and only that name is reported.
      id = R.id.div_data;
      LinearLayout divData = rootView.findViewById(id);
      if (divData == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      CircleImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_expiry;
      TextView tvExpiry = rootView.findViewById(id);
      if (tvExpiry == null) {
        break missingId;
      }

      // This is the last lookup, so a miss here means the other four were found, and tv_nickname
      // alone is reported.
      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. A layout whose root is another type passes every
      // lookup but fails here with ClassCastException.
      return new ZEdSublistJfItemBinding((RelativeLayout) rootView, divData, ivPhoto, tvDescription,
          tvExpiry, tvNickname);
    }
    // getResourceName turns id into its package:id/name text. If the int itself is unknown to the
    // resources, that call throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
