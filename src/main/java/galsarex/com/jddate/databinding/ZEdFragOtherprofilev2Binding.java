/*
 * Gives typed access to the views with ids in the layout R.layout.z_ed_frag_otherprofilev2, whose
 * root must be a RelativeLayout. Callers get an instance from inflate, which builds the tree and
 * can attach it to a parent, or from bind, which works on a tree that is already inflated. bind
 * looks up each view in a fixed order and stops at the first absent one, throwing a
 * NullPointerException that names that id. Because the private constructor is only called after
 * every lookup has succeeded, no field of a constructed binding is null. The fields are final, so
 * later changes to the tree are not reflected.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.galsarex.ui.MyScrollView;

import galsarex.com.jddate.R;

/**
 * Implements ViewBinding so generic code can reach the inflated root through getRoot. All public
 * fields are final and set once, which makes an instance a fixed snapshot of the lookups bind
 * performed.
 */
public final class ZEdFragOtherprofilev2Binding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout. It is kept private and exposed only through
   * getRoot, unlike the child views, which are public fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, this is assigned once from a non-null view found by bind. The
   * declared type must match the view class used in the layout, or bind fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final TextView activityProfileCoverTipTextView;

  @NonNull
  public final TextView bigage;

  @NonNull
  public final TextView bigname;

  @NonNull
  public final Button btnBlock;

  @NonNull
  public final Button btnCancelSubscriber;

  @NonNull
  public final Button btnFav;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final Button btnReport;

  @NonNull
  public final TextView dateMsg;

  @NonNull
  public final LinearLayout divAboutme;

  @NonNull
  public final RelativeLayout divCloseFile;

  @NonNull
  public final RelativeLayout divDate;

  @NonNull
  public final RelativeLayout divFigure;

  @NonNull
  public final LinearLayout divJustfans;

  @NonNull
  public final RelativeLayout divMarriage;

  @NonNull
  public final LinearLayout divMetadata;

  @NonNull
  public final RelativeLayout divMoodpost;

  @NonNull
  public final LinearLayout divOtherData;

  @NonNull
  public final RelativeLayout divProfileHeader;

  @NonNull
  public final RelativeLayout divRace;

  @NonNull
  public final RelativeLayout divSubDate;

  @NonNull
  public final LinearLayout divSubmenu;

  @NonNull
  public final LinearLayout divUnsub;

  @NonNull
  public final RelativeLayout divWish;

  @NonNull
  public final RelativeLayout emtryView;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView ivAppRealVerify;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivMood;

  @NonNull
  public final ImageView ivMoremenu;

  @NonNull
  public final FrameLayout moodLine;

  @NonNull
  public final FrameLayout moodLine2;

  /**
   * Uses the androidx ViewPager from the viewpager library, not a platform class, so the layout
   * must declare that same class.
   */
  @NonNull
  public final ViewPager pagerPhotos;

  @NonNull
  public final TextView photonumber;

  /**
   * A RelativeLayout container stored under R.id.progress. It is a separate view from progressBar
   * below, which has its own id and the ProgressBar type.
   */
  @NonNull
  public final RelativeLayout progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rightDiv;

  /**
   * Typed as the project class MyScrollView rather than a platform ScrollView, so code using this
   * field can call that class's own members without casting.
   */
  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final TextView textView2;

  /**
   * The appcompat Toolbar, not android.widget.Toolbar. A layout declaring the platform class under
   * this id would make bind throw ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAboutme;

  /**
   * Declared as ImageView, matching how bind looks up R.id.tv_chat, so TextView methods are not
   * available on it.
   */
  @NonNull
  public final ImageView tvChat;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDatePref;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvFigure;

  @NonNull
  public final TextView tvJfSubscribe;

  @NonNull
  public final TextView tvJfSubscribed;

  @NonNull
  public final TextView tvJustfansTitle;

  @NonNull
  public final TextView tvLatestTs;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLikesMember;

  @NonNull
  public final TextView tvMarriage;

  @NonNull
  public final TextView tvMood;

  @NonNull
  public final TextView tvMoodTitle;

  @NonNull
  public final TextView tvPraiseRate;

  @NonNull
  public final TextView tvRace;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSubMember;

  @NonNull
  public final TextView tvUno;

  @NonNull
  public final TextView tvUserLastLoginDate;

  @NonNull
  public final TextView tvWindowTitle;

  @NonNull
  public final TextView tvWish;

  @NonNull
  public final TextView tvWishLeft;

  /**
   * Private, so bind is the only caller and every argument has already been null-checked. Many
   * parameters share a type, such as the TextViews and RelativeLayouts, so swapping two of them
   * here or in the call in bind would still compile but would wire the wrong views to the fields.
   */
  private ZEdFragOtherprofilev2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView activityProfileCoverTipTextView, @NonNull TextView bigage,
      @NonNull TextView bigname, @NonNull Button btnBlock, @NonNull Button btnCancelSubscriber,
      @NonNull Button btnFav, @NonNull Button btnHome, @NonNull Button btnReport,
      @NonNull TextView dateMsg, @NonNull LinearLayout divAboutme,
      @NonNull RelativeLayout divCloseFile, @NonNull RelativeLayout divDate,
      @NonNull RelativeLayout divFigure, @NonNull LinearLayout divJustfans,
      @NonNull RelativeLayout divMarriage, @NonNull LinearLayout divMetadata,
      @NonNull RelativeLayout divMoodpost, @NonNull LinearLayout divOtherData,
      @NonNull RelativeLayout divProfileHeader, @NonNull RelativeLayout divRace,
      @NonNull RelativeLayout divSubDate, @NonNull LinearLayout divSubmenu,
      @NonNull LinearLayout divUnsub, @NonNull RelativeLayout divWish,
      @NonNull RelativeLayout emtryView, @NonNull RelativeLayout head,
      @NonNull ImageView imageView7, @NonNull ImageView ivAppRealVerify,
      @NonNull ImageView ivIcon1, @NonNull ImageView ivMood, @NonNull ImageView ivMoremenu,
      @NonNull FrameLayout moodLine, @NonNull FrameLayout moodLine2, @NonNull ViewPager pagerPhotos,
      @NonNull TextView photonumber, @NonNull RelativeLayout progress,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout rightDiv,
      @NonNull MyScrollView scrollView, @NonNull TextView textView2, @NonNull Toolbar toolbar,
      @NonNull TextView tvAboutme, @NonNull ImageView tvChat, @NonNull TextView tvCity,
      @NonNull TextView tvDatePref, @NonNull TextView tvDateTitle, @NonNull TextView tvFigure,
      @NonNull TextView tvJfSubscribe, @NonNull TextView tvJfSubscribed,
      @NonNull TextView tvJustfansTitle, @NonNull TextView tvLatestTs, @NonNull TextView tvLike,
      @NonNull TextView tvLikesMember, @NonNull TextView tvMarriage, @NonNull TextView tvMood,
      @NonNull TextView tvMoodTitle, @NonNull TextView tvPraiseRate, @NonNull TextView tvRace,
      @NonNull TextView tvSign, @NonNull TextView tvSubMember, @NonNull TextView tvUno,
      @NonNull TextView tvUserLastLoginDate, @NonNull TextView tvWindowTitle,
      @NonNull TextView tvWish, @NonNull TextView tvWishLeft) {
    this.rootView = rootView;
    // Each assignment copies a reference only. The fields point at the live views inside the tree
    // held by rootView.
    this.activityProfileCoverTipTextView = activityProfileCoverTipTextView;
    this.bigage = bigage;
    this.bigname = bigname;
    this.btnBlock = btnBlock;
    this.btnCancelSubscriber = btnCancelSubscriber;
    this.btnFav = btnFav;
    this.btnHome = btnHome;
    this.btnReport = btnReport;
    this.dateMsg = dateMsg;
    this.divAboutme = divAboutme;
    this.divCloseFile = divCloseFile;
    this.divDate = divDate;
    this.divFigure = divFigure;
    this.divJustfans = divJustfans;
    this.divMarriage = divMarriage;
    this.divMetadata = divMetadata;
    this.divMoodpost = divMoodpost;
    this.divOtherData = divOtherData;
    this.divProfileHeader = divProfileHeader;
    this.divRace = divRace;
    this.divSubDate = divSubDate;
    this.divSubmenu = divSubmenu;
    this.divUnsub = divUnsub;
    this.divWish = divWish;
    this.emtryView = emtryView;
    this.head = head;
    this.imageView7 = imageView7;
    this.ivAppRealVerify = ivAppRealVerify;
    this.ivIcon1 = ivIcon1;
    this.ivMood = ivMood;
    this.ivMoremenu = ivMoremenu;
    this.moodLine = moodLine;
    this.moodLine2 = moodLine2;
    this.pagerPhotos = pagerPhotos;
    this.photonumber = photonumber;
    this.progress = progress;
    this.progressBar = progressBar;
    this.rightDiv = rightDiv;
    this.scrollView = scrollView;
    this.textView2 = textView2;
    this.toolbar = toolbar;
    this.tvAboutme = tvAboutme;
    this.tvChat = tvChat;
    this.tvCity = tvCity;
    this.tvDatePref = tvDatePref;
    this.tvDateTitle = tvDateTitle;
    this.tvFigure = tvFigure;
    this.tvJfSubscribe = tvJfSubscribe;
    this.tvJfSubscribed = tvJfSubscribed;
    this.tvJustfansTitle = tvJustfansTitle;
    this.tvLatestTs = tvLatestTs;
    this.tvLike = tvLike;
    this.tvLikesMember = tvLikesMember;
    this.tvMarriage = tvMarriage;
    this.tvMood = tvMood;
    this.tvMoodTitle = tvMoodTitle;
    this.tvPraiseRate = tvPraiseRate;
    this.tvRace = tvRace;
    this.tvSign = tvSign;
    this.tvSubMember = tvSubMember;
    this.tvUno = tvUno;
    this.tvUserLastLoginDate = tvUserLastLoginDate;
    this.tvWindowTitle = tvWindowTitle;
    this.tvWish = tvWish;
    this.tvWishLeft = tvWishLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdFragOtherprofilev2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdFragOtherprofilev2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching. With true, LayoutInflater would return
    // the parent instead of the inflated root, and bind needs the inflated RelativeLayout. Passing
    // parent still lets the inflater create layout params that match the parent's type.
    View root = inflater.inflate(R.layout.z_ed_frag_otherprofilev2, parent, false);
    if (attachToParent) {
      // Attaching happens here, after inflation with the parent's layout params, which gives the
      // same visible result as letting the inflater attach the root.
      parent.addView(root);
    }
    // bind runs after the root has been added, so if a lookup fails, the root is already in parent
    // when the NullPointerException propagates.
    return bind(root);
  }

  @NonNull
  public static ZEdFragOtherprofilev2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A labeled block serves as an early exit. Any break skips the return and falls through to the
    // error path below, with id still holding the resource id of the view that was not found.
    missingId: {
      id = R.id.activityProfile_coverTipTextView;
      // The local's type fixes the type argument of findViewById's generic return. If the view
      // under this id has a different class, the assignment throws ClassCastException and the
      // named-id error below is never reached.
      TextView activityProfileCoverTipTextView = rootView.findViewById(id);
      if (activityProfileCoverTipTextView == null) {
        break missingId;
      }

      id = R.id.bigage;
      TextView bigage = rootView.findViewById(id);
      if (bigage == null) {
        break missingId;
      }

      id = R.id.bigname;
      TextView bigname = rootView.findViewById(id);
      if (bigname == null) {
        break missingId;
      }

      id = R.id.btn_block;
      Button btnBlock = rootView.findViewById(id);
      if (btnBlock == null) {
        break missingId;
      }

      id = R.id.btn_cancel_subscriber;
      Button btnCancelSubscriber = rootView.findViewById(id);
      if (btnCancelSubscriber == null) {
        break missingId;
      }

      id = R.id.btn_fav;
      Button btnFav = rootView.findViewById(id);
      if (btnFav == null) {
        break missingId;
      }

      id = R.id.btn_home;
      Button btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_report;
      Button btnReport = rootView.findViewById(id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.date_msg;
      TextView dateMsg = rootView.findViewById(id);
      if (dateMsg == null) {
        break missingId;
      }

      // Containers such as this LinearLayout are required just like the leaf views. A layout
      // variant that omits any one of them cannot be bound at all, because every lookup leads to
      // the same break.
      id = R.id.div_aboutme;
      LinearLayout divAboutme = rootView.findViewById(id);
      if (divAboutme == null) {
        break missingId;
      }

      id = R.id.div_close_file;
      RelativeLayout divCloseFile = rootView.findViewById(id);
      if (divCloseFile == null) {
        break missingId;
      }

      id = R.id.div_date;
      RelativeLayout divDate = rootView.findViewById(id);
      if (divDate == null) {
        break missingId;
      }

      id = R.id.div_figure;
      RelativeLayout divFigure = rootView.findViewById(id);
      if (divFigure == null) {
        break missingId;
      }

      id = R.id.div_justfans;
      LinearLayout divJustfans = rootView.findViewById(id);
      if (divJustfans == null) {
        break missingId;
      }

      id = R.id.div_marriage;
      RelativeLayout divMarriage = rootView.findViewById(id);
      if (divMarriage == null) {
        break missingId;
      }

      id = R.id.div_metadata;
      LinearLayout divMetadata = rootView.findViewById(id);
      if (divMetadata == null) {
        break missingId;
      }

      id = R.id.div_moodpost;
      RelativeLayout divMoodpost = rootView.findViewById(id);
      if (divMoodpost == null) {
        break missingId;
      }

      id = R.id.div_other_data;
      LinearLayout divOtherData = rootView.findViewById(id);
      if (divOtherData == null) {
        break missingId;
      }

      id = R.id.div_profile_header;
      RelativeLayout divProfileHeader = rootView.findViewById(id);
      if (divProfileHeader == null) {
        break missingId;
      }

      id = R.id.div_race;
      RelativeLayout divRace = rootView.findViewById(id);
      if (divRace == null) {
        break missingId;
      }

      id = R.id.div_sub_date;
      RelativeLayout divSubDate = rootView.findViewById(id);
      if (divSubDate == null) {
        break missingId;
      }

      id = R.id.div_submenu;
      LinearLayout divSubmenu = rootView.findViewById(id);
      if (divSubmenu == null) {
        break missingId;
      }

      id = R.id.div_unsub;
      LinearLayout divUnsub = rootView.findViewById(id);
      if (divUnsub == null) {
        break missingId;
      }

      id = R.id.div_wish;
      RelativeLayout divWish = rootView.findViewById(id);
      if (divWish == null) {
        break missingId;
      }

      // The id is used exactly as written in the layout resources. Renaming it in the XML without
      // updating this lookup and the field sends bind down the missing-view path.
      id = R.id.emtry_view;
      RelativeLayout emtryView = rootView.findViewById(id);
      if (emtryView == null) {
        break missingId;
      }

      id = R.id.head;
      RelativeLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = rootView.findViewById(id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.iv_app_real_verify;
      ImageView ivAppRealVerify = rootView.findViewById(id);
      if (ivAppRealVerify == null) {
        break missingId;
      }

      id = R.id.iv_icon1;
      ImageView ivIcon1 = rootView.findViewById(id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_mood;
      ImageView ivMood = rootView.findViewById(id);
      if (ivMood == null) {
        break missingId;
      }

      id = R.id.iv_moremenu;
      ImageView ivMoremenu = rootView.findViewById(id);
      if (ivMoremenu == null) {
        break missingId;
      }

      id = R.id.mood_line;
      FrameLayout moodLine = rootView.findViewById(id);
      if (moodLine == null) {
        break missingId;
      }

      id = R.id.mood_line2;
      FrameLayout moodLine2 = rootView.findViewById(id);
      if (moodLine2 == null) {
        break missingId;
      }

      id = R.id.pager_photos;
      ViewPager pagerPhotos = rootView.findViewById(id);
      if (pagerPhotos == null) {
        break missingId;
      }

      id = R.id.photonumber;
      TextView photonumber = rootView.findViewById(id);
      if (photonumber == null) {
        break missingId;
      }

      // R.id.progress and R.id.progressBar are different resource ids, resolved here and in the
      // next lookup as a RelativeLayout and a ProgressBar respectively.
      id = R.id.progress;
      RelativeLayout progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.right_div;
      LinearLayout rightDiv = rootView.findViewById(id);
      if (rightDiv == null) {
        break missingId;
      }

      // findViewById returns the view typed as the project class. A plain platform ScrollView
      // under this id would fail the assignment's cast.
      id = R.id.scrollView;
      MyScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_aboutme;
      TextView tvAboutme = rootView.findViewById(id);
      if (tvAboutme == null) {
        break missingId;
      }

      // This lookup asks for an ImageView even though other tv_ ids are TextViews. The resolved
      // type follows the local declaration here, not the id's prefix.
      id = R.id.tv_chat;
      ImageView tvChat = rootView.findViewById(id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_date_pref;
      TextView tvDatePref = rootView.findViewById(id);
      if (tvDatePref == null) {
        break missingId;
      }

      id = R.id.tv_date_title;
      TextView tvDateTitle = rootView.findViewById(id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_figure;
      TextView tvFigure = rootView.findViewById(id);
      if (tvFigure == null) {
        break missingId;
      }

      id = R.id.tv_jf_subscribe;
      TextView tvJfSubscribe = rootView.findViewById(id);
      if (tvJfSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_jf_subscribed;
      TextView tvJfSubscribed = rootView.findViewById(id);
      if (tvJfSubscribed == null) {
        break missingId;
      }

      id = R.id.tv_justfans_title;
      TextView tvJustfansTitle = rootView.findViewById(id);
      if (tvJustfansTitle == null) {
        break missingId;
      }

      id = R.id.tv_latest_ts;
      TextView tvLatestTs = rootView.findViewById(id);
      if (tvLatestTs == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_likes_member;
      TextView tvLikesMember = rootView.findViewById(id);
      if (tvLikesMember == null) {
        break missingId;
      }

      id = R.id.tv_marriage;
      TextView tvMarriage = rootView.findViewById(id);
      if (tvMarriage == null) {
        break missingId;
      }

      id = R.id.tv_mood;
      TextView tvMood = rootView.findViewById(id);
      if (tvMood == null) {
        break missingId;
      }

      id = R.id.tv_mood_title;
      TextView tvMoodTitle = rootView.findViewById(id);
      if (tvMoodTitle == null) {
        break missingId;
      }

      id = R.id.tv_praise_rate;
      TextView tvPraiseRate = rootView.findViewById(id);
      if (tvPraiseRate == null) {
        break missingId;
      }

      id = R.id.tv_race;
      TextView tvRace = rootView.findViewById(id);
      if (tvRace == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_sub_member;
      TextView tvSubMember = rootView.findViewById(id);
      if (tvSubMember == null) {
        break missingId;
      }

      id = R.id.tv_uno;
      TextView tvUno = rootView.findViewById(id);
      if (tvUno == null) {
        break missingId;
      }

      id = R.id.tv_user_last_login_date;
      TextView tvUserLastLoginDate = rootView.findViewById(id);
      if (tvUserLastLoginDate == null) {
        break missingId;
      }

      id = R.id.tv_window_title;
      TextView tvWindowTitle = rootView.findViewById(id);
      if (tvWindowTitle == null) {
        break missingId;
      }

      id = R.id.tv_wish;
      TextView tvWish = rootView.findViewById(id);
      if (tvWish == null) {
        break missingId;
      }

      // Last of the sixty-six child lookups. Reaching past this check means every required view
      // was found, so the block returns normally and the error path below is skipped.
      id = R.id.tv_wish_left;
      TextView tvWishLeft = rootView.findViewById(id);
      if (tvWishLeft == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, after all lookups. The argument order must
      // follow the constructor's parameter list exactly, one argument for each field.
      return new ZEdFragOtherprofilev2Binding((RelativeLayout) rootView,
          activityProfileCoverTipTextView, bigage, bigname, btnBlock, btnCancelSubscriber, btnFav,
          btnHome, btnReport, dateMsg, divAboutme, divCloseFile, divDate, divFigure, divJustfans,
          divMarriage, divMetadata, divMoodpost, divOtherData, divProfileHeader, divRace,
          divSubDate, divSubmenu, divUnsub, divWish, emtryView, head, imageView7, ivAppRealVerify,
          ivIcon1, ivMood, ivMoremenu, moodLine, moodLine2, pagerPhotos, photonumber, progress,
          progressBar, rightDiv, scrollView, textView2, toolbar, tvAboutme, tvChat, tvCity,
          tvDatePref, tvDateTitle, tvFigure, tvJfSubscribe, tvJfSubscribed, tvJustfansTitle,
          tvLatestTs, tvLike, tvLikesMember, tvMarriage, tvMood, tvMoodTitle, tvPraiseRate, tvRace,
          tvSign, tvSubMember, tvUno, tvUserLastLoginDate, tvWindowTitle, tvWish, tvWishLeft);
    }
    // Reached only through a break. getResourceName turns the numeric id into the
    // package:type/entry form, so a missing tv_wish would be reported as the app's package
    // followed by :id/tv_wish. If the id is not found in the resources, this call itself throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the resource name is thrown instead of returning a partly filled
    // binding. Callers therefore get either a complete binding or an exception, never a binding
    // with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
