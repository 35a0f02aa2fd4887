/*
 * Holds references to the message EditText and next TextView of the fragment_register_like_message
 * layout, rooted at a LinearLayout. Its inflate method ends in bind, which must find both children
 * or throws a NullPointerException naming the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class FragmentRegisterLikeMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final TextView nextTextView;

  private FragmentRegisterLikeMessageBinding(@NonNull LinearLayout rootView,
      @NonNull EditText messageEditText, @NonNull TextView nextTextView) {
    this.rootView = rootView;
    this.messageEditText = messageEditText;
    this.nextTextView = nextTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind, the same instance on each call.
    return rootView;
  }

  @NonNull
  public static FragmentRegisterLikeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. A true attachToParent adds the root next and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_register_like_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterLikeMessageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // id is assigned before every lookup, so after a break it still names the view that was not
      // found.
      id = R.id.fragmentRegisterLikeMessage_messageEditText;
      EditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      // Reached only when messageEditText was found. If both views are missing, only the message
      // field is reported.
      id = R.id.fragmentRegisterLikeMessage_nextTextView;
      TextView nextTextView = ViewBindings.findChildViewById(rootView, id);
      if (nextTextView == null) {
        break missingId;
      }

      return new FragmentRegisterLikeMessageBinding((LinearLayout) rootView, messageEditText,
          nextTextView);
    }
    // Example: with messageEditText present and nextTextView absent, the message is the fixed
    // prefix plus the next view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
