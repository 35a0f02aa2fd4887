/*
 * Binds the z_ed_item_faqresponse layout, whose LinearLayout root holds an arrow ImageView and two
 * TextViews with the IDs tv_faq_q and tv_faq_ans. The inflate overloads build the tree and call
 * bind. bind resolves arrow, tv_faq_ans and tv_faq_q in that order. It either returns a binding
 * holding all three or throws naming the first one missing.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

public final class ZEdItemFaqresponseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView, so any ImageView subclass declared for the arrow ID in the layout is
   * accepted.
   */
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView tvFaqAns;

  @NonNull
  public final TextView tvFaqQ;

  private ZEdItemFaqresponseBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView tvFaqAns, @NonNull TextView tvFaqQ) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.tvFaqAns = tvFaqAns;
    this.tvFaqQ = tvFaqQ;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdItemFaqresponseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdItemFaqresponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the item view. Attaching by hand below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.z_ed_item_faqresponse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdItemFaqresponseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in field order, not screen order. If both TextViews are missing, the exception
    // names tv_faq_ans because it is looked up first.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.tv_faq_ans;
      TextView tvFaqAns = rootView.findViewById(id);
      if (tvFaqAns == null) {
        break missingId;
      }

      id = R.id.tv_faq_q;
      TextView tvFaqQ = rootView.findViewById(id);
      if (tvFaqQ == null) {
        break missingId;
      }

      // Constructed only after all three lookups return views, so no field is ever null.
      return new ZEdItemFaqresponseBinding((LinearLayout) rootView, arrow, tvFaqAns, tvFaqQ);
    }
    // id still holds the failing ID here. Its resource name completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
