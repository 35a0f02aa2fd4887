/*
 * Binds a sticker layout whose FrameLayout root, exposed both through getRoot() and as
 * containerLayout, holds one required image view; only bind is offered, taking an already inflated
 * root.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class AdapterChatStickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ImageView stickerImageView;

  private AdapterChatStickerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull ImageView stickerImageView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.stickerImageView = stickerImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChatStickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself doubles as the container.
      FrameLayout containerLayout = (FrameLayout) rootView;

      // ViewBindings.findChildViewById searches only the root's children and their subtrees, never
      // the root itself. That is why the container is obtained by casting the root instead of by
      // lookup.
      id = R.id.adapterChatSticker_stickerImageView;
      ImageView stickerImageView = ViewBindings.findChildViewById(rootView, id);
      if (stickerImageView == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, the earlier cast has already thrown ClassCastException
      // before any lookup ran.
      return new AdapterChatStickerBinding((FrameLayout) rootView, containerLayout,
          stickerImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
