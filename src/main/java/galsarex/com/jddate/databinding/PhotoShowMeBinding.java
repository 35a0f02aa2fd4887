/*
 * Wraps the photo_show_me layout so callers reach its thirteen identified child views through
 * typed final fields instead of repeated lookups. Both inflate overloads build the view tree from
 * that layout and hand it to bind. bind finds every child by id, checks that none is absent, and
 * only then calls the private constructor. A missing child ends in a NullPointerException naming
 * its resource. getRoot hands back the top RelativeLayout for the caller to place on screen, while
 * the fields stay tied to views inside it.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galsarex.part.HorizontalPager;

import galsarex.com.jddate.R;

/**
 * A view binding class for the layout {@code photo_show_me.xml}.
 */
@SuppressWarnings("unused")
public final class PhotoShowMeBinding implements ViewBinding {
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
   * The view {@code @id/btn_good}.
   */
  @NonNull
  public final TextView btnGood;

  /**
   * The view {@code @id/btn_msg}.
   */
  @NonNull
  public final TextView btnMsg;

  /**
   * The view {@code @id/div_like}.
   */
  @NonNull
  public final RelativeLayout divLike;

  /**
   * The view {@code @id/div_msg}.
   */
  @NonNull
  public final RelativeLayout divMsg;

  /**
   * The view {@code @id/iv_icon}.
   */
  @NonNull
  public final ImageView ivIcon;

  /**
   * The view {@code @id/like_icon}.
   */
  @NonNull
  public final ImageView likeIcon;

  /**
   * The view {@code @id/line}.
   */
  @NonNull
  public final FrameLayout line;

  /**
   * The view {@code @id/msg_icon}.
   */
  @NonNull
  public final ImageView msgIcon;

  /**
   * The view {@code @id/pagger}.
   */
  @NonNull
  public final HorizontalPager pagger;

  /**
   * The view {@code @id/tv_msg}.
   */
  @NonNull
  public final TextView tvMsg;

  /**
   * The view {@code @id/tv_name}.
   */
  @NonNull
  public final TextView tvName;

  /**
   * The view {@code @id/tv_title}.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only path to an instance, and every argument reaching here has already
   * passed its null check there.
   */
  private PhotoShowMeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnGood, @NonNull TextView btnMsg, @NonNull RelativeLayout divLike,
      @NonNull RelativeLayout divMsg, @NonNull ImageView ivIcon, @NonNull ImageView likeIcon,
      @NonNull FrameLayout line, @NonNull ImageView msgIcon, @NonNull HorizontalPager pagger,
      @NonNull TextView tvMsg, @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGood = btnGood;
    this.btnMsg = btnMsg;
    this.divLike = divLike;
    this.divMsg = divMsg;
    this.ivIcon = ivIcon;
    this.likeIcon = likeIcon;
    this.line = line;
    this.msgIcon = msgIcon;
    this.pagger = pagger;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the RelativeLayout type rather than plain View, so callers can use layout methods
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the root takes no layout parameters from a
   * container and stays detached until the caller adds it.
   */
  @NonNull
  public static PhotoShowMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoShowMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater apply the parent's layout
    // parameters to the root while leaving the attaching to the next step, so bind always receives
    // this layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.photo_show_me, parent, false);
    // When attachToParent is true, parent must be non-null or addView fails before any binding
    // happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoShowMeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    // Each id is stored before its lookup so that, on break, id still holds the one that came back
    // null. Lookups run in field order, so when both tv_msg and tv_name are absent the error names
    // only tv_msg.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_good;
      TextView btnGood = rootView.findViewById(id);
      if (btnGood == null) {
        break missingId;
      }

      id = R.id.btn_msg;
      TextView btnMsg = rootView.findViewById(id);
      if (btnMsg == null) {
        break missingId;
      }

      id = R.id.div_like;
      RelativeLayout divLike = rootView.findViewById(id);
      if (divLike == null) {
        break missingId;
      }

      id = R.id.div_msg;
      RelativeLayout divMsg = rootView.findViewById(id);
      if (divMsg == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.like_icon;
      ImageView likeIcon = rootView.findViewById(id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.line;
      FrameLayout line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.msg_icon;
      ImageView msgIcon = rootView.findViewById(id);
      if (msgIcon == null) {
        break missingId;
      }

      id = R.id.pagger;
      HorizontalPager pagger = rootView.findViewById(id);
      if (pagger == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; passing any other root
      // view throws ClassCastException even when all thirteen children exist.
      return new PhotoShowMeBinding((RelativeLayout) rootView, btnClose, btnGood, btnMsg, divLike,
          divMsg, ivIcon, likeIcon, line, msgIcon, pagger, tvMsg, tvName, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
