/*
 * Holds typed references to the ten child views of the fragment_home_dating layout, among them a
 * SwipeRefreshLayout, a CustomRecyclerView and three FrescoImageView instances. inflate inflates
 * that layout without attaching it unless asked, then passes the root to bind. bind looks up the
 * views one after another in field order; it returns a binding only when every lookup succeeds and
 * otherwise throws naming the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.FrescoImageView;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;

public final class HomeDatingFragmentBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the supplied root to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as android.widget.Space, so bind fails if the view with this id is a different class.
   */
  @NonNull
  public final Space popupWindowSpace;

  @NonNull
  public final FrescoImageView prompt1ImageView;

  @NonNull
  public final FrescoImageView prompt2ImageView;

  @NonNull
  public final FrescoImageView prompt3ImageView;

  @NonNull
  public final ConstraintLayout promptLayout;

  @NonNull
  public final TextView promptTextView;

  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final FrameLayout searchFrameLayout;

  @NonNull
  public final TextView searchTextView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * prompt1ImageView, prompt2ImageView and prompt3ImageView share one type, so their order in
   * bind's call must match these parameters or the three would be bound to each other's views
   * without any error.
   */
  private HomeDatingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space popupWindowSpace, @NonNull FrescoImageView prompt1ImageView,
      @NonNull FrescoImageView prompt2ImageView, @NonNull FrescoImageView prompt3ImageView,
      @NonNull ConstraintLayout promptLayout, @NonNull TextView promptTextView,
      @NonNull CustomRecyclerView recyclerView, @NonNull FrameLayout searchFrameLayout,
      @NonNull TextView searchTextView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.popupWindowSpace = popupWindowSpace;
    this.prompt1ImageView = prompt1ImageView;
    this.prompt2ImageView = prompt2ImageView;
    this.prompt3ImageView = prompt3ImageView;
    this.promptLayout = promptLayout;
    this.promptTextView = promptTextView;
    this.recyclerView = recyclerView;
    this.searchFrameLayout = searchFrameLayout;
    this.searchTextView = searchTextView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No one-argument overload exists here; when attachToParent is true, parent must be non-null,
   * since addView is called on it directly.
   */
  @NonNull
  public static HomeDatingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_dating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDatingFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every null check breaks to the error path with id naming the failed lookup. If only the last
    // view, swipeRefreshLayout, is missing, the nine earlier lookups all run first, then id holds
    // R.id.fragmentHomeDating_swipeRefreshLayout and the message names it.
    missingId: {
      id = R.id.fragmentHomeDating_popupWindowSpace;
      Space popupWindowSpace = ViewBindings.findChildViewById(rootView, id);
      if (popupWindowSpace == null) {
        break missingId;
      }

      id = R.id.fragmentHomeDating_prompt1ImageView;
      FrescoImageView prompt1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (prompt1ImageView == null) {
        break missingId;
      }

      id = R.id.fragmentHomeDating_prompt2ImageView;
      FrescoImageView prompt2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (prompt2ImageView == null) {
        break missingId;
      }

      id = R.id.fragmentHomeDating_prompt3ImageView;
      FrescoImageView prompt3ImageView = ViewBindings.findChildViewById(rootView, id);
      if (prompt3ImageView == null) {
        break missingId;
      }

      id = R.id.fragmentHomeDating_promptLayout;
      ConstraintLayout promptLayout = ViewBindings.findChildViewById(rootView, id);
      if (promptLayout == null) {
        break missingId;
      }

      id = R.id.fragmentHomeDating_promptTextView;
      TextView promptTextView = ViewBindings.findChildViewById(rootView, id);
      if (promptTextView == null) {
        break missingId;
      }

      id = R.id.fragmentHomeDating_recyclerView;
      CustomRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.fragmentHomeDating_searchFrameLayout;
      FrameLayout searchFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchFrameLayout == null) {
        break missingId;
      }

      id = R.id.fragmentHomeDating_searchTextView;
      TextView searchTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchTextView == null) {
        break missingId;
      }

      id = R.id.fragmentHomeDating_swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new HomeDatingFragmentBinding((ConstraintLayout) rootView, popupWindowSpace,
          prompt1ImageView, prompt2ImageView, prompt3ImageView, promptLayout, promptTextView,
          recyclerView, searchFrameLayout, searchTextView, swipeRefreshLayout);
    }
    // Reached only through a break; getResourceName gives the readable name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
