/*
 * Holds the views of a swipe-card layout whose root is a FrameLayout: a card RecyclerView, yes,
 * no, greet and back image buttons, a cost text, a prompt text, a background view and an inner
 * ConstraintLayout. inflate builds the tree and hands the root to bind. bind looks up nine ids in
 * order and throws a NullPointerException naming the first one that is absent. The root is cast
 * and the holder built only after all lookups succeed.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class FragmentCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView fragmentCardBackButton;

  @NonNull
  public final View fragmentCardBackgroundView;

  /**
   * This is a ConstraintLayout found by id below the FrameLayout root, not the root itself;
   * getRoot returns the FrameLayout.
   */
  @NonNull
  public final ConstraintLayout fragmentCardConstraintLayout;

  @NonNull
  public final TextView fragmentCardCostTextView;

  @NonNull
  public final AppCompatImageView fragmentCardGreetButton;

  @NonNull
  public final AppCompatImageView fragmentCardNoButton;

  @NonNull
  public final TextView fragmentCardPromptView;

  @NonNull
  public final RecyclerView fragmentCardSwipeCardRecyclerView;

  @NonNull
  public final AppCompatImageView fragmentCardYesButton;

  /**
   * This constructor is private and used only by bind. Four AppCompatImageView and two TextView
   * parameters share types, so the argument order in bind's call must follow this list. A swap
   * compiles and silently exchanges views such as the yes and no buttons.
   */
  private FragmentCardBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView fragmentCardBackButton, @NonNull View fragmentCardBackgroundView,
      @NonNull ConstraintLayout fragmentCardConstraintLayout,
      @NonNull TextView fragmentCardCostTextView, @NonNull AppCompatImageView fragmentCardGreetButton,
      @NonNull AppCompatImageView fragmentCardNoButton, @NonNull TextView fragmentCardPromptView,
      @NonNull RecyclerView fragmentCardSwipeCardRecyclerView,
      @NonNull AppCompatImageView fragmentCardYesButton) {
    this.rootView = rootView;
    this.fragmentCardBackButton = fragmentCardBackButton;
    this.fragmentCardBackgroundView = fragmentCardBackgroundView;
    this.fragmentCardConstraintLayout = fragmentCardConstraintLayout;
    this.fragmentCardCostTextView = fragmentCardCostTextView;
    this.fragmentCardGreetButton = fragmentCardGreetButton;
    this.fragmentCardNoButton = fragmentCardNoButton;
    this.fragmentCardPromptView = fragmentCardPromptView;
    this.fragmentCardSwipeCardRecyclerView = fragmentCardSwipeCardRecyclerView;
    this.fragmentCardYesButton = fragmentCardYesButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * This three-argument form is the only factory besides bind. Passing attachToParent true needs a
   * non-null parent, since the root is added to it by hand.
   */
  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the inflater returns the FrameLayout root. With attach on it would
    // return the parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fragmentCard_backButton;
      AppCompatImageView fragmentCardBackButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCardBackButton == null) {
        break missingId;
      }

      id = R.id.fragmentCard_backgroundView;
      // This is looked up as a plain View, so any view type carrying this id satisfies the check.
      View fragmentCardBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCardBackgroundView == null) {
        break missingId;
      }

      id = R.id.fragmentCard_constraintLayout;
      ConstraintLayout fragmentCardConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCardConstraintLayout == null) {
        break missingId;
      }

      id = R.id.fragmentCard_costTextView;
      TextView fragmentCardCostTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCardCostTextView == null) {
        break missingId;
      }

      id = R.id.fragmentCard_greetButton;
      AppCompatImageView fragmentCardGreetButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCardGreetButton == null) {
        break missingId;
      }

      id = R.id.fragmentCard_noButton;
      AppCompatImageView fragmentCardNoButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCardNoButton == null) {
        break missingId;
      }

      id = R.id.fragmentCard_promptView;
      TextView fragmentCardPromptView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCardPromptView == null) {
        break missingId;
      }

      id = R.id.fragmentCard_swipeCardRecyclerView;
      RecyclerView fragmentCardSwipeCardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCardSwipeCardRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragmentCard_yesButton;
      AppCompatImageView fragmentCardYesButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCardYesButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout, so any other ViewGroup root passes all
      // nine lookups and fails here with a ClassCastException.
      return new FragmentCardBinding((FrameLayout) rootView, fragmentCardBackButton,
          fragmentCardBackgroundView, fragmentCardConstraintLayout, fragmentCardCostTextView,
          fragmentCardGreetButton, fragmentCardNoButton, fragmentCardPromptView,
          fragmentCardSwipeCardRecyclerView, fragmentCardYesButton);
    }
    // id holds the first failed lookup. If the greet and yes buttons are both absent, the
    // greetButton id is named because lookups stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
