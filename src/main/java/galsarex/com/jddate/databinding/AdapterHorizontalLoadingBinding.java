/*
 * Binds the adapter_horizontal_loading layout, whose FrameLayout root has no bound children; bind
 * only checks the root for null and casts it.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

public final class AdapterHorizontalLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private AdapterHorizontalLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHorizontalLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent: the root stays detached and has no container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHorizontalLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_horizontal_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHorizontalLoadingBinding bind(@NonNull View rootView) {
    // The check is explicit because the @NonNull annotation is not enforced when the method runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated or supplied root is not a FrameLayout.
    return new AdapterHorizontalLoadingBinding((FrameLayout) rootView);
  }
}
