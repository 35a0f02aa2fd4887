/*
 * Binds the views of layout z_ed_activity_post_scorpion to nine typed final fields plus the root.
 * inflate builds the tree and optionally attaches it, then bind resolves every id, in the order
 * the fields are declared, before constructing the object. A single absent view aborts binding
 * with an exception naming it, so callers never see a partly filled instance.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

public final class ZEdActivityPostScorpionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final EditText edtMessage;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWindowTitle;

  /**
   * Private; reachable only from bind, after each of the nine views has been found, so every
   * public field is non-null.
   */
  private ZEdActivityPostScorpionBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBack,
      @NonNull EditText edtMessage, @NonNull RelativeLayout head, @NonNull ImageView ivBanner,
      @NonNull Toolbar toolbar, @NonNull TextView tvPeriod, @NonNull TextView tvPost,
      @NonNull TextView tvTitle, @NonNull TextView tvWindowTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.edtMessage = edtMessage;
    this.head = head;
    this.ivBanner = ivBanner;
    this.toolbar = toolbar;
    this.tvPeriod = tvPeriod;
    this.tvPost = tvPost;
    this.tvTitle = tvTitle;
    this.tvWindowTitle = tvWindowTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdActivityPostScorpionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the caller must add getRoot() to a container or set it as
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdActivityPostScorpionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the layout's root; passing the parent still lets
    // the root's LayoutParams be built from its XML attributes.
    View root = inflater.inflate(R.layout.z_ed_activity_post_scorpion, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdActivityPostScorpionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // findViewById also matches the root itself and any descendant, and its result is cast to
      // the declared type, so a widget of another class under this id throws ClassCastException.
      id = R.id.btn_back;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.edt_message;
      EditText edtMessage = rootView.findViewById(id);
      if (edtMessage == null) {
        break missingId;
      }

      id = R.id.head;
      RelativeLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView tvPeriod = rootView.findViewById(id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_post;
      TextView tvPost = rootView.findViewById(id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_window_title;
      TextView tvWindowTitle = rootView.findViewById(id);
      if (tvWindowTitle == null) {
        break missingId;
      }

      // Reached only if all nine lookups succeeded. The cast needs a RelativeLayout at the top of
      // the inflated layout.
      return new ZEdActivityPostScorpionBinding((RelativeLayout) rootView, btnBack, edtMessage,
          head, ivBanner, toolbar, tvPeriod, tvPost, tvTitle, tvWindowTitle);
    }
    // id still holds the lookup that failed, for example R.id.tv_post if the first six succeeded,
    // and getResourceName gives its package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
