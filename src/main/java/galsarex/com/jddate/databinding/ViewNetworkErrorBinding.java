/*
 * Binds the view_network_error layout: a root FrameLayout plus two TextViews, one for the error
 * text and one used as the retry control. The inflate overloads build the tree and delegate to
 * bind, which checks for both children and builds the instance only when each is found. A missing
 * child ends in a NullPointerException naming its ID, and the root's type is enforced by a cast.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

@SuppressWarnings("ALL")
public final class ViewNetworkErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView; bind passes the cast root twice.
   */
  @NonNull
  public final FrameLayout viewNetworkErrorContainer;

  @NonNull
  public final TextView viewNetworkErrorErrorTextView;

  @NonNull
  public final TextView viewNetworkErrorRetryButton;

  private ViewNetworkErrorBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout viewNetworkErrorContainer,
      @NonNull TextView viewNetworkErrorErrorTextView, @NonNull TextView viewNetworkErrorRetryButton) {
    this.rootView = rootView;
    this.viewNetworkErrorContainer = viewNetworkErrorContainer;
    this.viewNetworkErrorErrorTextView = viewNetworkErrorErrorTextView;
    this.viewNetworkErrorRetryButton = viewNetworkErrorRetryButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attaching stays under the flag below; a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.view_network_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNetworkErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    FrameLayout viewNetworkErrorContainer = (FrameLayout) rootView;

    int id;
    // The error text is looked up before the retry view, so if both are absent only the error
    // text's ID ends up in the exception, since the break leaves id at the first failure.
    missingId: {
      id = R.id.viewNetworkError_errorTextView;
      TextView viewNetworkErrorErrorTextView = rootView.findViewById(id);
      if (viewNetworkErrorErrorTextView == null) {
        break missingId;
      }

      id = R.id.viewNetworkError_retryButton;
      TextView viewNetworkErrorRetryButton = rootView.findViewById(id);
      if (viewNetworkErrorRetryButton == null) {
        break missingId;
      }

      return new ViewNetworkErrorBinding((FrameLayout) rootView, viewNetworkErrorContainer,
          viewNetworkErrorErrorTextView, viewNetworkErrorRetryButton);
    }
    // Reached only through a break, at which point id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
