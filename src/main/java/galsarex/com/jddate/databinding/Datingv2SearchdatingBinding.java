/*
 * Binds the widgets of the datingv2_searchdating layout to typed final fields, so callers reach
 * each widget without their own findViewById calls. A caller either hands an inflater to inflate,
 * which creates the view tree and passes its root to bind, or hands an already inflated root
 * straight to bind. bind looks up every required id under that root. It stops and throws at the
 * first id it cannot find; if it finds them all, it passes the views to the private constructor.
 * The resulting object only holds references: it keeps no other state and changes nothing in the
 * views it wraps.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.galsarex.ui.SeekBarWithTwoThumb;

import galsarex.com.jddate.R;

/**
 * One instance wraps one inflated copy of the layout. Its fields never change after construction,
 * so each new inflation of the layout needs its own binding.
 */
public final class Datingv2SearchdatingBinding implements ViewBinding {
  /**
   * This is the top of the wrapped tree, returned by getRoot. bind casts the view it is given to
   * RelativeLayout, so the layout's outermost element must be a RelativeLayout or a subclass.
   * Otherwise bind fails with a ClassCastException, but only after all lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final CheckBox chkSexall;

  @NonNull
  public final CheckBox chkTimeAll;

  @NonNull
  public final CheckBox chkTypeAll;

  @NonNull
  public final CheckBox chkWhopayAll;

  @NonNull
  public final RelativeLayout country;

  @NonNull
  public final FrameLayout frameLayout10;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final FrameLayout frameLayout9;

  @NonNull
  public final ImageView ivBoy;

  @NonNull
  public final ImageView ivGirl;

  @NonNull
  public final FrameLayout line2;

  @NonNull
  public final TextView locCity;

  @NonNull
  public final Spinner locNation;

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
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvSage;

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
  public final TextView tvTitleFilter;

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
   * The field is typed as SeekBarWithTwoThumb, so the element with id view in the layout must be
   * that class or a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SeekBarWithTwoThumb view;

  /**
   * The constructor is private, so the only way to get an instance is through bind, either
   * directly or via inflate. Parameters arrive in the order the fields are declared, and bind has
   * already checked each one for null.
   */
  private Datingv2SearchdatingBinding(@NonNull RelativeLayout rootView, @NonNull Button btnHome,
      @NonNull Button btnOk, @NonNull CheckBox chkSexall, @NonNull CheckBox chkTimeAll,
      @NonNull CheckBox chkTypeAll, @NonNull CheckBox chkWhopayAll,
      @NonNull RelativeLayout country, @NonNull FrameLayout frameLayout10,
      @NonNull FrameLayout frameLayout2, @NonNull FrameLayout frameLayout9, @NonNull ImageView ivBoy,
      @NonNull ImageView ivGirl, @NonNull FrameLayout line2, @NonNull TextView locCity,
      @NonNull Spinner locNation, @NonNull RelativeLayout rlTime1, @NonNull RelativeLayout rlTime2,
      @NonNull RelativeLayout rlTime3, @NonNull RelativeLayout rlTime4,
      @NonNull RelativeLayout rlType1, @NonNull RelativeLayout rlType10,
      @NonNull RelativeLayout rlType11, @NonNull RelativeLayout rlType12,
      @NonNull RelativeLayout rlType2, @NonNull RelativeLayout rlType3,
      @NonNull RelativeLayout rlType4, @NonNull RelativeLayout rlType5,
      @NonNull RelativeLayout rlType6, @NonNull RelativeLayout rlType7,
      @NonNull RelativeLayout rlType8, @NonNull RelativeLayout rlType9,
      @NonNull ScrollView scrollView, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull Toolbar toolbar, @NonNull RelativeLayout topLayout,
      @NonNull TextView tvFilter, @NonNull TextView tvSage, @NonNull TextView tvTime1,
      @NonNull TextView tvTime2, @NonNull TextView tvTime3, @NonNull TextView tvTime4,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleFilter, @NonNull TextView tvType1,
      @NonNull TextView tvType10, @NonNull TextView tvType11, @NonNull TextView tvType12,
      @NonNull TextView tvType2, @NonNull TextView tvType3, @NonNull TextView tvType4,
      @NonNull TextView tvType5, @NonNull TextView tvType6, @NonNull TextView tvType7,
      @NonNull TextView tvType8, @NonNull TextView tvType9, @NonNull TextView tvWhopay1,
      @NonNull TextView tvWhopay2, @NonNull TextView tvWhopay3,
      @NonNull SeekBarWithTwoThumb view) {
    // These are plain field copies with no validation here, which is why the null checks must stay
    // in bind.
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.btnOk = btnOk;
    this.chkSexall = chkSexall;
    this.chkTimeAll = chkTimeAll;
    this.chkTypeAll = chkTypeAll;
    this.chkWhopayAll = chkWhopayAll;
    this.country = country;
    this.frameLayout10 = frameLayout10;
    this.frameLayout2 = frameLayout2;
    this.frameLayout9 = frameLayout9;
    this.ivBoy = ivBoy;
    this.ivGirl = ivGirl;
    this.line2 = line2;
    this.locCity = locCity;
    this.locNation = locNation;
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
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
    this.tvFilter = tvFilter;
    this.tvSage = tvSage;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTime3 = tvTime3;
    this.tvTime4 = tvTime4;
    this.tvTitle = tvTitle;
    this.tvTitleFilter = tvTitleFilter;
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
    this.view = view;
  }

  /**
   * Satisfies ViewBinding by returning the root that bind received, typed as RelativeLayout so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate with no parent and no attachment. The root is inflated without a parent,
   * so layout parameters from its XML are not applied, and the caller decides where and how to add
   * it.
   */
  @NonNull
  public static Datingv2SearchdatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, because parent is dereferenced to add
   * the root. With parent null and attachToParent false, the root is simply returned unattached
   * inside the binding.
   */
  @NonNull
  public static Datingv2SearchdatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attachToParent is true lets the inflater use parent only to build
    // layout parameters, and keeps the inflated root itself as the return value. Had true been
    // passed, inflate would return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.datingv2_searchdating, parent, false);
    // Attaching happens before bind runs, so if bind throws for a missing id, the root has already
    // been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that holds the required ids, including one inflated elsewhere. Each
   * lookup calls findViewById on rootView, which searches rootView and all its descendants. If an
   * id occurs more than once, whichever match findViewById returns first is used.
   */
  @NonNull
  public static Datingv2SearchdatingBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup. When a lookup fails, this value is read after the
    // block to build the error message.
    int id;
    // In this labeled block, a break jumps past the return statement straight to the throw below,
    // so reaching the constructor call proves every lookup found a view. The label and the later
    // local String can share the name missingId because Java keeps labels and variables in
    // separate namespaces.
    missingId: {
      // Lookups run in alphabetical order of the id names and stop at the first failure, so only
      // one missing id is ever reported. Example: if chk_sexall and tv_title are both absent,
      // btn_home and btn_ok are found first. id is then set to R.id.chk_sexall, the null check
      // breaks out, and the message names chk_sexall; tv_title is never looked up.
      id = R.id.btn_home;
      // The generic findViewById infers Button from the local's type. If the view with this id is
      // of another class, this assignment throws ClassCastException instead of reaching the null
      // check.
      Button btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.chk_sexall;
      CheckBox chkSexall = rootView.findViewById(id);
      if (chkSexall == null) {
        break missingId;
      }

      id = R.id.chk_time_all;
      CheckBox chkTimeAll = rootView.findViewById(id);
      if (chkTimeAll == null) {
        break missingId;
      }

      id = R.id.chk_type_all;
      CheckBox chkTypeAll = rootView.findViewById(id);
      if (chkTypeAll == null) {
        break missingId;
      }

      id = R.id.chk_whopay_all;
      CheckBox chkWhopayAll = rootView.findViewById(id);
      if (chkWhopayAll == null) {
        break missingId;
      }

      id = R.id.country;
      RelativeLayout country = rootView.findViewById(id);
      if (country == null) {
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

      id = R.id.iv_boy;
      ImageView ivBoy = rootView.findViewById(id);
      if (ivBoy == null) {
        break missingId;
      }

      id = R.id.iv_girl;
      ImageView ivGirl = rootView.findViewById(id);
      if (ivGirl == null) {
        break missingId;
      }

      id = R.id.line2;
      FrameLayout line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.loc_city;
      TextView locCity = rootView.findViewById(id);
      if (locCity == null) {
        break missingId;
      }

      id = R.id.loc_nation;
      Spinner locNation = rootView.findViewById(id);
      if (locNation == null) {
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

      // The order compares names as text, so rl_type10 to rl_type12 are looked up before rl_type2.
      // This decides which id is reported when several views in this group are missing.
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

      // Expects the AndroidX appcompat Toolbar imported above. A platform android.widget.Toolbar
      // under this id would fail the cast, since neither class extends the other.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_sage;
      TextView tvSage = rootView.findViewById(id);
      if (tvSage == null) {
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

      id = R.id.tv_title_filter;
      TextView tvTitleFilter = rootView.findViewById(id);
      if (tvTitleFilter == null) {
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
      TextView tvWhopay3 = rootView.findViewById(id);
      if (tvWhopay3 == null) {
        break missingId;
      }

      // This is the last lookup. Once it succeeds no break remains, so control reaches the return
      // below.
      id = R.id.view;
      SeekBarWithTwoThumb view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass. Arguments follow the constructor's parameter
      // order, which matches the field order. Swapping two arguments of the same type, such as
      // tvType2 and tvType3, would still compile but would bind each of those fields to the other
      // widget.
      return new Datingv2SearchdatingBinding((RelativeLayout) rootView, btnHome, btnOk, chkSexall,
          chkTimeAll, chkTypeAll, chkWhopayAll, country, frameLayout10, frameLayout2, frameLayout9,
          ivBoy, ivGirl, line2, locCity, locNation, rlTime1, rlTime2, rlTime3, rlTime4, rlType1,
          rlType10, rlType11, rlType12, rlType2, rlType3, rlType4, rlType5, rlType6, rlType7,
          rlType8, rlType9, scrollView, textView, textView2, textView4, textView5, textView6,
          textView7, toolbar, topLayout, tvFilter, tvSage, tvTime1, tvTime2, tvTime3, tvTime4,
          tvTitle, tvTitleFilter, tvType1, tvType10, tvType11, tvType12, tvType2, tvType3, tvType4,
          tvType5, tvType6, tvType7, tvType8, tvType9, tvWhopay1, tvWhopay2, tvWhopay3, view);
    }
    // Reached only through a break. getResourceName turns the numeric id left in id into its full
    // package:type/entry name, so the message says which layout element is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException that carries the name. Nothing in this
    // class catches it, so it propagates out of bind, and out of inflate, to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
