/*
 * Wraps the view_api_all_status_fragment layout, whose FrameLayout root is the only view it
 * references. inflate builds the tree and passes it to bind, which null-checks and casts it.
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

public final class ViewApiAllStatusFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewApiAllStatusFragmentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewApiAllStatusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewApiAllStatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent applies its LayoutParams to the root; attachment is done by addView
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_api_all_status_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewApiAllStatusFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are made, so the only possible failures are a null root or a root that is
    // not a FrameLayout.
    return new ViewApiAllStatusFragmentBinding((FrameLayout) rootView);
  }
}
