/*
 * Binds the fragment_home_dating layout, exposing a material TabLayout, two unread text views and
 * a ChildViewPager from com.ed.mvc.view under a RelativeLayout root. The inflate overloads inflate
 * the layout and pass it to bind. bind looks up the four children in a fixed order and throws on
 * the first absent one, naming its id. The private constructor only stores the views that bind has
 * found.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ed.mvc.view.ChildViewPager;
import com.google.android.material.tabs.TabLayout;

import galsarex.com.jddate.R;

public final class FragmentHomeDatingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as the material TabLayout class, so the view with id sliding_tabs must be that type,
   * or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final TabLayout slidingTabs;

  @NonNull
  public final TextView tvSubUnreadLeft;

  @NonNull
  public final TextView tvSubUnreadRight;

  @NonNull
  public final ChildViewPager viewpager;

  private FragmentHomeDatingBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout slidingTabs, @NonNull TextView tvSubUnreadLeft,
      @NonNull TextView tvSubUnreadRight, @NonNull ChildViewPager viewpager) {
    this.rootView = rootView;
    this.slidingTabs = slidingTabs;
    this.tvSubUnreadLeft = tvSubUnreadLeft;
    this.tvSubUnreadRight = tvSubUnreadRight;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeDatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the view is attached only by addView, and that step requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_dating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeDatingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order: sliding_tabs, then both unread text views, then viewpager.
    // With several views missing, only the first one in that order is reported.
    missingId: {
      id = R.id.sliding_tabs;
      TabLayout slidingTabs = rootView.findViewById(id);
      if (slidingTabs == null) {
        break missingId;
      }

      id = R.id.tv_sub_unread_left;
      TextView tvSubUnreadLeft = rootView.findViewById(id);
      if (tvSubUnreadLeft == null) {
        break missingId;
      }

      id = R.id.tv_sub_unread_right;
      TextView tvSubUnreadRight = rootView.findViewById(id);
      if (tvSubUnreadRight == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // Must resolve to the library's ChildViewPager class. A plain view with this id passes the
      // null check but fails the assignment's cast.
      ChildViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws.
      return new FragmentHomeDatingBinding((RelativeLayout) rootView, slidingTabs, tvSubUnreadLeft,
          tvSubUnreadRight, viewpager);
    }
    // getResourceName turns the failed int id back into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
