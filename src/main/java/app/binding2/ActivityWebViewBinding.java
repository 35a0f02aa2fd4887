/*
 * Wraps the activity_web_view layout, a LinearLayout root with a Toolbar and a WebView, as typed
 * fields. inflate passes the new root to bind. bind finds both children by id, toolbar first, and
 * either builds the instance or throws, naming the one not found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, as bind requires; attaching
    // happens below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to that view's id, skipping
    // construction.
    missingId: {
      id = R.id.activityWebView_toolbar;
      Toolbar activityWebViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityWebViewToolbar == null) {
        break missingId;
      }

      id = R.id.activityWebView_webView;
      WebView activityWebViewWebView = ViewBindings.findChildViewById(rootView, id);
      if (activityWebViewWebView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ActivityWebViewBinding((LinearLayout) rootView, activityWebViewToolbar,
          activityWebViewWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
