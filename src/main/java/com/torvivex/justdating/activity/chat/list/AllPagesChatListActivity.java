/*
 * Loads every page of one chat filter's conversations into the shared items list and profiles map,
 * which the subclass's ChatListItemAdapter reads by reference. Each successful page is appended,
 * and the next page is requested at once with that page's cursor, so paging continues until the
 * task reports the last page or no data. A failure or network error ends the chain and leaves
 * whatever has already loaded. Each page calls notifyDataSetChanged on adapter, so a subclass must
 * set adapter before the first page answers.
 */
package com.torvivex.justdating.activity.chat.list;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceTaskManager;
import com.torvivex.justdating.webservice.task.chat.ChatListTask;
import com.torvivex.justdating.webservice.task.chat.entity.ChatListItemEntity;
import com.torvivex.justdating.webservice.task.chat.entity.ChatResponseEntity;
import com.torvivex.justdating.webservice.task.heart.entity.PPL;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.torvivex.justdating.activity.base.BaseActivity;

/** A chat list screen that loads every page of its filter's conversations into one adapter. */
abstract class AllPagesChatListActivity extends BaseActivity implements ChatListTask.ChatListTaskListener {

    /**
     * Owned here and handed by reference to the adapter; it is never replaced, only appended to or
     * cleared, so the adapter always sees the current rows after a notify call.
     */
    protected final List<ChatListItemEntity> items = new ArrayList<>();
    protected final HashMap<String, PPL> profiles = new HashMap<>();
    protected ChatListItemAdapter adapter;

    @Override
    protected void onDestroy() {
        // Cancels the page chain; without this, a page answering after destruction would still
        // start the next ChatListTask.
        WebServiceTaskManager.getInstance().cancelTasks(this);
        super.onDestroy();
    }

    private void showItems(List<ChatListItemEntity> dataList, HashMap<String, PPL> personProfiles) {
        if (personProfiles != null) {
            // putAll lets a later page's profile replace an earlier one with the same member id.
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
        // Chains the next page with this page's cursor; the filter type handed back by the task
        // keeps the chain on the filter it started with.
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
}
