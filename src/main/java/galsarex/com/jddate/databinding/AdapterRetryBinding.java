/*
 * Binds the adapter_retry layout, a FrameLayout root with one TextView child. bind exposes the
 * root twice, as its root and as the container field. It looks up only the text view and throws a
 * NullPointerException naming its ID when that view is absent.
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

public final class AdapterRetryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adapterRetryContainer;

  @NonNull
  public final TextView adapterRetryRetryButton;

  private AdapterRetryBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adapterRetryContainer, @NonNull TextView adapterRetryRetryButton) {
    this.rootView = rootView;
    this.adapterRetryContainer = adapterRetryContainer;
    this.adapterRetryRetryButton = adapterRetryRetryButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; addView below does the attaching and throws
    // NullPointerException for a null parent with attachToParent true.
    View root = inflater.inflate(R.layout.adapter_retry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRetryBinding bind(@NonNull View rootView) {
    // The root view itself serves as the container.
    FrameLayout adapterRetryContainer = (FrameLayout) rootView;

    int id;
    // The cast above runs before this lookup, so a root that is not a FrameLayout fails with
    // ClassCastException before any missing-ID check.
    missingId: {
      id = R.id.adapterRetry_retryButton;
      TextView adapterRetryRetryButton = rootView.findViewById(id);
      if (adapterRetryRetryButton == null) {
        break missingId;
      }

      return new AdapterRetryBinding((FrameLayout) rootView, adapterRetryContainer,
          adapterRetryRetryButton);
    }
    // id holds adapterRetry_retryButton, the only ID looked up, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
