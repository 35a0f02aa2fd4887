/*
 * Binds the z_ed_activity_supprofilephoto layout to one object whose seventeen final fields hold
 * its required child views, under a RelativeLayout root. Either inflate overload builds the tree
 * and passes its root to bind. bind looks the views up by id in the same order as the fields and
 * builds the binding through the private constructor, which stores each one. A missing view ends
 * the lookups at once with a NullPointerException naming its id, so a partly filled binding is
 * never returned.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import galsarex.com.jddate.R;

public final class ZEdActivitySupprofilephotoBinding implements ViewBinding {
  /**
   * The view that bind received, cast to RelativeLayout. getRoot is its only reader.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is assigned once, from a lookup in bind that passed its null check.
   */
  @NonNull
  public final Button btnDone;

  @NonNull
  public final ImageView choosePhoto2;

  @NonNull
  public final ImageView choosePhoto3;

  @NonNull
  public final ImageView choosePhoto4;

  @NonNull
  public final ImageView choosePhoto5;

  @NonNull
  public final RelativeLayout divBottom;

  @NonNull
  public final RelativeLayout divContent;

  @NonNull
  public final LinearLayout divPhotos;

  @NonNull
  public final RelativeLayout guide;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final CircleImageView ivPhoto;

  @NonNull
  public final ImageView lock2;

  @NonNull
  public final ImageView lock3;

  @NonNull
  public final ImageView lock4;

  @NonNull
  public final ImageView lock5;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order must match the call in bind, where many neighbouring parameters share a type.
   * Swapping two ImageViews such as choosePhoto2 and lock2 would still compile but would bind the
   * wrong view.
   */
  private ZEdActivitySupprofilephotoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDone, @NonNull ImageView choosePhoto2, @NonNull ImageView choosePhoto3,
      @NonNull ImageView choosePhoto4, @NonNull ImageView choosePhoto5,
      @NonNull RelativeLayout divBottom, @NonNull RelativeLayout divContent,
      @NonNull LinearLayout divPhotos, @NonNull RelativeLayout guide, @NonNull RelativeLayout head,
      @NonNull CircleImageView ivPhoto, @NonNull ImageView lock2, @NonNull ImageView lock3,
      @NonNull ImageView lock4, @NonNull ImageView lock5, @NonNull TextView text1,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.choosePhoto2 = choosePhoto2;
    this.choosePhoto3 = choosePhoto3;
    this.choosePhoto4 = choosePhoto4;
    this.choosePhoto5 = choosePhoto5;
    this.divBottom = divBottom;
    this.divContent = divContent;
    this.divPhotos = divPhotos;
    this.guide = guide;
    this.head = head;
    this.ivPhoto = ivPhoto;
    this.lock2 = lock2;
    this.lock3 = lock3;
    this.lock4 = lock4;
    this.lock5 = lock5;
    this.text1 = text1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent, so the caller must attach the returned root itself.
   */
  @NonNull
  public static ZEdActivitySupprofilephotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdActivitySupprofilephotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than the parent, which bind requires. A
    // non-null parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.z_ed_activity_supprofilephoto, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdActivitySupprofilephotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The block ends in a return, so control reaches the throw below only through a break, with id
    // left at the failed lookup.
    missingId: {
      id = R.id.btn_done;
      Button btnDone = rootView.findViewById(R.id.btn_done);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.choose_photo2;
      ImageView choosePhoto2 = rootView.findViewById(R.id.choose_photo2);
      if (choosePhoto2 == null) {
        break missingId;
      }

      id = R.id.choose_photo3;
      ImageView choosePhoto3 = rootView.findViewById(R.id.choose_photo3);
      if (choosePhoto3 == null) {
        break missingId;
      }

      id = R.id.choose_photo4;
      ImageView choosePhoto4 = rootView.findViewById(R.id.choose_photo4);
      if (choosePhoto4 == null) {
        break missingId;
      }

      id = R.id.choose_photo5;
      ImageView choosePhoto5 = rootView.findViewById(R.id.choose_photo5);
      if (choosePhoto5 == null) {
        break missingId;
      }

      id = R.id.div_bottom;
      RelativeLayout divBottom = rootView.findViewById(R.id.div_bottom);
      if (divBottom == null) {
        break missingId;
      }

      id = R.id.div_content;
      RelativeLayout divContent = rootView.findViewById(R.id.div_content);
      if (divContent == null) {
        break missingId;
      }

      // div_photos is the only LinearLayout looked up here. If the view with this id is of another
      // class, the typed assignment from findViewById throws ClassCastException.
      id = R.id.div_photos;
      LinearLayout divPhotos = rootView.findViewById(R.id.div_photos);
      if (divPhotos == null) {
        break missingId;
      }

      id = R.id.guide;
      RelativeLayout guide = rootView.findViewById(R.id.guide);
      if (guide == null) {
        break missingId;
      }

      id = R.id.head;
      RelativeLayout head = rootView.findViewById(R.id.head);
      if (head == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      CircleImageView ivPhoto = rootView.findViewById(R.id.iv_photo);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.lock2;
      ImageView lock2 = rootView.findViewById(R.id.lock2);
      if (lock2 == null) {
        break missingId;
      }

      id = R.id.lock3;
      ImageView lock3 = rootView.findViewById(R.id.lock3);
      if (lock3 == null) {
        break missingId;
      }

      id = R.id.lock4;
      ImageView lock4 = rootView.findViewById(R.id.lock4);
      if (lock4 == null) {
        break missingId;
      }

      id = R.id.lock5;
      ImageView lock5 = rootView.findViewById(R.id.lock5);
      if (lock5 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(R.id.text1);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. The cast of the root comes after the
      // child lookups and throws ClassCastException if the root is not a RelativeLayout.
      return new ZEdActivitySupprofilephotoBinding((RelativeLayout) rootView, btnDone, choosePhoto2,
          choosePhoto3, choosePhoto4, choosePhoto5, divBottom, divContent, divPhotos, guide, head,
          ivPhoto, lock2, lock3, lock4, lock5, text1, tvTitle);
    }
    // For example, with every view present except lock3, id is R.id.lock3 here and the message
    // ends in package:id/lock3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
