/*
 * Binds the photo registration fragment layout, whose LinearLayout root holds five required views:
 * a description text, a RelativeLayout, a FrescoImageView, a privacy policy text and a register
 * text. bind checks them in that order and creates the binding only if all five are found. inflate
 * inflates the layout and passes its root to bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.FrescoImageView;

public final class FragmentRegisterPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final RelativeLayout femalePhotoPromptRelativeLayout;

  /**
   * The field is typed as FrescoImageView, so the matching element in the layout must be that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final FrescoImageView photoFrescoImageView;

  @NonNull
  public final TextView privacyPolicyTextView;

  @NonNull
  public final TextView registerTextView;

  private FragmentRegisterPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull RelativeLayout femalePhotoPromptRelativeLayout,
      @NonNull FrescoImageView photoFrescoImageView, @NonNull TextView privacyPolicyTextView,
      @NonNull TextView registerTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.femalePhotoPromptRelativeLayout = femalePhotoPromptRelativeLayout;
    this.photoFrescoImageView = photoFrescoImageView;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.registerTextView = registerTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The optional parent lets the inflater resolve the root's layout_ attributes against it, even
    // when the root is not attached to it.
    View root = inflater.inflate(R.layout.fragment_register_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Each step reassigns id before searching, so when a lookup returns null and breaks out, id
    // names exactly that view. For example, if only privacyPolicyTextView is absent, three lookups
    // succeed and the message names fragmentRegisterPhoto_privacyPolicyTextView.
    missingId: {
      id = R.id.fragmentRegisterPhoto_descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.fragmentRegisterPhoto_femalePhotoPromptRelativeLayout;
      RelativeLayout femalePhotoPromptRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (femalePhotoPromptRelativeLayout == null) {
        break missingId;
      }

      id = R.id.fragmentRegisterPhoto_photoFrescoImageView;
      FrescoImageView photoFrescoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoFrescoImageView == null) {
        break missingId;
      }

      id = R.id.fragmentRegisterPhoto_privacyPolicyTextView;
      TextView privacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTextView == null) {
        break missingId;
      }

      id = R.id.fragmentRegisterPhoto_registerTextView;
      TextView registerTextView = ViewBindings.findChildViewById(rootView, id);
      if (registerTextView == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, so every public field of the new
      // binding refers to a view in this root's tree.
      return new FragmentRegisterPhotoBinding((LinearLayout) rootView, descriptionTextView,
          femalePhotoPromptRelativeLayout, photoFrescoImageView, privacyPolicyTextView,
          registerTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
