/*
 * Binds the murmur_one screen layout to typed view fields so code can reach its toolbar, scroll
 * area, message input, send and home buttons, and loading overlay directly. inflate builds the
 * view tree and hands its root to bind, which finds every required child by ID. bind either
 * returns a fully populated instance or throws naming the first missing ID. Fields are final and
 * set once, so the object only caches references and keeps no other state.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

public final class MurmurOneBinding implements ViewBinding {
  /**
   * Kept as RelativeLayout to match the cast in bind; getRoot exposes it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout body;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final RelativeLayout divBottom;

  @NonNull
  public final LinearLayout divContent;

  @NonNull
  public final EditText edtMsg;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final ImageView ivMoremenu;

  @NonNull
  public final RelativeLayout loadingMask;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvWindowTitle;

  /**
   * Reached only from bind, after all lookups have succeeded, so no field is ever null.
   */
  private MurmurOneBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout body,
      @NonNull Button btnHome, @NonNull Button btnSend, @NonNull RelativeLayout divBottom,
      @NonNull LinearLayout divContent, @NonNull EditText edtMsg, @NonNull RelativeLayout head,
      @NonNull ImageView ivMoremenu, @NonNull RelativeLayout loadingMask,
      @NonNull ProgressBar progressBar, @NonNull ScrollView scroll, @NonNull Toolbar toolbar,
      @NonNull TextView tvWindowTitle) {
    this.rootView = rootView;
    this.body = body;
    this.btnHome = btnHome;
    this.btnSend = btnSend;
    this.divBottom = divBottom;
    this.divContent = divContent;
    this.edtMsg = edtMsg;
    this.head = head;
    this.ivMoremenu = ivMoremenu;
    this.loadingMask = loadingMask;
    this.progressBar = progressBar;
    this.scroll = scroll;
    this.toolbar = toolbar;
    this.tvWindowTitle = tvWindowTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MurmurOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the root then carries no
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MurmurOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here even when attaching is wanted, so the returned root is
    // the layout's own root; the addView below does the attaching.
    View root = inflater.inflate(R.layout.murmur_one, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MurmurOneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any missing child breaks out of this block to the exception below; only the return at its
    // end leaves normally.
    missingId: {
      // id is updated before each lookup so the error path can report which view was absent.
      // Lookups run top to bottom, so the earliest missing one is named.
      id = R.id.body;
      RelativeLayout body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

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

      id = R.id.div_bottom;
      RelativeLayout divBottom = rootView.findViewById(id);
      if (divBottom == null) {
        break missingId;
      }

      id = R.id.div_content;
      LinearLayout divContent = rootView.findViewById(id);
      if (divContent == null) {
        break missingId;
      }

      id = R.id.edt_msg;
      EditText edtMsg = rootView.findViewById(id);
      if (edtMsg == null) {
        break missingId;
      }

      id = R.id.head;
      RelativeLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.iv_moremenu;
      ImageView ivMoremenu = rootView.findViewById(id);
      if (ivMoremenu == null) {
        break missingId;
      }

      id = R.id.loading_mask;
      RelativeLayout loadingMask = rootView.findViewById(id);
      if (loadingMask == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The assignment expects the androidx Toolbar class. A view with this ID of another Toolbar
      // class passes the null check but fails on the cast.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_window_title;
      TextView tvWindowTitle = rootView.findViewById(id);
      if (tvWindowTitle == null) {
        break missingId;
      }

      // Casts the root itself; a layout whose root is not a RelativeLayout fails here with
      // ClassCastException.
      return new MurmurOneBinding((RelativeLayout) rootView, body, btnHome, btnSend, divBottom,
          divContent, edtMsg, head, ivMoremenu, loadingMask, progressBar, scroll, toolbar,
          tvWindowTitle);
    }
    // Turns the numeric id into its "package:id/name" form so the exception text names the layout
    // entry, such as one ending in ":id/edt_msg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
