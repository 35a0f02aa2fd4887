/*
 * Wraps the z_ed_dialog_report layout, a RelativeLayout root with ten required views including an
 * EditText, a HorizontalScrollView and a LinearLayout, in an object of final typed references.
 * inflate builds the tree from the resource, and bind verifies each id one by one, throwing on the
 * first absent view. Callers therefore either get all ten references or an exception. getRoot
 * returns the top view.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

public final class ZEdDialogReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout divContent;

  @NonNull
  public final EditText edtMessage;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageView ibtnPhoto;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final LinearLayout uppicLayout;

  /**
   * Reached only from bind; it stores the views without further checks and relies on bind's null
   * tests.
   */
  private ZEdDialogReportBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout divContent, @NonNull EditText edtMessage,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull ImageView ibtnPhoto,
      @NonNull TextView tvCancel, @NonNull TextView tvDone, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle2, @NonNull TextView tvTitle3, @NonNull LinearLayout uppicLayout) {
    this.rootView = rootView;
    this.divContent = divContent;
    this.edtMessage = edtMessage;
    this.horizontalScrollView = horizontalScrollView;
    this.ibtnPhoto = ibtnPhoto;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.uppicLayout = uppicLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root gets no parent-derived layout params
   * and stays detached.
   */
  @NonNull
  public static ZEdDialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdDialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the return value is this layout's root rather
    // than parent; when attachToParent is true the root is added to parent afterwards, which needs
    // parent non-null.
    View root = inflater.inflate(R.layout.z_ed_dialog_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdDialogReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Ten lookups run in the order below; if only tv_title2 is missing, the first seven succeed,
    // id becomes R.id.tv_title2, and tv_title3 and uppic_layout are never searched.
    missingId: {
      id = R.id.div_content;
      RelativeLayout divContent = rootView.findViewById(id);
      if (divContent == null) {
        break missingId;
      }

      id = R.id.edt_message;
      EditText edtMessage = rootView.findViewById(id);
      if (edtMessage == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      // R.id.horizontalScrollView keeps the layout's camel-case id; the view with that id must be
      // a HorizontalScrollView, or the assignment throws ClassCastException.
      HorizontalScrollView horizontalScrollView = rootView.findViewById(id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.ibtn_photo;
      ImageView ibtnPhoto = rootView.findViewById(id);
      if (ibtnPhoto == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = rootView.findViewById(id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.uppic_layout;
      LinearLayout uppicLayout = rootView.findViewById(id);
      if (uppicLayout == null) {
        break missingId;
      }

      // The RelativeLayout cast is the last check: a root of another type throws
      // ClassCastException after all ten lookups have passed.
      return new ZEdDialogReportBinding((RelativeLayout) rootView, divContent, edtMessage,
          horizontalScrollView, ibtnPhoto, tvCancel, tvDone, tvTitle, tvTitle2, tvTitle3,
          uppicLayout);
    }
    // Only reached via a break, so id is the failing lookup's id, reported by its
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
