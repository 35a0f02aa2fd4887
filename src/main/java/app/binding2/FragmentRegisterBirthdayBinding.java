/*
 * Wraps the registration birthday layout and its single text view. Both inflate forms end in bind,
 * which checks that one ID under the root and either returns the binding or throws a
 * NullPointerException naming it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

/**
 * Binds fragment_register_birthday: the birthday text that opens the date picker and shows the
 * picked date.
 */
public final class FragmentRegisterBirthdayBinding implements ViewBinding {
  /**
   * The inflated top view; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView birthdayTextView;

  private FragmentRegisterBirthdayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView birthdayTextView) {
    this.rootView = rootView;
    this.birthdayTextView = birthdayTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only feeds layout params here; attaching happens in the branch below.
    View root = inflater.inflate(R.layout.fragment_register_birthday, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBirthdayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigned before the lookup so the throw below can name it if the view is absent.
      id = R.id.fragmentRegisterBirthday_birthdayTextView;
      TextView birthdayTextView = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTextView == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout or the cast throws ClassCastException.
      return new FragmentRegisterBirthdayBinding((LinearLayout) rootView, birthdayTextView);
    }
    // Reached only when the break runs; a found view returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
