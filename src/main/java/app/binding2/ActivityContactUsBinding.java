/*
 * Gives typed access to the contact-us screen's root FrameLayout and seven child views through
 * final fields. Both inflate overloads end in bind, and bind can also be used on a view tree
 * inflated elsewhere. bind resolves every child id in a fixed order and builds the object only if
 * all are found. The first miss ends the search and throws with that id's resource name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;

public final class ActivityContactUsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to FrameLayout when constructing, so a
   * layout with any other root type fails with ClassCastException at that point.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView appVersionTextView;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final TextView phoneModeTextView;

  @NonNull
  public final CustomRecyclerView photoRecyclerView;

  @NonNull
  public final TextView sendTextView;

  @NonNull
  public final TextView systemVersionTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so every instance comes from bind, which passes only views it has already checked for
   * null.
   */
  private ActivityContactUsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView appVersionTextView, @NonNull EditText messageEditText,
      @NonNull TextView phoneModeTextView, @NonNull CustomRecyclerView photoRecyclerView,
      @NonNull TextView sendTextView, @NonNull TextView systemVersionTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appVersionTextView = appVersionTextView;
    this.messageEditText = messageEditText;
    this.phoneModeTextView = phoneModeTextView;
    this.photoRecyclerView = photoRecyclerView;
    this.sendTextView = sendTextView;
    this.systemVersionTextView = systemVersionTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from the
    // parent while still returning the layout root itself. The attach is done by hand below, and
    // it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // A miss breaks out with id still set to the failed lookup. Example: if the message EditText
    // is absent, the app version view is found, id becomes the message id, the check breaks, and
    // the five later lookups never run.
    missingId: {
      id = R.id.activityContactUs_appVersionTextView;
      TextView appVersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (appVersionTextView == null) {
        break missingId;
      }

      id = R.id.activityContactUs_messageEditText;
      EditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.activityContactUs_phoneModeTextView;
      TextView phoneModeTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneModeTextView == null) {
        break missingId;
      }

      id = R.id.activityContactUs_photoCustomRecyclerView;
      CustomRecyclerView photoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (photoRecyclerView == null) {
        break missingId;
      }

      id = R.id.activityContactUs_sendTextView;
      TextView sendTextView = ViewBindings.findChildViewById(rootView, id);
      if (sendTextView == null) {
        break missingId;
      }

      id = R.id.activityContactUs_systemVersionTextView;
      TextView systemVersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (systemVersionTextView == null) {
        break missingId;
      }

      id = R.id.activityContactUs_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityContactUsBinding((FrameLayout) rootView, appVersionTextView,
          messageEditText, phoneModeTextView, photoRecyclerView, sendTextView, systemVersionTextView,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
