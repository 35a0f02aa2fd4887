/*
 * Maps the z_ed_dialog_priority layout to an object with seven typed view references under a
 * RelativeLayout root, including a CircleImageView from the hdodenhof library. Both inflate
 * overloads end in bind, which resolves the ids in a fixed order and fails on the first one it
 * cannot find, so a returned instance always has every field set.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import galsarex.com.jddate.R;

public final class ZEdDialogPriorityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final RelativeLayout divBottom;

  @NonNull
  public final RelativeLayout divWrap;

  @NonNull
  public final CircleImageView ivPhoto;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNickname;

  private ZEdDialogPriorityBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNo,
      @NonNull Button btnYes, @NonNull RelativeLayout divBottom, @NonNull RelativeLayout divWrap,
      @NonNull CircleImageView ivPhoto, @NonNull TextView tvContent, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.divBottom = divBottom;
    this.divWrap = divWrap;
    this.ivPhoto = ivPhoto;
    this.tvContent = tvContent;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdDialogPriorityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling with attachToParent true and a null parent throws NullPointerException at addView;
   * with false, parent only informs the root's layout params.
   */
  @NonNull
  public static ZEdDialogPriorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.z_ed_dialog_priority, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdDialogPriorityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A missing btn_yes, say, exits here with id equal to R.id.btn_yes after btn_no was already
    // found; lookups after the failing one are skipped.
    missingId: {
      id = R.id.btn_no;
      Button btnNo = rootView.findViewById(id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = rootView.findViewById(id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.div_bottom;
      RelativeLayout divBottom = rootView.findViewById(id);
      if (divBottom == null) {
        break missingId;
      }

      // div_wrap here must be a RelativeLayout, whereas the jf, postdate and postmur bindings
      // expect a LinearLayout under the same id; a mismatch throws ClassCastException at this
      // assignment.
      id = R.id.div_wrap;
      RelativeLayout divWrap = rootView.findViewById(id);
      if (divWrap == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      // ivPhoto is typed as CircleImageView, so the view with id iv_photo must be that class or a
      // subclass.
      CircleImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException unless it is a RelativeLayout.
      return new ZEdDialogPriorityBinding((RelativeLayout) rootView, btnNo, btnYes, divBottom,
          divWrap, ivPhoto, tvContent, tvNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
