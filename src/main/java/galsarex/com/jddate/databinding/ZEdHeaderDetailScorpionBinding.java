/*
 * Holds direct references to the views of the z_ed_header_detail_scorpion layout, so callers can
 * reach them without looking them up again. Either inflate overload builds the view tree and
 * passes it to bind. bind finds the eight required child views by ID and stops at the first one
 * that is absent. Only when all eight are found does it call the private constructor. Every field
 * is final and set once, so an instance stays tied to the one view tree it was built from.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import galsarex.com.jddate.R;

public final class ZEdHeaderDetailScorpionBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the view it is given to LinearLayout, so a layout
   * whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout divLine;

  @NonNull
  public final LinearLayout divPhoto;

  @NonNull
  public final ImageView ivBanner;

  /**
   * Typed as the circleimageview library's ImageView subclass. The layout must declare that class
   * for iv_photo, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView ivPhoto;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPostDate;

  private ZEdHeaderDetailScorpionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout divLine, @NonNull LinearLayout divPhoto, @NonNull ImageView ivBanner,
      @NonNull CircleImageView ivPhoto, @NonNull TextView tvContent, @NonNull TextView tvCount,
      @NonNull TextView tvName, @NonNull TextView tvPostDate) {
    this.rootView = rootView;
    this.divLine = divLine;
    this.divPhoto = divPhoto;
    this.ivBanner = ivBanner;
    this.ivPhoto = ivPhoto;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvPostDate = tvPostDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdHeaderDetailScorpionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdHeaderDetailScorpionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false here, so inflate returns the new root itself
    // rather than the parent, while a non-null parent still supplies layout params. Attaching is
    // done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.z_ed_header_detail_scorpion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdHeaderDetailScorpionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before searching, so after a break id names the view that was
    // not found. For example, if div_line is present but div_photo is absent, control leaves at
    // the second check with id equal to R.id.div_photo.
    missingId: {
      id = R.id.div_line;
      FrameLayout divLine = rootView.findViewById(id);
      if (divLine == null) {
        break missingId;
      }

      id = R.id.div_photo;
      LinearLayout divPhoto = rootView.findViewById(id);
      if (divPhoto == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      CircleImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_post_date;
      TextView tvPostDate = rootView.findViewById(id);
      if (tvPostDate == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, which is why all fields can be declared
      // @NonNull.
      return new ZEdHeaderDetailScorpionBinding((LinearLayout) rootView, divLine, divPhoto,
          ivBanner, ivPhoto, tvContent, tvCount, tvName, tvPostDate);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // ends in id/div_photo for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
