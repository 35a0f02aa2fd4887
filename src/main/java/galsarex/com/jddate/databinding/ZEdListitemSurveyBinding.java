/*
 * Wraps the LinearLayout root of R.layout.z_ed_listitem_survey together with its single TextView,
 * ans. Either inflate overload builds the layout and passes its root to bind. bind looks ans up
 * once and keeps it in a final field, or throws a NullPointerException that names the missing ID.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

public final class ZEdListitemSurveyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ans;

  private ZEdListitemSurveyBinding(@NonNull LinearLayout rootView, @NonNull TextView ans) {
    this.rootView = rootView;
    this.ans = ans;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdListitemSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdListitemSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the addView below, so callers must pass a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.z_ed_listitem_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdListitemSurveyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before the lookup so that, after a break, it still holds the ID that was not
      // found and the message below can name it.
      id = R.id.ans;
      TextView ans = rootView.findViewById(id);
      if (ans == null) {
        break missingId;
      }

      return new ZEdListitemSurveyBinding((LinearLayout) rootView, ans);
    }
    // getResourceName turns the int ID into its package:id/name form, so the error reads as a
    // resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
