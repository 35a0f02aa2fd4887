/*
 * Binds the layout_chatlist_hotdate layout, a LinearLayout root holding one required RecyclerView.
 * inflate loads the layout and hands its root to bind. bind finds the RecyclerView or throws an
 * error naming its ID, then builds the binding. getRoot returns the root.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

public final class LayoutChatlistHotdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null in every built instance, since bind returns only after finding it; the view under
   * R.id.recyler must be a RecyclerView or the assignment throws ClassCastException.
   */
  @NonNull
  public final RecyclerView recyler;

  private LayoutChatlistHotdateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyler) {
    this.rootView = rootView;
    this.recyler = recyler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatlistHotdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatlistHotdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so the root gets layout params built from parent;
    // addView attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_chatlist_hotdate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatlistHotdateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // With one lookup the labeled block either returns the binding or falls through to the throw
    // with id still set to R.id.recyler.
    missingId: {
      id = R.id.recyler;
      RecyclerView recyler = rootView.findViewById(id);
      if (recyler == null) {
        break missingId;
      }

      return new LayoutChatlistHotdateBinding((LinearLayout) rootView, recyler);
    }
    // getResourceName turns the integer ID into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
