/*
 * Binds the registration layout, rooted in a LinearLayout, to typed fields: edit texts, text
 * views, relative layouts, an image view, a FrescoImageView and an androidx Toolbar. inflate
 * builds the layout and passes the root to bind, which can also wrap an existing root. bind
 * resolves eighteen children by id in a fixed order. A single missing or wrongly typed view stops
 * it with an exception, so a returned binding never has a null field. The references are final and
 * point at the same views for the life of the binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.FrescoImageView;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout, so getRoot returns it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout birthdayRelativeLayout;

  @NonNull
  public final TextView birthdayTextView;

  @NonNull
  public final RelativeLayout cityRelativeLayout;

  @NonNull
  public final TextView cityTextView;

  /**
   * Declared as a RelativeLayout, while malePhotoPromptTextView is a TextView. bind assigns
   * whatever view carries this id to this type.
   */
  @NonNull
  public final RelativeLayout femalePhotoPromptTextView;

  @NonNull
  public final RelativeLayout genderRelativeLayout;

  @NonNull
  public final TextView genderTextView;

  @NonNull
  public final TextView likeMessageCountTextView;

  @NonNull
  public final EditText likeMessageEditText;

  @NonNull
  public final TextView malePhotoPromptTextView;

  @NonNull
  public final EditText nicknameEditText;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final RelativeLayout passwordRelativeLayout;

  @NonNull
  public final FrescoImageView photoFrescoImageView;

  @NonNull
  public final TextView privacyPolicyTextView;

  @NonNull
  public final TextView registerTextView;

  /**
   * This is the androidx appcompat Toolbar, not the platform one, so the view with this id must be
   * that class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView visiblePasswordImageView;

  /**
   * Private. bind is the only caller and passes only non-null views, which matches the
   * annotations.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout birthdayRelativeLayout, @NonNull TextView birthdayTextView,
      @NonNull RelativeLayout cityRelativeLayout, @NonNull TextView cityTextView,
      @NonNull RelativeLayout femalePhotoPromptTextView,
      @NonNull RelativeLayout genderRelativeLayout, @NonNull TextView genderTextView,
      @NonNull TextView likeMessageCountTextView, @NonNull EditText likeMessageEditText,
      @NonNull TextView malePhotoPromptTextView, @NonNull EditText nicknameEditText,
      @NonNull EditText passwordEditText, @NonNull RelativeLayout passwordRelativeLayout,
      @NonNull FrescoImageView photoFrescoImageView, @NonNull TextView privacyPolicyTextView,
      @NonNull TextView registerTextView, @NonNull Toolbar toolbar,
      @NonNull ImageView visiblePasswordImageView) {
    this.rootView = rootView;
    this.birthdayRelativeLayout = birthdayRelativeLayout;
    this.birthdayTextView = birthdayTextView;
    this.cityRelativeLayout = cityRelativeLayout;
    this.cityTextView = cityTextView;
    this.femalePhotoPromptTextView = femalePhotoPromptTextView;
    this.genderRelativeLayout = genderRelativeLayout;
    this.genderTextView = genderTextView;
    this.likeMessageCountTextView = likeMessageCountTextView;
    this.likeMessageEditText = likeMessageEditText;
    this.malePhotoPromptTextView = malePhotoPromptTextView;
    this.nicknameEditText = nicknameEditText;
    this.passwordEditText = passwordEditText;
    this.passwordRelativeLayout = passwordRelativeLayout;
    this.photoFrescoImageView = photoFrescoImageView;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.registerTextView = registerTextView;
    this.toolbar = toolbar;
    this.visiblePasswordImageView = visiblePasswordImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root, so parent only provides its layout params, and
    // attachment happens on the next lines. Passing attachToParent true with a null parent makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block to the error path, with id left on the view
    // that was not found.
    missingId: {
      id = R.id.activityRegister_birthdayRelativeLayout;
      // findChildViewById returns the found view as the local's type. A view of another class
      // under this id therefore throws ClassCastException at this assignment rather than returning
      // null.
      RelativeLayout birthdayRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdayRelativeLayout == null) {
        break missingId;
      }

      // Lookup order only decides which id is reported when several are absent. It does not affect
      // the result when all exist.
      id = R.id.activityRegister_birthdayTextView;
      TextView birthdayTextView = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTextView == null) {
        break missingId;
      }

      id = R.id.activityRegister_cityRelativeLayout;
      RelativeLayout cityRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityRelativeLayout == null) {
        break missingId;
      }

      id = R.id.activityRegister_cityTextView;
      TextView cityTextView = ViewBindings.findChildViewById(rootView, id);
      if (cityTextView == null) {
        break missingId;
      }

      id = R.id.activityRegister_femalePhotoPromptTextView;
      RelativeLayout femalePhotoPromptTextView = ViewBindings.findChildViewById(rootView, id);
      if (femalePhotoPromptTextView == null) {
        break missingId;
      }

      id = R.id.activityRegister_genderRelativeLayout;
      RelativeLayout genderRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderRelativeLayout == null) {
        break missingId;
      }

      id = R.id.activityRegister_genderTextView;
      TextView genderTextView = ViewBindings.findChildViewById(rootView, id);
      if (genderTextView == null) {
        break missingId;
      }

      id = R.id.activityRegister_likeMessageCountTextView;
      TextView likeMessageCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (likeMessageCountTextView == null) {
        break missingId;
      }

      id = R.id.activityRegister_likeMessageEditText;
      EditText likeMessageEditText = ViewBindings.findChildViewById(rootView, id);
      if (likeMessageEditText == null) {
        break missingId;
      }

      id = R.id.activityRegister_malePhotoPromptTextView;
      TextView malePhotoPromptTextView = ViewBindings.findChildViewById(rootView, id);
      if (malePhotoPromptTextView == null) {
        break missingId;
      }

      id = R.id.activityRegister_nicknameEditText;
      EditText nicknameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameEditText == null) {
        break missingId;
      }

      id = R.id.activityRegister_passwordEditText;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.activityRegister_passwordRelativeLayout;
      RelativeLayout passwordRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordRelativeLayout == null) {
        break missingId;
      }

      // FrescoImageView comes from the app's ui package, so the layout must use it or a subclass
      // for this lookup to succeed.
      id = R.id.activityRegister_photoFrescoImageView;
      FrescoImageView photoFrescoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoFrescoImageView == null) {
        break missingId;
      }

      id = R.id.activityRegister_privacyPolicyTextView;
      TextView privacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTextView == null) {
        break missingId;
      }

      id = R.id.activityRegister_registerTextView;
      TextView registerTextView = ViewBindings.findChildViewById(rootView, id);
      if (registerTextView == null) {
        break missingId;
      }

      id = R.id.activityRegister_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Last of the eighteen lookups. Getting past it means every field is non-null.
      id = R.id.activityRegister_visiblePasswordImageView;
      ImageView visiblePasswordImageView = ViewBindings.findChildViewById(rootView, id);
      if (visiblePasswordImageView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a LinearLayout, even
      // after all children were found.
      return new ActivityRegisterBinding((LinearLayout) rootView, birthdayRelativeLayout,
          birthdayTextView, cityRelativeLayout, cityTextView, femalePhotoPromptTextView,
          genderRelativeLayout, genderTextView, likeMessageCountTextView, likeMessageEditText,
          malePhotoPromptTextView, nicknameEditText, passwordEditText, passwordRelativeLayout,
          photoFrescoImageView, privacyPolicyTextView, registerTextView, toolbar,
          visiblePasswordImageView);
    }
    // For example, if the first eight views are found but likeMessageEditText is not, id holds
    // activityRegister_likeMessageEditText and getResourceName turns it into the name shown in the
    // message. The remaining lookups do not run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
