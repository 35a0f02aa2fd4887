/*
 * Wraps the view_tab layout, a RelativeLayout root, and exposes six child views as typed fields.
 * inflate hands the new root to bind. bind finds each child by id in declaration order and either
 * builds the instance or throws, naming the first id it could not find.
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

import com.airbnb.lottie.LottieAnimationView;
import com.torvivex.justdating.R;

public final class ViewTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * icon and text1 keep the platform id names because their views use android.R.id ids rather than
   * the app's own.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text1;

  @NonNull
  public final LinearLayout viewTabIconLinearLayout;

  /**
   * lottieView and the two unread-count fields drop the viewTab prefix that their ids and
   * constructor parameters carry.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView unreadCount2TextView;

  @NonNull
  public final TextView unreadCountTextView;

  private ViewTabBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull TextView text1, @NonNull LinearLayout viewTabIconLinearLayout,
      @NonNull LottieAnimationView viewTabLottieView,
      @NonNull TextView viewTabUnreadCount2TextView,
      @NonNull TextView viewTabUnreadCountTextView) {
    this.rootView = rootView;
    this.icon = icon;
    this.text1 = text1;
    this.viewTabIconLinearLayout = viewTabIconLinearLayout;
    this.lottieView = viewTabLottieView;
    this.unreadCount2TextView = viewTabUnreadCount2TextView;
    this.unreadCountTextView = viewTabUnreadCountTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no LayoutParams, so the container
    // it is added to later supplies defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the root itself for bind; attaching, when asked,
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is a platform id, so if the view is missing, getResourceName below yields a name in
      // the android package, "android:id/icon", rather than the app's.
      id = android.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = android.R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.viewTab_iconLinearLayout;
      LinearLayout viewTabIconLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewTabIconLinearLayout == null) {
        break missingId;
      }

      id = R.id.viewTab_lottieView;
      LottieAnimationView viewTabLottieView = ViewBindings.findChildViewById(rootView, id);
      if (viewTabLottieView == null) {
        break missingId;
      }

      id = R.id.viewTab_unreadCount2TextView;
      // unreadCount2TextView and unreadCountTextView are both TextView and are passed next to each
      // other to the constructor, so their order there must match.
      TextView viewTabUnreadCount2TextView = ViewBindings.findChildViewById(rootView, id);
      if (viewTabUnreadCount2TextView == null) {
        break missingId;
      }

      id = R.id.viewTab_unreadCountTextView;
      TextView viewTabUnreadCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (viewTabUnreadCountTextView == null) {
        break missingId;
      }

      return new ViewTabBinding((RelativeLayout) rootView, icon, text1, viewTabIconLinearLayout,
          viewTabLottieView, viewTabUnreadCount2TextView, viewTabUnreadCountTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
