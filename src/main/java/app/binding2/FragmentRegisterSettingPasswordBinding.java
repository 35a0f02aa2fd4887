/*
 * Binds the password registration fragment layout, whose LinearLayout root holds a next text view,
 * a password edit text and an image view, all required. inflate inflates the layout and passes the
 * root to bind. bind finds the three views by id in that order and returns a binding only when all
 * are present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class FragmentRegisterSettingPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nextTextView;

  @NonNull
  public final EditText passwordEditText;

  /**
   * bind only stores this reference and attaches no listener, so any click handling on it must be
   * set up by the caller.
   */
  @NonNull
  public final ImageView visiblePasswordImageView;

  private FragmentRegisterSettingPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nextTextView, @NonNull EditText passwordEditText,
      @NonNull ImageView visiblePasswordImageView) {
    this.rootView = rootView;
    this.nextTextView = nextTextView;
    this.passwordEditText = passwordEditText;
    this.visiblePasswordImageView = visiblePasswordImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterSettingPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_register_setting_password, parent, false);
    // addView runs before bind. When attachToParent is true and a view is missing, the exception
    // is thrown after the parent has already gained the child; when it is false, the parent is
    // left untouched.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterSettingPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragmentRegisterSettingPassword_nextTextView;
      TextView nextTextView = ViewBindings.findChildViewById(rootView, id);
      if (nextTextView == null) {
        break missingId;
      }

      id = R.id.fragmentRegisterSettingPassword_passwordEditText;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.fragmentRegisterSettingPassword_visiblePasswordImageView;
      ImageView visiblePasswordImageView = ViewBindings.findChildViewById(rootView, id);
      if (visiblePasswordImageView == null) {
        break missingId;
      }

      return new FragmentRegisterSettingPasswordBinding((LinearLayout) rootView, nextTextView,
          passwordEditText, visiblePasswordImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The method never returns null: it either returns a complete binding or throws this
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
