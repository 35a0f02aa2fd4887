/*
 * Holds the views of the activity_web_view layout: a LinearLayout root with a Toolbar and a
 * WebView. Both inflate methods end in bind. bind looks up each child by ID and throws a
 * NullPointerException naming the first one it cannot find.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar activityWebViewToolbar;

  @NonNull
  public final WebView activityWebViewWebView;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar activityWebViewToolbar, @NonNull WebView activityWebViewWebView) {
    this.rootView = rootView;
    this.activityWebViewToolbar = activityWebViewToolbar;
    this.activityWebViewWebView = activityWebViewWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given a container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here, so the parent only supplies layout parameters.
    // Attaching happens in the addView below, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the missing ID. If the toolbar
    // is found but the web view is not, the message carries the web view's resource name.
    missingId: {
      id = R.id.activityWebView_toolbar;
      Toolbar activityWebViewToolbar = rootView.findViewById(id);
      if (activityWebViewToolbar == null) {
        break missingId;
      }

      id = R.id.activityWebView_webView;
      WebView activityWebViewWebView = rootView.findViewById(id);
      if (activityWebViewWebView == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((LinearLayout) rootView, activityWebViewToolbar,
          activityWebViewWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
