/*
 * Binds the photo_test_item layout, exposing its two image views, the photos_sum text, the pnum
 * container and tv as typed fields. Creation always goes through bind, called directly for an
 * existing view or through either inflate overload. bind resolves the five children in order and
 * refuses to build the object if any is missing.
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
 * A view binding class for the layout {@code photo_test_item.xml}.
 */
@SuppressWarnings("unused")
public final class PhotoTestItemBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view {@code @id/iv_photo}.
   */
  @NonNull
  public final ImageView ivPhoto;

  /**
   * The view {@code @id/mask}.
   */
  @NonNull
  public final ImageView mask;

  /**
   * The view {@code @id/photos_sum}.
   */
  @NonNull
  public final TextView photosSum;

  /**
   * The view {@code @id/pnum}.
   */
  @NonNull
  public final RelativeLayout pnum;

  /**
   * The view {@code @id/tv}.
   */
  @NonNull
  public final TextView tv;

  /**
   * Only bind calls this, so all five views are non-null by the time they are stored.
   */
  private PhotoTestItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPhoto,
      @NonNull ImageView mask, @NonNull TextView photosSum, @NonNull RelativeLayout pnum,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.mask = mask;
    this.photosSum = photosSum;
    this.pnum = pnum;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoTestItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoTestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching happens separately so root is
    // this layout's top view, not the parent.
    View root = inflater.inflate(R.layout.photo_test_item, parent, false);
    // A true flag with a null parent makes addView fail with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoTestItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    // If, say, mask and pnum are both absent, the sequence of checks stops at mask and the
    // exception names mask alone.
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.mask;
      ImageView mask = rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.photos_sum;
      TextView photosSum = rootView.findViewById(id);
      if (photosSum == null) {
        break missingId;
      }

      id = R.id.pnum;
      RelativeLayout pnum = rootView.findViewById(id);
      if (pnum == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, otherwise the cast throws ClassCastException after all
      // lookups succeed.
      return new PhotoTestItemBinding((RelativeLayout) rootView, ivPhoto, mask, photosSum, pnum, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
