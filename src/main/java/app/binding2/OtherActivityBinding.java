/*
 * Holds typed references to the views with ids in the activity_other layout, so screen code can
 * reach them without repeated lookups. Both inflate overloads lead into bind. bind looks up each
 * of 74 ids below the root LinearLayout and passes them to the private constructor only after
 * every lookup has succeeded. A binding is therefore either complete or never created: the first
 * id that cannot be found ends bind with a NullPointerException naming that id. After construction
 * nothing is reassigned, and callers read the public fields and getRoot for as long as that view
 * tree is in use.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.FrescoImageView;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;

/**
 * Implements ViewBinding so code written against any binding can call getRoot on it. All state
 * sits in final fields set once, so an instance belongs to exactly one inflated tree, and a
 * freshly inflated tree needs its own bind call.
 */
public final class OtherActivityBinding implements ViewBinding {
  /**
   * The layout's root, reachable only through getRoot. bind fills it by casting the view it is
   * handed, so the top element of activity_other must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountInfoTextView;

  /**
   * Field names do not always repeat the id. This one comes from
   * activityOther_adBannerCustomRecyclerView, and many layout fields come from ids ending in
   * LinearLayout. A rename in the XML must therefore be matched at the lookup in bind, not found
   * by searching for the field name.
   */
  @NonNull
  public final CustomRecyclerView adBannerRecyclerView;

  @NonNull
  public final TextView authTitleTextView;

  @NonNull
  public final LinearLayout callSwitchLayout;

  /**
   * This is the first of three parallel groups, for chat, video and voice, each a LinearLayout, a
   * Material Slider and a TextView. bind looks every member up on its own, and nothing in this
   * class ties a slider's value to its text.
   */
  @NonNull
  public final LinearLayout chatWineDropsLayout;

  @NonNull
  public final Slider chatWineDropsSlider;

  @NonNull
  public final TextView chatWineDropsTextView;

  @NonNull
  public final TextView closeProfileTextView;

  @NonNull
  public final LinearLayout contactUsLayout;

  @NonNull
  public final LinearLayout exchangeChatBarLayout;

  @NonNull
  public final LinearLayout femaleChatBarLayout;

  @NonNull
  public final TextView femaleWineDropTextView;

  @NonNull
  public final LinearLayout firstMessageFreeLayout;

  /**
   * One of five SwitchCompat fields, with thirdGenderSwitch, videoSwitch, voiceSwitch and
   * wineDropsSwitch. This class only holds them; listeners and checked state are set by whatever
   * code uses the binding.
   */
  @NonNull
  public final SwitchCompat firstMessageFreeSwitch;

  @NonNull
  public final TextView freeLikeCountTextView;

  @NonNull
  public final LinearLayout freeLikeLayout;

  /**
   * Typed as plain View, like phoneAuthLine, voiceLine and wineDropsLine. Only View methods are
   * available on these four without a cast, and their lookups in bind accept any view class at the
   * id.
   */
  @NonNull
  public final View genderExpertLine;

  @NonNull
  public final LinearLayout genderExpertLayout;

  @NonNull
  public final TextView guardianRankingTextView;

  @NonNull
  public final TextView hotLevelChatBarTextView;

  @NonNull
  public final TextView loginAccountTextView;

  @NonNull
  public final TextView maleChatBarTextView;

  @NonNull
  public final TextView myFeedCountTextView;

  @NonNull
  public final TextView myFeedTextView;

  @NonNull
  public final TextView nicknameAndAgeTextView;

  /**
   * An ordinary LinearLayout child found by id; it is a separate object from rootView, which
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout otherLayout;

  @NonNull
  public final ImageView passwordIconImageView;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final ImageView phoneAuthIconImageView;

  @NonNull
  public final View phoneAuthLine;

  @NonNull
  public final LinearLayout phoneAuthLayout;

  @NonNull
  public final TextView phoneAuthStatusTextView;

  @NonNull
  public final ImageView photoAuthIconImageView;

  @NonNull
  public final ImageView photoAuthImageView;

  @NonNull
  public final LinearLayout photoAuthLayout;

  @NonNull
  public final TextView photoAuthStatusTextView;

  /**
   * The only field of the project's FrescoImageView type. Its lookup in bind casts to that class,
   * so a different view class at this id fails with a ClassCastException rather than at the null
   * check.
   */
  @NonNull
  public final FrescoImageView photoImageView;

  @NonNull
  public final TextView privatePhotoTextView;

  /**
   * Material CircularProgressIndicator, bound from activityOther_profileCircularProgressIndicator.
   * It is paired by name with profileProgressTextView, but nothing here links their values.
   */
  @NonNull
  public final CircularProgressIndicator profileProgressIndicator;

  @NonNull
  public final TextView profileProgressTextView;

  @NonNull
  public final LinearLayout promptHotLevelChatBarLayout;

  @NonNull
  public final LinearLayout purchaseAllLayout;

  @NonNull
  public final TextView purchaseLikeCountTextView;

  @NonNull
  public final LinearLayout purchaseLikeLayout;

  @NonNull
  public final LinearLayout purchaseVipLayout;

  @NonNull
  public final ImageView ssvipImageView;

  @NonNull
  public final TextView subFreeLikeTextView;

  /**
   * Four thirdGender fields follow: three LinearLayouts and one SwitchCompat. Each is looked up
   * independently, so the nesting among them is decided by the XML, not by this class.
   */
  @NonNull
  public final LinearLayout thirdGenderLayout;

  @NonNull
  public final LinearLayout thirdGenderSettingLayout;

  @NonNull
  public final SwitchCompat thirdGenderSwitch;

  @NonNull
  public final LinearLayout thirdGenderSwitchLayout;

  /**
   * The androidx.appcompat Toolbar, not the platform class. A platform android.widget.Toolbar
   * placed at this id would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * With unreadGenderExpertImageView below, one of two unread image views whose names pair them
   * with contactUsLayout and genderExpertLayout. This class only binds them.
   */
  @NonNull
  public final ImageView unreadContactUsImageView;

  @NonNull
  public final ImageView unreadGenderExpertImageView;

  @NonNull
  public final LinearLayout videoLayout;

  @NonNull
  public final SwitchCompat videoSwitch;

  @NonNull
  public final LinearLayout videoWineDropsLayout;

  @NonNull
  public final Slider videoWineDropsSlider;

  @NonNull
  public final TextView videoWineDropsTextView;

  @NonNull
  public final TextView vipDescriptionTextView;

  @NonNull
  public final ImageView vipImageView;

  @NonNull
  public final TextView vipTitleTextView;

  /**
   * Both voiceLine and voiceLayout come from ids that start with voiceLine. The ids sort as
   * LineView before LinearLayout, which is why the View comes first here and in bind.
   */
  @NonNull
  public final View voiceLine;

  @NonNull
  public final LinearLayout voiceLayout;

  @NonNull
  public final SwitchCompat voiceSwitch;

  @NonNull
  public final LinearLayout voiceWineDropsLayout;

  @NonNull
  public final Slider voiceWineDropsSlider;

  @NonNull
  public final TextView voiceWineDropsTextView;

  @NonNull
  public final TextView wineDropTextView;

  @NonNull
  public final View wineDropsLine;

  @NonNull
  public final LinearLayout wineDropsLayout;

  @NonNull
  public final LinearLayout wineDropsSettingLayout;

  @NonNull
  public final TextView wineDropsSettingTitleTextView;

  /**
   * This is the last field. Fields, constructor parameters, lookups in bind and the arguments to
   * the constructor all follow the ASCII order of the resource id names. Keeping new views in that
   * order makes a missing or misplaced entry easy to spot.
   */
  @NonNull
  public final SwitchCompat wineDropsSwitch;

  /**
   * Private, so within this class only bind creates instances. Many parameters share a type
   * (dozens of TextViews and LinearLayouts), so swapping two arguments at the call in bind still
   * compiles and silently ties a field to the wrong view. Parameter order and argument order must
   * stay in step.
   */
  private OtherActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountInfoTextView, @NonNull CustomRecyclerView adBannerRecyclerView,
      @NonNull TextView authTitleTextView, @NonNull LinearLayout callSwitchLayout,
      @NonNull LinearLayout chatWineDropsLayout, @NonNull Slider chatWineDropsSlider,
      @NonNull TextView chatWineDropsTextView, @NonNull TextView closeProfileTextView,
      @NonNull LinearLayout contactUsLayout, @NonNull LinearLayout exchangeChatBarLayout,
      @NonNull LinearLayout femaleChatBarLayout, @NonNull TextView femaleWineDropTextView,
      @NonNull LinearLayout firstMessageFreeLayout, @NonNull SwitchCompat firstMessageFreeSwitch,
      @NonNull TextView freeLikeCountTextView, @NonNull LinearLayout freeLikeLayout,
      @NonNull View genderExpertLine, @NonNull LinearLayout genderExpertLayout,
      @NonNull TextView guardianRankingTextView, @NonNull TextView hotLevelChatBarTextView,
      @NonNull TextView loginAccountTextView, @NonNull TextView maleChatBarTextView,
      @NonNull TextView myFeedCountTextView, @NonNull TextView myFeedTextView,
      @NonNull TextView nicknameAndAgeTextView, @NonNull LinearLayout otherLayout,
      @NonNull ImageView passwordIconImageView, @NonNull LinearLayout passwordLayout,
      @NonNull ImageView phoneAuthIconImageView, @NonNull View phoneAuthLine,
      @NonNull LinearLayout phoneAuthLayout, @NonNull TextView phoneAuthStatusTextView,
      @NonNull ImageView photoAuthIconImageView, @NonNull ImageView photoAuthImageView,
      @NonNull LinearLayout photoAuthLayout, @NonNull TextView photoAuthStatusTextView,
      @NonNull FrescoImageView photoImageView, @NonNull TextView privatePhotoTextView,
      @NonNull CircularProgressIndicator profileProgressIndicator,
      @NonNull TextView profileProgressTextView,
      @NonNull LinearLayout promptHotLevelChatBarLayout, @NonNull LinearLayout purchaseAllLayout,
      @NonNull TextView purchaseLikeCountTextView, @NonNull LinearLayout purchaseLikeLayout,
      @NonNull LinearLayout purchaseVipLayout, @NonNull ImageView ssvipImageView,
      @NonNull TextView subFreeLikeTextView, @NonNull LinearLayout thirdGenderLayout,
      @NonNull LinearLayout thirdGenderSettingLayout, @NonNull SwitchCompat thirdGenderSwitch,
      @NonNull LinearLayout thirdGenderSwitchLayout, @NonNull Toolbar toolbar,
      @NonNull ImageView unreadContactUsImageView,
      @NonNull ImageView unreadGenderExpertImageView, @NonNull LinearLayout videoLayout,
      @NonNull SwitchCompat videoSwitch, @NonNull LinearLayout videoWineDropsLayout,
      @NonNull Slider videoWineDropsSlider, @NonNull TextView videoWineDropsTextView,
      @NonNull TextView vipDescriptionTextView, @NonNull ImageView vipImageView,
      @NonNull TextView vipTitleTextView, @NonNull View voiceLine,
      @NonNull LinearLayout voiceLayout, @NonNull SwitchCompat voiceSwitch,
      @NonNull LinearLayout voiceWineDropsLayout, @NonNull Slider voiceWineDropsSlider,
      @NonNull TextView voiceWineDropsTextView, @NonNull TextView wineDropTextView,
      @NonNull View wineDropsLine, @NonNull LinearLayout wineDropsLayout,
      @NonNull LinearLayout wineDropsSettingLayout,
      @NonNull TextView wineDropsSettingTitleTextView, @NonNull SwitchCompat wineDropsSwitch) {
    // Plain stores with no checks. Non-null holds only because bind has already tested every value
    // it passes.
    this.rootView = rootView;
    this.accountInfoTextView = accountInfoTextView;
    this.adBannerRecyclerView = adBannerRecyclerView;
    this.authTitleTextView = authTitleTextView;
    this.callSwitchLayout = callSwitchLayout;
    this.chatWineDropsLayout = chatWineDropsLayout;
    this.chatWineDropsSlider = chatWineDropsSlider;
    this.chatWineDropsTextView = chatWineDropsTextView;
    this.closeProfileTextView = closeProfileTextView;
    this.contactUsLayout = contactUsLayout;
    this.exchangeChatBarLayout = exchangeChatBarLayout;
    this.femaleChatBarLayout = femaleChatBarLayout;
    this.femaleWineDropTextView = femaleWineDropTextView;
    this.firstMessageFreeLayout = firstMessageFreeLayout;
    this.firstMessageFreeSwitch = firstMessageFreeSwitch;
    this.freeLikeCountTextView = freeLikeCountTextView;
    this.freeLikeLayout = freeLikeLayout;
    this.genderExpertLine = genderExpertLine;
    this.genderExpertLayout = genderExpertLayout;
    this.guardianRankingTextView = guardianRankingTextView;
    this.hotLevelChatBarTextView = hotLevelChatBarTextView;
    this.loginAccountTextView = loginAccountTextView;
    this.maleChatBarTextView = maleChatBarTextView;
    this.myFeedCountTextView = myFeedCountTextView;
    this.myFeedTextView = myFeedTextView;
    this.nicknameAndAgeTextView = nicknameAndAgeTextView;
    this.otherLayout = otherLayout;
    this.passwordIconImageView = passwordIconImageView;
    this.passwordLayout = passwordLayout;
    this.phoneAuthIconImageView = phoneAuthIconImageView;
    this.phoneAuthLine = phoneAuthLine;
    this.phoneAuthLayout = phoneAuthLayout;
    this.phoneAuthStatusTextView = phoneAuthStatusTextView;
    this.photoAuthIconImageView = photoAuthIconImageView;
    this.photoAuthImageView = photoAuthImageView;
    this.photoAuthLayout = photoAuthLayout;
    this.photoAuthStatusTextView = photoAuthStatusTextView;
    this.photoImageView = photoImageView;
    this.privatePhotoTextView = privatePhotoTextView;
    this.profileProgressIndicator = profileProgressIndicator;
    this.profileProgressTextView = profileProgressTextView;
    this.promptHotLevelChatBarLayout = promptHotLevelChatBarLayout;
    this.purchaseAllLayout = purchaseAllLayout;
    this.purchaseLikeCountTextView = purchaseLikeCountTextView;
    this.purchaseLikeLayout = purchaseLikeLayout;
    this.purchaseVipLayout = purchaseVipLayout;
    this.ssvipImageView = ssvipImageView;
    this.subFreeLikeTextView = subFreeLikeTextView;
    this.thirdGenderLayout = thirdGenderLayout;
    this.thirdGenderSettingLayout = thirdGenderSettingLayout;
    this.thirdGenderSwitch = thirdGenderSwitch;
    this.thirdGenderSwitchLayout = thirdGenderSwitchLayout;
    this.toolbar = toolbar;
    this.unreadContactUsImageView = unreadContactUsImageView;
    this.unreadGenderExpertImageView = unreadGenderExpertImageView;
    this.videoLayout = videoLayout;
    this.videoSwitch = videoSwitch;
    this.videoWineDropsLayout = videoWineDropsLayout;
    this.videoWineDropsSlider = videoWineDropsSlider;
    this.videoWineDropsTextView = videoWineDropsTextView;
    this.vipDescriptionTextView = vipDescriptionTextView;
    this.vipImageView = vipImageView;
    this.vipTitleTextView = vipTitleTextView;
    this.voiceLine = voiceLine;
    this.voiceLayout = voiceLayout;
    this.voiceSwitch = voiceSwitch;
    this.voiceWineDropsLayout = voiceWineDropsLayout;
    this.voiceWineDropsSlider = voiceWineDropsSlider;
    this.voiceWineDropsTextView = voiceWineDropsTextView;
    this.wineDropTextView = wineDropTextView;
    this.wineDropsLine = wineDropsLine;
    this.wineDropsLayout = wineDropsLayout;
    this.wineDropsSettingLayout = wineDropsSettingLayout;
    this.wineDropsSettingTitleTextView = wineDropsSettingTitleTextView;
    this.wineDropsSwitch = wineDropsSwitch;
  }

  /**
   * Narrows the View return type declared by ViewBinding to LinearLayout, so callers get the
   * concrete root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same object bind received, not a copy or a wrapper.
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has nothing to build LayoutParams from. The root's layout_
   * attributes are not applied until the view is added to a parent, for example by setContentView.
   */
  @NonNull
  public static OtherActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses the parent only for LayoutParams and attaches by hand afterwards. The returned root is
   * therefore always the layout's own LinearLayout, whatever attachToParent says.
   */
  @NonNull
  public static OtherActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent straight to the inflater would make it return the parent when true.
    // bind would then cast and search from the parent instead of the layout root, so false is
    // fixed here.
    View root = inflater.inflate(R.layout.activity_other, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // view is added before bind runs, so a missing id throws after the view is already in the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Exceptions from bind reach callers of inflate unchanged.
    return bind(root);
  }

  /**
   * Works on any view inflated from activity_other, not only one made by inflate. Each lookup goes
   * through ViewBindings.findChildViewById with rootView as the starting point, and the result is
   * cast to the local's declared type. A view of the wrong class at a known id therefore throws
   * ClassCastException at that assignment instead of reaching the null check.
   */
  @NonNull
  public static OtherActivityBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    // Only the return at the end of this block leaves it normally. Every break lands on the error
    // path after the block, so any statement placed after the block runs only on failure.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. For example, if
      // accountInfoTextView is found but the next id is absent, id equals
      // R.id.activityOther_adBannerCustomRecyclerView at the break, and the message names that
      // view. Later ids are never tried, so one call reports at most one missing view.
      id = R.id.activityOther_accountInfoTextView;
      TextView accountInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoTextView == null) {
        break missingId;
      }

      // The local is typed as the project's CustomRecyclerView, so the view at this id must be
      // that class or a subclass.
      id = R.id.activityOther_adBannerCustomRecyclerView;
      CustomRecyclerView adBannerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (adBannerRecyclerView == null) {
        break missingId;
      }

      id = R.id.activityOther_authTitleTextView;
      TextView authTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (authTitleTextView == null) {
        break missingId;
      }

      // The id ends in LinearLayout while the field is callSwitchLayout, and the same pattern runs
      // through the other layout lookups.
      id = R.id.activityOther_callSwitchLinearLayout;
      LinearLayout callSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (callSwitchLayout == null) {
        break missingId;
      }

      id = R.id.activityOther_chatWineDropsLinearLayout;
      LinearLayout chatWineDropsLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatWineDropsLayout == null) {
        break missingId;
      }

      // Slider lookups need the Material Slider class at the id; the chat, video and voice sliders
      // are checked in separate steps.
      id = R.id.activityOther_chatWineDropsSlider;
      Slider chatWineDropsSlider = ViewBindings.findChildViewById(rootView, id);
      if (chatWineDropsSlider == null) {
        break missingId;
      }

      id = R.id.activityOther_chatWineDropsTextView;
      TextView chatWineDropsTextView = ViewBindings.findChildViewById(rootView, id);
      if (chatWineDropsTextView == null) {
        break missingId;
      }

      id = R.id.activityOther_closeProfileTextView;
      TextView closeProfileTextView = ViewBindings.findChildViewById(rootView, id);
      if (closeProfileTextView == null) {
        break missingId;
      }

      id = R.id.activityOther_contactUsLinearLayout;
      LinearLayout contactUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactUsLayout == null) {
        break missingId;
      }

      id = R.id.activityOther_exchangeChatBarLinearLayout;
      LinearLayout exchangeChatBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (exchangeChatBarLayout == null) {
        break missingId;
      }

      id = R.id.activityOther_femaleChatBarLinearLayout;
      LinearLayout femaleChatBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (femaleChatBarLayout == null) {
        break missingId;
      }

      id = R.id.activityOther_femaleWineDropTextView;
      TextView femaleWineDropTextView = ViewBindings.findChildViewById(rootView, id);
      if (femaleWineDropTextView == null) {
        break missingId;
      }

      id = R.id.activityOther_firstMessageFreeLinearLayout;
      LinearLayout firstMessageFreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstMessageFreeLayout == null) {
        break missingId;
      }

      id = R.id.activityOther_firstMessageFreeSwitchCompat;
      SwitchCompat firstMessageFreeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (firstMessageFreeSwitch == null) {
        break missingId;
      }

      id = R.id.activityOther_freeLikeCountTextView;
      TextView freeLikeCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (freeLikeCountTextView == null) {
        break missingId;
      }

      id = R.id.activityOther_freeLikeLinearLayout;
      LinearLayout freeLikeLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeLikeLayout == null) {
        break missingId;
      }

      // Plain View lookup, so any view class at this id is accepted and only a missing id fails
      // here. The same is true at phoneAuthLine, voiceLine and wineDropsLine.
      id = R.id.activityOther_genderExpertLineView;
      View genderExpertLine = ViewBindings.findChildViewById(rootView, id);
      if (genderExpertLine == null) {
        break missingId;
      }

      id = R.id.activityOther_genderExpertLinearLayout;
      LinearLayout genderExpertLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderExpertLayout == null) {
        break missingId;
      }

      id = R.id.activityOther_guardianRankingTextView;
      TextView guardianRankingTextView = ViewBindings.findChildViewById(rootView, id);
      if (guardianRankingTextView == null) {
        break missingId;
      }

      id = R.id.activityOther_hotLevelChatBarTextView;
      TextView hotLevelChatBarTextView = ViewBindings.findChildViewById(rootView, id);
      if (hotLevelChatBarTextView == null) {
        break missingId;
      }

      id = R.id.activityOther_loginAccountTextView;
      TextView loginAccountTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginAccountTextView == null) {
        break missingId;
      }

      id = R.id.activityOther_maleChatBarTextView;
      TextView maleChatBarTextView = ViewBindings.findChildViewById(rootView, id);
      if (maleChatBarTextView == null) {
        break missingId;
      }

      id = R.id.activityOther_myFeedCountTextView;
      TextView myFeedCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (myFeedCountTextView == null) {
        break missingId;
      }

      id = R.id.activityOther_myFeedTextView;
      TextView myFeedTextView = ViewBindings.findChildViewById(rootView, id);
      if (myFeedTextView == null) {
        break missingId;
      }

      id = R.id.activityOther_nicknameAndAgeTextView;
      TextView nicknameAndAgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameAndAgeTextView == null) {
        break missingId;
      }

      // Looked up like any other child id. Neither this view nor any other lookup returns rootView
      // as a child.
      id = R.id.activityOther_otherLinearLayout;
      LinearLayout otherLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLayout == null) {
        break missingId;
      }

      id = R.id.activityOther_passwordIconImageView;
      ImageView passwordIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (passwordIconImageView == null) {
        break missingId;
      }

      id = R.id.activityOther_passwordLinearLayout;
      LinearLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.activityOther_phoneAuthIconImageView;
      ImageView phoneAuthIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (phoneAuthIconImageView == null) {
        break missingId;
      }

      id = R.id.activityOther_phoneAuthLineView;
      View phoneAuthLine = ViewBindings.findChildViewById(rootView, id);
      if (phoneAuthLine == null) {
        break missingId;
      }

      id = R.id.activityOther_phoneAuthLinearLayout;
      LinearLayout phoneAuthLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneAuthLayout == null) {
        break missingId;
      }

      id = R.id.activityOther_phoneAuthStatusTextView;
      TextView phoneAuthStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneAuthStatusTextView == null) {
        break missingId;
      }

      id = R.id.activityOther_photoAuthIconImageView;
      ImageView photoAuthIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoAuthIconImageView == null) {
        break missingId;
      }

      id = R.id.activityOther_photoAuthImageView;
      ImageView photoAuthImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoAuthImageView == null) {
        break missingId;
      }

      id = R.id.activityOther_photoAuthLinearLayout;
      LinearLayout photoAuthLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoAuthLayout == null) {
        break missingId;
      }

      id = R.id.activityOther_photoAuthStatusTextView;
      TextView photoAuthStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (photoAuthStatusTextView == null) {
        break missingId;
      }

      // The cast here is to FrescoImageView, the one project widget besides CustomRecyclerView
      // that this binding needs.
      id = R.id.activityOther_photoImageView;
      FrescoImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      id = R.id.activityOther_privatePhotoTextView;
      TextView privatePhotoTextView = ViewBindings.findChildViewById(rootView, id);
      if (privatePhotoTextView == null) {
        break missingId;
      }

      // The field name drops the Circular part of the id, so a search for the field name alone
      // will not find this id in the XML.
      id = R.id.activityOther_profileCircularProgressIndicator;
      CircularProgressIndicator profileProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (profileProgressIndicator == null) {
        break missingId;
      }

      id = R.id.activityOther_profileProgressTextView;
      TextView profileProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileProgressTextView == null) {
        break missingId;
      }

      id = R.id.activityOther_promptHotLevelChatBarLinearLayout;
      LinearLayout promptHotLevelChatBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (promptHotLevelChatBarLayout == null) {
        break missingId;
      }

      id = R.id.activityOther_purchaseAllLinearLayout;
      LinearLayout purchaseAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchaseAllLayout == null) {
        break missingId;
      }

      id = R.id.activityOther_purchaseLikeCountTextView;
      TextView purchaseLikeCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (purchaseLikeCountTextView == null) {
        break missingId;
      }

      id = R.id.activityOther_purchaseLikeLinearLayout;
      LinearLayout purchaseLikeLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchaseLikeLayout == null) {
        break missingId;
      }

      id = R.id.activityOther_purchaseVipLinearLayout;
      LinearLayout purchaseVipLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchaseVipLayout == null) {
        break missingId;
      }

      id = R.id.activityOther_ssvipImageView;
      ImageView ssvipImageView = ViewBindings.findChildViewById(rootView, id);
      if (ssvipImageView == null) {
        break missingId;
      }

      id = R.id.activityOther_subFreeLikeTextView;
      TextView subFreeLikeTextView = ViewBindings.findChildViewById(rootView, id);
      if (subFreeLikeTextView == null) {
        break missingId;
      }

      id = R.id.activityOther_thirdGenderLinearLayout;
      LinearLayout thirdGenderLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdGenderLayout == null) {
        break missingId;
      }

      id = R.id.activityOther_thirdGenderSettingLinearLayout;
      LinearLayout thirdGenderSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdGenderSettingLayout == null) {
        break missingId;
      }

      id = R.id.activityOther_thirdGenderSwitchCompat;
      SwitchCompat thirdGenderSwitch = ViewBindings.findChildViewById(rootView, id);
      if (thirdGenderSwitch == null) {
        break missingId;
      }

      id = R.id.activityOther_thirdGenderSwitchLinearLayout;
      LinearLayout thirdGenderSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdGenderSwitchLayout == null) {
        break missingId;
      }

      // Needs androidx.appcompat.widget.Toolbar or a subclass at this id; any other Toolbar class
      // fails the cast.
      id = R.id.activityOther_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.activityOther_unreadContactUsImageView;
      ImageView unreadContactUsImageView = ViewBindings.findChildViewById(rootView, id);
      if (unreadContactUsImageView == null) {
        break missingId;
      }

      id = R.id.activityOther_unreadGenderExpertImageView;
      ImageView unreadGenderExpertImageView = ViewBindings.findChildViewById(rootView, id);
      if (unreadGenderExpertImageView == null) {
        break missingId;
      }

      // From here the video group is looked up: layout, switch, then the three wine-drops views.
      // Their order follows the id names, not any dependency between them.
      id = R.id.activityOther_videoLinearLayout;
      LinearLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.activityOther_videoSwitchCompat;
      SwitchCompat videoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (videoSwitch == null) {
        break missingId;
      }

      id = R.id.activityOther_videoWineDropsLinearLayout;
      LinearLayout videoWineDropsLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoWineDropsLayout == null) {
        break missingId;
      }

      id = R.id.activityOther_videoWineDropsSlider;
      Slider videoWineDropsSlider = ViewBindings.findChildViewById(rootView, id);
      if (videoWineDropsSlider == null) {
        break missingId;
      }

      id = R.id.activityOther_videoWineDropsTextView;
      TextView videoWineDropsTextView = ViewBindings.findChildViewById(rootView, id);
      if (videoWineDropsTextView == null) {
        break missingId;
      }

      id = R.id.activityOther_vipDescriptionTextView;
      TextView vipDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (vipDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.activityOther_vipImageView;
      ImageView vipImageView = ViewBindings.findChildViewById(rootView, id);
      if (vipImageView == null) {
        break missingId;
      }

      id = R.id.activityOther_vipTitleTextView;
      TextView vipTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (vipTitleTextView == null) {
        break missingId;
      }

      // A voiceLine miss ends the search before voiceLayout or any voice switch or slider is
      // checked.
      id = R.id.activityOther_voiceLineView;
      View voiceLine = ViewBindings.findChildViewById(rootView, id);
      if (voiceLine == null) {
        break missingId;
      }

      id = R.id.activityOther_voiceLinearLayout;
      LinearLayout voiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceLayout == null) {
        break missingId;
      }

      id = R.id.activityOther_voiceSwitchCompat;
      SwitchCompat voiceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (voiceSwitch == null) {
        break missingId;
      }

      id = R.id.activityOther_voiceWineDropsLinearLayout;
      LinearLayout voiceWineDropsLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceWineDropsLayout == null) {
        break missingId;
      }

      id = R.id.activityOther_voiceWineDropsSlider;
      Slider voiceWineDropsSlider = ViewBindings.findChildViewById(rootView, id);
      if (voiceWineDropsSlider == null) {
        break missingId;
      }

      id = R.id.activityOther_voiceWineDropsTextView;
      TextView voiceWineDropsTextView = ViewBindings.findChildViewById(rootView, id);
      if (voiceWineDropsTextView == null) {
        break missingId;
      }

      // The id is wineDropTextView, singular, which sorts before every wineDrops id, so this
      // lookup comes first among them.
      id = R.id.activityOther_wineDropTextView;
      TextView wineDropTextView = ViewBindings.findChildViewById(rootView, id);
      if (wineDropTextView == null) {
        break missingId;
      }

      id = R.id.activityOther_wineDropsLineView;
      View wineDropsLine = ViewBindings.findChildViewById(rootView, id);
      if (wineDropsLine == null) {
        break missingId;
      }

      id = R.id.activityOther_wineDropsLinearLayout;
      LinearLayout wineDropsLayout = ViewBindings.findChildViewById(rootView, id);
      if (wineDropsLayout == null) {
        break missingId;
      }

      id = R.id.activityOther_wineDropsSettingLinearLayout;
      LinearLayout wineDropsSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (wineDropsSettingLayout == null) {
        break missingId;
      }

      id = R.id.activityOther_wineDropsSettingTitleTextView;
      TextView wineDropsSettingTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (wineDropsSettingTitleTextView == null) {
        break missingId;
      }

      // This is the final lookup. Adding a view means adding a lookup here, a field, a constructor
      // parameter and an argument in the return below, all at the same position.
      id = R.id.activityOther_wineDropsSwitchCompat;
      SwitchCompat wineDropsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (wineDropsSwitch == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all 74 lookups succeed, so a root of another
      // type throws ClassCastException here even when every child was found.
      return new OtherActivityBinding((LinearLayout) rootView, accountInfoTextView,
          adBannerRecyclerView, authTitleTextView, callSwitchLayout, chatWineDropsLayout,
          chatWineDropsSlider, chatWineDropsTextView, closeProfileTextView, contactUsLayout,
          exchangeChatBarLayout, femaleChatBarLayout, femaleWineDropTextView,
          firstMessageFreeLayout, firstMessageFreeSwitch, freeLikeCountTextView, freeLikeLayout,
          genderExpertLine, genderExpertLayout, guardianRankingTextView, hotLevelChatBarTextView,
          loginAccountTextView, maleChatBarTextView, myFeedCountTextView, myFeedTextView,
          nicknameAndAgeTextView, otherLayout, passwordIconImageView, passwordLayout,
          phoneAuthIconImageView, phoneAuthLine, phoneAuthLayout, phoneAuthStatusTextView,
          photoAuthIconImageView, photoAuthImageView, photoAuthLayout, photoAuthStatusTextView,
          photoImageView, privatePhotoTextView, profileProgressIndicator, profileProgressTextView,
          promptHotLevelChatBarLayout, purchaseAllLayout, purchaseLikeCountTextView,
          purchaseLikeLayout, purchaseVipLayout, ssvipImageView, subFreeLikeTextView,
          thirdGenderLayout, thirdGenderSettingLayout, thirdGenderSwitch, thirdGenderSwitchLayout,
          toolbar, unreadContactUsImageView, unreadGenderExpertImageView, videoLayout, videoSwitch,
          videoWineDropsLayout, videoWineDropsSlider, videoWineDropsTextView, vipDescriptionTextView,
          vipImageView, vipTitleTextView, voiceLine, voiceLayout, voiceSwitch, voiceWineDropsLayout,
          voiceWineDropsSlider, voiceWineDropsTextView, wineDropTextView, wineDropsLine,
          wineDropsLayout, wineDropsSettingLayout, wineDropsSettingTitleTextView, wineDropsSwitch);
    }
    // Reached only through a break. getResourceName turns the int id into its package:id/name
    // form, so the message shows the entry name rather than a number. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus that name, for example ending in
    // id/activityOther_toolbar when the toolbar lookup failed. Callers of either inflate overload
    // receive this same NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
