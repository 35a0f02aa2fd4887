/*
 * Wraps the activity step's inflated layout and gives typed access to its title and options
 * container. inflate builds the view tree and hands it to bind, which finds the two views by ID,
 * title first, and returns a binding holding them or throws naming the first ID it could not find.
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

import com.google.android.flexbox.FlexboxLayout;

import com.torvivex.justdating.R;

/**
 * Binding for fragment_dating_action: the activity step of the create-dating flow, a title over a
 * wrapping container that DatingActionFragment fills with one view per option.
 */
public final class FragmentDatingActionBinding implements ViewBinding {
  /**
   * The layout's top view as inflated; getRoot returns this same instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final FlexboxLayout optionsContainer;

  private FragmentDatingActionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleTextView,
      @NonNull FlexboxLayout optionsContainer) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.optionsContainer = optionsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatingActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, so with attachToParent true parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_dating_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with the resource name of the first missing view; the root must be a LinearLayout.
   */
  @NonNull
  public static FragmentDatingActionBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.fragmentDatingAction_titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Looked up only once the title is found, so with both missing the title's ID is the one
      // reported.
      id = R.id.fragmentDatingAction_optionsContainer;
      FlexboxLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      return new FragmentDatingActionBinding((LinearLayout) rootView, titleTextView, optionsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
