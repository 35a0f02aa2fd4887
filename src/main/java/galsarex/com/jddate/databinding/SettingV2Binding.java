/*
 * Wraps the setting_v2 layout by resolving twenty-one descendant views by id and keeping them in
 * final fields next to the root. The inflate overloads create the view tree from
 * R.layout.setting_v2 and then hand it to bind. bind is the only place that calls the private
 * constructor, so an instance exists only when every view was found. A missing view stops the
 * lookup at once and raises a NullPointerException carrying that view's resource name. The root
 * passed to bind must be a LinearLayout.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

/**
 * Use the static factory methods to create instances of this class.
 */
public final class SettingV2Binding implements ViewBinding {
  /**
   * Returned by getRoot as LinearLayout; bind casts the given root to this type, so any other root
   * class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cboxPwlock;

  @NonNull
  public final RelativeLayout changePw;

  @NonNull
  public final RelativeLayout chkPw;

  @NonNull
  public final RelativeLayout divBlock;

  @NonNull
  public final FrameLayout divCenterLine;

  @NonNull
  public final RelativeLayout divMuteSetting;

  @NonNull
  public final RelativeLayout divPrivate;

  @NonNull
  public final ImageView gdata;

  @NonNull
  public final FrameLayout line13;

  @NonNull
  public final TextView logout;

  @NonNull
  public final CheckBox muteEnable;

  @NonNull
  public final CheckBox notifyEnable;

  /**
   * Found by the camel-case id R.id.scrollView, written as it stands in the layout, unlike the
   * underscore ids around it.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * The four textView fields differ only by numeric suffix, and each is matched to the id of the
   * same spelling in bind.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  /**
   * This is the androidx appcompat Toolbar, not android.widget.Toolbar; the layout element under
   * R.id.toolbar must be that class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMuteEndtime;

  @NonNull
  public final TextView tvMuteStarttime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order must match the argument order in bind exactly, because several neighbouring
   * parameters share a type and a swap would still compile.
   */
  private SettingV2Binding(@NonNull LinearLayout rootView, @NonNull CheckBox cboxPwlock,
      @NonNull RelativeLayout changePw, @NonNull RelativeLayout chkPw,
      @NonNull RelativeLayout divBlock, @NonNull FrameLayout divCenterLine,
      @NonNull RelativeLayout divMuteSetting, @NonNull RelativeLayout divPrivate,
      @NonNull ImageView gdata, @NonNull FrameLayout line13, @NonNull TextView logout,
      @NonNull CheckBox muteEnable, @NonNull CheckBox notifyEnable, @NonNull ScrollView scrollView,
      @NonNull TextView textView, @NonNull TextView textView12, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull Toolbar toolbar, @NonNull TextView tvMuteEndtime,
      @NonNull TextView tvMuteStarttime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cboxPwlock = cboxPwlock;
    this.changePw = changePw;
    this.chkPw = chkPw;
    this.divBlock = divBlock;
    this.divCenterLine = divCenterLine;
    this.divMuteSetting = divMuteSetting;
    this.divPrivate = divPrivate;
    this.gdata = gdata;
    this.line13 = line13;
    this.logout = logout;
    this.muteEnable = muteEnable;
    this.notifyEnable = notifyEnable;
    this.scrollView = scrollView;
    this.textView = textView;
    this.textView12 = textView12;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.toolbar = toolbar;
    this.tvMuteEndtime = tvMuteEndtime;
    this.tvMuteStarttime = tvMuteStarttime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's XML layout params are not
    // applied from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true, the root is added
    // afterwards with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.setting_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingV2Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. If cbox_pwlock through div_block are found but
    // div_center_line is not, the break leaves id equal to R.id.div_center_line for the message
    // below.
    int id;
    // A labeled block lets every failed lookup jump straight to the error path without nesting
    // twenty-one conditions; the label and the later String variable share a name, but Java keeps
    // them apart.
    missingId: {
      id = R.id.cbox_pwlock;
      CheckBox cboxPwlock = rootView.findViewById(R.id.cbox_pwlock);
      if (cboxPwlock == null) {
        break missingId;
      }

      id = R.id.change_pw;
      RelativeLayout changePw = rootView.findViewById(R.id.change_pw);
      if (changePw == null) {
        break missingId;
      }

      id = R.id.chk_pw;
      RelativeLayout chkPw = rootView.findViewById(R.id.chk_pw);
      if (chkPw == null) {
        break missingId;
      }

      id = R.id.div_block;
      RelativeLayout divBlock = rootView.findViewById(R.id.div_block);
      if (divBlock == null) {
        break missingId;
      }

      id = R.id.div_center_line;
      FrameLayout divCenterLine = rootView.findViewById(R.id.div_center_line);
      if (divCenterLine == null) {
        break missingId;
      }

      id = R.id.div_mute_setting;
      RelativeLayout divMuteSetting = rootView.findViewById(R.id.div_mute_setting);
      if (divMuteSetting == null) {
        break missingId;
      }

      id = R.id.div_private;
      RelativeLayout divPrivate = rootView.findViewById(R.id.div_private);
      if (divPrivate == null) {
        break missingId;
      }

      id = R.id.gdata;
      ImageView gdata = rootView.findViewById(R.id.gdata);
      if (gdata == null) {
        break missingId;
      }

      id = R.id.line13;
      FrameLayout line13 = rootView.findViewById(R.id.line13);
      if (line13 == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = rootView.findViewById(R.id.logout);
      if (logout == null) {
        break missingId;
      }

      id = R.id.mute_enable;
      CheckBox muteEnable = rootView.findViewById(R.id.mute_enable);
      if (muteEnable == null) {
        break missingId;
      }

      id = R.id.notify_enable;
      CheckBox notifyEnable = rootView.findViewById(R.id.notify_enable);
      if (notifyEnable == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(R.id.textView);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = rootView.findViewById(R.id.textView12);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(R.id.textView7);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(R.id.textView8);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_mute_endtime;
      TextView tvMuteEndtime = rootView.findViewById(R.id.tv_mute_endtime);
      if (tvMuteEndtime == null) {
        break missingId;
      }

      id = R.id.tv_mute_starttime;
      TextView tvMuteStarttime = rootView.findViewById(R.id.tv_mute_starttime);
      if (tvMuteStarttime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after the last lookup, tv_title, has succeeded.
      return new SettingV2Binding((LinearLayout) rootView, cboxPwlock, changePw, chkPw, divBlock,
          divCenterLine, divMuteSetting, divPrivate, gdata, line13, logout, muteEnable, notifyEnable,
          scrollView, textView, textView12, textView7, textView8, toolbar, tvMuteEndtime,
          tvMuteStarttime, tvTitle);
    }
    // The message names only the first id that failed; ids after it in the sequence are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
