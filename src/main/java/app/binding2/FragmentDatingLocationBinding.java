/*
 * Binds a dating-location layout rooted in a LinearLayout: a title text, an own-city text, and an
 * other-city group. That group holds a LinearLayout, a title, a touch view, and a content
 * ConstraintLayout with its own title and a further LinearLayout. inflate creates the tree and
 * passes its root to bind. bind resolves eight ids in order, throws a NullPointerException naming
 * the first one missing, and builds the holder only when all eight are found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class FragmentDatingLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout fragmentDatingLocationOtherCityContentConstraintLayout;

  /**
   * This is typed as LinearLayout, so the view carrying this id must be a LinearLayout or a
   * subclass of it. A different view type fails with a ClassCastException when bind assigns the
   * lookup result.
   */
  @NonNull
  public final LinearLayout fragmentDatingLocationOtherCityContentHorizontalScrollView;

  @NonNull
  public final TextView fragmentDatingLocationOtherCityContentTitleView;

  /**
   * This is the shorter public name for the view bound from the otherCityLinearLayout id, while
   * the constructor parameter keeps the prefixed name.
   */
  @NonNull
  public final LinearLayout otherCityLinearLayout;

  @NonNull
  public final TextView fragmentDatingLocationOtherCityTitleTextView;

  /**
   * This is a plain View, so bind accepts any view type with this id.
   */
  @NonNull
  public final View fragmentDatingLocationOtherCityTouchView;

  /**
   * Like otherCityLinearLayout, this is exposed under a short name while the id and parameter use
   * the fragmentDatingLocation prefix.
   */
  @NonNull
  public final TextView ownCityTextView;

  @NonNull
  public final TextView fragmentDatingLocationTitleTextView;

  /**
   * This constructor is private and only called from bind. Four TextView parameters and two
   * LinearLayout parameters share types, so bind must pass arguments in exactly this order.
   * Swapping, say, the own-city and title texts compiles but binds them to the wrong fields.
   */
  private FragmentDatingLocationBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout fragmentDatingLocationOtherCityContentConstraintLayout,
      @NonNull LinearLayout fragmentDatingLocationOtherCityContentHorizontalScrollView,
      @NonNull TextView fragmentDatingLocationOtherCityContentTitleView,
      @NonNull LinearLayout fragmentDatingLocationOtherCityLinearLayout,
      @NonNull TextView fragmentDatingLocationOtherCityTitleTextView,
      @NonNull View fragmentDatingLocationOtherCityTouchView,
      @NonNull TextView fragmentDatingLocationOwnCityTextView,
      @NonNull TextView fragmentDatingLocationTitleTextView) {
    this.rootView = rootView;
    this.fragmentDatingLocationOtherCityContentConstraintLayout = fragmentDatingLocationOtherCityContentConstraintLayout;
    this.fragmentDatingLocationOtherCityContentHorizontalScrollView = fragmentDatingLocationOtherCityContentHorizontalScrollView;
    this.fragmentDatingLocationOtherCityContentTitleView = fragmentDatingLocationOtherCityContentTitleView;
    this.otherCityLinearLayout = fragmentDatingLocationOtherCityLinearLayout;
    this.fragmentDatingLocationOtherCityTitleTextView = fragmentDatingLocationOtherCityTitleTextView;
    this.fragmentDatingLocationOtherCityTouchView = fragmentDatingLocationOtherCityTouchView;
    this.ownCityTextView = fragmentDatingLocationOwnCityTextView;
    this.fragmentDatingLocationTitleTextView = fragmentDatingLocationTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatingLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off in the inflater so it returns the LinearLayout root rather than the parent.
    // attachToParent true then adds that root to parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_dating_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDatingLocationBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The content ConstraintLayout is looked up first, and every step that finds nothing breaks
      // out with id still set to that step's id.
      id = R.id.fragmentDatingLocation_otherCityContentConstraintLayout;
      ConstraintLayout fragmentDatingLocationOtherCityContentConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDatingLocationOtherCityContentConstraintLayout == null) {
        break missingId;
      }

      id = R.id.fragmentDatingLocation_otherCityContentHorizontalScrollView;
      LinearLayout fragmentDatingLocationOtherCityContentHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDatingLocationOtherCityContentHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.fragmentDatingLocation_otherCityContentTitleView;
      TextView fragmentDatingLocationOtherCityContentTitleView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDatingLocationOtherCityContentTitleView == null) {
        break missingId;
      }

      id = R.id.fragmentDatingLocation_otherCityLinearLayout;
      LinearLayout fragmentDatingLocationOtherCityLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDatingLocationOtherCityLinearLayout == null) {
        break missingId;
      }

      id = R.id.fragmentDatingLocation_otherCityTitleTextView;
      TextView fragmentDatingLocationOtherCityTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDatingLocationOtherCityTitleTextView == null) {
        break missingId;
      }

      id = R.id.fragmentDatingLocation_otherCityTouchView;
      View fragmentDatingLocationOtherCityTouchView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDatingLocationOtherCityTouchView == null) {
        break missingId;
      }

      id = R.id.fragmentDatingLocation_ownCityTextView;
      TextView fragmentDatingLocationOwnCityTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDatingLocationOwnCityTextView == null) {
        break missingId;
      }

      id = R.id.fragmentDatingLocation_titleTextView;
      TextView fragmentDatingLocationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDatingLocationTitleTextView == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all eight lookups succeed, so a root of another
      // ViewGroup type is reported as a ClassCastException, not as a missing view.
      return new FragmentDatingLocationBinding((LinearLayout) rootView,
          fragmentDatingLocationOtherCityContentConstraintLayout,
          fragmentDatingLocationOtherCityContentHorizontalScrollView,
          fragmentDatingLocationOtherCityContentTitleView, fragmentDatingLocationOtherCityLinearLayout,
          fragmentDatingLocationOtherCityTitleTextView, fragmentDatingLocationOtherCityTouchView,
          fragmentDatingLocationOwnCityTextView, fragmentDatingLocationTitleTextView);
    }
    // If, for example, only ownCityTextView is absent, the six earlier lookups pass and the
    // message carries that id's resource name; the title lookup after it never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
