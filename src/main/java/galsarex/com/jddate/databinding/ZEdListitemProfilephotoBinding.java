/*
 * Binds the four child views of the z_ed_listitem_profilephoto layout under a RelativeLayout root:
 * two TextViews, authorize and tvIgAuthorize, and two ImageViews, lock and photo. Callers inflate
 * through either inflate overload or pass an existing tree to bind. bind checks each id in order
 * and throws on the first one it cannot find.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

public final class ZEdListitemProfilephotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView authorize;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView tvIgAuthorize;

  private ZEdListitemProfilephotoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView authorize, @NonNull ImageView lock, @NonNull ImageView photo,
      @NonNull TextView tvIgAuthorize) {
    this.rootView = rootView;
    this.authorize = authorize;
    this.lock = lock;
    this.photo = photo;
    this.tvIgAuthorize = tvIgAuthorize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdListitemProfilephotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdListitemProfilephotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams during inflation, while adding the root to it happens only on
    // the next lines and only when asked.
    View root = inflater.inflate(R.layout.z_ed_listitem_profilephoto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdListitemProfilephotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order of checks is authorize, lock, photo, tv_ig_authorize; the first null stops the search,
    // and its id is reported.
    missingId: {
      id = R.id.authorize;
      TextView authorize = rootView.findViewById(id);
      if (authorize == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = rootView.findViewById(id);
      if (lock == null) {
        break missingId;
      }

      // This id shares its name with the photo view in the murphoto layout, but findViewById only
      // searches under this rootView, so there is no clash.
      id = R.id.photo;
      ImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.tv_ig_authorize;
      TextView tvIgAuthorize = rootView.findViewById(id);
      if (tvIgAuthorize == null) {
        break missingId;
      }

      // All four children are present when this line runs; the root itself must still be a
      // RelativeLayout for the cast to succeed.
      return new ZEdListitemProfilephotoBinding((RelativeLayout) rootView, authorize, lock, photo,
          tvIgAuthorize);
    }
    // If tv_ig_authorize alone is missing, id equals R.id.tv_ig_authorize here, and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
