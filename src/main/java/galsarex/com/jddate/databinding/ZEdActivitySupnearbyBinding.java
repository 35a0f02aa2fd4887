/*
 * Binds the z_ed_activity_supnearby layout, with a LinearLayout root, to five typed fields: the
 * ImageViews mark1 to mark3, the RelativeLayout topCoach and the FrameLayout view1. inflate builds
 * the tree and hands its root to bind. bind looks up each child by id in that order and returns a
 * binding only when all five are found. Otherwise it throws a NullPointerException naming the
 * first id it missed.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

public final class ZEdActivitySupnearbyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mark1;

  @NonNull
  public final ImageView mark2;

  @NonNull
  public final ImageView mark3;

  @NonNull
  public final RelativeLayout topCoach;

  @NonNull
  public final FrameLayout view1;

  private ZEdActivitySupnearbyBinding(@NonNull LinearLayout rootView, @NonNull ImageView mark1,
      @NonNull ImageView mark2, @NonNull ImageView mark3, @NonNull RelativeLayout topCoach,
      @NonNull FrameLayout view1) {
    this.rootView = rootView;
    this.mark1 = mark1;
    this.mark2 = mark2;
    this.mark3 = mark3;
    this.topCoach = topCoach;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdActivitySupnearbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdActivitySupnearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the call return the layout root itself. Attaching happens afterwards
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.z_ed_activity_supnearby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdActivitySupnearbyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Breaking out skips the return, so id names the missing view when the throw below runs.
    missingId: {
      id = R.id.mark_1;
      ImageView mark1 = rootView.findViewById(R.id.mark_1);
      if (mark1 == null) {
        break missingId;
      }

      id = R.id.mark_2;
      ImageView mark2 = rootView.findViewById(R.id.mark_2);
      if (mark2 == null) {
        break missingId;
      }

      id = R.id.mark_3;
      ImageView mark3 = rootView.findViewById(R.id.mark_3);
      if (mark3 == null) {
        break missingId;
      }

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

      // Reached only after all five lookups pass. The cast throws ClassCastException if the given
      // root is not a LinearLayout.
      return new ZEdActivitySupnearbyBinding((LinearLayout) rootView, mark1, mark2, mark3, topCoach,
          view1);
    }
    // getResourceName gives a full name of the form package:id/entry, for example package:id/view1
    // when only view1 is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
