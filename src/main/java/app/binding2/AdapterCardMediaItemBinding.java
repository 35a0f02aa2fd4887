/*
 * Binds the adapter_card_media_item layout: a CardView, a FrescoImageView and a media3 PlayerView
 * under a ConstraintLayout root. Inflation here takes a parent and an attach flag, adds the root
 * to the parent only when asked, and passes it to bind. bind resolves the three ids in order and
 * builds the binding only when all of them are found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.FrescoImageView;

public final class AdapterCardMediaItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CardView cardView;

  public final FrescoImageView imageView;

  /**
   * Bound to id adapterCardMedia_playerView; the binding stores the view and does not attach any
   * player to it.
   */
  public final PlayerView playerView;

  private AdapterCardMediaItemBinding(ConstraintLayout rootView,
      CardView adapterCardMediaCardView,
      FrescoImageView adapterCardMediaImageView,
      PlayerView adapterCardMediaPlayerView) {
    this.rootView = rootView;
    this.cardView = adapterCardMediaCardView;
    this.imageView = adapterCardMediaImageView;
    this.playerView = adapterCardMediaPlayerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AdapterCardMediaItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent without being added to it. Pass attachToParent true
    // only when nothing else adds the view, since adding a view that already has a parent throws
    // IllegalStateException.
    View root = inflater.inflate(R.layout.adapter_card_media_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterCardMediaItemBinding bind(View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Example: if the image view is missing, the card view resolves, id becomes
    // adapterCardMedia_imageView, the null check breaks, and the player view is never looked up.
    missingId: {
      id = R.id.adapterCardMedia_cardView;
      CardView adapterCardMediaCardView = ViewBindings.findChildViewById(rootView, id);
      if (adapterCardMediaCardView == null) {
        break missingId;
      }

      id = R.id.adapterCardMedia_imageView;
      FrescoImageView adapterCardMediaImageView = ViewBindings.findChildViewById(rootView, id);
      if (adapterCardMediaImageView == null) {
        break missingId;
      }

      id = R.id.adapterCardMedia_playerView;
      PlayerView adapterCardMediaPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (adapterCardMediaPlayerView == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; the three children are matched
      // below it.
      return new AdapterCardMediaItemBinding((ConstraintLayout) rootView,
          adapterCardMediaCardView, adapterCardMediaImageView, adapterCardMediaPlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with the resource name of the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
