/*
 * Binds a layout whose root is a ScrollView holding a message EditText, two SwitchCompat toggles
 * and two text views. inflate builds the tree from R.layout.fragment_dating_message and hands it
 * to bind, which resolves all five children by id or throws naming the first one absent. Only the
 * three-argument inflate exists, so callers always state a parent and whether to attach.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class DatingMessageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Filled from R.id.fragmentDatingMessage_boostSwitchCompat; this field and paySwitchCompat drop
   * the id prefix that the other fields keep.
   */
  @NonNull
  public final SwitchCompat boostSwitchCompat;

  @NonNull
  public final EditText fragmentDatingMessageMessageEditText;

  @NonNull
  public final SwitchCompat paySwitchCompat;

  @NonNull
  public final TextView fragmentDatingMessagePostDatingTextView;

  @NonNull
  public final TextView fragmentDatingMessageTitleTextView;

  private DatingMessageBinding(@NonNull ScrollView rootView,
      @NonNull SwitchCompat fragmentDatingMessageBoostSwitchCompat,
      @NonNull EditText fragmentDatingMessageMessageEditText,
      @NonNull SwitchCompat fragmentDatingMessagePaySwitchCompat,
      @NonNull TextView fragmentDatingMessagePostDatingTextView,
      @NonNull TextView fragmentDatingMessageTitleTextView) {
    this.rootView = rootView;
    this.boostSwitchCompat = fragmentDatingMessageBoostSwitchCompat;
    this.fragmentDatingMessageMessageEditText = fragmentDatingMessageMessageEditText;
    this.paySwitchCompat = fragmentDatingMessagePaySwitchCompat;
    this.fragmentDatingMessagePostDatingTextView = fragmentDatingMessagePostDatingTextView;
    this.fragmentDatingMessageTitleTextView = fragmentDatingMessageTitleTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DatingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, shapes the root's layout params, but attaching is left to the check
    // below so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_dating_message, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatingMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.fragmentDatingMessage_boostSwitchCompat;
      // Both switches share the type SwitchCompat, so only the id tells boost from pay; swapping
      // the ids would compile and put each toggle in the other field.
      SwitchCompat fragmentDatingMessageBoostSwitchCompat = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDatingMessageBoostSwitchCompat == null) {
        break missingId;
      }

      id = R.id.fragmentDatingMessage_messageEditText;
      EditText fragmentDatingMessageMessageEditText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDatingMessageMessageEditText == null) {
        break missingId;
      }

      id = R.id.fragmentDatingMessage_paySwitchCompat;
      SwitchCompat fragmentDatingMessagePaySwitchCompat = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDatingMessagePaySwitchCompat == null) {
        break missingId;
      }

      id = R.id.fragmentDatingMessage_postDatingTextView;
      TextView fragmentDatingMessagePostDatingTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDatingMessagePostDatingTextView == null) {
        break missingId;
      }

      id = R.id.fragmentDatingMessage_titleTextView;
      TextView fragmentDatingMessageTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDatingMessageTitleTextView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ScrollView, even though all five
      // children were found.
      return new DatingMessageBinding((ScrollView) rootView,
          fragmentDatingMessageBoostSwitchCompat, fragmentDatingMessageMessageEditText,
          fragmentDatingMessagePaySwitchCompat, fragmentDatingMessagePostDatingTextView,
          fragmentDatingMessageTitleTextView);
    }
    // The id left from the failed step is turned into its resource name; for a missing title view
    // that is the name of R.id.fragmentDatingMessage_titleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
