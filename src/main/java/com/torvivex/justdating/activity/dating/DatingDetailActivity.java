/*
 * Shows one dating post loaded by the id passed in the intent, and lets the viewer apply to it,
 * open the poster's profile, share it, report it or block the poster. onCreate registers for block
 * broadcasts, shows a loading view and starts DatingDetailTask. Its success stores the entity,
 * binds every view and then starts CustomMessageListTask; the content view only appears once that
 * second request returns, whatever its outcome. Applying runs ApplyDatingTask behind a progress
 * dialog, and on success the applied flag is set locally before either a custom-message dialog or
 * a chat prompt follows. The apply, photo and share listeners are attached in bindAll, so those
 * handlers only run after datingItem is set.
 */
package com.torvivex.justdating.activity.dating;

import app.binding2.DatingDetailBinding;
import app.util.CollectionUtils;
import app.util.DensityUtils;
import app.util.StringUtils;

import com.torvivex.justdating.activity.base.BaseActivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.profile.FromPageType;
import com.torvivex.justdating.activity.purchase.PurchasePageType;
import com.torvivex.justdating.activity.purchase.entity.PurchaseInputDataEntity;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.helper.BlockUserListener;
import com.torvivex.justdating.helper.BroadcastReceiverHelper;
import com.torvivex.justdating.helper.ReportHelper;
import com.torvivex.justdating.manager.CustomMessagePreferences;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.analysis.ScreenEventTask;
import com.torvivex.justdating.webservice.task.analysis.type.ScreenActionType;
import com.torvivex.justdating.webservice.task.analysis.type.ScreenType;
import com.torvivex.justdating.webservice.task.chat.CustomMessageListTask;
import com.torvivex.justdating.webservice.task.chat.entity.CustomMessageItemEntity;
import com.torvivex.justdating.webservice.task.chat.entity.CustomMessageResponseEntity;
import com.torvivex.justdating.webservice.task.dating.ApplyDatingTask;
import com.torvivex.justdating.webservice.task.dating.DatingDetailTask;
import com.torvivex.justdating.webservice.task.dating.entity.DatingItemEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public class DatingDetailActivity extends BaseActivity implements ApplyDatingTask.ApplyDatingTaskListener,
        DatingDetailTask.DatingDetailTaskListener, CustomMessageListTask.CustomMessageListTaskListener , BroadcastReceiverHelper.BlockUserListener {

    private DatingDetailBinding binding;

    private String datingId;
    /**
     * Null until onDatingDetailTaskResponseSuccess stores the response; the menu handlers guard
     * against that null because the menu exists before the request returns.
     */
    private DatingItemEntity datingItem;

    /**
     * Filled by onCustomMessageListTaskSuccess; showAfterApply only offers the custom-message
     * dialog when this list holds at least one entry.
     */
    private final List<CustomMessageItemEntity> customMessages = new ArrayList<>();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
        binding = DatingDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        final int layoutId = R.id.activityDatingDetail_contentView;
        setContentLayoutId(layoutId);
        // Registration lets onBlockUser close this screen; it is paired with removeListener in
        // onDestroy so the helper stops calling back this activity once it is destroyed.
        BroadcastReceiverHelper.addListener(this);
        setupToolbar();
        readDatingId();
        // The loading view stays up through both requests and is replaced only by showContentView
        // in a custom-message callback, or by the error view when the detail request fails.
        showLoadingView();
        loadDatingDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastReceiverHelper.removeListener(this);
    }

    /**
     * Restarts from the loading view with the same datingId; a successful reload binds again and
     * requests the custom messages again.
     */
    @Override
    protected void onRetryLoad() {
        showLoadingView();
        loadDatingDetail();
    }

    /**
     * Called only after datingItem has been set, since every bind step reads it; the order does
     * not matter between steps because each one touches different views.
     */
    private void bindAll() {
        bindPhoto();
        bindDetails();
        bindMessage();
        updateBrief();
        bindPostTime();
        bindShareButton();
        updateApplyButton();
    }

    private void updateBrief() {
        // An empty brief hides both the heading and the text; otherwise the heading string depends
        // on whether the poster's gender counts as female.
        if (StringUtils.isEmpty(datingItem.getBrief())) {
            binding.briefTitleView.setVisibility(View.GONE);
            binding.briefTextView.setVisibility(View.GONE);
        } else {
            binding.briefTitleView.setVisibility(View.VISIBLE);
            binding.briefTextView.setVisibility(View.VISIBLE);
            binding.briefTextView.setText(datingItem.getBrief());

            if (StringUtils.isFemale(datingItem.getGender())) {
                binding.briefTitleView.setText(R.string.justdating_string00002146);
            } else {
                binding.briefTitleView.setText(R.string.justdating_string00002147);
            }
        }
    }

    private void bindMessage() {
        binding.activityDatingDetailDescriptionTextView.setText(datingItem.getMessage());
    }

    private void updateApplyButton() {
        // A flag of 1 means this viewer already applied; onApplyDatingTaskSuccess sets it locally
        // so the button updates without reloading.
        final boolean isApplied = datingItem.getDatingFlag() == 1;

        // Applied gives a fixed label; otherwise male viewers get one label and others get a
        // template whose "##" is replaced by the post's need-likes count, e.g. needLikes 5 puts
        // "5" in place of "##".
        final String buttonText = isApplied ? getString(R.string.justdating_string00000154) : (UserPreferences.getInstance().isMale() ? getString(R.string.justdating_string00001172) : getString(R.string.justdating_string00000967).replace("##", String.valueOf(datingItem.getNeedLikes())));
        binding.applyView.setText(buttonText);
        // The button stays visible but disabled after applying, so the apply task cannot be sent
        // twice from this screen.
        binding.applyView.setEnabled(!isApplied);
        binding.applyView.setVisibility(View.VISIBLE);
        binding.applyView.setOnClickListener(this::onApplyClick);
    }

    private void bindPhoto() {
        binding.photoView.setRadius(DensityUtils.dp2px(this, 24)).setSourceUrl(datingItem.getPhotoBigUrl()).loadWithController();
        binding.photoView.setOnClickListener(this::onPhotoClick);
    }

    private void bindPostTime() {
        binding.activityDatingDetailPostTimeTextView.setText(datingItem.getPostTime());
    }

    private void bindShareButton() {
        binding.activityDatingDetailShareTextView.setOnClickListener(this::onShareClick);
    }

    private void bindDetails() {
        // Only a nature value of 1 shows the third-gender view; every other value hides it.
        binding.activityDatingDetailThirdGenderView.setVisibility(datingItem.getNature() == 1 ? View.VISIBLE : View.GONE);
        binding.activityDatingDetailTimeView.setText(datingItem.getTimeString());
        binding.activityDatingDetailCityView.setText(datingItem.getCityValue());
        binding.activityDatingDetailTypeStringView.setText(datingItem.getTypeString());
        binding.activityDatingDetailPeopleCountView.setText(datingItem.getPlayerString());
        binding.activityDatingDetailPayView.setText(datingItem.getPayString());
        binding.activityDatingDetailApplyCountView.setText(datingItem.getPeopleString());
    }

    private void setupToolbar() {
        final Toolbar toolbar = binding.toolbar;
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_nav_back);
        this.setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    private void readDatingId() {
        // Without an intent datingId stays null and loadDatingDetail still sends that value.
        if (getIntent() == null) {
            return;
        }
        datingId = getIntent().getStringExtra("INPUT_STRING_DATING_ID");
    }

    private void onApplyClick(final View view) {
        applyDating();
    }

    private void onPhotoClick(final View view) {
        // Checks run in order: a mobile-auth type of 1 sends the viewer to mobile auth first, then
        // a viewer who is neither male nor VIP goes to the VIP purchase page with the apply-dating
        // page type, and only the remaining viewers log the event and open the profile.
        if (UserPreferences.getInstance().getInitEntity().getMobileAuthType() == 1) {
            ActivityNavigator.openMobileAuth(this, "auth");
            return;
        }

        if (!UserPreferences.getInstance().isMale() && ! UserPreferences.getInstance().isVip()) {
            final PurchaseInputDataEntity inputDataEntity = new PurchaseInputDataEntity();
            inputDataEntity.setPageType(PurchasePageType.APPLY_DATING);
            ActivityNavigator.openPurchaseVip(this, inputDataEntity);
            return;
        }

        runTask(new ScreenEventTask(ScreenType.DATE_ONE, ScreenActionType.PROFILE, datingItem.getMemberId(), datingItem.getDatingId()));
        ActivityNavigator.openUserProfile(this, datingItem.getMemberId(), FromPageType.DATING_PAGE.getPageType());
    }

    private void onShareClick(final View view) {
        shareDating();
    }

    private void onNavigationClick(final View view) {
        finish();
    }

    /**
     * Positive button of the alert shown after applying; logs the chat-room event and opens a chat
     * with the poster.
     */
    private void onChatDialogConfirm(final DialogInterface dialogInterface, final int which) {
        runTask(new ScreenEventTask(ScreenType.DATE_ONE, ScreenActionType.CHAT_ROOM, datingItem.getMemberId(), datingItem.getDatingId()));
        ActivityNavigator.openChatRoom(this, datingItem.getMemberId());
    }

    private void applyDating() {
        // The apply event is logged before the auth check, so the attempt is recorded even when
        // the viewer is redirected to mobile auth.
        runTask(new ScreenEventTask(ScreenType.DATE_ONE, ScreenActionType.DATE_APPLY, datingItem.getMemberId(), datingItem.getDatingId()));

        if (UserPreferences.getInstance().getInitEntity().getMobileAuthType() == 1) {
            ActivityNavigator.openMobileAuth(this, "auth");
            return;
        }

        // The progress dialog is dismissed in each of the three ApplyDatingTask callbacks.
        showProgressDialog();
        sendApplyTask();
    }

    private void blockMember() {

        if (datingItem == null) {
            return;
        }
        runTask(new ScreenEventTask(ScreenType.DATE_ONE, ScreenActionType.BLACK_ADD, datingItem.getMemberId(), datingItem.getDatingId()));

        final BlockUserListener blockUserHelper = new BlockUserListener(this);
        blockUserHelper.showBlockDialog(datingItem.getMemberId());
    }

    private void reportDating() {
        if (datingItem == null) {
            return;
        }
        runTask(new ScreenEventTask(ScreenType.DATE_ONE, ScreenActionType.REPORT, datingItem.getMemberId(), datingItem.getDatingId()));
        final ReportHelper reportHelper = new ReportHelper(DatingDetailActivity.this);
        reportHelper.showReportDialog(datingItem.getMemberId(), ReportHelper.ReportFromWhereType.DATING,datingItem.getDatingId() );
    }

    private void shareDating() {
        runTask(new ScreenEventTask(ScreenType.DATE_ONE, ScreenActionType.DATE_SHARE, datingItem.getMemberId(), datingItem.getDatingId()));
        // The shared link only varies by the dating id appended as the mid parameter.
        final String linkUrl = "https://www.share-site.example/m/public/date_single.php?mid=" + datingItem.getDatingId();
        ActivityNavigator.shareText(this, "", linkUrl);
    }

    private void sendApplyTask() {
        runTask(new ApplyDatingTask(this, datingItem.getDatingId(), ""));
    }

    private void loadCustomMessages() {
        runTask(new CustomMessageListTask(this, false));
    }

    private void loadDatingDetail() {
        runTask(new DatingDetailTask(this, datingId));
    }

    private void setTitleFromNickname(final DatingItemEntity entity) {
        binding.toolbar.setTitle(entity.getNickname());
    }

    @Override
    public void onApplyDatingTaskSuccess() {
        datingItem.setDatingFlag(1);
        dismissProgressDialog();
        updateApplyButton();
        showAfterApply();
    }

    @Override
    public void onApplyDatingTaskFailed(final int errorCode, final String errorMsg) {
        dismissProgressDialog();
        showTaskFailedMessage(errorCode, errorMsg);

        // An error code of -2 sends the viewer to the like purchase page after the error message
        // is shown; other codes only show the message.
        if (errorCode == -2) {
            openPurchase();
        }
    }

    @Override
    public void onApplyDatingTaskNetworkError(final ErrorType errorType) {
        dismissProgressDialog();
        handleNetworkError(errorType, false);
    }

    private void showAfterApply() {

        // The custom-message dialog needs both a dating-message config of 0 or more and a loaded
        // message list; otherwise a plain alert offers to open a chat, with the negative button
        // just closing it.
        if (CustomMessagePreferences.getInstance().getDatingMessageConfig() >= 0 && !customMessages.isEmpty()) {
            ActivityNavigator.openApplyDatingMessageDialog(this, datingItem.getMemberId() ,customMessages);
        } else {
            new AlertDialog.Builder(this).setMessage(R.string.justdating_string00000203).setPositiveButton(R.string.justdating_string00000528, this::onChatDialogConfirm).setNegativeButton(R.string.justdating_string00000005, null).show();
        }
    }

    private void openPurchase() {
        final PurchaseInputDataEntity inputDataEntity = new PurchaseInputDataEntity();
        inputDataEntity.setPageType(PurchasePageType.APPLY_DATING);
        ActivityNavigator.openPurchaseLike(this, inputDataEntity);
    }

    @Override
    public void onDatingDetailTaskResponseSuccess(final DatingItemEntity datingItem) {
        // Stored before the bind calls because each of them reads the field rather than the
        // parameter.
        this.datingItem = datingItem;
        setTitleFromNickname(datingItem);
        bindAll();
        // Started only after binding, so the loading view hides the bound content until this
        // request returns.
        loadCustomMessages();
    }

    @Override
    public void onDatingDetailTaskResponseFailed(final int errorCode, final String errorMsg) {
        // Shows the error view so onRetryLoad can reload; the network-error path leaves that to
        // handleNetworkError.
        showErrorView();
        showTaskFailedMessage(errorCode, errorMsg);
    }

    @Override
    public void onDatingDetailTaskResponseNetworkError(final ErrorType errorType) {
        handleNetworkError(errorType, false);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_dating_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.menuDatingDetail_reportItem) {
            reportDating();
        } else if (item.getItemId() == R.id.menuDatingDetail_blockItem) {
            blockMember();
        }
        // Report and block items are handled here and the call still falls through to the base
        // class.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish so leaving uses the same fade as the entry set in onCreate.
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
    }

    @Override
    public void onCustomMessageListTaskSuccess(final CustomMessageResponseEntity entity) {

        // Appends rather than replacing; a null or empty list from the response leaves the field
        // unchanged.
        if (CollectionUtils.isNotEmpty(entity.getCustomMessageItemEntityList())) {
            customMessages.addAll(entity.getCustomMessageItemEntityList());
        }

        // Picks the first message whose status is not 0, or null when none qualifies, and saves it
        // in CustomMessagePreferences.
        final CustomMessageItemEntity message = CollectionsKt.firstOrNull(customMessages, new Function1<CustomMessageItemEntity, Boolean>() {
            @Override
            public Boolean invoke(final CustomMessageItemEntity customMessageItemEntity) {
                return customMessageItemEntity.getStatus() != 0;
            }
        });

        CustomMessagePreferences.getInstance().setCustomMessage(message);
        showContentView();
    }

    @Override
    public void onCustomMessageListTaskFailed(final int errorCode, final String errorMsg) {
        // A failure here still reveals the content, since the detail itself has already been
        // bound.
        showTaskFailedMessage(errorCode, errorMsg);
        showContentView();
    }

    @Override
    public void onCustomMessageListTaskNetworkError(final ErrorType errorType) {
        handleNetworkError(errorType, true);
        showContentView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs a screen view on every resume, not just the first showing.
        runTask(new ScreenEventTask(ScreenType.DATE_ONE));
    }

    @Override
    public void onBlockUser(final Intent intent) {
        // Any block broadcast closes this screen, regardless of which member was blocked.
        finish();
    }
}
