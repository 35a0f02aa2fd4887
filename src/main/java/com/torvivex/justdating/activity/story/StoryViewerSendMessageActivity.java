/*
 * Full-screen overlay for replying to a story with a chat message. It opens with the draft text
 * and ids from the intent, focuses the input and shows the keyboard. The send button and the
 * quick-reply row share one path. When isTargetAgent is set and the memberId extra differs from
 * the member id in UserPreferences, a ReqChatBarCallTask fetches the chat cost and a confirm
 * dialog gates the send on the wine-drop balance. Otherwise SendChatMsgTask sends the reply at
 * once. The screen closes when the keyboard hides, the background is tapped, or a send succeeds,
 * and finish broadcasts any unsent text.
 */
package com.torvivex.justdating.activity.story;

import app.util.DensityUtils;
import app.util.StringUtils;

import com.torvivex.justdating.activity.base.BaseActivity;
import com.torvivex.justdating.activity.base.ConfirmDialog;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding2.ActivityStoryViewerSendMessageBinding;

import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.chat.room.adapter.QuickReplyItem;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.helper.AppBroadcasts;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.ui.recyclerview.CustomLinearLayoutManager;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.call.ReqChatBarCallTask;
import com.torvivex.justdating.webservice.task.call.entity.CallWineDropSettingEntity;
import com.torvivex.justdating.webservice.task.chat.SendChatMsgTask;
import com.torvivex.justdating.webservice.task.chat.entity.ChatResponseEntity;
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomItemEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import multitype.MultiTypeAdapter;

public class StoryViewerSendMessageActivity extends BaseActivity
        implements View.OnClickListener,
        SendChatMsgTask.SendChatMsgTaskListener, ViewTreeObserver.OnGlobalLayoutListener {

    private ActivityStoryViewerSendMessageBinding binding;

    private String memberId;
    private String storyId;
    private String photoUrl;

    /**
     * Current input text, updated on every change. It is cleared to "" after a successful send so
     * finish has nothing to broadcast.
     */
    private String   message;
    private boolean  isTargetAgent;

    private void setupRecyclerView(){
        binding.bottomEmojiRecyclerView.setLayoutManager(new CustomLinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));
        // No item animator, so the quick-reply row does not animate changes.
        binding.bottomEmojiRecyclerView.setItemAnimator(null);

        List items = new ArrayList();
        // Quick replies take the same branch as sendMessage but skip its click-block and empty
        // checks. Returning Unit.INSTANCE satisfies the Kotlin callback's return type.
        QuickReplyItem item = new QuickReplyItem(text -> {
            if(!UserPreferences.getInstance().getMemberId().equals(memberId) && isTargetAgent) {
                checkCallAndSend(3, text.toString());
            }else{
                showProgressDialog("", getString(R.string.justdating_string00001669));
                sendFeedReply(text.toString());
            }

            return Unit.INSTANCE;
        });
        items.add(item);
        binding.bottomEmojiRecyclerView.setAdapter(new MultiTypeAdapter(this, items));
    }

    private void setupViews(){
        setupMainViewClick();
        setupRecyclerView();
        setupInputField();
        setupSendButton();
    }

    private void setupMainViewClick(){
        binding.messageRootLayout.setOnClickListener(this);
    }

    private void setupInputField() {
        binding.messageEditView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                showSoftKeyboard();
            }
        });
        binding.messageEditView.requestFocus();
        // The keyboard watcher is attached 200 ms later. Attached at once, a layout pass before
        // the keyboard appears would measure no keyboard and onGlobalLayout would close the
        // screen.
        new Handler().postDelayed(() -> {
            binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(StoryViewerSendMessageActivity.this);
        }, 200);
        binding.messageEditView.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Mirrors the text into message and shows the send button only while there is
                // text.
                message                                             = s.toString();
                binding.sendTextView.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });

        // The watcher is already attached, so restoring the draft also updates message and shows
        // the send button. The cursor goes to the end.
        if(!StringUtils.isEmpty(message)){
            binding.messageEditView.setText(message);
            binding.messageEditView.setSelection(message.length());
        }
    }

    private void setupSendButton() {
        binding.sendTextView.setOnClickListener(this);
    }

    private void readIntentExtras() {
        storyId = getIntent().getStringExtra("STRING_STORY_ID");
        memberId = getIntent().getStringExtra("STRING_MEMBER_ID");
        message = getIntent().getStringExtra("STRING_MESSAGE");
        photoUrl = getIntent().getStringExtra("STRING_PHOTO_URL");
        isTargetAgent = getIntent().getBooleanExtra("INT_IS_TARGET_AGENT", false);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activityStoryViewerSendMessage_mainView:
                // Tapping outside the input closes the screen, hiding the keyboard first.
                hideSoftKeyboard();
                finish();
                break;
            case R.id.activityStoryViewerSendMessage_sendTextView:
                sendMessage();
                break;
        }
    }

    private void sendMessage() {
        if(isClickBlocked()){
            return;
        }

        // Re-read from the field rather than relying on the watcher's copy.
        message             = binding.messageEditView.getText().toString();

        // Empty input only marks the field with an error, and nothing is sent.
        if(StringUtils.isEmpty(message)){
            binding.messageEditView.setError(getString(R.string.justdating_string00001905));
            return;
        }

        if(!UserPreferences.getInstance().getMemberId().equals(memberId) && isTargetAgent) {
            checkCallAndSend(3, message);
        } else {
            // The progress dialog is dismissed in each SendChatMsgTask callback.
            showProgressDialog("", getString(R.string.justdating_string00001669));
            sendFeedReply(message);
        }
    }

    private void sendFeedReply(String message){
        // The task gets this activity as its listener, so its result arrives in the
        // onSendChatMsgTask callbacks below.
        SendChatMsgTask sendChatMsgTask = SendChatMsgTask.sendFeedReplyMsg(memberId, message,
                storyId, photoUrl, this);
        runTask(sendChatMsgTask);
    }

    private void checkCallAndSend(int callSendType, String msg) {
        // The cost request is built for the memberId extra with the given send type. Its result
        // goes to this anonymous listener, not the activity.
        ReqChatBarCallTask task = new ReqChatBarCallTask(memberId, callSendType,
                -1, new ReqChatBarCallTask.ReqChatBarCallTaskListener() {

            @Override
            public void onReqChatBarCallTaskFailed(int resultCode, String message, int packageId) {
                // No progress dialog is open on this path, so only the error is shown.
                showErrorDialog(resultCode, message);
            }

            @Override
            public void onReqChatBarCallTaskNetworkError(ErrorType errorType) {
                handleNetworkError(errorType, true);
            }

            @Override
            public void onReqChatBarCallTaskSucceed(ChatResponseEntity responseEntity,
                                                    int callSendType) {

                CallWineDropSettingEntity entity = (CallWineDropSettingEntity) responseEntity.getData();
                int iconSize = DensityUtils.dpToPx(StoryViewerSendMessageActivity.this, 20);
                Bitmap coin = Bitmap.createScaledBitmap(
                        BitmapFactory.decodeResource(getResources(), 2131231539), iconSize, iconSize, true);

                String title;
                int chatPrice;

                // Only send type 3 builds a dialog. Any other type returned leaves the request
                // with no visible result.
                switch (callSendType) {
                    case 3:
                        title = getString(R.string.justdating_string00000755);
                        // The leading space carries the coin ImageSpan, so the text reads as icon,
                        // cost, then the suffix string. For example, a cost of 30 gives the icon
                        // followed by "30" and the suffix.
                        SpannedString message = new SpannedString(new SpannableStringBuilder()
                                .append(" ", new ImageSpan(StoryViewerSendMessageActivity.this, coin),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                .append(String.valueOf(entity.getChatCost()))
                                .append(getString(R.string.justdating_string00002134)));
                        // Captured for the dialog's callback, which checks the balance when it
                        // runs.
                        chatPrice = entity.getChatCost();

                        new ConfirmDialog(StoryViewerSendMessageActivity.this, title, message,
                                StoryViewerSendMessageActivity.this.getString(R.string.justdating_string00000148),
                                getString(R.string.justdating_string00000005), true,
                                (dialogInterface) -> {
                                    // With enough wine drops the captured msg is sent. Otherwise
                                    // the keyboard is hidden and the purchase screen opens after
                                    // 800 ms. Once the keyboard closes, onGlobalLayout can finish
                                    // this screen, which also broadcasts the draft.
                                    if (UserPreferences.getInstance().hasWineDropAtLeast(chatPrice)) {
                                        showProgressDialog("", getString(R.string.justdating_string00001669));
                                        sendFeedReply(msg);
                                    } else {
                                        hideSoftKeyboard();
                                        new Handler().postDelayed(this::openWineDropPurchase, 800);
                                    }
                                    return null;
                                }
                        );
                        break;
                }

            }

            /*------------------------------------------------------------------------------------*/
            /* Helper Methods
            /*------------------------------------------------------------------------------------*/

            private void openWineDropPurchase() {
                ActivityNavigator.openPurchaseWineDrop(StoryViewerSendMessageActivity.this);
            }

        });

        runTask(task);
    }

    @Override
    public void finish() {
        // Unsent text is handed to AppBroadcasts.sendStorySendMessage. After a successful send,
        // message is "" and nothing goes out.
        if(!StringUtils.isEmpty(message)){
            AppBroadcasts.sendStorySendMessage(this, message);
        }
        super.finish();
        overridePendingTransition(R.anim.activity_alpha_in_duration_300,
                R.anim.activity_alpha_out_duration_300);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_alpha_in_duration_300,
                R.anim.activity_alpha_out_duration_300);

        binding = ActivityStoryViewerSendMessageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Extras are read before setupViews, which restores the draft and whose send path uses
        // memberId and isTargetAgent.
        readIntentExtras();
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the keyboard watcher added in setupInputField.
        binding.getRoot().getRootView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        binding.getRoot().getWindowVisibleDisplayFrame(r);
        // heightDiff is the strip below the visible frame, roughly the keyboard height. With a
        // 2000 px root view and the keyboard open, a frame bottom of 1200 gives 800, and the
        // screen stays. With the keyboard closed, a bottom of 1900 gives 100, which is under 80 dp
        // where that equals 240 px, so the screen closes.
        int heightDiff = binding.getRoot().getRootView().getHeight() - r.bottom;

        // Close once the soft keyboard is no longer shown
        if (heightDiff <= DensityUtils.dpToPx(this, 80)) {
            finish();
        }
    }

    @Override
    public void onSendChatMsgTaskFailed(int errorCode, String errorMessage,
                                        ChatRoomItemEntity chatRoomItemEntity) {
        // Each send callback dismisses the progress dialog shown before the send.
        dismissProgressDialog();
        showErrorDialog(errorCode, errorMessage);
    }

    @Override
    public void onSendChatMsgTaskNetworkError(ErrorType errorType,
                                              ChatRoomItemEntity chatRoomItemEntity) {
        dismissProgressDialog();
        handleNetworkError(errorType, true);
    }

    @Override
    public void onSendChatMsgTaskSuccess(ChatRoomItemEntity chatRoomItemEntity) {
        dismissProgressDialog();
        // The toast uses the application context because the activity finishes right after.
        Toast.makeText(getApplicationContext(), R.string.justdating_string00000295, Toast.LENGTH_SHORT)
                .show();

        // Cleared before finish so the draft broadcast is skipped.
        message = "";

        hideSoftKeyboard();
        finish();

    }

}
