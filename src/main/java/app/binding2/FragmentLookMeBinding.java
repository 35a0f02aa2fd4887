/*
 * Binds the look-me fragment layout: a custom recycler view, a swipe-refresh container and the
 * FrameLayout root. Calls flow from inflate into bind, which resolves both children in order. bind
 * reports the first unresolved id through a NullPointerException, or returns a holder whose fields
 * are final.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;

public final class FragmentLookMeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Exposed as recyclerView, while the matching id and the constructor parameter use the
   * fragmentLookMe prefix.
   */
  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentLookMeBinding(@NonNull FrameLayout rootView,
      @NonNull CustomRecyclerView fragmentLookMeRecyclerView,
      @NonNull SwipeRefreshLayout fragmentLookMeSwipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = fragmentLookMeRecyclerView;
    this.swipeRefreshLayout = fragmentLookMeSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLookMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the fragment's own top view; parent, if given, only
    // supplies layout params until addView attaches the view when requested.
    View root = inflater.inflate(R.layout.fragment_look_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLookMeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the recycler view id is found but the swipe-refresh id is not, the break leaves id at
      // the swipe-refresh id and that resource name ends up in the message.
      id = R.id.fragmentLookMe_recyclerView;
      CustomRecyclerView fragmentLookMeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLookMeRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragmentLookMe_swipeRefreshLayout;
      SwipeRefreshLayout fragmentLookMeSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLookMeSwipeRefreshLayout == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after both children were
      // found.
      return new FragmentLookMeBinding((FrameLayout) rootView, fragmentLookMeRecyclerView,
          fragmentLookMeSwipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
