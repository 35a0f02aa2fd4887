/*
 * Wraps one inflated lovebomb_dialog_v2 layout, giving typed references to its root RelativeLayout
 * and thirty-seven child views, including a ScrollView and a SeekBarWithTwoThumb. A binding is
 * obtained either by inflating the layout through one of the inflate overloads or by passing an
 * existing view tree to bind. Both routes funnel into bind, which resolves the ids in a fixed
 * order and stops at the first one it cannot find. Only a complete set of views reaches the
 * private constructor, so a caller holding a binding can use every field without a null check.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.galsarex.ui.SeekBarWithTwoThumb;

import galsarex.com.jddate.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** View binding for lovebomb_dialog_v2.xml. */
public final class LovebombDialogV2Binding implements ViewBinding {
  @NotNull
  private final RelativeLayout rootView;

  @NotNull
  public final LinearLayout body;

  @NotNull
  public final Button btnAddcusmsg;

  @NotNull
  public final ImageView btnHome;

  @NotNull
  public final Button button;

  @NotNull
  public final RelativeLayout clickMoney;

  @NotNull
  public final RelativeLayout clickPpl;

  @NotNull
  public final RelativeLayout clickSelftext;

  @NotNull
  public final RelativeLayout clickTarget;

  @NotNull
  public final RelativeLayout clickText;

  @NotNull
  public final RelativeLayout divBottom;

  @NotNull
  public final RelativeLayout divLovebombtextSelf;

  @NotNull
  public final RelativeLayout divUseMoney;

  @NotNull
  public final RelativeLayout divWrap;

  @NotNull
  public final ImageView gdata;

  @NotNull
  public final RelativeLayout head;

  @NotNull
  public final ImageView imageView2;

  @NotNull
  public final ImageView imageView3;

  @NotNull
  public final ImageView ivCheck;

  @NotNull
  public final ImageView ivSelfcheck;

  @NotNull
  public final ImageView ivSetting;

  @NotNull
  public final ScrollView scrollView;

  @NotNull
  public final TextView textView;

  @NotNull
  public final TextView textView3;

  @NotNull
  public final TextView textView4;

  @NotNull
  public final TextView textView5;

  @NotNull
  public final TextView textView6;

  @NotNull
  public final TextView textView8;

  @NotNull
  public final TextView tvAgeSubtitle;

  @NotNull
  public final TextView tvAgeValue;

  @NotNull
  public final TextView tvLovebombtext;

  @NotNull
  public final TextView tvLovebombtextSelf;

  @NotNull
  public final TextView tvMoney;

  @NotNull
  public final TextView tvPplnum;

  @NotNull
  public final TextView tvTarget;

  @NotNull
  public final TextView tvTitle;

  @NotNull
  public final TextView tvUsenumText;

  /**
   * Declared as SeekBarWithTwoThumb, so the view with id view in the layout must be of that class
   * or a subclass for bind to succeed.
   */
  @NotNull
  public final SeekBarWithTwoThumb view;

  /**
   * Private, so a binding can only come from bind, which has already confirmed that all
   * thirty-seven children exist and have the expected types.
   */
  private LovebombDialogV2Binding(@NotNull RelativeLayout rootView, @NotNull LinearLayout body,
      @NotNull Button btnAddcusmsg, @NotNull ImageView btnHome, @NotNull Button button,
      @NotNull RelativeLayout clickMoney, @NotNull RelativeLayout clickPpl,
      @NotNull RelativeLayout clickSelftext, @NotNull RelativeLayout clickTarget,
      @NotNull RelativeLayout clickText, @NotNull RelativeLayout divBottom,
      @NotNull RelativeLayout divLovebombtextSelf, @NotNull RelativeLayout divUseMoney,
      @NotNull RelativeLayout divWrap, @NotNull ImageView gdata, @NotNull RelativeLayout head,
      @NotNull ImageView imageView2, @NotNull ImageView imageView3, @NotNull ImageView ivCheck,
      @NotNull ImageView ivSelfcheck, @NotNull ImageView ivSetting, @NotNull ScrollView scrollView,
      @NotNull TextView textView, @NotNull TextView textView3, @NotNull TextView textView4,
      @NotNull TextView textView5, @NotNull TextView textView6, @NotNull TextView textView8,
      @NotNull TextView tvAgeSubtitle, @NotNull TextView tvAgeValue,
      @NotNull TextView tvLovebombtext, @NotNull TextView tvLovebombtextSelf,
      @NotNull TextView tvMoney, @NotNull TextView tvPplnum, @NotNull TextView tvTarget,
      @NotNull TextView tvTitle, @NotNull TextView tvUsenumText,
      @NotNull SeekBarWithTwoThumb view) {
    // Many parameters share a type, such as the RelativeLayout and TextView groups, so a swapped
    // pair in the call from bind would still compile. The argument order in that call must
    // therefore match this parameter list exactly.
    this.rootView = rootView;
    this.body = body;
    this.btnAddcusmsg = btnAddcusmsg;
    this.btnHome = btnHome;
    this.button = button;
    this.clickMoney = clickMoney;
    this.clickPpl = clickPpl;
    this.clickSelftext = clickSelftext;
    this.clickTarget = clickTarget;
    this.clickText = clickText;
    this.divBottom = divBottom;
    this.divLovebombtextSelf = divLovebombtextSelf;
    this.divUseMoney = divUseMoney;
    this.divWrap = divWrap;
    this.gdata = gdata;
    this.head = head;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.ivCheck = ivCheck;
    this.ivSelfcheck = ivSelfcheck;
    this.ivSetting = ivSetting;
    this.scrollView = scrollView;
    this.textView = textView;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView8 = textView8;
    this.tvAgeSubtitle = tvAgeSubtitle;
    this.tvAgeValue = tvAgeValue;
    this.tvLovebombtext = tvLovebombtext;
    this.tvLovebombtextSelf = tvLovebombtextSelf;
    this.tvMoney = tvMoney;
    this.tvPplnum = tvPplnum;
    this.tvTarget = tvTarget;
    this.tvTitle = tvTitle;
    this.tvUsenumText = tvUsenumText;
    this.view = view;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use RelativeLayout
   * methods on the root without a cast.
   */
  @Override
  @NotNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and is not attached. The
   * caller is left to place the view returned by getRoot.
   */
  @NotNull
  public static LovebombDialogV2Binding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static LovebombDialogV2Binding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of this call because inflating with attach set to true would return
    // the parent, not the dialog's own root that bind expects. The parent still supplies layout
    // parameters for that root.
    View root = inflater.inflate(R.layout.lovebomb_dialog_v2, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException from the
    // addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a RelativeLayout containing all thirty-seven ids, whether
   * it was inflated by this class or elsewhere.
   */
  @NotNull
  public static LovebombDialogV2Binding bind(@NotNull View rootView) {
    // id holds the view currently looked up so a missing one can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the return, so the code after the block runs only
    // for a missing view. At that point id holds the last id that was tried.
    missingId: {
      id = R.id.body;
      // findViewById searches rootView and its descendants only. Ids such as head or btn_home that
      // other layouts also use therefore resolve inside this tree alone.
      LinearLayout body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btn_addcusmsg;
      Button btnAddcusmsg = rootView.findViewById(id);
      if (btnAddcusmsg == null) {
        break missingId;
      }

      id = R.id.btn_home;
      // btn_home is bound as an ImageView here, while other layouts bind the same id as a Button.
      // If the view found were of an unrelated class, the generic result's cast would throw
      // ClassCastException at this assignment rather than reach the null check.
      ImageView btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.click_money;
      RelativeLayout clickMoney = rootView.findViewById(id);
      if (clickMoney == null) {
        break missingId;
      }

      id = R.id.click_ppl;
      RelativeLayout clickPpl = rootView.findViewById(id);
      if (clickPpl == null) {
        break missingId;
      }

      id = R.id.click_selftext;
      RelativeLayout clickSelftext = rootView.findViewById(id);
      if (clickSelftext == null) {
        break missingId;
      }

      id = R.id.click_target;
      RelativeLayout clickTarget = rootView.findViewById(id);
      if (clickTarget == null) {
        break missingId;
      }

      id = R.id.click_text;
      RelativeLayout clickText = rootView.findViewById(id);
      if (clickText == null) {
        break missingId;
      }

      id = R.id.div_bottom;
      RelativeLayout divBottom = rootView.findViewById(id);
      if (divBottom == null) {
        break missingId;
      }

      id = R.id.div_lovebombtext_self;
      RelativeLayout divLovebombtextSelf = rootView.findViewById(id);
      if (divLovebombtextSelf == null) {
        break missingId;
      }

      id = R.id.div_use_money;
      RelativeLayout divUseMoney = rootView.findViewById(id);
      if (divUseMoney == null) {
        break missingId;
      }

      id = R.id.div_wrap;
      RelativeLayout divWrap = rootView.findViewById(id);
      if (divWrap == null) {
        break missingId;
      }

      id = R.id.gdata;
      ImageView gdata = rootView.findViewById(id);
      if (gdata == null) {
        break missingId;
      }

      id = R.id.head;
      RelativeLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_selfcheck;
      ImageView ivSelfcheck = rootView.findViewById(id);
      if (ivSelfcheck == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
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

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tv_age_subtitle;
      TextView tvAgeSubtitle = rootView.findViewById(id);
      if (tvAgeSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_age_value;
      TextView tvAgeValue = rootView.findViewById(id);
      if (tvAgeValue == null) {
        break missingId;
      }

      id = R.id.tv_lovebombtext;
      TextView tvLovebombtext = rootView.findViewById(id);
      if (tvLovebombtext == null) {
        break missingId;
      }

      id = R.id.tv_lovebombtext_self;
      TextView tvLovebombtextSelf = rootView.findViewById(id);
      if (tvLovebombtextSelf == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_pplnum;
      TextView tvPplnum = rootView.findViewById(id);
      if (tvPplnum == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = rootView.findViewById(id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_usenum_text;
      TextView tvUsenumText = rootView.findViewById(id);
      if (tvUsenumText == null) {
        break missingId;
      }

      id = R.id.view;
      // The custom seek bar is looked up like the platform widgets. Its class must match the
      // declared type for the cast from findViewById to succeed.
      SeekBarWithTwoThumb view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all thirty-seven lookups returned non-null views. Casting rootView
      // fails with ClassCastException if the tree's root is not a RelativeLayout.
      return new LovebombDialogV2Binding((RelativeLayout) rootView, body, btnAddcusmsg, btnHome,
          button, clickMoney, clickPpl, clickSelftext, clickTarget, clickText, divBottom,
          divLovebombtextSelf, divUseMoney, divWrap, gdata, head, imageView2, imageView3, ivCheck,
          ivSelfcheck, ivSetting, scrollView, textView, textView3, textView4, textView5, textView6,
          textView8, tvAgeSubtitle, tvAgeValue, tvLovebombtext, tvLovebombtextSelf, tvMoney,
          tvPplnum, tvTarget, tvTitle, tvUsenumText, view);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form, so the
    // message names the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
