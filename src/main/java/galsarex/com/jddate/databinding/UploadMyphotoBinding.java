/*
 * Holds typed references to every view bound from the upload_myphoto layout, which has a
 * RelativeLayout root. inflate builds the tree and hands it to bind. bind resolves twenty-one
 * child views by id in a fixed order and stops at the first one not found, turning its id into a
 * readable name for the exception. A binding is therefore built only when every field can be
 * filled, and each field then points into the one view tree returned by getRoot().
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

public final class UploadMyphotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout body;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final RelativeLayout divTop;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final ImageView ivMoremenu;

  /**
   * ivPhoto1 to ivPhoto5 and tvEdit1 to tvEdit5 each form a run numbered 1 to 5.
   */
  @NonNull
  public final ImageView ivPhoto1;

  @NonNull
  public final ImageView ivPhoto2;

  @NonNull
  public final ImageView ivPhoto3;

  @NonNull
  public final ImageView ivPhoto4;

  @NonNull
  public final ImageView ivPhoto5;

  @NonNull
  public final RelativeLayout loadingMask;

  /**
   * The lock views run only from 2 to 5; there is no lock1 field.
   */
  @NonNull
  public final ImageView lock2;

  @NonNull
  public final ImageView lock3;

  @NonNull
  public final ImageView lock4;

  @NonNull
  public final ImageView lock5;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEdit1;

  @NonNull
  public final TextView tvEdit2;

  @NonNull
  public final TextView tvEdit3;

  @NonNull
  public final TextView tvEdit4;

  @NonNull
  public final TextView tvEdit5;

  /**
   * bind is the only caller and calls it only after all lookups succeed. Most parameters share a
   * type with a neighbour, so swapping two arguments here or in bind would still compile and
   * silently bind the wrong view.
   */
  private UploadMyphotoBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout body,
      @NonNull Button btnHome, @NonNull RelativeLayout divTop, @NonNull RelativeLayout head,
      @NonNull ImageView ivMoremenu, @NonNull ImageView ivPhoto1, @NonNull ImageView ivPhoto2,
      @NonNull ImageView ivPhoto3, @NonNull ImageView ivPhoto4, @NonNull ImageView ivPhoto5,
      @NonNull RelativeLayout loadingMask, @NonNull ImageView lock2, @NonNull ImageView lock3,
      @NonNull ImageView lock4, @NonNull ImageView lock5, @NonNull Toolbar toolbar,
      @NonNull TextView tvEdit1, @NonNull TextView tvEdit2, @NonNull TextView tvEdit3,
      @NonNull TextView tvEdit4, @NonNull TextView tvEdit5) {
    this.rootView = rootView;
    this.body = body;
    this.btnHome = btnHome;
    this.divTop = divTop;
    this.head = head;
    this.ivMoremenu = ivMoremenu;
    this.ivPhoto1 = ivPhoto1;
    this.ivPhoto2 = ivPhoto2;
    this.ivPhoto3 = ivPhoto3;
    this.ivPhoto4 = ivPhoto4;
    this.ivPhoto5 = ivPhoto5;
    this.loadingMask = loadingMask;
    this.lock2 = lock2;
    this.lock3 = lock3;
    this.lock4 = lock4;
    this.lock5 = lock5;
    this.toolbar = toolbar;
    this.tvEdit1 = tvEdit1;
    this.tvEdit2 = tvEdit2;
    this.tvEdit3 = tvEdit3;
    this.tvEdit4 = tvEdit4;
    this.tvEdit5 = tvEdit5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadMyphotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadMyphotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets it supply LayoutParams; attaching happens in addView below, which
    // throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.upload_myphoto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadMyphotoBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup so that, after a break out of the block, it names
    // exactly the view that was not found.
    int id;
    missingId: {
      // Lookups run in field order; if several ids are absent, only the first one checked,
      // starting with body, is reported.
      id = R.id.body;
      RelativeLayout body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btn_home;
      Button btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.div_top;
      RelativeLayout divTop = rootView.findViewById(id);
      if (divTop == null) {
        break missingId;
      }

      id = R.id.head;
      RelativeLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.iv_moremenu;
      ImageView ivMoremenu = rootView.findViewById(id);
      if (ivMoremenu == null) {
        break missingId;
      }

      id = R.id.iv_photo1;
      ImageView ivPhoto1 = rootView.findViewById(id);
      if (ivPhoto1 == null) {
        break missingId;
      }

      id = R.id.iv_photo2;
      ImageView ivPhoto2 = rootView.findViewById(id);
      if (ivPhoto2 == null) {
        break missingId;
      }

      id = R.id.iv_photo3;
      ImageView ivPhoto3 = rootView.findViewById(id);
      if (ivPhoto3 == null) {
        break missingId;
      }

      id = R.id.iv_photo4;
      ImageView ivPhoto4 = rootView.findViewById(id);
      if (ivPhoto4 == null) {
        break missingId;
      }

      id = R.id.iv_photo5;
      ImageView ivPhoto5 = rootView.findViewById(id);
      if (ivPhoto5 == null) {
        break missingId;
      }

      id = R.id.loading_mask;
      RelativeLayout loadingMask = rootView.findViewById(id);
      if (loadingMask == null) {
        break missingId;
      }

      id = R.id.lock2;
      ImageView lock2 = rootView.findViewById(id);
      if (lock2 == null) {
        break missingId;
      }

      id = R.id.lock3;
      ImageView lock3 = rootView.findViewById(id);
      if (lock3 == null) {
        break missingId;
      }

      id = R.id.lock4;
      ImageView lock4 = rootView.findViewById(id);
      if (lock4 == null) {
        break missingId;
      }

      id = R.id.lock5;
      ImageView lock5 = rootView.findViewById(id);
      if (lock5 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findViewById is generic, so if a view with this id exists but is not an androidx Toolbar
      // the assignment throws ClassCastException rather than breaking out.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_edit1;
      TextView tvEdit1 = rootView.findViewById(id);
      if (tvEdit1 == null) {
        break missingId;
      }

      id = R.id.tv_edit2;
      TextView tvEdit2 = rootView.findViewById(id);
      if (tvEdit2 == null) {
        break missingId;
      }

      id = R.id.tv_edit3;
      TextView tvEdit3 = rootView.findViewById(id);
      if (tvEdit3 == null) {
        break missingId;
      }

      id = R.id.tv_edit4;
      TextView tvEdit4 = rootView.findViewById(id);
      if (tvEdit4 == null) {
        break missingId;
      }

      id = R.id.tv_edit5;
      TextView tvEdit5 = rootView.findViewById(id);
      if (tvEdit5 == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null; the root cast fails if the
      // layout's top view is not a RelativeLayout.
      return new UploadMyphotoBinding((RelativeLayout) rootView, body, btnHome, divTop, head,
          ivMoremenu, ivPhoto1, ivPhoto2, ivPhoto3, ivPhoto4, ivPhoto5, loadingMask, lock2, lock3,
          lock4, lock5, toolbar, tvEdit1, tvEdit2, tvEdit3, tvEdit4, tvEdit5);
    }
    // Example: if body through lock5 are found but toolbar is not, id still holds R.id.toolbar and
    // the message ends in ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
