/*
 * Shows a member's profile page, with a swipeable photo pager, and handles the actions offered on
 * it. onCreate reads the member number and the source page from the intent, shows a loading view
 * and requests the profile. On success the profile is stored and bindAll fills every section from
 * it, so no bind method may run before that callback. Like, dislike, block, vote, MBTI and report
 * actions start background tasks, and their callbacks on this activity dismiss progress, report
 * errors or rebind parts of the page. The nested PhotoPagerAdapter makes one PhotoFragment per
 * photo plus optional Instagram and hasJustFans slots; each fragment gets the profile and its
 * index and reads the activity's tap-unlock flag.
 */
package com.torvivex.justdating.activity.profile;

import app.util.DensityUtils;
import app.util.StringUtils;

import com.torvivex.justdating.activity.base.BaseActivity;
import com.torvivex.justdating.activity.base.BaseFragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.FontAssetDelegate;
import com.airbnb.lottie.TextDelegate;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.feed.entity.FeedSingleDataEntity;
import com.torvivex.justdating.activity.purchase.PurchasePageType;
import com.torvivex.justdating.activity.purchase.entity.PurchaseInputDataEntity;
import com.torvivex.justdating.helper.AudioPlayer;
import com.torvivex.justdating.helper.BroadcastReceiverHelper;
import com.torvivex.justdating.helper.AppBroadcasts;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.helper.ReportHelper;
import com.torvivex.justdating.manager.AccountManager;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.analysis.ScreenEventTask;
import com.torvivex.justdating.webservice.task.analysis.type.ScreenActionType;
import com.torvivex.justdating.webservice.task.analysis.type.ScreenType;
import com.torvivex.justdating.webservice.task.block.BlockTask;
import com.torvivex.justdating.webservice.task.card.entity.CardEntity;
import com.torvivex.justdating.webservice.task.init.entity.InitEntity;
import com.torvivex.justdating.webservice.task.instagram.RequestInstagramTask;
import com.torvivex.justdating.webservice.task.instagram.RequestPrivatePhotoLinkTask;
import com.torvivex.justdating.webservice.task.like.LikeDislikeTask;
import com.torvivex.justdating.webservice.task.like.entity.LikeDislikeDataEntity;
import com.torvivex.justdating.webservice.task.privacy.RequestPrivateTask;
import com.torvivex.justdating.webservice.task.profile.MbtiTypeListTask;
import com.torvivex.justdating.webservice.task.profile.UserProfileTask;
import com.torvivex.justdating.webservice.task.profile.entity.ChatOnlineFavorEntity;
import com.torvivex.justdating.webservice.task.profile.entity.DatingPreferEntity;
import com.torvivex.justdating.webservice.task.profile.entity.MbtiTypeResponseEntity;
import com.torvivex.justdating.webservice.task.profile.entity.PostAlbumItemEntity;
import com.torvivex.justdating.webservice.task.profile.entity.ProfileEntity;
import com.torvivex.justdating.webservice.task.profile.entity.ProfileMediaItemEntity;
import com.torvivex.justdating.webservice.task.profile.entity.VoteDataEntity;
import com.torvivex.justdating.webservice.task.vote.VoteTask;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;

import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import app.binding2.PhotoFragmentBinding;
import app.binding2.ActivityUserProfileBinding;

import transform.BlurTransformation;

/**
 * Activity that is itself the listener for every task it starts and the audio player's callback.
 * Callbacks arrive on this instance, so they touch binding and profile directly. They rely on
 * profile already being set by onUserProfileTaskSuccess before any user action can fire.
 */
@SuppressWarnings({"SpellCheckingInspection", "DataFlowIssue", "JavadocBlankLines", "JavadocLinkAsPlainText", "ClickableViewAccessibility"})
public class UserProfileActivity extends BaseActivity implements UserProfileTask.UserProfileTaskListener, LikeDislikeTask.LikeDislikeTaskListener, BlockTask.BlockTaskListener, BroadcastReceiverHelper.RefreshAllDataListener, VoteTask.VoteTaskListener, MbtiTypeListTask.MbtiTypeListTaskListener, AudioPlayer.PlayerCallback {

    // Source page parsed from the intent's int extra by fromPageTypeOf. It stays ANY_PAGE when the
    // intent is null or the extra is missing. It decides the toolbar title, the like-me button
    // layout, and it is sent along with every like or dislike.
    private FromPageType fromPageType = FromPageType.ANY_PAGE;
    // Member number read from the intent. onCreate finishes the activity at once when it is empty
    // or "0". It is compared with the account's member id to decide isSelf.
    private String userNo;
    // Null until the first successful profile response. Most bind and click methods dereference it
    // without a check, so they are only wired up from bindAll after success.
    private ProfileEntity profile;
    // Count badge on the like button. It is created lazily the first time bindLikeBadge sees an
    // uninterested profile, and it is reused on every rebind after that.
    private BadgeDrawable badge;
    // Built once on the first startBlinkAnimation call and restarted later only when it is not
    // already running, so repeated taps do not stack animations.
    private AnimatorSet blinkAnimatorSet;
    // Tap counter shared by the nickname and the user-number views. Both handlers increment it,
    // and both test it against the same threshold of more than five.
    private int tapCount;
    // True while a 5 second reset is queued, so that a burst of taps schedules only one reset.
    private boolean tapResetPending;
    // Set once the user number has been tapped enough times. PhotoFragment reads it through
    // isPhotoListRefreshed when it builds its view, to decide whether to blur locked photos.
    private boolean photoListRefreshed = false;

    // View binding inflated in onCreate and set to null in onDestroy. This is why onPause checks
    // it for null before touching views.
    private ActivityUserProfileBinding binding;

    private ReportHelper reportHelper;

    // Cached MBTI type list, so onMbtiClick requests it from the server only while it is missing
    // or empty.
    private MbtiTypeResponseEntity mbtiResponse;

    private AudioPlayer audioHelper;

    /**
     * 绑定"想约会"信息
     */
    private void bindWantToDate() {
        // The section shows only for a pay value that is neither empty nor the literal "0". For
        // example "0" or "" hides all five views, while "200" shows them.
        if (StringUtils.isNotEmpty(profile.getWantToDatePay()) && !"0".equals(profile.getWantToDatePay())) {
            binding.activityUserProfileSearchDatingTitleTextView.setVisibility(View.VISIBLE);
            binding.wantToDateDividerView.setVisibility(View.VISIBLE);
            binding.activityUserProfileSearchDatingTextView.setVisibility(View.VISIBLE);
            binding.activityUserProfileSearchDatingTitleIconView.setVisibility(View.VISIBLE);

            // The post date row is tied to null alone, so an empty but non-null date string still
            // leaves the row visible with no text.
            binding.activityUserProfileSearchDatingTimeTextView.setVisibility(profile.getWantToDatePostDate() != null ? View.VISIBLE : View.GONE);
            binding.activityUserProfileSearchDatingTimeTextView.setText(profile.getWantToDatePostDate());

            binding.activityUserProfileSearchDatingTextView.setText(profile.getWantToDateMsg());
            binding.activityUserProfileSearchDatingTextView.setOnClickListener(this::onWantToDateClick);
        } else {
            binding.activityUserProfileSearchDatingTitleTextView.setVisibility(View.GONE);
            binding.wantToDateDividerView.setVisibility(View.GONE);
            binding.activityUserProfileSearchDatingTextView.setVisibility(View.GONE);
            binding.activityUserProfileSearchDatingTimeTextView.setVisibility(View.GONE);
            binding.activityUserProfileSearchDatingTitleIconView.setVisibility(View.GONE);
        }
    }

    /**
     * 点击了问卷标题
     *
     * @param voteData 问卷数据
     * @param v        触发本方法的 view
     */
    private void onVoteItemClick(VoteDataEntity voteData, View v) {
        openVoteLink(voteData);
    }

    /**
     * 打开问卷连结
     *
     * @param voteData 问卷数据
     */
    private void openVoteLink(VoteDataEntity voteData) {
        String url = voteData.getTitleUrl();
        // Both the title url and a button type must be present before anything opens. A vote with
        // only a url and no button type stays inert on the title tap.
        if (StringUtils.isEmpty(url) || StringUtils.isEmpty(voteData.getButtonType())) {
            return;
        }
        ActivityNavigator.openWebView(this, voteData.getTitle(), url, true, true, false);
    }

    /**
     * 加载相簿项目
     *
     * @param iv    图片 view
     * @param badge 私密标记
     * @param item  相簿资料
     */
    private void loadAlbumItem(ImageView iv, ImageView badge, PostAlbumItemEntity item) {
        iv.setVisibility(View.VISIBLE);

        // The album thumbnail uses one of three renderings. A "dynamic" source is a post, which
        // gets 16dp corners and the shared post count. A non-post with open == 1 gets a blurred
        // image with 8dp corners and the lock badge. Any other open value gets a plain image with
        // 16dp corners.
        String url = item.getAlbum();
        int open = item.getOpen();
        boolean isPost = "dynamic".equals(item.getSource());
        // The count is string-concatenated so that setText gets a CharSequence. Passing the raw
        // int to setText would be read as a string resource id.
        String validCount = "" + item.getValidCnt();
        if (isPost) {
            Glide.with(this)
                    .load(url)
                    .transform(new CenterCrop(), new RoundedCorners(DensityUtils.dpToPx(this, 16)))
                    .into(iv);
            badge.setVisibility(View.GONE);
            // The decor and count views belong to the whole album row, not to a slot. When several
            // items are posts, the last post loaded decides the count shown.
            binding.activityUserProfileLimitedFeedDecorImageView.setVisibility(View.VISIBLE);
            binding.activityUserProfileLimitedFeedCountTextView.setText(validCount);
            binding.activityUserProfileLimitedFeedCountTextView.setVisibility(View.VISIBLE);
        } else {
            if (open == 1) {
                Glide.with(this)
                        .load(url)
                        .transform(
                                new CenterCrop(),
                                new BlurTransformation(this, 25, 2, false),
                                new RoundedCorners(DensityUtils.dpToPx(this, 8))
                        )
                        .into(iv);
                badge.setVisibility(View.VISIBLE);
            } else {
                Glide.with(this)
                        .load(url)
                        .transform(
                                new CenterCrop(),
                                new RoundedCorners(DensityUtils.dpToPx(this, 16))
                        )
                        .into(iv);
                badge.setVisibility(View.GONE);
            }
        }
        // The listener captures isPost and this item, so each thumbnail reopens exactly the entry
        // it displays even after the array slot is rebound.
        iv.setOnClickListener(v -> onAlbumClick(isPost, item, v));
    }

    /**
     * 点击了相簿
     *
     * @param isPost 是否为贴文
     * @param item   相簿资料
     * @param v      触发本方法的 view
     */
    private void onAlbumClick(boolean isPost, PostAlbumItemEntity item, View v) {
        // Taps on the viewer's own albums do nothing. For others, a post opens that single feed
        // entry, identified by item id and member, and any other album opens the member's whole
        // feed list.
        if (!isSelf()) {
            if (isPost) {
                FeedSingleDataEntity feedSingleDataEntity = new FeedSingleDataEntity();
                feedSingleDataEntity.setFeedId(item.getId());
                feedSingleDataEntity.setMemberId(userNo);
                ActivityNavigator.openFeedSingle(this, feedSingleDataEntity);
            } else {
                ActivityNavigator.openFeedListForMember(this, userNo, profile.getNickname());
            }
        }
    }

    /**
     * 绑定相簿
     */
    private void bindAlbums() {
        List<PostAlbumItemEntity> albums = profile.getPostAlbumList();
        ImageView[] displayViews = new ImageView[]{binding.activityUserProfileFeedImageView1, binding.activityUserProfileFeedImageView2, binding.activityUserProfileFeedImageView3};
        ImageView[] badgeViews = new ImageView[]{binding.activityUserProfileFeedGuardImageView1, binding.activityUserProfileFeedGuardImageView2, binding.activityUserProfileFeedGuardImageView3};
        // Widths are set before the empty check, so the three views are sized the same whether or
        // not anything is shown in them.
        sizeAlbumViews(displayViews);
        if (albums == null || albums.isEmpty()) {    //后台没有任何贴文
            binding.albumLayout.setVisibility(View.GONE);
            for (int i = 0; i < 3; i++) {
                displayViews[i].setVisibility(View.GONE);
                badgeViews[i].setVisibility(View.GONE);
            }
            return;
        }
        binding.albumLayout.setVisibility(View.VISIBLE);
        // At most three items are shown. For example, a list of 5 fills all three slots, and a
        // list of 1 fills slot 0 only.
        int itemCount = Math.min(albums.size(), 3);
        for (int index = 0; index < itemCount; index++) {
            PostAlbumItemEntity album = albums.get(index);
            loadAlbumItem(displayViews[index], badgeViews[index], album);
        }
        // Unused slots become INVISIBLE rather than GONE, so the used thumbnails keep their width
        // and position. Their click listeners are cleared so that an empty slot does not reopen an
        // item from an earlier bind.
        for (int index = itemCount; index < 3; index++) {
            displayViews[index].setVisibility(View.INVISIBLE);
            badgeViews[index].setVisibility(View.GONE);
            displayViews[index].setOnClickListener(null);
        }
    }

    /**
     * 绑定问卷
     */
    private void bindVote() {
        int vote = profile.getVoteTAG();
        VoteDataEntity voteDatum = profile.getVoteDataEntity();
        // A zero vote flag or a missing vote entity hides the whole vote block. Both the title and
        // the button listeners are set only past this check.
        if (vote == 0 || voteDatum == null) {
            binding.activityUserProfileVoteEventLayout.setVisibility(View.GONE);
            return;
        }
        binding.activityUserProfileVoteEventLayout.setVisibility(View.VISIBLE);
        String icon = voteDatum.getIcon();
        // The icon view is hidden for an empty url, but Glide is still asked to load it. The view
        // only shows an image when the url is non-empty.
        binding.activityUserProfileVoteEventTitleImageView.setVisibility(!StringUtils.isEmpty(icon) ? View.VISIBLE : View.GONE);
        Glide.with(this)
                .load(icon)
                .into(binding.activityUserProfileVoteEventTitleImageView);
        binding.activityUserProfileVoteEventTitleTextView.setText(voteDatum.getTitle());
        // The title tap opens the vote's title url in a web view through openVoteLink. The layout
        // tap goes through handleVoteAction, which may instead send the vote to the server.
        binding.activityUserProfileVoteEventTitleTextView.setOnClickListener(v -> onVoteItemClick(voteDatum, v));
        binding.activityUserProfileVoteEventTextView.setText(voteDatum.getButton());
        binding.activityUserProfileVoteLinearLayout.setOnClickListener(v -> onVoteButtonClick(voteDatum, v));
    }

    /**
     * 点击了问卷按钮
     *
     * @param voteDatum 问卷数据
     * @param v         触发本方法的 view
     */
    private void onVoteButtonClick(VoteDataEntity voteDatum, View v) {
        handleVoteAction(voteDatum);
    }

    /**
     * 处理问卷事件
     *
     * @param voteDatum 问卷数据
     */
    private void handleVoteAction(VoteDataEntity voteDatum) {
        String url = voteDatum.getTitleUrl();
        if (StringUtils.isEmpty(url)) {
            return;
        }
        // Button type "app" submits the vote through VoteTask using the button url and shows
        // progress until a vote callback dismisses it. Type "webview" opens the title url. Any
        // other non-empty type does nothing.
        String buttonType = voteDatum.getButtonType();
        if (StringUtils.isEmpty(buttonType)) {
            return;
        }
        if ("app".equals(buttonType)) {
            showDefaultProgressDialog();
            requestVote(voteDatum.getButtonUrl());
        } else if ("webview".equals(buttonType)) {
            ActivityNavigator.openWebView(this, voteDatum.getTitle(), url, true, true, false);
        }
    }

    /**
     * 启动提示的淡入淡出动画
     */
    private void startBlinkAnimation() {
        if (blinkAnimatorSet == null) {
            blinkAnimatorSet = new AnimatorSet();
            float init = 0f;
            float end = 1f;
            long duration = 400;
            ObjectAnimator showAnimator = ObjectAnimator.ofFloat(binding.chatHintView, "alpha", init, end);
            showAnimator.setDuration(duration);
            showAnimator.setInterpolator(new AccelerateInterpolator());

            ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(binding.chatHintView, "alpha", end, init);
            hideAnimator.setDuration(duration);
            hideAnimator.setInterpolator(new AccelerateInterpolator());

            // AnimatorSet.Builder.after(5000) adds a 5 second delay and after(showAnimator) also
            // orders hide after show. Both start at time zero, so the hint fades in over 400 ms,
            // stays until 5000 ms, then fades out by 5400 ms.
            blinkAnimatorSet.play(hideAnimator).after(5000).after(showAnimator);

            blinkAnimatorSet.start();
        } else {
            // A started set is left alone, so taps during the 5.4 second cycle do not restart it.
            // Later taps replay the same animators.
            if (!blinkAnimatorSet.isStarted()) {
                blinkAnimatorSet.start();
            }
        }
    }

    /**
     * 绑定 VIP 图标
     */
    private void bindVipIcon() {
        // The icon shows only when hiding is off (type 0) and vip == 1. An ssv-only member with
        // vip 0 therefore keeps the view GONE even though an ssv icon is chosen below.
        int vipVisibility = profile.getHideVipTAGType() == 0 && profile.getVip() == 1 ? View.VISIBLE : View.GONE;
        binding.vipImageView.setVisibility(vipVisibility);

        // ssv == 1 takes precedence over vip. When neither is 1 the resource stays 0, and
        // setImageResource(0) clears the image.
        int iconResId = 0;
        if (profile.getSsv() == 1) {
            iconResId = R.drawable.ic_ssvip_28;
        } else if (profile.getVip() == 1) {
            iconResId = R.drawable.ic_vip_28;
        }
        binding.vipImageView.setImageResource(iconResId);
    }

    /**
     * 绑定体重
     */
    private void bindWeight() {
        String weightTitleText = getString(R.string.justdating_string00001884) + "：";
        binding.weightTitleTextView.setText(weightTitleText);

        // A null weight is treated as empty. The value text still becomes " kg", but both views
        // are hidden. A weight of "55" shows as "55 kg".
        String weight = profile.getWeight() == null ? "" : profile.getWeight();
        int visibility = StringUtils.isEmpty(weight) ? View.GONE : View.VISIBLE;

        String weightValue = weight + " kg";
        binding.activityUserProfileWeightValueTextView.setText(weightValue);

        binding.weightTitleTextView.setVisibility(visibility);
        binding.activityUserProfileWeightValueTextView.setVisibility(visibility);
    }

    /**
     * 绑定酒滴
     */
    private void bindWineDrop() {
        int creditRatio = profile.getWineDropRatio();
        // A ratio of 0 hides the title and the bar. Only positive ratios write text and progress,
        // so a negative ratio shows the views with whatever they held before.
        int visibility = creditRatio == 0 ? View.GONE : View.VISIBLE;
        binding.activityUserProfileWineDropTitleTextView.setVisibility(visibility);
        binding.activityUserProfileWineDropLayout.setVisibility(visibility);
        if (creditRatio > 0) {
            binding.activityUserProfileWineDropRatioTextView.setText(String.valueOf(creditRatio));
            // Progress is ten times the ratio, for example a ratio of 7 gives progress 70.
            binding.activityUserProfileWineDropProgressBar.setProgress(creditRatio * 10);
        }
    }

    /**
     * 绑定照片数量
     */
    private void bindPhotoCounter() {
        List<String> photos = profile.getPhoto();
        // The counter is hidden when there are zero or one photos, even if Instagram or
        // hasJustFans slots would add pages to the pager.
        if (photos == null || photos.size() <= 1) {
            binding.activityUserProfilePageIndicatorTextView.setVisibility(View.GONE);
            return;
        }
        // The total matches PhotoPagerAdapter.getItemCount. For example, 4 photos plus an
        // Instagram slot plus a hasJustFans slot shows "1/6".
        String text = "1/" + (photos.size() + instagramSlot() + justFansSlot());
        binding.activityUserProfilePageIndicatorTextView.setText(text);
        binding.activityUserProfilePageIndicatorTextView.setVisibility(View.VISIBLE);
    }

    /**
     * 绑定照片区
     */
    private void bindPhotoPager() {
        final List<String> photos = profile.getPhoto();
        // With a null photo list no adapter is attached, so the pager stays empty and the counter
        // from bindPhotoCounter is hidden.
        if (photos == null) {
            return;
        }
        // The offscreen limit is set to the photo count, so every photo page stays alive while
        // swiping. ViewPager2 rejects 0, hence the floor of 1.
        binding.activityUserProfilePhotoViewPager2.setOffscreenPageLimit(Math.max(photos.size(), 1));
        binding.activityUserProfilePhotoViewPager2.setAdapter(new PhotoPagerAdapter(this, profile));
        binding.activityUserProfilePhotoViewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Each selected page rewrites the counter with a 1-based position and the same
                // total as the adapter. Page index 2 of 6 shows "3/6".
                String counter = (position + 1) + "/" + (photos.size() + instagramSlot() + justFansSlot());
                binding.activityUserProfilePageIndicatorTextView.setText(counter);
            }
        });
    }

    /**
     * new_cover > 0 时模糊内容并显示封面遮罩
     */
    private void bindCover() {
        // A new_cover of 0 or below, or no profile yet, removes the overlay. Positive values show
        // it.
        if (profile == null || profile.getNewCover() <= 0) {
            binding.newCoverLayout.setVisibility(View.GONE);
            return;
        }
        binding.newCoverLayout.setVisibility(View.VISIBLE);
        // On API 31 and above the whole content view is blurred with RenderEffect, and the solid
        // mask is not needed. If that call throws, or on older versions, the mask view covers the
        // content instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                binding.activityUserProfileContentView.setRenderEffect(
                        RenderEffect.createBlurEffect(125f, 125f, Shader.TileMode.REPEAT));
                binding.newCoverMaskView.setVisibility(View.GONE);
            } catch (Exception e) {
                binding.newCoverMaskView.setVisibility(View.VISIBLE);
            }
        } else {
            binding.newCoverMaskView.setVisibility(View.VISIBLE);
        }
        // setOnClickListener marks the view clickable even when the listener is null, so the
        // overlay takes taps and nothing underneath reacts to them.
        binding.newCoverLayout.setOnClickListener(null);
    }

    /**
     * 只要 new_cover > 0 则不显示任何选单
     */
    private void setupMenu() {
        // The menu is cleared first, so a refresh with a positive new_cover removes items that an
        // earlier bind had inflated.
        binding.toolbar.getMenu().clear();
        if (profile != null && profile.getNewCover() > 0) {
            return;
        }

        binding.toolbar.inflateMenu(R.menu.menu_user_profile);
        binding.toolbar.setOnMenuItemClickListener(this::onMenuItemClick);
    }

    /**
     * 显示用户编号
     */
    private void bindUserNo() {
        binding.userNoTextView.setText(userNo);
        binding.userNoTextView.setOnClickListener(this::onNameClick);
    }

    /**
     * 点击了「喜欢我的人」的按钮, 通知对方的资料后关闭页面
     *
     * @param view 触发本方法的 view
     */
    private void onLikeMeClick(View view) {
        // Used only on the like-me page once interest is already set. It broadcasts this member
        // number so that another screen can move on, then closes this page.
        AppBroadcasts.sendNextProfile(this, userNo);
        finish();
    }

    /**
     * 点击了姓名, 连续点击后显示用户编号
     *
     * @param v 触发本方法的 view
     */
    private void onNicknameClick(View v) {
        // The check runs before incrementing. Seven taps within 5 seconds of the first tap are
        // needed: taps one to six bring the count to 6, and the seventh finds 6 > 5. The nickname
        // listener is then removed and the user number is revealed.
        if (tapCount > 5) {
            binding.activityUserProfileNicknameAgeTextView.setOnClickListener(null);
            bindUserNo();
            binding.userNoTextView.setVisibility(View.VISIBLE);
            return;
        }
        tapCount++;

        if (!tapResetPending) {
            tapResetPending = true;
            // The reset is posted on the tapped view. It clears the count 5 seconds after the
            // first tap of a burst, not after the last tap.
            v.postDelayed(this::clearTapState, 5000);
        }
    }

    /**
     * 点击了关闭按钮
     *
     * @param view 触发本方法的 view
     */
    private void onCloseClick(View view) {
        finish();
    }

    /**
     * 点击了返回按钮
     *
     * @param view 触发本方法的 view
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * 点击了用户编号, 连续点击后照片不再模糊
     *
     * @param view 触发本方法的 view
     */
    private void onNameClick(View view) {
        // This reuses the same counter. Right after the nickname reveal the count is already 6 and
        // the reset is still queued, so a single tap on the user number here can set the flag at
        // once.
        if (tapCount > 5) {
            // The flag is set before the adapter is notified, so PhotoFragment views created from
            // now on skip the blur for locked photos.
            photoListRefreshed = true;
            PhotoPagerAdapter adapter = (PhotoPagerAdapter) binding.activityUserProfilePhotoViewPager2.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            tapCount++;
            if (!tapResetPending) {
                tapResetPending = true;
                view.postDelayed(this::clearTapStateLater, 5000);
            }
        }
    }

    private void clearTapState() {
        tapResetPending = false;
        tapCount = 0;
    }

    private void clearTapStateLater() {
        tapResetPending = false;
        tapCount = 0;
    }

    /**
     * 关闭引导提示
     *
     * @param view 触发本方法的 view
     */
    private void hideGuideHint(View view) {
        binding.activityUserProfilePhotoPromptViewGroup.setVisibility(View.GONE);
    }

    // Long-press handlers for the text sections. Each one delegates to openCommentEditor with its
    // section type, and returns its result so that a false result leaves the long press
    // unconsumed.
    private boolean onBriefLongClick(View v) {
        return openCommentEditor(AddCommentType.BRIEF);
    }

    private boolean onDatingPreferLongClick(View v) {
        return openCommentEditor(AddCommentType.DATING_PREFER);
    }

    private boolean onJobLongClick(View v) {
        return openCommentEditor(AddCommentType.JOB);
    }

    private boolean onChatTopicLongClick(View v) {
        return openCommentEditor(AddCommentType.CHAT_TOPIC);
    }

    private boolean onAudioLongPress(View v) {
        return openCommentEditor(AddCommentType.AUDIO);
    }

    /**
     * 点击了在线状态
     *
     * @param v 触发本方法的 view
     */
    private void onOnlineClick(View v) {
        openOnlineTimePurchase();
    }

    /**
     * 非 VIP 时开启上线时间的购买页面
     */
    private void openOnlineTimePurchase() {
        // Only a member with neither ssv nor vip is sent to the online-time purchase page. For vip
        // members the tap does nothing.
        if (AccountManager.getInstance().getInitEntity().getSsv() == 0
                && AccountManager.getInstance().getInitEntity().getVip() == 0) {
            PurchaseInputDataEntity inputData = new PurchaseInputDataEntity();
            inputData.setPageType(PurchasePageType.ONLINE_TIME);
            ActivityNavigator.openPurchaseVip(this, inputData);
        }
    }

    /**
     * 按下了「喜欢」按钮
     *
     * @param view 触发本方法的 view
     */
    private void onLikeButtonClick(View view) {
        // A like is sent only when no task is running and the profile is still uninterested ("0"),
        // which stops double submits while a request is in flight.
        if (!isRequesting() && "0".equals(profile.getInterested())) {
            if (!isSelf()) {
                executeTask(new ScreenEventTask(ScreenType.PROFILE, ScreenActionType.LIKE, userNo));
            }
            // The static icon is cleared so that the Lottie animation set below is not drawn on
            // top of it.
            binding.activityUserProfileLikeImageView.setImageResource(0);
            int animId;
            // A bidding count above 1 plays the hot animation, and a count of 0 or 1 plays the
            // plain like animation. The bidding count is also sent as the number of likes needed.
            if (profile.getBiddingLikes() > 1) {
                animId = R.raw.ic_card_hot_btn;
            } else {
                animId = R.raw.ic_card_like_btn;
            }
            binding.activityUserProfileLikeImageView.setAnimation(animId);
            binding.activityUserProfileLikeImageView.playAnimation();
            CardEntity likeStatus = new CardEntity();
            likeStatus.setMemberId(userNo);
            likeStatus.setNeedLikes(profile.getBiddingLikes());
            likeStatus.setLikeType(LikeDislikeTask.LikeType.LIKE);
            likeStatus.setFromPageType(fromPageType);
            requestLikeDislike(likeStatus);
        }
    }

    /**
     * 「喜欢」按钮的布局有调整
     *
     * @param view     触发本方法的 view
     * @param left     左边界
     * @param top      上边界
     * @param right    右边界
     * @param bottom   下边界
     * @param oldLeft  旧左边界
     * @param oldTop   旧上边界
     * @param oldRight 旧右边界
     * @param oldBottom    旧下边界
     */
    private void onLikeButtonLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Keeps the badge anchored to the like button by recomputing its bounds on every layout
        // change of that button.
        BadgeUtils.setBadgeDrawableBounds(badge, view, null);
    }

    /**
     * 点击了聊天动画按钮
     *
     * @param view 触发本方法的 view
     */
    private void onChatClick(View view) {
        // While the profile is uninterested and bidding likes exceed 1, a chat tap only blinks the
        // hint and opens nothing. In all other cases the chat room opens and, for other members, a
        // screen event is logged.
        if ("0".equals(profile.getInterested())) {
            if (profile.getBiddingLikes() > 1) {
                startBlinkAnimation();
                return;
            }
        }
        if (!isSelf()) {
            executeTask(new ScreenEventTask(ScreenType.PROFILE, ScreenActionType.CHAT_ROOM, userNo));
        }
        ActivityNavigator.openChatRoom(this, userNo);
    }

    /**
     * 点击了「开始聊天」按钮
     *
     * @param view 触发本方法的 view
     */
    private void onChatButtonClick(View view) {
        if ("0".equals(profile.getInterested())) {
            if (profile.getBiddingLikes() > 1) {
                startBlinkAnimation();
                return;
            }
        }
        if (!isSelf()) {
            executeTask(new ScreenEventTask(ScreenType.PROFILE, ScreenActionType.CHAT_ROOM, userNo));
        }
        ActivityNavigator.openChatRoom(this, userNo);
    }

    /**
     * 切换音频播放
     *
     * @param v 触发本方法的 view
     */
    private void toggleAudio(View v) {
        // AudioPlayer state is 0 for idle, 1 for playing and 2 for paused. From idle the url is
        // loaded and played; from playing it pauses; from paused it resumes. The icon is switched
        // before each call.
        int state = audioHelper.getState();
        if (state == 0) {
            binding.activityUserProfilePlayAudioButton.setImageResource(R.drawable.icon_intro_pause);
            audioHelper.playUrl(profile.getAudioUrl(), profile.getNo());
            audioHelper.setState(1);
        } else if (state == 1) {
            binding.activityUserProfilePlayAudioButton.setImageResource(R.drawable.icon_intro_play);
            audioHelper.pause();
            audioHelper.setState(2);
        } else if (state == 2) {
            binding.activityUserProfilePlayAudioButton.setImageResource(R.drawable.icon_intro_pause);
            audioHelper.play();
            audioHelper.setState(1);
        }
    }

    @Override
    public void onProgress(int position, int duration, String sDuration) {
        // Called repeatedly by the player. The raw position is written against the bar's max of
        // audioSec × 1000 set in bindAudio, and the player supplies the formatted time text.
        binding.activityUserProfilePlayAudioButton.setImageResource(R.drawable.icon_intro_pause);
        binding.audioProgressBar.setProgress(position);
        binding.activityUserProfileAudioTimeTextView.setText(sDuration);
    }

    @Override
    public void onComplete() {
        // The state goes back to idle, so the next toggle reloads the url from the start. The bar
        // is filled to its max and the full duration is shown again, for example 125 seconds shows
        // "2:05".
        audioHelper.setState(0);
        int duration = profile.getAudioSec();
        int second = duration % 60;
        int minute = duration / 60;
        String sDuration = String.format(Locale.US, "%d:%02d", minute, second);
        binding.activityUserProfilePlayAudioButton.setImageResource(R.drawable.icon_intro_play);
        binding.audioProgressBar.setProgress(profile.getAudioSec() * 1000);
        binding.activityUserProfileAudioTimeTextView.setText(sDuration);
    }

    @Override
    public void onError() {
        // An error only resets the state to idle. The icon and progress are left as they were.
        audioHelper.setState(0);
    }

    /**
     * 点击了「不喜欢」按钮
     *
     * @param v 触发本方法的 view
     */
    private void onDislikeClick(View v) {
        // A dislike sends no bidding count and no screen event. Unlike a like, it does not depend
        // on the interested flag.
        if (!isRequesting()) {
            CardEntity likeStatus = new CardEntity();
            likeStatus.setMemberId(userNo);
            likeStatus.setLikeType(LikeDislikeTask.LikeType.DISLIKE);
            likeStatus.setFromPageType(fromPageType);
            requestLikeDislike(likeStatus);
        }
    }

    /**
     * 需要手机认证时开启认证页面
     *
     * @return 是否可继续
     */
    private boolean isPhoneAuthRequired() {
        // The method returns false after opening the mobile verification page and true when the
        // caller may continue. Callers stop on false.
        if (isMobileAuthRequired()) {
            ActivityNavigator.openMobileAuth(this, "auth");
            return false;
        }
        return true;
    }

    /**
     * 设置工具列
     */
    private void setupToolbar() {
        // Only the like-me source gets a custom title. The menu is cleared here, and setupMenu
        // re-inflates it after a profile loads.
        if (fromPageType == FromPageType.LIKE_ME_PAGE) {
            binding.toolbar.setTitle(R.string.justdating_string00001008);
        }
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);
        binding.toolbar.getMenu().clear();
    }

    /**
     * 设置 Lottie 的字体与文字
     */
    private void setupLottieDelegates() {
        // Every font family the Lottie file asks for resolves to the default typeface, so the
        // animation does not need font assets.
        FontAssetDelegate fontDelegate = new FontAssetDelegate() {
            @Override
            public Typeface fetchFont(String fontFamily) {
                return Typeface.DEFAULT;
            }
        };
        binding.activityUserProfileChatLottieImageView.setFontAssetDelegate(fontDelegate);

        TextDelegate textDelegate = new TextDelegate(binding.activityUserProfileChatLottieImageView) {
            @Override
            public String getText(String contentsName, String originalText) {
                // Only the layer named "msgText" is replaced with a localized string. Other text
                // layers keep their original text.
                if ("msgText".equals(contentsName)) {
                    return getString(R.string.justdating_string00002353);
                } else {
                    return super.getText(contentsName, originalText);
                }
            }
        };

        binding.activityUserProfileChatLottieImageView.setTextDelegate(textDelegate);
    }

    private void requestProfile() {
        // Fetches the profile for userNo. The result arrives in onUserProfileTaskSuccess or in one
        // of the failure callbacks.
        executeTask(new UserProfileTask(this, userNo, 1));
    }

    private void requestLikeDislike(CardEntity card) {
        executeTask(new LikeDislikeTask(this, card));
    }

    private void requestVote(String vote) {
        executeTask(new VoteTask(this, vote));
    }

    private void requestBlock() {
        executeTask(new BlockTask(this, userNo));
    }

    private void requestMbtiTypes() {
        executeTask(new MbtiTypeListTask(this, 0));
    }

    @Override
    protected void onRetryLoad() {
        // Retry repeats the first load: show the loading view and request again.
        showLoadingView();
        requestProfile();
    }

    /**
     * 绑定关闭按钮
     */
    private void bindBackButton() {
        binding.activityUserProfileBackImageView.setOnClickListener(this::onCloseClick);
    }

    /**
     * 绑定「喜欢」按钮
     */
    private void bindLikeButtons() {
        // Same-gender profiles and the viewer's own profile get no like, chat or Lottie controls.
        if (isSameGender() || isSelf()) {
            binding.activityUserProfileBottomLeftView.setVisibility(View.GONE);
            binding.activityUserProfileChatImageView.setVisibility(View.GONE);
            binding.activityUserProfileLikeImageView.setVisibility(View.GONE);
            binding.activityUserProfileChatLottieImageView.setVisibility(View.GONE);
            return;
        }
        binding.activityUserProfileBottomLeftView.setVisibility(View.VISIBLE);
        // The empty listener makes the bottom bar take taps, so touches there do not pass to the
        // views underneath.
        binding.activityUserProfileBottomLeftView.setOnClickListener(v -> {
        });
        // The like-me page with an uninterested profile shows both dislike and like, and hides the
        // chat icon.
        if (fromPageType == FromPageType.LIKE_ME_PAGE && "0".equals(profile.getInterested())) {
            binding.activityUserProfileChatImageView.setVisibility(View.GONE);
            binding.activityUserProfileDisLikeImageView.setVisibility(View.VISIBLE);
            binding.activityUserProfileDisLikeImageView.setOnClickListener(this::onDislikeClick);
            binding.activityUserProfileLikeImageView.setVisibility(View.VISIBLE);
            bindLikeBadge();
            return;
        }
        binding.activityUserProfileDisLikeImageView.setVisibility(View.GONE);
        // Once interest is set (any value other than "0") the animated chat button replaces the
        // like and chat icons. Otherwise the plain chat icon and the like button with its badge
        // are shown.
        if (!"0".equals(profile.getInterested())) {
            binding.activityUserProfileChatLottieImageView.setVisibility(View.VISIBLE);
            binding.activityUserProfileChatLottieImageView.playAnimation();
            binding.activityUserProfileChatLottieImageView.setOnClickListener(this::onChatClick);

            binding.activityUserProfileChatImageView.setVisibility(View.GONE);
            binding.activityUserProfileLikeImageView.setVisibility(View.GONE);
        } else {
            binding.activityUserProfileChatLottieImageView.setVisibility(View.GONE);

            binding.activityUserProfileChatImageView.setVisibility(View.VISIBLE);
            binding.activityUserProfileChatImageView.setOnClickListener(this::onChatButtonClick);

            binding.activityUserProfileLikeImageView.setVisibility(View.VISIBLE);

            bindLikeBadge();
        }
    }

    /**
     * 设置本页面的 bind 事件
     */
    private void bindAll() {
        // Sections are bound in this order, each reading the stored profile. bindCover runs first
        // so that the overlay state is set before the other sections fill in. bindMatchBadges,
        // bindLikeButtons and bindSwipeGuide are also re-run on their own after a like succeeds.
        bindCover();
        bindPhotoPager();
        bindVote();
        bindPhotoCounter();
        bindOnline();
        bindNicknameAge();
        bindChatOnline();
        bindBackButton();
        bindVipIcon();
        bindAuthBadge();
        bindSubtitle();
        bindHeight();
        bindWeight();
        bindWineDrop();
        bindAudio();
        bindChatTopic();
        bindWantToDate();
        bindDatingPrefer();
        bindAlbums();
        bindJob();
        bindBrief();
        bindNewCover();
        bindMatchBadges();
        bindLikeButtons();
        bindSwipeGuide();

        setupLottieDelegates();
    }

    /**
     * 绑定配对与生日标记
     */
    private void bindMatchBadges() {
        // The null check lets this run from onLikeDislikeTaskSuccess as well as from bindAll. Tags
        // show only for positive match and birthday values.
        if (profile != null) {
            binding.activityUserProfileMatchTagView.setVisibility(profile.getMatch() > 0 ? View.VISIBLE : View.GONE);
            binding.activityUserProfileBirthTagView.setVisibility(profile.getBirthTAG() > 0 ? View.VISIBLE : View.GONE);
        } else {
            binding.activityUserProfileMatchTagView.setVisibility(View.GONE);
            binding.activityUserProfileBirthTagView.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定语音介绍
     */
    private void bindAudio() {
        // No audio url hides the block and skips setting up the player controls.
        if (StringUtils.isEmpty(profile.getAudioUrl())) {
            binding.audioLayout.setVisibility(View.GONE);
            binding.audioTitleTextView.setVisibility(View.GONE);
            return;
        }
        binding.audioLayout.setVisibility(View.VISIBLE);
        binding.audioTitleTextView.setVisibility(View.VISIBLE);
        binding.audioLayout.setOnLongClickListener(this::onAudioLongPress);
        // For example, audioSec 125 gives minute 2 and second 5, so "2:05" with zero padding. The
        // bar max becomes 125000.
        int duration = profile.getAudioSec();
        int second = duration % 60;
        int minute = duration / 60;
        String sDuration = String.format(Locale.US, "%d:%02d", minute, second);
        binding.activityUserProfileAudioTimeTextView.setText(sDuration);
        binding.audioProgressBar.setMax(profile.getAudioSec() * 1000);
        binding.audioProgressBar.setProgress(0);
        binding.activityUserProfilePlayAudioButton.setOnClickListener(this::toggleAudio);
    }

    /**
     * 绑定副标题
     */
    private void bindSubtitle() {
        String title = "";
        boolean isVisible = false;
        // The title starts with a nature label only when nature == 1. City, astrology sign and
        // MBTI type follow in that order, each joined by "  |  " and empty values skipped.
        int nature = profile.getNature();
        if (nature == 1) {
            title = getString(R.string.justdating_string00002119);
        }

        // 城市
        String cityC = profile.getCityC();

        // 星座
        String astroC = profile.getAstroC();
        // MBTI type
        String mbtiType = profile.getMbtiType();

        if (StringUtils.isNotEmpty(title)) {
            if (StringUtils.isNotEmpty(cityC)) {
                title += "  |  " + cityC;
            }
            if (StringUtils.isNotEmpty(astroC)) {
                title += "  |  " + astroC;
            }
            if (StringUtils.isNotEmpty(mbtiType)) {
                title += "  |  " + mbtiType;
                // The question icon is shown only when an MBTI type is in the title. For example,
                // nature 0, city "A", no sign and type "INTJ" gives "A  |  INTJ" with the icon
                // visible.
                isVisible = true;
            }
        } else {
            if (StringUtils.isNotEmpty(cityC)) {
                title = cityC;
                if (StringUtils.isNotEmpty(astroC)) {
                    title += "  |  " + astroC;
                }
                if (StringUtils.isNotEmpty(mbtiType)) {
                    title += "  |  " + mbtiType;
                    isVisible = true;
                }
            } else if (StringUtils.isNotEmpty(astroC)) {
                title = astroC;
                if (StringUtils.isNotEmpty(mbtiType)) {
                    title += "  |  " + mbtiType;
                    isVisible = true;
                }
            } else if (StringUtils.isNotEmpty(mbtiType)) {
                title = mbtiType;
                isVisible = true;
            }
        }
        binding.activityUserProfileCityAstroTextView.setText(title);
        if (isVisible) {
            binding.activityUserProfileMbtiQuestionView.setVisibility(View.VISIBLE);
            binding.activityUserProfileMbtiQuestionView.setOnClickListener(this::onMbtiClick);
        } else {
            binding.activityUserProfileMbtiQuestionView.setVisibility(View.GONE);
        }
    }

    /**
     * 点击了个人MBTI
     *
     * @param view 触发本方法的 view
     */
    private void onMbtiClick(View view) {
        // The cached list is reused when it has items. Otherwise a modal progress dialog shows
        // while the list is fetched, and onMbtiTypeListTaskSuccess opens the description page.
        if (mbtiResponse != null && mbtiResponse.getMbtiTypeItemEntityList() != null && !mbtiResponse.getMbtiTypeItemEntityList().isEmpty()) {
            ActivityNavigator.openMbtiDescription(this, mbtiResponse);
        } else {
            showProgressDialog(null, getString(R.string.justdating_string00000259), false);
            requestMbtiTypes();
        }
    }

    /**
     * 绑定昵称和年龄
     */
    private void bindNicknameAge() {
        // With ageHide == 1 only the nickname shows. Otherwise the age follows a full-width dot,
        // for example age 25 gives nickname + "．25".
        String title = profile.getNickname() + (profile.getAgeHide() == 1 ? "" : "．" + profile.getAge());

        binding.activityUserProfileNicknameAgeTextView.setText(title);
        // Taps here feed the shared counter used in onNicknameClick.
        binding.activityUserProfileNicknameAgeTextView.setOnClickListener(this::onNicknameClick);
    }

    /**
     * 绑定封面提示
     */
    private void bindNewCover() {
        TextView tv = binding.activityUserProfileCoverTipTextView;
        // A value of -1 shows the tip and 0 hides it. Positive values leave the tip unchanged,
        // because bindCover covers the page in that case.
        if (profile.getNewCover() <= 0) {
            if (profile.getNewCover() == -1) {
                tv.setText(R.string.justdating_string00001805);
                tv.setVisibility(View.VISIBLE);
            } else if (profile.getNewCover() == 0) {
                tv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 绑定聊天话题
     */
    private void bindChatTopic() {
        if (StringUtils.isNotEmpty(profile.getChatTopicShow())) {
            binding.chatTopicTitleTextView.setVisibility(View.VISIBLE);
            binding.chatTopicTextView.setVisibility(View.VISIBLE);
            binding.chatTopicTextView.setText(profile.getChatTopicShow());
            binding.chatTopicTextView.setOnLongClickListener(this::onChatTopicLongClick);
        } else {
            binding.chatTopicTitleTextView.setVisibility(View.GONE);
            binding.chatTopicTextView.setVisibility(View.GONE);
        }
    }

    /**
     * 点击了想约会讯息
     *
     * @param view 触发本方法的 view
     */
    private void onWantToDateClick(View view) {
        // Only other members' date posts open, by the want-to-date id, after a screen event is
        // logged.
        if (!isSelf()) {
            executeTask(new ScreenEventTask(ScreenType.PROFILE, ScreenActionType.DATE_ONE, userNo));
            ActivityNavigator.openDatingDetail(this, profile.getWantToDateId());
        }
    }

    /**
     * 绑定约会意愿
     */
    private void bindDatingPrefer() {
        DatingPreferEntity dpf = profile.getDatingPreferEntity();
        if (dpf != null) {
            String timeETxt = dpf.getDateTimeTxt();
            String actionETxt = dpf.getDateActionTxt();
            String placeETxt = dpf.getDatePlaceTxt();
            // The three parts are concatenated with no separator, matching the text that
            // openCommentEditor passes for DATING_PREFER.
            StringBuilder sb = new StringBuilder();
            if (StringUtils.isNotEmpty(timeETxt)) {
                sb.append(timeETxt);
            }
            if (StringUtils.isNotEmpty(actionETxt)) {
                sb.append(actionETxt);
            }
            if (StringUtils.isNotEmpty(placeETxt)) {
                sb.append(placeETxt);
            }
            String sTxt = sb.toString();
            // Whitespace-only text counts as empty and hides both views. The long-press listener
            // is still attached, but on a hidden view.
            if (StringUtils.isEmpty(sTxt.trim())) {
                binding.activityUserProfileDatingTitleTextView.setVisibility(View.GONE);
                binding.activityUserProfileDatingTextView.setVisibility(View.GONE);
            } else {
                binding.activityUserProfileDatingTextView.setText(sTxt);
                binding.activityUserProfileDatingTitleTextView.setVisibility(View.VISIBLE);
                binding.activityUserProfileDatingTextView.setVisibility(View.VISIBLE);
            }
            binding.activityUserProfileDatingTextView.setOnLongClickListener(this::onDatingPreferLongClick);
        } else {
            binding.activityUserProfileDatingTitleTextView.setVisibility(View.GONE);
            binding.activityUserProfileDatingTextView.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定职业
     */
    private void bindJob() {
        if (StringUtils.isEmpty(profile.getJob())) {
            binding.jobTitleTextView.setVisibility(View.GONE);
            binding.jobTextView.setVisibility(View.GONE);
        } else {
            binding.jobTitleTextView.setVisibility(View.VISIBLE);
            binding.jobTextView.setVisibility(View.VISIBLE);
            binding.jobTextView.setText(profile.getJob());
            binding.jobTextView.setOnLongClickListener(this::onJobLongClick);
        }
    }

    /**
     * 绑定个人简介
     */
    private void bindBrief() {
        if (StringUtils.isEmpty(profile.getBrief())) {
            binding.briefTitleTextView.setVisibility(View.GONE);
            binding.briefTextView.setVisibility(View.GONE);
        } else {
            binding.briefTitleTextView.setVisibility(View.VISIBLE);
            binding.briefTextView.setVisibility(View.VISIBLE);
            binding.briefTextView.setText(profile.getBrief());
            binding.briefTextView.setOnLongClickListener(this::onBriefLongClick);
        }
    }

    /**
     * 绑定在线状态和按钮
     */
    private void bindOnline() {
        // Only isOnline == 1 shows the block. Tapping it may lead a non-vip to the online-time
        // purchase page.
        if (profile.getIsOnline() == 1) {
            binding.onlineLayout.setVisibility(View.VISIBLE);
            binding.onlineLayout.setOnClickListener(this::onOnlineClick);
        } else {
            binding.onlineLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定身高
     */
    private void bindHeight() {
        String heightTitleText = getString(R.string.justdating_string00001883) + "：";
        binding.heightTitleTextView.setText(heightTitleText);

        // A null height is treated as empty and hides both views. A height of "170" shows as "170
        // cm".
        String height = profile.getHeight() == null ? "" : profile.getHeight();
        int visibility = StringUtils.isEmpty(height) ? View.GONE : View.VISIBLE;

        String heightValue = height + " cm";
        binding.activityUserProfileHeightValueTextView.setText(heightValue);

        binding.heightTitleTextView.setVisibility(visibility);
        binding.activityUserProfileHeightValueTextView.setVisibility(visibility);
    }

    /**
     * 绑定认证徽章
     */
    private void bindAuthBadge() {
        // A missing authentication entity hides the badge, and so does an auth value other than 1.
        int badgeVisibility = profile.getAuthentication() == null ? View.GONE : profile.getAuthentication().getAuth() == 1 ? View.VISIBLE : View.GONE;
        binding.activityUserProfileRealAuthImageView.setVisibility(badgeVisibility);
    }

    /**
     * 绑定聊天在线标记
     */
    private void bindChatOnline() {
        final ChatOnlineFavorEntity chatOnline = profile.getChatOnlineFavorEntity();
        if (chatOnline == null) {
            binding.activityUserProfileSuspensionLayout.setVisibility(View.GONE);
        } else {
            // The link shows only when open == 1 and the url is non-null. The lambda captures the
            // entity, so the tap uses the url bound at this time.
            if (chatOnline.getOpen() == 1 && chatOnline.getUrl() != null) {
                binding.activityUserProfileSuspensionLayout.setVisibility(View.VISIBLE);
                binding.activityUserProfileSuspensionLayout.setOnClickListener(v -> openChatOnlineLink(chatOnline, v));
            } else {
                binding.activityUserProfileSuspensionLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 打开聊天在线连结
     *
     * @param entity 聊天在线数据
     * @param v      触发本方法的 view
     */
    private void openChatOnlineLink(ChatOnlineFavorEntity entity, View v) {
        ActivityNavigator.openWebView(this, getString(R.string.justdating_string00002242), entity.getUrl(), false, false, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player is prepared again when returning, because onPause hands control back to the
        // player helper.
        if (audioHelper != null) {
            audioHelper.ensurePlayer();
        }
        // A screen view event is logged on every resume, but not for the viewer's own profile.
        if (!isSelf()) {
            executeTask(new ScreenEventTask(ScreenType.PROFILE));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (audioHelper != null) {
            // Pausing the activity pauses the audio and resets the icon. The binding check covers
            // a pause that arrives after onDestroy has cleared it.
            audioHelper.onPause();
            if (binding != null) {
                binding.activityUserProfilePlayAudioButton.setImageResource(R.drawable.icon_intro_play);
            }
        }
    }

    @Override
    public void finish() {
        // Every close path, including block success and dislike, runs through here, so the 300 ms
        // fade applies to all of them.
        super.finish();
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
    }

    /**
     * 绑定「喜欢」按钮与徽章
     */
    private void bindLikeBadge() {
        if ("0".equals(profile.getInterested())) {
            if (badge == null) {
                // The badge is created once and attached to the like button. It shows up to 5
                // characters, sits at the bottom end, and is shifted 8dp on both axes.
                badge = BadgeDrawable.create(this);
                BadgeUtils.attachBadgeDrawable(badge, binding.activityUserProfileLikeImageView);
                badge.setBadgeTextColor(Color.WHITE);
                badge.setBadgeGravity(BadgeDrawable.BOTTOM_END);
                badge.setBackgroundColor(ContextCompat.getColor(this, R.color.orange_1));
                badge.setMaxCharacterCount(5);
                badge.setHorizontalOffset(DensityUtils.dpToPx(this, 8));
                badge.setVerticalOffset(DensityUtils.dpToPx(this, 8));
            }
            // A new layout listener is added on each call, so repeated binds add listeners that
            // all re-anchor the same badge.
            binding.activityUserProfileLikeImageView.addOnLayoutChangeListener(this::onLikeButtonLayoutChange);
            // A bidding count above 1 uses the hot icon and shows the count on the badge. For
            // example 3 shows "3". A count of 0 or 1 hides the badge and shows the plain like
            // icon.
            if (profile.getBiddingLikes() > 1) {
                binding.activityUserProfileLikeImageView.setImageResource(R.drawable.hot_icon_portrait);
                badge.setNumber(profile.getBiddingLikes());
                badge.setVisible(true);
            } else {
                if (badge != null) {
                    badge.setVisible(false);
                }
                binding.activityUserProfileLikeImageView.setImageResource(R.drawable.like_icon_portrait);
            }
            binding.activityUserProfileLikeImageView.setOnClickListener(this::onLikeButtonClick);
        } else {
            // An already-interested profile opened from the like-me page gets a button that moves
            // to the next profile. From other pages it shows the liked icon and has no action.
            if (fromPageType == FromPageType.LIKE_ME_PAGE) {
                binding.activityUserProfileLikeImageView.setImageResource(R.drawable.like_me_icon_portrait);
                binding.activityUserProfileLikeImageView.setOnClickListener(this::onLikeMeClick);
            } else {
                binding.activityUserProfileLikeImageView.setImageResource(R.drawable.liked_icon_btn_1);
                binding.activityUserProfileLikeImageView.setOnClickListener(null);
            }
        }
    }

    /**
     * 显示引导提示 (只显示一次)
     */
    private void bindSwipeGuide() {
        // The prompt needs three things: someone else's profile, interest already "1"
        // (case-insensitive), and the account flag still set. The flag is cleared before showing,
        // so the prompt appears only once per account flag.
        if (!isSelf() && StringUtils.isSameIgnoreCase("1", profile.getInterested()) && AccountManager.getInstance().isShowProfilePhotoPrompt()) {
            AccountManager.getInstance().setShowProfilePhotoPrompt(false);
            binding.activityUserProfilePhotoPromptViewGroup.setVisibility(View.VISIBLE);
            binding.activityUserProfilePhotoPromptDoneView.setOnClickListener(this::hideGuideHint);
            // Scrolls to the top so that the prompt over the photo area is in view.
            binding.activityUserProfileNestedScrollView.scrollTo(0, 0);
        } else {
            binding.activityUserProfilePhotoPromptViewGroup.setVisibility(View.GONE);
        }
    }

    /**
     * 点击了个人资料选单选项
     *
     * @param item 选单选项
     * @return 是否已处理
     */
    private boolean onMenuItemClick(MenuItem item) {
        // Returns true for the report and block items it handles, and false for anything else.
        int id = item.getItemId();
        if (id == R.id.menuUserProfile_reportItem) {
            onReportClick();
            return true;
        }
        if (id == R.id.menuUserProfile_blockItem) {
            showBlockDialog();
            return true;
        }
        return false;
    }

    /**
     * 点击了举报
     */
    private void onReportClick() {
        reportProfile();
    }

    /**
     * 举报
     */
    private void reportProfile() {
        if (!isSelf()) {
            executeTask(new ScreenEventTask(ScreenType.PROFILE, ScreenActionType.REPORT, userNo));
        }
        // The same member number is passed as the target and as the last argument of the report
        // dialog.
        reportHelper.showReportDialog(userNo, ReportHelper.ReportFromWhereType.PROFILE, userNo);
    }

    /**
     * 显示黑名单对话框
     */
    private void showBlockDialog() {
        // The negative button's empty listener still closes the dialog, as AlertDialog buttons
        // dismiss it on their own.
        new AlertDialog.Builder(this)
                .setMessage(R.string.justdating_string00000234)
                .setPositiveButton(R.string.justdating_string00000148, this::onBlockConfirm)
                .setNegativeButton(R.string.justdating_string00000005, (dialog, which) -> {
                })
                .show();
    }

    /**
     * 确认了黑名单
     *
     * @param dialog  对话框
     * @param which   按钮
     */
    private void onBlockConfirm(DialogInterface dialog, int which) {
        // The modal progress dialog stays until one of the three block callbacks dismisses it.
        showProgressDialog(null, getString(R.string.justdating_string00000259), false);
        if (!isSelf()) {
            executeTask(new ScreenEventTask(ScreenType.PROFILE, ScreenActionType.BLACK_ADD, userNo));
        }
        requestBlock();
    }

    /**
     * 依萤幕宽度设置相簿的尺寸
     *
     * @param views 相簿的 imageview
     */
    private void sizeAlbumViews(ImageView[] views) {
        // Three thumbnails share the width left after 24dp side padding and two 8dp gaps. At 1080
        // px and density 3 that is (1080 − 144 − 48) / 3 = 296 px each.
        int pageWidth = DensityUtils.getScreenWidth(this);
        int padding = DensityUtils.dpToPx(this, 24);
        int gap = DensityUtils.dpToPx(this, 8);
        int itemWidth = (pageWidth - (padding * 2) - (gap * 2)) / 3;
        for (ImageView v : views) {
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            lp.width = itemWidth;
            v.setLayoutParams(lp);
        }
    }

    /**
     * 设置 View
     *
     * @param savedInstanceState 状态
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fade transition is applied on entry, matching the one in finish.
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
        binding = ActivityUserProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registers the content view with the base activity, which is presumably what its loading
        // and content views switch.
        setContentContainer(binding.activityUserProfileContentView);
        // init must run before the check below, because it sets userNo from the intent.
        init();

        // Without a usable member number the page closes before the toolbar is set up or any
        // request is sent.
        if (StringUtils.isEmpty(userNo) || "0".equals(userNo)) {
            finish();
            return;
        }

        setupToolbar();

        showLoadingView();
        requestProfile();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (audioHelper != null) {
            // Releases the audio player. binding is nulled after super.onDestroy, so later
            // callbacks see null.
            audioHelper.reset();
        }
        binding = null;
    }

    /**
     * 初始化
     */
    private void init() {
        Intent intent = getIntent();
        if (intent != null) {
            // Reads the member number and the source page id. A missing page extra defaults to 0,
            // which maps to ANY_PAGE.
            userNo = intent.getStringExtra("INPUT_STRING_USER_NO");
            fromPageType = fromPageTypeOf(intent.getIntExtra("INPUT_INT_FROM_PAGE", 0));
        }

        // The report helper and the audio player are created here, so onResume and onPause can
        // find audioHelper set.
        reportHelper = new ReportHelper(this);
        audioHelper = new AudioPlayer(this, this);
    }

    /**
     * 转换来源页面
     *
     * @param from 页面来源
     * @return 来源页面
     */
    private FromPageType fromPageTypeOf(int from) {
        // Maps the intent's int to a source page. For example 3 gives LIKE_ME_PAGE, and 0, 14 or a
        // negative number give ANY_PAGE.
        switch (from) {
            case 1:
                return FromPageType.CARD_PAGE;
            case 2:
                return FromPageType.CARD_LIST_PAGE;
            case 3:
                return FromPageType.LIKE_ME_PAGE;
            case 4:
                return FromPageType.LOOK_ME_PAGE;
            case 5:
                return FromPageType.CHAT_LIST_PAGE;
            case 6:
                return FromPageType.CHAT_ROOM_PAGE;
            case 7:
                return FromPageType.EDIT_PROFILE_PAGE;
            case 8:
                return FromPageType.FEED_PAGE;
            case 9:
                return FromPageType.DATING_PAGE;
            case 10:
                return FromPageType.NEW_FRIEND_PAGE;
            case 11:
                return FromPageType.LIKE_MATCH_PAGE;
            case 12:
                return FromPageType.FEATURE_PAGE;
            case 13:
                return FromPageType.VOTE_PAGE;
            default:
                return FromPageType.ANY_PAGE;
        }
    }

    /**
     * 处理黑名单失败
     *
     * @param returnCode 状态码
     * @param status     错误讯息
     */
    @Override
    public void onBlockTaskFailed(int returnCode, String status) {
        dismissProgressDialog();
        handleReturnCode(returnCode, status);
    }

    /**
     * 处理网路错误
     *
     * @param error 错误
     */
    @Override
    public void onBlockTaskNetworkError(ErrorType error) {
        dismissProgressDialog();
        handleNetworkError(error, true);
    }

    /**
     * 处理黑名单成功
     *
     * @param memberId 会员 ID
     */
    @Override
    public void onBlockTaskSuccess(String memberId) {
        dismissProgressDialog();
        Toast.makeText(this, R.string.justdating_string00000250, Toast.LENGTH_LONG).show();
        AppBroadcasts.sendBlockUserSuccess(this, memberId);
        finish();
    }

    /**
     * 处理个人资料失败
     *
     * @param returnCode 状态码
     * @param status     错误讯息
     * @param blockType  封锁类型
     */
    @Override
    public void onUserProfileTaskFailed(int returnCode, String status, int blockType) {
        hideLoadingView();
        handleReturnCode(returnCode, status);
        // A return code of 0 replaces the content with a blocked-profile view. A block type of 1
        // selects one message, and any other type, including 2, selects the other.
        if (returnCode == 0) {
            int errorID;
            switch (blockType) {
                case 1:
                    errorID = R.string.justdating_string00001966;
                    break;
                case 2:
                    // fall through
                default:
                    errorID = R.string.justdating_string00000299;
                    break;
            }
            // A throwaway FrameLayout is passed as parent only so that the layout's params
            // resolve. attachToRoot is false, so the view is not added to it.
            View errorView = getLayoutInflater().inflate(R.layout.view_user_profile_block, new FrameLayout(this), false);
            ((TextView) errorView.findViewById(R.id.viewUserProfileBlock_lockTextView)).setText(errorID);
            showCustomMessageView(null, errorView);
        }
    }

    /**
     * 处理网路错误
     *
     * @param error 错误
     */
    @Override
    public void onUserProfileTaskNetworkError(ErrorType error) {
        // A network error during the profile load does not hide the loading view. The false
        // argument is passed on to handleNetworkError unchanged.
        handleNetworkError(error, false);
    }

    /**
     * 处理个人资料成功
     *
     * @param profileEntity 个人资料
     */
    @Override
    public void onUserProfileTaskSuccess(ProfileEntity profileEntity) {
        hideLoadingView();
        // The profile is stored before anything binds, and every bind method reads this field.
        profile = profileEntity;
        // The report and block menu is offered only for opposite-gender profiles that are not the
        // viewer's own.
        if (!isSameGender() && !isSelf()) {
            setupMenu();
        }
        bindAll();
        showContentView();
    }

    /**
     * 处理网路错误
     *
     * @param error 错误
     */
    @Override
    public void onLikeDislikeTaskNetworkError(ErrorType error) {
        handleNetworkError(error, true);
    }

    /**
     * 处理喜欢/不喜欢失败
     *
     * @param likeDislikeReturnActionData 摘要
     */
    @Override
    public void onLikeDislikeTaskFailed(LikeDislikeDataEntity likeDislikeReturnActionData) {
        // A return code of 0 together with waitTime == 1 opens the like purchase page instead of
        // showing an error.
        if (likeDislikeReturnActionData.getReturnCode() == 0 && likeDislikeReturnActionData.getWaitTime() == 1) {
            showPurchaseLike();
        } else {
            handleReturnCode(likeDislikeReturnActionData.getReturnCode(), likeDislikeReturnActionData.getStatus());
        }
    }

    private void showPurchaseLike() {
        PurchaseInputDataEntity inputData = new PurchaseInputDataEntity();
        inputData.setPageType(PurchasePageType.LIKE);
        ActivityNavigator.openPurchaseLike(this, inputData);
    }

    /**
     * 处理喜欢/不喜欢成功
     *
     * @param card               喜欢讯息
     * @param likeDislikeDataInfo 摘要
     */
    @Override
    public void onLikeDislikeTaskSuccess(CardEntity card, LikeDislikeDataEntity likeDislikeDataInfo) {
        // Interest is set locally for both likes and dislikes, so a rebind shows the chat state
        // and openCommentEditor allows comments.
        profile.setInterested("1");
        if (badge != null) {
            badge.setVisible(false);
            badge.clearNumber();
        }
        // A match result marks the profile and shows the match tag right away, without reloading
        // the profile.
        if (likeDislikeDataInfo != null && likeDislikeDataInfo.getMatch() == 1) {
            //有配对
            profile.setMatch(1);
            bindMatchBadges();
        }
        // Other screens are told about the result before this page either closes (dislike) or
        // rebinds its buttons and swipe prompt (like).
        AppBroadcasts.sendLikeDislike(this, card, likeDislikeDataInfo);
        if (card.getLikeType() == LikeDislikeTask.LikeType.DISLIKE) {
            finish();
        } else {
            bindLikeButtons();
            bindSwipeGuide();
        }
    }

    @Override
    public void onVoteTaskError(int returnCode, String status) {
        dismissProgressDialog();
        handleReturnCode(returnCode, status);
        // After normal return-code handling, a code of -2 also opens the like purchase page.
        if (returnCode == -2) {
            showPurchaseLike();
        }
    }

    @Override
    public void onVoteTaskNetworkError(ErrorType error) {
        dismissProgressDialog();
        handleNetworkError(error, true);
    }

    /**
     * 处理问卷成功
     *
     * @param msg 成功讯息摘要
     */
    @Override
    public void onVoteTaskSuccess(String msg) {
        dismissProgressDialog();
        // An empty success message closes the progress dialog without a toast.
        if (StringUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 处理 MBTI Type List 的发生错误
     *
     * @param returnCode MBTI Type List Task的错误码
     * @param status     MBTI Type List Task的错误讯息
     */
    @Override
    public void onMbtiTypeListTaskFailed(int returnCode, String status) {
        dismissProgressDialog();
        handleReturnCode(returnCode, status);
    }

    /**
     * 处理 MBTI Type List  网路错误
     *
     * @param error 错误
     */
    @Override
    public void onMbtiTypeListTaskNetworkError(ErrorType error) {
        dismissProgressDialog();
        handleNetworkError(error, true);
    }

    /**
     * 处理 MBTI Type List 成功
     *
     * @param mbtiTypeResponseEntity MBTI Type List的资料
     */
    @Override
    public void onMbtiTypeListTaskSuccess(MbtiTypeResponseEntity mbtiTypeResponseEntity, int selectedType) {
        // The list is cached before the description page opens, so later MBTI taps skip the
        // request.
        mbtiResponse = mbtiTypeResponseEntity;
        dismissProgressDialog();
        ActivityNavigator.openMbtiDescription(this, mbtiResponse);
    }

    @Override
    public void onRefreshAllData() {
        // A broadcast refresh reloads from scratch. The toolbar is reset first, which clears the
        // menu until the new profile arrives.
        showLoadingView();
        setupToolbar();
        requestProfile();
    }

    /**
     * 是否与自己同性别
     *
     * @return 结果
     */
    private boolean isSameGender() {
        // Returns false until a profile is loaded. It compares the profile gender with the account
        // gender using equals on the profile's value.
        return profile != null && profile.getGender().equals(AccountManager.getInstance().getInitEntity().getGender());
    }

    /**
     * 是否需要手机认证
     *
     * @return 结果
     */
    private boolean isMobileAuthRequired() {
        InitEntity init = AccountManager.getInstance().getInitEntity();
        // A missing init entity means no verification is required. Only a mobileAuthType of 1
        // requires it.
        return init != null && init.getMobileAuthType() == 1;
    }

    /**
     * 是否为自己帐号
     *
     * @return 结果
     */
    private boolean isSelf() {
        // Compares the account's member id with userNo from the intent, so it works before the
        // profile has loaded.
        return AccountManager.getInstance().getMemberId().equals(userNo);
    }

    private int instagramSlot() {
        // Each extra slot counts as one page. The slot counts must match PhotoPagerAdapter and
        // PhotoFragment so that the counter and the page indexes agree.
        return hasInstagram() ? 1 : 0;
    }

    private boolean hasInstagram() {
        return !isSelf() && StringUtils.isNotEmpty(profile.getInstagram());
    }

    private int justFansSlot() {
        return hasJustFans() ? 1 : 0;
    }

    /**
     * 是否有Just Fans多一张图片
     *
     * @return 结果
     */
    private boolean hasJustFans() {
        // The viewer's own profile never gets this slot, and a missing entity or an open value
        // other than 1 also removes it.
        return !isSelf() && profile.getJustFansEntity() != null && profile.getJustFansEntity().getOpen() == 1;
    }

    /**
     * 开启留言编辑
     *
     * @return 结果
     */
    private boolean openCommentEditor(AddCommentType type) {
        // Returning false leaves the long press unconsumed for the viewer's own profile, or when
        // the verification page had to open.
        if (isSelf()) {
            return false;
        }
        if (!isPhoneAuthRequired()) {
            return false;
        }
        // Comments are allowed only once interest is set. Otherwise a toast explains and the press
        // still counts as handled.
        if (!"0".equals(profile.getInterested())) {
            switch (type) {
                case BRIEF: {
                    ActivityNavigator.openAddProfileComment(this,userNo, AddCommentType.BRIEF, profile.getBrief());
                    break;
                }
                case JOB: {
                    ActivityNavigator.openAddProfileComment(this,userNo, AddCommentType.JOB, profile.getJob());
                    break;
                }
                case DATING_PREFER: {
                    // A null entity opens nothing, yet the method still returns true.
                    DatingPreferEntity dpf = profile.getDatingPreferEntity();
                    if (dpf != null) {
                        String timeETxt = StringUtils.isEmpty(dpf.getDateTimeTxt()) ? "" : dpf.getDateTimeTxt();
                        String actionETxt = StringUtils.isEmpty(dpf.getDateActionTxt()) ? "" : dpf.getDateActionTxt();
                        String placeETxt = StringUtils.isEmpty(dpf.getDatePlaceTxt()) ? "" : dpf.getDatePlaceTxt();
                        String sTxt = timeETxt + actionETxt + placeETxt;
                        ActivityNavigator.openAddProfileComment(this,userNo, type, sTxt);
                    }
                    break;
                }
                case CHAT_TOPIC: {
                    ActivityNavigator.openAddProfileComment(this,userNo, type, profile.getChatTopicShow());
                    break;
                }
                case AUDIO: {
                    ActivityNavigator.openAddProfileCommentAudio(this,userNo, profile.getAudioUrl(), profile.getAudioSec());
                    break;
                }
                default:break;
            }
        }else {
            Toast.makeText(this, R.string.justdating_string00002369, Toast.LENGTH_SHORT).show();
        }
        return true;
    }
    // Read by each PhotoFragment in onViewCreated. Pages built after the flag is set show locked
    // photos unblurred.
    public boolean isPhotoListRefreshed() {
        return photoListRefreshed;
    }

    /**
     * PhotoPagerAdapter
     */
    private static class PhotoPagerAdapter extends FragmentStateAdapter {
        /**
         * Holds the same profile instance the activity bound. It is passed to every page as a
         * Serializable argument.
         */
        private final ProfileEntity profile;

        PhotoPagerAdapter(FragmentActivity fa, ProfileEntity profile) {
            super(fa);
            this.profile = profile;
        }

        /**
         * Uses the profile's own number instead of the activity's userNo, so the adapter works
         * without a reference to the activity.
         */
        private boolean isSelf() {
            return AccountManager.getInstance().getMemberId().equals(profile.getNo());
        }

        private int instagramSlot() {
            return hasInstagram() ? 1 : 0;
        }

        private boolean hasInstagram() {
            return !isSelf() && StringUtils.isNotEmpty(profile.getInstagram());
        }

        private int justFansSlot() {
            return hasJustFans() ? 1 : 0;
        }

        /**
         * 是否有Just Fans多一张图片
         *
         * @return 结果
         */
        private boolean hasJustFans() {
            return !isSelf() && profile.getJustFansEntity() != null && profile.getJustFansEntity().getOpen() == 1;
        }

        @Override
        public Fragment createFragment(int position) {
            // Each page gets the profile and its position. PhotoFragment works out from the
            // position whether the page is a photo, the Instagram slot or the hasJustFans slot.
            Fragment f = new PhotoFragment();
            Bundle b = new Bundle();
            b.putSerializable("INPUT_PROFILE_ENTITY", profile);
            b.putInt("INPUT_INT_INDEX", position);
            f.setArguments(b);
            return f;
        }

        @Override
        public int getItemCount() {
            // A null photo list gives zero pages, even when Instagram or hasJustFans slots would
            // otherwise be added.
            if (profile.getPhoto() == null) {
                return 0;
            }
            List<String> photos = profile.getPhoto();
            // Photos come first, then Instagram, then hasJustFans. For example 3 photos with both
            // extras give 5 pages, at indexes 0–2, 3 and 4.
            return photos.size() + instagramSlot() + justFansSlot();
        }
    }

    /**
     * PhotoFragment
     */
    public static class PhotoFragment extends BaseFragment implements RequestInstagramTask.RequestInstagramTaskListener, RequestPrivateTask.RequestPrivateTaskListener, RequestPrivatePhotoLinkTask.RequestPrivatePhotoLinkTaskListener {

        /**
         * Page state read from the arguments in onCreate. photoIndex is the pager position, and it
         * may point past the photo list for the extra slots.
         */
        private ProfileEntity profile;
        private int photoIndex;

        private PhotoFragmentBinding binding;
        /**
         * Muted looping video player for photos that carry a movie url. It is created in onCreate,
         * played and paused with the fragment, and released in onDestroyView.
         */
        private ExoPlayer player;

        /**
         * 点击了私密照
         *
         * @param v 触发本方法的 view
         */
        private void onPrivatePhotoClick(View v) {
            // Only other members' locked photos can be requested.
            if (!isSelf()) {
                requestPrivateAccess();
            }
        }

        /**
         * 长按了图片
         *
         * @param photoUrl 相片连结
         * @param v         触发本方法的 view
         */
        private boolean onPhotoLongPress(String photoUrl, View v) {
            // Own photos swallow the long press and do nothing. When verification is needed the
            // verification page opens and the press is not consumed.
            if (isSelf()) {
                return true;
            }
            if (!checkMobileAuth()) {
                return false;
            }
            Context context = binding.getRoot().getContext();

            // Once interest is set, a comment page opens for this photo index and url. Before
            // that, a toast explains.
            if (!"0".equals(profile.getInterested())) {
                ActivityNavigator.openAddProfileCommentPhoto(context,profile.getNo(), photoIndex, photoUrl);
            } else {
                Toast.makeText(context, R.string.justdating_string00002184, Toast.LENGTH_SHORT).show();
            }

            return true;
        }

        /**
         * 检查手机认证
         * @return 结果
         */
        private boolean checkMobileAuth(){
            if (requiresMobileAuth()) {
                ActivityNavigator.openMobileAuth(getContext(), "auth");
                return false;
            }
            return true;
        }

        /**
         * 要求私密照
         */
        private void requestPrivateAccess() {
            if (!isSelf()) {
                executeTask(new ScreenEventTask(ScreenType.PROFILE, ScreenActionType.REQUEST_PRIVATE, profile.getNo()));
            }

            // A non-vip member who is not male goes to the MY_LIKE purchase page. Others are sent
            // a toast while interest is "0", and otherwise a progress dialog and the private-photo
            // request.
            if (!AccountManager.getInstance().isVip() && !AccountManager.getInstance().isMale()) {
                openPurchase(PurchasePageType.MY_LIKE);
            } else {
                if (StringUtils.isSameIgnoreCase(profile.getInterested(), "0")) {
                    Toast.makeText(getActivity(), R.string.justdating_string00001911, Toast.LENGTH_SHORT).show();
                } else {
                    showProgressDialog(null, getString(R.string.justdating_string00000259));
                    requestPrivateTask();
                }
            }
        }

        /**
         * 是否为Instagram多一张图片
         *
         * @return 结果
         */
        private boolean isInstagramSlot() {
            // The Instagram slot sits right after the last photo. For example, with 3 photos it is
            // index 3, provided Instagram is present and this is not the viewer's own profile.
            return photoIndex == profile.getPhoto().size() && hasInstagramSlot();
        }

        /**
         * 是否为自己帐号
         *
         * @return 结果
         */
        private boolean isSelf() {
            return AccountManager.getInstance().getMemberId().equals(profile.getNo());
        }

        /**
         * 是否需要手机认证
         *
         * @return 结果
         */
        private boolean requiresMobileAuth() {
            InitEntity init = AccountManager.getInstance().getInitEntity();
            return init != null && init.getMobileAuthType() == 1;
        }

        private boolean hasJustFansSlot() {
            return !isSelf() && profile.getJustFansEntity() != null && profile.getJustFansEntity().getOpen() == 1;
        }

        /**
         * 是否为Just Fans多一张图片
         *
         * @return 结果
         */
        private boolean isJustFansSlot() {
            // The hasJustFans slot is at index size + 1 when Instagram sits at size, or at index
            // size when there is no Instagram slot. With 3 photos that is index 4, or index 3.
            return photoIndex == profile.getPhoto().size() + 1 ||
                    photoIndex == profile.getPhoto().size() && !hasInstagramSlot() && hasJustFansSlot();
        }

        /**
         * 是否与自己同性别
         *
         * @return 结果
         */
        private boolean isSameGender() {
            // Returns false only when the profile is null. Otherwise it compares genders the same
            // way as the activity's isSameGender.
            return profile != null && profile.getGender().equals(AccountManager.getInstance().getInitEntity().getGender());
        }

        private boolean hasInstagramSlot() {
            return !isSelf() && StringUtils.isNotEmpty(profile.getInstagram());
        }

        /**
         * 点击了要求Justfans连结按钮
         *
         * @param v 触发本方法的 view
         */
        private void onJustFansUnlockClick(View v) {
            requestJustFansUnlock();
        }

        /**
         * 点击了要求Instagram按钮
         *
         * @param v 触发本方法的 view
         */
        private void onInstagramUnlockClick(View v) {
            requestInstagramUnlock();
        }

        /**
         * 要求Instagram失败后再次点击
         *
         * @param v 触发本方法的 view
         */
        private void onInstagramFailClick(View v) {
            requestInstagramUnlock();
        }

        /**
         * 要求Justfans连结失败后再次点击
         *
         * @param v 触发本方法的 view
         */
        private void onPrivateLinkFailClick(View v) {
            requestJustFansUnlock();
        }

        /**
         * 要求Instagram网路错误后再次点击
         *
         * @param v 触发本方法的 view
         */
        private void onInstagramErrorClick(View v) {
            requestInstagramUnlock();
        }

        /**
         * 要求Justfans连结网路错误后再次点击
         *
         * @param v 触发本方法的 view
         */
        private void onPrivateLinkErrorClick(View v) {
            requestJustFansUnlock();
        }

        /**
         * 要求Instagram
         */
        private void requestInstagramUnlock() {
            // Skipped while a task is already running, so repeated taps do not stack requests.
            if (isRequesting()) {
                return;
            }
            if (!isSelf()) {
                executeTask(new ScreenEventTask(ScreenType.PROFILE, ScreenActionType.REQUEST_INSTAGRAM, profile.getNo()));
            }

            // Male or vip members of the opposite gender send the request, and the click listener
            // is removed while it runs. A member who is neither male nor vip goes to the CHAT
            // purchase page. A same-gender male or vip does nothing.
            if (AccountManager.getInstance().isMale() || AccountManager.getInstance().isVip()) {
                if (!AccountManager.getInstance().getInitEntity().getGender().equals(profile.getGender())) {
                    showProgressDialog(null, getString(R.string.justdating_string00000259));
                    requestInstagramTask();
                    binding.requestInfoTextView.setOnClickListener(null);
                    return;
                }
            }
            if (!AccountManager.getInstance().isVip() && !AccountManager.getInstance().isMale()) {
                openPurchase(PurchasePageType.CHAT);
            }
        }

        private void requestJustFansUnlock() {
            if (isRequesting()) {
                return;
            }
            if (!isSelf()) {
                executeTask(new ScreenEventTask(ScreenType.PROFILE, ScreenActionType.REQUEST_JUST_FANS, profile.getNo()));
            }
            showProgressDialog(null, getString(R.string.justdating_string00000259));
            requestPrivateLinkTask();
            // The button is disarmed while the request runs. The failure callbacks re-arm it with
            // a retry handler; success leaves it disarmed.
            binding.requestInfoTextView.setOnClickListener(null);
        }

        /**
         * 向后台请求Instagram
         */
        private void requestInstagramTask() {
            executeTask(new RequestInstagramTask(this, profile.getNo()));
        }

        private void requestPrivateLinkTask() {
            executeTask(new RequestPrivatePhotoLinkTask(this, profile.getNo()));
        }

        /**
         * 向后台要求私密照
         */
        private void requestPrivateTask() {
            executeTask(new RequestPrivateTask(this, profile.getNo()));
        }


        /**
         * 开启购买页面
         *
         * @param pageType 页面类型
         */
        private void openPurchase(PurchasePageType pageType) {
            PurchaseInputDataEntity inputDataEntity = new PurchaseInputDataEntity();
            inputDataEntity.setPageType(pageType);
            ActivityNavigator.openPurchaseVip(getActivity(), inputDataEntity);
        }

        /**
         * While a photo note is open, the activity's pager stops taking swipes, so a swipe does
         * not move away from the note. hideNotes turns swiping back on.
         */
        private void showNotes(View view) {
            FragmentActivity activity = getActivity();
            if(activity instanceof UserProfileActivity){
                UserProfileActivity act = (UserProfileActivity) activity;
                act.binding.activityUserProfilePhotoViewPager2.setUserInputEnabled(false);
            }
            binding.photoCommentImageView.setVisibility(View.GONE);
            binding.photoCommentDisplayView.setVisibility(View.VISIBLE);
        }

        public PhotoFragment() {
            super();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            Bundle b = getArguments();
            if (b != null) {
                profile = (ProfileEntity) b.getSerializable("INPUT_PROFILE_ENTITY");
                photoIndex = b.getInt("INPUT_INT_INDEX");
            }

            // The player is created even for pages that have no video, so onViewCreated can attach
            // a media item without a null check.
            player = new ExoPlayer.Builder(getContext()).build();
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = PhotoFragmentBinding.inflate(inflater, container, false);
            return binding.getRoot();
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();

            // Stops and releases the player when the view goes. It is nulled so that onResume and
            // onPause skip it.
            if (player != null) {
                player.stop();
                player.release();
                player = null;
            }
        }

        @Override
        public void onResume() {
            super.onResume();
            if (player != null) {
                player.play();
            }
        }

        @Override
        public void onPause() {
            super.onPause();
            if (player != null) {
                player.pause();
            }
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // A missing binding means no view was inflated, so nothing is set up.
            if (binding == null) {
                return;
            }
            final List<String> photos = profile.getPhoto();

            // The request label and the unlock icon start hidden. Only the slot branches below
            // show them again.
            binding.requestInfoTextView.setVisibility(View.GONE);
            binding.unlockImageView.setVisibility(View.GONE);

            if (isJustFansSlot()) {
                binding.photoImageView.setImageResource(R.drawable.icon_onlyfans);
                binding.photoImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The unlock action is offered only on opposite-gender profiles of other members.
                // Otherwise the slot shows just the icon.
                if (!isSameGender() && !isSelf()) {
                    binding.requestInfoTextView.setVisibility(View.VISIBLE);
                    binding.requestInfoTextView.setText(R.string.justdating_string00002094);
                    binding.requestInfoTextView.setOnClickListener(this::onJustFansUnlockClick);
                }
            } else if (isInstagramSlot()) {
                binding.photoImageView.setImageResource(R.drawable.ic_profile_instagram);
                binding.photoImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (!isSameGender() && !isSelf()) {
                    binding.requestInfoTextView.setVisibility(View.VISIBLE);
                    // With instagramAuth == 1 the account name is shown as plain text. Otherwise a
                    // request label starts requestInstagramUnlock.
                    if (profile.getInstagramAuth() == 1) {
                        binding.requestInfoTextView.setText(profile.getInstagram());
                        binding.requestInfoTextView.setOnClickListener(null);
                    } else {
                        binding.requestInfoTextView.setText(R.string.justdating_string00001418);
                        binding.requestInfoTextView.setOnClickListener(this::onInstagramUnlockClick);
                    }
                }
            } else {
                final int index = photoIndex;
                final String photoUrl = photos.get(index);
                // The open flag is read at the same index as the photo. It assumes getPhotoOpen
                // has an entry for every photo.
                int open = profile.getPhotoOpen().get(index);

                boolean photoListRefresh = ((UserProfileActivity) getActivity()).isPhotoListRefreshed();
                // A locked photo (open 0) is blurred unless the profile has photoAuth or the
                // user-number tap flag is set. The request label appears only to opposite-gender
                // viewers of someone else's profile.
                if (open == 0 && profile.getPhotoAuth() == 0 && !photoListRefresh) {
                    if (isSameGender() || isSelf()) {
                        binding.requestPrivateTextView.setVisibility(View.GONE);
                    } else {
                        binding.requestPrivateTextView.setVisibility(View.VISIBLE);
                    }
                    Glide.with(this)
                            .asBitmap()
                            .load(photoUrl)
                            .transform(
                                    new BlurTransformation(getActivity(), 25, 8, false),
                                    new CenterCrop()
                            )
                            .into(binding.photoImageView);
                    binding.requestPrivateTextView.setOnClickListener(this::onPrivatePhotoClick);
                } else {
                    Glide.with(this)
                            .load(photoUrl)
                            .centerCrop()
                            .into(binding.photoImageView);
                    // A locked photo shown because of photoAuth or the tap flag still gets the
                    // unlock icon, so it can be told apart from photos that are open.
                    if (open == 0) {
                        binding.unlockImageView.setVisibility(View.VISIBLE);
                    } else {
                        binding.unlockImageView.setVisibility(View.GONE);
                    }
                    // getOrNull returns null for an index past the media list, which turns into
                    // empty notes and no video.
                    ProfileMediaItemEntity mediaEntity = CollectionsKt.getOrNull(profile.getPhotoMediaList(),photoIndex);
                    String notes = mediaEntity == null ? "" : mediaEntity.getNotes();
                    if (StringUtils.isEmpty(notes)) {
                        binding.photoCommentImageView.setVisibility(View.GONE);
                        binding.photoCommentImageView.setOnClickListener(null);
                    } else {
                        binding.photoCommentImageView.setVisibility(View.VISIBLE);
                        binding.photoCommentImageView.setOnClickListener(this::showNotes);
                        binding.photoCommentDisplayTextView.setText(notes);
                        binding.photoCommentDisplayView.setOnClickListener(this::hideNotes);
                    }
                    String movieUrl = mediaEntity == null ? "" : mediaEntity.getMovie();
                    // A non-empty movie url plays muted, on loop, from the start. The player view
                    // sits over the photo, and the photo image view is still loaded under it.
                    if (!movieUrl.isEmpty()) {
                        MediaItem mediaItem = MediaItem.fromUri(movieUrl);
                        player.setMediaItem(mediaItem);
                        player.setRepeatMode(Player.REPEAT_MODE_ONE);
                        player.setVolume(0);
                        player.prepare();
                        player.setPlayWhenReady(true);
                        binding.playerView.setVisibility(View.VISIBLE);
                        binding.playerView.setPlayer(player);
                    }else {
                        binding.playerView.setVisibility(View.GONE);
                    }

                    // The long press captures this page's url, so the comment page gets the photo
                    // shown here.
                    binding.photoImageView.setOnLongClickListener(v -> onPhotoLongPress(photoUrl, v));
                }
            }
        }

        private void hideNotes(View view) {
            FragmentActivity activity = getActivity();
            if(activity instanceof UserProfileActivity){
                UserProfileActivity act = (UserProfileActivity) activity;
                act.binding.activityUserProfilePhotoViewPager2.setUserInputEnabled(true);
            }
            binding.photoCommentDisplayView.setVisibility(View.GONE);
            binding.photoCommentImageView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onRequestInstagramTaskFailed(int returnCode, String status) {
            dismissProgressDialog();
            handleReturnCode(returnCode, status);
            // After a failure the button is re-armed, and the next tap retries the request.
            binding.requestInfoTextView.setOnClickListener(this::onInstagramFailClick);
        }

        @Override
        public void onRequestInstagramTaskNetworkError(ErrorType error) {
            dismissProgressDialog();
            handleNetworkError(error, true);
            binding.requestInfoTextView.setOnClickListener(this::onInstagramErrorClick);
        }

        @Override
        public void onRequestInstagramTaskSuccess() {
            dismissProgressDialog();
            Toast.makeText(getActivity(), R.string.justdating_string00001417, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onRequestPrivatePhotoLinkTaskFailed(int returnCode, String status) {
            dismissProgressDialog();
            handleReturnCode(returnCode, status);
            binding.requestInfoTextView.setOnClickListener(this::onPrivateLinkFailClick);
        }

        @Override
        public void onRequestPrivatePhotoLinkTaskNetworkError(ErrorType error) {
            dismissProgressDialog();
            handleNetworkError(error, true);
            binding.requestInfoTextView.setOnClickListener(this::onPrivateLinkErrorClick);
        }

        @Override
        public void onRequestPrivatePhotoLinkTaskSuccess() {
            dismissProgressDialog();
            Toast.makeText(getActivity(), R.string.justdating_string00001417, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onRequestPrivateTaskFailed(int returnCode, String status) {
            dismissProgressDialog();
            // Return code -9 shows the same toast as success instead of the generic error
            // handling.
            if (returnCode == -9) {
                Toast.makeText(getActivity(), R.string.justdating_string00000446, Toast.LENGTH_SHORT).show();
            } else {
                handleReturnCode(returnCode, status);
            }
        }

        @Override
        public void onRequestPrivateTaskNetworkError(ErrorType error) {
            dismissProgressDialog();
            handleNetworkError(error, true);
        }

        @Override
        public void onRequestPrivateTaskSuccess() {
            dismissProgressDialog();
            Toast.makeText(getActivity(), R.string.justdating_string00000446, Toast.LENGTH_SHORT).show();
        }

    }
}
