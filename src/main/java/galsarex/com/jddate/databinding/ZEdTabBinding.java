/*
 * Binds the RelativeLayout root of R.layout.z_ed_tab, an ImageView and a TextView. inflate builds
 * the layout and hands its root to bind. bind looks up iv_tab_icon and then tv_tab_bedage, and
 * returns a binding holding both in final fields. If either ID finds nothing, it throws a
 * NullPointerException naming that ID.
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

public final class ZEdTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTabIcon;

  @NonNull
  public final TextView tvTabBedage;

  private ZEdTabBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTabIcon,
      @NonNull TextView tvTabBedage) {
    this.rootView = rootView;
    this.ivTabIcon = ivTabIcon;
    this.tvTabBedage = tvTabBedage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done below rather than by the inflater so the returned root stays this layout's
    // RelativeLayout. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.z_ed_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_tab_icon;
      ImageView ivTabIcon = rootView.findViewById(id);
      if (ivTabIcon == null) {
        break missingId;
      }

      // Reached only when iv_tab_icon was found. With both missing, the message names iv_tab_icon.
      id = R.id.tv_tab_bedage;
      TextView tvTabBedage = rootView.findViewById(id);
      if (tvTabBedage == null) {
        break missingId;
      }

      // Both children were found. The root must still be a RelativeLayout, or the cast throws
      // ClassCastException.
      return new ZEdTabBinding((RelativeLayout) rootView, ivTabIcon, tvTabBedage);
    }
    // id is the ID whose lookup returned null. getResourceName gives its package:id/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
