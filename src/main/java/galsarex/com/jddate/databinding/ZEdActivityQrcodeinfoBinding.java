/*
 * Holds typed references to the views of the z_ed_activity_qrcodeinfo layout so callers need no
 * lookups of their own. A caller either uses one of the two inflate methods, which both end in
 * bind, or passes an already inflated tree straight to bind. bind searches for each of twelve
 * children by id and builds the holder only when all of them are found. Otherwise it throws and
 * names the first id that failed, so every public field of a built instance is non-null.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

public final class ZEdActivityQrcodeinfoBinding implements ViewBinding {
  /**
   * The layout's outermost view, which getRoot returns; bind fills it by casting the tree it is
   * given to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final TextView inviteCode;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEnterCode;

  @NonNull
  public final TextView tvInviteFriend;

  @NonNull
  public final TextView tvMainShow;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvSharemsg;

  @NonNull
  public final TextView tvSubShow;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvWindowTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found in the tree.
   */
  private ZEdActivityQrcodeinfoBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBack,
      @NonNull RelativeLayout head, @NonNull TextView inviteCode, @NonNull Toolbar toolbar,
      @NonNull TextView tvEnterCode, @NonNull TextView tvInviteFriend,
      @NonNull TextView tvMainShow, @NonNull TextView tvMainTitle, @NonNull TextView tvSharemsg,
      @NonNull TextView tvSubShow, @NonNull TextView tvSubTitle, @NonNull TextView tvWindowTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.head = head;
    this.inviteCode = inviteCode;
    this.toolbar = toolbar;
    this.tvEnterCode = tvEnterCode;
    this.tvInviteFriend = tvInviteFriend;
    this.tvMainShow = tvMainShow;
    this.tvMainTitle = tvMainTitle;
    this.tvSharemsg = tvSharemsg;
    this.tvSubShow = tvSubShow;
    this.tvSubTitle = tvSubTitle;
    this.tvWindowTitle = tvWindowTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static ZEdActivityQrcodeinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdActivityQrcodeinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Inflating with attach false makes the return
    // value the layout's own root rather than the parent, and that root is the view bind must
    // receive.
    View root = inflater.inflate(R.layout.z_ed_activity_qrcodeinfo, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdActivityQrcodeinfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id it is about to search for before the lookup, so when a lookup
    // returns null and the block is left, id still names the missing view. The order is fixed, so
    // if several views are absent only the first one in this sequence is reported.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.head;
      RelativeLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.invite_code;
      TextView inviteCode = rootView.findViewById(id);
      if (inviteCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_enter_code;
      TextView tvEnterCode = rootView.findViewById(id);
      if (tvEnterCode == null) {
        break missingId;
      }

      id = R.id.tv_invite_friend;
      TextView tvInviteFriend = rootView.findViewById(id);
      if (tvInviteFriend == null) {
        break missingId;
      }

      id = R.id.tv_main_show;
      TextView tvMainShow = rootView.findViewById(id);
      if (tvMainShow == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView tvMainTitle = rootView.findViewById(id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_sharemsg;
      TextView tvSharemsg = rootView.findViewById(id);
      if (tvSharemsg == null) {
        break missingId;
      }

      id = R.id.tv_sub_show;
      TextView tvSubShow = rootView.findViewById(id);
      if (tvSubShow == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_window_title;
      TextView tvWindowTitle = rootView.findViewById(id);
      if (tvWindowTitle == null) {
        break missingId;
      }

      // The cast assumes the top of the tree is a RelativeLayout; any other type fails here with a
      // ClassCastException even when all twelve children exist.
      return new ZEdActivityQrcodeinfoBinding((RelativeLayout) rootView, btnBack, head, inviteCode,
          toolbar, tvEnterCode, tvInviteFriend, tvMainShow, tvMainTitle, tvSharemsg, tvSubShow,
          tvSubTitle, tvWindowTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, for example one ending in id/tv_sharemsg, so the message tells which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
