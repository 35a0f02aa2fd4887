/*
 * Binds the z_ed_activity_supinterest layout, with a LinearLayout root, to six typed fields: three
 * ImageViews, one RelativeLayout and two FrameLayouts. inflate builds the tree and passes its root
 * to bind. bind looks up each child by id in field order and builds the binding only if none is
 * missing. At the first missing view it throws a NullPointerException naming that view's id.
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

public final class ZEdActivitySupinterestBinding implements ViewBinding {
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

  @NonNull
  public final FrameLayout view11;

  /**
   * Private, so bind is the only caller, and it passes only views whose lookups returned non-null.
   */
  private ZEdActivitySupinterestBinding(@NonNull LinearLayout rootView, @NonNull ImageView mark1,
      @NonNull ImageView mark2, @NonNull ImageView mark3, @NonNull RelativeLayout topCoach,
      @NonNull FrameLayout view1, @NonNull FrameLayout view11) {
    this.rootView = rootView;
    this.mark1 = mark1;
    this.mark2 = mark2;
    this.mark3 = mark3;
    this.topCoach = topCoach;
    this.view1 = view1;
    this.view11 = view11;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdActivitySupinterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdActivitySupinterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind needs. Attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.z_ed_activity_supinterest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdActivitySupinterestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break here skips the return and reaches the throw with id set to the failed lookup. For
    // example, if mark_2 is missing, mark_3 and the later ids are never looked up.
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

      // The id view1_1 is stored in the field view11, so the code and the layout spell this view
      // differently.
      id = R.id.view1_1;
      FrameLayout view11 = rootView.findViewById(R.id.view1_1);
      if (view11 == null) {
        break missingId;
      }

      return new ZEdActivitySupinterestBinding((LinearLayout) rootView, mark1, mark2, mark3,
          topCoach, view1, view11);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
