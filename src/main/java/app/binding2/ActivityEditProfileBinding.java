/*
 * Binds the views of the activity_edit_profile layout to typed, final fields so callers can reach
 * each widget without their own findViewById calls. An instance comes either from inflate, which
 * inflates the layout and hands the new root to bind, or from calling bind directly on a view tree
 * inflated elsewhere. bind resolves every required child by ID, stops at the first one it cannot
 * find, and throws with that ID's resource name. Otherwise it passes all the found views to the
 * private constructor, which stores them. A built binding holds no other state, and getRoot
 * returns the ConstraintLayout at the top of the tree.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Implements ViewBinding so that generic code can ask any binding for its root through getRoot.
 * The constructor is private, so the static bind method, directly or through inflate, is the only
 * way to get an instance.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind,
   * after the cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field here is final and assigned exactly once in the constructor. bind calls the
   * constructor only after each lookup has returned non-null, so none of these fields can be null
   * on a built binding.
   */
  @NonNull
  public final LinearLayout aiBriefLayout;

  @NonNull
  public final TextView aiBriefTextView;

  /**
   * audioAddView and audioDeleteView are both AppCompatImageView references. The view at each ID
   * in the layout must be of a compatible class, or the generic lookup in bind fails with a
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final AppCompatImageView audioAddView;

  @NonNull
  public final AppCompatImageView audioDeleteView;

  @NonNull
  public final ConstraintLayout audioLayout;

  /**
   * audioProgressBar and profileProgressBar are plain ProgressBar references, so callers set
   * progress and visibility through the framework ProgressBar API.
   */
  @NonNull
  public final ProgressBar audioProgressBar;

  @NonNull
  public final TextView audioTextView;

  @NonNull
  public final TextView audioTimeTextView;

  @NonNull
  public final TextView birthTextView;

  @NonNull
  public final TextView birthTitleTextView;

  /**
   * briefEditText, iceBreakEditText, instagramEditText, nicknameEditText and professionEditText
   * are the EditText fields. They are found by ID like the rest, so renaming an ID in the layout
   * breaks bind at runtime rather than at compile time.
   */
  @NonNull
  public final EditText briefEditText;

  @NonNull
  public final LinearLayout briefLayout;

  @NonNull
  public final TextView briefTextView;

  /**
   * chatTopicFlexboxLayout, datingActionFlexboxLayout, datingLocationFlexboxLayout and
   * datingTimeFlexboxLayout are FlexboxLayout containers. Being ViewGroups, they let callers add
   * or remove child views at runtime through these references.
   */
  @NonNull
  public final FlexboxLayout chatTopicFlexboxLayout;

  @NonNull
  public final LinearLayout chatTopicLayout;

  @NonNull
  public final TextView chatTopicTextView;

  @NonNull
  public final TextView cityTextView;

  @NonNull
  public final TextView cityTitleTextView;

  @NonNull
  public final FlexboxLayout datingActionFlexboxLayout;

  @NonNull
  public final ConstraintLayout datingActionLayout;

  @NonNull
  public final TextView datingActionTitleTextView;

  @NonNull
  public final FlexboxLayout datingLocationFlexboxLayout;

  @NonNull
  public final ConstraintLayout datingLocationLayout;

  @NonNull
  public final TextView datingLocationTitleTextView;

  @NonNull
  public final TextView datingTextView;

  @NonNull
  public final FlexboxLayout datingTimeFlexboxLayout;

  @NonNull
  public final ConstraintLayout datingTimeLayout;

  @NonNull
  public final TextView datingTimeTitleTextView;

  @NonNull
  public final TextView heightTextView;

  @NonNull
  public final TextView heightTitleTextView;

  @NonNull
  public final TextView hideBirthTextView;

  @NonNull
  public final EditText iceBreakEditText;

  @NonNull
  public final TextView iceBreakTextView;

  @NonNull
  public final TextView instagramAtTextView;

  @NonNull
  public final EditText instagramEditText;

  @NonNull
  public final TextView instagramTextView;

  /**
   * Typed as a plain View, so the lookup in bind accepts whatever view class sits at that ID.
   * Callers get only the base View API unless they cast.
   */
  @NonNull
  public final View mbtiQuestionView;

  @NonNull
  public final TextView mbtiTextView;

  @NonNull
  public final TextView mbtiTitleTextView;

  @NonNull
  public final EditText nicknameEditText;

  @NonNull
  public final TextView nicknameTextView;

  /**
   * Photo slot 1 differs from slots 2 to 5. Its comment view is a TextView rather than a
   * ConstraintLayout, and no delete or lock view exists for it.
   */
  @NonNull
  public final TextView photoCommentTextView1;

  /**
   * photoCommentView2 to photoCommentView5 are ConstraintLayout containers, one per photo slot
   * from 2 to 5.
   */
  @NonNull
  public final ConstraintLayout photoCommentView2;

  @NonNull
  public final ConstraintLayout photoCommentView3;

  @NonNull
  public final ConstraintLayout photoCommentView4;

  @NonNull
  public final ConstraintLayout photoCommentView5;

  /**
   * Delete image views exist only for slots 2 to 5. Code that walks the photo slots by index has
   * to handle slot 1 separately, or it will reach for a field that does not exist.
   */
  @NonNull
  public final AppCompatImageView photoDeleteImageView2;

  @NonNull
  public final AppCompatImageView photoDeleteImageView3;

  @NonNull
  public final AppCompatImageView photoDeleteImageView4;

  @NonNull
  public final AppCompatImageView photoDeleteImageView5;

  /**
   * The five photo image views are separately named fields, not an array. A loop over slots needs
   * its own mapping from index to field, for example index 3 to photoImageView3,
   * photoDeleteImageView3, photoLockImageView3 and photoCommentView3.
   */
  @NonNull
  public final AppCompatImageView photoImageView1;

  @NonNull
  public final AppCompatImageView photoImageView2;

  @NonNull
  public final AppCompatImageView photoImageView3;

  @NonNull
  public final AppCompatImageView photoImageView4;

  @NonNull
  public final AppCompatImageView photoImageView5;

  /**
   * Lock image views, like the delete views, cover slots 2 to 5 only.
   */
  @NonNull
  public final AppCompatImageView photoLockImageView2;

  @NonNull
  public final AppCompatImageView photoLockImageView3;

  @NonNull
  public final AppCompatImageView photoLockImageView4;

  @NonNull
  public final AppCompatImageView photoLockImageView5;

  @NonNull
  public final AppCompatImageView playAudioButton;

  @NonNull
  public final TextView previewTextView;

  @NonNull
  public final EditText professionEditText;

  @NonNull
  public final TextView professionTextView;

  @NonNull
  public final ProgressBar profileProgressBar;

  @NonNull
  public final TextView profileProgressTextView;

  /**
   * A NestedScrollView reference, so callers can scroll the content programmatically, for example
   * with smoothScrollTo, through this field.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * This is the AndroidX AppCompat Toolbar, the type that AppCompatActivity.setSupportActionBar
   * accepts, not the framework android.widget.Toolbar. The view at that ID must be compatible or
   * bind throws a ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView weightTextView;

  @NonNull
  public final TextView weightTitleTextView;

  /**
   * The parameter order must line up exactly with the arguments in bind's constructor call. Many
   * parameters share a type, such as TextView or AppCompatImageView, so swapping two of them still
   * compiles but silently stores the wrong view in a field.
   */
  private ActivityEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout aiBriefLayout, @NonNull TextView aiBriefTextView,
      @NonNull AppCompatImageView audioAddView, @NonNull AppCompatImageView audioDeleteView,
      @NonNull ConstraintLayout audioLayout, @NonNull ProgressBar audioProgressBar,
      @NonNull TextView audioTextView, @NonNull TextView audioTimeTextView,
      @NonNull TextView birthTextView, @NonNull TextView birthTitleTextView,
      @NonNull EditText briefEditText, @NonNull LinearLayout briefLayout,
      @NonNull TextView briefTextView, @NonNull FlexboxLayout chatTopicFlexboxLayout,
      @NonNull LinearLayout chatTopicLayout, @NonNull TextView chatTopicTextView,
      @NonNull TextView cityTextView, @NonNull TextView cityTitleTextView,
      @NonNull FlexboxLayout datingActionFlexboxLayout,
      @NonNull ConstraintLayout datingActionLayout, @NonNull TextView datingActionTitleTextView,
      @NonNull FlexboxLayout datingLocationFlexboxLayout,
      @NonNull ConstraintLayout datingLocationLayout,
      @NonNull TextView datingLocationTitleTextView, @NonNull TextView datingTextView,
      @NonNull FlexboxLayout datingTimeFlexboxLayout,
      @NonNull ConstraintLayout datingTimeLayout, @NonNull TextView datingTimeTitleTextView,
      @NonNull TextView heightTextView, @NonNull TextView heightTitleTextView,
      @NonNull TextView hideBirthTextView, @NonNull EditText iceBreakEditText,
      @NonNull TextView iceBreakTextView, @NonNull TextView instagramAtTextView,
      @NonNull EditText instagramEditText, @NonNull TextView instagramTextView,
      @NonNull View mbtiQuestionView, @NonNull TextView mbtiTextView,
      @NonNull TextView mbtiTitleTextView, @NonNull EditText nicknameEditText,
      @NonNull TextView nicknameTextView, @NonNull TextView photoCommentTextView1,
      @NonNull ConstraintLayout photoCommentView2, @NonNull ConstraintLayout photoCommentView3,
      @NonNull ConstraintLayout photoCommentView4, @NonNull ConstraintLayout photoCommentView5,
      @NonNull AppCompatImageView photoDeleteImageView2,
      @NonNull AppCompatImageView photoDeleteImageView3,
      @NonNull AppCompatImageView photoDeleteImageView4,
      @NonNull AppCompatImageView photoDeleteImageView5,
      @NonNull AppCompatImageView photoImageView1, @NonNull AppCompatImageView photoImageView2,
      @NonNull AppCompatImageView photoImageView3, @NonNull AppCompatImageView photoImageView4,
      @NonNull AppCompatImageView photoImageView5,
      @NonNull AppCompatImageView photoLockImageView2,
      @NonNull AppCompatImageView photoLockImageView3,
      @NonNull AppCompatImageView photoLockImageView4,
      @NonNull AppCompatImageView photoLockImageView5,
      @NonNull AppCompatImageView playAudioButton, @NonNull TextView previewTextView,
      @NonNull EditText professionEditText, @NonNull TextView professionTextView,
      @NonNull ProgressBar profileProgressBar, @NonNull TextView profileProgressTextView,
      @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar,
      @NonNull TextView weightTextView, @NonNull TextView weightTitleTextView) {
    // These are plain assignments with no null checks. The non-null guarantee rests entirely on
    // bind having checked each view before calling this constructor.
    this.rootView = rootView;
    this.aiBriefLayout = aiBriefLayout;
    this.aiBriefTextView = aiBriefTextView;
    this.audioAddView = audioAddView;
    this.audioDeleteView = audioDeleteView;
    this.audioLayout = audioLayout;
    this.audioProgressBar = audioProgressBar;
    this.audioTextView = audioTextView;
    this.audioTimeTextView = audioTimeTextView;
    this.birthTextView = birthTextView;
    this.birthTitleTextView = birthTitleTextView;
    this.briefEditText = briefEditText;
    this.briefLayout = briefLayout;
    this.briefTextView = briefTextView;
    this.chatTopicFlexboxLayout = chatTopicFlexboxLayout;
    this.chatTopicLayout = chatTopicLayout;
    this.chatTopicTextView = chatTopicTextView;
    this.cityTextView = cityTextView;
    this.cityTitleTextView = cityTitleTextView;
    this.datingActionFlexboxLayout = datingActionFlexboxLayout;
    this.datingActionLayout = datingActionLayout;
    this.datingActionTitleTextView = datingActionTitleTextView;
    this.datingLocationFlexboxLayout = datingLocationFlexboxLayout;
    this.datingLocationLayout = datingLocationLayout;
    this.datingLocationTitleTextView = datingLocationTitleTextView;
    this.datingTextView = datingTextView;
    this.datingTimeFlexboxLayout = datingTimeFlexboxLayout;
    this.datingTimeLayout = datingTimeLayout;
    this.datingTimeTitleTextView = datingTimeTitleTextView;
    this.heightTextView = heightTextView;
    this.heightTitleTextView = heightTitleTextView;
    this.hideBirthTextView = hideBirthTextView;
    this.iceBreakEditText = iceBreakEditText;
    this.iceBreakTextView = iceBreakTextView;
    this.instagramAtTextView = instagramAtTextView;
    this.instagramEditText = instagramEditText;
    this.instagramTextView = instagramTextView;
    this.mbtiQuestionView = mbtiQuestionView;
    this.mbtiTextView = mbtiTextView;
    this.mbtiTitleTextView = mbtiTitleTextView;
    this.nicknameEditText = nicknameEditText;
    this.nicknameTextView = nicknameTextView;
    this.photoCommentTextView1 = photoCommentTextView1;
    this.photoCommentView2 = photoCommentView2;
    this.photoCommentView3 = photoCommentView3;
    this.photoCommentView4 = photoCommentView4;
    this.photoCommentView5 = photoCommentView5;
    this.photoDeleteImageView2 = photoDeleteImageView2;
    this.photoDeleteImageView3 = photoDeleteImageView3;
    this.photoDeleteImageView4 = photoDeleteImageView4;
    this.photoDeleteImageView5 = photoDeleteImageView5;
    this.photoImageView1 = photoImageView1;
    this.photoImageView2 = photoImageView2;
    this.photoImageView3 = photoImageView3;
    this.photoImageView4 = photoImageView4;
    this.photoImageView5 = photoImageView5;
    this.photoLockImageView2 = photoLockImageView2;
    this.photoLockImageView3 = photoLockImageView3;
    this.photoLockImageView4 = photoLockImageView4;
    this.photoLockImageView5 = photoLockImageView5;
    this.playAudioButton = playAudioButton;
    this.previewTextView = previewTextView;
    this.professionEditText = professionEditText;
    this.professionTextView = professionTextView;
    this.profileProgressBar = profileProgressBar;
    this.profileProgressTextView = profileProgressTextView;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.weightTextView = weightTextView;
    this.weightTitleTextView = weightTitleTextView;
  }

  /**
   * The return type narrows ViewBinding's View to ConstraintLayout, which is allowed as a
   * covariant override, so callers get the layout type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * bind does not inflate anything; it only searches a tree that already exists. Each step stores
   * the ID in id before the lookup, so when a lookup fails, id still holds the ID of the view that
   * was not found.
   */
  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported by its ID.
    int id;
    // Labeled block: a failed lookup runs break missingId, which skips the rest of the block,
    // including the return. Control then reaches the exception code after the block. A successful
    // run returns from inside the block, so the code after it runs only when a view is missing.
    missingId: {
      // For example, if the layout has the aiBrief layout but lacks the aiBrief text view, id is
      // activityEditProfile_aiBriefTextView when the second break runs. The exception then names
      // that ID, not the first one.
      id = R.id.activityEditProfile_aiBriefLinearLayout;
      // findChildViewById returns null when no view under rootView carries the ID. Its result is
      // cast to the declared variable type, here LinearLayout.
      LinearLayout aiBriefLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiBriefLayout == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_aiBriefTextView;
      TextView aiBriefTextView = ViewBindings.findChildViewById(rootView, id);
      if (aiBriefTextView == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_audioAddView;
      AppCompatImageView audioAddView = ViewBindings.findChildViewById(rootView, id);
      if (audioAddView == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_audioDeleteView;
      AppCompatImageView audioDeleteView = ViewBindings.findChildViewById(rootView, id);
      if (audioDeleteView == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_audioLayout;
      ConstraintLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_audioProgressBar;
      ProgressBar audioProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (audioProgressBar == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_audioTextView;
      TextView audioTextView = ViewBindings.findChildViewById(rootView, id);
      if (audioTextView == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_audioTimeTextView;
      TextView audioTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (audioTimeTextView == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_birthTextView;
      TextView birthTextView = ViewBindings.findChildViewById(rootView, id);
      if (birthTextView == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_birthTitleTextView;
      TextView birthTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (birthTitleTextView == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_briefEditText;
      EditText briefEditText = ViewBindings.findChildViewById(rootView, id);
      if (briefEditText == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_briefLinearLayout;
      LinearLayout briefLayout = ViewBindings.findChildViewById(rootView, id);
      if (briefLayout == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_briefTextView;
      TextView briefTextView = ViewBindings.findChildViewById(rootView, id);
      if (briefTextView == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_chatTopicFlexboxLayout;
      FlexboxLayout chatTopicFlexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatTopicFlexboxLayout == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_chatTopicLayout;
      LinearLayout chatTopicLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatTopicLayout == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_chatTopicTextView;
      TextView chatTopicTextView = ViewBindings.findChildViewById(rootView, id);
      if (chatTopicTextView == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_cityTextView;
      TextView cityTextView = ViewBindings.findChildViewById(rootView, id);
      if (cityTextView == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_cityTitleTextView;
      TextView cityTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (cityTitleTextView == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_datingActionFlexboxLayout;
      FlexboxLayout datingActionFlexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (datingActionFlexboxLayout == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_datingActionLayout;
      ConstraintLayout datingActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (datingActionLayout == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_datingActionTitleTextView;
      TextView datingActionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (datingActionTitleTextView == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_datingLocationFlexboxLayout;
      FlexboxLayout datingLocationFlexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (datingLocationFlexboxLayout == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_datingLocationLayout;
      ConstraintLayout datingLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (datingLocationLayout == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_datingLocationTitleTextView;
      TextView datingLocationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (datingLocationTitleTextView == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_datingTextView;
      TextView datingTextView = ViewBindings.findChildViewById(rootView, id);
      if (datingTextView == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_datingTimeFlexboxLayout;
      FlexboxLayout datingTimeFlexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (datingTimeFlexboxLayout == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_datingTimeLayout;
      ConstraintLayout datingTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (datingTimeLayout == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_datingTimeTitleTextView;
      TextView datingTimeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (datingTimeTitleTextView == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_heightTextView;
      TextView heightTextView = ViewBindings.findChildViewById(rootView, id);
      if (heightTextView == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_heightTitleTextView;
      TextView heightTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (heightTitleTextView == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_hideBirthTextView;
      TextView hideBirthTextView = ViewBindings.findChildViewById(rootView, id);
      if (hideBirthTextView == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_iceBreakEditText;
      EditText iceBreakEditText = ViewBindings.findChildViewById(rootView, id);
      if (iceBreakEditText == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_iceBreakTextView;
      TextView iceBreakTextView = ViewBindings.findChildViewById(rootView, id);
      if (iceBreakTextView == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_instagramAtTextView;
      TextView instagramAtTextView = ViewBindings.findChildViewById(rootView, id);
      if (instagramAtTextView == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_instagramEditText;
      EditText instagramEditText = ViewBindings.findChildViewById(rootView, id);
      if (instagramEditText == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_instagramTextView;
      TextView instagramTextView = ViewBindings.findChildViewById(rootView, id);
      if (instagramTextView == null) {
        break missingId;
      }

      // This lookup is the only one into a plain View variable, so any view class at this ID
      // passes the type check.
      id = R.id.activityEditProfile_mbtiQuestionView;
      View mbtiQuestionView = ViewBindings.findChildViewById(rootView, id);
      if (mbtiQuestionView == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_mbtiTextView;
      TextView mbtiTextView = ViewBindings.findChildViewById(rootView, id);
      if (mbtiTextView == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_mbtiTitleTextView;
      TextView mbtiTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (mbtiTitleTextView == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_nicknameEditText;
      EditText nicknameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameEditText == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_nicknameTextView;
      TextView nicknameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTextView == null) {
        break missingId;
      }

      // This is the one photo comment lookup that expects a TextView; the lookups for slots 2 to 5
      // that follow expect ConstraintLayout.
      id = R.id.activityEditProfile_photoCommentTextView1;
      TextView photoCommentTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (photoCommentTextView1 == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_photoCommentView2;
      ConstraintLayout photoCommentView2 = ViewBindings.findChildViewById(rootView, id);
      if (photoCommentView2 == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_photoCommentView3;
      ConstraintLayout photoCommentView3 = ViewBindings.findChildViewById(rootView, id);
      if (photoCommentView3 == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_photoCommentView4;
      ConstraintLayout photoCommentView4 = ViewBindings.findChildViewById(rootView, id);
      if (photoCommentView4 == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_photoCommentView5;
      ConstraintLayout photoCommentView5 = ViewBindings.findChildViewById(rootView, id);
      if (photoCommentView5 == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_photoDeleteImageView2;
      AppCompatImageView photoDeleteImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (photoDeleteImageView2 == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_photoDeleteImageView3;
      AppCompatImageView photoDeleteImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (photoDeleteImageView3 == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_photoDeleteImageView4;
      AppCompatImageView photoDeleteImageView4 = ViewBindings.findChildViewById(rootView, id);
      if (photoDeleteImageView4 == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_photoDeleteImageView5;
      AppCompatImageView photoDeleteImageView5 = ViewBindings.findChildViewById(rootView, id);
      if (photoDeleteImageView5 == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_photoImageView1;
      AppCompatImageView photoImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView1 == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_photoImageView2;
      AppCompatImageView photoImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView2 == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_photoImageView3;
      AppCompatImageView photoImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView3 == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_photoImageView4;
      AppCompatImageView photoImageView4 = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView4 == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_photoImageView5;
      AppCompatImageView photoImageView5 = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView5 == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_photoLockImageView2;
      AppCompatImageView photoLockImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (photoLockImageView2 == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_photoLockImageView3;
      AppCompatImageView photoLockImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (photoLockImageView3 == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_photoLockImageView4;
      AppCompatImageView photoLockImageView4 = ViewBindings.findChildViewById(rootView, id);
      if (photoLockImageView4 == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_photoLockImageView5;
      AppCompatImageView photoLockImageView5 = ViewBindings.findChildViewById(rootView, id);
      if (photoLockImageView5 == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_playAudioButton;
      AppCompatImageView playAudioButton = ViewBindings.findChildViewById(rootView, id);
      if (playAudioButton == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_previewTextView;
      TextView previewTextView = ViewBindings.findChildViewById(rootView, id);
      if (previewTextView == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_professionEditText;
      EditText professionEditText = ViewBindings.findChildViewById(rootView, id);
      if (professionEditText == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_professionTextView;
      TextView professionTextView = ViewBindings.findChildViewById(rootView, id);
      if (professionTextView == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_profileProgressBar;
      ProgressBar profileProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (profileProgressBar == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_profileProgressTextView;
      TextView profileProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileProgressTextView == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // A view at this ID that is not an AppCompat Toolbar or a subclass fails here with a
      // ClassCastException, not with the missing-view exception.
      id = R.id.activityEditProfile_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.activityEditProfile_weightTextView;
      TextView weightTextView = ViewBindings.findChildViewById(rootView, id);
      if (weightTextView == null) {
        break missingId;
      }

      // This is the last lookup. Only after it succeeds does control reach the constructor call; a
      // missing view anywhere in the list, including here, leads to the exception.
      id = R.id.activityEditProfile_weightTitleTextView;
      TextView weightTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (weightTitleTextView == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout runs only after all lookups have succeeded. A
      // tree whose children all exist but whose root is another class fails here with a
      // ClassCastException, not the missing-view message. The arguments follow the constructor's
      // parameter order one for one.
      return new ActivityEditProfileBinding((ConstraintLayout) rootView, aiBriefLayout,
          aiBriefTextView, audioAddView, audioDeleteView, audioLayout, audioProgressBar,
          audioTextView, audioTimeTextView, birthTextView, birthTitleTextView, briefEditText,
          briefLayout, briefTextView, chatTopicFlexboxLayout, chatTopicLayout, chatTopicTextView,
          cityTextView, cityTitleTextView, datingActionFlexboxLayout, datingActionLayout,
          datingActionTitleTextView, datingLocationFlexboxLayout, datingLocationLayout,
          datingLocationTitleTextView, datingTextView, datingTimeFlexboxLayout, datingTimeLayout,
          datingTimeTitleTextView, heightTextView, heightTitleTextView, hideBirthTextView,
          iceBreakEditText, iceBreakTextView, instagramAtTextView, instagramEditText,
          instagramTextView, mbtiQuestionView, mbtiTextView, mbtiTitleTextView, nicknameEditText,
          nicknameTextView, photoCommentTextView1, photoCommentView2, photoCommentView3,
          photoCommentView4, photoCommentView5, photoDeleteImageView2, photoDeleteImageView3,
          photoDeleteImageView4, photoDeleteImageView5, photoImageView1, photoImageView2,
          photoImageView3, photoImageView4, photoImageView5, photoLockImageView2,
          photoLockImageView3, photoLockImageView4, photoLockImageView5, playAudioButton,
          previewTextView, professionEditText, professionTextView, profileProgressBar,
          profileProgressTextView, scrollView, toolbar, weightTextView, weightTitleTextView);
    }
    // getResourceName converts the numeric ID into its package:type/entry form, so a missing
    // toolbar is reported as the package name followed by :id/activityEditProfile_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException carrying that name. Callers
    // need no try block, and a layout without every required ID fails as soon as bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent and without attaching. Because there is no parent, the inflater cannot
   * build layout params for the root, so the root's layout attributes take effect only once the
   * view is added to a container.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the root is then added to it
   * directly.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater.inflate would return the parent
    // instead of the new root, and bind would search the wrong tree. A non-null parent still
    // supplies the layout params for the root.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    // The root is attached by hand after inflating. With attachToParent set and a null parent, the
    // addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if the layout lacks a required ID the exception is thrown
    // while the new root is already a child of parent.
    return bind(root);
  }
}
