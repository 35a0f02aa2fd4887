/*
 * Wraps the inflated fragment_purchase_banner layout in an object that holds typed references to
 * its root LinearLayout, two image views and a subtitle text. inflate always ends in bind, which
 * builds the instance only when every looked-up view is present.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.FrescoImageView;

// Converter class for fragment_purchase_banner.xml to viewBinding.
public final class FragmentPurchaseBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrescoImageView iconFrescoImageView;

  @NonNull
  public final LinearLayout photoLinearLayout;

  @NonNull
  public final FrescoImageView photoFrescoImageView;

  @NonNull
  public final TextView subtitleTextView;

  /**
   * rootView and photoLinearLayout receive the same object from bind, so getRoot and the
   * photoLinearLayout field return the same view.
   */
  private FragmentPurchaseBannerBinding(@NonNull LinearLayout rootView,
      @NonNull FrescoImageView iconFrescoImageView, @NonNull LinearLayout photoLinearLayout,
      @NonNull FrescoImageView photoFrescoImageView, @NonNull TextView subtitleTextView) {
    this.rootView = rootView;
    this.iconFrescoImageView = iconFrescoImageView;
    this.photoLinearLayout = photoLinearLayout;
    this.photoFrescoImageView = photoFrescoImageView;
    this.subtitleTextView = subtitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root. It is attached by hand
    // afterwards, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_purchase_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseBannerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id naming the missing view, so the exception reports the
    // first absent view in lookup order.
    missingId: {
      id = R.id.fragmentPurchaseBanner_iconFrescoImageView;
      FrescoImageView iconFrescoImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconFrescoImageView == null) {
        break missingId;
      }

      // The root view itself is also exposed as a field.
      LinearLayout photoLinearLayout = (LinearLayout) rootView;

      // The cast of the root above runs before this lookup, so a root that is not a LinearLayout
      // throws ClassCastException at once, even if later views are missing.
      id = R.id.fragmentPurchaseBanner_photoFrescoImageView;
      FrescoImageView photoFrescoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoFrescoImageView == null) {
        break missingId;
      }

      id = R.id.fragmentPurchaseBanner_subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      return new FragmentPurchaseBannerBinding((LinearLayout) rootView, iconFrescoImageView,
          photoLinearLayout, photoFrescoImageView, subtitleTextView);
    }
    // For example, if only the subtitle is missing, id is fragmentPurchaseBanner_subtitleTextView
    // and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
