/*
 * Holds typed references to five views inside a layout rooted at a LinearLayout. inflate creates
 * the view tree, optionally attaches it to a parent, then hands it to bind, which resolves each id
 * in a fixed order and stops at the first one it cannot find. On success every field is non-null
 * and fixed for the holder's lifetime; on failure a NullPointerException carries the resource name
 * of the first id not found.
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

public final class ZEdItemFilterbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout divAuth;

  @NonNull
  public final ImageView readAll;

  @NonNull
  public final TextView tvAuthMessage;

  @NonNull
  public final TextView tvFilterTag;

  private ZEdItemFilterbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull LinearLayout divAuth, @NonNull ImageView readAll, @NonNull TextView tvAuthMessage,
      @NonNull TextView tvFilterTag) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.divAuth = divAuth;
    this.readAll = readAll;
    this.tvAuthMessage = tvAuthMessage;
    this.tvFilterTag = tvFilterTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdItemFilterbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdItemFilterbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the branch below so that
    // bind receives the inflated root; inflate would return the parent instead if it were told to
    // attach.
    View root = inflater.inflate(R.layout.z_ed_item_filterbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdItemFilterbarBinding bind(@NonNull View rootView) {
    // The id is recorded before each lookup so a missing view can be named in the exception.
    int id;
    // Each lookup searches rootView and its descendants. If, say, arrow is found but div_auth is
    // absent, the break leaves id at R.id.div_auth and the remaining lookups are skipped.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.div_auth;
      LinearLayout divAuth = rootView.findViewById(id);
      if (divAuth == null) {
        break missingId;
      }

      id = R.id.read_all;
      ImageView readAll = rootView.findViewById(id);
      if (readAll == null) {
        break missingId;
      }

      id = R.id.tv_auth_message;
      TextView tvAuthMessage = rootView.findViewById(id);
      if (tvAuthMessage == null) {
        break missingId;
      }

      id = R.id.tv_filter_tag;
      TextView tvFilterTag = rootView.findViewById(id);
      if (tvFilterTag == null) {
        break missingId;
      }

      return new ZEdItemFilterbarBinding((LinearLayout) rootView, arrow, divAuth, readAll,
          tvAuthMessage, tvFilterTag);
    }
    // getResourceName yields the package:type/entry form, so the message ends in something like
    // galsarex.com.jddate:id/div_auth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
