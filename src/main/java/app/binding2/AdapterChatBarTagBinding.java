/*
 * Binds an already inflated view with a FrameLayout root that contains a FrescoImageView icon, a
 * LinearLayout and a TextView. bind resolves the icon, then the layout, then the text view, and
 * throws naming the first id it cannot find. The fields of a returned instance are therefore all
 * non-null.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.FrescoImageView;

public final class AdapterChatBarTagBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrescoImageView tagIconImageView;

  /**
   * Found under id adapterChatBarTag_tagLinearLayout, whose suffix differs from both the field and
   * the constructor parameter names.
   */
  public final LinearLayout tagLayout;

  public final TextView tagTextView;

  private AdapterChatBarTagBinding(FrameLayout rootView,
      FrescoImageView adapterChatBarTagTagIconFrescoImageView,
      LinearLayout adapterChatBarTagTagLayout,
      TextView adapterChatBarTagTagTextView) {
    this.rootView = rootView;
    this.tagIconImageView = adapterChatBarTagTagIconFrescoImageView;
    this.tagLayout = adapterChatBarTagTagLayout;
    this.tagTextView = adapterChatBarTagTagTextView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static AdapterChatBarTagBinding bind(View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      // The icon is looked up first, so a tag layout missing all three views reports
      // adapterChatBarTag_tagIconFrescoImageView.
      id = R.id.adapterChatBarTag_tagIconFrescoImageView;
      FrescoImageView adapterChatBarTagTagIconFrescoImageView = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatBarTagTagIconFrescoImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatBarTag_tagLinearLayout;
      LinearLayout adapterChatBarTagTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatBarTagTagLayout == null) {
        break missingId;
      }

      id = R.id.adapterChatBarTag_tagTextView;
      TextView adapterChatBarTagTagTextView = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatBarTagTagTextView == null) {
        break missingId;
      }

      // The cast needs rootView to be a FrameLayout; passing the inner tag LinearLayout instead
      // fails here or in the lookups.
      return new AdapterChatBarTagBinding((FrameLayout) rootView,
          adapterChatBarTagTagIconFrescoImageView, adapterChatBarTagTagLayout,
          adapterChatBarTagTagTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id name for the message comes from the same Resources as rootView, in package:type/entry
    // form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
