/*
 * Binds the z_ed_header_my_detail_scorpion layout, which needs only a banner image and one content
 * text below its LinearLayout root. inflate creates the tree and passes it to bind. bind looks up
 * iv_banner and then tv_content, and throws naming the first one missing. Otherwise it returns a
 * binding whose fields point into that tree.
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

public final class ZEdHeaderMyDetailScorpionBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final TextView tvContent;

  private ZEdHeaderMyDetailScorpionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBanner, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdHeaderMyDetailScorpionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdHeaderMyDetailScorpionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the inflated view itself. A true attachToParent with
    // a null parent would fail at addView.
    View root = inflater.inflate(R.layout.z_ed_header_my_detail_scorpion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdHeaderMyDetailScorpionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it naming the absent view. If iv_banner
    // is missing, the message names iv_banner even when tv_content is also missing.
    missingId: {
      id = R.id.iv_banner;
      ImageView ivBanner = rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded.
      return new ZEdHeaderMyDetailScorpionBinding((LinearLayout) rootView, ivBanner, tvContent);
    }
    // Converts the failing numeric id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
