/*
 * Wraps a filter bar layout rooted at a RelativeLayout, exposing two image views and a text view.
 * Instances come only from inflate or bind, since the constructor is private. inflate builds the
 * tree, and bind resolves arrow, read_all and tv_filter_tag in that order. The first id that finds
 * no view is reported by resource name in a NullPointerException, and the ids after it are not
 * looked up.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

public final class ZEdItemMurFilterbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView readAll;

  @NonNull
  public final TextView tvFilterTag;

  private ZEdItemMurFilterbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView readAll, @NonNull TextView tvFilterTag) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.readAll = readAll;
    this.tvFilterTag = tvFilterTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdItemMurFilterbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdItemMurFilterbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed. parent is used only for layout params, and the separate
    // addView below keeps the return value as the inflated root.
    View root = inflater.inflate(R.layout.z_ed_item_mur_filterbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdItemMurFilterbarBinding bind(@NonNull View rootView) {
    // The id is recorded before each lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.read_all;
      ImageView readAll = rootView.findViewById(id);
      if (readAll == null) {
        break missingId;
      }

      id = R.id.tv_filter_tag;
      TextView tvFilterTag = rootView.findViewById(id);
      if (tvFilterTag == null) {
        break missingId;
      }

      // Reaching this line means all three lookups returned views. rootView itself becomes the
      // root field, cast to RelativeLayout, so a root of another type fails here.
      return new ZEdItemMurFilterbarBinding((RelativeLayout) rootView, arrow, readAll, tvFilterTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
