/*
 * Binds the launch activity layout, a FrameLayout root holding one required Lottie animation view,
 * using the same inflate-then-bind flow as the other activity bindings.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torvivex.justdating.R;

public final class ActivityLaunchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView logoLottieAnimationView;

  private ActivityLaunchBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView logoLottieAnimationView) {
    this.rootView = rootView;
    this.logoLottieAnimationView = logoLottieAnimationView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no parent-derived layout parameters and stays
    // detached, so the caller must place getRoot() into a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activityLaunch_logoLottieAnimationView;
      // This is the only lookup, so a missing view always produces an exception naming
      // activityLaunch_logoLottieAnimationView.
      LottieAnimationView logoLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (logoLottieAnimationView == null) {
        break missingId;
      }

      // The cast assumes activity_launch has a FrameLayout at its top; any other root type throws
      // ClassCastException here.
      return new ActivityLaunchBinding((FrameLayout) rootView, logoLottieAnimationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
