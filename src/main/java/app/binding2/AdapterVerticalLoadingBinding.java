/*
 * Binds the adapter_vertical_loading layout, which exposes no child views, only its FrameLayout
 * root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivex.justdating.R;

/**
 * 垂直方向的加载项
 */
public final class AdapterVerticalLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private AdapterVerticalLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVerticalLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.adapter_vertical_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVerticalLoadingBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only validation; a null root fails here
    // rather than at the first use of getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdapterVerticalLoadingBinding((FrameLayout) rootView);
  }
}
