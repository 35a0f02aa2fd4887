package com.torvivex.justdating.activity.chat.list;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvivex.justdating.helper.AppBroadcasts;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceTaskManager;
import com.torvivex.justdating.webservice.task.chat.ChatDeleteMsgTask;
import com.torvivex.justdating.webservice.task.chat.ChatListTask;
import com.torvivex.justdating.webservice.task.chat.entity.ChatListItemEntity;
import com.torvivex.justdating.webservice.task.chat.entity.ChatResponseEntity;
import com.torvivex.justdating.webservice.task.heart.entity.PPL;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding2.EditChatListBinding;
import com.torvivex.justdating.activity.base.BaseActivity;

/**
 * Lists the conversations of one chat filter ("CHAT_FILTER", a ChatListTask.FilterType value) with
 * check boxes; the delete text deletes each checked conversation (ChatDeleteMsgTask), then the chat
 * list is told to refresh and the screen closes.
 */
public class EditChatListActivity extends BaseActivity implements ChatListTask.ChatListTaskListener,
        ChatDeleteMsgTask.ChatDeleteMsgTaskListener {

    private EditChatListBinding binding;
    private final List<ChatListItemEntity> items = new ArrayList<>();
    private final HashMap<String, PPL> profiles = new HashMap<>();
    private ChatListItemAdapter adapter;
    private ChatListTask.FilterType filterType = ChatListTask.FilterType.All;
    private int pendingDeletes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EditChatListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String chatFilter = getIntent().getStringExtra("CHAT_FILTER");
        for (ChatListTask.FilterType type : ChatListTask.FilterType.values()) {
            if (type.getValue().equals(chatFilter) || type.name().equals(chatFilter)) {
                filterType = type;
            }
        }
        binding.activityEditChatListToolbar.setNavigationOnClickListener(v -> finish());
        adapter = new ChatListItemAdapter(items, profiles, true, null);
        binding.activityEditChatListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.activityEditChatListRecyclerView.setAdapter(adapter);
        binding.activityEditChatListDeleteTextView.setOnClickListener(v -> deleteChecked());
        WebServiceTaskManager.getInstance().startTask(new ChatListTask(filterType, null, this), this);
    }

    @Override
    protected void onDestroy() {
        WebServiceTaskManager.getInstance().cancelTasks(this);
        super.onDestroy();
    }

    private void deleteChecked() {
        if (pendingDeletes > 0) {
            return;
        }
        for (ChatListItemEntity item : items) {
            if (item.isChecked()) {
                pendingDeletes++;
                WebServiceTaskManager.getInstance().startTask(new ChatDeleteMsgTask(this, item.getOtherUId()), this);
            }
        }
    }

    private void onDeleteDone() {
        pendingDeletes--;
        if (pendingDeletes <= 0) {
            AppBroadcasts.sendRefreshChatList(this);
            finish();
        }
    }

    private void showItems(List<ChatListItemEntity> dataList, HashMap<String, PPL> personProfiles) {
        if (personProfiles != null) {
            profiles.putAll(personProfiles);
        }
        if (dataList != null) {
            items.addAll(dataList);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onChatListTaskSuccess(List<ChatListItemEntity> dataList, String nextTs, HashMap<String, PPL> personProfiles, ChatResponseEntity<List<ChatListItemEntity>> responseEntity, ChatListTask.FilterType filterType) {
        showItems(dataList, personProfiles);
        // Every page is listed so that any conversation can be checked.
        WebServiceTaskManager.getInstance().startTask(new ChatListTask(filterType, nextTs, this), this);
    }

    @Override
    public void onChatListTaskLastPage(List<ChatListItemEntity> dataList, HashMap<String, PPL> personProfiles, ChatResponseEntity<List<ChatListItemEntity>> responseEntity, ChatListTask.FilterType filterType) {
        showItems(dataList, personProfiles);
    }

    @Override
    public void onChatListTaskNoData(HashMap<String, PPL> personProfiles, ChatResponseEntity<List<ChatListItemEntity>> responseEntity, ChatListTask.FilterType filterType) {
        showItems(null, personProfiles);
    }

    @Override
    public void onChatListTaskFailed(int returnCode) {
    }

    @Override
    public void onChatListTaskNetworkError(ErrorType errorType) {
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
