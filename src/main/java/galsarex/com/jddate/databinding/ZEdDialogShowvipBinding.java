/*
 * Gives typed access to eleven views of the z_ed_dialog_showvip layout beneath a RelativeLayout
 * root: five ImageViews with ids action_1 to action_5, two TextViews, a Button, a nested
 * RelativeLayout, a CircleImageView and one more ImageView. inflate creates the tree and forwards
 * its root to bind, which finds every id in turn and throws for the first one missing. The
 * resulting fields are final, so one instance keeps pointing at the same views for as long as it
 * is held.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import galsarex.com.jddate.R;

public final class ZEdDialogShowvipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView action1;

  @NonNull
  public final ImageView action2;

  @NonNull
  public final ImageView action3;

  @NonNull
  public final ImageView action4;

  @NonNull
  public final ImageView action5;

  @NonNull
  public final TextView actionMessage;

  @NonNull
  public final TextView actionTitle;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final RelativeLayout divProfile;

  @NonNull
  public final CircleImageView profile;

  @NonNull
  public final ImageView profileVip;

  /**
   * Private; bind supplies the arguments only after confirming each is non-null.
   */
  private ZEdDialogShowvipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView action1,
      @NonNull ImageView action2, @NonNull ImageView action3, @NonNull ImageView action4,
      @NonNull ImageView action5, @NonNull TextView actionMessage, @NonNull TextView actionTitle,
      @NonNull Button btnStart, @NonNull RelativeLayout divProfile, @NonNull CircleImageView profile,
      @NonNull ImageView profileVip) {
    this.rootView = rootView;
    this.action1 = action1;
    this.action2 = action2;
    this.action3 = action3;
    this.action4 = action4;
    this.action5 = action5;
    this.actionMessage = actionMessage;
    this.actionTitle = actionTitle;
    this.btnStart = btnStart;
    this.divProfile = divProfile;
    this.profile = profile;
    this.profileVip = profileVip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the root's layout_ attributes yield no layout
   * params.
   */
  @NonNull
  public static ZEdDialogShowvipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdDialogShowvipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns this layout's root, which bind must receive;
    // the addView below then attaches it and throws NullPointerException if attachToParent is true
    // with a null parent.
    View root = inflater.inflate(R.layout.z_ed_dialog_showvip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdDialogShowvipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Lookups run from action_1 through profile_vip in this order; for a layout lacking both
    // action_4 and btn_start, id is R.id.action_4 at the break and btn_start is never checked.
    missingId: {
      id = R.id.action_1;
      ImageView action1 = rootView.findViewById(id);
      if (action1 == null) {
        break missingId;
      }

      id = R.id.action_2;
      ImageView action2 = rootView.findViewById(id);
      if (action2 == null) {
        break missingId;
      }

      id = R.id.action_3;
      ImageView action3 = rootView.findViewById(id);
      if (action3 == null) {
        break missingId;
      }

      id = R.id.action_4;
      ImageView action4 = rootView.findViewById(id);
      if (action4 == null) {
        break missingId;
      }

      id = R.id.action_5;
      ImageView action5 = rootView.findViewById(id);
      if (action5 == null) {
        break missingId;
      }

      id = R.id.action_message;
      TextView actionMessage = rootView.findViewById(id);
      if (actionMessage == null) {
        break missingId;
      }

      id = R.id.action_title;
      TextView actionTitle = rootView.findViewById(id);
      if (actionTitle == null) {
        break missingId;
      }

      id = R.id.btn_start;
      Button btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.div_profile;
      RelativeLayout divProfile = rootView.findViewById(id);
      if (divProfile == null) {
        break missingId;
      }

      id = R.id.profile;
      // profile must be a CircleImageView in the layout; a view of another type under this id
      // throws ClassCastException here rather than producing the missing-view message.
      CircleImageView profile = rootView.findViewById(id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.profile_vip;
      ImageView profileVip = rootView.findViewById(id);
      if (profileVip == null) {
        break missingId;
      }

      return new ZEdDialogShowvipBinding((RelativeLayout) rootView, action1, action2, action3,
          action4, action5, actionMessage, actionTitle, btnStart, divProfile, profile, profileVip);
    }
    // getResourceName renders the id as package:type/entry, so a missing profile_vip produces a
    // message ending in id/profile_vip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
