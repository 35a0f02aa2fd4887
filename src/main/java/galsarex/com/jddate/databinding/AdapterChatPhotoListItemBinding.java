/*
 * Binds the adapter_chat_photo_list_item layout, a FrameLayout root holding one FrescoImageView.
 * inflate creates the view tree and hands it to bind. bind finds the image view by ID and then
 * either wraps root and child together or throws a NullPointerException naming the missing ID.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivex.justdating.ui.FrescoImageView;

import galsarex.com.jddate.R;

public final class AdapterChatPhotoListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrescoImageView adapterChatPhotoListItemPhotoFrescoImageView;

  private AdapterChatPhotoListItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrescoImageView adapterChatPhotoListItemPhotoFrescoImageView) {
    this.rootView = rootView;
    this.adapterChatPhotoListItemPhotoFrescoImageView = adapterChatPhotoListItemPhotoFrescoImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChatPhotoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is left detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChatPhotoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps the parent's layout parameters
    // while letting attachToParent decide attachment; parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.adapter_chat_photo_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChatPhotoListItemBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the ID just tried in id, and getResourceName below turns it into the message
    // text.
    missingId: {
      id = R.id.adapterChatPhotoListItem_photoFrescoImageView;
      FrescoImageView adapterChatPhotoListItemPhotoFrescoImageView = rootView.findViewById(id);
      if (adapterChatPhotoListItemPhotoFrescoImageView == null) {
        break missingId;
      }

      return new AdapterChatPhotoListItemBinding((FrameLayout) rootView,
          adapterChatPhotoListItemPhotoFrescoImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
