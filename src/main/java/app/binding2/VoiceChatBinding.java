/*
 * Binds the voice chat screen, a ConstraintLayout root with thirteen views. These are two
 * ImageFilterView buttons, six text views (incoming, nickname, timer and three wine drop texts),
 * four image views (speaker, voice, background, photo) and a LottieAnimationView. inflate builds
 * R.layout.activity_voice_chat and delegates to bind, which looks up each id in declaration order
 * and returns a binding only if all are present. An absent id ends the lookup at once with a
 * NullPointerException naming that id, so later ids are not checked and every field of a returned
 * binding is non-null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torvivex.justdating.R;

public final class VoiceChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageFilterView, so the layout must declare that class or a subclass under
   * activityVoiceChat_catchButton. Any other class there fails the assignment in bind with a
   * ClassCastException.
   */
  @NonNull
  public final ImageFilterView activityVoiceChatCatchButton;

  @NonNull
  public final ImageFilterView activityVoiceChatHangUpButton;

  @NonNull
  public final TextView activityVoiceChatIncomingTextView;

  @NonNull
  public final TextView activityVoiceChatNicknameTextView;

  @NonNull
  public final ImageView activityVoiceChatSpeakerImageView;

  @NonNull
  public final TextView activityVoiceChatTimerTextView;

  @NonNull
  public final ImageView activityVoiceChatVoiceImageView;

  /**
   * Held as LottieAnimationView, so callers can use its animation methods directly without
   * casting.
   */
  @NonNull
  public final LottieAnimationView activityVoiceChatWaitingLottieView;

  @NonNull
  public final TextView activityVoiceChatWineDropInfoTextView;

  @NonNull
  public final TextView activityVoiceChatWineDropTextView;

  @NonNull
  public final TextView activityVoiceChatWineDropTipTextView;

  /**
   * Field names keep the layout's "your" wording; the ids are
   * activityVoiceChat_yourBackgroundImageView and activityVoiceChat_yourPhotoImageView.
   */
  @NonNull
  public final ImageView activityVoiceChatYourBackgroundImageView;

  @NonNull
  public final ImageView activityVoiceChatYourPhotoImageView;

  /**
   * Takes the root plus thirteen child views in the same order bind finds them. Several neighbours
   * share the TextView or ImageView type, so a swapped argument compiles and binds the wrong view
   * to a field.
   */
  private VoiceChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView activityVoiceChatCatchButton,
      @NonNull ImageFilterView activityVoiceChatHangUpButton,
      @NonNull TextView activityVoiceChatIncomingTextView,
      @NonNull TextView activityVoiceChatNicknameTextView,
      @NonNull ImageView activityVoiceChatSpeakerImageView,
      @NonNull TextView activityVoiceChatTimerTextView,
      @NonNull ImageView activityVoiceChatVoiceImageView,
      @NonNull LottieAnimationView activityVoiceChatWaitingLottieView,
      @NonNull TextView activityVoiceChatWineDropInfoTextView,
      @NonNull TextView activityVoiceChatWineDropTextView,
      @NonNull TextView activityVoiceChatWineDropTipTextView,
      @NonNull ImageView activityVoiceChatYourBackgroundImageView,
      @NonNull ImageView activityVoiceChatYourPhotoImageView) {
    this.rootView = rootView;
    this.activityVoiceChatCatchButton = activityVoiceChatCatchButton;
    this.activityVoiceChatHangUpButton = activityVoiceChatHangUpButton;
    this.activityVoiceChatIncomingTextView = activityVoiceChatIncomingTextView;
    this.activityVoiceChatNicknameTextView = activityVoiceChatNicknameTextView;
    this.activityVoiceChatSpeakerImageView = activityVoiceChatSpeakerImageView;
    this.activityVoiceChatTimerTextView = activityVoiceChatTimerTextView;
    this.activityVoiceChatVoiceImageView = activityVoiceChatVoiceImageView;
    this.activityVoiceChatWaitingLottieView = activityVoiceChatWaitingLottieView;
    this.activityVoiceChatWineDropInfoTextView = activityVoiceChatWineDropInfoTextView;
    this.activityVoiceChatWineDropTextView = activityVoiceChatWineDropTextView;
    this.activityVoiceChatWineDropTipTextView = activityVoiceChatWineDropTipTextView;
    this.activityVoiceChatYourBackgroundImageView = activityVoiceChatYourBackgroundImageView;
    this.activityVoiceChatYourPhotoImageView = activityVoiceChatYourPhotoImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root has no parent and no parent-derived
    // layout params until the caller places it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind needs; true would make
    // inflate return the parent.
    View root = inflater.inflate(R.layout.activity_voice_chat, parent, false);
    if (attachToParent) {
      // Reached only when attaching is requested; a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceChatBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after any break it still names the lookup that
    // failed.
    int id;
    missingId: {
      id = R.id.activityVoiceChat_catchButton;
      // The block is left by break on the first null, so the remaining lookups are skipped. For
      // example, if the catch button is absent, it alone is reported even when other views are
      // absent too.
      ImageFilterView activityVoiceChatCatchButton = ViewBindings.findChildViewById(rootView, id);
      if (activityVoiceChatCatchButton == null) {
        break missingId;
      }

      id = R.id.activityVoiceChat_hangUpButton;
      ImageFilterView activityVoiceChatHangUpButton = ViewBindings.findChildViewById(rootView, id);
      if (activityVoiceChatHangUpButton == null) {
        break missingId;
      }

      id = R.id.activityVoiceChat_incomingTextView;
      TextView activityVoiceChatIncomingTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityVoiceChatIncomingTextView == null) {
        break missingId;
      }

      id = R.id.activityVoiceChat_nicknameTextView;
      TextView activityVoiceChatNicknameTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityVoiceChatNicknameTextView == null) {
        break missingId;
      }

      id = R.id.activityVoiceChat_speakerImageView;
      ImageView activityVoiceChatSpeakerImageView = ViewBindings.findChildViewById(rootView, id);
      if (activityVoiceChatSpeakerImageView == null) {
        break missingId;
      }

      id = R.id.activityVoiceChat_timerTextView;
      TextView activityVoiceChatTimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityVoiceChatTimerTextView == null) {
        break missingId;
      }

      id = R.id.activityVoiceChat_voiceImageView;
      ImageView activityVoiceChatVoiceImageView = ViewBindings.findChildViewById(rootView, id);
      if (activityVoiceChatVoiceImageView == null) {
        break missingId;
      }

      id = R.id.activityVoiceChat_waitingLottieView;
      // The generic lookup result is cast on assignment. If the id exists but the view is not a
      // LottieAnimationView, a ClassCastException is thrown instead of the missing-id error.
      LottieAnimationView activityVoiceChatWaitingLottieView = ViewBindings.findChildViewById(rootView, id);
      if (activityVoiceChatWaitingLottieView == null) {
        break missingId;
      }

      id = R.id.activityVoiceChat_wineDropInfoTextView;
      TextView activityVoiceChatWineDropInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityVoiceChatWineDropInfoTextView == null) {
        break missingId;
      }

      id = R.id.activityVoiceChat_wineDropTextView;
      TextView activityVoiceChatWineDropTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityVoiceChatWineDropTextView == null) {
        break missingId;
      }

      id = R.id.activityVoiceChat_wineDropTipTextView;
      TextView activityVoiceChatWineDropTipTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityVoiceChatWineDropTipTextView == null) {
        break missingId;
      }

      id = R.id.activityVoiceChat_yourBackgroundImageView;
      ImageView activityVoiceChatYourBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (activityVoiceChatYourBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.activityVoiceChat_yourPhotoImageView;
      ImageView activityVoiceChatYourPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (activityVoiceChatYourPhotoImageView == null) {
        break missingId;
      }

      // All thirteen locals are non-null here; the cast requires the layout root to be a
      // ConstraintLayout.
      return new VoiceChatBinding((ConstraintLayout) rootView, activityVoiceChatCatchButton,
          activityVoiceChatHangUpButton, activityVoiceChatIncomingTextView,
          activityVoiceChatNicknameTextView, activityVoiceChatSpeakerImageView,
          activityVoiceChatTimerTextView, activityVoiceChatVoiceImageView,
          activityVoiceChatWaitingLottieView, activityVoiceChatWineDropInfoTextView,
          activityVoiceChatWineDropTextView, activityVoiceChatWineDropTipTextView,
          activityVoiceChatYourBackgroundImageView, activityVoiceChatYourPhotoImageView);
    }
    // Example: with every view present except the timer, the checks pass through the speaker
    // lookup and stop at the timer lookup. id equals activityVoiceChat_timerTextView, and the
    // message ends in id/activityVoiceChat_timerTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
