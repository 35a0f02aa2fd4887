/*
 * Binds the activity_photo_auth_preview layout, exposing a constraint Flow helper, an ImageView
 * and two TextViews beneath a ConstraintLayout root. inflate creates the tree and defers to bind,
 * which looks up the four children in declaration order and constructs the binding only if all are
 * present.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

/**
 * 认证照片预览
 */
public final class ActivityPhotoAuthPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Flow is a ConstraintLayout helper view with an id of its own, so it is resolved and held like
   * any other child.
   */
  @NonNull
  public final Flow bottomFlow;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final TextView retakeTextView;

  @NonNull
  public final TextView sendTextView;

  private ActivityPhotoAuthPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Flow bottomFlow, @NonNull ImageView photoView,
      @NonNull TextView retakeTextView, @NonNull TextView sendTextView) {
    this.rootView = rootView;
    this.bottomFlow = bottomFlow;
    this.photoView = photoView;
    this.retakeTextView = retakeTextView;
    this.sendTextView = sendTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoAuthPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoAuthPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout params; a true attachToParent adds the root
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_photo_auth_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoAuthPreviewBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup control jumps past the return with id naming that view; e.g. if
    // retakeTextView is absent, sendTextView is never looked up and the message reports the retake
    // id.
    missingId: {
      id = R.id.activityPhotoAuthPreview_bottomFlow;
      Flow bottomFlow = ViewBindings.findChildViewById(rootView, id);
      if (bottomFlow == null) {
        break missingId;
      }

      id = R.id.activityPhotoAuthPreview_photoView;
      ImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.activityPhotoAuthPreview_retakeTextView;
      TextView retakeTextView = ViewBindings.findChildViewById(rootView, id);
      if (retakeTextView == null) {
        break missingId;
      }

      id = R.id.activityPhotoAuthPreview_sendTextView;
      TextView sendTextView = ViewBindings.findChildViewById(rootView, id);
      if (sendTextView == null) {
        break missingId;
      }

      return new ActivityPhotoAuthPreviewBinding((ConstraintLayout) rootView, bottomFlow, photoView,
          retakeTextView, sendTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, giving a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
