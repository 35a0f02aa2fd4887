/*
 * Wraps the view_message layout in an object whose final fields point at its root RelativeLayout
 * and its message TextView. Both inflate overloads create the view tree and pass it to bind. bind
 * looks up the TextView, throws if it is absent, and otherwise builds the instance, so a returned
 * binding never holds null references.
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
public final class ViewMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the one cast root view for both
   * constructor arguments.
   */
  @NonNull
  public final RelativeLayout viewMessageContainer;

  @NonNull
  public final TextView viewMessageMessageTextView;

  private ViewMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout viewMessageContainer,
      @NonNull TextView viewMessageMessageTextView) {
    this.rootView = rootView;
    this.viewMessageContainer = viewMessageContainer;
    this.viewMessageMessageTextView = viewMessageMessageTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so a non-null parent still supplies layout params while
    // attaching is left to the addView below; a true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    RelativeLayout viewMessageContainer = (RelativeLayout) rootView;

    int id;
    // Each lookup stores its ID in id before searching, so on break id names the view that was not
    // found, and the code after the block turns that into the exception message.
    missingId: {
      id = R.id.viewMessage_messageTextView;
      TextView viewMessageMessageTextView = rootView.findViewById(id);
      if (viewMessageMessageTextView == null) {
        break missingId;
      }

      return new ViewMessageBinding((RelativeLayout) rootView, viewMessageContainer,
          viewMessageMessageTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
