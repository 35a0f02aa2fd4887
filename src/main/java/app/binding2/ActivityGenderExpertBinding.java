/*
 * Holds typed references to the views of the activity_gender_expert layout, rooted at a
 * FrameLayout. Both inflate methods end in bind, which looks up each required child once and
 * builds the object. The fields are final, so they never change after that. A missing child stops
 * construction with a NullPointerException naming it.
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

public final class ActivityGenderExpertBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final CustomRecyclerView photoRecyclerView;

  @NonNull
  public final TextView sendTextView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityGenderExpertBinding(@NonNull FrameLayout rootView,
      @NonNull EditText messageEditText, @NonNull CustomRecyclerView photoRecyclerView,
      @NonNull TextView sendTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.messageEditText = messageEditText;
    this.photoRecyclerView = photoRecyclerView;
    this.sendTextView = sendTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGenderExpertBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no parent layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenderExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without adding the view. When
    // attachToParent is true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_gender_expert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenderExpertBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each lookup first stores its id, so after a break, id names the view that was not found.
      id = R.id.activityGenderExpert_messageEditText;
      EditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.activityGenderExpert_photoCustomRecyclerView;
      CustomRecyclerView photoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (photoRecyclerView == null) {
        break missingId;
      }

      id = R.id.activityGenderExpert_sendTextView;
      TextView sendTextView = ViewBindings.findChildViewById(rootView, id);
      if (sendTextView == null) {
        break missingId;
      }

      id = R.id.activityGenderExpert_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type throws ClassCastException.
      return new ActivityGenderExpertBinding((FrameLayout) rootView, messageEditText,
          photoRecyclerView, sendTextView, toolbar);
    }
    // Example: if messageEditText and photoRecyclerView are found but sendTextView is not, id
    // holds the send view's id. The message then ends with that id's resource name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
