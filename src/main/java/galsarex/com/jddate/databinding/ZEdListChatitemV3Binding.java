/*
 * Gives typed access to the child views of the z_ed_list_chatitem_v3 layout. A caller either
 * inflates the layout through one of the inflate overloads or passes an already inflated root to
 * bind. bind looks up each of the 33 child views by id, stops at the first one that is absent, and
 * otherwise hands them all to the private constructor. The resulting object holds the root
 * LinearLayout plus one public final field per child. The fields are mostly mirrored left and
 * right groups with a few shared views, and none are looked up again after construction, so they
 * stay tied to that one inflated tree.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import galsarex.com.jddate.R;

/**
 * Implementing ViewBinding lets generic code call getRoot without knowing this layout. Instances
 * can only come from bind, since the constructor is private.
 */
public final class ZEdListChatitemV3Binding implements ViewBinding {
  /**
   * Root of the inflated tree, cast from the view passed to bind and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The chatLeft and chatRight containers are found by R.id.chat_left and R.id.chat_right. Like
   * every field here, each is assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final RelativeLayout chatLeft;

  @NonNull
  public final RelativeLayout chatRight;

  @NonNull
  public final TextView date;

  @NonNull
  public final RelativeLayout divLeftJustfans;

  @NonNull
  public final LinearLayout divLeftMsg;

  @NonNull
  public final LinearLayout divRightJustfans;

  @NonNull
  public final LinearLayout divRightMsg;

  @NonNull
  public final RelativeLayout leftChatbox;

  @NonNull
  public final ImageView leftIcnRecorder;

  @NonNull
  public final ImageView leftIg;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final ImageView leftJfIv;

  @NonNull
  public final TextView leftJfMsg;

  /**
   * Typed as CircleImageView from the hdodenhof library rather than ImageView, so the view under
   * R.id.left_jf_photo must be that class or bind fails with a ClassCastException at the
   * assignment.
   */
  @NonNull
  public final CircleImageView leftJfPhoto;

  @NonNull
  public final ImageView leftLock;

  @NonNull
  public final TextView leftMsg;

  /**
   * Typed as CircleImageView in the same way as leftJfPhoto, while the right-hand group has no
   * photo fields at all.
   */
  @NonNull
  public final CircleImageView leftPhoto;

  @NonNull
  public final ProgressBar leftProgress;

  @NonNull
  public final TextView leftTime;

  @NonNull
  public final TextView leftname;

  @NonNull
  public final RelativeLayout rightChatbox;

  @NonNull
  public final ImageView rightIcnRecorder;

  @NonNull
  public final ImageView rightIg;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final ImageView rightJfIv;

  @NonNull
  public final TextView rightJfMsg;

  @NonNull
  public final ImageView rightLock;

  @NonNull
  public final TextView rightMsg;

  @NonNull
  public final ProgressBar rightProgress;

  @NonNull
  public final TextView rightTime;

  /**
   * sendPrivate, vipView and warning sit outside the left/right groups and are looked up last in
   * bind.
   */
  @NonNull
  public final TextView sendPrivate;

  @NonNull
  public final TextView vipView;

  @NonNull
  public final ImageView warning;

  private ZEdListChatitemV3Binding(@NonNull LinearLayout rootView, @NonNull RelativeLayout chatLeft,
      @NonNull RelativeLayout chatRight, @NonNull TextView date,
      @NonNull RelativeLayout divLeftJustfans, @NonNull LinearLayout divLeftMsg,
      @NonNull LinearLayout divRightJustfans, @NonNull LinearLayout divRightMsg,
      @NonNull RelativeLayout leftChatbox, @NonNull ImageView leftIcnRecorder,
      @NonNull ImageView leftIg, @NonNull ImageView leftIv, @NonNull ImageView leftJfIv,
      @NonNull TextView leftJfMsg, @NonNull CircleImageView leftJfPhoto,
      @NonNull ImageView leftLock, @NonNull TextView leftMsg, @NonNull CircleImageView leftPhoto,
      @NonNull ProgressBar leftProgress, @NonNull TextView leftTime, @NonNull TextView leftname,
      @NonNull RelativeLayout rightChatbox, @NonNull ImageView rightIcnRecorder,
      @NonNull ImageView rightIg, @NonNull ImageView rightIv, @NonNull ImageView rightJfIv,
      @NonNull TextView rightJfMsg, @NonNull ImageView rightLock, @NonNull TextView rightMsg,
      @NonNull ProgressBar rightProgress, @NonNull TextView rightTime,
      @NonNull TextView sendPrivate, @NonNull TextView vipView, @NonNull ImageView warning) {
    this.rootView = rootView;
    this.chatLeft = chatLeft;
    this.chatRight = chatRight;
    this.date = date;
    this.divLeftJustfans = divLeftJustfans;
    this.divLeftMsg = divLeftMsg;
    this.divRightJustfans = divRightJustfans;
    this.divRightMsg = divRightMsg;
    this.leftChatbox = leftChatbox;
    this.leftIcnRecorder = leftIcnRecorder;
    this.leftIg = leftIg;
    this.leftIv = leftIv;
    this.leftJfIv = leftJfIv;
    this.leftJfMsg = leftJfMsg;
    this.leftJfPhoto = leftJfPhoto;
    this.leftLock = leftLock;
    this.leftMsg = leftMsg;
    this.leftPhoto = leftPhoto;
    this.leftProgress = leftProgress;
    this.leftTime = leftTime;
    this.leftname = leftname;
    this.rightChatbox = rightChatbox;
    this.rightIcnRecorder = rightIcnRecorder;
    this.rightIg = rightIg;
    this.rightIv = rightIv;
    this.rightJfIv = rightJfIv;
    this.rightJfMsg = rightJfMsg;
    this.rightLock = rightLock;
    this.rightMsg = rightMsg;
    this.rightProgress = rightProgress;
    this.rightTime = rightTime;
    this.sendPrivate = sendPrivate;
    this.vipView = vipView;
    this.warning = warning;
  }

  /**
   * The return type is narrowed from View to LinearLayout, so callers can use the root's
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root element's layout_ attributes are not turned into LayoutParams;
   * the caller must supply them when adding the view somewhere.
   */
  @NonNull
  public static ZEdListChatitemV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdListChatitemV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even when attachToParent is false so the root's layout_ attributes become
    // LayoutParams of the parent's type. false keeps inflate itself from adding the view.
    View root = inflater.inflate(R.layout.z_ed_list_chatitem_v3, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose tree contains every id looked up below; otherwise this
   * method throws rather than returning.
   */
  @NonNull
  public static ZEdListChatitemV3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the first id that failed and
    // skips all later lookups. The label shares its name with the String local below, which Java
    // allows because labels have their own namespace.
    missingId: {
      id = R.id.chat_left;
      // findViewById searches rootView and its descendants and returns null when no view has that
      // id, which is the only case each check below catches.
      RelativeLayout chatLeft = rootView.findViewById(id);
      if (chatLeft == null) {
        break missingId;
      }

      id = R.id.chat_right;
      RelativeLayout chatRight = rootView.findViewById(id);
      if (chatRight == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.div_left_justfans;
      RelativeLayout divLeftJustfans = rootView.findViewById(id);
      if (divLeftJustfans == null) {
        break missingId;
      }

      id = R.id.div_left_msg;
      LinearLayout divLeftMsg = rootView.findViewById(id);
      if (divLeftMsg == null) {
        break missingId;
      }

      id = R.id.div_right_justfans;
      LinearLayout divRightJustfans = rootView.findViewById(id);
      if (divRightJustfans == null) {
        break missingId;
      }

      id = R.id.div_right_msg;
      LinearLayout divRightMsg = rootView.findViewById(id);
      if (divRightMsg == null) {
        break missingId;
      }

      id = R.id.left_chatbox;
      RelativeLayout leftChatbox = rootView.findViewById(id);
      if (leftChatbox == null) {
        break missingId;
      }

      id = R.id.left_icn_recorder;
      ImageView leftIcnRecorder = rootView.findViewById(id);
      if (leftIcnRecorder == null) {
        break missingId;
      }

      id = R.id.left_ig;
      ImageView leftIg = rootView.findViewById(id);
      if (leftIg == null) {
        break missingId;
      }

      id = R.id.left_iv;
      ImageView leftIv = rootView.findViewById(id);
      if (leftIv == null) {
        break missingId;
      }

      id = R.id.left_jf_iv;
      ImageView leftJfIv = rootView.findViewById(id);
      if (leftJfIv == null) {
        break missingId;
      }

      id = R.id.left_jf_msg;
      TextView leftJfMsg = rootView.findViewById(id);
      if (leftJfMsg == null) {
        break missingId;
      }

      id = R.id.left_jf_photo;
      CircleImageView leftJfPhoto = rootView.findViewById(id);
      if (leftJfPhoto == null) {
        break missingId;
      }

      id = R.id.left_lock;
      ImageView leftLock = rootView.findViewById(id);
      if (leftLock == null) {
        break missingId;
      }

      id = R.id.left_msg;
      TextView leftMsg = rootView.findViewById(id);
      if (leftMsg == null) {
        break missingId;
      }

      id = R.id.left_photo;
      CircleImageView leftPhoto = rootView.findViewById(id);
      if (leftPhoto == null) {
        break missingId;
      }

      id = R.id.left_progress;
      ProgressBar leftProgress = rootView.findViewById(id);
      if (leftProgress == null) {
        break missingId;
      }

      id = R.id.left_time;
      TextView leftTime = rootView.findViewById(id);
      if (leftTime == null) {
        break missingId;
      }

      id = R.id.leftname;
      TextView leftname = rootView.findViewById(id);
      if (leftname == null) {
        break missingId;
      }

      id = R.id.right_chatbox;
      RelativeLayout rightChatbox = rootView.findViewById(id);
      if (rightChatbox == null) {
        break missingId;
      }

      id = R.id.right_icn_recorder;
      ImageView rightIcnRecorder = rootView.findViewById(id);
      if (rightIcnRecorder == null) {
        break missingId;
      }

      id = R.id.right_ig;
      ImageView rightIg = rootView.findViewById(id);
      if (rightIg == null) {
        break missingId;
      }

      id = R.id.right_iv;
      ImageView rightIv = rootView.findViewById(id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.right_jf_iv;
      ImageView rightJfIv = rootView.findViewById(id);
      if (rightJfIv == null) {
        break missingId;
      }

      id = R.id.right_jf_msg;
      TextView rightJfMsg = rootView.findViewById(id);
      if (rightJfMsg == null) {
        break missingId;
      }

      id = R.id.right_lock;
      ImageView rightLock = rootView.findViewById(id);
      if (rightLock == null) {
        break missingId;
      }

      id = R.id.right_msg;
      TextView rightMsg = rootView.findViewById(id);
      if (rightMsg == null) {
        break missingId;
      }

      id = R.id.right_progress;
      ProgressBar rightProgress = rootView.findViewById(id);
      if (rightProgress == null) {
        break missingId;
      }

      id = R.id.right_time;
      TextView rightTime = rootView.findViewById(id);
      if (rightTime == null) {
        break missingId;
      }

      id = R.id.sendPrivate;
      TextView sendPrivate = rootView.findViewById(id);
      if (sendPrivate == null) {
        break missingId;
      }

      id = R.id.vip_view;
      TextView vipView = rootView.findViewById(id);
      if (vipView == null) {
        break missingId;
      }

      id = R.id.warning;
      ImageView warning = rootView.findViewById(id);
      if (warning == null) {
        break missingId;
      }

      // Reached only when all 33 lookups succeeded. The cast throws ClassCastException if the root
      // is some other ViewGroup, even though every child was found.
      return new ZEdListChatitemV3Binding((LinearLayout) rootView, chatLeft, chatRight, date,
          divLeftJustfans, divLeftMsg, divRightJustfans, divRightMsg, leftChatbox,
          leftIcnRecorder, leftIg, leftIv, leftJfIv, leftJfMsg, leftJfPhoto, leftLock, leftMsg,
          leftPhoto, leftProgress, leftTime, leftname, rightChatbox, rightIcnRecorder, rightIg,
          rightIv, rightJfIv, rightJfMsg, rightLock, rightMsg, rightProgress, rightTime,
          sendPrivate, vipView, warning);
    }
    // For example, if right_time is absent, the block is left with id equal to R.id.right_time,
    // and the message ends with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException instead of returning null, so a caller never
    // holds a binding with a missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
