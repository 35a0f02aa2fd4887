/*
 * Binds the city and country TextViews of the city registration fragment layout under a
 * LinearLayout root. Only the three-argument inflate exists, so a caller always states the parent
 * and whether to attach, and the result goes to bind. bind checks the city view, then the country
 * view, and throws on the first one that is missing.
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

public final class FragmentRegisterCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityTextView;

  @NonNull
  public final TextView countryTextView;

  private FragmentRegisterCityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cityTextView, @NonNull TextView countryTextView) {
    this.rootView = rootView;
    this.cityTextView = cityTextView;
    this.countryTextView = countryTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment to parent is deferred to the check below, so the inflated LinearLayout itself is
    // passed to bind.
    View root = inflater.inflate(R.layout.fragment_register_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterCityBinding bind(@NonNull View rootView) {
    int id;
    // If the city view is missing, the country view is never looked up and only the city ID is
    // reported.
    missingId: {
      id = R.id.fragmentRegisterCity_cityTextView;
      TextView cityTextView = ViewBindings.findChildViewById(rootView, id);
      if (cityTextView == null) {
        break missingId;
      }

      id = R.id.fragmentRegisterCity_countryTextView;
      TextView countryTextView = ViewBindings.findChildViewById(rootView, id);
      if (countryTextView == null) {
        break missingId;
      }

      return new FragmentRegisterCityBinding((LinearLayout) rootView, cityTextView,
          countryTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
