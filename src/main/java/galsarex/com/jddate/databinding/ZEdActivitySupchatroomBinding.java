/*
 * Binds the z_ed_activity_supchatroom layout, whose LinearLayout root holds one required view,
 * topCoach. inflate builds the tree and passes its root to bind. bind looks up top_coach and
 * either wraps both views in a binding or throws a NullPointerException naming that id.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

public final class ZEdActivitySupchatroomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout topCoach;

  private ZEdActivitySupchatroomBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout topCoach) {
    this.rootView = rootView;
    this.topCoach = topCoach;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdActivitySupchatroomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdActivitySupchatroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root, not the parent. attachToParent true
    // then adds the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.z_ed_activity_supchatroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdActivitySupchatroomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.top_coach;
      RelativeLayout topCoach = rootView.findViewById(R.id.top_coach);
      if (topCoach == null) {
        break missingId;
      }

      // If the passed view is not a LinearLayout, this cast throws ClassCastException even though
      // top_coach was found.
      return new ZEdActivitySupchatroomBinding((LinearLayout) rootView, topCoach);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
