/*
 * Gives typed access to the views of the activity_like_match layout, whose root is a
 * ConstraintLayout. inflate creates the tree and passes its root to bind. bind resolves each of
 * the child views in a fixed order, including a photo ViewPager2, a page indicator, a Lottie
 * animation view and an edit field with a send view. A missing view ends the search at once and
 * raises an exception naming it. A returned binding therefore always has all its fields set, and
 * it holds no other state.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.PageIndicatorView;

public final class ActivityLikeMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityLikeMatchBottomLayout;

  /**
   * Typed as plain View, so any widget carrying this ID satisfies the lookup; callers can use only
   * View methods on it without casting.
   */
  @NonNull
  public final View activityLikeMatchCloseView;

  /**
   * The lookup assigns the found view straight to this type with no check. A different widget
   * under the same ID would fail with ClassCastException at the assignment in bind, not with the
   * missing-view exception.
   */
  @NonNull
  public final LottieAnimationView activityLikeMatchLogoLottieAnimationView;

  @NonNull
  public final TextView activityLikeMatchMoreView;

  @NonNull
  public final TextView activityLikeMatchNickNameView;

  @NonNull
  public final PageIndicatorView activityLikeMatchPageIndicatorView;

  /**
   * Same typing rule as above: the view found under activityLikeMatch_photoViewPager2 must really
   * be a ViewPager2.
   */
  @NonNull
  public final ViewPager2 activityLikeMatchPhotoViewPager2;

  @NonNull
  public final TextView activityLikeMatchProfileView;

  @NonNull
  public final EditText activityLikeMatchSayHelloEditView;

  @NonNull
  public final TextView activityLikeMatchSayHelloSendView;

  /**
   * Private constructor, reached only from bind after every lookup succeeded. The parameters are
   * positional and must stay in the same order as the call in bind.
   */
  private ActivityLikeMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityLikeMatchBottomLayout,
      @NonNull View activityLikeMatchCloseView,
      @NonNull LottieAnimationView activityLikeMatchLogoLottieAnimationView,
      @NonNull TextView activityLikeMatchMoreView, @NonNull TextView activityLikeMatchNickNameView,
      @NonNull PageIndicatorView activityLikeMatchPageIndicatorView,
      @NonNull ViewPager2 activityLikeMatchPhotoViewPager2,
      @NonNull TextView activityLikeMatchProfileView,
      @NonNull EditText activityLikeMatchSayHelloEditView,
      @NonNull TextView activityLikeMatchSayHelloSendView) {
    this.rootView = rootView;
    this.activityLikeMatchBottomLayout = activityLikeMatchBottomLayout;
    this.activityLikeMatchCloseView = activityLikeMatchCloseView;
    this.activityLikeMatchLogoLottieAnimationView = activityLikeMatchLogoLottieAnimationView;
    this.activityLikeMatchMoreView = activityLikeMatchMoreView;
    this.activityLikeMatchNickNameView = activityLikeMatchNickNameView;
    this.activityLikeMatchPageIndicatorView = activityLikeMatchPageIndicatorView;
    this.activityLikeMatchPhotoViewPager2 = activityLikeMatchPhotoViewPager2;
    this.activityLikeMatchProfileView = activityLikeMatchProfileView;
    this.activityLikeMatchSayHelloEditView = activityLikeMatchSayHelloEditView;
    this.activityLikeMatchSayHelloSendView = activityLikeMatchSayHelloSendView;
  }

  /**
   * Returns the ConstraintLayout root, narrowing the View that ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLikeMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_ attributes give no layout parameters, and the
    // root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLikeMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, even when attachToParent is true. Attaching is done
    // once, below, so the root is never added twice.
    View root = inflater.inflate(R.layout.activity_like_match, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated by any means. Children are searched only beneath rootView, so the
   * root's own ID never matches a lookup.
   */
  @NonNull
  public static ActivityLikeMatchBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so a break leaves id pointing at the missing view.
      // The order here decides which ID is reported when several are missing: bottomLayout before
      // closeView, and so on.
      id = R.id.activityLikeMatch_bottomLayout;
      ConstraintLayout activityLikeMatchBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityLikeMatchBottomLayout == null) {
        break missingId;
      }

      id = R.id.activityLikeMatch_closeView;
      View activityLikeMatchCloseView = ViewBindings.findChildViewById(rootView, id);
      if (activityLikeMatchCloseView == null) {
        break missingId;
      }

      id = R.id.activityLikeMatch_logoLottieAnimationView;
      LottieAnimationView activityLikeMatchLogoLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (activityLikeMatchLogoLottieAnimationView == null) {
        break missingId;
      }

      id = R.id.activityLikeMatch_moreView;
      TextView activityLikeMatchMoreView = ViewBindings.findChildViewById(rootView, id);
      if (activityLikeMatchMoreView == null) {
        break missingId;
      }

      id = R.id.activityLikeMatch_nickNameView;
      TextView activityLikeMatchNickNameView = ViewBindings.findChildViewById(rootView, id);
      if (activityLikeMatchNickNameView == null) {
        break missingId;
      }

      id = R.id.activityLikeMatch_pageIndicatorView;
      PageIndicatorView activityLikeMatchPageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (activityLikeMatchPageIndicatorView == null) {
        break missingId;
      }

      id = R.id.activityLikeMatch_photoViewPager2;
      ViewPager2 activityLikeMatchPhotoViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (activityLikeMatchPhotoViewPager2 == null) {
        break missingId;
      }

      id = R.id.activityLikeMatch_profileView;
      TextView activityLikeMatchProfileView = ViewBindings.findChildViewById(rootView, id);
      if (activityLikeMatchProfileView == null) {
        break missingId;
      }

      id = R.id.activityLikeMatch_sayHelloEditView;
      EditText activityLikeMatchSayHelloEditView = ViewBindings.findChildViewById(rootView, id);
      if (activityLikeMatchSayHelloEditView == null) {
        break missingId;
      }

      id = R.id.activityLikeMatch_sayHelloSendView;
      TextView activityLikeMatchSayHelloSendView = ViewBindings.findChildViewById(rootView, id);
      if (activityLikeMatchSayHelloSendView == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ActivityLikeMatchBinding((ConstraintLayout) rootView,
          activityLikeMatchBottomLayout, activityLikeMatchCloseView,
          activityLikeMatchLogoLottieAnimationView, activityLikeMatchMoreView,
          activityLikeMatchNickNameView, activityLikeMatchPageIndicatorView,
          activityLikeMatchPhotoViewPager2, activityLikeMatchProfileView,
          activityLikeMatchSayHelloEditView, activityLikeMatchSayHelloSendView);
    }
    // Resolves the last ID tried into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
