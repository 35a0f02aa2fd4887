/*
 * Wraps the adapter_gif_item layout, a ConstraintLayout root with one ImageView, as a typed field.
 * Only the three-argument inflate is offered, so callers always state a parent and whether to
 * attach. It passes the root to bind, which finds the image by id or throws, naming it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class AdapterGifItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named imageView, without the adapterGifItem prefix its id carries.
   */
  @NonNull
  public final ImageView imageView;

  private AdapterGifItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adapterGifItemImageView) {
    this.rootView = rootView;
    this.imageView = adapterGifItemImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGifItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root comes back for bind, while still taking LayoutParams from
    // parent when parent is given.
    View root = inflater.inflate(R.layout.adapter_gif_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGifItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adapterGifItem_imageView;
      ImageView adapterGifItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (adapterGifItemImageView == null) {
        break missingId;
      }

      return new AdapterGifItemBinding((ConstraintLayout) rootView, adapterGifItemImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
