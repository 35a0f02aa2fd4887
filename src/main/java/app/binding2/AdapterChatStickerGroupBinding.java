/*
 * Binds a FrameLayout item view holding a single ImageView found under
 * adapterChatStickerGroup_stickerImageView. There is no inflate method, so a caller must inflate
 * the layout itself and pass the root to bind. bind either returns the binding or throws, naming
 * the missing ID.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class AdapterChatStickerGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView stickerImageView;

  private AdapterChatStickerGroupBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView adapterChatStickerGroupStickerImageView) {
    this.rootView = rootView;
    this.stickerImageView = adapterChatStickerGroupStickerImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The root must already exist. Only its descendants are searched, so the ImageView cannot be the
   * root itself.
   */
  @NonNull
  public static AdapterChatStickerGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.adapterChatStickerGroup_stickerImageView;
      // The only lookup, so a break always reports the sticker image view's ID.
      ImageView adapterChatStickerGroupStickerImageView = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatStickerGroupStickerImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the item root is not a FrameLayout.
      return new AdapterChatStickerGroupBinding((FrameLayout) rootView,
          adapterChatStickerGroupStickerImageView);
    }
    // Resolves the ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
