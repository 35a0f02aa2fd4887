/*
 * Wraps the ad_webview layout, whose root is itself a WebView with no bound children, so bind only
 * checks for null and casts.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

public final class AdWebviewBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  private AdWebviewBinding(@NonNull WebView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that attachToParent alone decides attachment; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.ad_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdWebviewBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so this check gives a null root a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a WebView.
    return new AdWebviewBinding((WebView) rootView);
  }
}
