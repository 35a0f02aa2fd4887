/*
 * Binds the adapter_card layout to a typed holder, so card code can reach each of its child views
 * through a final field instead of searching by id each time. Callers either use inflate, which
 * builds the layout from resources and hands the new root to bind, or call bind directly on a root
 * they already have. bind looks up every required child by id in a fixed order and stops at the
 * first one that is absent, throwing with that id's resource name. If every lookup succeeds, it
 * passes all the views to the private constructor. The instance then holds references fixed at
 * construction, and getRoot returns the same FrameLayout that was bound.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.FrescoImageView;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Instances are created only by bind, after every child view has been found and checked, so no
 * field is null on a constructed binding.
 */
public final class AdapterCardBinding implements ViewBinding {
  /**
   * Kept private and typed as FrameLayout; getRoot exposes it, and bind casts the passed root to
   * this type, so a root of any other class fails there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView birthTextView;

  @NonNull
  public final View borderView;

  /**
   * The bottom, center, left and right click areas are plain Views found by id like the rest;
   * nothing in this binding attaches listeners or behaviour to them.
   */
  @NonNull
  public final View bottomClickArea;

  @NonNull
  public final FrescoImageView bottomMaskView;

  @NonNull
  public final View centerClickArea;

  @NonNull
  public final View datingMaskView;

  @NonNull
  public final TextView datingOption1TextView;

  @NonNull
  public final TextView datingOption2TextView;

  @NonNull
  public final TextView datingOption3TextView;

  @NonNull
  public final FlexboxLayout datingPrefFlexboxLayout;

  @NonNull
  public final View datingThemeMaskView;

  @NonNull
  public final TextView datingThemeOption1TextView;

  @NonNull
  public final TextView datingThemeOption2TextView;

  @NonNull
  public final TextView datingThemeOption3TextView;

  @NonNull
  public final LottieAnimationView datingThemeTitleLottieAnimationView;

  @NonNull
  public final TextView datingThemeTitleTextView;

  @NonNull
  public final LinearLayout datingThemeTitleViewGroup;

  @NonNull
  public final ConstraintLayout datingThemeViewGroup;

  @NonNull
  public final TextView datingTitleTextView;

  @NonNull
  public final ConstraintLayout datingViewGroup;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final AppCompatImageView dislikeColorImageView;

  @NonNull
  public final AppCompatImageView hotUserIconImageView;

  @NonNull
  public final View leftClickArea;

  @NonNull
  public final AppCompatImageView likeColorImageView;

  @NonNull
  public final View maskView;

  @NonNull
  public final AppCompatImageView newTagImageView;

  @NonNull
  public final TextView nicknameTextView;

  @NonNull
  public final LinearLayout pageIndicatorLayout;

  @NonNull
  public final FrescoImageView photoImageView;

  @NonNull
  public final ViewPager2 photoViewPager;

  @NonNull
  public final TextView promptTextView;

  @NonNull
  public final AppCompatImageView realAuthImageView;

  @NonNull
  public final View rightClickArea;

  @NonNull
  public final AppCompatImageView starInfoImageView;

  @NonNull
  public final LinearLayout starsLinearLayout;

  @NonNull
  public final LottieAnimationView starsLottieAnimationView;

  @NonNull
  public final TextView starsTextView;

  @NonNull
  public final AppCompatImageView vipImageView;

  @NonNull
  public final FrescoImageView voteImageView;

  @NonNull
  public final LinearLayout voteLinearLayout;

  @NonNull
  public final TextView voteTextView;

  /**
   * Takes the root followed by each child in field order, and bind must pass its locals in exactly
   * this order. Many parameters share a type (View, TextView, AppCompatImageView), so two swapped
   * arguments would still compile and would quietly store the wrong view in a field.
   */
  private AdapterCardBinding(@NonNull FrameLayout rootView, @NonNull TextView birthTextView,
      @NonNull View borderView, @NonNull View bottomClickArea, @NonNull FrescoImageView bottomMaskView,
      @NonNull View centerClickArea, @NonNull View datingMaskView,
      @NonNull TextView datingOption1TextView, @NonNull TextView datingOption2TextView,
      @NonNull TextView datingOption3TextView, @NonNull FlexboxLayout datingPrefFlexboxLayout,
      @NonNull View datingThemeMaskView, @NonNull TextView datingThemeOption1TextView,
      @NonNull TextView datingThemeOption2TextView, @NonNull TextView datingThemeOption3TextView,
      @NonNull LottieAnimationView datingThemeTitleLottieAnimationView,
      @NonNull TextView datingThemeTitleTextView, @NonNull LinearLayout datingThemeTitleViewGroup,
      @NonNull ConstraintLayout datingThemeViewGroup, @NonNull TextView datingTitleTextView,
      @NonNull ConstraintLayout datingViewGroup, @NonNull TextView descriptionTextView,
      @NonNull AppCompatImageView dislikeColorImageView, @NonNull AppCompatImageView hotUserIconImageView,
      @NonNull View leftClickArea, @NonNull AppCompatImageView likeColorImageView,
      @NonNull View maskView, @NonNull AppCompatImageView newTagImageView,
      @NonNull TextView nicknameTextView, @NonNull LinearLayout pageIndicatorLayout,
      @NonNull FrescoImageView photoImageView, @NonNull ViewPager2 photoViewPager,
      @NonNull TextView promptTextView, @NonNull AppCompatImageView realAuthImageView,
      @NonNull View rightClickArea, @NonNull AppCompatImageView starInfoImageView,
      @NonNull LinearLayout starsLinearLayout, @NonNull LottieAnimationView starsLottieAnimationView,
      @NonNull TextView starsTextView, @NonNull AppCompatImageView vipImageView,
      @NonNull FrescoImageView voteImageView, @NonNull LinearLayout voteLinearLayout,
      @NonNull TextView voteTextView) {
    // Plain assignments with no checks; the non-null guarantee comes from bind, which tests each
    // argument before calling.
    this.rootView = rootView;
    this.birthTextView = birthTextView;
    this.borderView = borderView;
    this.bottomClickArea = bottomClickArea;
    this.bottomMaskView = bottomMaskView;
    this.centerClickArea = centerClickArea;
    this.datingMaskView = datingMaskView;
    this.datingOption1TextView = datingOption1TextView;
    this.datingOption2TextView = datingOption2TextView;
    this.datingOption3TextView = datingOption3TextView;
    this.datingPrefFlexboxLayout = datingPrefFlexboxLayout;
    this.datingThemeMaskView = datingThemeMaskView;
    this.datingThemeOption1TextView = datingThemeOption1TextView;
    this.datingThemeOption2TextView = datingThemeOption2TextView;
    this.datingThemeOption3TextView = datingThemeOption3TextView;
    this.datingThemeTitleLottieAnimationView = datingThemeTitleLottieAnimationView;
    this.datingThemeTitleTextView = datingThemeTitleTextView;
    this.datingThemeTitleViewGroup = datingThemeTitleViewGroup;
    this.datingThemeViewGroup = datingThemeViewGroup;
    this.datingTitleTextView = datingTitleTextView;
    this.datingViewGroup = datingViewGroup;
    this.descriptionTextView = descriptionTextView;
    this.dislikeColorImageView = dislikeColorImageView;
    this.hotUserIconImageView = hotUserIconImageView;
    this.leftClickArea = leftClickArea;
    this.likeColorImageView = likeColorImageView;
    this.maskView = maskView;
    this.newTagImageView = newTagImageView;
    this.nicknameTextView = nicknameTextView;
    this.pageIndicatorLayout = pageIndicatorLayout;
    this.photoImageView = photoImageView;
    this.photoViewPager = photoViewPager;
    this.promptTextView = promptTextView;
    this.realAuthImageView = realAuthImageView;
    this.rightClickArea = rightClickArea;
    this.starInfoImageView = starInfoImageView;
    this.starsLinearLayout = starsLinearLayout;
    this.starsLottieAnimationView = starsLottieAnimationView;
    this.starsTextView = starsTextView;
    this.vipImageView = vipImageView;
    this.voteImageView = voteImageView;
    this.voteLinearLayout = voteLinearLayout;
    this.voteTextView = voteTextView;
  }

  /**
   * Satisfies ViewBinding with the narrower FrameLayout return type, so callers get the concrete
   * root without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null; with a null parent, parent.addView
   * throws a NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static AdapterCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. Given a non-null parent,
    // LayoutInflater still builds the root's layout params from it. Keeping the attach step
    // separate means root is always the inflated card itself, whereas an attaching inflate would
    // return the parent instead.
    View root = inflater.inflate(R.layout.adapter_card, parent, false);
    if (attachToParent) {
      // addView appends the card as the parent's last child and keeps the layout params produced
      // during inflation.
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the card is already inside the
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on a root from any source, such as one a list adapter inflated itself. The root must be
   * a FrameLayout with every required id among its descendants; the lookups search only below the
   * root and never match the root view itself.
   */
  @NonNull
  public static AdapterCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block is the only route to the throw below. Any failed check leaves the block by
    // break, while full success returns from inside it, so the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.adapterCard_birthTextView;
      // findChildViewById returns null when no descendant has the id. Its result is cast to the
      // declared local type, so a view with the right id but an incompatible class throws
      // ClassCastException here rather than reaching the null check.
      TextView birthTextView = ViewBindings.findChildViewById(rootView, id);
      if (birthTextView == null) {
        break missingId;
      }

      id = R.id.adapterCard_borderView;
      View borderView = ViewBindings.findChildViewById(rootView, id);
      if (borderView == null) {
        break missingId;
      }

      id = R.id.adapterCard_bottomClickArea;
      View bottomClickArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomClickArea == null) {
        break missingId;
      }

      id = R.id.adapterCard_bottomMaskView;
      // The typed local means the layout must declare FrescoImageView, or a subclass of it, for
      // this id; a plain image view with the same id fails the cast.
      FrescoImageView bottomMaskView = ViewBindings.findChildViewById(rootView, id);
      if (bottomMaskView == null) {
        break missingId;
      }

      id = R.id.adapterCard_centerClickArea;
      View centerClickArea = ViewBindings.findChildViewById(rootView, id);
      if (centerClickArea == null) {
        break missingId;
      }

      id = R.id.adapterCard_datingMaskView;
      View datingMaskView = ViewBindings.findChildViewById(rootView, id);
      if (datingMaskView == null) {
        break missingId;
      }

      // The three dating option views are separate ids with no fallback between them, so a layout
      // that drops any one of them fails binding even if the other two are present.
      id = R.id.adapterCard_datingOption1TextView;
      TextView datingOption1TextView = ViewBindings.findChildViewById(rootView, id);
      if (datingOption1TextView == null) {
        break missingId;
      }

      id = R.id.adapterCard_datingOption2TextView;
      TextView datingOption2TextView = ViewBindings.findChildViewById(rootView, id);
      if (datingOption2TextView == null) {
        break missingId;
      }

      id = R.id.adapterCard_datingOption3TextView;
      TextView datingOption3TextView = ViewBindings.findChildViewById(rootView, id);
      if (datingOption3TextView == null) {
        break missingId;
      }

      id = R.id.adapterCard_datingPrefFlexboxLayout;
      FlexboxLayout datingPrefFlexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (datingPrefFlexboxLayout == null) {
        break missingId;
      }

      id = R.id.adapterCard_datingThemeMaskView;
      View datingThemeMaskView = ViewBindings.findChildViewById(rootView, id);
      if (datingThemeMaskView == null) {
        break missingId;
      }

      id = R.id.adapterCard_datingThemeOption1TextView;
      TextView datingThemeOption1TextView = ViewBindings.findChildViewById(rootView, id);
      if (datingThemeOption1TextView == null) {
        break missingId;
      }

      id = R.id.adapterCard_datingThemeOption2TextView;
      TextView datingThemeOption2TextView = ViewBindings.findChildViewById(rootView, id);
      if (datingThemeOption2TextView == null) {
        break missingId;
      }

      id = R.id.adapterCard_datingThemeOption3TextView;
      TextView datingThemeOption3TextView = ViewBindings.findChildViewById(rootView, id);
      if (datingThemeOption3TextView == null) {
        break missingId;
      }

      id = R.id.adapterCard_datingThemeTitleLottieAnimationView;
      LottieAnimationView datingThemeTitleLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (datingThemeTitleLottieAnimationView == null) {
        break missingId;
      }

      id = R.id.adapterCard_datingThemeTitleTextView;
      TextView datingThemeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (datingThemeTitleTextView == null) {
        break missingId;
      }

      id = R.id.adapterCard_datingThemeTitleViewGroup;
      LinearLayout datingThemeTitleViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (datingThemeTitleViewGroup == null) {
        break missingId;
      }

      // Containers are looked up from rootView just like leaf views, and so are their children.
      // The search covers the whole subtree, so how deeply a view is nested in the layout does not
      // change whether bind finds it.
      id = R.id.adapterCard_datingThemeViewGroup;
      ConstraintLayout datingThemeViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (datingThemeViewGroup == null) {
        break missingId;
      }

      id = R.id.adapterCard_datingTitleTextView;
      TextView datingTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (datingTitleTextView == null) {
        break missingId;
      }

      id = R.id.adapterCard_datingViewGroup;
      ConstraintLayout datingViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (datingViewGroup == null) {
        break missingId;
      }

      id = R.id.adapterCard_descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.adapterCard_dislikeColorImageView;
      AppCompatImageView dislikeColorImageView = ViewBindings.findChildViewById(rootView, id);
      if (dislikeColorImageView == null) {
        break missingId;
      }

      id = R.id.adapterCard_hotUserIconImageView;
      AppCompatImageView hotUserIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (hotUserIconImageView == null) {
        break missingId;
      }

      id = R.id.adapterCard_leftClickArea;
      View leftClickArea = ViewBindings.findChildViewById(rootView, id);
      if (leftClickArea == null) {
        break missingId;
      }

      id = R.id.adapterCard_likeColorImageView;
      AppCompatImageView likeColorImageView = ViewBindings.findChildViewById(rootView, id);
      if (likeColorImageView == null) {
        break missingId;
      }

      // For example, if the inflated layout had no adapterCard_maskView, every lookup above would
      // succeed, id would be set to that id here, and the check would break out. The message would
      // then end with a name of the form package:id/adapterCard_maskView. The lookups after this
      // one never run, so a second missing view is reported only once this one exists.
      id = R.id.adapterCard_maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.adapterCard_newTagImageView;
      AppCompatImageView newTagImageView = ViewBindings.findChildViewById(rootView, id);
      if (newTagImageView == null) {
        break missingId;
      }

      id = R.id.adapterCard_nicknameTextView;
      TextView nicknameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTextView == null) {
        break missingId;
      }

      id = R.id.adapterCard_pageIndicatorLayout;
      LinearLayout pageIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.adapterCard_photoImageView;
      FrescoImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      id = R.id.adapterCard_photoViewPager;
      ViewPager2 photoViewPager = ViewBindings.findChildViewById(rootView, id);
      if (photoViewPager == null) {
        break missingId;
      }

      id = R.id.adapterCard_promptTextView;
      TextView promptTextView = ViewBindings.findChildViewById(rootView, id);
      if (promptTextView == null) {
        break missingId;
      }

      id = R.id.adapterCard_realAuthImageView;
      AppCompatImageView realAuthImageView = ViewBindings.findChildViewById(rootView, id);
      if (realAuthImageView == null) {
        break missingId;
      }

      id = R.id.adapterCard_rightClickArea;
      View rightClickArea = ViewBindings.findChildViewById(rootView, id);
      if (rightClickArea == null) {
        break missingId;
      }

      id = R.id.adapterCard_starInfoImageView;
      AppCompatImageView starInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (starInfoImageView == null) {
        break missingId;
      }

      id = R.id.adapterCard_starsLinearLayout;
      LinearLayout starsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (starsLinearLayout == null) {
        break missingId;
      }

      id = R.id.adapterCard_starsLottieAnimationView;
      LottieAnimationView starsLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (starsLottieAnimationView == null) {
        break missingId;
      }

      id = R.id.adapterCard_starsTextView;
      TextView starsTextView = ViewBindings.findChildViewById(rootView, id);
      if (starsTextView == null) {
        break missingId;
      }

      id = R.id.adapterCard_vipImageView;
      AppCompatImageView vipImageView = ViewBindings.findChildViewById(rootView, id);
      if (vipImageView == null) {
        break missingId;
      }

      id = R.id.adapterCard_voteImageView;
      FrescoImageView voteImageView = ViewBindings.findChildViewById(rootView, id);
      if (voteImageView == null) {
        break missingId;
      }

      id = R.id.adapterCard_voteLinearLayout;
      LinearLayout voteLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (voteLinearLayout == null) {
        break missingId;
      }

      // This is the last check; passing it means every value handed to the constructor is
      // non-null.
      id = R.id.adapterCard_voteTextView;
      TextView voteTextView = ViewBindings.findChildViewById(rootView, id);
      if (voteTextView == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all lookups succeed. A root of another class that
      // has every id present therefore throws ClassCastException here, while a root missing an id
      // reports that id first.
      return new AdapterCardBinding((FrameLayout) rootView, birthTextView, borderView,
          bottomClickArea, bottomMaskView, centerClickArea, datingMaskView, datingOption1TextView,
          datingOption2TextView, datingOption3TextView, datingPrefFlexboxLayout, datingThemeMaskView,
          datingThemeOption1TextView, datingThemeOption2TextView, datingThemeOption3TextView,
          datingThemeTitleLottieAnimationView, datingThemeTitleTextView, datingThemeTitleViewGroup,
          datingThemeViewGroup, datingTitleTextView, datingViewGroup, descriptionTextView,
          dislikeColorImageView, hotUserIconImageView, leftClickArea, likeColorImageView, maskView,
          newTagImageView, nicknameTextView, pageIndicatorLayout, photoImageView, photoViewPager,
          promptTextView, realAuthImageView, rightClickArea, starInfoImageView, starsLinearLayout,
          starsLottieAnimationView, starsTextView, vipImageView, voteImageView, voteLinearLayout,
          voteTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message; if
    // the root's resources do not know the id, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates out of bind and, when bind was reached through inflate, out of
    // inflate as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
