package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

/**
 * A view binding class for the layout at R.layout.adapter_vertical_loading.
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

  /**
   * Inflates {@link #getRoot()} without a parent.
   */
  @NonNull
  public static AdapterVerticalLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link #getRoot()} and, if {@code attachToParent} is set, adds it as a new child in
   * {@code parent}.
   */
  @NonNull
  public static AdapterVerticalLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching lets the inflater take layout params from the parent
    // without adding the view. Attaching is then done by hand below, so the view is added at most
    // once.
    View root = inflater.inflate(R.layout.adapter_vertical_loading, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVerticalLoadingBinding bind(@NonNull View rootView) {
    // The only check this layout needs, because it has no required child views. A null root fails
    // here with the name "rootView" rather than later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException.
    return new AdapterVerticalLoadingBinding((FrameLayout) rootView);
  }
}
