/*
 * Binds the contact-us response layout, whose FrameLayout root contains another FrameLayout, a
 * CustomRecyclerView and a Toolbar, and exposes them as final fields. inflate creates the tree and
 * hands it to bind, which can also be called on a tree made elsewhere. All three children must be
 * found, or bind throws.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;

public final class ActivityContactUsResponseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contactUsFrameLayout;

  @NonNull
  public final CustomRecyclerView customRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only through bind, so each argument has passed a null check.
   */
  private ActivityContactUsResponseBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contactUsFrameLayout, @NonNull CustomRecyclerView customRecyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contactUsFrameLayout = contactUsFrameLayout;
    this.customRecyclerView = customRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsResponseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root, not the parent, is returned and bound.
    // addView below performs the attach and so requires a parent.
    View root = inflater.inflate(R.layout.activity_contact_us_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsResponseBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Lookups run in the order contactUsFrameLayout, customRecyclerView, toolbar. If the recycler
    // view is missing, id holds its id when the block breaks, and the toolbar is never looked up.
    missingId: {
      id = R.id.activityContactUsResponse_contactUsFrameLayout;
      FrameLayout contactUsFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactUsFrameLayout == null) {
        break missingId;
      }

      id = R.id.activityContactUsResponse_customRecyclerView;
      CustomRecyclerView customRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customRecyclerView == null) {
        break missingId;
      }

      id = R.id.activityContactUsResponse_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityContactUsResponseBinding((FrameLayout) rootView, contactUsFrameLayout,
          customRecyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
