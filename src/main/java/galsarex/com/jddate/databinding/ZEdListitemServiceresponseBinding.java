/*
 * Binds the z_ed_listitem_serviceresponse layout, a LinearLayout root holding a plain View line
 * and the TextViews tvAns and tvResponse. Inflation goes through bind, which looks up line, tv_ans
 * and tv_response in that order and throws naming the first one not found.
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

public final class ZEdListitemServiceresponseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as View rather than a subclass, so the view under R.id.line may be of any View type
   * without a cast failing.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAns;

  @NonNull
  public final TextView tvResponse;

  private ZEdListitemServiceresponseBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull TextView tvAns, @NonNull TextView tvResponse) {
    this.rootView = rootView;
    this.line = line;
    this.tvAns = tvAns;
    this.tvResponse = tvResponse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdListitemServiceresponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdListitemServiceresponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes LayoutParams from parent during inflation but is added to it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.z_ed_listitem_serviceresponse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdListitemServiceresponseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.line;
      // No typed cast happens here, so this lookup can fail only by returning null, not with a
      // ClassCastException.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_ans;
      TextView tvAns = rootView.findViewById(id);
      if (tvAns == null) {
        break missingId;
      }

      id = R.id.tv_response;
      TextView tvResponse = rootView.findViewById(id);
      if (tvResponse == null) {
        break missingId;
      }

      // Every child is non-null when this line runs; the root must be a LinearLayout or the cast
      // throws.
      return new ZEdListitemServiceresponseBinding((LinearLayout) rootView, line, tvAns,
          tvResponse);
    }
    // Example: if tv_ans is absent, line was found first, id equals R.id.tv_ans, and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
