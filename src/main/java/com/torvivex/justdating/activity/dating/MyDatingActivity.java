/*
 * Shows the signed-in member's own dating post in a panel that slides up over the screen, and lets
 * them repost, close, boost or create a post. onCreate binds the post button, starts MyDatingTask,
 * then slides the panel in after a delay. The success callback stores the post and its counters in
 * fields, and refreshViews renders all of them. Every action runs as a web task whose callback
 * dismisses the loading dialog and rebinds the affected views. Closing the panel slides it out and
 * only then finishes the activity.
 */
package com.torvivex.justdating.activity.dating;

import app.util.DateUtils;
import app.util.DensityUtils;
import app.util.StringUtils;

import com.torvivex.justdating.activity.base.BaseActivity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import app.binding2.ActivityMyDatingBinding;
import app.binding2.ProfileOptionItemBinding;

import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.purchase.PurchasePageType;
import com.torvivex.justdating.activity.purchase.entity.PurchaseInputDataEntity;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.helper.BroadcastReceiverHelper;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.ui.FrescoImageView;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.analysis.ScreenEventTask;
import com.torvivex.justdating.webservice.task.analysis.type.ScreenActionType;
import com.torvivex.justdating.webservice.task.analysis.type.ScreenType;
import com.torvivex.justdating.webservice.task.dating.BoostDatingTask;
import com.torvivex.justdating.webservice.task.dating.CreateDatingTask;
import com.torvivex.justdating.webservice.task.dating.DeleteDatingTask;
import com.torvivex.justdating.webservice.task.dating.MyDatingTask;
import com.torvivex.justdating.webservice.task.dating.entity.ApplyDatingItemEntity;
import com.torvivex.justdating.webservice.task.dating.entity.CreateDatingResponseEntity;
import com.torvivex.justdating.webservice.task.dating.entity.DatingItemEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class MyDatingActivity extends BaseActivity implements MyDatingTask.MyDatingTaskListener,
        BroadcastReceiverHelper.AgreeDatingListener,
        DeleteDatingTask.DeleteDatingTaskListener,
        CreateDatingTask.CreateDatingTaskListener,
        BoostDatingTask.BoostDatingTaskListener {

    /**
     * The post and counters below stay null or zero until onMyDatingTaskResponseSuccess fills
     * them, so any binder that reads datingItem must not run before that callback.
     */
    private ActivityMyDatingBinding binding;
    private DatingItemEntity datingItem;
    /**
     * Milliseconds, converted from the seconds value the load task returns; a value of zero or
     * less hides the next-date line.
     */
    private long expireTime;
    /**
     * Only a positive value lets a female member reach the repost dialog, and it is substituted
     * into that dialog's message.
     */
    private int chargeCount;
    private int boostCount;
    private int boostLimit;
    /**
     * Set when the member confirms closing the live post from the create flow, so that the delete
     * success callback goes on into tryCreateDating.
     */
    private boolean reopenAfterDelete;

    /**
     * A status of zero or below makes the single action view a grey repost button; any positive
     * status makes it an orange close button. Both branches set the listener again, so the view
     * always matches the current status.
     */
    private void updateStatusButton() {
        if (datingItem.getDatingStatus() <= 0) {
            binding.actionView.setTextColor(ContextCompat.getColor(this, R.color.grey_1));
            binding.actionView.setText(R.string.justdating_string00001985);
            binding.actionView.setOnClickListener(this::onRepostClick);
            binding.actionView.setVisibility(View.VISIBLE);
        } else {
            binding.actionView.setText(R.string.justdating_string00001344);
            binding.actionView.setOnClickListener(this::onCloseClick);
            binding.actionView.setTextColor(ContextCompat.getColor(this, R.color.orange_1));
            binding.actionView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The click listener captures the list as it is at bind time, so the list screen opens with
     * whatever entries existed then, including choices marked by onAgreeDating.
     */
    private void bindApplicants() {
        final List<ApplyDatingItemEntity> applyList = datingItem.getApplyDatingItemEntityList();
        String applyStr = getString(R.string.justdating_string00001216);
        applyStr = applyStr.replace("##", "" + datingItem.getPeople());

        binding.activityMyDatingApplyCountTextView.setText(applyStr);
        // The enabled state follows the people count from the server, not the size of the list.
        binding.applyView.setEnabled(datingItem.getPeople() > 0);
        binding.applyView.setOnClickListener(view -> onApplicantsClick(applyList, view));

        if (applyList == null || applyList.isEmpty()) {
            binding.applyPhotoLinearLayout.setVisibility(View.GONE);
        } else {
            binding.applyPhotoLinearLayout.setVisibility(View.VISIBLE);
            binding.applyPhotoLinearLayout.removeAllViews();
            int displayCount = 0;
            for (ApplyDatingItemEntity item : applyList) {
                // At most five photos are shown. Entries with an empty URL are skipped without
                // being counted, so in a list of seven whose first two URLs are empty, entries
                // three to seven are shown.
                if (displayCount >= 5) {
                    break;
                }

                if (StringUtils.isEmpty(item.getPhotoUrl())) {
                    continue;
                }

                FrescoImageView imageView = new FrescoImageView(MyDatingActivity.this);
                // Photos are appended to the layout, which is cleared before the loop so that a
                // reload does not add a second set of views.
                binding.applyPhotoLinearLayout.addView(imageView);

                // The cast only works because addView has already given the child default
                // LinearLayout params; reading them before addView would return null.
                LinearLayout.LayoutParams layoutParams =
                        (LinearLayout.LayoutParams) imageView.getLayoutParams();

                // Zero width with weight 1 splits the row evenly, so one photo fills it and five
                // photos each take a fifth, all 54 dp tall.
                layoutParams.width = 0;
                layoutParams.height = DensityUtils.dpToPx(MyDatingActivity.this, 54);
                layoutParams.weight = 1f;

                imageView.setLayoutParams(layoutParams);
                imageView.setRoundAsCircle(true)
                        .setSourceUrl(item.getPhotoUrl())
                        .loadWithController();

                displayCount++;
            }
        }
    }

    private void bindBoostButton() {
        if (datingItem.getTop() == 1 || datingItem.getDatingStatus() <= 0) {
            binding.boostDatingView.setVisibility(View.GONE);
        } else {
            String boost = getString(R.string.justdating_string00002115);
            boost = boost.replace("##", String.valueOf(boostCount));
            binding.boostDatingView.setText(boost);
            binding.boostDatingView.setVisibility(View.VISIBLE);
            binding.boostDatingView.setOnClickListener(this::onBoostClick);
        }
    }

    private void bindClickListeners() {
        binding.activityMyDatingFrameLayout.setOnClickListener(this::onPanelCloseClick);
        binding.activityMyDatingCloseView.setOnClickListener(this::onPanelBackgroundClick);
        // The post button works before a date has loaded, so a member without one can post.
        bindCloseButton();
    }

    private void refreshViews() {
        bindApplicants();
        bindTags();
        bindMessage();
        bindTimeInfo();
        bindCloseButton();
        bindBoostButton();
        updateStatusButton();
    }

    /**
     * The tags are rebuilt from scratch on every call: the layout is cleared first, and each
     * non-empty value gets one inflated option item in a fixed order of time, cities, type,
     * player, pay and people.
     */
    private void bindTags() {
        final ViewGroup flexboxLayout = binding.activityMyDatingFlexBoxLayout;
        flexboxLayout.removeAllViews();

        List<String> tagList = new ArrayList<>();
        tagList.add(datingItem.getTimeString());
        tagList.add(datingItem.getCityValue());

        // The second and third city values are optional and are left out when empty; the other
        // values are added first and filtered afterwards.
        if (!StringUtils.isEmpty(datingItem.getCity2Value())) {
            tagList.add(datingItem.getCity2Value());
        }

        if (!StringUtils.isEmpty(datingItem.getCity3Value())) {
            tagList.add(datingItem.getCity3Value());
        }

        tagList.add(datingItem.getTypeString());
        tagList.add(datingItem.getPlayerString());
        tagList.add(datingItem.getPayString());
        tagList.add(datingItem.getPeopleString());

        // Removes every entry that StringUtils.isEmpty reports, including null getters, so no
        // blank chip is inflated.
        tagList.removeAll(CollectionsKt.filter(tagList, StringUtils::isEmpty));

        for (String tag : tagList) {
            ProfileOptionItemBinding itemBinding = ProfileOptionItemBinding.inflate(getLayoutInflater(), flexboxLayout, false);
            itemBinding.itemTextView.setText(tag);
            flexboxLayout.addView(itemBinding.getRoot());
        }
    }

    private void bindMessage() {
        binding.activityMyDatingMessageTextView.setText(datingItem.getMessage());
    }

    private void bindCloseButton() {
        binding.activityMyDatingPostTextView.setOnClickListener(this::onCreateClick);
    }

    private void bindTimeInfo() {
        // The creation timestamp is in seconds and is scaled to milliseconds for the relative-time
        // formatter.
        binding.activityMyDatingTimeTextView.setText(DateUtils.formatRelativeTime(MyDatingActivity.this, datingItem.getCreateTs() * 1000L));

        if (datingItem.getDatingStatus() <= 0) {
            binding.endTextView.setVisibility(View.VISIBLE);
        } else {
            binding.endTextView.setVisibility(View.GONE);
        }

        // INVISIBLE rather than GONE keeps the line's space, so the layout does not shift when a
        // date later appears.
        if (expireTime <= 0) {
            binding.nextDateTextView.setVisibility(View.INVISIBLE);
        } else {
            // VIP members who are not male get an extra line above the date prefix; everyone else
            // gets only the prefix and the formatted expireTime.
            String dateInfo = (UserPreferences.getInstance().isVip() && !UserPreferences
                    .getInstance().isMale()) ? (getString(R.string.justdating_string00001394) + "\n") : "";
            dateInfo += getString(R.string.justdating_string00001170);
            dateInfo += DateUtils.formatDate("yyyy-MM-dd HH:mm", expireTime);
            binding.nextDateTextView.setText(dateInfo);
            binding.nextDateTextView.setVisibility(View.VISIBLE);
        }
    }

    private void onRepostClick(View view) {
        handleRepost();
    }

    /**
     * Starts the delete at once, with no confirmation dialog, unlike the close path reached
     * through the post button.
     */
    private void onCloseClick(View view) {
        executeTask(new ScreenEventTask(ScreenType.DATE_NEW, ScreenActionType.DATE_CLOSE));
        showLoadingDialog();
        deleteDating();
    }

    private void onApplicantsClick(List<ApplyDatingItemEntity> applyDatingItemEntities, View view) {
        ActivityNavigator.openApplyDatingList(this, datingItem.getDatingId(), applyDatingItemEntities);
    }

    private void onBoostClick(View view) {
        showBoostConfirm();
    }

    private void onPanelCloseClick(View view) {
        animatePanel(false);
    }

    private void onPanelBackgroundClick(View view) {
        animatePanel(false);
    }

    private void onCreateClick(View view) {
        tryCreateDating();
    }

    private void showPanel() {
        animatePanel(true);
    }

    private void onBoostConfirmed(DialogInterface dialogInterface, int which) {
        showLoadingDialog();
        boostDating();
    }

    private void onRepostConfirmed(boolean createDating, DialogInterface dialogInterface, int which) {
        if (createDating) {
            ActivityNavigator.openCreateDating(MyDatingActivity.this);
            finish();
        } else {
            showLoadingDialog();
            createDating();
        }
    }

    private void onDeleteConfirmed(DialogInterface dialogInterface, int which) {
        reopenAfterDelete = true;
        deleteDating();
    }

    /**
     * Reposts the existing post through CreateDatingTask under its id. If the DateUtils.isWithin
     * check on expireTime passes, it goes straight to the task. Otherwise male members get a
     * toast, and female members with a positive charge count get a priced confirmation. When
     * neither applies, nothing visible happens.
     */
    private void handleRepost() {
        executeTask(new ScreenEventTask(ScreenType.DATE_NEW, ScreenActionType.DATE_AGAIN_POST));

        if (DateUtils.isWithin(expireTime, 0)) {
            showLoadingDialog();
            createDating();
        } else {
            if (UserPreferences.getInstance().isMale()) {
                Toast.makeText(MyDatingActivity.this, R.string.justdating_string00001425, Toast.LENGTH_SHORT).show();
                return;
            }

            if (chargeCount > 0) {
                String message = getString(R.string.justdating_string00001395);
                message = message.replace("##", String.valueOf(chargeCount));
                showRepostDialog(message, false);
            }
        }
    }

    private void boostDating() {
        // Sends the post id together with the two counters the load task returned, so a boost
        // before the load has finished would send zeros.
        executeTask(new BoostDatingTask(this, datingItem.getDatingId(), boostCount, boostLimit));
    }

    private void deleteDating() {
        executeTask(new DeleteDatingTask(this, datingItem.getDatingId()));
    }

    private void loadMyDating() {
        executeTask(new MyDatingTask(this));
    }

    private void showBoostConfirm() {
        String message = getString(R.string.justdating_string00002116);
        // replaceFirst treats the placeholders as regular expressions, but "#1#" and "#2#" contain
        // no special characters, and the replacements are plain digits, so a literal substitution
        // results: with a count of 3 and a limit of 7, "#1#" becomes "3" and "#2#" becomes "7".
        message = message.replaceFirst("#1#", String.valueOf(boostCount));
        message = message.replaceFirst("#2#", String.valueOf(boostLimit));

        new AlertDialog.Builder(MyDatingActivity.this)
                .setMessage(message)
                .setPositiveButton(R.string.justdating_string00000148, this::onBoostConfirmed)
                .setNegativeButton(R.string.justdating_string00000005, null)
                .show();
    }

    /**
     * The flag chooses the confirmation's outcome: true opens the create screen and finishes this
     * one, while false reposts the current post in place with a loading dialog.
     */
    private void showRepostDialog(String message, boolean createDate) {
        new AlertDialog.Builder(MyDatingActivity.this)
                .setMessage(message)
                .setPositiveButton(R.string.justdating_string00000148,
                        (dialog, which) -> onRepostConfirmed(createDate, dialog, which))
                .setNegativeButton(R.string.justdating_string00000005, null)
                .show();
    }

    /**
     * Logs the close event as soon as the dialog appears, before the member answers it.
     */
    private void showCloseDialog(String message) {
        executeTask(new ScreenEventTask(ScreenType.DATE_NEW, ScreenActionType.DATE_CLOSE));

        new AlertDialog.Builder(MyDatingActivity.this)
                .setMessage(message)
                .setPositiveButton(R.string.justdating_string00000148, this::onDeleteConfirmed)
                .setNegativeButton(R.string.justdating_string00000005, null)
                .show();
    }

    /**
     * Handles the post button, which is live before any post has loaded, so datingItem may still
     * be null here. Mobile auth type 1 takes priority and leaves for the auth screen. A live post
     * then needs closing first, and after that the same expiry, gender and charge checks as
     * handleRepost run, but they lead to the create screen.
     */
    private void tryCreateDating() {
        if (UserPreferences.getInstance().getInitEntity().getMobileAuthType() == 1) {
            ActivityNavigator.openMobileAuth(MyDatingActivity.this, "auth");
            return;
        }

        // Once a confirmed delete succeeds, the status is set to 0, so a re-entry from
        // onDeleteDatingTaskSuccess skips this branch and continues to the checks below.
        if (datingItem != null && datingItem.getDatingStatus() > 0) {
            String message = getString(R.string.justdating_string00000204);
            showCloseDialog(message);
            return;
        }

        if (DateUtils.isWithin(expireTime, 0)) {
            ActivityNavigator.openCreateDating(MyDatingActivity.this);
            finish();
            return;
        }

        if (UserPreferences.getInstance().isMale()) {
            Toast.makeText(MyDatingActivity.this, R.string.justdating_string00001425, Toast.LENGTH_SHORT).show();
            return;
        }

        if (chargeCount > 0) {
            String message = getString(R.string.justdating_string00001395).replace("##", String.valueOf(chargeCount));
            showRepostDialog(message, true);
        }
    }

    private void openPurchasePage() {
        PurchaseInputDataEntity inputData = new PurchaseInputDataEntity();
        inputData.setPageType(PurchasePageType.CREATE_DATING);
        ActivityNavigator.openPurchaseLike(this, inputData);
    }

    @Override
    public void onAgreeDating(Intent intent) {
        // Marks an applicant as chosen when an agree broadcast arrives. It ignores the broadcast
        // if there is no loaded post or the list is empty.
        if (intent == null || datingItem == null || datingItem.getApplyDatingItemEntityList() == null ||
                datingItem.getApplyDatingItemEntityList().isEmpty()) {
            return;
        }

        String memberId = intent.getStringExtra("OUTPUT_STRING_MEMBER_ID");
        // Member ids are compared without case, and only the first match is marked. No views are
        // rebound, so the change shows only where the list is read again.
        List<ApplyDatingItemEntity> applyList = CollectionsKt.filter(
                datingItem.getApplyDatingItemEntityList(), item -> StringUtils.isSameIgnoreCase(item.getMemberId(), memberId));
        if (!applyList.isEmpty()) {
            applyList.get(0).setChose(1);
        }
    }

    @Override
    protected void loadData() {
        showLoadingView();
        loadMyDating();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
    }

    protected void createDating() {
        executeTask(new CreateDatingTask(this, datingItem.getDatingId()));
    }

    // Slides the panel in from below, or out and then closes the screen.
    protected void animatePanel(final boolean show) {
        final View contentView = binding.activityMyDatingContentView;
        // Showing runs from 200 dp below to 0; hiding runs from 0 down to the view's measured
        // height, so the panel leaves fully. Setting translationY before start places the panel at
        // its starting offset right away.
        float startHeight = DensityUtils.dpToPx(this, 200);
        startHeight = show ? startHeight : 0;
        float endHeight = show ? 0 : contentView.getMeasuredHeight();

        contentView.setTranslationY(startHeight);
        ObjectAnimator translateAnim = ObjectAnimator.ofFloat(contentView, "translationY", startHeight, endHeight);
        translateAnim.setInterpolator(new DecelerateInterpolator());

        AnimatorSet animSet = new AnimatorSet();
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!show) {
                    contentView.setVisibility(View.GONE);
                    MyDatingActivity.this.finish();
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                // The panel becomes visible only as the show animation starts, so it never appears
                // at rest before sliding in.
                if (show) {
                    contentView.setVisibility(View.VISIBLE);
                }
            }
        });

        // The set's 200 ms duration overrides the duration of the single translation animator it
        // plays.
        animSet.setDuration(200);
        animSet.playTogether(translateAnim);
        animSet.start();
    }

    @Override
    public void onBoostDatingTaskFailed(int errorCode, String errorMessage) {
        handleErrorResponse(errorCode, errorMessage);
        dismissLoadingDialog();

        // Error code -3 from the boost task also opens the wine-drop purchase screen, after the
        // generic error handling.
        if (errorCode == -3) {
            ActivityNavigator.openPurchaseWineDrop(this);
        }
    }

    @Override
    public void onBoostDatingTaskNetworkError(ErrorType type) {
        handleNetworkError(type, true);
        dismissLoadingDialog();
    }

    @Override
    public void onBoostDatingTaskSuccess() {
        dismissLoadingDialog();
        Toast.makeText(this, R.string.justdating_string00000295, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Matches the transition used in finish, so the screen fades both in and out.
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
        binding = ActivityMyDatingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Tells the base class which view is the content, so showLoadingView, showErrorView and
        // showContentView know which area to swap.
        setContentContainerId(R.id.activityMyDating_scrollView);
        bindClickListeners();
        loadData();

        // A Handler made this way posts to the main looper of the thread running onCreate, so the
        // panel slides in 250 ms after creation, while the load may still be running.
        new Handler().postDelayed(this::showPanel, 250);
    }

    @Override
    public void onCreateDatingFailed(int errorCode, String errorMessage) {
        dismissLoadingDialog();
        handleErrorResponse(errorCode, errorMessage);

        // Error code -2 from the create task leads to the purchase page for creating a post.
        if (errorCode == -2) {
            openPurchasePage();
        }
    }

    @Override
    public void onCreateDatingNetworkError(ErrorType errorType) {
        dismissLoadingDialog();
        handleNetworkError(errorType, true);
    }

    @Override
    public void onCreateDatingSuccess(CreateDatingResponseEntity datingResponseEntity) {
        Toast.makeText(this, R.string.justdating_string00000250, Toast.LENGTH_SHORT).show();
        dismissLoadingDialog();
        // Reloads the whole post rather than patching fields, so the new status, applicants and
        // counters come from the server.
        loadData();
    }

    @Override
    public void onDeleteDatingTaskFailed(int errorCode, String errorMessage) {
        handleErrorResponse(errorCode, errorMessage);
        dismissLoadingDialog();
    }

    @Override
    public void onDeleteDatingTaskNetworkError(ErrorType errorType) {
        handleNetworkError(errorType, true);
        dismissLoadingDialog();
    }

    @Override
    public void onDeleteDatingTaskSuccess() {
        // Marks the post as ended locally instead of reloading it. Only the time info and the
        // status button are rebound, so the boost button keeps its current state until the next
        // full refresh.
        datingItem.setDatingStatus(0);

        if (reopenAfterDelete) {
            tryCreateDating();
        }

        bindTimeInfo();
        updateStatusButton();
        dismissLoadingDialog();
    }

    @Override
    public void onMyDatingTaskResponseFailed(int errorCode, String errorMessage) {
        showErrorView();
        handleErrorResponse(errorCode, errorMessage);
    }

    @Override
    public void onMyDatingTaskResponseNetworkError(ErrorType errorType) {
        // false is passed here while the action callbacks pass true, so load failures are handled
        // differently from action failures by the base class's handleNetworkError.
        handleNetworkError(errorType, false);
    }

    @Override
    public void onMyDatingTaskResponseSuccess(
            DatingItemEntity myDating, long todayDate, int chargeCount, int needPt, int expireDay) {
        datingItem = myDating;
        // The server sends seconds; for example, 1_700_000_000 becomes 1_700_000_000_000 ms. The
        // fields must be set before refreshViews, because every binder reads them.
        expireTime = todayDate * 1000L;
        this.chargeCount = chargeCount;
        // needPt becomes the boost count shown on the button and in the confirmation, and
        // expireDay becomes the boost limit sent with BoostDatingTask.
        boostCount = needPt;
        boostLimit = expireDay;
        refreshViews();
        showContentView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs a screen view on every resume, including returns from the purchase and applicant
        // screens.
        executeTask(new ScreenEventTask(ScreenType.DATE_NEW));
    }

}
