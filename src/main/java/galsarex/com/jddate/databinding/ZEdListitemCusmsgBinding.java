/*
 * Binds the z_ed_listitem_cusmsg layout, whose RelativeLayout root holds an ImageView del and a
 * TextView text. Both are looked up in bind, which either returns a complete binding or throws
 * naming the missing id.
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

public final class ZEdListitemCusmsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView del;

  @NonNull
  public final TextView text;

  private ZEdListitemCusmsgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView del,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.del = del;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdListitemCusmsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdListitemCusmsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for its LayoutParams but added only when attachToParent is
    // true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.z_ed_listitem_cusmsg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdListitemCusmsgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // del is checked before text, so when both are absent the message names del.
    missingId: {
      id = R.id.del;
      ImageView del = rootView.findViewById(id);
      if (del == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires that the layout's root element is one.
      return new ZEdListitemCusmsgBinding((RelativeLayout) rootView, del, text);
    }
    // id still holds the failed lookup's value here because the break skips every later
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
