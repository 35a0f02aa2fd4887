/*
 * Holds references to the female and male LinearLayouts of the fragment_register_gender layout,
 * rooted at a LinearLayout. The only inflate method ends in bind, which requires both children or
 * throws a NullPointerException naming the first one absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class FragmentRegisterGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both fields share the type LinearLayout, so only the ids in bind decide which field gets which
   * view.
   */
  @NonNull
  public final LinearLayout femaleLinearLayout;

  @NonNull
  public final LinearLayout maleLinearLayout;

  private FragmentRegisterGenderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout femaleLinearLayout, @NonNull LinearLayout maleLinearLayout) {
    this.rootView = rootView;
    this.femaleLinearLayout = femaleLinearLayout;
    this.maleLinearLayout = maleLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_register_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterGenderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The female view is checked first, so when both are missing, the message names the female
      // id.
      id = R.id.fragmentRegisterGender_femaleLinearLayout;
      LinearLayout femaleLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (femaleLinearLayout == null) {
        break missingId;
      }

      id = R.id.fragmentRegisterGender_maleLinearLayout;
      LinearLayout maleLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (maleLinearLayout == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentRegisterGenderBinding((LinearLayout) rootView, femaleLinearLayout,
          maleLinearLayout);
    }
    // Reached only by a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
