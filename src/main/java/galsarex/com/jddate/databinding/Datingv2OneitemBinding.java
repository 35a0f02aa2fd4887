/*
 * Holds typed references to the views of the datingv2_oneitem layout, whose root is a ScrollView.
 * Callers either inflate the layout through one of the two inflate overloads or pass an already
 * inflated tree to bind. Both routes end in bind, which looks up each required view by ID and
 * hands the results to the private constructor. A binding is built only when every view was found,
 * so all its fields are non-null; otherwise bind throws a NullPointerException naming the absent
 * ID.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

/**
 * A view binding for the {@code datingv2_oneitem.xml} layout.
 */
public final class Datingv2OneitemBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, so callers can treat the binding as a plain
   * ViewBinding; bind sets it to the same object as scrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView and;

  @NonNull
  public final RelativeLayout database;

  @NonNull
  public final RelativeLayout datapay;

  @NonNull
  public final TextView datePoint;

  @NonNull
  public final RelativeLayout divPlayer;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final ImageView gdata;

  @NonNull
  public final RelativeLayout info1;

  @NonNull
  public final ImageView ivPaytype;

  @NonNull
  public final ImageView ivPlayer;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final LinearLayout rlMainRight;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyTitle;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvPaytype;

  @NonNull
  public final TextView tvPlayer;

  @NonNull
  public final TextView tvPlayerTitle;

  @NonNull
  public final TextView tvPlayerType;

  @NonNull
  public final TextView tvPplNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUserinfo;

  @NonNull
  public final TextView tvUserinfo2;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each argument is non-null; the
   * constructor stores them and keeps no other state.
   */
  private Datingv2OneitemBinding(@NonNull ScrollView rootView, @NonNull TextView and,
      @NonNull RelativeLayout database, @NonNull RelativeLayout datapay,
      @NonNull TextView datePoint, @NonNull RelativeLayout divPlayer,
      @NonNull FrameLayout frameLayout2, @NonNull ImageView gdata, @NonNull RelativeLayout info1,
      @NonNull ImageView ivPaytype, @NonNull ImageView ivPlayer, @NonNull ImageView ivTime,
      @NonNull ImageView ivType, @NonNull RelativeLayout rlMain,
      @NonNull LinearLayout rlMainRight, @NonNull RelativeLayout rlTop,
      @NonNull ScrollView scrollView, @NonNull TextView textView2, @NonNull TextView tvAge,
      @NonNull TextView tvMoney, @NonNull TextView tvMoneyTitle, @NonNull TextView tvMsg,
      @NonNull TextView tvPaytype, @NonNull TextView tvPlayer, @NonNull TextView tvPlayerTitle,
      @NonNull TextView tvPlayerType, @NonNull TextView tvPplNum, @NonNull TextView tvTime,
      @NonNull TextView tvType, @NonNull TextView tvUserinfo, @NonNull TextView tvUserinfo2) {
    this.rootView = rootView;
    this.and = and;
    this.database = database;
    this.datapay = datapay;
    this.datePoint = datePoint;
    this.divPlayer = divPlayer;
    this.frameLayout2 = frameLayout2;
    this.gdata = gdata;
    this.info1 = info1;
    this.ivPaytype = ivPaytype;
    this.ivPlayer = ivPlayer;
    this.ivTime = ivTime;
    this.ivType = ivType;
    this.rlMain = rlMain;
    this.rlMainRight = rlMainRight;
    this.rlTop = rlTop;
    this.scrollView = scrollView;
    this.textView2 = textView2;
    this.tvAge = tvAge;
    this.tvMoney = tvMoney;
    this.tvMoneyTitle = tvMoneyTitle;
    this.tvMsg = tvMsg;
    this.tvPaytype = tvPaytype;
    this.tvPlayer = tvPlayer;
    this.tvPlayerTitle = tvPlayerTitle;
    this.tvPlayerType = tvPlayerType;
    this.tvPplNum = tvPplNum;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvUserinfo = tvUserinfo;
    this.tvUserinfo2 = tvUserinfo2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Datingv2OneitemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout parameters from, so
    // layout_* attributes on the XML root are not applied until the caller adds the view
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Datingv2OneitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the returned view is the layout's own ScrollView root; with true
    // here, LayoutInflater would return the parent instead, and bind would try to cast that parent
    // to ScrollView.
    View root = inflater.inflate(R.layout.datingv2_oneitem, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; the one-argument overload never reaches this branch
      // because it passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Datingv2OneitemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run in a fixed order by field name and stop at the first null, so only one missing
    // ID is reported even when several are absent: if tv_age and tv_msg are both missing, the
    // message names only tv_age.
    missingId: {
      id = R.id.and;
      // findViewById searches the root and all its descendants, so a view may sit at any depth; if
      // two views share an ID, the first match found is the one bound.
      TextView and = rootView.findViewById(id);
      if (and == null) {
        break missingId;
      }

      id = R.id.database;
      RelativeLayout database = rootView.findViewById(id);
      if (database == null) {
        break missingId;
      }

      id = R.id.datapay;
      RelativeLayout datapay = rootView.findViewById(id);
      if (datapay == null) {
        break missingId;
      }

      id = R.id.date_point;
      TextView datePoint = rootView.findViewById(id);
      if (datePoint == null) {
        break missingId;
      }

      id = R.id.div_player;
      RelativeLayout divPlayer = rootView.findViewById(id);
      if (divPlayer == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = rootView.findViewById(id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.gdata;
      ImageView gdata = rootView.findViewById(id);
      if (gdata == null) {
        break missingId;
      }

      id = R.id.info1;
      RelativeLayout info1 = rootView.findViewById(id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.iv_paytype;
      ImageView ivPaytype = rootView.findViewById(id);
      if (ivPaytype == null) {
        break missingId;
      }

      id = R.id.iv_player;
      ImageView ivPlayer = rootView.findViewById(id);
      if (ivPlayer == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = rootView.findViewById(id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = rootView.findViewById(id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rl_main_right;
      LinearLayout rlMainRight = rootView.findViewById(id);
      if (rlMainRight == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      // The root gets no lookup and is cast directly, so bind only works on a tree whose root is a
      // ScrollView; any other root fails here with ClassCastException, after the earlier lookups
      // have already run.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_title;
      TextView tvMoneyTitle = rootView.findViewById(id);
      if (tvMoneyTitle == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_paytype;
      TextView tvPaytype = rootView.findViewById(id);
      if (tvPaytype == null) {
        break missingId;
      }

      id = R.id.tv_player;
      TextView tvPlayer = rootView.findViewById(id);
      if (tvPlayer == null) {
        break missingId;
      }

      id = R.id.tv_player_title;
      TextView tvPlayerTitle = rootView.findViewById(id);
      if (tvPlayerTitle == null) {
        break missingId;
      }

      id = R.id.tv_player_type;
      TextView tvPlayerType = rootView.findViewById(id);
      if (tvPlayerType == null) {
        break missingId;
      }

      id = R.id.tv_ppl_num;
      TextView tvPplNum = rootView.findViewById(id);
      if (tvPplNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_userinfo;
      TextView tvUserinfo = rootView.findViewById(id);
      if (tvUserinfo == null) {
        break missingId;
      }

      id = R.id.tv_userinfo2;
      TextView tvUserinfo2 = rootView.findViewById(id);
      if (tvUserinfo2 == null) {
        break missingId;
      }

      // Reached only if no break fired; rootView and scrollView are then the same ScrollView
      // instance.
      return new Datingv2OneitemBinding((ScrollView) rootView, and, database, datapay, datePoint,
          divPlayer, frameLayout2, gdata, info1, ivPaytype, ivPlayer, ivTime, ivType, rlMain,
          rlMainRight, rlTop, scrollView, textView2, tvAge, tvMoney, tvMoneyTitle, tvMsg, tvPaytype,
          tvPlayer, tvPlayerTitle, tvPlayerType, tvPplNum, tvTime, tvType, tvUserinfo, tvUserinfo2);
    }
    // getResourceName turns the numeric ID left by the break into a readable resource name for the
    // message, for example one ending in id/tv_age when the tv_age lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
