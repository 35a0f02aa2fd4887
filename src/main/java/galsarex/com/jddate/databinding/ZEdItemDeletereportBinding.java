/*
 * Binds the z_ed_item_deletereport layout: a LinearLayout root holding a CheckBox, an EditText and
 * a message TextView. inflate creates the tree and passes it to bind. bind resolves the IDs check,
 * editText and tv_message in that order and throws naming the first absent one. Otherwise it
 * returns a holder whose final fields point at those three views.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

public final class ZEdItemDeletereportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A CheckBox, so its checked state is held by this view. Reading check.isChecked() reflects the
   * state of this particular inflated tree.
   */
  @NonNull
  public final CheckBox check;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView tvMessage;

  private ZEdItemDeletereportBinding(@NonNull LinearLayout rootView, @NonNull CheckBox check,
      @NonNull EditText editText, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.check = check;
    this.editText = editText;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdItemDeletereportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller decides where to add the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdItemDeletereportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false so root is the new view. addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.z_ed_item_deletereport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdItemDeletereportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null. id then still holds that view's ID, e.g. R.id.editText if
    // check exists but editText does not.
    missingId: {
      id = R.id.check;
      CheckBox check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      // The ID is already camelCase, so the field keeps the same name.
      id = R.id.editText;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // Reached only when all three views exist. The root is cast to LinearLayout and throws
      // ClassCastException if it is another type.
      return new ZEdItemDeletereportBinding((LinearLayout) rootView, check, editText, tvMessage);
    }
    // Resolves the failing numeric id to its resource name so the exception identifies the view by
    // ID text, such as one ending in id/editText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
