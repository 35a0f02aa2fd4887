/*
 * Binds the views of layout z_ed_activity_mobilerest to ten typed final fields plus the root.
 * Inflation always goes through bind, which resolves each id in order and returns an instance only
 * when every view exists. Otherwise it throws with the resource name of the first missing one. All
 * fields are final and set once in the private constructor, so an instance never changes after
 * creation.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

public final class ZEdActivityMobilerestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final LinearLayout divEnterPhone;

  @NonNull
  public final EditText edtPwd1;

  @NonNull
  public final EditText edtPwd2;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Declared as Button, so the widget under tv_done in the XML must be a Button or subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final Button tvDone;

  @NonNull
  public final TextView tvShowPwd1;

  @NonNull
  public final TextView tvShowPwd2;

  @NonNull
  public final TextView tvWindowTitle;

  /**
   * Private; only bind creates instances, and it does so only once all ten lookups are non-null.
   */
  private ZEdActivityMobilerestBinding(@NonNull RelativeLayout rootView, @NonNull Button btnHome,
      @NonNull LinearLayout divEnterPhone, @NonNull EditText edtPwd1, @NonNull EditText edtPwd2,
      @NonNull RelativeLayout head, @NonNull Toolbar toolbar, @NonNull Button tvDone,
      @NonNull TextView tvShowPwd1, @NonNull TextView tvShowPwd2, @NonNull TextView tvWindowTitle) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.divEnterPhone = divEnterPhone;
    this.edtPwd1 = edtPwd1;
    this.edtPwd2 = edtPwd2;
    this.head = head;
    this.toolbar = toolbar;
    this.tvDone = tvDone;
    this.tvShowPwd1 = tvShowPwd1;
    this.tvShowPwd2 = tvShowPwd2;
    this.tvWindowTitle = tvWindowTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdActivityMobilerestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is detached and has no LayoutParams from
    // its XML until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdActivityMobilerestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets inflate attach, because inflate would then return the parent instead of the
    // layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.z_ed_activity_mobilerest, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdActivityMobilerestBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The order matters only for which missing id is reported. With btn_home and div_enter_phone
      // present but edt_pwd1 absent, the break leaves id at R.id.edt_pwd1 and the remaining seven
      // ids are never searched.
      id = R.id.btn_home;
      Button btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.div_enter_phone;
      LinearLayout divEnterPhone = rootView.findViewById(id);
      if (divEnterPhone == null) {
        break missingId;
      }

      id = R.id.edt_pwd1;
      EditText edtPwd1 = rootView.findViewById(id);
      if (edtPwd1 == null) {
        break missingId;
      }

      id = R.id.edt_pwd2;
      EditText edtPwd2 = rootView.findViewById(id);
      if (edtPwd2 == null) {
        break missingId;
      }

      id = R.id.head;
      RelativeLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_done;
      Button tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_show_pwd1;
      TextView tvShowPwd1 = rootView.findViewById(id);
      if (tvShowPwd1 == null) {
        break missingId;
      }

      id = R.id.tv_show_pwd2;
      TextView tvShowPwd2 = rootView.findViewById(id);
      if (tvShowPwd2 == null) {
        break missingId;
      }

      id = R.id.tv_window_title;
      TextView tvWindowTitle = rootView.findViewById(id);
      if (tvWindowTitle == null) {
        break missingId;
      }

      // Runs only when all ten views were found. The cast assumes the layout's root element is a
      // RelativeLayout.
      return new ZEdActivityMobilerestBinding((RelativeLayout) rootView, btnHome, divEnterPhone,
          edtPwd1, edtPwd2, head, toolbar, tvDone, tvShowPwd1, tvShowPwd2, tvWindowTitle);
    }
    // getResourceName maps the failed id to its package:id/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
