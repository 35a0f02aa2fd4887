/*
 * Binds the fragment_new_friend layout: a FrameLayout root holding a CustomRecyclerView, a
 * SwipeRefreshLayout, three FrameLayouts and a nested search bar binding. inflate produces the
 * tree and calls bind. bind resolves the ids in order and wraps the search bar view in its own
 * binding. It builds the instance only when every lookup succeeds and otherwise reports the first
 * missing id.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;

import galsarex.com.jddate.R;

public final class FragmentNewFriendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentNewFriendEmptyView;

  @NonNull
  public final CustomRecyclerView fragmentNewFriendRecyclerView;

  /**
   * Holds a ZEdItemSearchbarBinding instead of a view: the element under
   * fragmentNewFriend_searchView is bound as a separate layout, and its child views are reached
   * through this object.
   */
  @NonNull
  public final ZEdItemSearchbarBinding fragmentNewFriendSearchView;

  @NonNull
  public final SwipeRefreshLayout fragmentNewFriendSwipeRefreshLayout;

  @NonNull
  public final FrameLayout fragmentNewFriendTipLayout;

  @NonNull
  public final FrameLayout fragmentNewFriendTouchLayout;

  private FragmentNewFriendBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentNewFriendEmptyView,
      @NonNull CustomRecyclerView fragmentNewFriendRecyclerView,
      @NonNull ZEdItemSearchbarBinding fragmentNewFriendSearchView,
      @NonNull SwipeRefreshLayout fragmentNewFriendSwipeRefreshLayout,
      @NonNull FrameLayout fragmentNewFriendTipLayout,
      @NonNull FrameLayout fragmentNewFriendTouchLayout) {
    this.rootView = rootView;
    this.fragmentNewFriendEmptyView = fragmentNewFriendEmptyView;
    this.fragmentNewFriendRecyclerView = fragmentNewFriendRecyclerView;
    this.fragmentNewFriendSearchView = fragmentNewFriendSearchView;
    this.fragmentNewFriendSwipeRefreshLayout = fragmentNewFriendSwipeRefreshLayout;
    this.fragmentNewFriendTipLayout = fragmentNewFriendTipLayout;
    this.fragmentNewFriendTouchLayout = fragmentNewFriendTouchLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here, and a non-null parent is required when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_new_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewFriendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.fragmentNewFriend_emptyView;
      FrameLayout fragmentNewFriendEmptyView = rootView.findViewById(id);
      if (fragmentNewFriendEmptyView == null) {
        break missingId;
      }

      id = R.id.fragmentNewFriend_recyclerView;
      CustomRecyclerView fragmentNewFriendRecyclerView = rootView.findViewById(id);
      if (fragmentNewFriendRecyclerView == null) {
        break missingId;
      }

      // The search bar is found as a plain View first, because the nested binding's bind takes
      // that view and does its own lookups.
      id = R.id.fragmentNewFriend_searchView;
      View fragmentNewFriendSearchView = rootView.findViewById(id);
      if (fragmentNewFriendSearchView == null) {
        break missingId;
      }
      // Runs before the swipe refresh, tip and touch lookups, so any failure inside
      // ZEdItemSearchbarBinding.bind surfaces before those ids are checked.
      ZEdItemSearchbarBinding binding_fragmentNewFriendSearchView = ZEdItemSearchbarBinding.bind(fragmentNewFriendSearchView);

      id = R.id.fragmentNewFriend_swipeRefreshLayout;
      SwipeRefreshLayout fragmentNewFriendSwipeRefreshLayout = rootView.findViewById(id);
      if (fragmentNewFriendSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.fragmentNewFriend_tipLayout;
      FrameLayout fragmentNewFriendTipLayout = rootView.findViewById(id);
      if (fragmentNewFriendTipLayout == null) {
        break missingId;
      }

      id = R.id.fragmentNewFriend_touchLayout;
      FrameLayout fragmentNewFriendTouchLayout = rootView.findViewById(id);
      if (fragmentNewFriendTouchLayout == null) {
        break missingId;
      }

      // The root cast to FrameLayout matches the rootView field. For the search bar, the nested
      // binding is passed, not its root view.
      return new FragmentNewFriendBinding((FrameLayout) rootView, fragmentNewFriendEmptyView,
          fragmentNewFriendRecyclerView, binding_fragmentNewFriendSearchView,
          fragmentNewFriendSwipeRefreshLayout, fragmentNewFriendTipLayout,
          fragmentNewFriendTouchLayout);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null. An
    // exception thrown from the nested bind propagates and never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
