/*
 * Binds the fragment_home_feed layout to fifteen typed fields under a RelativeLayout root: image
 * views, layouts, text views, a plain View, a FrescoImageView, a TabLayout and a CustomViewPager.
 * Only the three-argument inflate is offered. It creates the tree without letting the inflater
 * attach it, optionally adds the tree to parent, and passes the root to bind. bind resolves the
 * fifteen ids in a fixed order and returns a binding only if all are found; the first missing id
 * ends the search and is reported through a NullPointerException.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.FrescoImageView;
import com.torvivex.justdating.ui.viewpager.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

public final class FragmentHomeFeedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fragmentHomeFeedActionImageView;

  @NonNull
  public final LinearLayout fragmentHomeFeedAddFeedLinearLayout;

  @NonNull
  public final ImageView fragmentHomeFeedAddMovieImageView;

  @NonNull
  public final FrameLayout fragmentHomeFeedAddNightFeedFrameLayout;

  @NonNull
  public final ImageView fragmentHomeFeedAddNightFeedImageView;

  @NonNull
  public final ImageView fragmentHomeFeedAddPhotoImageView;

  /**
   * Typed as plain View, so a view of any class under this id satisfies bind.
   */
  @NonNull
  public final View fragmentHomeFeedAlphaView;

  /**
   * The view under this id must be a CustomViewPager or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final CustomViewPager fragmentHomeFeedCustomViewPager;

  @NonNull
  public final LinearLayout fragmentHomeFeedFeedPromptLinearLayout;

  @NonNull
  public final FrescoImageView fragmentHomeFeedFeedPromptPhotoFrescoImageView;

  @NonNull
  public final TextView fragmentHomeFeedFeedPromptTextView;

  @NonNull
  public final TextView fragmentHomeFeedNightFeedPromptTextView;

  @NonNull
  public final TextView fragmentHomeFeedNightTimeTextView;

  /**
   * TabLayout from the Material Components library; a tab view of another class under this id
   * fails the assignment in bind.
   */
  @NonNull
  public final TabLayout fragmentHomeFeedTabLayout;

  @NonNull
  public final LinearLayout fragmentHomeFeedTopView;

  /**
   * Parameter order must match the argument order in bind exactly. With four ImageView, three
   * LinearLayout and three TextView parameters, plus one that accepts any View, a swapped pair
   * still compiles but wires the wrong view to a field.
   */
  private FragmentHomeFeedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fragmentHomeFeedActionImageView,
      @NonNull LinearLayout fragmentHomeFeedAddFeedLinearLayout,
      @NonNull ImageView fragmentHomeFeedAddMovieImageView,
      @NonNull FrameLayout fragmentHomeFeedAddNightFeedFrameLayout,
      @NonNull ImageView fragmentHomeFeedAddNightFeedImageView,
      @NonNull ImageView fragmentHomeFeedAddPhotoImageView, @NonNull View fragmentHomeFeedAlphaView,
      @NonNull CustomViewPager fragmentHomeFeedCustomViewPager,
      @NonNull LinearLayout fragmentHomeFeedFeedPromptLinearLayout,
      @NonNull FrescoImageView fragmentHomeFeedFeedPromptPhotoFrescoImageView,
      @NonNull TextView fragmentHomeFeedFeedPromptTextView,
      @NonNull TextView fragmentHomeFeedNightFeedPromptTextView,
      @NonNull TextView fragmentHomeFeedNightTimeTextView,
      @NonNull TabLayout fragmentHomeFeedTabLayout,
      @NonNull LinearLayout fragmentHomeFeedTopView) {
    this.rootView = rootView;
    this.fragmentHomeFeedActionImageView = fragmentHomeFeedActionImageView;
    this.fragmentHomeFeedAddFeedLinearLayout = fragmentHomeFeedAddFeedLinearLayout;
    this.fragmentHomeFeedAddMovieImageView = fragmentHomeFeedAddMovieImageView;
    this.fragmentHomeFeedAddNightFeedFrameLayout = fragmentHomeFeedAddNightFeedFrameLayout;
    this.fragmentHomeFeedAddNightFeedImageView = fragmentHomeFeedAddNightFeedImageView;
    this.fragmentHomeFeedAddPhotoImageView = fragmentHomeFeedAddPhotoImageView;
    this.fragmentHomeFeedAlphaView = fragmentHomeFeedAlphaView;
    this.fragmentHomeFeedCustomViewPager = fragmentHomeFeedCustomViewPager;
    this.fragmentHomeFeedFeedPromptLinearLayout = fragmentHomeFeedFeedPromptLinearLayout;
    this.fragmentHomeFeedFeedPromptPhotoFrescoImageView = fragmentHomeFeedFeedPromptPhotoFrescoImageView;
    this.fragmentHomeFeedFeedPromptTextView = fragmentHomeFeedFeedPromptTextView;
    this.fragmentHomeFeedNightFeedPromptTextView = fragmentHomeFeedNightFeedPromptTextView;
    this.fragmentHomeFeedNightTimeTextView = fragmentHomeFeedNightTimeTextView;
    this.fragmentHomeFeedTabLayout = fragmentHomeFeedTabLayout;
    this.fragmentHomeFeedTopView = fragmentHomeFeedTopView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No single-argument overload exists here, so callers always pass parent and attachToParent;
   * true with a null parent fails at addView.
   */
  @NonNull
  public static FragmentHomeFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned View as the layout's root rather than parent, which bind needs;
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_home_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeFeedBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the failure message can name the missing view.
    int id;
    // The block's only normal exit is the return; every failed check breaks out to the error path
    // below, skipping the remaining lookups.
    missingId: {
      id = R.id.fragmentHomeFeed_actionImageView;
      ImageView fragmentHomeFeedActionImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeFeedActionImageView == null) {
        break missingId;
      }

      id = R.id.fragmentHomeFeed_addFeedLinearLayout;
      LinearLayout fragmentHomeFeedAddFeedLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeFeedAddFeedLinearLayout == null) {
        break missingId;
      }

      id = R.id.fragmentHomeFeed_addMovieImageView;
      ImageView fragmentHomeFeedAddMovieImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeFeedAddMovieImageView == null) {
        break missingId;
      }

      id = R.id.fragmentHomeFeed_addNightFeedFrameLayout;
      FrameLayout fragmentHomeFeedAddNightFeedFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeFeedAddNightFeedFrameLayout == null) {
        break missingId;
      }

      id = R.id.fragmentHomeFeed_addNightFeedImageView;
      ImageView fragmentHomeFeedAddNightFeedImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeFeedAddNightFeedImageView == null) {
        break missingId;
      }

      id = R.id.fragmentHomeFeed_addPhotoImageView;
      ImageView fragmentHomeFeedAddPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeFeedAddPhotoImageView == null) {
        break missingId;
      }

      id = R.id.fragmentHomeFeed_alphaView;
      // For this View-typed field the assignment can't fail on type; only a null result stops
      // bind.
      View fragmentHomeFeedAlphaView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeFeedAlphaView == null) {
        break missingId;
      }

      id = R.id.fragmentHomeFeed_customViewPager;
      CustomViewPager fragmentHomeFeedCustomViewPager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeFeedCustomViewPager == null) {
        break missingId;
      }

      id = R.id.fragmentHomeFeed_feedPromptLinearLayout;
      LinearLayout fragmentHomeFeedFeedPromptLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeFeedFeedPromptLinearLayout == null) {
        break missingId;
      }

      id = R.id.fragmentHomeFeed_feedPromptPhotoFrescoImageView;
      FrescoImageView fragmentHomeFeedFeedPromptPhotoFrescoImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeFeedFeedPromptPhotoFrescoImageView == null) {
        break missingId;
      }

      id = R.id.fragmentHomeFeed_feedPromptTextView;
      TextView fragmentHomeFeedFeedPromptTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeFeedFeedPromptTextView == null) {
        break missingId;
      }

      id = R.id.fragmentHomeFeed_nightFeedPromptTextView;
      TextView fragmentHomeFeedNightFeedPromptTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeFeedNightFeedPromptTextView == null) {
        break missingId;
      }

      id = R.id.fragmentHomeFeed_nightTimeTextView;
      TextView fragmentHomeFeedNightTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeFeedNightTimeTextView == null) {
        break missingId;
      }

      id = R.id.fragmentHomeFeed_tabLayout;
      TabLayout fragmentHomeFeedTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeFeedTabLayout == null) {
        break missingId;
      }

      id = R.id.fragmentHomeFeed_topView;
      LinearLayout fragmentHomeFeedTopView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeFeedTopView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout, and it is evaluated only once all
      // fifteen lookups succeed.
      return new FragmentHomeFeedBinding((RelativeLayout) rootView, fragmentHomeFeedActionImageView,
          fragmentHomeFeedAddFeedLinearLayout, fragmentHomeFeedAddMovieImageView,
          fragmentHomeFeedAddNightFeedFrameLayout, fragmentHomeFeedAddNightFeedImageView,
          fragmentHomeFeedAddPhotoImageView, fragmentHomeFeedAlphaView,
          fragmentHomeFeedCustomViewPager, fragmentHomeFeedFeedPromptLinearLayout,
          fragmentHomeFeedFeedPromptPhotoFrescoImageView, fragmentHomeFeedFeedPromptTextView,
          fragmentHomeFeedNightFeedPromptTextView, fragmentHomeFeedNightTimeTextView,
          fragmentHomeFeedTabLayout, fragmentHomeFeedTopView);
    }
    // Example: if the first six views are present and fragmentHomeFeed_alphaView is absent, id
    // holds that constant when the seventh check breaks, so the message names it and the eight
    // later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
