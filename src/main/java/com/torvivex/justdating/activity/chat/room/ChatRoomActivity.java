package com.torvivex.justdating.activity.chat.room;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvivex.justdating.activity.chat.room.adapter.ChatRoomAdapter;
import com.torvivex.justdating.activity.chat.room.ui.ChatRoomScreen;
import com.torvivex.justdating.activity.profile.FromPageType;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.helper.AppBroadcasts;
import com.torvivex.justdating.helper.BroadcastReceiverHelper;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceTaskManager;
import com.torvivex.justdating.webservice.task.chat.ChatAcceptUnknownMessageTask;
import com.torvivex.justdating.webservice.task.chat.ChatDeleteMsgTask;
import com.torvivex.justdating.webservice.task.chat.ChatDetailTask;
import com.torvivex.justdating.webservice.task.chat.SendChatMsgTask;
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomItemEntity;
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomResponseEntity;
import com.torvivex.justdating.webservice.task.heart.entity.ChatEventDataEntity;
import com.torvivex.justdating.webservice.task.heart.entity.EventEntity;
import com.torvivex.justdating.webservice.task.heart.entity.HeartBeatEntity;
import com.torvivex.justdating.webservice.task.heart.entity.PPL;
import com.torvivex.justdating.webservice.task.photo.UploadPhotoTask;
import com.torvivex.justdating.webservice.task.photo.entity.PhotoResponseEntity;
import com.torvivex.justdating.webservice.task.quiz.ChatReplyQuizTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding2.ChatRoomBinding;
import app.quiz.ChatRoomViewModel;
import com.torvivex.justdating.activity.base.BaseActivity;
import kotlin.Unit;

/**
 * One conversation with the member "INPUT_STRING_USER_ID". History comes from ChatDetailTask
 * (oldest first on screen, older pages on reaching the top), new messages from the heartbeat's
 * chat events (/chat/listen polling in HeartBeatManager), and messages go out through
 * SendChatMsgTask. Photos and videos come back from ChatSendMediaPreviewActivity as a chat media
 * broadcast. With "INPUT_BOOLEAN_IS_TARGET_UNKNOWN_MSG" the bottom bar asks to accept or delete the
 * conversation first.
 */
public class ChatRoomActivity extends BaseActivity implements ChatDetailTask.ChatDetailTaskListener,
        SendChatMsgTask.SendChatMsgTaskListener, BroadcastReceiverHelper.HeartBeatListener,
        ChatAcceptUnknownMessageTask.ChatAcceptUnknownMessageTaskListener,
        ChatDeleteMsgTask.ChatDeleteMsgTaskListener, ChatReplyQuizTask.ChatReplyQuizTaskListener,
        BroadcastReceiverHelper.ChatMediaDataListener, UploadPhotoTask.UploadPhotoResponseListener {

    private ChatRoomBinding binding;
    private ChatRoomViewModel viewModel;
    private ChatRoomAdapter adapter;
    private final List<ChatRoomItemEntity> items = new ArrayList<>();
    private final HashMap<String, PPL> users = new HashMap<>();
    private String targetId;
    private String nextKey;
    private boolean loading;
    private boolean lastPage;

    static ChatRoomBinding getBinding(ChatRoomActivity activity) {
        return activity.binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChatRoomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        targetId = getIntent().getStringExtra("INPUT_STRING_USER_ID");
        viewModel = new ViewModelProvider(this).get(ChatRoomViewModel.class);

        binding.toolbar.setNavigationOnClickListener(v -> finish());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setStackFromEnd(true);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new ChatRoomAdapter(items, users, this::onItemAction, true);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(androidx.recyclerview.widget.RecyclerView recyclerView, int dx, int dy) {
                if (dy < 0 && !recyclerView.canScrollVertically(-1)) {
                    loadOlder();
                }
            }
        });

        binding.sendImageView.setOnClickListener(v -> sendText());
        binding.pickPhotoImageView.setOnClickListener(v -> ActivityNavigator.openCamera(this));
        binding.toolbarTitleTextView.setOnClickListener(v -> ActivityNavigator.openUserProfile(this, targetId, FromPageType.CHAT_ROOM_PAGE.getPageType()));
        binding.videoCallTextView.setOnClickListener(v -> startCall(false));
        binding.voiceCallTextView.setOnClickListener(v -> startCall(true));

        if (getIntent().getBooleanExtra("INPUT_BOOLEAN_IS_TARGET_UNKNOWN_MSG", false)) {
            binding.bottomUnknownMsgCheckLayout.setVisibility(View.VISIBLE);
            binding.bottomUnknownMsgCheckOkTextView.setOnClickListener(v -> WebServiceTaskManager.getInstance()
                    .startTask(new ChatAcceptUnknownMessageTask(targetId, this), this));
            binding.bottomUnknownMsgCheckDeleteTextView.setOnClickListener(v -> WebServiceTaskManager.getInstance()
                    .startTask(new ChatDeleteMsgTask(this, targetId), this));
        }

        ChatRoomScreen.bindBottomDatingTipComposeView(binding.bottomDatingTipComposeView, viewModel);
        ChatRoomScreen.bindBottomQuestionListComposeView(binding.bottomQuestionListComposeView, viewModel, (message, answers) -> {
            if (message != null && message.getQuizItemEntity() != null) {
                WebServiceTaskManager.getInstance().startTask(new ChatReplyQuizTask(
                        targetId, UserPreferences.getInstance().getMemberId(), message.getQuizItemEntity().getQuizId(), answers, message.getTs(), this), this);
            }
            return Unit.INSTANCE;
        });

        BroadcastReceiverHelper.addListener(this);
        loadFirstPage();
    }

    @Override
    protected void onDestroy() {
        BroadcastReceiverHelper.removeListener(this);
        WebServiceTaskManager.getInstance().cancelTasks(this);
        super.onDestroy();
    }

    private void loadFirstPage() {
        loading = true;
        nextKey = null;
        WebServiceTaskManager.getInstance().startTask(new ChatDetailTask(targetId, null, this), this);
    }

    private void loadOlder() {
        if (loading || lastPage || nextKey == null) {
            return;
        }
        loading = true;
        WebServiceTaskManager.getInstance().startTask(new ChatDetailTask(targetId, nextKey, this), this);
    }

    private void sendText() {
        String text = binding.msgEditText.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        binding.msgEditText.setText("");
        ChatRoomItemEntity item = new ChatRoomItemEntity();
        item.setType(1);
        item.setSelf(1);
        item.setMsg(text);
        item.setTs(System.currentTimeMillis());
        item.setOtherUId(targetId);
        addMessage(item);
        WebServiceTaskManager.getInstance().startTask(SendChatMsgTask.sendTextMsg(targetId, text, item, this), this);
    }

    private void startCall(boolean voice) {
        PPL target = users.get(targetId);
        String nickname = target != null ? target.getUserNickname() : "";
        String photo = target != null ? target.getUserPhoto() : "";
        boolean agent = target != null && target.getIsAgent() == 1;
        if (voice) {
            ActivityNavigator.openVoiceChatForTarget(this, targetId, nickname, photo, false, agent, 0);
        } else {
            ActivityNavigator.openVideoChatForTarget(this, targetId, nickname, photo, false, agent, 0);
        }
    }

    private void addMessage(ChatRoomItemEntity item) {
        items.add(item);
        adapter.notifyItemInserted(items.size() - 1);
        binding.recyclerView.scrollToPosition(items.size() - 1);
    }

    private Unit onItemAction(String action, ChatRoomItemEntity item) {
        switch (action) {
            case "ACTION_RETRY_BUTTON_CLICK":
                loadFirstPage();
                break;
            case "ACTION_USER_PHOTO_VIEW_CLICK":
                ActivityNavigator.openUserProfile(this, targetId, FromPageType.CHAT_ROOM_PAGE.getPageType());
                break;
            case "ACTION_PHOTO_VIEW_CLICK":
                if (item != null && item.getPhotoUrl() != null) {
                    ActivityNavigator.openPhotoPreview(this, Uri.parse(item.getPhotoUrl()), false);
                }
                break;
            case "ACTION_VIDEO_VIEW_CLICK":
                if (item != null && item.getVideoUrl() != null) {
                    ActivityNavigator.openVideoPreview(this, item.getVideoUrl(), false);
                }
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    // The history pages come newest first; the screen shows them oldest first.
    private void showPage(List<ChatRoomItemEntity> page, HashMap<String, PPL> ppl) {
        loading = false;
        boolean firstPage = nextKey == null;
        if (firstPage) {
            items.clear();
        }
        if (ppl != null) {
            users.putAll(ppl);
            PPL target = ppl.get(targetId);
            if (target != null) {
                binding.toolbarTitleTextView.setText(target.getUserNickname());
            }
        }
        if (page != null) {
            List<ChatRoomItemEntity> older = new ArrayList<>(page);
            java.util.Collections.sort(older, (a, b) -> Long.compare(a.getTs(), b.getTs()));
            items.addAll(0, older);
        }
        adapter.notifyDataSetChanged();
        if (firstPage) {
            binding.recyclerView.scrollToPosition(Math.max(items.size() - 1, 0));
        }
    }

    @Override
    public void onChatDetailTaskSuccess(List<ChatRoomItemEntity> page, String nextTS, HashMap<String, PPL> ppl, ChatRoomResponseEntity responseEntity) {
        showPage(page, ppl);
        nextKey = nextTS;
    }

    @Override
    public void onChatDetailTaskLastPage(List<ChatRoomItemEntity> page, HashMap<String, PPL> ppl, ChatRoomResponseEntity responseEntity) {
        showPage(page, ppl);
        lastPage = true;
    }

    @Override
    public void onChatDetailTaskNoData(HashMap<String, PPL> ppl, ChatRoomResponseEntity responseEntity) {
        showPage(null, ppl);
        lastPage = true;
    }

    @Override
    public void onChatDetailTaskNetworkError(ErrorType error) {
        loading = false;
    }

    @Override
    public void onChatDetailTaskNoPPL(String url, String result, ChatRoomResponseEntity responseEntity) {
        loading = false;
    }

    @Override
    public void onChatDetailTaskFailed(int s, String msg) {
        loading = false;
    }

    @Override
    public void onSendChatMsgTaskSuccess(ChatRoomItemEntity item) {
        AppBroadcasts.sendRefreshChatList(this);
    }

    @Override
    public void onSendChatMsgTaskFailed(int resultCode, String msg, ChatRoomItemEntity item) {
    }

    @Override
    public void onSendChatMsgTaskNetworkError(ErrorType errorType, ChatRoomItemEntity item) {
    }

    /**
     * New messages of this conversation arrive as "chat" events of the heartbeat; the member's own
     * messages are already on screen, and so are those the history page brought.
     */
    @Override
    public void onHeartBeat(HeartBeatEntity heartBeatEntity) {
        if (heartBeatEntity == null) {
            return;
        }
        if (heartBeatEntity.getPpl() != null) {
            users.putAll(heartBeatEntity.getPpl());
        }
        ChatEventDataEntity chatEvents = heartBeatEntity.getChatEventDataEntity();
        if (chatEvents == null || chatEvents.getEventList() == null) {
            return;
        }
        for (EventEntity event : chatEvents.getEventList()) {
            if ("chat".equals(event.getTask()) && targetId != null && targetId.equals(event.getOtherUId()) && event.getSelf() != 1
                    && items.stream().noneMatch(shown -> shown.getTs() == event.getTs())) {
                ChatRoomItemEntity item = new ChatRoomItemEntity();
                item.setFromEventEntity(event);
                addMessage(item);
            }
        }
    }

    /** A photo confirmed in ChatSendMediaPreviewActivity ("INT_PREVIEW_TYPE" 0) is uploaded, then sent as a photo message. */
    @Override
    public void onChatMediaData(Intent intent) {
        if (intent.getIntExtra("INT_PREVIEW_TYPE", 0) != 0 || intent.getData() == null) {
            return;
        }
        try (java.io.InputStream in = getContentResolver().openInputStream(intent.getData())) {
            WebServiceTaskManager.getInstance().startTask(new UploadPhotoTask(this, in.readAllBytes()), this);
        } catch (java.io.IOException | RuntimeException e) {
            android.util.Log.w("ChatRoomActivity", "photo not readable", e);
        }
    }

    @Override
    public void onUploadPhotoResponseSuccess(PhotoResponseEntity response) {
        ChatRoomItemEntity item = new ChatRoomItemEntity();
        item.setType(3);
        item.setSelf(1);
        item.setPhotoUrl(response.getImagePath());
        item.setTs(System.currentTimeMillis());
        item.setOtherUId(targetId);
        addMessage(item);
        WebServiceTaskManager.getInstance().startTask(SendChatMsgTask.sendPhoto(targetId, response.getImagePath(), item, this), this);
    }

    @Override
    public void onUploadPhotoResponseFailed(int returnCode, String msg) {
    }

    @Override
    public void onUploadPhotoResponseNetworkError(ErrorType errorType) {
    }

    @Override
    public void onChatAcceptUnknownMessageTaskSuccess(String uId) {
        binding.bottomUnknownMsgCheckLayout.setVisibility(View.GONE);
        AppBroadcasts.sendRefreshChatList(this);
    }

    @Override
    public void onChatAcceptUnknownMessageTaskNetworkError(ErrorType error) {
    }

    @Override
    public void onChatAcceptUnknownMessageTaskFailed(int s) {
    }

    @Override
    public void onChatDeleteMsgTaskSuccess() {
        AppBroadcasts.sendRefreshChatList(this);
        finish();
    }

    @Override
    public void onChatDeleteMsgTaskNetworkError(ErrorType error) {
    }

    @Override
    public void onChatDeleteMsgTaskFailed(int returnCode, String desc) {
    }

    @Override
    public void onChatReplyQuizTaskSucceed() {
        loadFirstPage();
    }

    @Override
    public void onChatReplyQuizTaskNetworkError(ErrorType errorType) {
    }

    @Override
    public void onChatReplyQuizTaskFailed(int returnCode, String sysDesc) {
    }
}
