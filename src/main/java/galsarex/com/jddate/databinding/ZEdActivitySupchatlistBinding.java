/*
 * Binds the z_ed_activity_supchatlist layout to an object holding its two child views, topCoach
 * and view1, under a LinearLayout root. inflate builds the tree and hands its root to bind. bind
 * finds top_coach and then view1 by id, and throws a NullPointerException naming the first id it
 * does not find.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

public final class ZEdActivitySupchatlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout topCoach;

  @NonNull
  public final FrameLayout view1;

  private ZEdActivitySupchatlistBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout topCoach, @NonNull FrameLayout view1) {
    this.rootView = rootView;
    this.topCoach = topCoach;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdActivitySupchatlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdActivitySupchatlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root that bind expects. A requested
    // attach happens just after and needs a non-null parent.
    View root = inflater.inflate(R.layout.z_ed_activity_supchatlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdActivitySupchatlistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.top_coach;
      RelativeLayout topCoach = rootView.findViewById(R.id.top_coach);
      if (topCoach == null) {
        break missingId;
      }

      id = R.id.view1;
      FrameLayout view1 = rootView.findViewById(R.id.view1);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ZEdActivitySupchatlistBinding((LinearLayout) rootView, topCoach, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
