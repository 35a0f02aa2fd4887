/*
 * Binds the views of the apply-dating item layout: a content container, a photo, nickname, city
 * and time texts, and a bottom text view. Only bind is offered, so the caller supplies a view
 * already inflated from the matching layout. bind requires all six IDs and throws, naming the
 * first one missing; otherwise it builds a binding whose fields never change.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.FrescoImageView;

public final class ItemApplyDatingBinding implements ViewBinding {
  /**
   * Root of the item; bind casts the view it receives to FrameLayout, so other root types fail.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bottomView;

  @NonNull
  public final TextView cityTextView;

  /**
   * The view under this ID must be a ConstraintLayout for the assignment in bind to succeed.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView nicknameTextView;

  /**
   * Uses the app's FrescoImageView type, so the view under this ID must be of that class.
   */
  @NonNull
  public final FrescoImageView photoImageView;

  @NonNull
  public final TextView timeTextView;

  private ItemApplyDatingBinding(@NonNull FrameLayout rootView, @NonNull TextView bottomView,
      @NonNull TextView cityTextView, @NonNull ConstraintLayout contentView,
      @NonNull TextView nicknameTextView, @NonNull FrescoImageView photoImageView,
      @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.cityTextView = cityTextView;
    this.contentView = contentView;
    this.nicknameTextView = nicknameTextView;
    this.photoImageView = photoImageView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyDatingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // There is no inflate here, so the layout must already be inflated elsewhere; lookups run in
    // field order, and id always holds the one currently being searched.
    missingId: {
      id = R.id.adapterApplyDatingItem_bottomView;
      TextView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.adapterApplyDatingItem_cityTextView;
      TextView cityTextView = ViewBindings.findChildViewById(rootView, id);
      if (cityTextView == null) {
        break missingId;
      }

      id = R.id.adapterApplyDatingItem_contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.adapterApplyDatingItem_nicknameTextView;
      TextView nicknameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTextView == null) {
        break missingId;
      }

      id = R.id.adapterApplyDatingItem_photoImageView;
      FrescoImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      id = R.id.adapterApplyDatingItem_timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // All six views were found at this point; the FrameLayout cast is the last check that can
      // fail.
      return new ItemApplyDatingBinding((FrameLayout) rootView, bottomView, cityTextView,
          contentView, nicknameTextView, photoImageView, timeTextView);
    }
    // Turns the numeric ID into its resource name so the exception says which view of the item is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
