/*
 * Shows one private photo or video of a member, identified by the STRING_MEMBER_ID and
 * STRING_PHOTO_ID extras, and lets the viewer vote good or bad on it. onCreate reads the ids and
 * builds the player, then PrivatePhotoSingleTask loads the item. Its success callback stores
 * photoItem, and refreshViews draws the image, video, message and buttons from it. A vote changes
 * the counts on screen at once, then PrivatePhotoPushGoodBadTask sends it, and success is
 * broadcast with sendPushGoodBad. A global refresh broadcast or a retry reloads the item.
 */
package com.torvivex.justdating.activity.privacy.male;

import com.torvivex.justdating.activity.base.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import app.binding2.ActivityPrivatePhotoBinding;

import app.util.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.purchase.entity.PurchaseInputDataEntity;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.helper.AppBroadcasts;
import com.torvivex.justdating.helper.BroadcastReceiverHelper;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.privacy.PrivatePhotoPushGoodBadTask;
import com.torvivex.justdating.webservice.task.privacy.PrivatePhotoSingleTask;
import com.torvivex.justdating.webservice.task.privacy.entity.PrivatePhotoItemDataEntity;

public class PrivatePhotoActivity extends BaseActivity implements PrivatePhotoSingleTask.PrivatePhotoSingleTaskListener,
	PrivatePhotoPushGoodBadTask.PrivatePhotoPushGoodBadTaskListener, BroadcastReceiverHelper.RefreshAllDataListener {
	private ActivityPrivatePhotoBinding binding;
	private String memberId, photoId;
	private PrivatePhotoItemDataEntity photoItem;
	private ExoPlayer player;

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// FLAG_SECURE blocks screenshots and keeps the window content out of non-secure displays
		// and recent-app previews.
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
		overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
		this.binding = ActivityPrivatePhotoBinding.inflate(this.getLayoutInflater());
		this.setContentView(this.binding.getRoot());
		// Registered before the id check, so the removeListener call in onDestroy still pairs with
		// it when the activity finishes right away.
		BroadcastReceiverHelper.addListener(this);
		this.initData();
		// Every request needs both ids; without them the screen closes before any toolbar setup or
		// request.
		if (StringUtils.isEmpty(this.memberId) || StringUtils.isEmpty(this.photoId)) {
			this.finish();
			return;
		}
		this.setupToolbar();
		this.showLoadingView();
		this.requestPhoto();
	}

	@Override
	protected void onDestroy() {
		// initData builds the player before the early finish in onCreate, so the player exists
		// here on every path.
		this.player.stop();
		this.player.release();
		super.onDestroy();
		BroadcastReceiverHelper.removeListener(this);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			this.finish();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPrivatePhotoPushGoodBadTaskFailed(int errorCode, String errorMessage) {
		this.dismissProgressDialog();
		this.handleTaskFailed(errorCode, errorMessage);
	}

	@Override
	public void onPrivatePhotoPushGoodBadTaskNetworkError(ErrorType errorType) {
		this.dismissProgressDialog();
		this.handleNetworkError(errorType, true);
	}

	@Override
	public void onPrivatePhotoPushGoodBadTaskSuccess(int action) {
		this.dismissProgressDialog();
		// Other listeners, such as the list screen for the same member, reload on this broadcast.
		AppBroadcasts.sendPushGoodBad(this, this.memberId, this.photoId, action);
	}

	@Override
	public void onPrivatePhotoSingleTaskFailed(int errorCode, String errorMessage) {
		this.hideLoadingView();
		this.handleTaskFailed(errorCode, errorMessage);
	}

	@Override
	public void onPrivatePhotoSingleTaskNetworkError(ErrorType errorType) {
		this.handleNetworkError(errorType, false);
	}

	@Override
	public void onPrivatePhotoSingleTaskSuccess(PrivatePhotoItemDataEntity photoItem) {
		this.photoItem = photoItem;
		this.hideLoadingView();
		this.refreshViews();
	}

	@Override
	protected void onResume() {
		// Resumes playback on return; onStop only pauses, so the prepared media item is kept
		// between the two.
		this.player.setPlayWhenReady(true);
		super.onResume();
	}

	@Override
	protected void onStop() {
		this.player.pause();
		super.onStop();
	}

	@Override
	public void onRefreshAllData() {
		this.showLoadingView();
		this.requestPhoto();
	}

	private void initData() {
		Intent intent = this.getIntent();
		this.memberId = intent.getStringExtra("STRING_MEMBER_ID");
		this.photoId = intent.getStringExtra("STRING_PHOTO_ID");
		// Video is scaled to fill the player view while keeping its aspect ratio, cropping what
		// overflows.
		this.player = new ExoPlayer.Builder(this)
			.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
			.build();
	}

	private void onBadClick(View view) {
		this.doBad();
	}

	private void onGoodClick(View view) {
		this.doGood();
	}

	private void onSubscribeClick(View view) {
		this.onPurchaseClick();
	}

	private void doBad() {
		// && binds tighter than ||, so this returns when busy or when the status is neither 0 nor
		// 1, for example -1 after a bad vote was already cast.
		if (this.isBusy() || this.photoItem.getPushStatus() != 0 && this.photoItem.getPushStatus() != 1) {
			return;
		}
		// Example: good 5, bad 2, status 1; a bad vote takes good back to 4, raises bad to 3 and
		// sets status -1.
		this.photoItem.setGoodCount(this.adjustCount(this.photoItem.getGoodCount(), this.photoItem.getPushStatus() == 1 ? -1 : 0));
		this.photoItem.setBadCount(this.adjustCount(this.photoItem.getBadCount(), 1));
		this.photoItem.setPushStatus(-1);
		this.updateGoodButton();
		this.updateBadButton();
		this.showProgressDialog();
		this.pushGoodBad(-1);
	}

	private void doGood() {
		if (this.isBusy()) {
			return;
		}
		// Acts only from status 0 or -1, so a repeated good vote does nothing; from -1 the bad
		// vote is taken back, e.g. good 5 and bad 3 become 6 and 2.
		if (this.photoItem.getPushStatus() == 0 || this.photoItem.getPushStatus() == -1) {
			this.photoItem.setGoodCount(this.adjustCount(this.photoItem.getGoodCount(), 1));
			this.photoItem.setBadCount(this.adjustCount(this.photoItem.getBadCount(), this.photoItem.getPushStatus() == -1 ? -1 : 0));
			this.photoItem.setPushStatus(1);
			this.updateGoodButton();
			this.updateBadButton();
			this.showProgressDialog();
			this.pushGoodBad(1);
		}
	}

	// Counts are kept as text; values that are not plain numbers stay unchanged.
	private String adjustCount(String count, int delta) {
		try {
			return String.valueOf(Integer.parseInt(count) + delta);
		} catch (NumberFormatException e) {
			return count;
		}
	}

	private void onPurchaseClick() {
		this.startPurchase();
	}

	private void pushGoodBad(int action) {
		this.executeTask(new PrivatePhotoPushGoodBadTask(this, this.memberId, this.photoId, action));
	}

	private void refreshViews() {
		this.updateVideo();
		this.updatePhoto();
		this.updateMessage();
		this.updateSubscribeButton();
		this.updateGoodButton();
		this.updateBadButton();
	}

	private void requestPhoto() {
		this.executeTask(new PrivatePhotoSingleTask(this, this.memberId, this.photoId));
	}

	private void setupToolbar() {
		this.setSupportActionBar(this.binding.activityPrivatePhotoToolbar);
	}

	private void startPurchase() {
		PurchaseInputDataEntity data = new PurchaseInputDataEntity();
		data.setMemberId(this.memberId);
		data.setNickname(this.photoItem.getNickname());
		data.setPhotoUrl(this.photoItem.getPhotoUrl());
		ActivityNavigator.openPurchasePrivatePhoto(this, data);
	}

	private void updateBadButton() {
		// Vote buttons show only when the photo's subStatus is 1 and the member is not the
		// signed-in user; the id comparison ignores case.
		if (this.photoItem.getSubStatus() == 1 &&
			!StringUtils.isSameIgnoreCase(UserPreferences.getInstance().getMemberId(), this.memberId)) {
			this.binding.activityFeedDetailBadTextView.setVisibility(View.VISIBLE);
			this.binding.activityFeedDetailBadTextView.setText(this.photoItem.getBadCount());
			this.photoItem.getPushStatus();
			this.binding.activityFeedDetailBadTextView.setOnClickListener(v -> {
				this.onBadClick(v);
			});
		} else {
			this.binding.activityFeedDetailBadTextView.setVisibility(View.GONE);
		}
	}

	private void updateGoodButton() {
		if (this.photoItem.getSubStatus() == 1 &&
			!StringUtils.isSameIgnoreCase(UserPreferences.getInstance().getMemberId(), this.memberId)) {
			this.binding.activityFeedDetailGoodTextView.setVisibility(View.VISIBLE);
			// The count is set as a String because counts are kept as text.
			this.binding.activityFeedDetailGoodTextView.setText(this.photoItem.getGoodCount());
			this.photoItem.getPushStatus();
			this.binding.activityFeedDetailGoodTextView.setOnClickListener(v -> {
				this.onGoodClick(v);
			});
		} else {
			this.binding.activityFeedDetailGoodTextView.setVisibility(View.GONE);
		}
	}

	private void updateMessage() {
		this.binding.activityFeedDetailMsgTextView.setText(this.photoItem.getMessage());
		ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.binding.activityFeedDetailMsgTextView.getLayoutParams();
		// ConstraintLayout bias runs from 0 at the top to 1 at the bottom, so offsetY places the
		// message on that scale.
		layoutParams.verticalBias = this.photoItem.getOffsetY();
		this.binding.activityFeedDetailMsgTextView.setLayoutParams(layoutParams);
	}

	private void updatePhoto() {
		// newsfeedType 2 shows the still image; updateVideo handles type 4, and any other type
		// shows neither.
		if (this.photoItem.getNewsfeedType() == 2) {
			this.binding.activityFeedDetailPreviewImageView.setVisibility(View.VISIBLE);
			Glide.with(this).load(this.photoItem.getPhotoUrl())
				.transition(DrawableTransitionOptions.withCrossFade(100))
				.fitCenter()
				.into(this.binding.activityFeedDetailPreviewImageView);
		} else {
			this.binding.activityFeedDetailPreviewImageView.setVisibility(View.GONE);
		}
	}

	private void updateSubscribeButton() {
		// The unlock bar is hidden when the photo is already subscribed, when the viewer is
		// looking at their own photos, or when the signed-in user is male.
		if (this.photoItem.getSubStatus() == 1 ||
			StringUtils.isSameIgnoreCase(UserPreferences.getInstance().getMemberId(), this.memberId) ||
			UserPreferences.getInstance().isMale()) {
			this.binding.activityFeedDetailUnlockFeedTextView.setVisibility(View.GONE);
		} else {
			this.binding.activityFeedDetailUnlockFeedTextView.setVisibility(View.VISIBLE);
		}
		this.binding.activityFeedDetailUnlockFeedTextView.setOnClickListener(v -> {
			this.onSubscribeClick(v);
		});
	}

	private void updateVideo() {
		boolean isVideo = this.photoItem.getNewsfeedType() == 4;
		int visibility = isVideo ? View.VISIBLE : View.GONE;
		this.binding.activityFeedDetailPlayerView.setVisibility(visibility);
		// Attaches the shared player to the view only once; later refreshes reuse it.
		if (null == this.binding.activityFeedDetailPlayerView.getPlayer()) {
			this.binding.activityFeedDetailPlayerView.setPlayer(this.player);
		}
		// Stops playback left over from an earlier load, so a reload that is not a video does not
		// keep playing the old one.
		if (this.player.isPlaying()) {
			this.player.stop();
		}
		if (isVideo) {
			// Clears the playlist first so repeated refreshes do not queue the same video again;
			// REPEAT_MODE_ONE then loops it.
			this.player.clearMediaItems();
			this.player.addMediaItem(MediaItem.fromUri(this.photoItem.getVideoUrl()));
			this.player.prepare();
			this.player.setRepeatMode(Player.REPEAT_MODE_ONE);
			this.player.setPlayWhenReady(true);
		}
	}

	@Override
	protected void onRetryLoad() {
		// A retry shows the loading view again and repeats the single-photo request.
		super.onRetryLoad();
		this.showLoadingView();
		this.requestPhoto();
	}
}
