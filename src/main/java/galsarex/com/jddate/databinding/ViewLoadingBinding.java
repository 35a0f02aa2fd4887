/*
 * Wraps the view_loading layout, whose RelativeLayout root is exposed both through getRoot() and
 * as viewLoadingContainer. Both inflate overloads end in bind, which null-checks and casts the
 * root without looking up any child by id.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

public final class ViewLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout viewLoadingContainer;

  private ViewLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout viewLoadingContainer) {
    this.rootView = rootView;
    this.viewLoadingContainer = viewLoadingContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets its LayoutParams apply while addView below does the attaching, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, not a child, so both fields hold the same RelativeLayout;
    // a root of any other type throws ClassCastException.
    RelativeLayout viewLoadingContainer = (RelativeLayout) rootView;

    return new ViewLoadingBinding((RelativeLayout) rootView, viewLoadingContainer);
  }
}
