/*
 * Gives typed access to the views of the z_ed_activity_forget layout, rooted at a RelativeLayout.
 * An inflate call inflates the layout, optionally adds it to a parent, then defers to bind. bind
 * resolves seven child views, including two buttons, an AutoCompleteTextView input and a toolbar.
 * It throws on the first missing one before any binding is built. The fields are final and set
 * only in the private constructor, so they never change after bind returns.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

public final class ZEdActivityForgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final Button btnSend;

  /**
   * AutoCompleteTextView extends EditText, so the typed text is read through getText like any
   * other EditText.
   */
  @NonNull
  public final AutoCompleteTextView edtMsg;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvForgotAc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind creates instances, and only after all seven references are confirmed
   * non-null.
   */
  private ZEdActivityForgetBinding(@NonNull RelativeLayout rootView, @NonNull Button btnHome,
      @NonNull Button btnSend, @NonNull AutoCompleteTextView edtMsg, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout topLayout, @NonNull TextView tvForgotAc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.btnSend = btnSend;
    this.edtMsg = edtMsg;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
    this.tvForgotAc = tvForgotAc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdActivityForgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes produce no LayoutParams during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's LayoutParams, but attaching is done by hand below; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.z_ed_activity_forget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdActivityForgetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // Each lookup sets id first, so a miss leaves the missing view's id behind; with btn_home,
    // btn_send and edt_msg present but toolbar absent, id is R.id.toolbar and the later views are
    // not checked.
    missingId: {
      id = R.id.btn_home;
      Button btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edt_msg;
      AutoCompleteTextView edtMsg = rootView.findViewById(id);
      if (edtMsg == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_forgot_ac;
      TextView tvForgotAc = rootView.findViewById(id);
      if (tvForgotAc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A layout root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new ZEdActivityForgetBinding((RelativeLayout) rootView, btnHome, btnSend, edtMsg,
          toolbar, topLayout, tvForgotAc, tvTitle);
    }
    // Converts the first missing view's id into its resource name, so the exception points to the
    // entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
