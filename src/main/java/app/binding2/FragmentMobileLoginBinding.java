/*
 * Binds the mobile login fragment layout, giving typed access to a country code spinner, the main
 * linear layout, the mobile number and password fields, and a password visibility image. inflate
 * builds the tree without attaching and hands it to bind; bind can also wrap an existing tree.
 * bind looks up the five children in declaration order and throws a NullPointerException naming
 * the first id it cannot find. Otherwise it returns a holder with a FrameLayout root and final
 * fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class FragmentMobileLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A Spinner for the country code, sitting beside the mobile number field.
   */
  @NonNull
  public final Spinner fragmentMobileLoginCountryCodeSpinner;

  @NonNull
  public final LinearLayout fragmentMobileLoginMainLinearLayout;

  /**
   * Typed as plain EditText, so this layout's view under this id must be an EditText or a subclass
   * of it.
   */
  @NonNull
  public final EditText fragmentMobileLoginMobileEditText;

  /**
   * A second EditText, distinct from the mobile number field, holding the password.
   */
  @NonNull
  public final EditText fragmentMobileLoginMobilePasswordEditText;

  /**
   * An ImageView; bind only checks that it exists and says nothing of how it changes the password
   * field.
   */
  @NonNull
  public final ImageView fragmentMobileLoginVisiblePasswordImageView;

  private FragmentMobileLoginBinding(@NonNull FrameLayout rootView,
      @NonNull Spinner fragmentMobileLoginCountryCodeSpinner,
      @NonNull LinearLayout fragmentMobileLoginMainLinearLayout,
      @NonNull EditText fragmentMobileLoginMobileEditText,
      @NonNull EditText fragmentMobileLoginMobilePasswordEditText,
      @NonNull ImageView fragmentMobileLoginVisiblePasswordImageView) {
    this.rootView = rootView;
    this.fragmentMobileLoginCountryCodeSpinner = fragmentMobileLoginCountryCodeSpinner;
    this.fragmentMobileLoginMainLinearLayout = fragmentMobileLoginMainLinearLayout;
    this.fragmentMobileLoginMobileEditText = fragmentMobileLoginMobileEditText;
    this.fragmentMobileLoginMobilePasswordEditText = fragmentMobileLoginMobilePasswordEditText;
    this.fragmentMobileLoginVisiblePasswordImageView = fragmentMobileLoginVisiblePasswordImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobileLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps root pointing at the fragment's FrameLayout. If
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_mobile_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobileLoginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run spinner, main layout, mobile field, password field, then the visibility image.
    // For example, a layout lacking only the password field stops after three successful lookups,
    // with id holding the password field id.
    missingId: {
      id = R.id.fragmentMobileLogin_countryCodeSpinner;
      Spinner fragmentMobileLoginCountryCodeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMobileLoginCountryCodeSpinner == null) {
        break missingId;
      }

      id = R.id.fragmentMobileLogin_mainLinearLayout;
      LinearLayout fragmentMobileLoginMainLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMobileLoginMainLinearLayout == null) {
        break missingId;
      }

      id = R.id.fragmentMobileLogin_mobileEditText;
      EditText fragmentMobileLoginMobileEditText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMobileLoginMobileEditText == null) {
        break missingId;
      }

      id = R.id.fragmentMobileLogin_mobilePasswordEditText;
      EditText fragmentMobileLoginMobilePasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMobileLoginMobilePasswordEditText == null) {
        break missingId;
      }

      id = R.id.fragmentMobileLogin_visiblePasswordImageView;
      ImageView fragmentMobileLoginVisiblePasswordImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMobileLoginVisiblePasswordImageView == null) {
        break missingId;
      }

      // The FrameLayout cast of the root is the last point of failure once all five children are
      // found.
      return new FragmentMobileLoginBinding((FrameLayout) rootView,
          fragmentMobileLoginCountryCodeSpinner, fragmentMobileLoginMainLinearLayout,
          fragmentMobileLoginMobileEditText, fragmentMobileLoginMobilePasswordEditText,
          fragmentMobileLoginVisiblePasswordImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name of whichever id the failed lookup
    // left behind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
