/*
 * Gives typed references to the views of the activity_user_profile layout, so screen code can
 * reach each one without its own ID lookups and casts. Control enters through inflate(), which
 * inflates the layout and passes the new root to bind(), or directly through bind() for a view
 * tree that already exists. bind() looks up each required child ID in a fixed order and throws a
 * NullPointerException naming the first ID it cannot find. Only when every lookup succeeds does it
 * call the private constructor. The constructor stores those views, resolves six more IDs from the
 * root on its own, and getRoot() then exposes the ConstraintLayout that all of them sit under.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.torvivex.justdating.R;

/**
 * Implementing ViewBinding lets code that only knows the interface still reach the root through
 * getRoot(). Every field is final, so an instance keeps the same view references for its whole
 * life and never points at a re-inflated tree.
 */
public final class ActivityUserProfileBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind() casts its argument to ConstraintLayout before passing it in, so
   * a layout whose root is another class fails with ClassCastException and never reaches this
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved by findViewById on the root during construction. That search covers the root and its
   * descendants and returns the first view it meets with a matching ID, so a duplicated ID would
   * put whichever copy the traversal reaches first into this field.
   */
  @NonNull
  public final FrameLayout albumLayout;

  /**
   * Declared as plain View, so callers get only View methods (visibility, click listeners, layout
   * params) unless they cast; the concrete class comes from the layout resource.
   */
  @NonNull
  public final View chatHintView;

  /**
   * findViewById is generic, so the assignment carries an implicit cast to FrameLayout. A view of
   * a different class under this ID would make the constructor throw ClassCastException.
   */
  @NonNull
  public final FrameLayout newCoverLayout;

  /**
   * Also declared as plain View and filled by the constructor's own lookup. The same ID must not
   * be reused elsewhere in the tree, or the traversal decides which view lands here.
   */
  @NonNull
  public final View newCoverMaskView;

  /**
   * Filled by the constructor's findViewById like albumLayout and newCoverLayout, with the same
   * implicit FrameLayout cast on assignment.
   */
  @NonNull
  public final FrameLayout onlineLayout;

  /**
   * Last of the views the constructor resolves by itself. All later fields come from views that
   * bind() has already found and null-checked.
   */
  @NonNull
  public final View wantToDateDividerView;

  /**
   * The field drops the activityUserProfile prefix, but the view it holds still comes from
   * R.id.activityUserProfile_audioLayout. Only the Java name is shorter, not the lookup key.
   */
  @NonNull
  public final ConstraintLayout audioLayout;

  /**
   * Shortened name for the view under R.id.activityUserProfile_audioProgressBar, mapped from the
   * prefixed constructor parameter.
   */
  @NonNull
  public final ProgressBar audioProgressBar;

  /**
   * Keeps the full prefixed name, while its neighbours audioProgressBar and audioTitleTextView do
   * not, although all three IDs start with activityUserProfile_audio. Search by ID rather than by
   * field name when tracing a view.
   */
  @NonNull
  public final TextView activityUserProfileAudioTimeTextView;

  /**
   * Comes from R.id.activityUserProfile_audioTitleTextView. The constructor assigns the prefixed
   * parameter to this shorter field.
   */
  @NonNull
  public final TextView audioTitleTextView;

  @NonNull
  public final AppCompatImageView activityUserProfileBackImageView;

  @NonNull
  public final AppCompatImageView activityUserProfileBirthTagView;

  @NonNull
  public final AppCompatImageView activityUserProfileBottomImageView;

  /**
   * A FrameLayout rather than an image view, despite the View suffix, so it can host child views.
   * bind() throws ClassCastException if the layout declares another class under this ID.
   */
  @NonNull
  public final FrameLayout activityUserProfileBottomLeftView;

  /**
   * Shortened from the ID activityUserProfile_briefTextView, like briefTitleTextView below.
   */
  @NonNull
  public final TextView briefTextView;

  @NonNull
  public final TextView briefTitleTextView;

  @NonNull
  public final AppCompatImageView activityUserProfileChatImageView;

  /**
   * Typed as LottieAnimationView, so the Lottie playback API is reachable without a cast. If the
   * layout used another class here, the assignment in bind() would throw ClassCastException, not
   * the missing-view NullPointerException.
   */
  @NonNull
  public final LottieAnimationView activityUserProfileChatLottieImageView;

  /**
   * Holds the view under R.id.activityUserProfile_chatTopicTextView. chatTopicTitleTextView
   * follows the same shortening.
   */
  @NonNull
  public final TextView chatTopicTextView;

  @NonNull
  public final TextView chatTopicTitleTextView;

  @NonNull
  public final TextView activityUserProfileCityAstroTextView;

  @NonNull
  public final ConstraintLayout activityUserProfileContentView;

  @NonNull
  public final TextView activityUserProfileCoverTipTextView;

  @NonNull
  public final TextView activityUserProfileDatingTextView;

  @NonNull
  public final TextView activityUserProfileDatingTitleTextView;

  @NonNull
  public final AppCompatImageView activityUserProfileDisLikeImageView;

  /**
   * The three feed guard images and the three feed images are separate fields numbered 1 to 3,
   * with no array or list. Code that works on them together has to name each field.
   */
  @NonNull
  public final AppCompatImageView activityUserProfileFeedGuardImageView1;

  @NonNull
  public final AppCompatImageView activityUserProfileFeedGuardImageView2;

  @NonNull
  public final AppCompatImageView activityUserProfileFeedGuardImageView3;

  @NonNull
  public final AppCompatImageView activityUserProfileFeedImageView1;

  @NonNull
  public final AppCompatImageView activityUserProfileFeedImageView2;

  @NonNull
  public final AppCompatImageView activityUserProfileFeedImageView3;

  @NonNull
  public final TextView activityUserProfileFeedTitleTextView;

  /**
   * Declared as plain ImageView while most image fields use AppCompatImageView. The field type
   * only limits which methods callers see, and the cast in bind() accepts any ImageView subclass.
   */
  @NonNull
  public final ImageView activityUserProfileGuardianListImageView;

  /**
   * Shortened from activityUserProfile_heightTitleTextView, while its value view keeps the full
   * prefixed name. weightTitleTextView and its value view follow the same split.
   */
  @NonNull
  public final TextView heightTitleTextView;

  @NonNull
  public final TextView activityUserProfileHeightValueTextView;

  @NonNull
  public final ConstraintLayout activityUserProfileHeightWeightLayout;

  @NonNull
  public final ConstraintLayout activityUserProfileHotTipLayout;

  /**
   * jobTextView and jobTitleTextView hold the views under the activityUserProfile_job IDs, with
   * the prefix removed only from the field names.
   */
  @NonNull
  public final TextView jobTextView;

  @NonNull
  public final TextView jobTitleTextView;

  @NonNull
  public final TextView activityUserProfileLastLoginTimeTextView;

  /**
   * Despite the ImageView suffix in its name, this is a LottieAnimationView, so animation calls
   * apply to it. Plain ImageView calls also work because LottieAnimationView extends an image view
   * class.
   */
  @NonNull
  public final LottieAnimationView activityUserProfileLikeImageView;

  @NonNull
  public final TextView activityUserProfileLimitedFeedCountTextView;

  @NonNull
  public final AppCompatImageView activityUserProfileLimitedFeedDecorImageView;

  @NonNull
  public final AppCompatImageView activityUserProfileMatchTagView;

  /**
   * Held as plain View, so its concrete class is left to the layout. Any view class under this ID
   * satisfies the assignment in bind().
   */
  @NonNull
  public final View activityUserProfileMbtiQuestionView;

  /**
   * Typed NestedScrollView, so callers can use its scroll position methods and scroll listeners
   * directly on this reference.
   */
  @NonNull
  public final NestedScrollView activityUserProfileNestedScrollView;

  @NonNull
  public final TextView activityUserProfileNicknameAgeTextView;

  @NonNull
  public final TextView activityUserProfilePageIndicatorTextView;

  @NonNull
  public final TextView activityUserProfilePhotoPromptDoneView;

  @NonNull
  public final LottieAnimationView activityUserProfilePhotoPromptLottieView;

  @NonNull
  public final TextView activityUserProfilePhotoPromptTitleView;

  @NonNull
  public final ConstraintLayout activityUserProfilePhotoPromptViewGroup;

  /**
   * ViewPager2 shows no pages until a caller sets an adapter. The binding only supplies the
   * reference, and nothing here configures paging.
   */
  @NonNull
  public final ViewPager2 activityUserProfilePhotoViewPager2;

  @NonNull
  public final AppCompatImageView activityUserProfilePlayAudioButton;

  @NonNull
  public final AppCompatImageView activityUserProfileRealAuthImageView;

  @NonNull
  public final LottieAnimationView activityUserProfileSearchDatingTextAnimationView;

  @NonNull
  public final TextView activityUserProfileSearchDatingTextView;

  @NonNull
  public final TextView activityUserProfileSearchDatingTimeTextView;

  @NonNull
  public final LottieAnimationView activityUserProfileSearchDatingTitleIconView;

  @NonNull
  public final TextView activityUserProfileSearchDatingTitleTextView;

  /**
   * Space draws nothing. Holding a reference lets callers change its size or visibility to move
   * the views constrained to it.
   */
  @NonNull
  public final Space activityUserProfileSpaceView;

  @NonNull
  public final AppCompatImageView activityUserProfileSuspensionImageView;

  @NonNull
  public final ConstraintLayout activityUserProfileSuspensionLayout;

  /**
   * Uses the androidx.appcompat Toolbar class, the type AppCompatActivity.setSupportActionBar
   * expects. The field drops the activityUserProfile prefix of its ID.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * userNoTextView and vipImageView map from the prefixed parameters in the constructor, like
   * toolbar.
   */
  @NonNull
  public final TextView userNoTextView;

  @NonNull
  public final AppCompatImageView vipImageView;

  @NonNull
  public final ConstraintLayout activityUserProfileVoteEventLayout;

  @NonNull
  public final TextView activityUserProfileVoteEventTextView;

  @NonNull
  public final AppCompatImageView activityUserProfileVoteEventTitleImageView;

  @NonNull
  public final TextView activityUserProfileVoteEventTitleTextView;

  /**
   * A LinearLayout, so children added to it are stacked along one axis by the layout's orientation
   * rather than positioned by constraints.
   */
  @NonNull
  public final LinearLayout activityUserProfileVoteLinearLayout;

  @NonNull
  public final TextView weightTitleTextView;

  @NonNull
  public final TextView activityUserProfileWeightValueTextView;

  @NonNull
  public final ConstraintLayout activityUserProfileWineDropLayout;

  /**
   * A ProgressBar whose range and progress come from the layout resource until a caller changes
   * them. The binding only exposes the view.
   */
  @NonNull
  public final ProgressBar activityUserProfileWineDropProgressBar;

  @NonNull
  public final TextView activityUserProfileWineDropRatioTextView;

  @NonNull
  public final TextView activityUserProfileWineDropTitleTextView;

  /**
   * Private, so instances come only from bind(), which has already checked every parameter for
   * null. The argument order in bind() must match this parameter list exactly: many neighbours
   * share a type, and a swapped pair would still compile but bind the wrong views.
   */
  private ActivityUserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityUserProfileAudioLayout,
      @NonNull ProgressBar activityUserProfileAudioProgressBar,
      @NonNull TextView activityUserProfileAudioTimeTextView,
      @NonNull TextView activityUserProfileAudioTitleTextView,
      @NonNull AppCompatImageView activityUserProfileBackImageView,
      @NonNull AppCompatImageView activityUserProfileBirthTagView,
      @NonNull AppCompatImageView activityUserProfileBottomImageView,
      @NonNull FrameLayout activityUserProfileBottomLeftView,
      @NonNull TextView activityUserProfileBriefTextView,
      @NonNull TextView activityUserProfileBriefTitleTextView,
      @NonNull AppCompatImageView activityUserProfileChatImageView,
      @NonNull LottieAnimationView activityUserProfileChatLottieImageView,
      @NonNull TextView activityUserProfileChatTopicTextView,
      @NonNull TextView activityUserProfileChatTopicTitleTextView,
      @NonNull TextView activityUserProfileCityAstroTextView,
      @NonNull ConstraintLayout activityUserProfileContentView,
      @NonNull TextView activityUserProfileCoverTipTextView,
      @NonNull TextView activityUserProfileDatingTextView,
      @NonNull TextView activityUserProfileDatingTitleTextView,
      @NonNull AppCompatImageView activityUserProfileDisLikeImageView,
      @NonNull AppCompatImageView activityUserProfileFeedGuardImageView1,
      @NonNull AppCompatImageView activityUserProfileFeedGuardImageView2,
      @NonNull AppCompatImageView activityUserProfileFeedGuardImageView3,
      @NonNull AppCompatImageView activityUserProfileFeedImageView1,
      @NonNull AppCompatImageView activityUserProfileFeedImageView2,
      @NonNull AppCompatImageView activityUserProfileFeedImageView3,
      @NonNull TextView activityUserProfileFeedTitleTextView,
      @NonNull ImageView activityUserProfileGuardianListImageView,
      @NonNull TextView activityUserProfileHeightTitleTextView,
      @NonNull TextView activityUserProfileHeightValueTextView,
      @NonNull ConstraintLayout activityUserProfileHeightWeightLayout,
      @NonNull ConstraintLayout activityUserProfileHotTipLayout,
      @NonNull TextView activityUserProfileJobTextView,
      @NonNull TextView activityUserProfileJobTitleTextView,
      @NonNull TextView activityUserProfileLastLoginTimeTextView,
      @NonNull LottieAnimationView activityUserProfileLikeImageView,
      @NonNull TextView activityUserProfileLimitedFeedCountTextView,
      @NonNull AppCompatImageView activityUserProfileLimitedFeedDecorImageView,
      @NonNull AppCompatImageView activityUserProfileMatchTagView,
      @NonNull View activityUserProfileMbtiQuestionView,
      @NonNull NestedScrollView activityUserProfileNestedScrollView,
      @NonNull TextView activityUserProfileNicknameAgeTextView,
      @NonNull TextView activityUserProfilePageIndicatorTextView,
      @NonNull TextView activityUserProfilePhotoPromptDoneView,
      @NonNull LottieAnimationView activityUserProfilePhotoPromptLottieView,
      @NonNull TextView activityUserProfilePhotoPromptTitleView,
      @NonNull ConstraintLayout activityUserProfilePhotoPromptViewGroup,
      @NonNull ViewPager2 activityUserProfilePhotoViewPager2,
      @NonNull AppCompatImageView activityUserProfilePlayAudioButton,
      @NonNull AppCompatImageView activityUserProfileRealAuthImageView,
      @NonNull LottieAnimationView activityUserProfileSearchDatingTextAnimationView,
      @NonNull TextView activityUserProfileSearchDatingTextView,
      @NonNull TextView activityUserProfileSearchDatingTimeTextView,
      @NonNull LottieAnimationView activityUserProfileSearchDatingTitleIconView,
      @NonNull TextView activityUserProfileSearchDatingTitleTextView,
      @NonNull Space activityUserProfileSpaceView,
      @NonNull AppCompatImageView activityUserProfileSuspensionImageView,
      @NonNull ConstraintLayout activityUserProfileSuspensionLayout,
      @NonNull Toolbar activityUserProfileToolbar,
      @NonNull TextView activityUserProfileUserNoTextView,
      @NonNull AppCompatImageView activityUserProfileVipImageView,
      @NonNull ConstraintLayout activityUserProfileVoteEventLayout,
      @NonNull TextView activityUserProfileVoteEventTextView,
      @NonNull AppCompatImageView activityUserProfileVoteEventTitleImageView,
      @NonNull TextView activityUserProfileVoteEventTitleTextView,
      @NonNull LinearLayout activityUserProfileVoteLinearLayout,
      @NonNull TextView activityUserProfileWeightTitleTextView,
      @NonNull TextView activityUserProfileWeightValueTextView,
      @NonNull ConstraintLayout activityUserProfileWineDropLayout,
      @NonNull ProgressBar activityUserProfileWineDropProgressBar,
      @NonNull TextView activityUserProfileWineDropRatioTextView,
      @NonNull TextView activityUserProfileWineDropTitleTextView) {
    // Stored before the findViewById calls below so they have a tree to search. Those calls read
    // the constructor parameter directly, so this order is kept for clarity rather than need.
    this.rootView = rootView;
    // The album, chat hint, new cover, online and divider views are looked up here rather than in bind().
    this.albumLayout = rootView.findViewById(R.id.activityUserProfile_albumLayout);
    this.chatHintView = rootView.findViewById(R.id.activityUserProfile_chatHintView);
    this.newCoverLayout = rootView.findViewById(R.id.activityUserProfile_newCoverLayout);
    this.newCoverMaskView = rootView.findViewById(R.id.activityUserProfile_newCoverMaskView);
    this.onlineLayout = rootView.findViewById(R.id.activityUserProfile_onlineLayout);
    this.wantToDateDividerView = rootView.findViewById(R.id.activityUserProfile_wantToDateDividerView);
    // From here on, each field takes a view that bind() has already found. Where a field name is
    // shorter than its parameter, only the Java name differs and the resource ID keeps the
    // activityUserProfile_ prefix.
    this.audioLayout = activityUserProfileAudioLayout;
    this.audioProgressBar = activityUserProfileAudioProgressBar;
    this.activityUserProfileAudioTimeTextView = activityUserProfileAudioTimeTextView;
    this.audioTitleTextView = activityUserProfileAudioTitleTextView;
    this.activityUserProfileBackImageView = activityUserProfileBackImageView;
    this.activityUserProfileBirthTagView = activityUserProfileBirthTagView;
    this.activityUserProfileBottomImageView = activityUserProfileBottomImageView;
    this.activityUserProfileBottomLeftView = activityUserProfileBottomLeftView;
    this.briefTextView = activityUserProfileBriefTextView;
    this.briefTitleTextView = activityUserProfileBriefTitleTextView;
    this.activityUserProfileChatImageView = activityUserProfileChatImageView;
    this.activityUserProfileChatLottieImageView = activityUserProfileChatLottieImageView;
    this.chatTopicTextView = activityUserProfileChatTopicTextView;
    this.chatTopicTitleTextView = activityUserProfileChatTopicTitleTextView;
    this.activityUserProfileCityAstroTextView = activityUserProfileCityAstroTextView;
    this.activityUserProfileContentView = activityUserProfileContentView;
    this.activityUserProfileCoverTipTextView = activityUserProfileCoverTipTextView;
    this.activityUserProfileDatingTextView = activityUserProfileDatingTextView;
    this.activityUserProfileDatingTitleTextView = activityUserProfileDatingTitleTextView;
    this.activityUserProfileDisLikeImageView = activityUserProfileDisLikeImageView;
    this.activityUserProfileFeedGuardImageView1 = activityUserProfileFeedGuardImageView1;
    this.activityUserProfileFeedGuardImageView2 = activityUserProfileFeedGuardImageView2;
    this.activityUserProfileFeedGuardImageView3 = activityUserProfileFeedGuardImageView3;
    this.activityUserProfileFeedImageView1 = activityUserProfileFeedImageView1;
    this.activityUserProfileFeedImageView2 = activityUserProfileFeedImageView2;
    this.activityUserProfileFeedImageView3 = activityUserProfileFeedImageView3;
    this.activityUserProfileFeedTitleTextView = activityUserProfileFeedTitleTextView;
    this.activityUserProfileGuardianListImageView = activityUserProfileGuardianListImageView;
    this.heightTitleTextView = activityUserProfileHeightTitleTextView;
    this.activityUserProfileHeightValueTextView = activityUserProfileHeightValueTextView;
    this.activityUserProfileHeightWeightLayout = activityUserProfileHeightWeightLayout;
    this.activityUserProfileHotTipLayout = activityUserProfileHotTipLayout;
    this.jobTextView = activityUserProfileJobTextView;
    this.jobTitleTextView = activityUserProfileJobTitleTextView;
    this.activityUserProfileLastLoginTimeTextView = activityUserProfileLastLoginTimeTextView;
    this.activityUserProfileLikeImageView = activityUserProfileLikeImageView;
    this.activityUserProfileLimitedFeedCountTextView = activityUserProfileLimitedFeedCountTextView;
    this.activityUserProfileLimitedFeedDecorImageView = activityUserProfileLimitedFeedDecorImageView;
    this.activityUserProfileMatchTagView = activityUserProfileMatchTagView;
    this.activityUserProfileMbtiQuestionView = activityUserProfileMbtiQuestionView;
    this.activityUserProfileNestedScrollView = activityUserProfileNestedScrollView;
    this.activityUserProfileNicknameAgeTextView = activityUserProfileNicknameAgeTextView;
    this.activityUserProfilePageIndicatorTextView = activityUserProfilePageIndicatorTextView;
    this.activityUserProfilePhotoPromptDoneView = activityUserProfilePhotoPromptDoneView;
    this.activityUserProfilePhotoPromptLottieView = activityUserProfilePhotoPromptLottieView;
    this.activityUserProfilePhotoPromptTitleView = activityUserProfilePhotoPromptTitleView;
    this.activityUserProfilePhotoPromptViewGroup = activityUserProfilePhotoPromptViewGroup;
    this.activityUserProfilePhotoViewPager2 = activityUserProfilePhotoViewPager2;
    this.activityUserProfilePlayAudioButton = activityUserProfilePlayAudioButton;
    this.activityUserProfileRealAuthImageView = activityUserProfileRealAuthImageView;
    this.activityUserProfileSearchDatingTextAnimationView = activityUserProfileSearchDatingTextAnimationView;
    this.activityUserProfileSearchDatingTextView = activityUserProfileSearchDatingTextView;
    this.activityUserProfileSearchDatingTimeTextView = activityUserProfileSearchDatingTimeTextView;
    this.activityUserProfileSearchDatingTitleIconView = activityUserProfileSearchDatingTitleIconView;
    this.activityUserProfileSearchDatingTitleTextView = activityUserProfileSearchDatingTitleTextView;
    this.activityUserProfileSpaceView = activityUserProfileSpaceView;
    this.activityUserProfileSuspensionImageView = activityUserProfileSuspensionImageView;
    this.activityUserProfileSuspensionLayout = activityUserProfileSuspensionLayout;
    // The prefixed parameter activityUserProfileToolbar becomes the unprefixed toolbar field. Any
    // code or reflection that looks for the prefixed name will not find it.
    this.toolbar = activityUserProfileToolbar;
    this.userNoTextView = activityUserProfileUserNoTextView;
    this.vipImageView = activityUserProfileVipImageView;
    this.activityUserProfileVoteEventLayout = activityUserProfileVoteEventLayout;
    this.activityUserProfileVoteEventTextView = activityUserProfileVoteEventTextView;
    this.activityUserProfileVoteEventTitleImageView = activityUserProfileVoteEventTitleImageView;
    this.activityUserProfileVoteEventTitleTextView = activityUserProfileVoteEventTitleTextView;
    this.activityUserProfileVoteLinearLayout = activityUserProfileVoteLinearLayout;
    this.weightTitleTextView = activityUserProfileWeightTitleTextView;
    this.activityUserProfileWeightValueTextView = activityUserProfileWeightValueTextView;
    this.activityUserProfileWineDropLayout = activityUserProfileWineDropLayout;
    this.activityUserProfileWineDropProgressBar = activityUserProfileWineDropProgressBar;
    this.activityUserProfileWineDropRatioTextView = activityUserProfileWineDropRatioTextView;
    this.activityUserProfileWineDropTitleTextView = activityUserProfileWineDropTitleTextView;
  }

  /**
   * The covariant return narrows the interface's View to ConstraintLayout, so callers can use
   * constraint-specific APIs without a cast. It is the only way to reach the root, because
   * rootView is private.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so LayoutInflater has no parent to build layout params from
   * and ignores the root's layout_* attributes. Whoever later places the root decides its sizing.
   */
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because addView is
   * called on it directly. Passing a parent with attachToParent false still lets the root's
   * layout_* attributes be read against that parent's LayoutParams type.
   */
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, inflate would return the parent instead of the
    // layout's own root, and bind() would then search the wrong tree and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    if (attachToParent) {
      // The root is added before bind() runs. If bind() then throws for a missing view, the
      // half-bound root is already a child of parent.
      parent.addView(root);
    }
    // Hands over the freshly inflated root. Every failure path from here throws, so a returned
    // binding always has all of bind()'s required views.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout that contains every required ID,
   * whether it was inflated by inflate() or elsewhere. The method never returns null: it either
   * builds a complete binding or throws.
   */
  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. After a break it still names the lookup that failed, and the
    // code after the block turns that ID into the error message.
    int id;
    // A labeled block used as a forward jump: any break skips straight to the throw below. Normal
    // completion never reaches the throw, because the block ends with return.
    missingId: {
      id = R.id.activityUserProfile_audioLayout;
      // findChildViewById searches rootView's children and their descendants, not rootView itself,
      // and returns null when nothing matches. The following check treats that null as a missing
      // required view.
      ConstraintLayout activityUserProfileAudioLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileAudioLayout == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_audioProgressBar;
      ProgressBar activityUserProfileAudioProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileAudioProgressBar == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_audioTimeTextView;
      TextView activityUserProfileAudioTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileAudioTimeTextView == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_audioTitleTextView;
      TextView activityUserProfileAudioTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileAudioTitleTextView == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_backImageView;
      AppCompatImageView activityUserProfileBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileBackImageView == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_birthTagView;
      AppCompatImageView activityUserProfileBirthTagView = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileBirthTagView == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_bottomImageView;
      AppCompatImageView activityUserProfileBottomImageView = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileBottomImageView == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_bottomLeftView;
      FrameLayout activityUserProfileBottomLeftView = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileBottomLeftView == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_briefTextView;
      TextView activityUserProfileBriefTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileBriefTextView == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_briefTitleTextView;
      TextView activityUserProfileBriefTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileBriefTitleTextView == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_chatImageView;
      AppCompatImageView activityUserProfileChatImageView = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileChatImageView == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_chatLottieImageView;
      LottieAnimationView activityUserProfileChatLottieImageView = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileChatLottieImageView == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_chatTopicTextView;
      TextView activityUserProfileChatTopicTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileChatTopicTextView == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_chatTopicTitleTextView;
      TextView activityUserProfileChatTopicTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileChatTopicTitleTextView == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_cityAstroTextView;
      TextView activityUserProfileCityAstroTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileCityAstroTextView == null) {
        break missingId;
      }

      // The content view is looked up like any other child, so a view whose own ID matched only
      // the root would be reported missing, since the root itself is not searched.
      id = R.id.activityUserProfile_contentView;
      ConstraintLayout activityUserProfileContentView = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileContentView == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_coverTipTextView;
      TextView activityUserProfileCoverTipTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileCoverTipTextView == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_datingTextView;
      TextView activityUserProfileDatingTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileDatingTextView == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_datingTitleTextView;
      TextView activityUserProfileDatingTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileDatingTitleTextView == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_disLikeImageView;
      AppCompatImageView activityUserProfileDisLikeImageView = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileDisLikeImageView == null) {
        break missingId;
      }

      // Example: if the layout lacked feedGuardImageView2, the lookups through feedGuardImageView1
      // succeed, id is then set to R.id.activityUserProfile_feedGuardImageView2, the lookup
      // returns null, the break leaves the block, and the exception names that ID.
      id = R.id.activityUserProfile_feedGuardImageView1;
      AppCompatImageView activityUserProfileFeedGuardImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileFeedGuardImageView1 == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_feedGuardImageView2;
      AppCompatImageView activityUserProfileFeedGuardImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileFeedGuardImageView2 == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_feedGuardImageView3;
      AppCompatImageView activityUserProfileFeedGuardImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileFeedGuardImageView3 == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_feedImageView1;
      AppCompatImageView activityUserProfileFeedImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileFeedImageView1 == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_feedImageView2;
      AppCompatImageView activityUserProfileFeedImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileFeedImageView2 == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_feedImageView3;
      AppCompatImageView activityUserProfileFeedImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileFeedImageView3 == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_feedTitleTextView;
      TextView activityUserProfileFeedTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileFeedTitleTextView == null) {
        break missingId;
      }

      // The result is assigned to an ImageView variable, so any ImageView subclass in the layout
      // passes, unlike the neighbouring AppCompatImageView lookups that need that exact family.
      id = R.id.activityUserProfile_guardianListImageView;
      ImageView activityUserProfileGuardianListImageView = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileGuardianListImageView == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_heightTitleTextView;
      TextView activityUserProfileHeightTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileHeightTitleTextView == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_heightValueTextView;
      TextView activityUserProfileHeightValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileHeightValueTextView == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_heightWeightLayout;
      ConstraintLayout activityUserProfileHeightWeightLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileHeightWeightLayout == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_hotTipLayout;
      ConstraintLayout activityUserProfileHotTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileHotTipLayout == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_jobTextView;
      TextView activityUserProfileJobTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileJobTextView == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_jobTitleTextView;
      TextView activityUserProfileJobTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileJobTitleTextView == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_lastLoginTimeTextView;
      TextView activityUserProfileLastLoginTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileLastLoginTimeTextView == null) {
        break missingId;
      }

      // A class mismatch here surfaces as ClassCastException at this assignment, because the
      // generic return is cast implicitly. The null check only catches an ID that is absent.
      id = R.id.activityUserProfile_likeImageView;
      LottieAnimationView activityUserProfileLikeImageView = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileLikeImageView == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_limitedFeedCountTextView;
      TextView activityUserProfileLimitedFeedCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileLimitedFeedCountTextView == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_limitedFeedDecorImageView;
      AppCompatImageView activityUserProfileLimitedFeedDecorImageView = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileLimitedFeedDecorImageView == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_matchTagView;
      AppCompatImageView activityUserProfileMatchTagView = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileMatchTagView == null) {
        break missingId;
      }

      // Assigned to a plain View, so this lookup can fail only by absence, never by class
      // mismatch.
      id = R.id.activityUserProfile_mbtiQuestionView;
      View activityUserProfileMbtiQuestionView = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileMbtiQuestionView == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_nestedScrollView;
      NestedScrollView activityUserProfileNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileNestedScrollView == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_nicknameAgeTextView;
      TextView activityUserProfileNicknameAgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileNicknameAgeTextView == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_pageIndicatorTextView;
      TextView activityUserProfilePageIndicatorTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfilePageIndicatorTextView == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_photoPromptDoneView;
      TextView activityUserProfilePhotoPromptDoneView = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfilePhotoPromptDoneView == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_photoPromptLottieView;
      LottieAnimationView activityUserProfilePhotoPromptLottieView = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfilePhotoPromptLottieView == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_photoPromptTitleView;
      TextView activityUserProfilePhotoPromptTitleView = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfilePhotoPromptTitleView == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_photoPromptViewGroup;
      ConstraintLayout activityUserProfilePhotoPromptViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfilePhotoPromptViewGroup == null) {
        break missingId;
      }

      // The ViewPager2 must be a descendant of rootView. If several views in the tree share this
      // ID, the search returns the first one it reaches.
      id = R.id.activityUserProfile_photoViewPager2;
      ViewPager2 activityUserProfilePhotoViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfilePhotoViewPager2 == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_playAudioButton;
      AppCompatImageView activityUserProfilePlayAudioButton = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfilePlayAudioButton == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_realAuthImageView;
      AppCompatImageView activityUserProfileRealAuthImageView = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileRealAuthImageView == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_searchDatingTextAnimationView;
      LottieAnimationView activityUserProfileSearchDatingTextAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileSearchDatingTextAnimationView == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_searchDatingTextView;
      TextView activityUserProfileSearchDatingTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileSearchDatingTextView == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_searchDatingTimeTextView;
      TextView activityUserProfileSearchDatingTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileSearchDatingTimeTextView == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_searchDatingTitleIconView;
      LottieAnimationView activityUserProfileSearchDatingTitleIconView = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileSearchDatingTitleIconView == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_searchDatingTitleTextView;
      TextView activityUserProfileSearchDatingTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileSearchDatingTitleTextView == null) {
        break missingId;
      }

      // Even a Space, which draws nothing, is required here: removing it from the layout makes
      // bind() throw for the whole screen.
      id = R.id.activityUserProfile_spaceView;
      Space activityUserProfileSpaceView = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileSpaceView == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_suspensionImageView;
      AppCompatImageView activityUserProfileSuspensionImageView = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileSuspensionImageView == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_suspensionLayout;
      ConstraintLayout activityUserProfileSuspensionLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileSuspensionLayout == null) {
        break missingId;
      }

      // The layout must declare the androidx.appcompat Toolbar here. The platform
      // android.widget.Toolbar would fail the implicit cast.
      id = R.id.activityUserProfile_toolbar;
      Toolbar activityUserProfileToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileToolbar == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_userNoTextView;
      TextView activityUserProfileUserNoTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileUserNoTextView == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_vipImageView;
      AppCompatImageView activityUserProfileVipImageView = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileVipImageView == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_voteEventLayout;
      ConstraintLayout activityUserProfileVoteEventLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileVoteEventLayout == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_voteEventTextView;
      TextView activityUserProfileVoteEventTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileVoteEventTextView == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_voteEventTitleImageView;
      AppCompatImageView activityUserProfileVoteEventTitleImageView = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileVoteEventTitleImageView == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_voteEventTitleTextView;
      TextView activityUserProfileVoteEventTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileVoteEventTitleTextView == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_voteLinearLayout;
      LinearLayout activityUserProfileVoteLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileVoteLinearLayout == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_weightTitleTextView;
      TextView activityUserProfileWeightTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileWeightTitleTextView == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_weightValueTextView;
      TextView activityUserProfileWeightValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileWeightValueTextView == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_wineDropLayout;
      ConstraintLayout activityUserProfileWineDropLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileWineDropLayout == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_wineDropProgressBar;
      ProgressBar activityUserProfileWineDropProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileWineDropProgressBar == null) {
        break missingId;
      }

      id = R.id.activityUserProfile_wineDropRatioTextView;
      TextView activityUserProfileWineDropRatioTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileWineDropRatioTextView == null) {
        break missingId;
      }

      // Last required lookup. Adding a new required view means adding a step in this sequence, a
      // parameter in the constructor and a matching argument in the call below.
      id = R.id.activityUserProfile_wineDropTitleTextView;
      TextView activityUserProfileWineDropTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileWineDropTitleTextView == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast still throws ClassCastException
      // if the root is not a ConstraintLayout, even though all the children were found.
      return new ActivityUserProfileBinding((ConstraintLayout) rootView,
          activityUserProfileAudioLayout, activityUserProfileAudioProgressBar,
          activityUserProfileAudioTimeTextView, activityUserProfileAudioTitleTextView,
          activityUserProfileBackImageView, activityUserProfileBirthTagView,
          activityUserProfileBottomImageView, activityUserProfileBottomLeftView,
          activityUserProfileBriefTextView, activityUserProfileBriefTitleTextView,
          activityUserProfileChatImageView, activityUserProfileChatLottieImageView,
          activityUserProfileChatTopicTextView, activityUserProfileChatTopicTitleTextView,
          activityUserProfileCityAstroTextView, activityUserProfileContentView,
          activityUserProfileCoverTipTextView, activityUserProfileDatingTextView,
          activityUserProfileDatingTitleTextView, activityUserProfileDisLikeImageView,
          activityUserProfileFeedGuardImageView1, activityUserProfileFeedGuardImageView2,
          activityUserProfileFeedGuardImageView3, activityUserProfileFeedImageView1,
          activityUserProfileFeedImageView2, activityUserProfileFeedImageView3,
          activityUserProfileFeedTitleTextView, activityUserProfileGuardianListImageView,
          activityUserProfileHeightTitleTextView, activityUserProfileHeightValueTextView,
          activityUserProfileHeightWeightLayout, activityUserProfileHotTipLayout,
          activityUserProfileJobTextView, activityUserProfileJobTitleTextView,
          activityUserProfileLastLoginTimeTextView, activityUserProfileLikeImageView,
          activityUserProfileLimitedFeedCountTextView, activityUserProfileLimitedFeedDecorImageView,
          activityUserProfileMatchTagView, activityUserProfileMbtiQuestionView,
          activityUserProfileNestedScrollView, activityUserProfileNicknameAgeTextView,
          activityUserProfilePageIndicatorTextView, activityUserProfilePhotoPromptDoneView,
          activityUserProfilePhotoPromptLottieView, activityUserProfilePhotoPromptTitleView,
          activityUserProfilePhotoPromptViewGroup, activityUserProfilePhotoViewPager2,
          activityUserProfilePlayAudioButton, activityUserProfileRealAuthImageView,
          activityUserProfileSearchDatingTextAnimationView, activityUserProfileSearchDatingTextView,
          activityUserProfileSearchDatingTimeTextView, activityUserProfileSearchDatingTitleIconView,
          activityUserProfileSearchDatingTitleTextView, activityUserProfileSpaceView,
          activityUserProfileSuspensionImageView, activityUserProfileSuspensionLayout,
          activityUserProfileToolbar, activityUserProfileUserNoTextView,
          activityUserProfileVipImageView, activityUserProfileVoteEventLayout,
          activityUserProfileVoteEventTextView, activityUserProfileVoteEventTitleImageView,
          activityUserProfileVoteEventTitleTextView, activityUserProfileVoteLinearLayout,
          activityUserProfileWeightTitleTextView, activityUserProfileWeightValueTextView,
          activityUserProfileWineDropLayout, activityUserProfileWineDropProgressBar,
          activityUserProfileWineDropRatioTextView, activityUserProfileWineDropTitleTextView);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry form, ending for example in id/activityUserProfile_toolbar, so the
    // message points at the layout entry and not at a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException reports the missing view as an unchecked exception. Callers get either
    // a full binding or this exception, never a partially filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
