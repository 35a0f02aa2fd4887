/*
 * Wraps the inflated adapter_chat_room_item_question layout in an object that holds typed
 * references to its root ConstraintLayout and fifteen views beneath it. A caller either inflates
 * the layout, which always ends in bind, or passes an existing root straight to bind. bind looks
 * up every view in a fixed order and fails on the first one that is absent. Only after all fifteen
 * are found does it call the private constructor, so every public field of a built instance is
 * non-null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

// Converter class for adapter_chat_room_item_question.xml to viewBinding.
public final class AdapterChatRoomItemQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView leftStateTextView;

  @NonNull
  public final ImageView adapterChatRoomItemQuestionLeftUserPhotoImageView;

  @NonNull
  public final TextView adapterChatRoomItemQuestionResultContentFailedTextView;

  @NonNull
  public final TextView resultContentLineWin1TextView;

  @NonNull
  public final TextView resultContentLineWin2TextView;

  @NonNull
  public final TextView adapterChatRoomItemQuestionResultScoreContentTextView;

  @NonNull
  public final TextView adapterChatRoomItemQuestionResultScoreTextView;

  @NonNull
  public final ImageView resultScoreWinImageView;

  @NonNull
  public final ConstraintLayout adapterChatRoomItemQuestionResultScoreWinView;

  @NonNull
  public final TextView adapterChatRoomItemQuestionResultTitleTextView;

  @NonNull
  public final ConstraintLayout adapterChatRoomItemQuestionResultView;

  @NonNull
  public final TextView rightStateTextView;

  @NonNull
  public final ImageView adapterChatRoomItemQuestionRightUserPhotoImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ConstraintLayout adapterChatRoomItemQuestionWaitingView;

  /**
   * The sixteen arguments are positional, and eleven of them are TextViews. Swapping two TextView
   * arguments here or in bind still compiles but binds the wrong widget to a field.
   */
  private AdapterChatRoomItemQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView leftStateTextView, @NonNull ImageView leftUserPhotoImageView,
      @NonNull TextView resultContentFailedTextView,
      @NonNull TextView resultContentLineWin1TextView,
      @NonNull TextView resultContentLineWin2TextView,
      @NonNull TextView resultScoreContentTextView, @NonNull TextView resultScoreTextView,
      @NonNull ImageView resultScoreWinImageView,
      @NonNull ConstraintLayout resultScoreWinView, @NonNull TextView resultTitleTextView,
      @NonNull ConstraintLayout resultView, @NonNull TextView rightStateTextView,
      @NonNull ImageView rightUserPhotoImageView, @NonNull TextView titleTextView,
      @NonNull ConstraintLayout waitingView) {
    // Several fields have longer names than the parameters that feed them, so these assignments
    // alone decide which found view ends up in which field.
    this.rootView = rootView;
    this.leftStateTextView = leftStateTextView;
    this.adapterChatRoomItemQuestionLeftUserPhotoImageView = leftUserPhotoImageView;
    this.adapterChatRoomItemQuestionResultContentFailedTextView = resultContentFailedTextView;
    this.resultContentLineWin1TextView = resultContentLineWin1TextView;
    this.resultContentLineWin2TextView = resultContentLineWin2TextView;
    this.adapterChatRoomItemQuestionResultScoreContentTextView = resultScoreContentTextView;
    this.adapterChatRoomItemQuestionResultScoreTextView = resultScoreTextView;
    this.resultScoreWinImageView = resultScoreWinImageView;
    this.adapterChatRoomItemQuestionResultScoreWinView = resultScoreWinView;
    this.adapterChatRoomItemQuestionResultTitleTextView = resultTitleTextView;
    this.adapterChatRoomItemQuestionResultView = resultView;
    this.rightStateTextView = rightStateTextView;
    this.adapterChatRoomItemQuestionRightUserPhotoImageView = rightUserPhotoImageView;
    this.titleTextView = titleTextView;
    this.adapterChatRoomItemQuestionWaitingView = waitingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload, so the caller always supplies parent and attachToParent.
   * The parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static AdapterChatRoomItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding the view by hand lets the parent supply layout
    // params while bind still receives the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.adapter_chat_room_item_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChatRoomItemQuestionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the view that was not found.
    missingId: {
      // findChildViewById searches under the root but does not match the root itself, so each id
      // here must belong to a view inside the layout.
      id = R.id.adapterChatRoomItemQuestion_leftStateTextView;
      TextView leftStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftStateTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItemQuestion_leftUserPhotoImageView;
      ImageView leftUserPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (leftUserPhotoImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItemQuestion_resultContentFailedTextView;
      TextView resultContentFailedTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultContentFailedTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItemQuestion_resultContentLineWin1TextView;
      TextView resultContentLineWin1TextView = ViewBindings.findChildViewById(rootView, id);
      if (resultContentLineWin1TextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItemQuestion_resultContentLineWin2TextView;
      TextView resultContentLineWin2TextView = ViewBindings.findChildViewById(rootView, id);
      if (resultContentLineWin2TextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItemQuestion_resultScoreContentTextView;
      TextView resultScoreContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultScoreContentTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItemQuestion_resultScoreTextView;
      TextView resultScoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultScoreTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItemQuestion_resultScoreWinImageView;
      ImageView resultScoreWinImageView = ViewBindings.findChildViewById(rootView, id);
      if (resultScoreWinImageView == null) {
        break missingId;
      }

      // A ConstraintLayout is looked up the same way as a TextView. The target type comes from the
      // variable, so an id whose view has a different class fails with a cast error instead of
      // returning null.
      id = R.id.adapterChatRoomItemQuestion_resultScoreWinView;
      ConstraintLayout resultScoreWinView = ViewBindings.findChildViewById(rootView, id);
      if (resultScoreWinView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItemQuestion_resultTitleTextView;
      TextView resultTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultTitleTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItemQuestion_resultView;
      ConstraintLayout resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItemQuestion_rightStateTextView;
      TextView rightStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightStateTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItemQuestion_rightUserPhotoImageView;
      ImageView rightUserPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (rightUserPhotoImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItemQuestion_titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // This is the last lookup. If it succeeds, all fifteen views exist and control falls through
      // to the constructor.
      id = R.id.adapterChatRoomItemQuestion_waitingView;
      ConstraintLayout waitingView = ViewBindings.findChildViewById(rootView, id);
      if (waitingView == null) {
        break missingId;
      }

      // The root cast happens only after every view is found, so a root of another class raises
      // ClassCastException, not the missing-view error.
      return new AdapterChatRoomItemQuestionBinding((ConstraintLayout) rootView, leftStateTextView,
          leftUserPhotoImageView, resultContentFailedTextView, resultContentLineWin1TextView,
          resultContentLineWin2TextView, resultScoreContentTextView, resultScoreTextView,
          resultScoreWinImageView, resultScoreWinView, resultTitleTextView, resultView,
          rightStateTextView, rightUserPhotoImageView, titleTextView, waitingView);
    }
    // For example, if the title and waiting views are both absent, the thirteen lookups before the
    // title succeed, the break fires at the title, and only
    // adapterChatRoomItemQuestion_titleTextView is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
