/*
 * Wraps the activity_web_view_dialog layout as typed fields: a RelativeLayout root holding a
 * CardView, a close ImageView and a WebView. inflate hands the freshly inflated root to bind. bind
 * looks the three views up by id in the order card, close image, web view, and either builds the
 * instance or throws, naming the first absent one. An instance refers to exactly one view tree and
 * none of its fields can change.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class ActivityWebViewDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView activityWebViewDialogCardView;

  @NonNull
  public final ImageView activityWebViewDialogCloseImageView;

  @NonNull
  public final WebView activityWebViewDialogWebView;

  private ActivityWebViewDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView activityWebViewDialogCardView,
      @NonNull ImageView activityWebViewDialogCloseImageView,
      @NonNull WebView activityWebViewDialogWebView) {
    this.rootView = rootView;
    this.activityWebViewDialogCardView = activityWebViewDialogCardView;
    this.activityWebViewDialogCloseImageView = activityWebViewDialogCloseImageView;
    this.activityWebViewDialogWebView = activityWebViewDialogWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's root rather than parent;
    // attachment, when requested, follows by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_view_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewDialogBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before every lookup, breaking out leaves it naming the view that
    // was missing.
    missingId: {
      id = R.id.activityWebViewDialog_cardView;
      CardView activityWebViewDialogCardView = ViewBindings.findChildViewById(rootView, id);
      if (activityWebViewDialogCardView == null) {
        break missingId;
      }

      id = R.id.activityWebViewDialog_closeImageView;
      ImageView activityWebViewDialogCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (activityWebViewDialogCloseImageView == null) {
        break missingId;
      }

      id = R.id.activityWebViewDialog_webView;
      WebView activityWebViewDialogWebView = ViewBindings.findChildViewById(rootView, id);
      if (activityWebViewDialogWebView == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout requires that the layout's root element has that type;
      // anything else throws ClassCastException.
      return new ActivityWebViewDialogBinding((RelativeLayout) rootView,
          activityWebViewDialogCardView, activityWebViewDialogCloseImageView,
          activityWebViewDialogWebView);
    }
    // For a missing close image, the message ends in the full resource name of
    // activityWebViewDialog_closeImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
