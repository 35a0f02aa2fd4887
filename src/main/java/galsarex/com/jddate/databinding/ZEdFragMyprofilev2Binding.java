/*
 * Gives typed access to every view in the z_ed_frag_myprofilev2 layout, so callers read fields
 * instead of calling findViewById themselves. Control enters through an inflate overload, which
 * inflates the layout and passes the root to bind, or through bind directly when the hierarchy
 * already exists. bind looks up each id in a fixed order and calls the private constructor only
 * after all of them are found. The constructor stores each reference in a final field, so an
 * instance never changes after it is built. If any id is absent, binding stops with a
 * NullPointerException that names the resource.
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
 * Implements ViewBinding, so generic code can reach the layout root through getRoot without
 * knowing the concrete field set.
 */
public final class ZEdFragMyprofilev2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed RelativeLayout because bind casts
   * its argument to that type when it builds the instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The declared type of each public field, not its name's prefix, decides what it holds. For
   * example, ivEdit is a TextView and tvUpdatephoto is an ImageView, and code that uses them must
   * treat them as such.
   */
  @NonNull
  public final TextView bigage;

  @NonNull
  public final TextView bigname;

  @NonNull
  public final Button btnHome;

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
  public final TextView ivEdit;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivMood;

  @NonNull
  public final FrameLayout moodLine;

  @NonNull
  public final FrameLayout moodLine2;

  @NonNull
  public final ViewPager pagerPhotos;

  @NonNull
  public final TextView photonumber;

  @NonNull
  public final RelativeLayout progress;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as the project's own MyScrollView, so the layout must use that class for this id or the
   * lookup's cast fails.
   */
  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAboutme;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDatePref;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvFigure;

  @NonNull
  public final TextView tvMarriage;

  @NonNull
  public final TextView tvMood;

  @NonNull
  public final TextView tvMoodTitle;

  @NonNull
  public final TextView tvRace;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvUno;

  @NonNull
  public final ImageView tvUpdatephoto;

  @NonNull
  public final TextView tvViplimit;

  @NonNull
  public final TextView tvWindowTitle;

  @NonNull
  public final TextView tvWish;

  @NonNull
  public final TextView tvWishLeft;

  private ZEdFragMyprofilev2Binding(@NonNull RelativeLayout rootView, @NonNull TextView bigage,
      @NonNull TextView bigname, @NonNull Button btnHome, @NonNull TextView dateMsg,
      @NonNull LinearLayout divAboutme, @NonNull RelativeLayout divCloseFile,
      @NonNull RelativeLayout divDate, @NonNull RelativeLayout divFigure,
      @NonNull RelativeLayout divMarriage, @NonNull LinearLayout divMetadata,
      @NonNull RelativeLayout divMoodpost, @NonNull LinearLayout divOtherData,
      @NonNull RelativeLayout divProfileHeader, @NonNull RelativeLayout divRace,
      @NonNull RelativeLayout divSubDate, @NonNull RelativeLayout divWish,
      @NonNull RelativeLayout emtryView, @NonNull RelativeLayout head, @NonNull ImageView imageView7,
      @NonNull ImageView ivAppRealVerify, @NonNull TextView ivEdit, @NonNull ImageView ivIcon1,
      @NonNull ImageView ivMood, @NonNull FrameLayout moodLine, @NonNull FrameLayout moodLine2,
      @NonNull ViewPager pagerPhotos, @NonNull TextView photonumber, @NonNull RelativeLayout progress,
      @NonNull ProgressBar progressBar, @NonNull MyScrollView scrollView,
      @NonNull TextView textView2, @NonNull Toolbar toolbar, @NonNull TextView tvAboutme,
      @NonNull TextView tvCity, @NonNull TextView tvDatePref, @NonNull TextView tvDateTitle,
      @NonNull TextView tvFigure, @NonNull TextView tvMarriage, @NonNull TextView tvMood,
      @NonNull TextView tvMoodTitle, @NonNull TextView tvRace, @NonNull TextView tvSign,
      @NonNull TextView tvUno, @NonNull ImageView tvUpdatephoto, @NonNull TextView tvViplimit,
      @NonNull TextView tvWindowTitle, @NonNull TextView tvWish, @NonNull TextView tvWishLeft) {
    // Each argument is stored as given, with no copying or checks, so the fields refer to the live
    // views in the hierarchy.
    this.rootView = rootView;
    this.bigage = bigage;
    this.bigname = bigname;
    this.btnHome = btnHome;
    this.dateMsg = dateMsg;
    this.divAboutme = divAboutme;
    this.divCloseFile = divCloseFile;
    this.divDate = divDate;
    this.divFigure = divFigure;
    this.divMarriage = divMarriage;
    this.divMetadata = divMetadata;
    this.divMoodpost = divMoodpost;
    this.divOtherData = divOtherData;
    this.divProfileHeader = divProfileHeader;
    this.divRace = divRace;
    this.divSubDate = divSubDate;
    this.divWish = divWish;
    this.emtryView = emtryView;
    this.head = head;
    this.imageView7 = imageView7;
    this.ivAppRealVerify = ivAppRealVerify;
    this.ivEdit = ivEdit;
    this.ivIcon1 = ivIcon1;
    this.ivMood = ivMood;
    this.moodLine = moodLine;
    this.moodLine2 = moodLine2;
    this.pagerPhotos = pagerPhotos;
    this.photonumber = photonumber;
    this.progress = progress;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.textView2 = textView2;
    this.toolbar = toolbar;
    this.tvAboutme = tvAboutme;
    this.tvCity = tvCity;
    this.tvDatePref = tvDatePref;
    this.tvDateTitle = tvDateTitle;
    this.tvFigure = tvFigure;
    this.tvMarriage = tvMarriage;
    this.tvMood = tvMood;
    this.tvMoodTitle = tvMoodTitle;
    this.tvRace = tvRace;
    this.tvSign = tvSign;
    this.tvUno = tvUno;
    this.tvUpdatephoto = tvUpdatephoto;
    this.tvViplimit = tvViplimit;
    this.tvWindowTitle = tvWindowTitle;
    this.tvWish = tvWish;
    this.tvWishLeft = tvWishLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received. After inflate, this is the top element of the
    // inflated layout, not the parent it may have been added to.
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to create the root's layout params from, so
   * layout_ attributes on the root element are not applied. Callers that need them use the
   * three-argument overload.
   */
  @NonNull
  public static ZEdFragMyprofilev2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call throws a
   * NullPointerException.
   */
  @NonNull
  public static ZEdFragMyprofilev2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout_ attributes become proper LayoutParams for that
    // container type. Attaching is always false here, because inflating with attach set to true
    // would return the parent instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.z_ed_frag_myprofilev2, parent, false);
    if (attachToParent) {
      // Adding the view manually yields the same attached result while keeping root pointing at
      // the inflated layout.
      parent.addView(root);
    }
    // Inflated views go through the same lookup and validation as any externally supplied view.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains all the required ids, such as one inflated by another
   * inflater or by a fragment. findViewById searches the given view and its descendants.
   */
  @NonNull
  public static ZEdFragMyprofilev2Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the failure path after the labeled block can
    // report exactly which view was missing. For example, if div_date is absent, the six lookups
    // before it succeed, id is left at R.id.div_date, and the exception names that resource.
    int id;
    // A break from this labeled block skips the constructor call and lands on the error path. On
    // success the block returns, so the code after the block runs only when some view is missing.
    missingId: {
      // Lookups run in this fixed order, so when several ids are missing, only the first one in
      // this order is reported.
      id = R.id.bigage;
      // findViewById is generic, so assigning the result to a TextView inserts a cast. A view with
      // this id but an incompatible class causes a ClassCastException here instead of a null
      // result.
      TextView bigage = rootView.findViewById(id);
      if (bigage == null) {
        break missingId;
      }

      id = R.id.bigname;
      TextView bigname = rootView.findViewById(id);
      if (bigname == null) {
        break missingId;
      }

      id = R.id.btn_home;
      Button btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.date_msg;
      TextView dateMsg = rootView.findViewById(id);
      if (dateMsg == null) {
        break missingId;
      }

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

      id = R.id.div_wish;
      RelativeLayout divWish = rootView.findViewById(id);
      if (divWish == null) {
        break missingId;
      }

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

      id = R.id.iv_edit;
      // Looked up as a TextView to match the field, whatever its iv prefix suggests.
      TextView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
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

      id = R.id.scrollView;
      // The cast to MyScrollView means a plain ScrollView under this id would fail with a
      // ClassCastException rather than be treated as missing.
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

      id = R.id.tv_uno;
      TextView tvUno = rootView.findViewById(id);
      if (tvUno == null) {
        break missingId;
      }

      id = R.id.tv_updatephoto;
      // Looked up as an ImageView to match the field, whatever its tv prefix suggests.
      ImageView tvUpdatephoto = rootView.findViewById(id);
      if (tvUpdatephoto == null) {
        break missingId;
      }

      id = R.id.tv_viplimit;
      TextView tvViplimit = rootView.findViewById(id);
      if (tvViplimit == null) {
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

      id = R.id.tv_wish_left;
      TextView tvWishLeft = rootView.findViewById(id);
      if (tvWishLeft == null) {
        break missingId;
      }

      // The cast of rootView runs only after every lookup has succeeded. A root that is not a
      // RelativeLayout therefore throws a ClassCastException at this point, after all ids were
      // found, and never reaches the missing-id path.
      return new ZEdFragMyprofilev2Binding((RelativeLayout) rootView, bigage, bigname, btnHome,
          dateMsg, divAboutme, divCloseFile, divDate, divFigure, divMarriage, divMetadata,
          divMoodpost, divOtherData, divProfileHeader, divRace, divSubDate, divWish, emtryView,
          head, imageView7, ivAppRealVerify, ivEdit, ivIcon1, ivMood, moodLine, moodLine2,
          pagerPhotos, photonumber, progress, progressBar, scrollView, textView2, toolbar,
          tvAboutme, tvCity, tvDatePref, tvDateTitle, tvFigure, tvMarriage, tvMood, tvMoodTitle,
          tvRace, tvSign, tvUno, tvUpdatephoto, tvViplimit, tvWindowTitle, tvWish, tvWishLeft);
    }
    // Converts the numeric id into its package:type/entry resource name, so the message identifies
    // the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name. Callers get this exception instead of
    // a binding with a null field, so every field of a returned instance can be used without null
    // checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
