/*
 * Binds an already inflated view whose FrameLayout root contains a CustomViewPager under id
 * adapterChatBarBanner_viewPager. bind is the entry point here: it throws if the pager is absent
 * and otherwise returns a binding that holds the root and the pager.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.viewpager.CustomViewPager;

public final class AdapterChatBarBannerBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final CustomViewPager viewPager;

  private AdapterChatBarBannerBinding(FrameLayout rootView,
      CustomViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static AdapterChatBarBannerBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.adapterChatBarBanner_viewPager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView itself must be a FrameLayout for this cast. The pager must sit below it, since
      // findChildViewById does not match rootView against the id.
      return new AdapterChatBarBannerBinding((FrameLayout) rootView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
