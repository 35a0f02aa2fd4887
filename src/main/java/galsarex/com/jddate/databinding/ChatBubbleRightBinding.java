/*
 * Wraps R.layout.chat_bubble_right, giving typed access to its root RelativeLayout and ten
 * descendant views. The inflate overloads inflate the layout and pass the root to bind, which
 * finds each child by ID in a fixed sequence and constructs the binding only when none is missing.
 * All references are final and assigned once in the private constructor, so the object always
 * refers to one fixed view tree. The IDs bound here match those bound for chat_bubble_left,
 * chat_right included.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

/**
 * A view binding class for the layout at R.layout.chat_bubble_right.
 */
public final class ChatBubbleRightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout chatRight;

  @NonNull
  public final LinearLayout divReport;

  @NonNull
  public final RelativeLayout itemAddfriend;

  @NonNull
  public final RelativeLayout itemReport;

  @NonNull
  public final ImageView iv;

  /**
   * A plain ImageView here, unlike the CircleImageView used for the same ID in
   * ChatBubbleLeftBinding, so this layout may use any ImageView subclass for R.id.iv_photo.
   */
  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvAddfriend;

  private ChatBubbleRightBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chatRight, @NonNull LinearLayout divReport,
      @NonNull RelativeLayout itemAddfriend, @NonNull RelativeLayout itemReport,
      @NonNull ImageView iv, @NonNull ImageView ivPhoto, @NonNull TextView msg,
      @NonNull TextView name, @NonNull TextView time, @NonNull TextView tvAddfriend) {
    this.rootView = rootView;
    this.chatRight = chatRight;
    this.divReport = divReport;
    this.itemAddfriend = itemAddfriend;
    this.itemReport = itemReport;
    this.iv = iv;
    this.ivPhoto = ivPhoto;
    this.msg = msg;
    this.name = name;
    this.time = time;
    this.tvAddfriend = tvAddfriend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link #getRoot()} without a parent.
   */
  @NonNull
  public static ChatBubbleRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link #getRoot()} and, if {@code attachToParent} is set, adds it as a new child in
   * {@code parent}.
   */
  @NonNull
  public static ChatBubbleRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; parent only supplies layout
    // parameters, and the explicit addView below needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.chat_bubble_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBubbleRightBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first required child view that is missing.
    int id;
    // id is updated before each search, so on a break it names the first child that could not be
    // found. If, say, iv is missing, the checks for chat_right through item_report pass and the
    // exception reports R.id.iv.
    missingId: {
      id = R.id.chat_right;
      RelativeLayout chatRight = rootView.findViewById(id);
      if (chatRight == null) {
        break missingId;
      }

      id = R.id.div_report;
      LinearLayout divReport = rootView.findViewById(id);
      if (divReport == null) {
        break missingId;
      }

      id = R.id.item_addfriend;
      RelativeLayout itemAddfriend = rootView.findViewById(id);
      if (itemAddfriend == null) {
        break missingId;
      }

      id = R.id.item_report;
      RelativeLayout itemReport = rootView.findViewById(id);
      if (itemReport == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_addfriend;
      TextView tvAddfriend = rootView.findViewById(id);
      if (tvAddfriend == null) {
        break missingId;
      }

      // Only reached after all ten children were found; the cast fails with ClassCastException if
      // the root is not a RelativeLayout.
      return new ChatBubbleRightBinding((RelativeLayout) rootView, chatRight, divReport,
          itemAddfriend, itemReport, iv, ivPhoto, msg, name, time, tvAddfriend);
    }
    // Turns the numeric ID into its "package:type/entry" name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
