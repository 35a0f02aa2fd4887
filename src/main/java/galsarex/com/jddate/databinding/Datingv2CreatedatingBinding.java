/*
 * Gives typed, final references to the views of the layout R.layout.datingv2_createdating, so
 * callers do not repeat findViewById calls. There are two entry points: inflate builds the view
 * tree from the layout and passes its root to bind, while bind works on a tree that already
 * exists. bind looks up every required ID under the root in a fixed order. It either returns one
 * instance holding all the references or throws a NullPointerException naming the first ID it
 * could not find. The private constructor sets each field once, so an instance reflects the tree
 * as it was at bind time and never sees views added or replaced later.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

/**
 * Instances exist only through bind, directly or through inflate, because the constructor is
 * private. Every public field is therefore non-null once an instance has been returned.
 * Implementing ViewBinding means code that handles bindings generically can reach the root through
 * getRoot alone.
 */
public final class Datingv2CreatedatingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final RelativeLayout country;

  @NonNull
  public final RelativeLayout divPay1;

  @NonNull
  public final RelativeLayout divPay2;

  @NonNull
  public final RelativeLayout divPlayer1;

  @NonNull
  public final RelativeLayout divPlayer2;

  @NonNull
  public final TextView edtDatecostNum;

  @NonNull
  public final EditText edtMsg;

  @NonNull
  public final FrameLayout frameLayout10;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final FrameLayout frameLayout9;

  @NonNull
  public final FrameLayout line2;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final Spinner locCity;

  @NonNull
  public final Spinner locNation;

  @NonNull
  public final RelativeLayout rlDatecost;

  @NonNull
  public final RelativeLayout rlTime1;

  @NonNull
  public final RelativeLayout rlTime2;

  @NonNull
  public final RelativeLayout rlTime3;

  @NonNull
  public final RelativeLayout rlTime4;

  @NonNull
  public final RelativeLayout rlType1;

  @NonNull
  public final RelativeLayout rlType10;

  @NonNull
  public final RelativeLayout rlType11;

  @NonNull
  public final RelativeLayout rlType12;

  @NonNull
  public final RelativeLayout rlType2;

  @NonNull
  public final RelativeLayout rlType3;

  @NonNull
  public final RelativeLayout rlType4;

  @NonNull
  public final RelativeLayout rlType5;

  @NonNull
  public final RelativeLayout rlType6;

  @NonNull
  public final RelativeLayout rlType7;

  @NonNull
  public final RelativeLayout rlType8;

  @NonNull
  public final RelativeLayout rlType9;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCurtype;

  @NonNull
  public final TextView tvLayer1;

  @NonNull
  public final TextView tvPay1;

  @NonNull
  public final TextView tvPay2;

  @NonNull
  public final TextView tvPlayer2;

  @NonNull
  public final TextView tvPlayerNum;

  @NonNull
  public final TextView tvPlayerTitle;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTime3;

  @NonNull
  public final TextView tvTime4;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType10;

  @NonNull
  public final TextView tvType11;

  @NonNull
  public final TextView tvType12;

  @NonNull
  public final TextView tvType2;

  @NonNull
  public final TextView tvType3;

  @NonNull
  public final TextView tvType4;

  @NonNull
  public final TextView tvType5;

  @NonNull
  public final TextView tvType6;

  @NonNull
  public final TextView tvType7;

  @NonNull
  public final TextView tvType8;

  @NonNull
  public final TextView tvType9;

  @NonNull
  public final TextView tvWhopay1;

  @NonNull
  public final TextView tvWhopay2;

  @NonNull
  public final TextView tvWhopay3;

  /**
   * Parameters are positional and many share a type, so two TextView arguments can be swapped and
   * still compile, only to wire the wrong fields. The argument list in bind must stay in exactly
   * this order whenever a view is added, removed or renamed.
   */
  private Datingv2CreatedatingBinding(@NonNull RelativeLayout rootView, @NonNull Button btnHome,
      @NonNull Button btnOk, @NonNull CheckBox checkBox2, @NonNull RelativeLayout country,
      @NonNull RelativeLayout divPay1, @NonNull RelativeLayout divPay2,
      @NonNull RelativeLayout divPlayer1, @NonNull RelativeLayout divPlayer2,
      @NonNull TextView edtDatecostNum, @NonNull EditText edtMsg, @NonNull FrameLayout frameLayout10,
      @NonNull FrameLayout frameLayout2, @NonNull FrameLayout frameLayout9,
      @NonNull FrameLayout line2, @NonNull LinearLayout linearLayout2, @NonNull Spinner locCity,
      @NonNull Spinner locNation, @NonNull RelativeLayout rlDatecost,
      @NonNull RelativeLayout rlTime1, @NonNull RelativeLayout rlTime2,
      @NonNull RelativeLayout rlTime3, @NonNull RelativeLayout rlTime4,
      @NonNull RelativeLayout rlType1, @NonNull RelativeLayout rlType10,
      @NonNull RelativeLayout rlType11, @NonNull RelativeLayout rlType12,
      @NonNull RelativeLayout rlType2, @NonNull RelativeLayout rlType3,
      @NonNull RelativeLayout rlType4, @NonNull RelativeLayout rlType5,
      @NonNull RelativeLayout rlType6, @NonNull RelativeLayout rlType7,
      @NonNull RelativeLayout rlType8, @NonNull RelativeLayout rlType9, @NonNull ScrollView scrollView,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout topLayout, @NonNull TextView tvCountry, @NonNull TextView tvCurtype,
      @NonNull TextView tvLayer1, @NonNull TextView tvPay1, @NonNull TextView tvPay2,
      @NonNull TextView tvPlayer2, @NonNull TextView tvPlayerNum, @NonNull TextView tvPlayerTitle,
      @NonNull TextView tvRule, @NonNull TextView tvTime1, @NonNull TextView tvTime2,
      @NonNull TextView tvTime3, @NonNull TextView tvTime4, @NonNull TextView tvTitle,
      @NonNull TextView tvType1, @NonNull TextView tvType10, @NonNull TextView tvType11,
      @NonNull TextView tvType12, @NonNull TextView tvType2, @NonNull TextView tvType3,
      @NonNull TextView tvType4, @NonNull TextView tvType5, @NonNull TextView tvType6,
      @NonNull TextView tvType7, @NonNull TextView tvType8, @NonNull TextView tvType9,
      @NonNull TextView tvWhopay1, @NonNull TextView tvWhopay2, @NonNull TextView tvWhopay3) {
    // No null checks happen here. Non-null arguments are guaranteed only because bind checks every
    // lookup before calling this constructor.
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.btnOk = btnOk;
    this.checkBox2 = checkBox2;
    this.country = country;
    this.divPay1 = divPay1;
    this.divPay2 = divPay2;
    this.divPlayer1 = divPlayer1;
    this.divPlayer2 = divPlayer2;
    this.edtDatecostNum = edtDatecostNum;
    this.edtMsg = edtMsg;
    this.frameLayout10 = frameLayout10;
    this.frameLayout2 = frameLayout2;
    this.frameLayout9 = frameLayout9;
    this.line2 = line2;
    this.linearLayout2 = linearLayout2;
    this.locCity = locCity;
    this.locNation = locNation;
    this.rlDatecost = rlDatecost;
    this.rlTime1 = rlTime1;
    this.rlTime2 = rlTime2;
    this.rlTime3 = rlTime3;
    this.rlTime4 = rlTime4;
    this.rlType1 = rlType1;
    this.rlType10 = rlType10;
    this.rlType11 = rlType11;
    this.rlType12 = rlType12;
    this.rlType2 = rlType2;
    this.rlType3 = rlType3;
    this.rlType4 = rlType4;
    this.rlType5 = rlType5;
    this.rlType6 = rlType6;
    this.rlType7 = rlType7;
    this.rlType8 = rlType8;
    this.rlType9 = rlType9;
    this.scrollView = scrollView;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
    this.tvCountry = tvCountry;
    this.tvCurtype = tvCurtype;
    this.tvLayer1 = tvLayer1;
    this.tvPay1 = tvPay1;
    this.tvPay2 = tvPay2;
    this.tvPlayer2 = tvPlayer2;
    this.tvPlayerNum = tvPlayerNum;
    this.tvPlayerTitle = tvPlayerTitle;
    this.tvRule = tvRule;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTime3 = tvTime3;
    this.tvTime4 = tvTime4;
    this.tvTitle = tvTitle;
    this.tvType1 = tvType1;
    this.tvType10 = tvType10;
    this.tvType11 = tvType11;
    this.tvType12 = tvType12;
    this.tvType2 = tvType2;
    this.tvType3 = tvType3;
    this.tvType4 = tvType4;
    this.tvType5 = tvType5;
    this.tvType6 = tvType6;
    this.tvType7 = tvType7;
    this.tvType8 = tvType8;
    this.tvType9 = tvType9;
    this.tvWhopay1 = tvWhopay1;
    this.tvWhopay2 = tvWhopay2;
    this.tvWhopay3 = tvWhopay3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Datingv2CreatedatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Datingv2CreatedatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the inflater returns the inflated root itself. If the inflater
    // attached the view, it would return parent instead, and bind would search and cast the parent
    // rather than the layout's root.
    View root = inflater.inflate(R.layout.datingv2_createdating, parent, false);
    if (attachToParent) {
      // Attaching happens here, after inflation, so the call order is inflate, then add to the
      // parent, then bind. The order of adding versus binding does not change the result, because
      // bind searches only under root.
      parent.addView(root);
    }
    // The newly inflated tree goes through the same checks as an externally supplied tree, so a
    // layout missing any required ID fails here too.
    return bind(root);
  }

  @NonNull
  public static Datingv2CreatedatingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the error path,
    // with id still holding the failed ID. For example, if btn_home is present but btn_ok is
    // missing, id is R.id.btn_ok at the break. The message then names btn_ok, and none of the
    // later lookups run.
    missingId: {
      id = R.id.btn_home;
      // The generic findViewById result is cast to the declared variable type at assignment. A
      // view of the wrong class at this ID therefore throws a ClassCastException here, not the
      // missing-view NullPointerException.
      Button btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.checkBox2;
      CheckBox checkBox2 = rootView.findViewById(id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.country;
      RelativeLayout country = rootView.findViewById(id);
      if (country == null) {
        break missingId;
      }

      id = R.id.div_pay_1;
      RelativeLayout divPay1 = rootView.findViewById(id);
      if (divPay1 == null) {
        break missingId;
      }

      id = R.id.div_pay_2;
      RelativeLayout divPay2 = rootView.findViewById(id);
      if (divPay2 == null) {
        break missingId;
      }

      id = R.id.div_player_1;
      RelativeLayout divPlayer1 = rootView.findViewById(id);
      if (divPlayer1 == null) {
        break missingId;
      }

      id = R.id.div_player_2;
      RelativeLayout divPlayer2 = rootView.findViewById(id);
      if (divPlayer2 == null) {
        break missingId;
      }

      id = R.id.edt_datecost_num;
      // edt_datecost_num is looked up as a TextView, matching its field type, so any TextView
      // subclass at that ID passes.
      TextView edtDatecostNum = rootView.findViewById(id);
      if (edtDatecostNum == null) {
        break missingId;
      }

      id = R.id.edt_msg;
      // Must be an EditText or a subclass, which is a stricter requirement than the TextView
      // lookups around it.
      EditText edtMsg = rootView.findViewById(id);
      if (edtMsg == null) {
        break missingId;
      }

      id = R.id.frameLayout10;
      FrameLayout frameLayout10 = rootView.findViewById(id);
      if (frameLayout10 == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = rootView.findViewById(id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.frameLayout9;
      FrameLayout frameLayout9 = rootView.findViewById(id);
      if (frameLayout9 == null) {
        break missingId;
      }

      id = R.id.line2;
      FrameLayout line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.loc_city;
      // Both Spinner lookups require a Spinner at their IDs. An AppCompat or other Spinner
      // subclass also satisfies the cast.
      Spinner locCity = rootView.findViewById(id);
      if (locCity == null) {
        break missingId;
      }

      id = R.id.loc_nation;
      Spinner locNation = rootView.findViewById(id);
      if (locNation == null) {
        break missingId;
      }

      id = R.id.rl_datecost;
      RelativeLayout rlDatecost = rootView.findViewById(id);
      if (rlDatecost == null) {
        break missingId;
      }

      id = R.id.rl_time1;
      RelativeLayout rlTime1 = rootView.findViewById(id);
      if (rlTime1 == null) {
        break missingId;
      }

      id = R.id.rl_time2;
      RelativeLayout rlTime2 = rootView.findViewById(id);
      if (rlTime2 == null) {
        break missingId;
      }

      id = R.id.rl_time3;
      RelativeLayout rlTime3 = rootView.findViewById(id);
      if (rlTime3 == null) {
        break missingId;
      }

      id = R.id.rl_time4;
      RelativeLayout rlTime4 = rootView.findViewById(id);
      if (rlTime4 == null) {
        break missingId;
      }

      id = R.id.rl_type1;
      RelativeLayout rlType1 = rootView.findViewById(id);
      if (rlType1 == null) {
        break missingId;
      }

      id = R.id.rl_type10;
      RelativeLayout rlType10 = rootView.findViewById(id);
      if (rlType10 == null) {
        break missingId;
      }

      id = R.id.rl_type11;
      RelativeLayout rlType11 = rootView.findViewById(id);
      if (rlType11 == null) {
        break missingId;
      }

      id = R.id.rl_type12;
      RelativeLayout rlType12 = rootView.findViewById(id);
      if (rlType12 == null) {
        break missingId;
      }

      id = R.id.rl_type2;
      RelativeLayout rlType2 = rootView.findViewById(id);
      if (rlType2 == null) {
        break missingId;
      }

      id = R.id.rl_type3;
      RelativeLayout rlType3 = rootView.findViewById(id);
      if (rlType3 == null) {
        break missingId;
      }

      id = R.id.rl_type4;
      RelativeLayout rlType4 = rootView.findViewById(id);
      if (rlType4 == null) {
        break missingId;
      }

      id = R.id.rl_type5;
      RelativeLayout rlType5 = rootView.findViewById(id);
      if (rlType5 == null) {
        break missingId;
      }

      id = R.id.rl_type6;
      RelativeLayout rlType6 = rootView.findViewById(id);
      if (rlType6 == null) {
        break missingId;
      }

      id = R.id.rl_type7;
      RelativeLayout rlType7 = rootView.findViewById(id);
      if (rlType7 == null) {
        break missingId;
      }

      id = R.id.rl_type8;
      RelativeLayout rlType8 = rootView.findViewById(id);
      if (rlType8 == null) {
        break missingId;
      }

      id = R.id.rl_type9;
      RelativeLayout rlType9 = rootView.findViewById(id);
      if (rlType9 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Lookups follow the same order as the fields. Order only decides which ID is reported when
      // several are missing at once, because the first gap stops the search.
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This cast requires the AndroidX Toolbar class. A platform Toolbar at this ID would throw a
      // ClassCastException here.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_country;
      // From here to the end, the lookups cover the remaining TextView fields, and each must
      // resolve for bind to return.
      TextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_curtype;
      TextView tvCurtype = rootView.findViewById(id);
      if (tvCurtype == null) {
        break missingId;
      }

      id = R.id.tv_layer1;
      TextView tvLayer1 = rootView.findViewById(id);
      if (tvLayer1 == null) {
        break missingId;
      }

      id = R.id.tv_pay1;
      TextView tvPay1 = rootView.findViewById(id);
      if (tvPay1 == null) {
        break missingId;
      }

      id = R.id.tv_pay2;
      TextView tvPay2 = rootView.findViewById(id);
      if (tvPay2 == null) {
        break missingId;
      }

      id = R.id.tv_player2;
      TextView tvPlayer2 = rootView.findViewById(id);
      if (tvPlayer2 == null) {
        break missingId;
      }

      id = R.id.tv_player_num;
      TextView tvPlayerNum = rootView.findViewById(id);
      if (tvPlayerNum == null) {
        break missingId;
      }

      id = R.id.tv_player_title;
      TextView tvPlayerTitle = rootView.findViewById(id);
      if (tvPlayerTitle == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_time1;
      TextView tvTime1 = rootView.findViewById(id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tv_time2;
      TextView tvTime2 = rootView.findViewById(id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tv_time3;
      TextView tvTime3 = rootView.findViewById(id);
      if (tvTime3 == null) {
        break missingId;
      }

      id = R.id.tv_time4;
      TextView tvTime4 = rootView.findViewById(id);
      if (tvTime4 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type1;
      TextView tvType1 = rootView.findViewById(id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tv_type10;
      TextView tvType10 = rootView.findViewById(id);
      if (tvType10 == null) {
        break missingId;
      }

      id = R.id.tv_type11;
      TextView tvType11 = rootView.findViewById(id);
      if (tvType11 == null) {
        break missingId;
      }

      id = R.id.tv_type12;
      TextView tvType12 = rootView.findViewById(id);
      if (tvType12 == null) {
        break missingId;
      }

      id = R.id.tv_type2;
      TextView tvType2 = rootView.findViewById(id);
      if (tvType2 == null) {
        break missingId;
      }

      id = R.id.tv_type3;
      TextView tvType3 = rootView.findViewById(id);
      if (tvType3 == null) {
        break missingId;
      }

      id = R.id.tv_type4;
      TextView tvType4 = rootView.findViewById(id);
      if (tvType4 == null) {
        break missingId;
      }

      id = R.id.tv_type5;
      TextView tvType5 = rootView.findViewById(id);
      if (tvType5 == null) {
        break missingId;
      }

      id = R.id.tv_type6;
      TextView tvType6 = rootView.findViewById(id);
      if (tvType6 == null) {
        break missingId;
      }

      id = R.id.tv_type7;
      TextView tvType7 = rootView.findViewById(id);
      if (tvType7 == null) {
        break missingId;
      }

      id = R.id.tv_type8;
      TextView tvType8 = rootView.findViewById(id);
      if (tvType8 == null) {
        break missingId;
      }

      id = R.id.tv_type9;
      TextView tvType9 = rootView.findViewById(id);
      if (tvType9 == null) {
        break missingId;
      }

      id = R.id.tv_whopay1;
      TextView tvWhopay1 = rootView.findViewById(id);
      if (tvWhopay1 == null) {
        break missingId;
      }

      id = R.id.tv_whopay2;
      TextView tvWhopay2 = rootView.findViewById(id);
      if (tvWhopay2 == null) {
        break missingId;
      }

      id = R.id.tv_whopay3;
      // This is the last required lookup. Reaching the return below means every one of the IDs
      // above resolved to a non-null view of the expected type.
      TextView tvWhopay3 = rootView.findViewById(id);
      if (tvWhopay3 == null) {
        break missingId;
      }

      // The RelativeLayout cast is applied to the root only at this point. The arguments must line
      // up one for one with the constructor's parameter order, or fields of the same type end up
      // holding each other's views.
      return new Datingv2CreatedatingBinding((RelativeLayout) rootView, btnHome, btnOk, checkBox2,
          country, divPay1, divPay2, divPlayer1, divPlayer2, edtDatecostNum, edtMsg, frameLayout10,
          frameLayout2, frameLayout9, line2, linearLayout2, locCity, locNation, rlDatecost,
          rlTime1, rlTime2, rlTime3, rlTime4, rlType1, rlType10, rlType11, rlType12, rlType2,
          rlType3, rlType4, rlType5, rlType6, rlType7, rlType8, rlType9, scrollView, textView,
          textView2, textView3, textView4, textView5, textView6, textView7, textView8, toolbar,
          topLayout, tvCountry, tvCurtype, tvLayer1, tvPay1, tvPay2, tvPlayer2, tvPlayerNum,
          tvPlayerTitle, tvRule, tvTime1, tvTime2, tvTime3, tvTime4, tvTitle, tvType1, tvType10,
          tvType11, tvType12, tvType2, tvType3, tvType4, tvType5, tvType6, tvType7, tvType8,
          tvType9, tvWhopay1, tvWhopay2, tvWhopay3);
    }
    // Reached only through a break, so id is the first lookup that returned null. getResourceName
    // gives the full name in package:type/entry form. It would throw a Resources.NotFoundException
    // if the ID were unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // partially filled binding. The message carries the resolved resource name, not the raw
    // integer ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
