/*
 * Binds a list item whose FrameLayout root holds a CardView, a ConstraintLayout, a FrameLayout,
 * and TextViews, ImageViews and FrescoImageViews. As there is no inflate method, the caller
 * inflates the layout and passes its root to bind, which looks up eleven children in field order
 * and builds the binding only if each is present. noVipAuthImageView and noVipPhotoImageView are
 * separate views from authImageView and photoImageView, each with its own id, so the two sets can
 * be changed independently.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.FrescoImageView;

/**
 * 新朋友item
 */
public final class AdapterNewFriendItemBinding implements ViewBinding {
  /**
   * The same object passed to bind, cast to FrameLayout; noVipInfoLayout is a different
   * FrameLayout found by id below it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ageTextView;

  @NonNull
  public final ImageView authImageView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout dataLayout;

  @NonNull
  public final TextView locationTextView;

  @NonNull
  public final TextView nicknameTextView;

  @NonNull
  public final ImageView noVipAuthImageView;

  @NonNull
  public final FrameLayout noVipInfoLayout;

  @NonNull
  public final FrescoImageView noVipPhotoImageView;

  @NonNull
  public final FrescoImageView photoImageView;

  @NonNull
  public final ImageView ssvImageView;

  /**
   * Only bind calls this, after checking each argument for null.
   */
  private AdapterNewFriendItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView ageTextView, @NonNull ImageView authImageView,
      @NonNull CardView cardView, @NonNull ConstraintLayout dataLayout,
      @NonNull TextView locationTextView, @NonNull TextView nicknameTextView,
      @NonNull ImageView noVipAuthImageView, @NonNull FrameLayout noVipInfoLayout,
      @NonNull FrescoImageView noVipPhotoImageView, @NonNull FrescoImageView photoImageView,
      @NonNull ImageView ssvImageView) {
    this.rootView = rootView;
    this.ageTextView = ageTextView;
    this.authImageView = authImageView;
    this.cardView = cardView;
    this.dataLayout = dataLayout;
    this.locationTextView = locationTextView;
    this.nicknameTextView = nicknameTextView;
    this.noVipAuthImageView = noVipAuthImageView;
    this.noVipInfoLayout = noVipInfoLayout;
    this.noVipPhotoImageView = noVipPhotoImageView;
    this.photoImageView = photoImageView;
    this.ssvImageView = ssvImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Searches the tree under view for eleven ids; a root that is not a FrameLayout fails the final
   * cast with ClassCastException.
   */
  @NonNull
  public static AdapterNewFriendItemBinding bind(@NonNull View view) {
    int id;
    // id is reassigned before every lookup and the block is left at the first null, so later views
    // are not searched and the error reports that first gap.
    missingId: {
      id = R.id.adapterNewFriendItem_ageTextView;
      TextView ageTextView = ViewBindings.findChildViewById(view, id);
      if (ageTextView == null) {
        break missingId;
      }

      id = R.id.adapterNewFriendItem_authImageView;
      ImageView authImageView = ViewBindings.findChildViewById(view, id);
      if (authImageView == null) {
        break missingId;
      }

      id = R.id.adapterNewFriendItem_cardView;
      CardView cardView = ViewBindings.findChildViewById(view, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.adapterNewFriendItem_dataLayout;
      ConstraintLayout dataLayout = ViewBindings.findChildViewById(view, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.adapterNewFriendItem_locationTextView;
      TextView locationTextView = ViewBindings.findChildViewById(view, id);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.adapterNewFriendItem_nicknameTextView;
      TextView nicknameTextView = ViewBindings.findChildViewById(view, id);
      if (nicknameTextView == null) {
        break missingId;
      }

      id = R.id.adapterNewFriendItem_noVipAuthImageView;
      ImageView noVipAuthImageView = ViewBindings.findChildViewById(view, id);
      if (noVipAuthImageView == null) {
        break missingId;
      }

      id = R.id.adapterNewFriendItem_noVipInfoLayout;
      FrameLayout noVipInfoLayout = ViewBindings.findChildViewById(view, id);
      if (noVipInfoLayout == null) {
        break missingId;
      }

      // noVipPhotoImageView and photoImageView share a class, so a layout that swapped their ids
      // would bind without complaint; only the id decides which field gets which view.
      id = R.id.adapterNewFriendItem_noVipPhotoImageView;
      FrescoImageView noVipPhotoImageView = ViewBindings.findChildViewById(view, id);
      if (noVipPhotoImageView == null) {
        break missingId;
      }

      id = R.id.adapterNewFriendItem_photoImageView;
      FrescoImageView photoImageView = ViewBindings.findChildViewById(view, id);
      if (photoImageView == null) {
        break missingId;
      }

      id = R.id.adapterNewFriendItem_ssvImageView;
      ImageView ssvImageView = ViewBindings.findChildViewById(view, id);
      if (ssvImageView == null) {
        break missingId;
      }

      // All eleven lookups succeeded, so no field of the new binding is null.
      return new AdapterNewFriendItemBinding((FrameLayout) view, ageTextView, authImageView,
          cardView, dataLayout, locationTextView, nicknameTextView, noVipAuthImageView,
          noVipInfoLayout, noVipPhotoImageView, photoImageView, ssvImageView);
    }
    // Resolves the failing id to its resource name for the message; the exception type is
    // NullPointerException, not a resource error.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
