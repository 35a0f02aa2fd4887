/*
 * Binds the activity_purchase_wine_drop layout to typed fields: a close ImageView, a ScrollView, a
 * CustomRecyclerView and the FrameLayout root. inflate builds the tree without letting the
 * inflater attach it and delegates to bind. bind must find all three children before building the
 * binding, and otherwise throws a NullPointerException naming the missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;

public final class ActivityPurchaseWineDropBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  /**
   * Declared as ScrollView, so the view under this id must be a ScrollView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ScrollView contentView;

  @NonNull
  public final CustomRecyclerView customRecyclerView;

  /**
   * Refers to the same object as rootView, so getRoot() and this field give identical results.
   */
  @NonNull
  public final FrameLayout rootFrameLayout;

  private ActivityPurchaseWineDropBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeImageView, @NonNull ScrollView contentView,
      @NonNull CustomRecyclerView customRecyclerView, @NonNull FrameLayout rootFrameLayout) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.contentView = contentView;
    this.customRecyclerView = customRecyclerView;
    this.rootFrameLayout = rootFrameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseWineDropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseWineDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the inflater never attaches the view itself, and
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_purchase_wine_drop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseWineDropBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.activityPurchaseWineDrop_closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.activityPurchaseWineDrop_contentView;
      ScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.activityPurchaseWineDrop_customRecyclerView;
      CustomRecyclerView customRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customRecyclerView == null) {
        break missingId;
      }

      // Because the cast comes after the lookups, a root of the wrong type surfaces only when all
      // three children exist.
      FrameLayout rootFrameLayout = (FrameLayout) rootView;

      return new ActivityPurchaseWineDropBinding((FrameLayout) rootView, closeImageView,
          contentView, customRecyclerView, rootFrameLayout);
    }
    // getResourceName turns the id of the failed lookup into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
