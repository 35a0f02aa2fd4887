/*
 * Binds the adapter_retry layout, a FrameLayout root containing one TextView; inflate creates it
 * and bind checks for that TextView before building the binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

/**
 * 重试
 */
public final class AdapterRetryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView: bind casts the root once and passes it as both constructor
   * arguments.
   */
  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final TextView retryButton;

  private AdapterRetryBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layout,
      @NonNull TextView retryButton) {
    this.rootView = rootView;
    this.layout = layout;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument inflate exists; passing attachToParent true requires a non-null parent
   * for the addView call.
   */
  @NonNull
  public static AdapterRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_retry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRetryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed for layout because it is the root itself; the cast throws
      // ClassCastException if the root is not a FrameLayout.
      final FrameLayout layout = (FrameLayout) rootView;

      id = R.id.adapterRetry_retryButton;
      TextView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      return new AdapterRetryBinding((FrameLayout) rootView, layout, retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
