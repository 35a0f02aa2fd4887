/*
 * Binds the z_ed_header_mydatev3 layout, which has twenty-four required child views under a
 * LinearLayout root: three RelativeLayouts, one extra LinearLayout, four ImageViews and sixteen
 * TextViews. The inflate overloads build the tree and pass it to bind. bind searches the whole
 * tree for each ID in a fixed sequence. The first absent ID stops the sequence and is reported in
 * a NullPointerException. When every ID resolves, the private constructor copies all twenty-four
 * references into final fields. Callers then use those fields and getRoot for the lifetime of that
 * tree.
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

public final class ZEdHeaderMydatev3Binding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so a different root type throws
   * ClassCastException after all lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RelativeLayout container. Because findViewById searches every descendant, views nested
   * inside it are still found from rootView, and bind does not depend on which container holds
   * which view.
   */
  @NonNull
  public final RelativeLayout database;

  @NonNull
  public final RelativeLayout datapay;

  @NonNull
  public final TextView dateInfo;

  @NonNull
  public final TextView datePoint;

  @NonNull
  public final TextView dateTitle;

  /**
   * Although its name reads like a value, this is a LinearLayout. The layout must declare
   * date_type as a LinearLayout or a subclass, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout dateType;

  @NonNull
  public final RelativeLayout divPlayer;

  @NonNull
  public final ImageView ivPaytype;

  @NonNull
  public final ImageView ivPlayer;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ImageView ivType;

  /**
   * Field names come from the IDs: snake_case IDs become camelCase, e.g. tv_ppl_num gives
   * tvPplNum. An ID that is already camelCase, such as textView2, keeps its name unchanged.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvHotdate;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyTitle;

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

  /**
   * Parameter order matches field order, which follows the ID order used in bind. Only bind calls
   * this constructor, so the two lists must be kept in step when a view is added or removed.
   */
  private ZEdHeaderMydatev3Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout database, @NonNull RelativeLayout datapay, @NonNull TextView dateInfo,
      @NonNull TextView datePoint, @NonNull TextView dateTitle, @NonNull LinearLayout dateType,
      @NonNull RelativeLayout divPlayer, @NonNull ImageView ivPaytype, @NonNull ImageView ivPlayer,
      @NonNull ImageView ivTime, @NonNull ImageView ivType, @NonNull TextView textView2,
      @NonNull TextView tvDateTime, @NonNull TextView tvDone, @NonNull TextView tvHotdate,
      @NonNull TextView tvMoney, @NonNull TextView tvMoneyTitle, @NonNull TextView tvPaytype,
      @NonNull TextView tvPlayer, @NonNull TextView tvPlayerTitle, @NonNull TextView tvPlayerType,
      @NonNull TextView tvPplNum, @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.database = database;
    this.datapay = datapay;
    this.dateInfo = dateInfo;
    this.datePoint = datePoint;
    this.dateTitle = dateTitle;
    this.dateType = dateType;
    this.divPlayer = divPlayer;
    this.ivPaytype = ivPaytype;
    this.ivPlayer = ivPlayer;
    this.ivTime = ivTime;
    this.ivType = ivType;
    this.textView2 = textView2;
    this.tvDateTime = tvDateTime;
    this.tvDone = tvDone;
    this.tvHotdate = tvHotdate;
    this.tvMoney = tvMoney;
    this.tvMoneyTitle = tvMoneyTitle;
    this.tvPaytype = tvPaytype;
    this.tvPlayer = tvPlayer;
    this.tvPlayerTitle = tvPlayerTitle;
    this.tvPlayerType = tvPlayerType;
    this.tvPplNum = tvPplNum;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdHeaderMydatev3Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach. The caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdHeaderMydatev3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false so that root is the inflated view and not the
    // parent. Attaching happens below by hand, and that step needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.z_ed_header_mydatev3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdHeaderMydatev3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the twenty-four steps stores the ID in id and then searches. The block is left at
    // the first null, so id ends up naming exactly that view. For example, if everything through
    // iv_type exists but textView2 does not, id holds R.id.textView2 when control falls out of the
    // block.
    missingId: {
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

      id = R.id.date_info;
      TextView dateInfo = rootView.findViewById(id);
      if (dateInfo == null) {
        break missingId;
      }

      id = R.id.date_point;
      TextView datePoint = rootView.findViewById(id);
      if (datePoint == null) {
        break missingId;
      }

      id = R.id.date_title;
      TextView dateTitle = rootView.findViewById(id);
      if (dateTitle == null) {
        break missingId;
      }

      // Found by ID, then checked against LinearLayout by the typed assignment. A layout that
      // declares date_type as another view type fails here.
      id = R.id.date_type;
      LinearLayout dateType = rootView.findViewById(id);
      if (dateType == null) {
        break missingId;
      }

      id = R.id.div_player;
      RelativeLayout divPlayer = rootView.findViewById(id);
      if (divPlayer == null) {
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

      // The one camelCase ID in this layout. Its resource name appears as id/textView2 in the
      // exception if it is missing.
      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = rootView.findViewById(id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_hotdate;
      TextView tvHotdate = rootView.findViewById(id);
      if (tvHotdate == null) {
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

      // Reached only after all twenty-four lookups returned non-null. Every @NonNull field is
      // therefore filled with a view from rootView's tree.
      return new ZEdHeaderMydatev3Binding((LinearLayout) rootView, database, datapay, dateInfo,
          datePoint, dateTitle, dateType, divPlayer, ivPaytype, ivPlayer, ivTime, ivType, textView2,
          tvDateTime, tvDone, tvHotdate, tvMoney, tvMoneyTitle, tvPaytype, tvPlayer, tvPlayerTitle,
          tvPlayerType, tvPplNum, tvTime, tvType);
    }
    // Names the single failing ID from the labelled block. Later IDs that might also be missing
    // are never checked and are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
