/*
 * Collects the six required views of the activity_reset_mobile_password layout, whose root must be
 * a LinearLayout, into typed final fields behind the androidx ViewBinding interface. Callers get
 * an instance from inflate, which builds the layout and defers to bind, or from bind directly on
 * an existing tree. bind checks the views in a fixed order and throws NullPointerException naming
 * the first one it cannot find, so a returned binding never holds a null field.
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

public final class ActivityResetMobilePasswordBinding implements ViewBinding {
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
   * Private, so every instance comes from bind after all six child views have been found.
   */
  private ActivityResetMobilePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText checkPasswordEditText, @NonNull ImageView checkVisiblePasswordImageView,
      @NonNull EditText passwordEditText, @NonNull TextView sendTextView,
      @NonNull Toolbar toolbar, @NonNull ImageView visiblePasswordImageView) {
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
  public static ActivityResetMobilePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetMobilePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater, which only reads layout parameters from
    // parent. The explicit addView below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reset_mobile_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetMobilePasswordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break at the first null lookup. id still holds that lookup's
    // ID, which the code after the block turns into a resource name for the message.
    missingId: {
      id = R.id.activityResetMobilePassword_checkPasswordEditText;
      EditText checkPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (checkPasswordEditText == null) {
        break missingId;
      }

      id = R.id.activityResetMobilePassword_checkVisiblePasswordImageView;
      // As with every lookup, the result is cast to the declared local type. A view of another
      // class under this ID throws ClassCastException here rather than reaching the missing-view
      // path.
      ImageView checkVisiblePasswordImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkVisiblePasswordImageView == null) {
        break missingId;
      }

      id = R.id.activityResetMobilePassword_passwordEditText;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.activityResetMobilePassword_sendTextView;
      TextView sendTextView = ViewBindings.findChildViewById(rootView, id);
      if (sendTextView == null) {
        break missingId;
      }

      id = R.id.activityResetMobilePassword_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.activityResetMobilePassword_visiblePasswordImageView;
      ImageView visiblePasswordImageView = ViewBindings.findChildViewById(rootView, id);
      if (visiblePasswordImageView == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityResetMobilePasswordBinding((LinearLayout) rootView, checkPasswordEditText,
          checkVisiblePasswordImageView, passwordEditText, sendTextView, toolbar,
          visiblePasswordImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
