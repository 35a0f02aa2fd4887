/*
 * Binds the new-register activity layout, whose root is a LinearLayout, to fields for its pager,
 * progress bar and toolbar. inflate creates the tree and passes it to bind. bind requires all
 * three IDs, checked in order, and throws for the first one missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.viewpager.CustomViewPager;

public final class ActivityNewRegisterBinding implements ViewBinding {
  /**
   * Root of the layout, kept as LinearLayout because bind casts the root to that class; getRoot
   * returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's CustomViewPager, so the view with this ID must be of that class.
   */
  @NonNull
  public final CustomViewPager customViewPager;

  @NonNull
  public final ProgressBar pageStateProgressView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNewRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull CustomViewPager customViewPager, @NonNull ProgressBar pageStateProgressView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.customViewPager = customViewPager;
    this.pageStateProgressView = pageStateProgressView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the root as the return value for bind, while the parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.activity_new_register, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent is not supported, since addView is called
      // on the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewRegisterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id tracks the current lookup, so the message names whichever view failed first; for example,
    // the progress bar is named when the pager is present but the progress bar is not.
    missingId: {
      id = R.id.activityNewRegister_customViewPager;
      CustomViewPager customViewPager = ViewBindings.findChildViewById(rootView, id);
      if (customViewPager == null) {
        break missingId;
      }

      id = R.id.activityNewRegister_pageStateProgressView;
      ProgressBar pageStateProgressView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateProgressView == null) {
        break missingId;
      }

      id = R.id.activityNewRegister_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityNewRegisterBinding((LinearLayout) rootView, customViewPager,
          pageStateProgressView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
