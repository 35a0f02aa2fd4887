/*
 * Wraps the z_ed_header_jf_item layout and exposes its ten required child views as public final
 * fields: one LinearLayout, one EditText, three ImageViews, one CircleImageView and four
 * TextViews. The inflate overloads create the tree and delegate to bind. bind checks each ID in
 * turn and either builds the binding or throws naming the first absent view. A caller keeps one
 * instance per inflated row or header and reads the fields from it. getRoot returns the top
 * LinearLayout for adding to a container.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import galsarex.com.jddate.R;

public final class ZEdHeaderJfItemBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so binding a tree whose root is any other
   * type throws ClassCastException before the constructor runs.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout divInfo;

  /**
   * An EditText, so text typed into it lives on this view; reading edtDescription.getText() always
   * reads the live field of this particular tree.
   */
  @NonNull
  public final EditText edtDescription;

  @NonNull
  public final ImageView ivGrid;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final ImageView ivList;

  /**
   * Must be the circleimageview class in the layout; a plain ImageView under iv_photo would be
   * found by bind but fail the typed assignment.
   */
  @NonNull
  public final CircleImageView ivPhoto;

  @NonNull
  public final TextView likesMember;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPraiseRate;

  @NonNull
  public final TextView tvSubMember;

  private ZEdHeaderJfItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout divInfo,
      @NonNull EditText edtDescription, @NonNull ImageView ivGrid, @NonNull ImageView ivHot,
      @NonNull ImageView ivList, @NonNull CircleImageView ivPhoto, @NonNull TextView likesMember,
      @NonNull TextView tvName, @NonNull TextView tvPraiseRate, @NonNull TextView tvSubMember) {
    this.rootView = rootView;
    this.divInfo = divInfo;
    this.edtDescription = edtDescription;
    this.ivGrid = ivGrid;
    this.ivHot = ivHot;
    this.ivList = ivList;
    this.ivPhoto = ivPhoto;
    this.likesMember = likesMember;
    this.tvName = tvName;
    this.tvPraiseRate = tvPraiseRate;
    this.tvSubMember = tvSubMember;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdHeaderJfItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no container. The root is created without parent layout params
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdHeaderJfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, which keeps the return value the new root. The manual
    // addView below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.z_ed_header_jf_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdHeaderJfItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and the labelled block is left at the first null. The exception
    // therefore reports only the earliest missing ID, even if several are absent.
    missingId: {
      id = R.id.div_info;
      LinearLayout divInfo = rootView.findViewById(id);
      if (divInfo == null) {
        break missingId;
      }

      id = R.id.edt_description;
      EditText edtDescription = rootView.findViewById(id);
      if (edtDescription == null) {
        break missingId;
      }

      id = R.id.iv_grid;
      ImageView ivGrid = rootView.findViewById(id);
      if (ivGrid == null) {
        break missingId;
      }

      id = R.id.iv_hot;
      ImageView ivHot = rootView.findViewById(id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.iv_list;
      ImageView ivList = rootView.findViewById(id);
      if (ivList == null) {
        break missingId;
      }

      // findViewById searches only within rootView and its descendants. The same iv_photo ID used
      // by other layouts therefore resolves to this tree's own view.
      id = R.id.iv_photo;
      CircleImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.likes_member;
      TextView likesMember = rootView.findViewById(id);
      if (likesMember == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_praise_rate;
      TextView tvPraiseRate = rootView.findViewById(id);
      if (tvPraiseRate == null) {
        break missingId;
      }

      id = R.id.tv_sub_member;
      TextView tvSubMember = rootView.findViewById(id);
      if (tvSubMember == null) {
        break missingId;
      }

      // Built only after all ten checks pass. No binding ever exists with a null field.
      return new ZEdHeaderJfItemBinding((LinearLayout) rootView, divInfo, edtDescription, ivGrid,
          ivHot, ivList, ivPhoto, likesMember, tvName, tvPraiseRate, tvSubMember);
    }
    // id still holds the ID that failed. Its resource name is appended to the message, so a
    // missing tv_sub_member yields a message ending in id/tv_sub_member.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
