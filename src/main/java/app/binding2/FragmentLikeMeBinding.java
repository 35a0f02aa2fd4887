/*
 * Binds the like-me fragment layout, exposing a custom recycler view and a swipe-refresh container
 * beside its FrameLayout root. inflate produces the tree and calls bind, which finds both children
 * by id. bind throws a NullPointerException naming the first missing id, or returns an immutable
 * holder.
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

public final class FragmentLikeMeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field is named recyclerView, while the id and the constructor parameter keep the fragment
   * prefix.
   */
  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentLikeMeBinding(@NonNull FrameLayout rootView,
      @NonNull CustomRecyclerView fragmentLikeMeRecyclerView,
      @NonNull SwipeRefreshLayout fragmentLikeMeSwipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = fragmentLikeMeRecyclerView;
    this.swipeRefreshLayout = fragmentLikeMeSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLikeMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the fragment's root view for bind. Passing
    // true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_like_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLikeMeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The recycler view is looked up before the swipe-refresh layout, so if both are absent the
      // error names the recycler view id.
      id = R.id.fragmentLikeMe_recyclerView;
      CustomRecyclerView fragmentLikeMeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLikeMeRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragmentLikeMe_swipeRefreshLayout;
      SwipeRefreshLayout fragmentLikeMeSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLikeMeSwipeRefreshLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after both lookups
      // have succeeded.
      return new FragmentLikeMeBinding((FrameLayout) rootView, fragmentLikeMeRecyclerView,
          fragmentLikeMeSwipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
