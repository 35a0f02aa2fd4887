/*
 * Binds three child views of layout z_ed_griditem_mydate_bottom to non-null fields of an object
 * rooted at a LinearLayout. inflate creates the tree and hands it to bind, which looks the ids up
 * in order and throws with the first missing id's name.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

public final class ZEdGriditemMydateBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout divFreetime;

  /**
   * Declared as a TextView, so the layout must place a TextView or a subclass at ibtn_icon4; any
   * other class fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final TextView ibtnIcon4;

  @NonNull
  public final TextView tvFreetime;

  private ZEdGriditemMydateBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout divFreetime, @NonNull TextView ibtnIcon4,
      @NonNull TextView tvFreetime) {
    this.rootView = rootView;
    this.divFreetime = divFreetime;
    this.ibtnIcon4 = ibtnIcon4;
    this.tvFreetime = tvFreetime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdGriditemMydateBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds getRoot to a container itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdGriditemMydateBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below does the attaching, not the inflater, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.z_ed_griditem_mydate_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdGriditemMydateBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A missing view breaks out with id left at its value, for example R.id.tv_freetime when the
    // first two views are found.
    missingId: {
      id = R.id.div_freetime;
      LinearLayout divFreetime = rootView.findViewById(R.id.div_freetime);
      if (divFreetime == null) {
        break missingId;
      }

      id = R.id.ibtn_icon4;
      TextView ibtnIcon4 = rootView.findViewById(R.id.ibtn_icon4);
      if (ibtnIcon4 == null) {
        break missingId;
      }

      id = R.id.tv_freetime;
      TextView tvFreetime = rootView.findViewById(R.id.tv_freetime);
      if (tvFreetime == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ZEdGriditemMydateBottomBinding((LinearLayout) rootView, divFreetime, ibtnIcon4,
          tvFreetime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
