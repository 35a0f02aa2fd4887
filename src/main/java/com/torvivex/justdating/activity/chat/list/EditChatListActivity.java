/*
 * Loads every page of one filter's conversations into edit-mode rows and deletes the checked ones,
 * starting one ChatDeleteMsgTask per conversation. A counter of outstanding deletes blocks a
 * second round while one is in flight and also decides when to finish. Success, failure and
 * network error each count down by one, and when the count reaches zero the chat list is told to
 * refresh and the screen closes.
 */
package com.torvivex.justdating.activity.chat.list;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvivex.justdating.helper.AppBroadcasts;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceTaskManager;
import com.torvivex.justdating.webservice.task.chat.ChatDeleteMsgTask;
import com.torvivex.justdating.webservice.task.chat.ChatListTask;
import com.torvivex.justdating.webservice.task.chat.entity.ChatListItemEntity;

import app.binding2.EditChatListBinding;

/**
 * Lists the conversations of one chat filter ("CHAT_FILTER", a ChatListTask.FilterType value) with
 * check boxes; the delete text deletes each checked conversation (ChatDeleteMsgTask), then the chat
 * list is told to refresh and the screen closes.
 */
public class EditChatListActivity extends AllPagesChatListActivity implements ChatDeleteMsgTask.ChatDeleteMsgTaskListener {

    private EditChatListBinding binding;
    /**
     * Kept when the extra is missing or matches no filter.
     */
    private ChatListTask.FilterType filterType = ChatListTask.FilterType.All;
    private int pendingDeletes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EditChatListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String chatFilter = getIntent().getStringExtra("CHAT_FILTER");
        for (ChatListTask.FilterType type : ChatListTask.FilterType.values()) {
            // The extra may carry either the filter's value string or its constant name; if
            // several types matched, the last one in values() would win.
            if (type.getValue().equals(chatFilter) || type.name().equals(chatFilter)) {
                filterType = type;
            }
        }
        binding.activityEditChatListToolbar.setNavigationOnClickListener(v -> finish());
        // A null listener is enough because in edit mode the adapter toggles the box itself.
        adapter = new ChatListItemAdapter(items, profiles, true, null);
        binding.activityEditChatListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.activityEditChatListRecyclerView.setAdapter(adapter);
        binding.activityEditChatListDeleteTextView.setOnClickListener(v -> deleteChecked());
        WebServiceTaskManager.getInstance().startTask(new ChatListTask(filterType, null, this), this);
    }

    private void deleteChecked() {
        // A round is still in flight, so further taps are ignored and no conversation is deleted
        // twice.
        if (pendingDeletes > 0) {
            return;
        }
        // With nothing checked, no task starts and pendingDeletes stays 0, so the screen stays
        // open.
        for (ChatListItemEntity item : items) {
            if (item.isChecked()) {
                pendingDeletes++;
                WebServiceTaskManager.getInstance().startTask(new ChatDeleteMsgTask(this, item.getOtherUId()), this);
            }
        }
    }

    private void onDeleteDone() {
        // Runs once per task whatever the outcome, so the screen closes even when some deletes
        // failed. For example, with three checked, two successes and one failure count 3, 2, 1, 0,
        // then the refresh and finish.
        pendingDeletes--;
        if (pendingDeletes <= 0) {
            AppBroadcasts.sendRefreshChatList(this);
            finish();
        }
    }

    @Override
    public void onChatDeleteMsgTaskSuccess() {
        onDeleteDone();
    }

    @Override
    public void onChatDeleteMsgTaskNetworkError(ErrorType error) {
        onDeleteDone();
    }

    @Override
    public void onChatDeleteMsgTaskFailed(int returnCode, String desc) {
        onDeleteDone();
    }
}
