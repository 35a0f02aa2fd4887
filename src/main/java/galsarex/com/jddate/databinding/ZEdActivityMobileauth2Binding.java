/*
 * Binds the views of layout z_ed_activity_mobileauth_2 to fifteen typed final fields plus the
 * root, so callers reach them without their own findViewById calls. Both inflate overloads end in
 * bind, which looks up each id in field order. It builds the object only when all fifteen are
 * found, and otherwise throws, naming the first id it could not find. Field types must match the
 * XML widgets: findViewById's generic result is cast on assignment, so an id attached to a
 * different widget class fails with ClassCastException.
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

public final class ZEdActivityMobileauth2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final LinearLayout divCheckCode;

  @NonNull
  public final LinearLayout divEnterPhone;

  @NonNull
  public final EditText edtAuthcode;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed Button, as is tvContinue, so the layout must declare a Button or a subclass under these
   * ids for the assignment in bind to succeed.
   */
  @NonNull
  public final Button tvAuth;

  @NonNull
  public final TextView tvAuthPhoneNumber;

  @NonNull
  public final Button tvContinue;

  @NonNull
  public final TextView tvMobileCode;

  @NonNull
  public final TextView tvMobileEmoji;

  @NonNull
  public final TextView tvRegetCode;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvWindowTitle;

  /**
   * Private; bind calls it only after each of the fifteen lookups returned non-null, so every
   * public field is set once and is never null.
   */
  private ZEdActivityMobileauth2Binding(@NonNull RelativeLayout rootView, @NonNull Button btnHome,
      @NonNull LinearLayout divCheckCode, @NonNull LinearLayout divEnterPhone,
      @NonNull EditText edtAuthcode, @NonNull EditText edtPhone, @NonNull RelativeLayout head,
      @NonNull Toolbar toolbar, @NonNull Button tvAuth, @NonNull TextView tvAuthPhoneNumber,
      @NonNull Button tvContinue, @NonNull TextView tvMobileCode, @NonNull TextView tvMobileEmoji,
      @NonNull TextView tvRegetCode, @NonNull TextView tvService, @NonNull TextView tvWindowTitle) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.divCheckCode = divCheckCode;
    this.divEnterPhone = divEnterPhone;
    this.edtAuthcode = edtAuthcode;
    this.edtPhone = edtPhone;
    this.head = head;
    this.toolbar = toolbar;
    this.tvAuth = tvAuth;
    this.tvAuthPhoneNumber = tvAuthPhoneNumber;
    this.tvContinue = tvContinue;
    this.tvMobileCode = tvMobileCode;
    this.tvMobileEmoji = tvMobileEmoji;
    this.tvRegetCode = tvRegetCode;
    this.tvService = tvService;
    this.tvWindowTitle = tvWindowTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdActivityMobileauth2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller gets a detached root whose XML
    // layout_* attributes wait for whatever container later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdActivityMobileauth2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate hands back the layout's root, not the parent, which is
    // the view bind must receive; adding to the parent happens separately below.
    View root = inflater.inflate(R.layout.z_ed_activity_mobileauth_2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdActivityMobileauth2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth. The lookup order here matches the constructor's argument order.
      id = R.id.btn_home;
      Button btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.div_check_code;
      LinearLayout divCheckCode = rootView.findViewById(id);
      if (divCheckCode == null) {
        break missingId;
      }

      id = R.id.div_enter_phone;
      LinearLayout divEnterPhone = rootView.findViewById(id);
      if (divEnterPhone == null) {
        break missingId;
      }

      id = R.id.edt_authcode;
      EditText edtAuthcode = rootView.findViewById(id);
      if (edtAuthcode == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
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

      id = R.id.tv_auth;
      Button tvAuth = rootView.findViewById(id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_auth_phone_number;
      TextView tvAuthPhoneNumber = rootView.findViewById(id);
      if (tvAuthPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      Button tvContinue = rootView.findViewById(id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_mobile_code;
      TextView tvMobileCode = rootView.findViewById(id);
      if (tvMobileCode == null) {
        break missingId;
      }

      id = R.id.tv_mobile_emoji;
      TextView tvMobileEmoji = rootView.findViewById(id);
      if (tvMobileEmoji == null) {
        break missingId;
      }

      id = R.id.tv_reget_code;
      TextView tvRegetCode = rootView.findViewById(id);
      if (tvRegetCode == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_window_title;
      TextView tvWindowTitle = rootView.findViewById(id);
      if (tvWindowTitle == null) {
        break missingId;
      }

      // Reached only if none of the fifteen checks broke out. The cast requires the inflated top
      // element to be a RelativeLayout.
      return new ZEdActivityMobileauth2Binding((RelativeLayout) rootView, btnHome, divCheckCode,
          divEnterPhone, edtAuthcode, edtPhone, head, toolbar, tvAuth, tvAuthPhoneNumber,
          tvContinue, tvMobileCode, tvMobileEmoji, tvRegetCode, tvService, tvWindowTitle);
    }
    // id is whichever lookup failed; for example R.id.edt_phone if the first four succeeded.
    // getResourceName turns it into the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
