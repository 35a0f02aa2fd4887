/*
 * Wraps R.layout.chat_history, exposing its root RelativeLayout together with a Button, a nested
 * RelativeLayout, a TextView and a WebView. Inflation goes through inflate and then bind. bind
 * requires all four children and throws with the name of the first one it cannot find.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

/**
 * A view binding class for the layout at R.layout.chat_history.
 */
public final class ChatHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final TextView tvWindowTitle;

  /**
   * A WebView, so whatever sits at R.id.wv_chat must be a WebView or one of its subclasses for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final WebView wvChat;

  private ChatHistoryBinding(@NonNull RelativeLayout rootView, @NonNull Button btnHome,
      @NonNull RelativeLayout head, @NonNull TextView tvWindowTitle, @NonNull WebView wvChat) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.head = head;
    this.tvWindowTitle = tvWindowTitle;
    this.wvChat = wvChat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link #getRoot()} without a parent.
   */
  @NonNull
  public static ChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link #getRoot()} and, if {@code attachToParent} is set, adds it as a new child in
   * {@code parent}.
   */
  @NonNull
  public static ChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout parameters; addView then attaches the
    // view only on request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatHistoryBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first required child view that is missing.
    int id;
    // Lookups run in the order btn_home, head, tv_window_title, wv_chat; if head is missing, id is
    // left as R.id.head and the exception names it.
    missingId: {
      id = R.id.btn_home;
      Button btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.head;
      RelativeLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.tv_window_title;
      TextView tvWindowTitle = rootView.findViewById(id);
      if (tvWindowTitle == null) {
        break missingId;
      }

      id = R.id.wv_chat;
      WebView wvChat = rootView.findViewById(id);
      if (wvChat == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child lookup succeeded.
      return new ChatHistoryBinding((RelativeLayout) rootView, btnHome, head, tvWindowTitle,
          wvChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
