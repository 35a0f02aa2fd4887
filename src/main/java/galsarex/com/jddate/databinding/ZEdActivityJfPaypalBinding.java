/*
 * Maps R.layout.z_ed_activity_jf_paypal onto typed fields: a LinearLayout root and six children,
 * among them an EditText, a Toolbar and two TextViews. Callers use inflate to create and bind in
 * one step, or bind on an existing tree. bind verifies each child by id before building an
 * instance and throws a NullPointerException with the resource name of the first absent one.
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

public final class ZEdActivityJfPaypalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  /**
   * The field type is EditText, so the view under edt_paypal_account must be an EditText or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final EditText edtPaypalAccount;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvWindowTitle;

  /**
   * Only reachable through bind, which has already rejected any null child.
   */
  private ZEdActivityJfPaypalBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull EditText edtPaypalAccount, @NonNull RelativeLayout head, @NonNull Toolbar toolbar,
      @NonNull TextView tvSave, @NonNull TextView tvWindowTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.edtPaypalAccount = edtPaypalAccount;
    this.head = head;
    this.toolbar = toolbar;
    this.tvSave = tvSave;
    this.tvWindowTitle = tvWindowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdActivityJfPaypalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdActivityJfPaypalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the returned view is the layout root that bind
    // expects. The optional parent still supplies layout params.
    View root = inflater.inflate(R.layout.z_ed_activity_jf_paypal, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdActivityJfPaypalBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after an early exit from the block it names the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.btn_back;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.edt_paypal_account;
      EditText edtPaypalAccount = rootView.findViewById(id);
      if (edtPaypalAccount == null) {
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

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_window_title;
      TextView tvWindowTitle = rootView.findViewById(id);
      if (tvWindowTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root must be a LinearLayout for the cast
      // to pass.
      return new ZEdActivityJfPaypalBinding((LinearLayout) rootView, btnBack, edtPaypalAccount,
          head, toolbar, tvSave, tvWindowTitle);
    }
    // Turns the stored id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
