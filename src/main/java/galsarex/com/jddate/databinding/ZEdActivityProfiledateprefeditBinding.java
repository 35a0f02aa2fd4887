/*
 * Binds the views of layout z_ed_activity_profiledateprefedit to nine typed final fields, with a
 * LinearLayout as the root instead of a RelativeLayout. Both inflate overloads finish in bind,
 * which checks each id in order and either returns a fully populated instance or throws, naming
 * the first missing view. FlexboxLayout comes from the Google flexbox library, so that library
 * must be on the classpath for the layout and this class.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

import galsarex.com.jddate.R;

public final class ZEdActivityProfiledateprefeditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed TextView, so the XML may declare a TextView or any subclass of it, such as Button, under
   * btn_done.
   */
  @NonNull
  public final TextView btnDone;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final FlexboxLayout flexPref;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind invokes it only after all nine lookups returned non-null views.
   */
  private ZEdActivityProfiledateprefeditBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDone, @NonNull Button btnHome, @NonNull FlexboxLayout flexPref,
      @NonNull ImageView ivType, @NonNull ScrollView scrollView, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout topLayout, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnHome = btnHome;
    this.flexPref = flexPref;
    this.ivType = ivType;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdActivityProfiledateprefeditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout_* attributes are not turned into LayoutParams
    // until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdActivityProfiledateprefeditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout's root LinearLayout; the optional parent
    // only shapes the LayoutParams.
    View root = inflater.inflate(R.layout.z_ed_activity_profiledateprefedit, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdActivityProfiledateprefeditBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_done;
      TextView btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_home;
      Button btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.flex_pref;
      FlexboxLayout flexPref = rootView.findViewById(id);
      if (flexPref == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      // This id is camel case in the XML, unlike the underscore ids around it, so its R constant
      // is R.id.scrollView.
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

      id = R.id.top_layout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when no check broke out; the cast fails with ClassCastException unless the
      // layout's top element is a LinearLayout.
      return new ZEdActivityProfiledateprefeditBinding((LinearLayout) rootView, btnDone, btnHome,
          flexPref, ivType, scrollView, toolbar, topLayout, tvMessage, tvTitle);
    }
    // Converts the id of the first view not found, for example R.id.iv_type when btn_done,
    // btn_home and flex_pref resolved, into its package:id/name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
