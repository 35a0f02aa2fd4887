/*
 * Holds typed references to the five number text views of the chat gift send count popup layout,
 * whose names carry 1, 10, 20, 50 and 100. inflate creates the LinearLayout root from
 * R.layout.view_popup_window_chat_gift_send_count and passes it to bind. bind resolves every entry
 * by id and constructs the binding only when all five exist. A single absent id aborts the whole
 * bind with a NullPointerException, so callers never get a binding with a null field.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class ChatGiftSendCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields follow the character order of their names, not numeric value, so 100 comes before 10,
   * then 1, 20 and 50. The constructor and bind use that same order.
   */
  @NonNull
  public final TextView viewMenuChatGiftSendCountItemNumber100TextView;

  @NonNull
  public final TextView viewMenuChatGiftSendCountItemNumber10TextView;

  @NonNull
  public final TextView viewMenuChatGiftSendCountItemNumber1TextView;

  @NonNull
  public final TextView viewMenuChatGiftSendCountItemNumber20TextView;

  @NonNull
  public final TextView viewMenuChatGiftSendCountItemNumber50TextView;

  /**
   * Private, so instances come only from bind, which passes a non-null view found in the layout
   * for every argument.
   */
  private ChatGiftSendCountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView viewMenuChatGiftSendCountItemNumber100TextView,
      @NonNull TextView viewMenuChatGiftSendCountItemNumber10TextView,
      @NonNull TextView viewMenuChatGiftSendCountItemNumber1TextView,
      @NonNull TextView viewMenuChatGiftSendCountItemNumber20TextView,
      @NonNull TextView viewMenuChatGiftSendCountItemNumber50TextView) {
    this.rootView = rootView;
    this.viewMenuChatGiftSendCountItemNumber100TextView = viewMenuChatGiftSendCountItemNumber100TextView;
    this.viewMenuChatGiftSendCountItemNumber10TextView = viewMenuChatGiftSendCountItemNumber10TextView;
    this.viewMenuChatGiftSendCountItemNumber1TextView = viewMenuChatGiftSendCountItemNumber1TextView;
    this.viewMenuChatGiftSendCountItemNumber20TextView = viewMenuChatGiftSendCountItemNumber20TextView;
    this.viewMenuChatGiftSendCountItemNumber50TextView = viewMenuChatGiftSendCountItemNumber50TextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatGiftSendCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatGiftSendCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, inflating against it without attaching gives the root parent-derived
    // layout params. With inflate(inflater) the parent is null and the root's own layout size
    // attributes are not turned into layout params. Attaching is done separately below.
    View root = inflater.inflate(R.layout.view_popup_window_chat_gift_send_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatGiftSendCountBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id of the failing lookup survives the break and
    // can be named in the exception.
    int id;
    missingId: {
      id = R.id.viewMenuChatGiftSendCountItem_number100TextView;
      TextView viewMenuChatGiftSendCountItemNumber100TextView = ViewBindings.findChildViewById(rootView, id);
      if (viewMenuChatGiftSendCountItemNumber100TextView == null) {
        break missingId;
      }

      id = R.id.viewMenuChatGiftSendCountItem_number10TextView;
      TextView viewMenuChatGiftSendCountItemNumber10TextView = ViewBindings.findChildViewById(rootView, id);
      if (viewMenuChatGiftSendCountItemNumber10TextView == null) {
        break missingId;
      }

      id = R.id.viewMenuChatGiftSendCountItem_number1TextView;
      TextView viewMenuChatGiftSendCountItemNumber1TextView = ViewBindings.findChildViewById(rootView, id);
      if (viewMenuChatGiftSendCountItemNumber1TextView == null) {
        break missingId;
      }

      id = R.id.viewMenuChatGiftSendCountItem_number20TextView;
      TextView viewMenuChatGiftSendCountItemNumber20TextView = ViewBindings.findChildViewById(rootView, id);
      if (viewMenuChatGiftSendCountItemNumber20TextView == null) {
        break missingId;
      }

      id = R.id.viewMenuChatGiftSendCountItem_number50TextView;
      TextView viewMenuChatGiftSendCountItemNumber50TextView = ViewBindings.findChildViewById(rootView, id);
      if (viewMenuChatGiftSendCountItemNumber50TextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type fails here
      // with a ClassCastException even though every child was found.
      return new ChatGiftSendCountBinding((LinearLayout) rootView,
          viewMenuChatGiftSendCountItemNumber100TextView,
          viewMenuChatGiftSendCountItemNumber10TextView,
          viewMenuChatGiftSendCountItemNumber1TextView,
          viewMenuChatGiftSendCountItemNumber20TextView,
          viewMenuChatGiftSendCountItemNumber50TextView);
    }
    // Trace: if the 20 entry is absent, the first three lookups succeed and id is left at
    // viewMenuChatGiftSendCountItem_number20TextView. The 50 entry is never searched, and the
    // message names the 20 id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
