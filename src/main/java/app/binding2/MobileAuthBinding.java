/*
 * Binds the mobile authentication screen, whose LinearLayout root holds fourteen views. These are
 * a toolbar, a country code spinner, mobile and auth code edit texts, seven text views and three
 * LinearLayout groups. inflate builds R.layout.activity_mobile_auth and passes the root to bind,
 * which resolves the ids one after another in field declaration order. The binding is built only
 * when all fourteen are present; the first absent id stops the process with a NullPointerException
 * naming it. Every field is final and set once in the private constructor.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class MobileAuthBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view object passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText activityMobileAuthAuthCodeEditText;

  @NonNull
  public final TextView activityMobileAuthAuthPromptTextView;

  /**
   * A nested LinearLayout found by id under the root, distinct from rootView itself.
   */
  @NonNull
  public final LinearLayout activityMobileAuthContentContainer;

  @NonNull
  public final Spinner activityMobileAuthCountryCodeSpinner;

  @NonNull
  public final LinearLayout activityMobileAuthGetAuthCodeLinearLayout;

  @NonNull
  public final TextView activityMobileAuthGetAuthCodeTextView;

  @NonNull
  public final EditText activityMobileAuthMobileEditText;

  @NonNull
  public final TextView activityMobileAuthMobileTextView;

  @NonNull
  public final TextView activityMobileAuthNextTextView;

  /**
   * Declared as TextView despite the name promptView, so the layout must supply a TextView or
   * subclass under activityMobileAuth_promptView.
   */
  @NonNull
  public final TextView activityMobileAuthPromptView;

  @NonNull
  public final TextView activityMobileAuthResendAuthCodePromptTextView;

  @NonNull
  public final TextView activityMobileAuthResendAuthCodeTextView;

  @NonNull
  public final LinearLayout activityMobileAuthSendAuthCodeLinearLayout;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. The layout must use the
   * appcompat class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final Toolbar activityMobileAuthToolbar;

  /**
   * Parameter order mirrors bind's lookup order. Neighbouring parameters of the same type, such as
   * the seven TextViews, can be swapped without a compile error.
   */
  private MobileAuthBinding(@NonNull LinearLayout rootView,
      @NonNull EditText activityMobileAuthAuthCodeEditText,
      @NonNull TextView activityMobileAuthAuthPromptTextView,
      @NonNull LinearLayout activityMobileAuthContentContainer,
      @NonNull Spinner activityMobileAuthCountryCodeSpinner,
      @NonNull LinearLayout activityMobileAuthGetAuthCodeLinearLayout,
      @NonNull TextView activityMobileAuthGetAuthCodeTextView,
      @NonNull EditText activityMobileAuthMobileEditText,
      @NonNull TextView activityMobileAuthMobileTextView,
      @NonNull TextView activityMobileAuthNextTextView,
      @NonNull TextView activityMobileAuthPromptView,
      @NonNull TextView activityMobileAuthResendAuthCodePromptTextView,
      @NonNull TextView activityMobileAuthResendAuthCodeTextView,
      @NonNull LinearLayout activityMobileAuthSendAuthCodeLinearLayout,
      @NonNull Toolbar activityMobileAuthToolbar) {
    this.rootView = rootView;
    this.activityMobileAuthAuthCodeEditText = activityMobileAuthAuthCodeEditText;
    this.activityMobileAuthAuthPromptTextView = activityMobileAuthAuthPromptTextView;
    this.activityMobileAuthContentContainer = activityMobileAuthContentContainer;
    this.activityMobileAuthCountryCodeSpinner = activityMobileAuthCountryCodeSpinner;
    this.activityMobileAuthGetAuthCodeLinearLayout = activityMobileAuthGetAuthCodeLinearLayout;
    this.activityMobileAuthGetAuthCodeTextView = activityMobileAuthGetAuthCodeTextView;
    this.activityMobileAuthMobileEditText = activityMobileAuthMobileEditText;
    this.activityMobileAuthMobileTextView = activityMobileAuthMobileTextView;
    this.activityMobileAuthNextTextView = activityMobileAuthNextTextView;
    this.activityMobileAuthPromptView = activityMobileAuthPromptView;
    this.activityMobileAuthResendAuthCodePromptTextView = activityMobileAuthResendAuthCodePromptTextView;
    this.activityMobileAuthResendAuthCodeTextView = activityMobileAuthResendAuthCodeTextView;
    this.activityMobileAuthSendAuthCodeLinearLayout = activityMobileAuthSendAuthCodeLinearLayout;
    this.activityMobileAuthToolbar = activityMobileAuthToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated with no parent layout params and is not
    // attached. The caller must place it in a hierarchy, for example through
    // setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root that bind needs; with
    // true, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_mobile_auth, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileAuthBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it identifies the view that was absent.
    int id;
    missingId: {
      id = R.id.activityMobileAuth_authCodeEditText;
      EditText activityMobileAuthAuthCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (activityMobileAuthAuthCodeEditText == null) {
        break missingId;
      }

      id = R.id.activityMobileAuth_authPromptTextView;
      TextView activityMobileAuthAuthPromptTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityMobileAuthAuthPromptTextView == null) {
        break missingId;
      }

      id = R.id.activityMobileAuth_contentContainer;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view of the wrong class under this id throws a ClassCastException here rather than the
      // missing-id NullPointerException.
      LinearLayout activityMobileAuthContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityMobileAuthContentContainer == null) {
        break missingId;
      }

      id = R.id.activityMobileAuth_countryCodeSpinner;
      Spinner activityMobileAuthCountryCodeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (activityMobileAuthCountryCodeSpinner == null) {
        break missingId;
      }

      id = R.id.activityMobileAuth_getAuthCodeLinearLayout;
      LinearLayout activityMobileAuthGetAuthCodeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityMobileAuthGetAuthCodeLinearLayout == null) {
        break missingId;
      }

      id = R.id.activityMobileAuth_getAuthCodeTextView;
      TextView activityMobileAuthGetAuthCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityMobileAuthGetAuthCodeTextView == null) {
        break missingId;
      }

      id = R.id.activityMobileAuth_mobileEditText;
      EditText activityMobileAuthMobileEditText = ViewBindings.findChildViewById(rootView, id);
      if (activityMobileAuthMobileEditText == null) {
        break missingId;
      }

      id = R.id.activityMobileAuth_mobileTextView;
      TextView activityMobileAuthMobileTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityMobileAuthMobileTextView == null) {
        break missingId;
      }

      id = R.id.activityMobileAuth_nextTextView;
      TextView activityMobileAuthNextTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityMobileAuthNextTextView == null) {
        break missingId;
      }

      id = R.id.activityMobileAuth_promptView;
      TextView activityMobileAuthPromptView = ViewBindings.findChildViewById(rootView, id);
      if (activityMobileAuthPromptView == null) {
        break missingId;
      }

      id = R.id.activityMobileAuth_resendAuthCodePromptTextView;
      TextView activityMobileAuthResendAuthCodePromptTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityMobileAuthResendAuthCodePromptTextView == null) {
        break missingId;
      }

      id = R.id.activityMobileAuth_resendAuthCodeTextView;
      TextView activityMobileAuthResendAuthCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityMobileAuthResendAuthCodeTextView == null) {
        break missingId;
      }

      id = R.id.activityMobileAuth_sendAuthCodeLinearLayout;
      LinearLayout activityMobileAuthSendAuthCodeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityMobileAuthSendAuthCodeLinearLayout == null) {
        break missingId;
      }

      // This is the last lookup. If everything above succeeded but the toolbar is absent, id is
      // left at activityMobileAuth_toolbar and the message ends in id/activityMobileAuth_toolbar.
      id = R.id.activityMobileAuth_toolbar;
      Toolbar activityMobileAuthToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityMobileAuthToolbar == null) {
        break missingId;
      }

      // Every argument is non-null here, because each null result broke out of the block above.
      return new MobileAuthBinding((LinearLayout) rootView, activityMobileAuthAuthCodeEditText,
          activityMobileAuthAuthPromptTextView, activityMobileAuthContentContainer,
          activityMobileAuthCountryCodeSpinner, activityMobileAuthGetAuthCodeLinearLayout,
          activityMobileAuthGetAuthCodeTextView, activityMobileAuthMobileEditText,
          activityMobileAuthMobileTextView, activityMobileAuthNextTextView,
          activityMobileAuthPromptView, activityMobileAuthResendAuthCodePromptTextView,
          activityMobileAuthResendAuthCodeTextView, activityMobileAuthSendAuthCodeLinearLayout,
          activityMobileAuthToolbar);
    }
    // getResourceName yields a package:type/entry string. It throws Resources.NotFoundException
    // instead if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
