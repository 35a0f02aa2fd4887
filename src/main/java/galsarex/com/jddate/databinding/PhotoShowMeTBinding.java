/*
 * Gives typed access to four children of the photo_show_me_t layout: btn_close, iv_icon, pagger
 * and tv_title. Both inflate overloads produce the view tree and pass it to bind. bind looks up
 * each child by id and creates the object only when all four exist. Otherwise it throws a
 * NullPointerException naming the first absent id.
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

import com.galsarex.part.HorizontalPager;

import galsarex.com.jddate.R;

/**
 * A view binding class for the layout {@code photo_show_me_t.xml}.
 */
@SuppressWarnings("unused")
public final class PhotoShowMeTBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view {@code @id/btn_close}.
   */
  @NonNull
  public final ImageView btnClose;

  /**
   * The view {@code @id/iv_icon}.
   */
  @NonNull
  public final ImageView ivIcon;

  /**
   * The view {@code @id/pagger}.
   */
  @NonNull
  public final HorizontalPager pagger;

  /**
   * The view {@code @id/tv_title}.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, after every view has been confirmed non-null.
   */
  private PhotoShowMeTBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView ivIcon, @NonNull HorizontalPager pagger, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivIcon = ivIcon;
    this.pagger = pagger;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoShowMeTBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root takes no layout parameters from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoShowMeTBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's root itself, which bind needs;
    // attaching by hand below keeps that result.
    View root = inflater.inflate(R.layout.photo_show_me_t, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoShowMeTBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    // Checks run btn_close, iv_icon, pagger, tv_title. id is updated before each lookup so the
    // break carries the one that failed, and later ids are never checked.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.pagger;
      HorizontalPager pagger = rootView.findViewById(id);
      if (pagger == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the passed root is not a RelativeLayout.
      return new PhotoShowMeTBinding((RelativeLayout) rootView, btnClose, ivIcon, pagger, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
