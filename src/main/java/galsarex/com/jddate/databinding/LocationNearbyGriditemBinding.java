/*
 * Wraps one inflated location_nearby_griditem layout, holding direct references to its root
 * RelativeLayout and nine of its child views. Callers either inflate the layout through one of the
 * two inflate methods or pass an existing view tree to bind. Both inflate paths end in bind, which
 * looks up the children by id, throws on the first one absent, and otherwise builds the binding
 * through the private constructor. The fields are final and set once, so a binding stays tied to
 * the view tree it was built from.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import galsarex.com.jddate.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** View binding for location_nearby_griditem.xml. */
public final class LocationNearbyGriditemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a RelativeLayout
   * rather than a plain View.
   */
  @NotNull
  private final RelativeLayout rootView;

  @NotNull
  public final TextView divFrom;

  @NotNull
  public final TextView divMsg;

  @NotNull
  public final TextView divName;

  @NotNull
  public final LinearLayout divUserinfo;

  @NotNull
  public final ImageView ivAppRealVerify;

  @NotNull
  public final ImageView ivOnline;

  @NotNull
  public final CircleImageView ivPhoto;

  @NotNull
  public final ImageView ivVip;

  @NotNull
  public final TextView tvDistance;

  private LocationNearbyGriditemBinding(@NotNull RelativeLayout rootView,
      @NotNull TextView divFrom, @NotNull TextView divMsg, @NotNull TextView divName,
      @NotNull LinearLayout divUserinfo, @NotNull ImageView ivAppRealVerify,
      @NotNull ImageView ivOnline, @NotNull CircleImageView ivPhoto, @NotNull ImageView ivVip,
      @NotNull TextView tvDistance) {
    this.rootView = rootView;
    this.divFrom = divFrom;
    this.divMsg = divMsg;
    this.divName = divName;
    this.divUserinfo = divUserinfo;
    this.ivAppRealVerify = ivAppRealVerify;
    this.ivOnline = ivOnline;
    this.ivPhoto = ivPhoto;
    this.ivVip = ivVip;
    this.tvDistance = tvDistance;
  }

  @Override
  @NotNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NotNull
  public static LocationNearbyGriditemBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static LocationNearbyGriditemBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are resolved against it. Attaching
    // is done separately because inflating with attach set to true returns the parent instead of
    // the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.location_nearby_griditem, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static LocationNearbyGriditemBinding bind(@NotNull View rootView) {
    // id holds the view currently looked up so a missing one can be named in the exception.
    int id;
    // Each lookup stores its id before searching and leaves the block at the first null result, so
    // only that first missing view is reported. For example, if div_from is found but div_msg is
    // not, id still holds R.id.div_msg when the block is left.
    missingId: {
      id = R.id.div_from;
      TextView divFrom = rootView.findViewById(id);
      if (divFrom == null) {
        break missingId;
      }

      id = R.id.div_msg;
      TextView divMsg = rootView.findViewById(id);
      if (divMsg == null) {
        break missingId;
      }

      id = R.id.div_name;
      TextView divName = rootView.findViewById(id);
      if (divName == null) {
        break missingId;
      }

      id = R.id.div_userinfo;
      LinearLayout divUserinfo = rootView.findViewById(id);
      if (divUserinfo == null) {
        break missingId;
      }

      id = R.id.iv_app_real_verify;
      ImageView ivAppRealVerify = rootView.findViewById(id);
      if (ivAppRealVerify == null) {
        break missingId;
      }

      id = R.id.iv_online;
      ImageView ivOnline = rootView.findViewById(id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      CircleImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast requires rootView itself to be a
      // RelativeLayout, otherwise a ClassCastException is thrown here.
      return new LocationNearbyGriditemBinding((RelativeLayout) rootView, divFrom, divMsg, divName,
          divUserinfo, ivAppRealVerify, ivOnline, ivPhoto, ivVip, tvDistance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
