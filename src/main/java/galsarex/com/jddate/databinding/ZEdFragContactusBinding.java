/*
 * Binds the z_ed_frag_contactus layout, whose root is a ScrollView, to typed references for its
 * button, text, image and container views. Both inflate overloads end in bind. bind returns an
 * instance only when every lookup succeeds, and otherwise throws, naming the first id it could not
 * find.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

public final class ZEdFragContactusBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageButton ibtnPhoto;

  @NonNull
  public final EditText scContents;

  @NonNull
  public final TextView tvPhonedata;

  @NonNull
  public final LinearLayout uppicLayout;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ZEdFragContactusBinding(@NonNull ScrollView rootView, @NonNull Button btnSend,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull ImageButton ibtnPhoto,
      @NonNull EditText scContents, @NonNull TextView tvPhonedata,
      @NonNull LinearLayout uppicLayout) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.horizontalScrollView = horizontalScrollView;
    this.ibtnPhoto = ibtnPhoto;
    this.scContents = scContents;
    this.tvPhonedata = tvPhonedata;
    this.uppicLayout = uppicLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdFragContactusBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent LayoutParams; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdFragContactusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets matching LayoutParams. Attaching is left to
    // addView, which would fail on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.z_ed_frag_contactus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdFragContactusBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // findViewById checks rootView and all its descendants. The lookups run in the order shown and
    // stop at the first null, leaving its id in id.
    missingId: {
      id = R.id.btn_send;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = rootView.findViewById(id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.ibtn_photo;
      ImageButton ibtnPhoto = rootView.findViewById(id);
      if (ibtnPhoto == null) {
        break missingId;
      }

      id = R.id.sc_contents;
      EditText scContents = rootView.findViewById(id);
      if (scContents == null) {
        break missingId;
      }

      id = R.id.tv_phonedata;
      TextView tvPhonedata = rootView.findViewById(id);
      if (tvPhonedata == null) {
        break missingId;
      }

      id = R.id.uppic_layout;
      LinearLayout uppicLayout = rootView.findViewById(id);
      if (uppicLayout == null) {
        break missingId;
      }

      // Requires the inflated root to be a ScrollView; a different root type throws
      // ClassCastException instead of the missing-view error.
      return new ZEdFragContactusBinding((ScrollView) rootView, btnSend, horizontalScrollView,
          ibtnPhoto, scContents, tvPhonedata, uppicLayout);
    }
    // Only a break reaches this; the resource name makes the failing id readable, for example for
    // a layout lacking uppic_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
