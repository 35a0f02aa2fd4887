/*
 * Holds typed references to the view_custom_message_view layout, whose LinearLayout root also
 * serves as the content view, plus two description TextViews, an icon ImageView and a setting
 * TextView. inflate builds the tree and passes it to bind. bind casts the root and then looks up
 * the four children by id in a fixed order, throwing on the first one not found. A binding is
 * built only after every lookup succeeds, so every field is non-null.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

public final class ViewCustomMessageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot().
   */
  @NonNull
  public final LinearLayout viewCustomMessageViewContentView;

  @NonNull
  public final TextView viewCustomMessageViewDescription1TextView;

  @NonNull
  public final TextView viewCustomMessageViewDescription2TextView;

  @NonNull
  public final ImageView viewCustomMessageViewIconImageView;

  /**
   * Declared as a TextView, so any TextView subclass with this id in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final TextView viewCustomMessageViewSettingButton;

  /**
   * Only bind calls this constructor. Three parameters are TextViews, so swapping them in bind's
   * call would compile and bind the wrong views.
   */
  private ViewCustomMessageViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout viewCustomMessageViewContentView,
      @NonNull TextView viewCustomMessageViewDescription1TextView,
      @NonNull TextView viewCustomMessageViewDescription2TextView,
      @NonNull ImageView viewCustomMessageViewIconImageView,
      @NonNull TextView viewCustomMessageViewSettingButton) {
    this.rootView = rootView;
    this.viewCustomMessageViewContentView = viewCustomMessageViewContentView;
    this.viewCustomMessageViewDescription1TextView = viewCustomMessageViewDescription1TextView;
    this.viewCustomMessageViewDescription2TextView = viewCustomMessageViewDescription2TextView;
    this.viewCustomMessageViewIconImageView = viewCustomMessageViewIconImageView;
    this.viewCustomMessageViewSettingButton = viewCustomMessageViewSettingButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; addView below attaches, so a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.view_custom_message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomMessageViewBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup so that after a break it names the child that was not
    // found.
    int id;
    missingId: {
      // The root layout doubles as the content view
      LinearLayout viewCustomMessageViewContentView = (LinearLayout) rootView;

      // Lookups run description1, description2, icon, setting; if several are absent, only the
      // first in this order is reported.
      id = R.id.viewCustomMessageView_description1TextView;
      TextView viewCustomMessageViewDescription1TextView = rootView.findViewById(id);
      if (viewCustomMessageViewDescription1TextView == null) {
        break missingId;
      }

      id = R.id.viewCustomMessageView_description2TextView;
      TextView viewCustomMessageViewDescription2TextView = rootView.findViewById(id);
      if (viewCustomMessageViewDescription2TextView == null) {
        break missingId;
      }

      id = R.id.viewCustomMessageView_iconImageView;
      ImageView viewCustomMessageViewIconImageView = rootView.findViewById(id);
      if (viewCustomMessageViewIconImageView == null) {
        break missingId;
      }

      id = R.id.viewCustomMessageView_settingButton;
      TextView viewCustomMessageViewSettingButton = rootView.findViewById(id);
      if (viewCustomMessageViewSettingButton == null) {
        break missingId;
      }

      // Reached only when all four lookups are non-null; the root cast fails if the top view is
      // not a LinearLayout.
      return new ViewCustomMessageViewBinding((LinearLayout) rootView,
          viewCustomMessageViewContentView, viewCustomMessageViewDescription1TextView,
          viewCustomMessageViewDescription2TextView, viewCustomMessageViewIconImageView,
          viewCustomMessageViewSettingButton);
    }
    // Example: if both descriptions and the icon are found but settingButton is not, the message
    // ends in ":id/viewCustomMessageView_settingButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
