/*
 * Maps the fragment_private_photo_transaction_record layout onto a binding whose one child is a
 * CustomRecyclerView. inflate builds the tree and passes its root to bind. bind finds that single
 * child by ID and throws if it is absent. The root must be a FrameLayout.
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

public final class PrivatePhotoTransactionRecordFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * The app's own recycler view class, and the only child this binding exposes.
   */
  @NonNull
  public final CustomRecyclerView customRecyclerView;

  private PrivatePhotoTransactionRecordFragmentBinding(@NonNull FrameLayout root,
      @NonNull CustomRecyclerView customRecyclerView) {
    this.root = root;
    this.customRecyclerView = customRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PrivatePhotoTransactionRecordFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; attachment happens below only on request.
    View root = inflater.inflate(R.layout.fragment_private_photo_transaction_record, parent, false);
    // A null parent together with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivatePhotoTransactionRecordFragmentBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break here always means the customRecyclerView ID was missing.
    missingId: {
      id = R.id.fragmentPrivatePhotoTransactionRecord_customRecyclerView;
      CustomRecyclerView customRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new PrivatePhotoTransactionRecordFragmentBinding((FrameLayout) rootView,
          customRecyclerView);
    }
    // Resolves the ID to its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
