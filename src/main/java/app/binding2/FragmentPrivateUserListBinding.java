/*
 * Wraps the fragment_private_user_list layout: a FrameLayout root holding one required
 * CustomRecyclerView, found by bind and exposed as a final field. inflate builds the layout and
 * delegates to bind, which throws NullPointerException naming the ID if the list view is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;

public final class FragmentPrivateUserListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomRecyclerView customRecyclerView;

  private FragmentPrivateUserListBinding(@NonNull FrameLayout rootView,
      @NonNull CustomRecyclerView customRecyclerView) {
    this.rootView = rootView;
    this.customRecyclerView = customRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivateUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only provides layout parameters. The addView below does
    // the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_private_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivateUserListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragmentPrivateUserList_customRecyclerView;
      // The view is searched among rootView's children, so the list cannot be the root itself. A
      // view of another class under this ID throws ClassCastException.
      CustomRecyclerView customRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customRecyclerView == null) {
        break missingId;
      }

      return new FragmentPrivateUserListBinding((FrameLayout) rootView, customRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
