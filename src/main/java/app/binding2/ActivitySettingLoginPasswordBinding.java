/*
 * Collects the six child views of the login password setting layout into one LinearLayout-rooted
 * binding: two EditTexts, two ImageViews, a TextView and a toolbar. Callers either inflate the
 * layout or pass an existing root to bind, which looks up every view by ID before the constructor
 * runs. The first lookup that comes back null ends binding with an exception, so a returned
 * binding always has all six views.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class ActivitySettingLoginPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText checkPasswordEditText;

  @NonNull
  public final ImageView checkVisiblePasswordImageView;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final TextView sendTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView visiblePasswordImageView;

  /**
   * Private and called only from bind, after each argument has passed its null check.
   */
  private ActivitySettingLoginPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText checkPasswordEditText, @NonNull ImageView checkVisiblePasswordImageView,
      @NonNull EditText passwordEditText, @NonNull TextView sendTextView, @NonNull Toolbar toolbar,
      @NonNull ImageView visiblePasswordImageView) {
    this.rootView = rootView;
    this.checkPasswordEditText = checkPasswordEditText;
    this.checkVisiblePasswordImageView = checkVisiblePasswordImageView;
    this.passwordEditText = passwordEditText;
    this.sendTextView = sendTextView;
    this.toolbar = toolbar;
    this.visiblePasswordImageView = visiblePasswordImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. The inflater therefore returns
    // the layout root rather than the parent, and bind searches the right tree.
    View root = inflater.inflate(R.layout.activity_setting_login_password, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingLoginPasswordBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, on failure, it identifies the missing view for the
    // message.
    int id;
    missingId: {
      id = R.id.activitySettingLoginPassword_checkPasswordEditText;
      EditText checkPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (checkPasswordEditText == null) {
        break missingId;
      }

      // The order of lookups decides which ID is reported: if both this view and the toolbar are
      // missing, only this one is named.
      id = R.id.activitySettingLoginPassword_checkVisiblePasswordImageView;
      ImageView checkVisiblePasswordImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkVisiblePasswordImageView == null) {
        break missingId;
      }

      id = R.id.activitySettingLoginPassword_passwordEditText;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.activitySettingLoginPassword_sendTextView;
      TextView sendTextView = ViewBindings.findChildViewById(rootView, id);
      if (sendTextView == null) {
        break missingId;
      }

      id = R.id.activitySettingLoginPassword_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.activitySettingLoginPassword_visiblePasswordImageView;
      ImageView visiblePasswordImageView = ViewBindings.findChildViewById(rootView, id);
      if (visiblePasswordImageView == null) {
        break missingId;
      }

      return new ActivitySettingLoginPasswordBinding((LinearLayout) rootView,
          checkPasswordEditText, checkVisiblePasswordImageView, passwordEditText, sendTextView,
          toolbar, visiblePasswordImageView);
    }
    // getResourceName gives the package:type/entry form, for example
    // <package>:id/activitySettingLoginPassword_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
