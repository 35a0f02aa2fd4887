/*
 * Wraps the layout R.layout.chat_bubble_left so callers get typed references to its root
 * RelativeLayout and ten descendant views without doing their own lookups. Both inflate overloads
 * inflate the layout and then hand the root to bind. bind looks up every required child by ID in a
 * fixed order and builds the instance only if all of them are found. The fields are final and set
 * once in the private constructor, so a binding stays tied to the views it was created with;
 * binding another view tree takes a new bind call.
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

import de.hdodenhof.circleimageview.CircleImageView;

import galsarex.com.jddate.R;

/**
 * A view binding class for the layout at R.layout.chat_bubble_left.
 */
public final class ChatBubbleLeftBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; its type is RelativeLayout because bind casts the
   * passed view to that class.
   */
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
   * Typed as the hdodenhof CircleImageView, so whatever R.id.iv_photo resolves to is cast to that
   * class when bind assigns it, and a plain ImageView there would throw ClassCastException.
   */
  @NonNull
  public final CircleImageView ivPhoto;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvAddfriend;

  private ChatBubbleLeftBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chatRight, @NonNull LinearLayout divReport,
      @NonNull RelativeLayout itemAddfriend, @NonNull RelativeLayout itemReport,
      @NonNull ImageView iv, @NonNull CircleImageView ivPhoto, @NonNull TextView msg,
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
  public static ChatBubbleLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link #getRoot()} and, if {@code attachToParent} is set, adds it as a new child in
   * {@code parent}.
   */
  @NonNull
  public static ChatBubbleLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build layout parameters; attaching
    // happens separately below, and with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.chat_bubble_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBubbleLeftBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first required child view that is missing.
    int id;
    // Each step sets id before searching, so a break leaves id holding the lookup that failed. For
    // example, if chat_right and div_report are found but item_addfriend is not, the block exits
    // with id equal to R.id.item_addfriend and the exception names that ID.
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
      CircleImageView ivPhoto = rootView.findViewById(id);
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

      // Reached only when all ten lookups succeeded; the cast still throws ClassCastException if
      // the root itself is not a RelativeLayout.
      return new ChatBubbleLeftBinding((RelativeLayout) rootView, chatRight, divReport,
          itemAddfriend, itemReport, iv, ivPhoto, msg, name, time, tvAddfriend);
    }
    // getResourceName gives the "package:type/entry" form of the failed ID, so the message shows a
    // readable name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
