/*
 * Binds the fragment_select_ai_brief layout: a FrameLayout root containing a CustomRecyclerView, a
 * next text view and a NestedScrollView. The three-argument inflate is the only inflate overload,
 * so callers must always state a parent and whether to attach. bind looks the views up under
 * activitySelectAIBrief_ IDs, stops at the first absent one and throws with its name. Otherwise it
 * returns a binding with every field set.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;

public final class FragmentSelectAiBriefBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Named customRecyclerView, while the constructor parameter and ID carry the
   * activitySelectAiBrief prefix. The constructor assigns it by position.
   */
  @NonNull
  public final CustomRecyclerView customRecyclerView;

  @NonNull
  public final TextView activitySelectAiBriefNextTextView;

  @NonNull
  public final NestedScrollView activitySelectAiBriefScrollView;

  private FragmentSelectAiBriefBinding(@NonNull FrameLayout rootView,
      @NonNull CustomRecyclerView activitySelectAiBriefCustomRecyclerView,
      @NonNull TextView activitySelectAiBriefNextTextView,
      @NonNull NestedScrollView activitySelectAiBriefScrollView) {
    this.rootView = rootView;
    this.customRecyclerView = activitySelectAiBriefCustomRecyclerView;
    this.activitySelectAiBriefNextTextView = activitySelectAiBriefNextTextView;
    this.activitySelectAiBriefScrollView = activitySelectAiBriefScrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload; passing a null parent with false gives a detached root.
   */
  @NonNull
  public static FragmentSelectAiBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Builds layout parameters from parent without attaching the root. Attaching is left to the
    // next step.
    View root = inflater.inflate(R.layout.fragment_select_ai_brief, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectAiBriefBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order is recycler view, next view, then scroll view. With the first and last both
      // missing, the recycler view's ID is reported.
      id = R.id.activitySelectAIBrief_customRecyclerView;
      CustomRecyclerView activitySelectAiBriefCustomRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activitySelectAiBriefCustomRecyclerView == null) {
        break missingId;
      }

      id = R.id.activitySelectAIBrief_nextTextView;
      TextView activitySelectAiBriefNextTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySelectAiBriefNextTextView == null) {
        break missingId;
      }

      id = R.id.activitySelectAIBrief_scrollView;
      NestedScrollView activitySelectAiBriefScrollView = ViewBindings.findChildViewById(rootView, id);
      if (activitySelectAiBriefScrollView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new FragmentSelectAiBriefBinding((FrameLayout) rootView,
          activitySelectAiBriefCustomRecyclerView, activitySelectAiBriefNextTextView,
          activitySelectAiBriefScrollView);
    }
    // Resolves the last ID tried into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
