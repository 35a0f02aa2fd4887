/*
 * Holds typed references to the nine child views of the look-me item layout: images, texts and two
 * plain View instances. There is no inflate, so the caller inflates the layout and calls bind with
 * its root. bind looks up the nine IDs in a fixed order and throws a NullPointerException naming
 * the first one absent. Otherwise it builds an instance whose fields are final and never
 * reassigned.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.FrescoImageView;

public final class ItemLookMeBinding implements ViewBinding {
  /**
   * Root of the item, typed FrameLayout because bind casts the root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView blockView;

  /**
   * Declared as plain View, so any view type under this ID is accepted; the typed fields require a
   * matching class.
   */
  @NonNull
  public final View borderView;

  @NonNull
  public final View bottomMaskView;

  @NonNull
  public final ImageView datingIconImageView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView nicknameTextView;

  /**
   * Both this field and tagImageView use FrescoImageView, so both IDs must resolve to that class.
   */
  @NonNull
  public final FrescoImageView photoImageView;

  @NonNull
  public final FrescoImageView tagImageView;

  @NonNull
  public final ImageView vipImageView;

  private ItemLookMeBinding(@NonNull FrameLayout rootView, @NonNull ImageView blockView,
      @NonNull View borderView, @NonNull View bottomMaskView,
      @NonNull ImageView datingIconImageView, @NonNull TextView descriptionTextView,
      @NonNull TextView nicknameTextView, @NonNull FrescoImageView photoImageView,
      @NonNull FrescoImageView tagImageView, @NonNull ImageView vipImageView) {
    this.rootView = rootView;
    this.blockView = blockView;
    this.borderView = borderView;
    this.bottomMaskView = bottomMaskView;
    this.datingIconImageView = datingIconImageView;
    this.descriptionTextView = descriptionTextView;
    this.nicknameTextView = nicknameTextView;
    this.photoImageView = photoImageView;
    this.tagImageView = tagImageView;
    this.vipImageView = vipImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLookMeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before every lookup so that, after a break, it identifies the view that was null;
    // with nine lookups, this order decides which one is named when more than one is absent.
    missingId: {
      id = R.id.adapterLookMeItem_blockView;
      ImageView blockView = ViewBindings.findChildViewById(rootView, id);
      if (blockView == null) {
        break missingId;
      }

      id = R.id.adapterLookMeItem_borderView;
      View borderView = ViewBindings.findChildViewById(rootView, id);
      if (borderView == null) {
        break missingId;
      }

      id = R.id.adapterLookMeItem_bottomMaskView;
      View bottomMaskView = ViewBindings.findChildViewById(rootView, id);
      if (bottomMaskView == null) {
        break missingId;
      }

      id = R.id.adapterLookMeItem_datingIconImageView;
      ImageView datingIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (datingIconImageView == null) {
        break missingId;
      }

      id = R.id.adapterLookMeItem_descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.adapterLookMeItem_nicknameTextView;
      TextView nicknameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTextView == null) {
        break missingId;
      }

      id = R.id.adapterLookMeItem_photoImageView;
      FrescoImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      id = R.id.adapterLookMeItem_tagImageView;
      FrescoImageView tagImageView = ViewBindings.findChildViewById(rootView, id);
      if (tagImageView == null) {
        break missingId;
      }

      id = R.id.adapterLookMeItem_vipImageView;
      ImageView vipImageView = ViewBindings.findChildViewById(rootView, id);
      if (vipImageView == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ItemLookMeBinding((FrameLayout) rootView, blockView, borderView, bottomMaskView,
          datingIconImageView, descriptionTextView, nicknameTextView, photoImageView, tagImageView,
          vipImageView);
    }
    // For example, a layout lacking the VIP image passes eight lookups and reports the full
    // resource name of the vipImageView ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
