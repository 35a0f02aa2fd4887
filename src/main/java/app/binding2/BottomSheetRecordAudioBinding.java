/*
 * Binds the record-audio bottom sheet layout: a ConstraintLayout root containing closeView, an
 * AppCompatImageView button and three TextViews. Only the three-argument inflate is provided; it
 * inflates without attaching and passes the root to bind. bind resolves the five ids in turn and
 * returns the object only if all are present. Otherwise it throws naming the first missing one.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class BottomSheetRecordAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View closeView;

  @NonNull
  public final AppCompatImageView recordAudioButton;

  @NonNull
  public final TextView secTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Only bind calls this, with five non-null views.
   */
  private BottomSheetRecordAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull View closeView, @NonNull AppCompatImageView recordAudioButton,
      @NonNull TextView secTextView, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.recordAudioButton = recordAudioButton;
    this.secTextView = secTextView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRecordAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the sheet root for bind. Attaching happens
    // below and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.bottom_sheet_record_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRecordAudioBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Example: with secTextView missing, the close view and record button are found, id is set to
    // the sec view id, the check breaks, and the subtitle and title lookups never run.
    missingId: {
      id = R.id.bottomSheetRecordAudio_closeView;
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.bottomSheetRecordAudio_recordAudioButton;
      AppCompatImageView recordAudioButton = ViewBindings.findChildViewById(rootView, id);
      if (recordAudioButton == null) {
        break missingId;
      }

      id = R.id.bottomSheetRecordAudio_secTextView;
      TextView secTextView = ViewBindings.findChildViewById(rootView, id);
      if (secTextView == null) {
        break missingId;
      }

      id = R.id.bottomSheetRecordAudio_subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.bottomSheetRecordAudio_titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new BottomSheetRecordAudioBinding((ConstraintLayout) rootView, closeView,
          recordAudioButton, secTextView, subtitleTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
