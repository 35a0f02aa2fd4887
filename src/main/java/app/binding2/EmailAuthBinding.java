/*
 * Holds typed references to an edit field, a text view and a toolbar inside an inflated layout
 * whose root is a LinearLayout. The one-argument inflate delegates to the three-argument form with
 * no parent. That form inflates unattached, adds the root to the parent only when asked, and calls
 * bind, which throws naming the first child it cannot find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class EmailAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextView getAuthCodeTextView;

  @NonNull
  public final Toolbar toolbar;

  private EmailAuthBinding(@NonNull LinearLayout rootView, @NonNull EditText emailEditText,
      @NonNull TextView getAuthCodeTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.emailEditText = emailEditText;
    this.getAuthCodeTextView = getAuthCodeTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing supplies layout params or attaches the root; the false flag is
    // what keeps addView from being called on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_email_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailAuthBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.activityEmailAuth_emailEditText;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.activityEmailAuth_getAuthCodeTextView;
      TextView getAuthCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (getAuthCodeTextView == null) {
        break missingId;
      }

      id = R.id.activityEmailAuth_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups succeed; a root of another type
      // throws ClassCastException.
      return new EmailAuthBinding((LinearLayout) rootView, emailEditText, getAuthCodeTextView,
          toolbar);
    }
    // id still holds the id whose lookup returned null, for example the toolbar id when only the
    // toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
