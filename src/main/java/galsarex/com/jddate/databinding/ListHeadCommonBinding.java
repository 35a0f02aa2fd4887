/*
 * Binds the list_head_common layout, a LinearLayout root with an arrow image, a progress bar and a
 * tips text view. inflate loads the layout and passes the root to bind. bind finds those three
 * views in order and throws naming the first absent ID. It builds the binding only when all three
 * are present, so each public field is non-null.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

public final class ListHeadCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headArrowImageView;

  /**
   * Typed as ProgressBar, so the view under R.id.head_progressBar must be a ProgressBar or
   * subclass, or bind throws ClassCastException at that assignment.
   */
  @NonNull
  public final ProgressBar headProgressBar;

  @NonNull
  public final TextView headTipsTextView;

  private ListHeadCommonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView headArrowImageView, @NonNull ProgressBar headProgressBar,
      @NonNull TextView headTipsTextView) {
    this.rootView = rootView;
    this.headArrowImageView = headArrowImageView;
    this.headProgressBar = headProgressBar;
    this.headTipsTextView = headTipsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeadCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeadCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach false lets the inflater build the root's layout params from it;
    // attachment follows through addView only when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.list_head_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeadCommonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is set before each search, so a break carries the failing ID out; if head_progressBar is
    // absent, head_tipsTextView is never searched and only head_progressBar is reported.
    missingId: {
      id = R.id.head_arrowImageView;
      ImageView headArrowImageView = rootView.findViewById(id);
      if (headArrowImageView == null) {
        break missingId;
      }

      id = R.id.head_progressBar;
      ProgressBar headProgressBar = rootView.findViewById(id);
      if (headProgressBar == null) {
        break missingId;
      }

      id = R.id.head_tipsTextView;
      TextView headTipsTextView = rootView.findViewById(id);
      if (headTipsTextView == null) {
        break missingId;
      }

      // Reached only after all three searches succeed; the root is cast to LinearLayout here, so a
      // root of another view class fails with ClassCastException.
      return new ListHeadCommonBinding((LinearLayout) rootView, headArrowImageView, headProgressBar,
          headTipsTextView);
    }
    // getResourceName maps the integer ID to its package:type/entry name so the exception names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
