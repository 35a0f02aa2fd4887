/*
 * Binds the murmur_big_one layout, a RelativeLayout root holding one required ImageView with id
 * iv. inflate inflates the layout, adds it to the parent only when asked, and hands the tree to
 * bind, which either returns the binding or throws with the absent id's resource name.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

public final class MurmurBigOneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  private MurmurBigOneBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MurmurBigOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MurmurBigOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the root take layout parameters from the
    // parent without being added twice; with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.murmur_big_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MurmurBigOneBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv;
      // findViewById searches the root and all its descendants; a view with id iv that is not an
      // ImageView fails here with ClassCastException instead of taking the missing-view path.
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      return new MurmurBigOneBinding((RelativeLayout) rootView, iv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
