/*
 * Binds the z_ed_dialog_postdate layout, a RelativeLayout root with twelve required views, to one
 * object whose public final fields reference those views directly. inflate builds the tree and
 * delegates to bind; bind searches the tree once per id and either returns a fully populated
 * instance or throws. Callers keep the instance and reach views through its fields rather than
 * through repeated id searches, while getRoot gives the top-level view.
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

import galsarex.com.jddate.R;

public final class ZEdDialogPostdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final Button button;

  @NonNull
  public final RelativeLayout divBottom;

  @NonNull
  public final LinearLayout divWrap;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView iwant;

  @NonNull
  public final TextView iwantTitle;

  @NonNull
  public final TextView now;

  @NonNull
  public final TextView nowTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only reachable from bind, which guarantees none of the twelve arguments is null.
   */
  private ZEdDialogPostdateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnCancel,
      @NonNull Button button, @NonNull RelativeLayout divBottom, @NonNull LinearLayout divWrap,
      @NonNull RelativeLayout head, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull TextView iwant, @NonNull TextView iwantTitle, @NonNull TextView now,
      @NonNull TextView nowTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.button = button;
    this.divBottom = divBottom;
    this.divWrap = divWrap;
    this.head = head;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.iwant = iwant;
    this.iwantTitle = iwantTitle;
    this.now = now;
    this.nowTitle = nowTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): no layout params are derived from a parent and
   * nothing is attached.
   */
  @NonNull
  public static ZEdDialogPostdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdDialogPostdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false regardless of attachToParent so that inflate returns this
    // layout's own root rather than parent, which bind needs; attaching happens below instead and
    // requires parent to be non-null when requested.
    View root = inflater.inflate(R.layout.z_ed_dialog_postdate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdDialogPostdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Lookups run in the order shown and stop at the first absence: with btn_cancel, button and
    // div_bottom present but div_wrap missing, id holds R.id.div_wrap at the break and no later
    // view is searched.
    missingId: {
      id = R.id.btn_cancel;
      // In this layout btn_cancel has to be an ImageView; findViewById searches rootView and its
      // descendants, and a view with that id of another type makes the assignment throw
      // ClassCastException instead of the missing-view error.
      ImageView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.div_bottom;
      RelativeLayout divBottom = rootView.findViewById(id);
      if (divBottom == null) {
        break missingId;
      }

      id = R.id.div_wrap;
      LinearLayout divWrap = rootView.findViewById(id);
      if (divWrap == null) {
        break missingId;
      }

      id = R.id.head;
      RelativeLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.iwant;
      TextView iwant = rootView.findViewById(id);
      if (iwant == null) {
        break missingId;
      }

      id = R.id.iwant_title;
      TextView iwantTitle = rootView.findViewById(id);
      if (iwantTitle == null) {
        break missingId;
      }

      id = R.id.now;
      TextView now = rootView.findViewById(id);
      if (now == null) {
        break missingId;
      }

      id = R.id.now_title;
      TextView nowTitle = rootView.findViewById(id);
      if (nowTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a RelativeLayout, otherwise it throws
      // ClassCastException.
      return new ZEdDialogPostdateBinding((RelativeLayout) rootView, btnCancel, button, divBottom,
          divWrap, head, imageView2, imageView3, iwant, iwantTitle, now, nowTitle, tvTitle);
    }
    // Reached only through a break, so id is the id of the absent view; getResourceName turns it
    // into package:type/entry text, for example one ending in id/div_wrap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
