/*
 * Wraps the spinner_location_item layout, whose root is a single TextView exposed both as
 * getRoot() and as text1. Both inflate overloads end in bind, which checks for null and casts the
 * root twice.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

public final class SpinnerLocationItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private SpinnerLocationItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its LayoutParams apply; the addView below attaches, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.spinner_location_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerLocationItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is made: text1 is the root itself, so text1 and getRoot() are the same object and
    // a non-TextView root fails here with ClassCastException.
    TextView text1 = (TextView) rootView;

    return new SpinnerLocationItemBinding((TextView) rootView, text1);
  }
}
