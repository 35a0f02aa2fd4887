/*
 * Dialog-style screen that sends a saved custom message to a member. The candidate messages arrive
 * as a JSON list in the intent. The chosen message is stored in CustomMessagePreferences and shown
 * in messageView. The send button builds a chat item from the stored message and runs
 * SendChatMsgTask; success shows a toast and closes the screen. A checkbox toggles
 * useCustomMessage, which starts from the stored dating message config and is written back as 1 on
 * send or -1 on close. Only messages with a nonzero status are offered; if there are none, the
 * custom message list screen opens instead.
 */
package com.torvivex.justdating.activity.dating;

import app.util.StringUtils;

import com.torvivex.justdating.activity.base.BaseActivity;

import dating.MessageChoiceAdapter;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvivex.justdating.R;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.helper.ErrorHandler;
import com.torvivex.justdating.manager.CustomMessagePreferences;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.chat.SendChatMsgTask;
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomItemEntity;
import com.torvivex.justdating.webservice.task.chat.entity.CustomMessageItemEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.binding2.ActivityApplyDatingMessageDialogBinding;

public class ApplyDatingMessageDialogActivity extends BaseActivity implements SendChatMsgTask.SendChatMsgTaskListener, MessageChoiceAdapter.OnMessageSelectedListener {

    private ActivityApplyDatingMessageDialogBinding binding;
    /**
     * True at start only when the stored config equals 1. It is persisted only while true: as 1 on
     * send or -1 on close. Unchecking and then sending therefore leaves the stored config
     * unchanged.
     */
    private boolean useCustomMessage;
    private final List<CustomMessageItemEntity> messages = new ArrayList<>();
    private String memberId;
    /**
     * Indexes the status-filtered list, not messages. It starts at 0 and is reset to 0 by the
     * dialog's cancel button.
     */
    private int selectedIndex;
    private MessageChoiceAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityApplyDatingMessageDialogBinding.inflate(getLayoutInflater());
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
        setContentView(binding.getRoot());
        readIntentExtras();
        setupClickListeners();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
    }

    private void setupCheckboxText() {
        String text = getString(R.string.justdating_string00002008);
        String newText = text + "\n" + getString(R.string.justdating_string00002010);
        updateCheckboxIcon();

        SpannableString spannable = new SpannableString(newText);
        // The span runs from the end of the first string to the end of the text, covering the
        // newline and the second line at 14dp. Example: a 10-character first string and a
        // 5-character second give a span of 10 to 16.
        spannable.setSpan(new AbsoluteSizeSpan(14, true), text.length(), newText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.applyDatingWithMessageView.setText(spannable);
        binding.applyDatingWithMessageView.setOnClickListener(this::toggleCheckbox);
    }

    private void setupCloseButton() {
        binding.cancelView.setOnClickListener(this::onCloseClick);
    }

    private void setupClickListeners() {
        setupBackButton();
        setupCloseButton();
        showDefaultMessage();
        setupCheckboxText();
        setupEditButton();
    }

    private void setupBackButton() {
        binding.frameLayout.setOnClickListener(this::onBackClick);
    }

    private void showDefaultMessage() {
        CustomMessageItemEntity defaultMessage = CustomMessagePreferences.getInstance().getCustomMessage();
        // Without a saved message, messageView keeps its layout text; the click listener is
        // attached either way.
        if (defaultMessage != null) {
            binding.messageView.setText(defaultMessage.getMessage());
        }
        binding.messageView.setOnClickListener(this::onMessageClick);
    }

    private void setupEditButton() {
        binding.sendView.setOnClickListener(this::onSendClick);
    }

    private List<String> mapMessageTexts(List<CustomMessageItemEntity> items) {
        // Keeps the order of the filtered list, so adapter row i matches available.get(i) in
        // onPositiveClick.
        return CollectionsKt.map(items, CustomMessageItemEntity::getMessage);
    }

    private void readIntentExtras() {
        if (getIntent() == null) return;
        String jsonList = getIntent().getStringExtra("INPUT_ARRAY_CUSTOM_MESSAGE_ITEM_ENTITY_LIST");
        useCustomMessage = CustomMessagePreferences.getInstance().getDatingMessageConfig() == 1;
        memberId = getIntent().getStringExtra("INPUT_STRING_MEMBER_ID");
        messages.addAll(new Gson().fromJson(jsonList, new TypeToken<List<CustomMessageItemEntity>>() {
        }.getType()));
    }

    private void toggleCheckbox(View v) {
        useCustomMessage = !useCustomMessage;
        updateCheckboxIcon();
    }

    private void onCloseClick(View view) {
        // Closing with the box checked stores -1; closing with it unchecked leaves the config
        // untouched.
        if (useCustomMessage) {
            CustomMessagePreferences.getInstance().setDatingMessageConfig(-1);
        }
        finish();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onMessageClick(View view) {
        showMessagePicker();
    }

    private void onSendClick(View view) {
        // Stores 1 before sending, so the config stays 1 even if the send then fails.
        if (useCustomMessage) {
            CustomMessagePreferences.getInstance().setDatingMessageConfig(1);
        }
        sendSelectedMessage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the checkbox icon each time the screen resumes.
        updateCheckboxIcon();
    }

    private void onNegativeClick(DialogInterface dialog, int which) {
        // Cancel drops the highlighted row and saves nothing.
        selectedIndex = 0;
    }

    private void onPositiveClick(DialogInterface dialog, int which) {
        // selectedIndex is a position in the filtered list, so it indexes that same list here.
        List<CustomMessageItemEntity> available = CollectionsKt.filter(messages, it -> it.getStatus() != 0);
        if (selectedIndex >= 0 && selectedIndex < available.size()) {
            CustomMessageItemEntity selected = available.get(selectedIndex);
            CustomMessagePreferences.getInstance().setCustomMessage(selected);
            showDefaultMessage();
        }
    }

    private void onDialogLinkClick(AlertDialog dialog, View v) {
        // Opens the message list screen, then dismisses the picker dialog.
        ActivityNavigator.openCustomMessageList(this);
        dialog.dismiss();
    }

    private void showMessagePicker() {
        // Uses the same status filter as onPositiveClick, so the two lists line up as long as
        // messages is unchanged.
        List<CustomMessageItemEntity> available = CollectionsKt.filter(messages, it -> it.getStatus() != 0);

        if (available.isEmpty()) {
            ActivityNavigator.openCustomMessageList(this);
            return;
        }

        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_custom_layout, null);
        RecyclerView recyclerView = dialogView.findViewById(R.id.dialogCustomLayout_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // A new adapter is built each time the picker opens and preselects the last selectedIndex;
        // this activity receives its onMessageSelected calls.
        adapter = new MessageChoiceAdapter(mapMessageTexts(available), this);
        adapter.setSelectedIndex(selectedIndex);
        recyclerView.setAdapter(adapter);

        // Not cancelable, so only the two buttons or the link close the dialog.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .setCancelable(false)
                .setNegativeButton(R.string.justdating_string00000005, this::onNegativeClick)
                .setPositiveButton(R.string.justdating_string00000148, this::onPositiveClick)
                .create();
        dialog.show();

        // dialogView was inflated here, so its link can be wired after show().
        TextView link = dialogView.findViewById(R.id.dialogCustomLayout_textView);
        link.setOnClickListener(v -> onDialogLinkClick(dialog, v));
    }

    private void sendSelectedMessage() {
        CustomMessageItemEntity selected = CustomMessagePreferences.getInstance().getCustomMessage();
        // Returns silently when no message is saved or no member id was passed.
        if (selected == null) return;
        if (StringUtils.isEmpty(memberId)) return;

        // Builds a local item marked SENDING, with type 1, self 1, the current time in
        // milliseconds and the target member's id.
        ChatRoomItemEntity item = new ChatRoomItemEntity();
        item.setStatus(ChatRoomItemEntity.SendStatus.SENDING);
        item.setType(1);
        item.setSelf(1);
        item.setTs(System.currentTimeMillis());
        item.setMsg(selected.getMessage());
        item.setOtherUId(memberId);

        executeTask(SendChatMsgTask.sendAny(item, this));
    }

    private void updateCheckboxIcon() {
        int iconResId = useCustomMessage ? R.drawable.icon_check_on_wh_24 : R.drawable.icon_check_bg_opgr_24;
        binding.applyDatingWithMessageView.setCompoundDrawablesRelativeWithIntrinsicBounds(iconResId, 0, 0, 0);
    }

    @Override
    public void onMessageSelected(int index) {
        // Only moves the highlight; the choice is saved only when the positive button is pressed.
        selectedIndex = index;
        adapter.setSelectedIndex(index);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSendChatMsgTaskFailed(int errorCode, String message, ChatRoomItemEntity item) {
        // Failures report the error and leave the screen open so the user can retry.
        ErrorHandler.handleApiError(this, errorCode, message);
    }

    @Override
    public void onSendChatMsgTaskNetworkError(ErrorType errorType, ChatRoomItemEntity item) {
        showNetworkError(errorType, true);
    }

    @Override
    public void onSendChatMsgTaskSuccess(ChatRoomItemEntity item) {
        Toast.makeText(this, R.string.justdating_string00000250, Toast.LENGTH_SHORT).show();
        finish();
    }
}
