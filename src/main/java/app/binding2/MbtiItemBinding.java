/*
 * Binds an already inflated item root by looking up its description, name, photo and tag views by
 * id and storing them in final fields. The class has only bind and no inflate, so the caller must
 * inflate the item layout itself and pass in its root, which must be a FrameLayout. The first
 * missing id is reported by its resource name in a NullPointerException.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.FrescoImageView;

public final class MbtiItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final FrescoImageView photoImageView;

  @NonNull
  public final TextView tagView;

  private MbtiItemBinding(@NonNull FrameLayout rootView, @NonNull TextView descriptionView,
      @NonNull TextView nameTextView, @NonNull FrescoImageView photoImageView,
      @NonNull TextView tagView) {
    this.rootView = rootView;
    this.descriptionView = descriptionView;
    this.nameTextView = nameTextView;
    this.photoImageView = photoImageView;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbtiItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.adapterMbtiItem_descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.adapterMbtiItem_nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.adapterMbtiItem_photoImageView;
      FrescoImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      id = R.id.adapterMbtiItem_tagView;
      TextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the FrameLayout cast runs last, so a wrong
      // root type surfaces only after the id checks pass.
      return new MbtiItemBinding((FrameLayout) rootView, descriptionView, nameTextView, photoImageView,
          tagView);
    }
    // The reported id is the last one assigned before the break. For example, if only the tag view
    // is absent, the message names adapterMbtiItem_tagView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
