/*
 * Keeps typed, direct references to the views of the feed photo preview layout, whose root is a
 * RelativeLayout. inflate creates that layout and hands the root to bind, and bind can also be
 * called on a root inflated elsewhere. bind looks up six child views by id in a fixed order and
 * throws at the first one that is absent, so a returned binding holds no null reference. Every
 * field is final and is set once by the private constructor.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.viewpager.CustomViewPager;

public final class ActivityFeedPhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView feedContentTextView;

  @NonNull
  public final TextView likeCountTextView;

  @NonNull
  public final LinearLayout likeLinearLayout;

  @NonNull
  public final TextView messageCountTextView;

  @NonNull
  public final CustomViewPager photoCustomViewPager;

  /**
   * Private, so instances come only from bind after all six views were found.
   */
  private ActivityFeedPhotoPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeImageView, @NonNull TextView feedContentTextView,
      @NonNull TextView likeCountTextView, @NonNull LinearLayout likeLinearLayout,
      @NonNull TextView messageCountTextView, @NonNull CustomViewPager photoCustomViewPager) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.feedContentTextView = feedContentTextView;
    this.likeCountTextView = likeCountTextView;
    this.likeLinearLayout = likeLinearLayout;
    this.messageCountTextView = messageCountTextView;
    this.photoCustomViewPager = photoCustomViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies the root's layout params, and
    // attaching happens on the next lines. With attachToParent true, parent must not be null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_feed_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedPhotoPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path, with id still set to
    // the view that was not found.
    missingId: {
      id = R.id.activityFeedPhotoPreview_closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.activityFeedPhotoPreview_feedContentTextView;
      TextView feedContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedContentTextView == null) {
        break missingId;
      }

      id = R.id.activityFeedPhotoPreview_likeCountTextView;
      TextView likeCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (likeCountTextView == null) {
        break missingId;
      }

      id = R.id.activityFeedPhotoPreview_likeLinearLayout;
      LinearLayout likeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLinearLayout == null) {
        break missingId;
      }

      id = R.id.activityFeedPhotoPreview_messageCountTextView;
      TextView messageCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageCountTextView == null) {
        break missingId;
      }

      id = R.id.activityFeedPhotoPreview_photoCustomViewPager;
      CustomViewPager photoCustomViewPager = ViewBindings.findChildViewById(rootView, id);
      if (photoCustomViewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new ActivityFeedPhotoPreviewBinding((RelativeLayout) rootView, closeImageView,
          feedContentTextView, likeCountTextView, likeLinearLayout, messageCountTextView,
          photoCustomViewPager);
    }
    // For example, if the close image is found but the feed content text is not, id still holds
    // activityFeedPhotoPreview_feedContentTextView and its resource name goes into the message.
    // Later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
