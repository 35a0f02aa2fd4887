/*
 * Gives typed access to the views of the z_ed_activity_jf_setting layout, so callers do not repeat
 * their own lookups. Either inflate overload builds the view tree and passes its root to bind.
 * bind finds ten views by ID, in a fixed order, and hands them to the private constructor. bind
 * can also be called on a tree that is already inflated. Every field is final and set once, so a
 * binding always refers to the tree it was built from.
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
 * The constructor is private, so instances come only from bind. Whichever path is used, every
 * public field is a view that bind confirmed exists.
 */
public final class ZEdActivityJfSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout, which the cast in bind guarantees.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final RelativeLayout div1;

  @NonNull
  public final RelativeLayout divUnGetmoney;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubPrice;

  @NonNull
  public final TextView tvWindowTitle;

  private ZEdActivityJfSettingBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBack,
      @NonNull RelativeLayout div1, @NonNull RelativeLayout divUnGetmoney,
      @NonNull RelativeLayout head, @NonNull ImageView ivArrow, @NonNull ImageView ivArrow2,
      @NonNull Toolbar toolbar, @NonNull TextView tvPrice, @NonNull TextView tvSubPrice,
      @NonNull TextView tvWindowTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.div1 = div1;
    this.divUnGetmoney = divUnGetmoney;
    this.head = head;
    this.ivArrow = ivArrow;
    this.ivArrow2 = ivArrow2;
    this.toolbar = toolbar;
    this.tvPrice = tvPrice;
    this.tvSubPrice = tvSubPrice;
    this.tvWindowTitle = tvWindowTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdActivityJfSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means nothing is attached, and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdActivityJfSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because then it would return the parent rather than
    // the layout root. Attaching is done by hand below, so bind still receives the layout root.
    // When attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.z_ed_activity_jf_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdActivityJfSettingBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, so after a break it names the first view that was not found.
    int id;
    // A failed lookup breaks out of this block and skips the return. For example, if div_1 is
    // absent, id still holds R.id.div_1 and the message below reports that name.
    missingId: {
      id = R.id.btn_back;
      // findViewById searches the root and its descendants. A view with this ID but another class
      // throws ClassCastException on assignment.
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.div_1;
      RelativeLayout div1 = rootView.findViewById(id);
      if (div1 == null) {
        break missingId;
      }

      id = R.id.div_un_getmoney;
      RelativeLayout divUnGetmoney = rootView.findViewById(id);
      if (divUnGetmoney == null) {
        break missingId;
      }

      id = R.id.head;
      RelativeLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_arrow_2;
      ImageView ivArrow2 = rootView.findViewById(id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sub_price;
      TextView tvSubPrice = rootView.findViewById(id);
      if (tvSubPrice == null) {
        break missingId;
      }

      id = R.id.tv_window_title;
      TextView tvWindowTitle = rootView.findViewById(id);
      if (tvWindowTitle == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws ClassCastException.
      return new ZEdActivityJfSettingBinding((RelativeLayout) rootView, btnBack, div1,
          divUnGetmoney, head, ivArrow, ivArrow2, toolbar, tvPrice, tvSubPrice, tvWindowTitle);
    }
    // getResourceName gives the full package:type/entry name, which reads better than the raw
    // integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
