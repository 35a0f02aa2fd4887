package chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvivex.justdating.activity.chat.list.ChatListItemAdapter;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.helper.BroadcastReceiverHelper;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceTaskManager;
import com.torvivex.justdating.webservice.task.chat.ChatListTask;
import com.torvivex.justdating.webservice.task.chat.entity.ChatListItemEntity;
import com.torvivex.justdating.webservice.task.chat.entity.ChatResponseEntity;
import com.torvivex.justdating.webservice.task.heart.entity.PPL;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding2.FragmentHomeChatListBinding;

/**
 * Home's chat tab: the member's conversations from /chat list (ChatListTask), newest first, paged
 * with nextKey. Pull to refresh reloads the first page; a row opens its chat room.
 */
public class ChatFragment extends Fragment implements ChatListTask.ChatListTaskListener,
        BroadcastReceiverHelper.RefreshChatListListener, ChatListItemAdapter.ItemClickListener {

    private FragmentHomeChatListBinding binding;
    private final List<ChatListItemEntity> items = new ArrayList<>();
    private final HashMap<String, PPL> profiles = new HashMap<>();
    private ChatListItemAdapter adapter;
    private String nextKey;
    private boolean loading;
    private boolean lastPage;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeChatListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new ChatListItemAdapter(items, profiles, false, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (!recyclerView.canScrollVertically(1)) {
                    loadNextPage();
                }
            }
        });
        binding.swipeRefreshLayout.setOnRefreshListener(this::refreshList);
        BroadcastReceiverHelper.addListener(this);
        refreshList();
    }

    @Override
    public void onDestroyView() {
        BroadcastReceiverHelper.removeListener(this);
        WebServiceTaskManager.getInstance().cancelTasks(this);
        binding = null;
        super.onDestroyView();
    }

    public void refreshList() {
        if (binding == null) {
            return;
        }
        WebServiceTaskManager.getInstance().cancelTasks(this);
        nextKey = null;
        lastPage = false;
        loading = true;
        WebServiceTaskManager.getInstance().startTask(new ChatListTask(ChatListTask.FilterType.All, null, this), this);
    }

    public void scrollToTop() {
        if (binding != null) {
            binding.recyclerView.scrollToPosition(0);
        }
    }

    private void loadNextPage() {
        if (loading || lastPage || nextKey == null) {
            return;
        }
        loading = true;
        WebServiceTaskManager.getInstance().startTask(new ChatListTask(ChatListTask.FilterType.All, nextKey, this), this);
    }

    private void showPage(List<ChatListItemEntity> dataList, HashMap<String, PPL> personProfiles) {
        loading = false;
        if (binding == null) {
            return;
        }
        binding.swipeRefreshLayout.setRefreshing(false);
        // A request without nextKey is the first page, which replaces what is shown.
        if (nextKey == null) {
            items.clear();
        }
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
        showPage(dataList, personProfiles);
        nextKey = nextTs;
    }

    @Override
    public void onChatListTaskLastPage(List<ChatListItemEntity> dataList, HashMap<String, PPL> personProfiles, ChatResponseEntity<List<ChatListItemEntity>> responseEntity, ChatListTask.FilterType filterType) {
        showPage(dataList, personProfiles);
        lastPage = true;
    }

    @Override
    public void onChatListTaskNoData(HashMap<String, PPL> personProfiles, ChatResponseEntity<List<ChatListItemEntity>> responseEntity, ChatListTask.FilterType filterType) {
        showPage(null, personProfiles);
        lastPage = true;
    }

    @Override
    public void onChatListTaskFailed(int returnCode) {
        loading = false;
        if (binding != null) {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onChatListTaskNetworkError(ErrorType errorType) {
        onChatListTaskFailed(-1);
    }

    @Override
    public void onRefreshChatList() {
        refreshList();
    }

    @Override
    public void onChatListItemClick(ChatListItemEntity item) {
        ActivityNavigator.openChatRoom(getContext(), item.getOtherUId());
    }
}
