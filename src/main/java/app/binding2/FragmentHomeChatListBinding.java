/*
 * Binds a layout holding a list and a pull-to-refresh container to typed fields. inflate builds
 * the tree and passes its root to bind. bind looks up both children and throws with the resource
 * name of whichever is absent first. If both are found, it casts the root to ConstraintLayout and
 * returns the binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;

public final class FragmentHomeChatListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CustomRecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentHomeChatListBinding(ConstraintLayout rootView,
      CustomRecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentHomeChatListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching supplies layout parameters only; attaching is
    // left to the flag below.
    View root = inflater.inflate(R.layout.fragment_home_chat_list, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHomeChatListBinding bind(View rootView) {
    int id;
    // recyclerView is checked first, so if both views are missing only its name appears in the
    // exception.
    missingId: {
      id = R.id.fragmentHomeChatList_recyclerView;
      CustomRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.fragmentHomeChatList_swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after both lookups succeed, and throws
      // ClassCastException if the root has another type.
      return new FragmentHomeChatListBinding((ConstraintLayout) rootView, recyclerView,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
