/*
 * Binds the view_network_error_fragment layout, whose root FrameLayout holds an error TextView and
 * a retry TextView. Both inflate overloads inflate the layout and pass the tree to bind. bind
 * casts the root, finds each child in turn, and either returns a binding with every field set or
 * throws a NullPointerException naming the first missing ID. getRoot exposes the root so callers
 * can place it in a hierarchy.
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
public final class ViewNetworkErrorFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, stored under a second name; bind passes the cast root for both.
   */
  @NonNull
  public final FrameLayout viewNetworkErrorFragmentContainer;

  @NonNull
  public final TextView viewNetworkErrorFragmentErrorTextView;

  @NonNull
  public final TextView viewNetworkErrorFragmentRetryButton;

  private ViewNetworkErrorFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout viewNetworkErrorFragmentContainer,
      @NonNull TextView viewNetworkErrorFragmentErrorTextView,
      @NonNull TextView viewNetworkErrorFragmentRetryButton) {
    this.rootView = rootView;
    this.viewNetworkErrorFragmentContainer = viewNetworkErrorFragmentContainer;
    this.viewNetworkErrorFragmentErrorTextView = viewNetworkErrorFragmentErrorTextView;
    this.viewNetworkErrorFragmentRetryButton = viewNetworkErrorFragmentRetryButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNetworkErrorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false means the root gets no layout params from a container until
    // something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNetworkErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so a non-null parent only shapes layout params; the explicit
    // addView does the attaching and needs parent non-null.
    View root = inflater.inflate(R.layout.view_network_error_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNetworkErrorFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    FrameLayout viewNetworkErrorFragmentContainer = (FrameLayout) rootView;

    int id;
    // The lookups run in a fixed order, error text then retry view, and id is overwritten before
    // each, so the first null lookup decides which ID the exception reports.
    missingId: {
      id = R.id.viewNetworkErrorFragment_errorTextView;
      TextView viewNetworkErrorFragmentErrorTextView = rootView.findViewById(id);
      if (viewNetworkErrorFragmentErrorTextView == null) {
        break missingId;
      }

      id = R.id.viewNetworkErrorFragment_retryButton;
      TextView viewNetworkErrorFragmentRetryButton = rootView.findViewById(id);
      if (viewNetworkErrorFragmentRetryButton == null) {
        break missingId;
      }

      return new ViewNetworkErrorFragmentBinding((FrameLayout) rootView,
          viewNetworkErrorFragmentContainer, viewNetworkErrorFragmentErrorTextView,
          viewNetworkErrorFragmentRetryButton);
    }
    // For a missing retry view the message reads "Missing required view with ID: " plus its
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
