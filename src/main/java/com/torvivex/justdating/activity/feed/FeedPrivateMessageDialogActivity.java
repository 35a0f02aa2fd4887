/*
 * Shows a bottom sheet for replying privately to a feed post, built from a JSON extra that
 * describes the poster, the photo and the feed. onCreate parses the extra, binds the header photo
 * and the input, then slides the sheet up after a short delay. Tapping send or the keyboard's send
 * action runs sendMessage. Replies to another member flagged as agent first ask the server for the
 * chat cost and a confirmation, while all other replies go straight to the send task. The outside
 * tap, the back key and a successful send all run the slide-down animation, whose end calls finish
 * with the same fade used on entry.
 */
package com.torvivex.justdating.activity.feed;

import app.binding2.FeedPrivateMessageDialogBinding;
import app.util.DensityUtils;
import app.util.StringUtils;

import com.torvivex.justdating.activity.base.BaseActivity;
import com.torvivex.justdating.activity.base.ConfirmDialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.feed.entity.FeedPrivateMessageDialogDataEntity;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.analysis.ScreenEventTask;
import com.torvivex.justdating.webservice.task.analysis.type.ScreenActionType;
import com.torvivex.justdating.webservice.task.analysis.type.ScreenType;
import com.torvivex.justdating.webservice.task.call.ReqChatBarCallTask;
import com.torvivex.justdating.webservice.task.call.entity.CallWineDropSettingEntity;
import com.torvivex.justdating.webservice.task.chat.SendChatMsgTask;
import com.torvivex.justdating.webservice.task.chat.entity.ChatResponseEntity;
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomItemEntity;
import com.google.gson.Gson;

public class FeedPrivateMessageDialogActivity extends BaseActivity
        implements View.OnClickListener,
        SendChatMsgTask.SendChatMsgTaskListener,
        TextView.OnEditorActionListener {

    private FeedPrivateMessageDialogBinding binding;
    /**
     * Parsed from the intent extra in setupData and left null when the extra is empty; the other
     * methods read it without a null check, so they must only run after onCreate gets past its
     * early return.
     */
    private FeedPrivateMessageDialogDataEntity dataEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);

        binding = FeedPrivateMessageDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupData();
        // setupData has already called finish in this case; returning here stops setupViews from
        // dereferencing the null entity.
        if (dataEntity == null) {
            return;
        }
        setupViews();

        // Delayed by 250 ms, the same delay focusInput uses before it opens the soft keyboard.
        new Handler().postDelayed(this::showDialog, 250L);
    }

    private void setupViews() {
        setupMainViewListener();
        bindDialogHeader();
        focusInput();
        setupSendImageListener();
    }

    private void setupMainViewListener() {
        binding.container.setOnClickListener(this);
    }

    private void focusInput() {

        EditText messageEditView = binding.messageEditText;
        // The editor listener sends the IME send action to sendMessage; focus is requested now,
        // but the keyboard is only shown after the 250 ms delay.
        messageEditView.setOnEditorActionListener(this);
        messageEditView.setFocusable(true);
        messageEditView.setFocusableInTouchMode(true);
        messageEditView.requestFocus();

        new Handler().postDelayed(this::showSoftInput, 250L);
    }

    private void bindDialogHeader() {
        binding.photoFrescoImageView.setSourceUrl(dataEntity.getPhotoUrl()).loadWithController();
    }

    private void setupSendImageListener() {
        binding.sendImageView.setOnClickListener(this);
    }

    private void setupData() {
        String stringJsonData = getIntent().getStringExtra("STRING_JSON_FEED_PRIVATE_MESSAGE_DIALOG_DATA_ENTITY");
        if (StringUtils.isEmpty(stringJsonData)) {
            finish();
            return;
        }

        // Gson fills the entity's fields from the JSON; malformed JSON makes Gson throw here
        // instead of returning an entity.
        dataEntity = new Gson().fromJson(stringJsonData, FeedPrivateMessageDialogDataEntity.class);
    }

    private void showDialog() {
        animateDialogVisibility(true);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // The main view id slides the sheet away and the send icon id sends; any other id is
        // ignored.
        switch (v.getId()) {
            case R.id.activityFeedPrivateMessageDialog_mainView: {
                animateDialogVisibility(false);
                break;
            }
            case R.id.activityFeedPrivateMessageDialog_sendImageView: {
                sendMessage();
                break;
            }
        }
    }

    private void sendMessage() {

        // A visible progress dialog means a send is already running, so repeated taps or IME
        // actions are dropped instead of sending twice.
        if (isProgressDialogShowing()) {
            return;
        }

        String content = binding.messageEditText.getText().toString();
        // An empty message shows an inline error on the field and sends nothing.
        if (StringUtils.isEmpty(content)) {
            binding.messageEditText.setError(getString(R.string.justdating_string00000244));
            return;
        }

        // The cost path applies only when the poster is another member and isAgent is 1; replying
        // to your own post or to a non-agent sends at once behind a progress dialog.
        if (!UserPreferences.getInstance().getMemberId().equals(dataEntity.getMemberId())
                && dataEntity.getIsAgent() == 1) {

            sendWithChatCost(3, content);
        } else {

            showProgressDialog("", getString(R.string.justdating_string00001669));
            sendFeedReply(content);
        }
    }

    private void sendFeedReply(String content) {
        // Sends the text with the poster's member id, the feed id and the photo URL; the outcome
        // arrives in the onSendChatMsgTask callbacks below.
        executeTask(SendChatMsgTask.sendFeedReplyMsg(dataEntity.getMemberId(), content, dataEntity.getFeedId(), dataEntity.getPhotoUrl(), this));
    }

    private void sendWithChatCost(int revenueType, final String replyMessage) {
        // Asks the server for the chat cost with revenue type 3; failures go to the shared task
        // and network handlers, and only a success can open the confirmation.
        executeTask(new ReqChatBarCallTask(dataEntity.getMemberId(), revenueType, -1, new ReqChatBarCallTask.ReqChatBarCallTaskListener() {

            @Override
            public void onReqChatBarCallTaskFailed(int ret, String errorMsg, int errorCode) {
                handleTaskFailure(ret, errorMsg);
            }

            @Override
            public void onReqChatBarCallTaskNetworkError(ErrorType errorType) {
                handleNetworkError(errorType, true);
            }

            @Override
            public void onReqChatBarCallTaskSucceed(ChatResponseEntity chatResponseEntity, int type) {
                // Casts the response payload to the cost settings; the bitmap built next is scaled
                // to 20 dp square so it can sit inline in the confirmation text.
                CallWineDropSettingEntity callWineDropSettingEntity = (CallWineDropSettingEntity) chatResponseEntity.getData();

                int wineDropIconSize = DensityUtils.dpToPx(FeedPrivateMessageDialogActivity.this, 20);
                Bitmap wineDropIconBitmap = BitmapFactory.decodeResource(getResources(), 2131231539);
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(wineDropIconBitmap, wineDropIconSize, wineDropIconSize, true);

                // Only the feed chat cost asks for confirmation here
                if (type == 3) {
                    String wineDropCount = String.valueOf(callWineDropSettingEntity.getChatCost());
                    String title = getString(R.string.justdating_string00000755);
                    // A single space carries the ImageSpan, so the icon takes its place, followed
                    // by the cost digits and a suffix string; a chat cost of 25 reads as the icon,
                    // then "25", then the suffix.
                    SpannedString message = new SpannedString(new SpannableStringBuilder().append(" ", new ImageSpan(FeedPrivateMessageDialogActivity.this, scaledBitmap), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE).append(wineDropCount).append(getString(R.string.justdating_string00002134)));

                    new ConfirmDialog(FeedPrivateMessageDialogActivity.this,
                            title,
                            message,
                            getString(R.string.justdating_string00000148),
                            getString(R.string.justdating_string00000005),
                            true,
                            dialog -> {
                                // On confirm, the stored balance is checked against the cost: if
                                // it is too low, any loading dialog is closed and the purchase
                                // screen opens after 800 ms; otherwise the progress dialog appears
                                // and the reply captured when send was tapped is sent.
                                if (!UserPreferences.getInstance().hasWineDropAtLeast(callWineDropSettingEntity.getChatCost())) {
                                    dismissLoadingDialog();
                                    new Handler().postDelayed(() -> {
                                        ActivityNavigator.openPurchaseWineDrop(FeedPrivateMessageDialogActivity.this);
                                    }, 800L);
                                } else {
                                    showProgressDialog("", getString(R.string.justdating_string00001669));
                                    sendFeedReply(replyMessage);
                                }
                                return null;
                            });
                }
            }
        }));
    }

    /**
     * Slides the content view vertically over 200 ms with deceleration: showing moves it from 370
     * dp below its rest position up to 0, and hiding moves it from 0 down by its own measured
     * height.
     */
    protected void animateDialogVisibility(boolean visible) {
        View rootView = binding.contentView;

        float height = DensityUtils.dpToPx(this, 370);
        float expendedY = visible ? height : 0;
        float collapsesY = visible ? 0 : rootView.getMeasuredHeight();

        // Sets the start offset before animating, so the animation begins from the chosen offset
        // and not from wherever the view happened to be.
        rootView.setTranslationY(expendedY);

        Animator dropDown = ObjectAnimator.ofFloat(rootView, "translationY", expendedY, collapsesY);
        dropDown.setInterpolator(new DecelerateInterpolator());

        AnimatorSet set = new AnimatorSet();
        // Visibility follows the animation: a show sets VISIBLE when it starts, and a hide sets
        // GONE and finishes the activity when it ends, so closing always waits for the slide.
        set.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                if (visible) {
                    rootView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!visible) {
                    rootView.setVisibility(View.GONE);
                    finish();
                }
            }
        });

        set.setDuration(200L);
        set.playTogether(dropDown);
        set.start();
    }

    @Override
    public void finish() {
        super.finish();

        // Applies the fade pair on exit as well, so every finish call fades out, including the one
        // made when setupData finds no extra.
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
    }

    @Override
    public void onSendChatMsgTaskFailed(int ret, String msg, ChatRoomItemEntity chatRoomItemEntity) {
        // Each send callback dismisses the progress dialog first, so the guard in sendMessage lets
        // the user try again after a failure.
        dismissProgressDialog();
        handleTaskFailure(ret, msg);
    }

    @Override
    public void onSendChatMsgTaskNetworkError(ErrorType errorType, ChatRoomItemEntity chatRoomItemEntity) {
        dismissProgressDialog();
        handleNetworkError(errorType, true);
    }

    @Override
    public void onSendChatMsgTaskSuccess(ChatRoomItemEntity chatRoomItemEntity) {
        dismissProgressDialog();
        // Logs a feed-chat send event for this poster and feed, confirms with a toast, then slides
        // the sheet away, and the end of that animation finishes the activity.
        executeTask(new ScreenEventTask(ScreenType.FEED, ScreenActionType.FEED_CHAT_SEND, dataEntity.getMemberId(), dataEntity.getFeedId()));
        Toast.makeText(this, R.string.justdating_string00000295, Toast.LENGTH_SHORT).show();
        animateDialogVisibility(false);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            sendMessage();
        }

        // Returning false leaves the IME event to default handling even after a send.
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is consumed and turned into the slide-down; the activity finishes when that
            // animation ends, not right away.
            case KeyEvent.KEYCODE_BACK: {
                animateDialogVisibility(false);
                return true;
            }
        }

        return false;
    }
}
