/*
 * Shows the signed-in user's own-account page. Resuming, becoming the visible tab, or a reload
 * each request the user's profile. On success, selected profile fields are copied into the shared
 * UserConfig, both objects are saved, and every row is redrawn. The bind methods decide each row's
 * text, visibility and tap handling from the cached ProfileInfoV2, UserConfig, UnreadCenter
 * counters and JustFansConfig flags. All taps go through one click handler that opens the matching
 * screen. Unread-count changes reported by UnreadCenter redraw only the who-likes-me badge.
 */
package com.ed.mvc.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.base.BaseJustDatingFragment;
import com.torvivex.justdating.activity.home.HomeActivity;
import com.torvivex.justdating.activity.purchase.PurchasePageType;
import com.torvivex.justdating.activity.purchase.entity.PurchaseInputDataEntity;
import com.torvivex.justdating.helper.StartActivityHelper;
import com.torvivex.justdating.util.StringUtil;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.profile.UserProfileTask;
import com.torvivex.justdating.webservice.task.profile.entity.ProfileEntity;
import com.torvivex.justdating.activity.setting.SettingActivity;
import com.galsarex.config.UserConfig;
import com.galsarex.obj_gson.ProfileInfoV2;
import com.galsarex.part.UnreadCenter;
import com.ed.mvc.activity.EventActivity;
import com.ed.mvc.activity.FAQActivity;
import com.ed.mvc.activity.JFRegisterActivity;
import com.ed.mvc.activity.JFSelfProfileActivity;
import com.ed.mvc.activity.JFSubListActivity;
import com.ed.mvc.activity.MyProfileActivity;
import com.ed.mvc.activity.QRCodeInfoActivity;
import com.ed.mvc.activity.RealVerifyInfoActivity;
import com.ed.mvc.activity.WhoLikeMeTabActivity;
import com.ed.mvc.model.UnreadItem;
import com.ed.mvc.model.justfuns.JustFansConfig;
import com.facebook.drawee.drawable.ScalingUtils;
import com.google.gson.Gson;

import app.util.DensityUtils;

import galsarex.com.jddate.databinding.FragmentHomeOtherBinding;

/**
 * Acts as its own listener for row taps, UnreadCenter badge changes and the three outcomes of the
 * profile task.
 */
public class HomeOtherFragment extends BaseJustDatingFragment implements View.OnClickListener, UnreadCenter.OnBadageInterface, UserProfileTask.UserProfileTaskListener {

    /**
     * Static, so one handler serves every instance: it drives the delayed button hide and is given
     * to JustFansConfig.init. Its callback returns false, so it does not consume messages itself.
     */
    private static final Handler handler = new Handler(msg -> false);
    /**
     * Set on the first getInstance call and kept for the life of the process. The implicit public
     * constructor still allows other instances.
     */
    private static HomeOtherFragment instance;
    private FragmentHomeOtherBinding binding;
    /**
     * Last profile from a successful request, null until the first one arrives. Bind methods that
     * need it return early or hide their row while it is null.
     */
    private ProfileInfoV2 entity;

    /**
     * Creates the fragment on the first call and returns that same object on every later call.
     */
    public static HomeOtherFragment getInstance() {
        if (instance == null) {
            instance = new HomeOtherFragment();
        }
        return instance;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup parent, final Bundle savedInstanceState) {
        // Inflated with attach set to false because the framework attaches the view this method
        // returns.
        binding = FragmentHomeOtherBinding.inflate(inflater, parent, false);
        FrameLayout root = binding.getRoot();
        // Hands the root and content container id to the base class, whose showContentContainer is
        // called once a profile arrives.
        setContentView(root);
        setContentContainerId(R.id.fragmentHomeOther_contentView);

        // JustFansConfig gets the shared handler here; its menu and open values are read later by
        // bindPrivatePhotoView and startPrivateActivity.
        JustFansConfig.getInstance().init(handler, 10);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Screens opened with request code 117 get no handling in onActivityResult, so this
        // refetch on resume is what refreshes the rows when the user comes back from them.
        requestUserProfileTask();
    }

    @Override
    public void onBadageChangeListener(final UnreadItem item) {
        // Only the who-likes-me badge depends on unread counts that change here; the rest of the
        // page is left as it is.
        bindWhoLikeMeView();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Acts only on request code 555 paired with result 520, switching HomeActivity to the page
        // with index 1. Every other pair is ignored.
        if (requestCode == 555 && resultCode == 520) {
            if (getActivity() != null) {
                if (getActivity() instanceof HomeActivity) {
                    HomeActivity activity = (HomeActivity) getActivity();
                    activity.onHomeToPage(new Intent().putExtra("INT_PAGE_INDEX", 1));
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        // Any exception while reacting to visibility is printed and swallowed, so a tab switch
        // never fails because of this page.
        try {
            super.setUserVisibleHint(isVisibleToUser);

            // Runs only when the page becomes visible inside HomeActivity; hiding it does nothing
            // here.
            if ((isVisibleToUser == true) && (getActivity() != null)) {
                if (getActivity() instanceof HomeActivity) {
                    if (((HomeActivity) getActivity()).getFloatingActionButton() != null) {
                        // The 200 ms delay lets the tab switch settle before the floating button
                        // hides. getActivity() is read again inside the lambda and checked there,
                        // since it can be null by the time the lambda runs.
                        handler.postDelayed(() -> {
                            if (getActivity() instanceof HomeActivity) {
                                ((HomeActivity) getActivity()).getFloatingActionButton().hide();
                            }
                        }, 200);
                    }

                    // Becoming visible clears the pay-message unread count, but only when that
                    // count is above zero.
                    if (UnreadCenter.getInstance(getActivity()).getPAY_MSG() > 0) {
                        UnreadCenter.getInstance(getActivity()).ClearPAY_MSG();
                    }

                    // Together with onResume this can start two profile requests; each success
                    // simply rebinds the page.
                    requestUserProfileTask();
                }
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * {@link UserProfileTask}
     */
    private void requestUserProfileTask() {
        // Asks for the profile of UserConfig's UNO; the base class runs the task, and its result
        // comes back through the three task callbacks below.
        startWebServiceTask(new UserProfileTask(this, UserConfig.getInstance().UNO));
    }

    @Override
    public void onUserProfileTaskSuccess(final ProfileEntity profileEntity) {
        // The task answers the current entity; it carries the same JSON keys, read here in the
        // older shape that the rows below and Save use.
        final ProfileInfoV2 entity = new Gson().fromJson(new Gson().toJson(profileEntity), ProfileInfoV2.class);
        this.entity = entity;
        // Persists the profile as received, before any of its fields are copied into UserConfig.
        entity.Save(getActivity());

        // Home
        if (entity.photo.length > 0) {
            UserConfig.getInstance().img = entity.photo[0];
        }

        // Member
        UserConfig.getInstance().vip = entity.vip;
        UserConfig.getInstance().nickname = entity.nickname;

        // User Authentication
        ProfileInfoV2.Authentication authentication = entity.authentication;
        // When the profile has no authentication block, the previously stored auth and open values
        // are kept.
        if (authentication != null) {
            UserConfig.getInstance().Authentication_auth = authentication.auth;
            UserConfig.getInstance().Authentication_open = authentication.open;
        }

        // Saved once, after every copied field is set, so the stored config matches this profile.
        UserConfig.getInstance().Save(getActivity());

        // Listener
        UnreadCenter.getInstance(getActivity()).setSubListener(this);

        // Bind View
        showContentContainer();
        bindContentView();
    }

    @Override
    public void onUserProfileTaskFailed(final int errorCode, final String errorMessage, final int blockType) {
        // Only the error code goes to the base-class check, with an empty string; the message and
        // block type are dropped.
        checkApiErrorReturnCode(errorCode, "");
    }

    @Override
    public void onUserProfileTaskNetworkError(ErrorType errorType) {
        showNetworkErrorView(errorType, false);
    }

    /**
     * Each bind method does its own null checks, so this order only sets which row is drawn first.
     */
    private void bindContentView() {
        bindPhotoImageView();
        bindNickNameTextView();
        bindLikeCountView();
        bindSubscriptionView();
        bindVipTextView();
        bindEmailTextView();
        bindWhoLikeMeView();
        bindEventView();
        bindPrivatePhotoView();
        bindSettingView();
        bindContactView();
        bindInviteView();
        bindVerifyView();
    }

    private void bindPhotoImageView() {
        // Uses UserConfig.img, which onUserProfileTaskSuccess has just updated, drawn
        // center-cropped inside a circle.
        binding.fragmentHomeOtherPhotoImageView
                .setSourceUrl(UserConfig.getInstance().img)
                .setActualScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setRoundAsCircle(true)
                .loadWithController();
        binding.fragmentHomeOtherPhotoImageView.setOnClickListener(this);
    }

    private void bindNickNameTextView() {
        if ((getActivity() == null) || (entity == null)) {
            return;
        }

        // Joins nickname and age with a full-width full stop, giving text of the form
        // nickname．age.
        String nickName = entity.nickname + "\uFF0E" + entity.age;
        binding.fragmentHomeOtherNickNameTextView.setText(nickName);

        // The check icon needs open 0 and auth 1, the same pair for which bindVerifyView hides its
        // row, so verified users see the check here instead.
        boolean isVerified = (entity.authentication != null)
                && (entity.authentication.open == 0) && (entity.authentication.auth == 1);
        binding.fragmentHomeOtherNickNameTextView.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                isVerified ? R.drawable.icon_yellow_check : 0,
                0
        );

        // The 4 dp gap is converted to pixels for the current screen density.
        binding.fragmentHomeOtherNickNameTextView.setCompoundDrawablePadding(DensityUtils.dpToPx(getActivity(), 4));
    }

    private void bindLikeCountView() {
        if (entity == null) {
            return;
        }

        binding.fragmentHomeOtherPayLikeView.setOnClickListener(this);

        binding.fragmentHomeOtherPayLikeTextView.setText(entity.likes);
        binding.fragmentHomeOtherFreeLikeTextView.setText(String.valueOf(entity.free_likes));
    }

    private void bindSubscriptionView() {
        // For female users the row is hidden, whatever the subscription data says.
        if (UserConfig.getInstance().isFemale() == true) {
            binding.fragmentHomeOtherSubscriptionTextView.setVisibility(View.GONE);
            return;
        }

        // Shown only for like_level 1. A non-empty like_day is added on a second line in place of
        // the "##" marker.
        if ((entity != null) && (entity.like_level == 1)) {
            binding.fragmentHomeOtherSubscriptionTextView.setVisibility(View.VISIBLE);

            String newStr = getString(R.string.justdating_string00001494);
            if (StringUtil.isEmpty(entity.like_day) == false) {
                newStr += "\n" + getString(R.string.justdating_string00001783).replace("##", entity.like_day);
            }
            binding.fragmentHomeOtherSubscriptionTextView.setText(newStr);
        } else {
            binding.fragmentHomeOtherSubscriptionTextView.setVisibility(View.GONE);
        }
    }

    private void bindVipTextView() {
        if (UserConfig.getInstance().isFemale() == true) {
            binding.fragmentHomeOtherVipTextView.setVisibility(View.GONE);
            return;
        }

        // A non-female user always sees this row: a fixed text by default, or, when vip_day is
        // set, a text with vip_day placed where "##" stands.
        String vip = getString(R.string.justdating_string00001009);
        if (entity != null
                && StringUtil.isEmpty(entity.vip_day) == false) {

            vip = getString(R.string.justdating_string00000196)
                    .replaceAll("##", entity.vip_day);
        }

        binding.fragmentHomeOtherVipTextView.setVisibility(View.VISIBLE);
        binding.fragmentHomeOtherVipTextView.setText(vip);
        binding.fragmentHomeOtherVipTextView.setOnClickListener(this);
    }

    private void bindEmailTextView() {
        if (getActivity() == null) {
            return;
        }

        // The account of the last login
        final SharedPreferences mShare = getActivity().getSharedPreferences("ipart", Context.MODE_PRIVATE);
        String email = mShare.getString("user", UserConfig.getInstance().account);
        binding.fragmentHomeOtherEmailTextView.setText(email);
    }

    private void bindWhoLikeMeView() {
        if (getActivity() == null) {
            return;
        }

        UnreadItem unreadItem = UnreadCenter.getInstance(getActivity()).getUnreadItem();
        // The badge shows when either the visitor count or the total interest count is positive,
        // for example USR_VST 0 and TOTAL_INT 3.
        if ((unreadItem.USR_VST > 0) || (unreadItem.TOTAL_INT > 0)) {
            binding.fragmentHomeOtherWhoLikeMeBadgerView.setVisibility(View.VISIBLE);
        } else {
            binding.fragmentHomeOtherWhoLikeMeBadgerView.setVisibility(View.GONE);
        }
        binding.fragmentHomeOtherWhoLikeMeTextView.setOnClickListener(this);
    }

    private void bindEventView() {
        // The red dot appears only when activity_red_dot equals "1".
        binding.fragmentHomeOtherEventBadgerView.setVisibility(StringUtil.isEquals(UserConfig.getInstance().activity_red_dot, "1") ? View.VISIBLE : View.GONE);

        // The event row needs a non-empty activity_url and activity equal to "1"; either one
        // missing hides it.
        if (StringUtil.isEmpty(UserConfig.getInstance().activity_url) == false
                && StringUtil.isEquals(UserConfig.getInstance().activity, "1")) {
            binding.fragmentHomeOtherEventTextView.setVisibility(View.VISIBLE);
        } else {
            binding.fragmentHomeOtherEventTextView.setVisibility(View.GONE);
        }
        binding.fragmentHomeOtherEventTextView.setOnClickListener(this);
    }

    private void bindPrivatePhotoView() {
        // The private-photo row is tappable only when it is shown, that is when menu equals 1.
        if (JustFansConfig.getInstance().menu == 1) {
            binding.fragmentHomeOtherPrivatePhotoTextView.setVisibility(View.VISIBLE);
            binding.fragmentHomeOtherPrivatePhotoTextView.setOnClickListener(this);
        } else {
            binding.fragmentHomeOtherPrivatePhotoTextView.setVisibility(View.GONE);
        }
    }

    private void bindSettingView() {
        binding.fragmentHomeOtherSettingTextView.setOnClickListener(this);
    }

    private void bindContactView() {
        // Shows the USR_SRV count itself as the badge text, for example "2", whenever it is above
        // zero.
        if ((getActivity() != null) && (UnreadCenter.getInstance(getActivity()).getUSR_SRV() > 0)) {
            binding.fragmentHomeOtherContactBadgerView.setVisibility(View.VISIBLE);
            binding.fragmentHomeOtherContactBadgerView.setText(String.valueOf(UnreadCenter.getInstance(getActivity()).getUSR_SRV()));
        } else {
            binding.fragmentHomeOtherContactBadgerView.setVisibility(View.GONE);
        }
        binding.fragmentHomeOtherContactTextView.setOnClickListener(this);
    }

    private void bindInviteView() {
        // Hidden when there is no profile or invite_button is empty; otherwise that text becomes
        // the label.
        if ((entity == null) || StringUtil.isEmpty(entity.invite_button)) {
            binding.fragmentHomeOtherInviteTextView.setVisibility(View.GONE);
            return;
        }

        binding.fragmentHomeOtherInviteTextView.setText(entity.invite_button);
        binding.fragmentHomeOtherInviteTextView.setVisibility(View.VISIBLE);
        binding.fragmentHomeOtherInviteTextView.setOnClickListener(this);
    }

    private void bindVerifyView() {
        // Without authentication data the row keeps whatever visibility and text it already had.
        if ((entity == null) || (entity.authentication == null)) {
            return;
        }

        if ((entity.authentication.open == 0) && (entity.authentication.auth == 0)) {
            binding.fragmentHomeOtherVerifyTextView.setVisibility(View.GONE);
            return;
        }

        binding.fragmentHomeOtherVerifyTextView.setVisibility(View.VISIBLE);
        // reset
        binding.fragmentHomeOtherVerifyTextView.setOnClickListener(null);

        // open 1 with auth 0 shows the in-progress text, open 1 with auth -1 the failure text, and
        // open 0 with auth -9 a grey icon. Any other pair is handled by none of the branches and
        // leaves the row visible, with no tap handler and its earlier text and icon.
        if (entity.authentication.open == 1 && entity.authentication.auth == 0) {
            // 認證中
            binding.fragmentHomeOtherVerifyTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_yellow_check, 0, 0, 0);
            binding.fragmentHomeOtherVerifyTextView.setText(R.string.justdating_string00001379);

            binding.fragmentHomeOtherVerifyTextView.setOnClickListener(this);
        } else if (entity.authentication.open == 1 && entity.authentication.auth == -1) {
            // 認證失敗
            binding.fragmentHomeOtherVerifyTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_check_fail, 0, 0, 0);
            binding.fragmentHomeOtherVerifyTextView.setText(R.string.justdating_string00001380);

            binding.fragmentHomeOtherVerifyTextView.setOnClickListener(this);

        } else if (entity.authentication.open == 0 && entity.authentication.auth == -9) {
            // 關閉功能
            binding.fragmentHomeOtherVerifyTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_grey_check, 0, 0, 0);
            binding.fragmentHomeOtherVerifyTextView.setText(R.string.justdating_string00001381);

        } else if (entity.authentication.open == 0 && entity.authentication.auth == 1) {
            // 驗證成功： 隱藏icon
            binding.fragmentHomeOtherVerifyTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(final View view) {
        // Taps are dropped when there is no activity or when the base class reports clicks as
        // blocked.
        if ((getActivity() == null) || isClickBlock()) {
            return;
        }

        // Several screens are started with request code 117; onActivityResult does nothing for it,
        // and the resume refetch refreshes the page.
        switch (view.getId()) {
            case R.id.fragmentHomeOther_photoImageView:
                startActivityForResult(new Intent(getActivity(), MyProfileActivity.class), 117);
                break;
            case R.id.fragmentHomeOther_vipTextView:
                startPurchaseVipActivity();
                break;
            case R.id.fragmentHomeOther_payLikeView:
                startPurchaseLikeActivity();
                break;
            case R.id.fragmentHomeOther_whoLikeMeTextView:
                startActivityForResult(new Intent(getActivity(), WhoLikeMeTabActivity.class), 117);
                break;
            case R.id.fragmentHomeOther_privatePhotoTextView:
                startPrivateActivity();
                break;
            case R.id.fragmentHomeOther_contactTextView:
                startActivity(new Intent(getActivity(), FAQActivity.class));
                break;
            case R.id.fragmentHomeOther_inviteTextView:
                startQRCodeInfoActivity();
                break;
            case R.id.fragmentHomeOther_eventTextView:
                startActivityForResult(new Intent(getActivity(), EventActivity.class), 117);
                break;
            case R.id.fragmentHomeOther_settingTextView:
                startActivityForResult(new Intent(getActivity(), SettingActivity.class), 117);
                break;
            case R.id.fragmentHomeOther_verifyTextView:
                RealVerifyInfoActivity.lunch(getActivity());
                break;
        }
    }

    @Override
    protected void onReload() {
        super.onReload();

        requestUserProfileTask();
    }

    /**
     * {@link StartActivityHelper}
     */
    private void startPurchaseVipActivity() {
        // Both purchase launches build a fresh input entity with page type LIKE and pass it to
        // StartActivityHelper.
        PurchaseInputDataEntity entity = new PurchaseInputDataEntity();
        entity.setPurchasePageType(PurchasePageType.LIKE);
        StartActivityHelper.startPurchaseVipActivity(getActivity(), entity);
    }

    private void startPurchaseLikeActivity() {
        PurchaseInputDataEntity entity = new PurchaseInputDataEntity();
        entity.setPurchasePageType(PurchasePageType.LIKE);
        StartActivityHelper.startPurchaseLikeActivity(getActivity(), entity);
    }

    private void startPrivateActivity() {
        // Male
        if (UserConfig.getInstance().isFemale() == false) {
            JFSubListActivity.lunch(getActivity());
            return;
        }

        // Female
        if (JustFansConfig.getInstance().open == 1) {
            // private photo profile
            JFSelfProfileActivity.lunch(getActivity());
        } else {
            // setting
            JFRegisterActivity.lunch(getActivity());
        }

    }

    private void startQRCodeInfoActivity() {
        // Without a profile there is no invite_click value to pass, so the tap does nothing.
        if (entity == null) {
            return;
        }

        QRCodeInfoActivity.lunch(getActivity(), entity.invite_click);
    }
}
