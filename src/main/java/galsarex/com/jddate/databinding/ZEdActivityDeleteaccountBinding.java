/*
 * Gives typed access to the views of the z_ed_activity_deleteaccount layout, rooted at a
 * LinearLayout. Both inflate methods build the tree and then call bind. bind can also wrap a tree
 * that was inflated elsewhere. bind checks nine child views (buttons, two text inputs, labels, a
 * scroll view and a toolbar) in a fixed order. It returns a binding only if all nine exist, and
 * throws on the first one that is missing. The public final fields are set once, so the same view
 * objects are returned for the life of the binding.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

public final class ZEdActivityDeleteaccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnHome;

  /**
   * AutoCompleteTextView is a subclass of EditText, so text can be read from it just as from
   * edtCode.
   */
  @NonNull
  public final AutoCompleteTextView edtAct;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final TextView msg;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so instances come only from bind, after every reference has been checked for null.
   */
  private ZEdActivityDeleteaccountBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDelete, @NonNull Button btnHome, @NonNull AutoCompleteTextView edtAct,
      @NonNull EditText edtCode, @NonNull TextView msg, @NonNull ScrollView scrollView,
      @NonNull Toolbar toolbar, @NonNull TextView tvCode, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnHome = btnHome;
    this.edtAct = edtAct;
    this.edtCode = edtCode;
    this.msg = msg;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvCode = tvCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdActivityDeleteaccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into LayoutParams when the
    // layout is inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdActivityDeleteaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added by hand below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.z_ed_activity_deleteaccount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching first does not change what bind finds, because findViewById searches only the root
    // and its children.
    return bind(root);
  }

  @NonNull
  public static ZEdActivityDeleteaccountBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // id always holds the id of the lookup being tried, so a break leaves the first missing view's
    // id in it; if the first five views are found but scrollView is not, id equals
    // R.id.scrollView.
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_home;
      Button btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.edt_act;
      AutoCompleteTextView edtAct = rootView.findViewById(id);
      if (edtAct == null) {
        break missingId;
      }

      id = R.id.edt_code;
      EditText edtCode = rootView.findViewById(id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even after all
      // nine lookups have succeeded.
      return new ZEdActivityDeleteaccountBinding((LinearLayout) rootView, btnDelete, btnHome,
          edtAct, edtCode, msg, scrollView, toolbar, tvCode, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // a view from the layout file rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
