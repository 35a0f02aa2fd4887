/*
 * Binds a list item whose ConstraintLayout root holds an add image, a content container, a delete
 * view and two text views, for message text and status. There is no inflate method, so the caller
 * inflates the item and passes its root to bind. bind resolves the views in a fixed order and
 * throws, naming the first ID it cannot find. The resulting fields are never null.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class AdapterCustomMessageListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named addView, without the adapterCustomMessageListItem prefix that its constructor parameter
   * and view ID carry. It is an ImageView field, not a method.
   */
  @NonNull
  public final ImageView addView;

  @NonNull
  public final LinearLayout contentView;

  /**
   * Typed as plain View, so any widget with this ID passes the lookup.
   */
  @NonNull
  public final View deleteView;

  @NonNull
  public final TextView adapterCustomMessageListItemMessageTextView;

  @NonNull
  public final TextView adapterCustomMessageListItemStatusTextView;

  /**
   * Private, with positional parameters that bind passes in lookup order. Renaming fields does not
   * change this mapping.
   */
  private AdapterCustomMessageListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adapterCustomMessageListItemAddView,
      @NonNull LinearLayout adapterCustomMessageListItemContentView,
      @NonNull View adapterCustomMessageListItemDeleteView,
      @NonNull TextView adapterCustomMessageListItemMessageTextView,
      @NonNull TextView adapterCustomMessageListItemStatusTextView) {
    this.rootView = rootView;
    this.addView = adapterCustomMessageListItemAddView;
    this.contentView = adapterCustomMessageListItemContentView;
    this.deleteView = adapterCustomMessageListItemDeleteView;
    this.adapterCustomMessageListItemMessageTextView = adapterCustomMessageListItemMessageTextView;
    this.adapterCustomMessageListItemStatusTextView = adapterCustomMessageListItemStatusTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only the descendants of rootView are searched, and each required view must be present for a
   * binding to be returned.
   */
  @NonNull
  public static AdapterCustomMessageListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.adapterCustomMessageListItem_addView;
      // id is updated before each lookup, so a break reports the view that was absent. If addView
      // and statusTextView are both missing, addView's ID is reported.
      ImageView adapterCustomMessageListItemAddView = ViewBindings.findChildViewById(rootView, id);
      if (adapterCustomMessageListItemAddView == null) {
        break missingId;
      }

      id = R.id.adapterCustomMessageListItem_contentView;
      LinearLayout adapterCustomMessageListItemContentView = ViewBindings.findChildViewById(rootView, id);
      if (adapterCustomMessageListItemContentView == null) {
        break missingId;
      }

      id = R.id.adapterCustomMessageListItem_deleteView;
      // The lookup succeeds for any view type here, because the target is a plain View.
      View adapterCustomMessageListItemDeleteView = ViewBindings.findChildViewById(rootView, id);
      if (adapterCustomMessageListItemDeleteView == null) {
        break missingId;
      }

      id = R.id.adapterCustomMessageListItem_messageTextView;
      TextView adapterCustomMessageListItemMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (adapterCustomMessageListItemMessageTextView == null) {
        break missingId;
      }

      id = R.id.adapterCustomMessageListItem_statusTextView;
      TextView adapterCustomMessageListItemStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (adapterCustomMessageListItemStatusTextView == null) {
        break missingId;
      }

      // Reached only after all the lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new AdapterCustomMessageListItemBinding((ConstraintLayout) rootView,
          adapterCustomMessageListItemAddView, adapterCustomMessageListItemContentView,
          adapterCustomMessageListItemDeleteView, adapterCustomMessageListItemMessageTextView,
          adapterCustomMessageListItemStatusTextView);
    }
    // Converts the last ID tried into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
