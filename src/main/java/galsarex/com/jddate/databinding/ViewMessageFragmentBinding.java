/*
 * Wraps the view_message_fragment layout in an object holding its root RelativeLayout and one
 * message TextView. Either inflate overload creates the tree and hands it to bind. bind checks for
 * the TextView and throws a NullPointerException naming the missing ID, so callers get a complete
 * binding or an exception, never a half-filled one.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

@SuppressWarnings("ALL")
public final class ViewMessageFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind uses the cast root for both fields.
   */
  @NonNull
  public final RelativeLayout viewMessageFragmentContainer;

  @NonNull
  public final TextView viewMessageFragmentMessageTextView;

  private ViewMessageFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout viewMessageFragmentContainer,
      @NonNull TextView viewMessageFragmentMessageTextView) {
    this.rootView = rootView;
    this.viewMessageFragmentContainer = viewMessageFragmentContainer;
    this.viewMessageFragmentMessageTextView = viewMessageFragmentMessageTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is attached nowhere, so
    // the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_message_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    RelativeLayout viewMessageFragmentContainer = (RelativeLayout) rootView;

    int id;
    // The cast just above runs before this lookup, so a root that is not a RelativeLayout fails
    // with ClassCastException before any ID is checked.
    missingId: {
      id = R.id.viewMessageFragment_messageTextView;
      TextView viewMessageFragmentMessageTextView = rootView.findViewById(id);
      if (viewMessageFragmentMessageTextView == null) {
        break missingId;
      }

      return new ViewMessageFragmentBinding((RelativeLayout) rootView,
          viewMessageFragmentContainer, viewMessageFragmentMessageTextView);
    }
    // getResourceName returns the ID's full name in package:type/entry form, so a missing TextView
    // produces "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
