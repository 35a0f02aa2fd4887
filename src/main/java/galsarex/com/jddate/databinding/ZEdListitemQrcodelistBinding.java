/*
 * Binds the z_ed_listitem_qrcodelist layout, a LinearLayout root with the TextViews tvMsg and
 * tvTs. bind finds both by id and returns the holder, or throws with the first missing id's name.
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

public final class ZEdListitemQrcodelistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTs;

  private ZEdListitemQrcodelistBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMsg,
      @NonNull TextView tvTs) {
    this.rootView = rootView;
    this.tvMsg = tvMsg;
    this.tvTs = tvTs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdListitemQrcodelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdListitemQrcodelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for LayoutParams; addView below attaches the root only when
    // attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.z_ed_listitem_qrcodelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdListitemQrcodelistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tv_msg is tried before tv_ts, and id keeps the last one tried, which is the one reported on
    // failure.
    missingId: {
      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_ts;
      TextView tvTs = rootView.findViewById(id);
      if (tvTs == null) {
        break missingId;
      }

      // Unlike the RelativeLayout-rooted bindings here, this cast needs the root to be a
      // LinearLayout.
      return new ZEdListitemQrcodelistBinding((LinearLayout) rootView, tvMsg, tvTs);
    }
    // The exception type is NullPointerException even though the cause is an id absent from the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
