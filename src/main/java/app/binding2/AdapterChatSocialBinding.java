/*
 * Binds a layout whose ConstraintLayout root holds one required text view found by id; only bind
 * is offered, so the caller inflates the layout and passes in its root.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class AdapterChatSocialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTextView;

  private AdapterChatSocialBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTextView) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChatSocialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adapterChatSocial_contentTextView;
      // If the root is not a ViewGroup, the lookup finds nothing and bind throws an exception
      // naming adapterChatSocial_contentTextView.
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      // Returning here skips the error code; control reaches the lines below only through the
      // break.
      return new AdapterChatSocialBinding((ConstraintLayout) rootView, contentTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
