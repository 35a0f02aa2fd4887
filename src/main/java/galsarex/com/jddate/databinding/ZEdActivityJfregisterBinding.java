/*
 * Binds the z_ed_activity_jfregister layout: back and upload buttons, a toolbar and header, an
 * image, two text views, and a RelativeLayout with the ID view. inflate builds the tree and hands
 * it to bind. bind resolves the eight views in order and either constructs the immutable binding
 * or throws, naming the first ID it did not find.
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

/**
 * Only bind can construct this class.
 */
public final class ZEdActivityJfregisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final ImageView ivImgTop;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvWindowTitle;

  /**
   * A child RelativeLayout found under the ID view. It is separate from the root returned by
   * getRoot.
   */
  @NonNull
  public final RelativeLayout view;

  private ZEdActivityJfregisterBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnUpload, @NonNull RelativeLayout head, @NonNull ImageView ivImgTop,
      @NonNull Toolbar toolbar, @NonNull TextView tvInfo, @NonNull TextView tvWindowTitle,
      @NonNull RelativeLayout view) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnUpload = btnUpload;
    this.head = head;
    this.ivImgTop = ivImgTop;
    this.toolbar = toolbar;
    this.tvInfo = tvInfo;
    this.tvWindowTitle = tvWindowTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdActivityJfregisterBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate: no parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdActivityJfregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the layout root as the return value. When attachToParent is true,
    // parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.z_ed_activity_jfregister, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdActivityJfregisterBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's ID, so a break leaves the missing one here.
    int id;
    // For example, if btn_upload is absent, the break happens with id equal to R.id.btn_upload,
    // and head and the views after it are never looked up.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      Button btnUpload = rootView.findViewById(id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.head;
      RelativeLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.iv_img_top;
      ImageView ivImgTop = rootView.findViewById(id);
      if (ivImgTop == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_window_title;
      TextView tvWindowTitle = rootView.findViewById(id);
      if (tvWindowTitle == null) {
        break missingId;
      }

      id = R.id.view;
      RelativeLayout view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached when all eight views exist. The root must be a RelativeLayout for this cast.
      return new ZEdActivityJfregisterBinding((RelativeLayout) rootView, btnBack, btnUpload, head,
          ivImgTop, toolbar, tvInfo, tvWindowTitle, view);
    }
    // Resolves the integer ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
