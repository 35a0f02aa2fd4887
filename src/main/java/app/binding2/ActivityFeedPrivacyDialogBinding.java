/*
 * Exposes the views of the feed privacy dialog layout as typed fields: three material radio
 * buttons, a radio group, two switches, two linear layouts, two text views and the FrameLayout
 * root. inflate builds the layout and passes its root to bind, which can also wrap a root inflated
 * elsewhere. bind resolves ten children by id in a fixed order and throws at the first one
 * missing, so a returned binding has no null field. The root is held twice, as rootView and as
 * frameLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class ActivityFeedPrivacyDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialRadioButton allRadioButton;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final TextView doneTextView;

  @NonNull
  public final MaterialRadioButton friendRadioButton;

  /**
   * The same object as rootView and getRoot(). bind takes it from the root itself instead of
   * looking up a child.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final MaterialRadioButton myRadioButton;

  @NonNull
  public final LinearLayout openLinearLayout;

  @NonNull
  public final SwitchCompat openSwitchCompat;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final LinearLayout shareLinearLayout;

  @NonNull
  public final SwitchCompat shareSwitchCompat;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup succeeded.
   */
  private ActivityFeedPrivacyDialogBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialRadioButton allRadioButton, @NonNull TextView cancelTextView,
      @NonNull TextView doneTextView, @NonNull MaterialRadioButton friendRadioButton,
      @NonNull FrameLayout frameLayout, @NonNull MaterialRadioButton myRadioButton,
      @NonNull LinearLayout openLinearLayout, @NonNull SwitchCompat openSwitchCompat,
      @NonNull RadioGroup radioGroup, @NonNull LinearLayout shareLinearLayout,
      @NonNull SwitchCompat shareSwitchCompat) {
    this.rootView = rootView;
    this.allRadioButton = allRadioButton;
    this.cancelTextView = cancelTextView;
    this.doneTextView = doneTextView;
    this.friendRadioButton = friendRadioButton;
    this.frameLayout = frameLayout;
    this.myRadioButton = myRadioButton;
    this.openLinearLayout = openLinearLayout;
    this.openSwitchCompat = openSwitchCompat;
    this.radioGroup = radioGroup;
    this.shareLinearLayout = shareLinearLayout;
    this.shareSwitchCompat = shareSwitchCompat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next lines, so parent only shapes the root's layout params here.
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_feed_privacy_dailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedPrivacyDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, leaving id set to the view that was not
    // found.
    missingId: {
      id = R.id.activityFeedPrivacyDialog_allRadioButton;
      MaterialRadioButton allRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (allRadioButton == null) {
        break missingId;
      }

      id = R.id.activityFeedPrivacyDialog_cancelTextView;
      TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.activityFeedPrivacyDialog_doneTextView;
      TextView doneTextView = ViewBindings.findChildViewById(rootView, id);
      if (doneTextView == null) {
        break missingId;
      }

      id = R.id.activityFeedPrivacyDialog_friendRadioButton;
      MaterialRadioButton friendRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (friendRadioButton == null) {
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById searches the root's children and
      // their descendants, never the root itself. This throws ClassCastException if the root is
      // not a FrameLayout, before the later lookups run.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.activityFeedPrivacyDialog_myRadioButton;
      MaterialRadioButton myRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (myRadioButton == null) {
        break missingId;
      }

      id = R.id.activityFeedPrivacyDialog_openLinearLayout;
      LinearLayout openLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (openLinearLayout == null) {
        break missingId;
      }

      id = R.id.activityFeedPrivacyDialog_openSwitchCompat;
      SwitchCompat openSwitchCompat = ViewBindings.findChildViewById(rootView, id);
      if (openSwitchCompat == null) {
        break missingId;
      }

      id = R.id.activityFeedPrivacyDialog_radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.activityFeedPrivacyDialog_shareLinearLayout;
      LinearLayout shareLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLinearLayout == null) {
        break missingId;
      }

      id = R.id.activityFeedPrivacyDialog_shareSwitchCompat;
      SwitchCompat shareSwitchCompat = ViewBindings.findChildViewById(rootView, id);
      if (shareSwitchCompat == null) {
        break missingId;
      }

      // This cast repeats the one that set frameLayout, so it cannot fail once execution reaches
      // here.
      return new ActivityFeedPrivacyDialogBinding((FrameLayout) rootView, allRadioButton,
          cancelTextView, doneTextView, friendRadioButton, frameLayout, myRadioButton,
          openLinearLayout, openSwitchCompat, radioGroup, shareLinearLayout, shareSwitchCompat);
    }
    // For example, if allRadioButton and cancelTextView are found but doneTextView is not, id
    // holds activityFeedPrivacyDialog_doneTextView and its resource name is put in the message.
    // Only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
