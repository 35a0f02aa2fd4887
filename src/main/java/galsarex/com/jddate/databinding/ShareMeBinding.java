/*
 * Wraps the share_me layout. It holds twenty typed references to descendant views of a
 * RelativeLayout root, among them an EditText, several buttons and image buttons, a
 * HorizontalScrollView and an appcompat Toolbar. Callers obtain an instance through inflate, which
 * builds the view tree from R.layout.share_me, or through bind on an existing tree. bind resolves
 * each id in turn and stops at the first absent one with a NullPointerException. Otherwise it
 * passes every view to the private constructor, so all public fields are set once and never
 * change.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

/**
 * Use the static factory methods to create instances of this class.
 */
public final class ShareMeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind requires the supplied root to be a RelativeLayout and casts
   * it without checking.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final RelativeLayout divPrivateOption;

  /**
   * The only editable text view in this binding; bind fails unless the layout has an EditText, or
   * a subclass, under edt_message.
   */
  @NonNull
  public final EditText edtMessage;

  /**
   * Stored as a field here; its children are not resolved by this class.
   */
  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageButton ibtnAddimg;

  @NonNull
  public final ImageButton ibtnPhoto;

  @NonNull
  public final ImageButton ibtnPrivateOption;

  @NonNull
  public final FrameLayout line1;

  @NonNull
  public final FrameLayout line2;

  @NonNull
  public final RelativeLayout midLayout;

  @NonNull
  public final TextView privateText;

  @NonNull
  public final TextView privateTitle;

  @NonNull
  public final TextView text;

  /**
   * Typed as the androidx appcompat Toolbar, so the layout must use that class, or a subclass,
   * under R.id.toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * A LinearLayout inside the tree, distinct from the RelativeLayout root; bind looks it up by
   * uppic_layout last.
   */
  @NonNull
  public final LinearLayout uppicLayout;

  /**
   * Arguments arrive from bind in the same order as the fields. Several adjacent parameters share
   * a type, such as the two FrameLayouts and the two Buttons, so reordering them would compile but
   * swap the views.
   */
  private ShareMeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull RelativeLayout bottomLayout, @NonNull Button btnHome, @NonNull Button btnOk,
      @NonNull RelativeLayout divPrivateOption, @NonNull EditText edtMessage,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull ImageButton ibtnAddimg,
      @NonNull ImageButton ibtnPhoto, @NonNull ImageButton ibtnPrivateOption,
      @NonNull FrameLayout line1, @NonNull FrameLayout line2, @NonNull RelativeLayout midLayout,
      @NonNull TextView privateText, @NonNull TextView privateTitle, @NonNull TextView text,
      @NonNull Toolbar toolbar, @NonNull RelativeLayout topLayout, @NonNull TextView tvTitle,
      @NonNull LinearLayout uppicLayout) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.bottomLayout = bottomLayout;
    this.btnHome = btnHome;
    this.btnOk = btnOk;
    this.divPrivateOption = divPrivateOption;
    this.edtMessage = edtMessage;
    this.horizontalScrollView = horizontalScrollView;
    this.ibtnAddimg = ibtnAddimg;
    this.ibtnPhoto = ibtnPhoto;
    this.ibtnPrivateOption = ibtnPrivateOption;
    this.line1 = line1;
    this.line2 = line2;
    this.midLayout = midLayout;
    this.privateText = privateText;
    this.privateTitle = privateTitle;
    this.text = text;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
    this.tvTitle = tvTitle;
    this.uppicLayout = uppicLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always left to the addView call below. With a null parent and attachToParent true, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.share_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareMeBinding bind(@NonNull View rootView) {
    // Tracks the id currently being resolved. If arrow and bottom_layout resolve but btn_home does
    // not, id stays at R.id.btn_home when the block is left.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(R.id.arrow);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = rootView.findViewById(R.id.bottom_layout);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_home;
      Button btnHome = rootView.findViewById(R.id.btn_home);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(R.id.btn_ok);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.div_private_option;
      RelativeLayout divPrivateOption = rootView.findViewById(R.id.div_private_option);
      if (divPrivateOption == null) {
        break missingId;
      }

      id = R.id.edt_message;
      EditText edtMessage = rootView.findViewById(R.id.edt_message);
      if (edtMessage == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = rootView.findViewById(R.id.horizontalScrollView);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.ibtn_addimg;
      ImageButton ibtnAddimg = rootView.findViewById(R.id.ibtn_addimg);
      if (ibtnAddimg == null) {
        break missingId;
      }

      id = R.id.ibtn_photo;
      ImageButton ibtnPhoto = rootView.findViewById(R.id.ibtn_photo);
      if (ibtnPhoto == null) {
        break missingId;
      }

      id = R.id.ibtn_private_option;
      ImageButton ibtnPrivateOption = rootView.findViewById(R.id.ibtn_private_option);
      if (ibtnPrivateOption == null) {
        break missingId;
      }

      id = R.id.line1;
      FrameLayout line1 = rootView.findViewById(R.id.line1);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      FrameLayout line2 = rootView.findViewById(R.id.line2);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.mid_layout;
      RelativeLayout midLayout = rootView.findViewById(R.id.mid_layout);
      if (midLayout == null) {
        break missingId;
      }

      id = R.id.private_text;
      TextView privateText = rootView.findViewById(R.id.private_text);
      if (privateText == null) {
        break missingId;
      }

      id = R.id.private_title;
      TextView privateTitle = rootView.findViewById(R.id.private_title);
      if (privateTitle == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(R.id.text);
      if (text == null) {
        break missingId;
      }

      // If the id appears more than once in the tree, findViewById returns a single match and the
      // others are not bound.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = rootView.findViewById(R.id.top_layout);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.uppic_layout;
      LinearLayout uppicLayout = rootView.findViewById(R.id.uppic_layout);
      if (uppicLayout == null) {
        break missingId;
      }

      // Reached only after all twenty lookups found a view; the cast of rootView throws
      // ClassCastException for any root that is not a RelativeLayout.
      return new ShareMeBinding((RelativeLayout) rootView, arrow, bottomLayout, btnHome, btnOk,
          divPrivateOption, edtMessage, horizontalScrollView, ibtnAddimg, ibtnPhoto,
          ibtnPrivateOption, line1, line2, midLayout, privateText, privateTitle, text, toolbar,
          topLayout, tvTitle, uppicLayout);
    }
    // Turns the numeric id into its resource name, so the exception message names the first view
    // that failed rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
