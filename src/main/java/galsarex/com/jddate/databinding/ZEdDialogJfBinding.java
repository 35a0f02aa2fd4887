/*
 * Holds typed references to seven views inside the z_ed_dialog_jf layout, whose root must be a
 * RelativeLayout. Both inflate overloads build the view tree and hand its root to bind, and bind
 * can also be called directly on a tree inflated elsewhere. bind resolves every child id before
 * constructing anything, so an instance exists only when all seven views were found. Its fields
 * are final, so an instance keeps pointing at the same views, and getRoot exposes the top view.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import galsarex.com.jddate.R;

public final class ZEdDialogJfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout divWrap;

  @NonNull
  public final FloatingActionButton fabBtn;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvPanelSubTxt;

  @NonNull
  public final TextView tvPanelTxt;

  @NonNull
  public final Button tvRegister;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after each argument has passed its null check.
   */
  private ZEdDialogJfBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout divWrap,
      @NonNull FloatingActionButton fabBtn, @NonNull ImageView ivImg,
      @NonNull TextView tvPanelSubTxt, @NonNull TextView tvPanelTxt, @NonNull Button tvRegister,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divWrap = divWrap;
    this.fabBtn = fabBtn;
    this.ivImg = ivImg;
    this.tvPanelSubTxt = tvPanelSubTxt;
    this.tvPanelTxt = tvPanelTxt;
    this.tvRegister = tvRegister;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not turned into layout params
   * and the view is returned unattached.
   */
  @NonNull
  public static ZEdDialogJfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdDialogJfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment forced to false lets the inflater build layout params from it
    // while leaving attachment to the next step; asking to attach with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.z_ed_dialog_jf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdDialogJfBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The first null lookup leaves the block with id still set to that view; if fab_btn and
    // tv_title are both absent, only fab_btn is reported.
    missingId: {
      id = R.id.div_wrap;
      LinearLayout divWrap = rootView.findViewById(id);
      if (divWrap == null) {
        break missingId;
      }

      id = R.id.fab_btn;
      FloatingActionButton fabBtn = rootView.findViewById(id);
      if (fabBtn == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_panel_sub_txt;
      TextView tvPanelSubTxt = rootView.findViewById(id);
      if (tvPanelSubTxt == null) {
        break missingId;
      }

      id = R.id.tv_panel_txt;
      TextView tvPanelTxt = rootView.findViewById(id);
      if (tvPanelTxt == null) {
        break missingId;
      }

      id = R.id.tv_register;
      Button tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the root passed in is not a RelativeLayout, even after all
      // seven children were found.
      return new ZEdDialogJfBinding((RelativeLayout) rootView, divWrap, fabBtn, ivImg,
          tvPanelSubTxt, tvPanelTxt, tvRegister, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
