/*
 * Runs one conversation screen over an items list that several sources write into. History pages
 * are prepended oldest first, and a first page replaces all older rows. Messages this member sends
 * are appended at once with SENDING status and updated when the send task answers, and the
 * heartbeat supplies new chat events. Paging relies on loading, nextKey, lastPage, reloadWanted
 * and addedSinceAsked; a null nextKey means the next answer is treated as a first page. Server
 * actions are WebServiceTaskManager tasks owned by this activity and cancelled in onDestroy, and
 * many successes end by broadcasting a chat list refresh. Media travels in two steps: upload, then
 * a send task built from the returned url.
 */
package com.torvivex.justdating.activity.chat.room;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvivex.justdating.activity.chat.room.adapter.ChatRoomAdapter;
import com.torvivex.justdating.activity.chat.room.adapter.StickerAdapter;
import com.torvivex.justdating.activity.chat.room.adapter.StickerGroupAdapter;
import com.torvivex.justdating.activity.chat.room.ui.ChatRoomScreen;
import com.torvivex.justdating.activity.profile.FromPageType;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.helper.AppBroadcasts;
import com.torvivex.justdating.helper.BroadcastReceiverHelper;
import com.torvivex.justdating.manager.StickerManager;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceTaskManager;
import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.task.chat.ChatAcceptUnknownMessageTask;
import com.torvivex.justdating.webservice.task.chat.ChatAuthPrivatePhotoTask;
import com.torvivex.justdating.webservice.task.chat.ChatClearUnreadTask;
import com.torvivex.justdating.webservice.task.chat.ChatDateMatchTask;
import com.torvivex.justdating.webservice.task.chat.ChatReadMsgTask;
import com.torvivex.justdating.webservice.task.chat.ChatUnsendMsgTask;
import com.torvivex.justdating.webservice.task.chat.IgAuthTask;
import com.torvivex.justdating.webservice.task.chat.LikeChatMsgTask;
import com.torvivex.justdating.webservice.task.chat.UploadVideoTask;
import com.torvivex.justdating.webservice.task.chat.ViewBurnMsgTask;
import com.torvivex.justdating.webservice.task.audio.UploadAudioTask;
import com.torvivex.justdating.webservice.task.chat.entity.UploadAudioResponseEntity;
import com.torvivex.justdating.webservice.task.gift.GiftListTask;
import com.torvivex.justdating.webservice.task.gift.SendGiftTask;
import com.torvivex.justdating.webservice.task.gift.entity.GiftItemEntity;
import com.torvivex.justdating.webservice.task.gift.entity.SendGiftResponseEntity;
import com.torvivex.justdating.webservice.task.quiz.ChatQuizListTask;
import com.torvivex.justdating.webservice.task.quiz.entity.ChatQuizEntity;
import com.torvivex.justdating.helper.AudioRecorder;
import com.torvivex.justdating.webservice.task.chat.entity.UploadVideoResponseEntity;
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomReplyItemEntity;
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomReplyOriginalItemEntity;
import com.torvivex.justdating.webservice.task.heart.entity.TaskEventEntity;
import com.torvivex.justdating.webservice.task.chat.ChatDeleteMsgTask;
import com.torvivex.justdating.webservice.task.chat.ChatDetailTask;
import com.torvivex.justdating.webservice.task.chat.SendChatMsgTask;
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomItemEntity;
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomResponseEntity;
import com.torvivex.justdating.webservice.task.chat.entity.ChatStickerGroupEntity;
import com.torvivex.justdating.webservice.task.chat.entity.StickerEntity;
import com.torvivex.justdating.webservice.task.heart.entity.ChatEventDataEntity;
import com.torvivex.justdating.webservice.task.heart.entity.EventEntity;
import com.torvivex.justdating.webservice.task.heart.entity.HeartBeatEntity;
import com.torvivex.justdating.webservice.task.heart.entity.PPL;
import com.torvivex.justdating.webservice.task.photo.UploadPhotoTask;
import com.torvivex.justdating.webservice.task.photo.entity.PhotoResponseEntity;
import com.torvivex.justdating.webservice.task.quiz.ChatReplyQuizTask;
import com.torvivex.justdating.webservice.task.tenor.TenorSearchTask;
import com.torvivex.justdating.webservice.task.tenor.entity.MediaObject;
import com.torvivex.justdating.webservice.task.tenor.entity.ResultsItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding2.ChatGiftSendCountBinding;
import app.binding2.ChatRoomBinding;
import app.gif.GifListAdapter;
import app.quiz.ChatRoomViewModel;
import com.torvivex.justdating.activity.base.BaseActivity;
import kotlin.Unit;

/**
 * One conversation with the member "INPUT_STRING_USER_ID". History comes from ChatDetailTask
 * (oldest first on screen, older pages on reaching the top), new messages from the heartbeat's
 * chat events (/chat/listen polling in HeartBeatManager), and messages go out through
 * SendChatMsgTask. Photos and videos come back from ChatSendMediaPreviewActivity as a chat media
 * broadcast. With "INPUT_BOOLEAN_IS_TARGET_UNKNOWN_MSG" the bottom bar asks to accept or delete the
 * conversation first. Opening the room and each message arriving in it mark the conversation read.
 * The rows' actions (onItemAction) and the heartbeat's task events about this conversation (onRoomTask)
 * act on the messages; the bottom panels send gifts (a count picked in the count popup), stickers (StickerManager's
 * groups), GIFs (searched through TenorSearchTask), voice notes, emoji, drafts and AI messages.
 */
public class ChatRoomActivity extends BaseActivity implements ChatDetailTask.ChatDetailTaskListener,
        SendChatMsgTask.SendChatMsgTaskListener, BroadcastReceiverHelper.HeartBeatListener,
        ChatAcceptUnknownMessageTask.ChatAcceptUnknownMessageTaskListener,
        ChatDeleteMsgTask.ChatDeleteMsgTaskListener, ChatReplyQuizTask.ChatReplyQuizTaskListener,
        BroadcastReceiverHelper.ChatMediaDataListener, UploadPhotoTask.UploadPhotoResponseListener,
        ChatClearUnreadTask.ChatClearUnreadTaskListener, ChatReadMsgTask.ChatReadMsgTaskListener,
        ChatUnsendMsgTask.ChatUnsendMsgTaskListener, LikeChatMsgTask.LikeChatMsgTaskListener,
        ChatAuthPrivatePhotoTask.ChatAuthPrivatePhotoTaskListener, IgAuthTask.IgAuthTaskListener,
        UploadVideoTask.UploadVideoTaskListener, ViewBurnMsgTask.ViewBurnMsgTaskListener,
        UploadAudioTask.AddChatAudioTaskListener, GiftListTask.GiftListTaskListener, SendGiftTask.SendGiftTaskListener,
        ChatQuizListTask.ChatQuizListTaskListener, ChatDateMatchTask.ChatDateMatchTaskListener,
        TenorSearchTask.TenorSearchTaskListener {

    private ChatRoomBinding binding;
    private ChatRoomViewModel viewModel;
    private ChatRoomAdapter adapter;
    /**
     * Shown oldest first and shared with the adapter by reference, so every change needs a notify
     * call. Rows are located by identity (indexOf, contains) or by timestamp through findItem.
     */
    private final List<ChatRoomItemEntity> items = new ArrayList<>();
    /**
     * Profiles by member id, merged from history pages and heartbeats; nicknames, photos and the
     * agent flag are read from here.
     */
    private final HashMap<String, PPL> users = new HashMap<>();
    private String targetId;
    /**
     * Cursor for the next older page. It is null before the first page answers and again once a
     * reload starts, which is how showPage tells a first page from an older one.
     */
    private String nextKey;
    /**
     * True while a ChatDetailTask is out; showPage and every failure callback clear it.
     */
    private boolean loading;
    /** The rows added since the first page was last asked for. */
    private final List<ChatRoomItemEntity> addedSinceAsked = new ArrayList<>();
    /**
     * Set once a page reports last or no data; it blocks loadOlder until loadFirstPage resets it.
     */
    private boolean lastPage;
    /** A reload of the first page wanted while an older page was being loaded. */
    private boolean reloadWanted;
    /** The message that the bottom reply bar quotes, or null. */
    private ChatRoomItemEntity replyTarget;
    /** The room's answer (ChatDetailTask): the call costs and the guardian favour of a chat-bar member. */
    private ChatRoomResponseEntity roomAnswer;
    /** The media being uploaded from the preview: its view-once option, its caption and a video's length. */
    private int mediaSendOption;
    /**
     * Kept from the preview until the media message it follows has been sent successfully.
     */
    private String mediaCaption;
    /**
     * The media row whose send success triggers the caption; each new media send replaces it.
     */
    private ChatRoomItemEntity captionAfter;
    /** The gift panel's list (GiftListTask), the gift picked in it and the count picked in the count popup. */
    private final List<GiftItemEntity> gifts = new ArrayList<>();
    private GiftItemEntity pickedGift;
    /**
     * Starts at 1 and changes only through the count popup, so the chosen count stays for later
     * gifts.
     */
    private int giftQty = 1;
    /** The stickers of the group picked in the sticker panel. */
    private final List<StickerEntity> stickers = new ArrayList<>();
    /** The GIF panel's results: the words searched, the position of the next page (null on the last) and a page asked. */
    private GifListAdapter gifAdapter;
    private String gifQuery;
    private String gifNext;
    private boolean gifLoading;
    /** The voice note being recorded (helper/AudioRecorder) and when it started. */
    private java.io.File recording;
    /**
     * Taken on the elapsed-realtime clock, so a wall clock change during recording does not alter
     * the note's length.
     */
    private long recordingSince;
    /** The note that plays (ACTION_AUDIO_PLAY_CLICK, ACTION_PLAY_PROFILE_COMMENT_AUDIO). */
    private android.media.MediaPlayer player;
    /**
     * The row whose note is playing, so its status can be reset to IDLE when playback stops or
     * another note starts.
     */
    private ChatRoomItemEntity playing;
    /** The room's AI messages (the social row) and the saved drafts (the draft row). */
    private final List<String> aiMessages = new ArrayList<>();
    private final List<String> drafts = new ArrayList<>();
    /**
     * Whole seconds of the last video read in onChatMediaData; sendMedia reads it after the upload
     * answers.
     */
    private int mediaVideoSec;

    /**
     * Gives classes in this package the activity's binding; it is null before onCreate has run.
     */
    static ChatRoomBinding getBinding(ChatRoomActivity activity) {
        return activity.binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChatRoomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        targetId = getIntent().getStringExtra("INPUT_STRING_USER_ID");
        // Scoped to this activity, so the compose views bound below and this activity work on the
        // same ChatRoomViewModel.
        viewModel = new ViewModelProvider(this).get(ChatRoomViewModel.class);

        binding.toolbar.setNavigationOnClickListener(v -> finish());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short history at the bottom, next to the input box.
        layoutManager.setStackFromEnd(true);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The adapter gets items and users by reference, so the two maps and lists here are what
        // it draws.
        adapter = new ChatRoomAdapter(items, users, this::onItemAction, true);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(androidx.recyclerview.widget.RecyclerView recyclerView, int dx, int dy) {
                // A negative dy is an upward scroll, and canScrollVertically(-1) turning false
                // means the top row is reached, so older history is asked for; loadOlder ignores
                // repeats while a page is out.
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
        binding.bottomReplyCloseImageView.setOnClickListener(v -> showReply(null));
        // Starts with the reply bar hidden and replyTarget cleared.
        showReply(null);
        binding.agentStatusLayout.setOnClickListener(v -> openGuardianInfo());
        // Stays hidden until showRoomAnswer finds an open favour.
        binding.agentStatusLayout.setVisibility(View.GONE);
        binding.giftImageView.setOnClickListener(v -> showGiftPanel(binding.giftContainer.getVisibility() != View.VISIBLE));
        binding.giftSendTextView.setOnClickListener(v -> sendGift());
        binding.giftRecyclerView.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(this, 4));
        // A pick stores the gift and refreshes every cell, so both the old and the new selection
        // redraw.
        binding.giftRecyclerView.setAdapter(new app.gift.GiftPanelAdapter(this, gifts, (gift, same) -> {
            pickedGift = gift;
            binding.giftRecyclerView.getAdapter().notifyDataSetChanged();
            return Unit.INSTANCE;
        }));
        binding.giftContainer.setVisibility(View.GONE);
        binding.giftSendCountTextView.setText(String.valueOf(giftQty));
        binding.giftSendCountLayout.setOnClickListener(v -> showGiftCounts());
        binding.stickerImageView.setOnClickListener(v -> showStickers(binding.stickerLayout.getVisibility() != View.VISIBLE));
        binding.stickerGroupRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.stickerGroupRecyclerView.setAdapter(new multitype.MultiTypeAdapter(this, java.util.Collections.singletonList(
                new StickerGroupAdapter(StickerManager.getInstance().getGroups(), this::onStickerAction))));
        binding.stickerRecyclerView.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(this, 4));
        binding.stickerRecyclerView.setAdapter(new multitype.MultiTypeAdapter(this, java.util.Collections.singletonList(
                new StickerAdapter(stickers, this::onStickerAction))));
        binding.gifTabImageView.setOnClickListener(v -> {
            // Other panels close first, then this one toggles.
            hideOtherPanels(binding.gifLayout);
            binding.gifLayout.setVisibility(binding.gifLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        });
        gifAdapter = new GifListAdapter(gif -> {
            sendGif(gif);
            return Unit.INSTANCE;
        });
        binding.gifSearchRecyclerView.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(this, 3));
        binding.gifSearchRecyclerView.setAdapter(gifAdapter);
        binding.gifSearchEditText.setOnEditorActionListener((v, actionId, event) -> {
            // A search typed here always starts from the first page (pos null), which replaces the
            // current results.
            searchGifs(v.getText().toString().trim(), null);
            return true;
        });
        binding.gifSearchRecyclerView.addOnScrollListener(new androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(androidx.recyclerview.widget.RecyclerView recyclerView, int dx, int dy) {
                // A positive dy with no room left below means the grid's end is reached; the next
                // page is asked only while gifNext is non-null, and searchGifs drops the call
                // while a page is out.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && gifNext != null) {
                    searchGifs(gifQuery, gifNext);
                }
            }
        });
        binding.recordAudioImageView.setOnClickListener(v -> {
            hideOtherPanels(binding.recordAudioLayout);
            binding.recordAudioLayout.setVisibility(binding.recordAudioLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        });
        binding.recordAudioRecordButton.setOnClickListener(v -> {
            // A null recording means none is running: the tap checks the permission and then
            // starts one; otherwise it stops and uploads the note.
            if (recording == null) {
                AudioRecorder.INSTANCE.ensurePermission(this, unit -> {
                    startRecording();
                    return Unit.INSTANCE;
                });
            } else {
                stopRecording();
            }
        });
        binding.recordAudioLayout.setVisibility(View.GONE);
        binding.bottomEmojiRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.bottomEmojiRecyclerView.setAdapter(new multitype.MultiTypeAdapter(this, java.util.Collections.singletonList(
                new com.torvivex.justdating.activity.chat.room.adapter.QuickReplyItem(emoji -> {
                    // the emoji goes as its own message; what she was typing goes back into the box
                    String typed = binding.msgEditText.getText().toString();
                    binding.msgEditText.setText(emoji);
                    sendText();
                    return putText(typed);
                }))));
        binding.bottomSocialRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.bottomSocialRecyclerView.setAdapter(new multitype.MultiTypeAdapter(this, java.util.Collections.singletonList(
                new com.torvivex.justdating.activity.chat.room.adapter.SocialAdapter(aiMessages, this::putText))));
        binding.draftRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.draftRecyclerView.setAdapter(new multitype.MultiTypeAdapter(this, java.util.Collections.singletonList(
                new com.torvivex.justdating.activity.chat.room.adapter.SocialAdapter(drafts, this::putText))));
        binding.draftRecyclerView.setVisibility(View.GONE);
        binding.draftTabImageView.setOnClickListener(v -> showDrafts(binding.draftRecyclerView.getVisibility() != View.VISIBLE));
        binding.coverContentLayout.setVisibility(View.GONE);
        // Deletes the whole conversation from the block cover; on success the chat list refreshes
        // and the room closes.
        binding.coverBlockDeleteTextView.setOnClickListener(v -> WebServiceTaskManager.getInstance()
                .startTask(new ChatDeleteMsgTask(this, targetId), this));
        binding.bottomFastHelloLayout.setVisibility(View.GONE);
        binding.bottomFastHelloForMaleContentLayout.setOnClickListener(v -> sayHello());
        binding.bottomFastHelloForAgentContentLayout.setOnClickListener(v -> sayHello());

        // Only in unknown-message mode does the accept or delete bar show and get its handlers.
        if (getIntent().getBooleanExtra("INPUT_BOOLEAN_IS_TARGET_UNKNOWN_MSG", false)) {
            binding.bottomUnknownMsgCheckLayout.setVisibility(View.VISIBLE);
            binding.bottomUnknownMsgCheckOkTextView.setOnClickListener(v -> WebServiceTaskManager.getInstance()
                    .startTask(new ChatAcceptUnknownMessageTask(targetId, this), this));
            binding.bottomUnknownMsgCheckDeleteTextView.setOnClickListener(v -> WebServiceTaskManager.getInstance()
                    .startTask(new ChatDeleteMsgTask(this, targetId), this));
        }

        ChatRoomScreen.bindBottomDatingTipComposeView(binding.bottomDatingTipComposeView, viewModel);
        // An answer goes out with the quiz message's timestamp to identify it; a success reloads
        // the first page so the answered quiz shows.
        ChatRoomScreen.bindBottomQuestionListComposeView(binding.bottomQuestionListComposeView, viewModel, (message, answers) -> {
            if (message != null && message.getQuizItemEntity() != null) {
                WebServiceTaskManager.getInstance().startTask(new ChatReplyQuizTask(
                        targetId, UserPreferences.getInstance().getMemberId(), message.getQuizItemEntity().getQuizId(), answers, message.getTs(), this), this);
            }
            return Unit.INSTANCE;
        });

        // Registers for heartbeats and chat media broadcasts; onDestroy removes the listener.
        BroadcastReceiverHelper.addListener(this);
        loadFirstPage();
        // Marks the conversation read on opening; success broadcasts a chat list refresh.
        WebServiceTaskManager.getInstance().startTask(new ChatClearUnreadTask(this, targetId), this);
    }

    @Override
    protected void onDestroy() {
        // An unfinished recording is stopped without being uploaded.
        if (recording != null) {
            AudioRecorder.INSTANCE.stopRecording();
        }
        if (player != null) {
            player.release();
        }
        BroadcastReceiverHelper.removeListener(this);
        // Cancels outstanding tasks so that no callback touches the views after destruction.
        WebServiceTaskManager.getInstance().cancelTasks(this);
        super.onDestroy();
    }

    private void loadFirstPage() {
        // Only a pending older-page request (nextKey non-null) is deferred, because its answer
        // would be taken for an older page and prepended. The reload is flagged and run when that
        // answer arrives. A first page that is already loading (nextKey null) is simply asked for
        // again.
        if (loading && nextKey != null) {
            reloadWanted = true;
            return;
        }
        loading = true;
        // Resetting the cursor marks the coming answer as a first page, and clearing
        // addedSinceAsked means only rows added after this request are kept against it.
        lastPage = false;
        nextKey = null;
        addedSinceAsked.clear();
        WebServiceTaskManager.getInstance().startTask(new ChatDetailTask(targetId, null, this), this);
    }

    /** An older page answered after a reload was wanted is dropped, and the first page is asked now. */
    private boolean reloadInstead() {
        if (!reloadWanted) {
            return false;
        }
        reloadWanted = false;
        // loading is cleared first; otherwise loadFirstPage would still see an older page loading
        // with a non-null nextKey, defer again and never reload.
        loading = false;
        loadFirstPage();
        return true;
    }

    private void loadOlder() {
        // A null nextKey means no first page has answered yet, or a reload is under way, so there
        // is no cursor to ask with.
        if (loading || lastPage || nextKey == null) {
            return;
        }
        loading = true;
        WebServiceTaskManager.getInstance().startTask(new ChatDetailTask(targetId, nextKey, this), this);
    }

    private void sendText() {
        // Trimmed, so a box holding only whitespace sends nothing and keeps its text.
        String text = binding.msgEditText.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        binding.msgEditText.setText("");
        // The row is built locally and shown before the server answers; its timestamp in
        // milliseconds is what findItem and the heartbeat's duplicate check match on.
        ChatRoomItemEntity item = new ChatRoomItemEntity();
        item.setType(1);
        item.setSelf(1);
        item.setMsg(text);
        item.setTs(System.currentTimeMillis());
        item.setOtherUId(targetId);
        item.setStatus(ChatRoomItemEntity.SendStatus.SENDING);
        if (replyTarget != null) {
            // A pending reply turns the message into type 13 carrying the quote; the bar closes
            // and replyTarget clears before the row is added.
            item.setType(13);
            item.setReplyItem(replyTo(replyTarget, text));
            showReply(null);
            addMessage(item);
            // The reply task takes the whole item, quote included, instead of the plain text.
            WebServiceTaskManager.getInstance().startTask(SendChatMsgTask.sendReplyTextMsg(targetId, item, this), this);
            return;
        }
        addMessage(item);
        WebServiceTaskManager.getInstance().startTask(SendChatMsgTask.sendTextMsg(targetId, text, item, this), this);
    }

    /** The sender of a message shown in this room: this member for her own, else the other member. */
    private String senderOf(ChatRoomItemEntity item) {
        return item.getSelf() == 1 ? UserPreferences.getInstance().getMemberId() : targetId;
    }

    /** A text reply quoting the message: "replyUId" names it as "sender-ts"; the quote is kept for the row. */
    private ChatRoomReplyItemEntity replyTo(ChatRoomItemEntity quoted, String text) {
        ChatRoomReplyItemEntity reply = new ChatRoomReplyItemEntity();
        // For example, quoting the other member's message with timestamp 1000 gives targetId
        // followed by "-1000"; a message of this member's own uses her member id instead.
        reply.setReplyUId(senderOf(quoted) + "-" + quoted.getTs());
        reply.setReplyType(1);
        reply.setContent(text);
        ChatRoomReplyOriginalItemEntity original = new ChatRoomReplyOriginalItemEntity();
        original.setMsg(quoted.getMsg());
        original.setSender(senderOf(quoted));
        original.setType(quoted.getType());
        if (quoted.getType() == 13 && quoted.getReplyItem() != null) {
            // a quoted reply is quoted by its own words, as the server's quote carries them
            original.setReplyType(quoted.getReplyItem().getReplyType());
            original.setMsg(quoted.getReplyItem().getContent());
        }
        reply.setOriginalItem(original);
        return reply;
    }

    /** Shows the bottom reply bar quoting the message, or hides it (null). */
    private void showReply(ChatRoomItemEntity quoted) {
        replyTarget = quoted;
        binding.bottomReplyLayout.setVisibility(quoted == null ? View.GONE : View.VISIBLE);
        if (quoted != null) {
            PPL sender = users.get(senderOf(quoted));
            // The title is empty when the sender's profile has not loaded.
            binding.bottomReplyTitleTextView.setText(sender != null ? sender.getUserNickname() : "");
            // Only types 1, 8 and 19 put their msg into the bar's text; other types leave it
            // empty, and type 3 shows its photo instead.
            boolean text = quoted.getType() == 1 || quoted.getType() == 8 || quoted.getType() == 19;
            binding.bottomReplyContentTextView.setText(text ? quoted.getMsg() : "");
            binding.bottomReplyContentImageView.setVisibility(quoted.getType() == 3 ? View.VISIBLE : View.GONE);
            // The image view becomes visible for any type 3 message but loads only when a photo
            // url exists.
            if (quoted.getType() == 3 && quoted.getPhotoUrl() != null) {
                com.bumptech.glide.Glide.with(this).load(quoted.getPhotoUrl()).into(binding.bottomReplyContentImageView);
            }
            // Focus moves to the input so the reply can be typed straight away.
            binding.msgEditText.requestFocus();
        }
    }

    /** Long press on a message: unsend (her own), reply (the kinds a reply can quote), copy (text). */
    private void showMessageMenu(ChatRoomItemEntity item) {
        // Options are string resource ids, which serve both as the dialog labels and as the choice
        // passed to onMessageMenu.
        List<Integer> options = new ArrayList<>();
        if (item.getSelf() == 1) {
            options.add(R.string.chat_room_menu_unsend);
        }
        if (java.util.Arrays.asList(1, 2, 3, 4, 7, 8, 10, 13, 19).contains(item.getType())) {
            options.add(R.string.chat_room_menu_reply);
        }
        if (item.getType() == 1 || item.getType() == 8) {
            options.add(R.string.chat_room_menu_copy);
        }
        // When no option applies, no dialog opens.
        if (options.isEmpty()) {
            return;
        }
        CharSequence[] labels = new CharSequence[options.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = getString(options.get(i));
        }
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setItems(labels, (dialog, which) -> onMessageMenu(options.get(which), item))
                .show();
    }

    private void onMessageMenu(int option, ChatRoomItemEntity item) {
        // Any option other than unsend or reply is copy, the only third option offered.
        if (option == R.string.chat_room_menu_unsend) {
            // The unsend request names the message by its timestamp; on success showUnsent
            // rewrites the row.
            WebServiceTaskManager.getInstance().startTask(new ChatUnsendMsgTask(this, targetId, item.getTs(), item), this);
        } else if (option == R.string.chat_room_menu_reply) {
            showReply(item);
        } else {
            android.content.ClipboardManager clipboard = getSystemService(android.content.ClipboardManager.class);
            // The row's msg is copied as held, with no clip label.
            clipboard.setPrimaryClip(android.content.ClipData.newPlainText(null, item.getMsg()));
        }
    }

    /** An unsent message is shown as the type 1 text that the rows draw as unsent. */
    private void showUnsent(ChatRoomItemEntity item) {
        item.setType(1);
        item.setMsg(getString(R.string.justdating_string00001862));
        adapter.notifyItemChanged(items.indexOf(item));
    }

    /**
     * Linear search by timestamp: the first match wins when two rows share one, and null is
     * returned when none matches.
     */
    private ChatRoomItemEntity findItem(long ts) {
        for (ChatRoomItemEntity item : items) {
            if (item.getTs() == ts) {
                return item;
            }
        }
        return null;
    }

    private void openGuardianInfo() {
        PPL target = users.get(targetId);
        // Nothing happens until a room answer carrying a favour has arrived; a missing profile
        // sends an empty photo.
        if (roomAnswer != null && roomAnswer.getChatOnlineFavor() != null) {
            ActivityNavigator.openChatGuardianInfo(this, targetId, target != null ? target.getUserPhoto() : "", roomAnswer.getChatOnlineFavor());
        }
    }

    /** A draft or AI message tapped in its row goes into the message box. */
    private Unit putText(String text) {
        binding.msgEditText.setText(text);
        // The cursor is placed at the end of the inserted text.
        binding.msgEditText.setSelection(text.length());
        return Unit.INSTANCE;
    }

    /** The saved drafts (AppPreferences) in the draft row; with none saved yet, the draft editor opens. */
    private void showDrafts(boolean show) {
        // Reloaded from preferences on each call, so drafts saved in the editor appear.
        drafts.clear();
        drafts.addAll(com.torvivex.justdating.manager.AppPreferences.getInstance().getDraftList());
        // Blank entries are dropped, so a list holding only empty strings counts as having no
        // drafts.
        drafts.removeIf(String::isEmpty);
        if (show && drafts.isEmpty()) {
            // The editor opens instead of an empty panel; onActivityResult reopens the panel for
            // request code 50 once a draft exists.
            ActivityNavigator.openChatRoomDraft(this);
            return;
        }
        binding.draftRecyclerView.getAdapter().notifyDataSetChanged();
        hideOtherPanels(binding.draftRecyclerView);
        binding.draftRecyclerView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** One panel at a time (two open left the message list no height): all but this one close. */
    private void hideOtherPanels(View panel) {
        for (View each : new View[]{binding.giftContainer, binding.stickerLayout, binding.gifLayout, binding.recordAudioLayout, binding.draftRecyclerView}) {
            if (each != panel) {
                each.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reopens the panel only if a non-empty draft now exists; otherwise showDrafts(true) would
        // open the editor again on return.
        if (requestCode == 50 && com.torvivex.justdating.manager.AppPreferences.getInstance().getDraftList().stream().anyMatch(d -> !d.isEmpty())) {
            showDrafts(true);
        }
    }

    private void sayHello() {
        // Sends the server's hello text as a normal text message and then hides the hello bar;
        // without that text the tap does nothing.
        if (roomAnswer != null && roomAnswer.getWineDropSayHiMsg() != null && !roomAnswer.getWineDropSayHiMsg().isEmpty()) {
            binding.msgEditText.setText(roomAnswer.getWineDropSayHiMsg());
            sendText();
            binding.bottomFastHelloLayout.setVisibility(View.GONE);
        }
    }

    /** View-once media opens in the photo or video preview. */
    private void showLimitedMedia(ChatRoomItemEntity item) {
        // A limitedMediaType of 1 with a video url opens the video; any other case opens the photo
        // if a photo url exists.
        if (item.getLimitedMediaType() == 1 && item.getVideoUrl() != null) {
            ActivityNavigator.openVideoPreview(this, item.getVideoUrl(), false);
        } else if (item.getPhotoUrl() != null) {
            ActivityNavigator.openPhotoPreview(this, Uri.parse(item.getPhotoUrl()), false);
        }
    }

    /** Plays the note, or stops it when it is the one playing. */
    private void play(ChatRoomItemEntity item, String url) {
        // was keeps the playing row from before the reset, so the check below can tell a tap on
        // the same row (stop) from a tap on another row (switch).
        ChatRoomItemEntity was = playing;
        if (player != null) {
            player.release();
            player = null;
            playing = null;
            was.setPlayStatus(ChatRoomItemEntity.AudioPlayStatus.IDLE);
            adapter.notifyItemChanged(items.indexOf(was));
        }
        // Returns after stopping when the same row was tapped, or when completion calls in with a
        // null url; an empty url also only stops playback.
        if (was == item || url == null || url.isEmpty()) {
            return;
        }
        try {
            player = new android.media.MediaPlayer();
            player.setDataSource(url);
            // Playback starts once asynchronous preparation finishes, while the row is marked
            // PLAYING right away.
            player.setOnPreparedListener(android.media.MediaPlayer::start);
            // On completion the same item comes back with no url, which releases the player and
            // sets the row back to IDLE.
            player.setOnCompletionListener(mp -> play(item, null));
            player.prepareAsync();
            playing = item;
            item.setPlayStatus(ChatRoomItemEntity.AudioPlayStatus.PLAYING);
            adapter.notifyItemChanged(items.indexOf(item));
        } catch (java.io.IOException | RuntimeException e) {
            if (player != null) {
                player.release();
                player = null;
            }
            android.util.Log.w("ChatRoomActivity", "note not playable", e);
        }
    }

    /** Opens (asking GiftListTask for the gifts) or closes the gift panel. */
    private void showGiftPanel(boolean show) {
        hideOtherPanels(binding.giftContainer);
        binding.giftContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            // The gift list is requested each time the panel opens; its answer also fills the
            // balance from roomAnswer.
            WebServiceTaskManager.getInstance().startTask(new GiftListTask(targetId, UserPreferences.getInstance().getMemberId(), this), this);
        }
    }

    private void sendGift() {
        // Nothing is sent until a gift is picked; the pick and the count both stay set after
        // sending.
        if (pickedGift != null) {
            WebServiceTaskManager.getInstance().startTask(new SendGiftTask(targetId, UserPreferences.getInstance().getMemberId(),
                    pickedGift.getGiftId(), giftQty, pickedGift, this), this);
        }
    }

    /** The count popup above the gift count (the panel sits at the screen's bottom): the count picked shows in it and goes with the next gift. */
    private void showGiftCounts() {
        ChatGiftSendCountBinding counts = ChatGiftSendCountBinding.inflate(getLayoutInflater());
        android.widget.PopupWindow popup = new android.widget.PopupWindow(counts.getRoot(),
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // This local items array shadows the messages list field inside this method.
        android.widget.TextView[] items = {counts.viewMenuChatGiftSendCountItemNumber1TextView, counts.viewMenuChatGiftSendCountItemNumber10TextView,
                counts.viewMenuChatGiftSendCountItemNumber20TextView, counts.viewMenuChatGiftSendCountItemNumber50TextView,
                counts.viewMenuChatGiftSendCountItemNumber100TextView};
        int[] qty = {1, 10, 20, 50, 100};
        for (int i = 0; i < items.length; i++) {
            // count is copied on each pass so every click listener keeps its own value.
            int count = qty[i];
            items[i].setText(String.valueOf(count));
            items[i].setOnClickListener(v -> {
                giftQty = count;
                binding.giftSendCountTextView.setText(String.valueOf(count));
                popup.dismiss();
            });
        }
        // The popup content is measured before showing because a view that has not been laid out
        // has no height to offset by.
        counts.getRoot().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // showAsDropDown places the popup below its anchor, so a y offset of minus the anchor's
        // height minus the popup's height lifts it just above. For example, a 48 px anchor and a
        // 200 px popup give -248.
        popup.showAsDropDown(binding.giftSendCountLayout, 0, -binding.giftSendCountLayout.getHeight() - counts.getRoot().getMeasuredHeight());
    }

    /** Opens the sticker panel (on the first group when none is picked yet) or closes it. */
    private void showStickers(boolean show) {
        hideOtherPanels(binding.stickerLayout);
        binding.stickerLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        // An empty stickers list means no group has been shown yet, so the first group is used;
        // later openings keep the last group shown.
        if (show && stickers.isEmpty()) {
            showStickerGroup(StickerManager.getInstance().getGroups().get(0));
        }
    }

    private void showStickerGroup(ChatStickerGroupEntity group) {
        for (ChatStickerGroupEntity each : StickerManager.getInstance().getGroups()) {
            // Compared by identity, so exactly the passed group is marked selected and all the
            // others are cleared.
            each.setSelected(each == group);
        }
        stickers.clear();
        stickers.addAll(group.getImgUrlList());
        binding.stickerGroupRecyclerView.getAdapter().notifyDataSetChanged();
        binding.stickerRecyclerView.getAdapter().notifyDataSetChanged();
    }

    /** The sticker panel's actions: a group's tab shows its stickers, a sticker goes out. */
    private Unit onStickerAction(Object action, Object entity) {
        if ("ACTION_CLICK_STICKER_GROUP_ITEM".equals(action)) {
            showStickerGroup((ChatStickerGroupEntity) entity);
        } else if ("ACTION_CLICK_STICKER_ITEM".equals(action)) {
            // ownMessage(2) builds the sticker row; the task is created before the row is added
            // and started after it.
            ChatRoomItemEntity item = ownMessage(2);
            SendChatMsgTask task = SendChatMsgTask.sendSticker(targetId, ((StickerEntity) entity).getStickerId(), item, this);
            addMessage(item);
            WebServiceTaskManager.getInstance().startTask(task, this);
        }
        return Unit.INSTANCE;
    }

    /** A page of GIFs for the words searched: the first (pos null) replaces the results, a next page adds to them. */
    private void searchGifs(String query, String pos) {
        // Only one page is loaded at a time, and an empty query neither searches nor clears the
        // results.
        if (gifLoading || query.isEmpty()) {
            return;
        }
        gifLoading = true;
        // Stored so the scroll listener can ask for further pages of the same words.
        gifQuery = query;
        binding.gifLoadingProgressBar.setVisibility(View.VISIBLE);
        WebServiceTaskManager.getInstance().startTask(new TenorSearchTask(query, pos, this), this);
    }

    @Override
    public void onTenorSearchTaskSuccess(List<ResultsItem> results, String next, String pos) {
        gifLoading = false;
        binding.gifLoadingProgressBar.setVisibility(View.GONE);
        // An empty next is treated like null, which stops further page requests.
        gifNext = next == null || next.isEmpty() ? null : next;
        // A first page (pos null) starts from an empty list; a later page is added after a copy of
        // the current results, and the new list is submitted.
        List<ResultsItem> shown = new ArrayList<>(pos == null ? java.util.Collections.emptyList() : gifAdapter.getCurrentList());
        shown.addAll(results);
        gifAdapter.submitList(shown);
    }

    @Override
    public void onTenorSearchTaskNetworkError(ErrorType errorType) {
        // gifLoading is cleared so that a later search or scroll can ask again; the results
        // already shown stay.
        gifLoading = false;
        binding.gifLoadingProgressBar.setVisibility(View.GONE);
    }

    /** A GIF tapped in the results goes out as a GIF message: its "gif" rendition's url and size. */
    private void sendGif(ResultsItem gif) {
        // Only the "gif" rendition of the result's media formats is used, and its dims list is
        // read as width at index 0 and height at index 1.
        MediaObject media = gif.getMediaFormats().get("gif");
        ChatRoomItemEntity item = ownMessage(14);
        com.google.gson.JsonObject body = new com.google.gson.JsonObject();
        body.addProperty("url", media.getUrl());
        body.addProperty("width", media.getDims().get(0));
        body.addProperty("height", media.getDims().get(1));
        // The local row keeps the same url and size as a JSON msg.
        item.setMsg(body.toString());
        addMessage(item);
        WebServiceTaskManager.getInstance().startTask(SendChatMsgTask.sendGifMsg(targetId, media.getUrl(),
                media.getDims().get(0), media.getDims().get(1), item, this), this);
        // The GIF panel closes once the message is on its way.
        binding.gifLayout.setVisibility(View.GONE);
    }

    /** A message of hers of this type, being sent now. */
    private ChatRoomItemEntity ownMessage(int type) {
        ChatRoomItemEntity item = new ChatRoomItemEntity();
        item.setType(type);
        item.setSelf(1);
        // The timestamp in milliseconds is the row's key for findItem and for the heartbeat's
        // duplicate check.
        item.setTs(System.currentTimeMillis());
        item.setOtherUId(targetId);
        item.setStatus(ChatRoomItemEntity.SendStatus.SENDING);
        return item;
    }

    private void startRecording() {
        // A non-null recording is what makes the next record button tap stop instead of start.
        recording = AudioRecorder.INSTANCE.startRecording(this);
        recordingSince = android.os.SystemClock.elapsedRealtime();
        binding.recordAudioTimeTextView.setText("00:00");
    }

    /** The note recorded is uploaded (UploadAudioTask), then sent as an audio message. */
    private void stopRecording() {
        AudioRecorder.INSTANCE.stopRecording();
        java.io.File note = recording;
        // Cleared first, so the button's next tap starts a new recording even if reading the file
        // fails.
        recording = null;
        // Whole seconds, truncated: for example, 2900 ms elapsed gives 2.
        int sec = (int) ((android.os.SystemClock.elapsedRealtime() - recordingSince) / 1000);
        try {
            byte[] bytes = java.nio.file.Files.readAllBytes(note.toPath());
            ChatRoomItemEntity item = new ChatRoomItemEntity();
            // The row is not added yet; it appears only after the upload, in
            // onUploadAudioTaskSuccess, which also sets its timestamp.
            item.setType(4);
            item.setSelf(1);
            item.setOtherUId(targetId);
            // The file is sent as one Base64 string without line breaks.
            WebServiceTaskManager.getInstance().startTask(new UploadAudioTask(android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP),
                    sec, item, this), this);
        } catch (java.io.IOException e) {
            android.util.Log.w("ChatRoomActivity", "note not readable", e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @androidx.annotation.NonNull String[] permissions, @androidx.annotation.NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 2002 with the first permission granted starts recording; any other code or
        // a denial does nothing here.
        if (requestCode == 2002 && grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            startRecording();
        }
    }

    /** The room's answer: the guardian favour of a chat-bar member shows in the agent status bar. */
    private void showRoomAnswer(ChatRoomResponseEntity answer) {
        if (answer == null) {
            // A null answer keeps the previous roomAnswer and leaves the views as they are.
            return;
        }
        roomAnswer = answer;
        com.torvivex.justdating.webservice.task.profile.entity.ChatOnlineFavorEntity favor = answer.getChatOnlineFavor();
        // The agent bar shows only when a favour exists and its open flag is 1; the level text
        // updates whenever a favour exists.
        binding.agentStatusLayout.setVisibility(favor != null && favor.getOpen() == 1 ? View.VISIBLE : View.GONE);
        if (favor != null) {
            binding.agentStatusLevelTextView.setText(String.valueOf(favor.getFavorLV()));
        }
        // AI messages are replaced on each answer, not merged, and an empty list hides their row.
        aiMessages.clear();
        if (answer.getAiMsgList() != null) {
            aiMessages.addAll(answer.getAiMsgList());
        }
        binding.bottomSocialRecyclerView.getAdapter().notifyDataSetChanged();
        binding.bottomSocialRecyclerView.setVisibility(aiMessages.isEmpty() ? View.GONE : View.VISIBLE);
        // Block value 1 shows the cover with its delete button; any other value hides it.
        binding.coverContentLayout.setVisibility(answer.getBlock() == 1 ? View.VISIBLE : View.GONE);
    }

    /** On the last page: the other member's ice-break closes the history, and an empty room offers the fast hello. */
    private void showLastPage() {
        PPL target = users.get(targetId);
        // The end footer shows only when the other member's profile has a non-empty ice-break.
        adapter.setShowEndFooter(target != null && target.getIceBreak() != null && !target.getIceBreak().isEmpty());
        adapter.notifyDataSetChanged();
        // The hello offer needs an empty room after the last page and a non-empty hello text from
        // the room answer.
        boolean hello = items.isEmpty() && roomAnswer != null && roomAnswer.getWineDropSayHiMsg() != null
                && !roomAnswer.getWineDropSayHiMsg().isEmpty();
        binding.bottomFastHelloLayout.setVisibility(hello ? View.VISIBLE : View.GONE);
        // Agents and other members get different hello layouts, and both text views receive the
        // same text.
        boolean agent = target != null && target.getIsAgent() == 1;
        binding.bottomFastHelloForAgentContentLayout.setVisibility(hello && agent ? View.VISIBLE : View.GONE);
        binding.bottomFastHelloForMaleContentLayout.setVisibility(hello && !agent ? View.VISIBLE : View.GONE);
        if (hello) {
            binding.bottomFastHelloForMaleContentTextView.setText(roomAnswer.getWineDropSayHiMsg());
            binding.bottomFastHelloAgentContentTextView.setText(roomAnswer.getWineDropSayHiMsg());
            binding.bottomFastHelloForMaleWineDropTextView.setText(String.valueOf(roomAnswer.getWineDropFreeMsg()));
        }
    }

    private void startCall(boolean voice) {
        PPL target = users.get(targetId);
        String nickname = target != null ? target.getUserNickname() : "";
        String photo = target != null ? target.getUserPhoto() : "";
        boolean agent = target != null && target.getIsAgent() == 1;
        // Costs fall back to 0 when no room answer or cost setting has arrived, and a missing
        // profile gives an empty nickname and photo.
        com.torvivex.justdating.webservice.task.call.entity.CallWineDropSettingEntity cost =
                roomAnswer != null ? roomAnswer.getCallWineDropSettingEntity() : null;
        if (voice) {
            ActivityNavigator.openVoiceChatForTarget(this, targetId, nickname, photo, false, agent, cost != null ? cost.getVoiceCost() : 0);
        } else {
            ActivityNavigator.openVideoChatForTarget(this, targetId, nickname, photo, false, agent, cost != null ? cost.getVideoCost() : 0);
        }
    }

    private void addMessage(ChatRoomItemEntity item) {
        items.add(item);
        // Recording the row in addedSinceAsked stops a first page that answers later from wiping
        // it (see showPage).
        addedSinceAsked.add(item);
        adapter.notifyItemInserted(items.size() - 1);
        // Scrolls to the newest row so the added message is visible.
        binding.recyclerView.scrollToPosition(items.size() - 1);
    }

    /**
     * Dispatches the rows' action strings, and unknown actions are ignored. Most cases read item,
     * so those actions are expected to arrive with their row.
     */
    private Unit onItemAction(String action, ChatRoomItemEntity item) {
        switch (action) {
            case "ACTION_RETRY_BUTTON_CLICK":
                // Retry reloads the first page.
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
            case "ACTION_ITEM_VIEW_LONG_CLICK":
                showMessageMenu(item);
                break;
            case "ACTION_ITEM_VIEW_MSG_DOUBLE_CLICK":
                // A double tap sends the like; on success onLikeChatMsgTaskSuccess flips the like
                // state of the row as shown.
                WebServiceTaskManager.getInstance().startTask(new LikeChatMsgTask(targetId, item.getTs(), item, this), this);
                break;
            case "ACTION_AGREE_PRIVATE_PHOTO_CLICK":
                WebServiceTaskManager.getInstance().startTask(new ChatAuthPrivatePhotoTask(targetId, item, this), this);
                break;
            case "ACTION_ITEM_VIEW_IG_AGREE_CLICK":
                WebServiceTaskManager.getInstance().startTask(new IgAuthTask(targetId, this), this);
                break;
            case "ACTION_GO_TO_PRIVATE_PHOTO_CLICK":
                ActivityNavigator.openPrivatePhotoList(this, targetId);
                break;
            case "ACTION_REPLY_PHOTO_VIEW_CLICK":
                if (item.getReplyItem() != null && item.getReplyItem().getOriginalItem() != null
                        && item.getReplyItem().getOriginalItem().getPhotoUrl() != null) {
                    ActivityNavigator.openPhotoPreview(this, Uri.parse(item.getReplyItem().getOriginalItem().getPhotoUrl()), false);
                }
                break;
            case "ACTION_CHECK_CLICK": {
                // a message locked for a member who is neither VIP nor male opens the VIP purchase
                com.torvivex.justdating.activity.purchase.entity.PurchaseInputDataEntity input =
                        new com.torvivex.justdating.activity.purchase.entity.PurchaseInputDataEntity();
                input.setPageType(com.torvivex.justdating.activity.purchase.PurchasePageType.CHAT);
                ActivityNavigator.openPurchaseVip(this, input);
                break;
            }
            case "ACTION_GIF_VIEW_CLICK":
            case "ACTION_FEED_REPLY_PHOTO_CLICK":
            case "ACTION_STORY_PHOTO_CLICK":
            case "ACTION_PRAISE_MSG_PHOTO_CLICK":
                if (item.getPhotoUrl() != null && !item.getPhotoUrl().isEmpty()) {
                    ActivityNavigator.openPhotoPreview(this, Uri.parse(item.getPhotoUrl()), false);
                }
                break;
            case "ACTION_LIMITED_MEDIA_VIEW_CLICK":
                // This member's own view-once media opens directly; the other member's is first
                // reported viewed through ViewBurnMsgTask, and its success opens it.
                if (item.getSelf() == 1) {
                    showLimitedMedia(item);
                } else {
                    WebServiceTaskManager.getInstance().startTask(new ViewBurnMsgTask(targetId, item.getTs(), item, this), this);
                }
                break;
            case "ACTION_AUDIO_PLAY_CLICK":
                // Tapping the row that is playing stops it; tapping another row switches to it.
                play(item, item.getAudioUrl());
                break;
            case "ACTION_PLAY_PROFILE_COMMENT_AUDIO":
                if (item.getProfileCommentItemEntity() != null) {
                    play(item, item.getProfileCommentItemEntity().getInfo());
                }
                break;
            case "ACTION_ITEM_VIEW_GIFT_VIEW_CLICK":
                showGiftPanel(true);
                break;
            case "ACTION_ITEM_VIEW_QUESTION_TEST_VIEW_CLICK":
                if (item.getQuizItemEntity() != null) {
                    WebServiceTaskManager.getInstance().startTask(new ChatQuizListTask(targetId, UserPreferences.getInstance().getMemberId(),
                            item.getQuizItemEntity().getQuizId(), item, this), this);
                }
                break;
            case "ACTION_ITEM_VIEW_DATING_AGREE_CLICK":
                viewModel.showDateMatchDialog(item.getMsg() != null ? item.getMsg() : "", targetId, item.getTs());
                break;
            case "ACTION_ITEM_VIEW_DATING_AGREE_VIEW_CLICK":
            case "ACTION_ITEM_VIEW_DATING_REJECT_VIEW_CLICK":
                // the invitation row's answer names the invitation by its time
                WebServiceTaskManager.getInstance().startTask(new ChatDateMatchTask(targetId, action.equals("ACTION_ITEM_VIEW_DATING_AGREE_VIEW_CLICK")
                        ? ChatDateMatchTask.ChatDateMatchType.DATE_MATCH_ACCEPT : ChatDateMatchTask.ChatDateMatchType.DATE_MATCH_REJECT,
                        item.getTs(), item, this), this);
                break;
            case "ACTION_ITEM_ROLE_OPEN_LINK":
                if (roomAnswer != null && roomAnswer.getRoleLink() != null && !roomAnswer.getRoleLink().isEmpty()) {
                    ActivityNavigator.openExternalUrl(this, roomAnswer.getRoleLink());
                }
                break;
            case "ACTION_ITEM_ROLE_SHARE":
                if (item.getRoleItem() != null) {
                    ActivityNavigator.shareText(this, item.getRoleItem().getTitle(), item.getRoleItem().getContent());
                }
                break;
            case "ACTION_ERROR_VIEW_CLICK":
                // Resend puts the same row back to SENDING and sends it again from the row itself.
                item.setStatus(ChatRoomItemEntity.SendStatus.SENDING);
                adapter.notifyItemChanged(items.indexOf(item));
                WebServiceTaskManager.getInstance().startTask(SendChatMsgTask.sendAny(item, this), this);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    // The history pages come newest first; the screen shows them oldest first.
    private void showPage(List<ChatRoomItemEntity> page, HashMap<String, PPL> ppl) {
        // Cleared here for every page that is shown.
        loading = false;
        // Decided before nextKey changes: the callers set nextKey only after showPage returns.
        boolean firstPage = nextKey == null;
        if (firstPage) {
            // Rows added since the page was asked for (her sends, the heartbeat's messages) and newer than its newest came
            // after the server read it: they stay.
            long newest = page == null ? Long.MIN_VALUE : page.stream().mapToLong(ChatRoomItemEntity::getTs).max().orElse(Long.MIN_VALUE);
            items.removeIf(item -> !addedSinceAsked.contains(item) || item.getTs() <= newest);
        }
        if (ppl != null) {
            users.putAll(ppl);
            PPL target = ppl.get(targetId);
            if (target != null) {
                binding.toolbarTitleTextView.setText(target.getUserNickname());
            }
        }
        if (page != null) {
            // Copied before sorting so the task's list is left untouched; it is sorted ascending
            // by timestamp and inserted at index 0, ahead of the rows already shown.
            List<ChatRoomItemEntity> older = new ArrayList<>(page);
            java.util.Collections.sort(older, (a, b) -> Long.compare(a.getTs(), b.getTs()));
            items.addAll(0, older);
        }
        adapter.notifyDataSetChanged();
        if (firstPage) {
            // Math.max keeps the position at 0 for an empty list; older pages do not scroll.
            binding.recyclerView.scrollToPosition(Math.max(items.size() - 1, 0));
        }
    }

    @Override
    public void onChatDetailTaskSuccess(List<ChatRoomItemEntity> page, String nextTS, HashMap<String, PPL> ppl, ChatRoomResponseEntity responseEntity) {
        // Every answer first checks for a deferred reload, and if one is due the answer is
        // dropped.
        if (reloadInstead()) {
            return;
        }
        showRoomAnswer(responseEntity);
        showPage(page, ppl);
        // Set after showPage so that showPage still saw null for a first page.
        nextKey = nextTS;
    }

    @Override
    public void onChatDetailTaskLastPage(List<ChatRoomItemEntity> page, HashMap<String, PPL> ppl, ChatRoomResponseEntity responseEntity) {
        if (reloadInstead()) {
            return;
        }
        showRoomAnswer(responseEntity);
        showPage(page, ppl);
        // Stops loadOlder; showLastPage then reads the rows that are now shown.
        lastPage = true;
        showLastPage();
    }

    @Override
    public void onChatDetailTaskNoData(HashMap<String, PPL> ppl, ChatRoomResponseEntity responseEntity) {
        if (reloadInstead()) {
            return;
        }
        showRoomAnswer(responseEntity);
        // With no data, a first page still clears stale rows, keeping only those added since the
        // request.
        showPage(null, ppl);
        lastPage = true;
        showLastPage();
    }

    @Override
    public void onChatDetailTaskNetworkError(ErrorType error) {
        if (reloadInstead()) {
            return;
        }
        // Failures only clear loading; the rows stay and a later scroll or retry can ask again.
        loading = false;
    }

    @Override
    public void onChatDetailTaskNoPPL(String url, String result, ChatRoomResponseEntity responseEntity) {
        if (reloadInstead()) {
            return;
        }
        loading = false;
    }

    @Override
    public void onChatDetailTaskFailed(int s, String msg) {
        if (reloadInstead()) {
            return;
        }
        loading = false;
    }

    @Override
    public void onSendChatMsgTaskSuccess(ChatRoomItemEntity item) {
        showSendStatus(item, ChatRoomItemEntity.SendStatus.SUCCESS);
        // Only the media row recorded in captionAfter triggers the caption. mediaCaption is
        // cleared before sending, so a repeated success of the same row sends nothing more.
        if (item != null && item == captionAfter && mediaCaption != null && !mediaCaption.isEmpty()) {
            binding.msgEditText.setText(mediaCaption);
            mediaCaption = null;
            sendText();
        }
        // Each successful send refreshes the chat list.
        AppBroadcasts.sendRefreshChatList(this);
    }

    @Override
    public void onSendChatMsgTaskFailed(int resultCode, String msg, ChatRoomItemEntity item) {
        showSendStatus(item, ChatRoomItemEntity.SendStatus.FAILED);
    }

    @Override
    public void onSendChatMsgTaskNetworkError(ErrorType errorType, ChatRoomItemEntity item) {
        showSendStatus(item, ChatRoomItemEntity.SendStatus.FAILED);
    }

    private void showSendStatus(ChatRoomItemEntity item, ChatRoomItemEntity.SendStatus status) {
        // Rows no longer in the list, such as those replaced by a first page, are skipped.
        if (item != null && items.contains(item)) {
            item.setStatus(status);
            adapter.notifyItemChanged(items.indexOf(item));
        }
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
            // Profiles from the heartbeat are merged, so later binds show them.
            users.putAll(heartBeatEntity.getPpl());
        }
        if (heartBeatEntity.getTaskList() != null) {
            for (TaskEventEntity task : heartBeatEntity.getTaskList()) {
                // Task events are handled before new messages, so they act on the rows as they
                // stood.
                onRoomTask(task);
            }
        }
        ChatEventDataEntity chatEvents = heartBeatEntity.getChatEventDataEntity();
        if (chatEvents == null || chatEvents.getEventList() == null) {
            return;
        }
        for (EventEntity event : chatEvents.getEventList()) {
            // An event is kept only if it is a chat event from this conversation's other member
            // and no shown row has the same timestamp. That timestamp check stops a message the
            // history page already brought from appearing twice.
            if ("chat".equals(event.getTask()) && targetId != null && targetId.equals(event.getOtherUId()) && event.getSelf() != 1
                    && items.stream().noneMatch(shown -> shown.getTs() == event.getTs())) {
                ChatRoomItemEntity item = new ChatRoomItemEntity();
                item.setFromEventEntity(event);
                addMessage(item);
                // Each message shown is marked read by its timestamp; success refreshes the chat
                // list.
                WebServiceTaskManager.getInstance().startTask(new ChatReadMsgTask(this, targetId, item.getTs()), this);
            }
        }
    }

    /** The heartbeat's task events about this conversation (the other member's unsend, like, read, delete, date match). */
    private void onRoomTask(TaskEventEntity task) {
        if (task.getTask() == null || targetId == null || !targetId.equals(task.getOtherUId())) {
            return;
        }
        // The target row is looked up by the event's message timestamp; it is null when that row
        // is not loaded.
        ChatRoomItemEntity item = findItem(task.getMsgTs());
        switch (task.getTask()) {
            case "unsendMsg":
                if (item != null) {
                    showUnsent(item);
                }
                break;
            case "likeChatMsg":
                if (item != null) {
                    // The event's type sets both the like value and the animation.
                    item.setLikeMsg(task.getType());
                    item.setStartLikeMsgAnimation(task.getType());
                    adapter.notifyItemChanged(items.indexOf(item));
                }
                break;
            case "chatRead":
                for (ChatRoomItemEntity mine : items) {
                    // For example, a read event with msgTs 3000 marks this member's unread rows at
                    // 1000 and 3000 as read, but not one at 3500.
                    if (mine.getSelf() == 1 && mine.getTs() <= task.getMsgTs() && mine.getRead() == 0) {
                        mine.setRead(1);
                        adapter.notifyItemChanged(items.indexOf(mine));
                    }
                }
                break;
            case "deleteMsg":
                // A deletion reloads the first page instead of removing rows locally.
                loadFirstPage();
                break;
            case "dateMatchDialog":
                viewModel.showDateMatchDialog(task.getMsg() != null ? task.getMsg() : "", targetId, task.getMsgTs());
                break;
            default:
                break;
        }
    }

    /**
     * A photo or video ("INT_PREVIEW_TYPE" 0 or 1) confirmed in ChatSendMediaPreviewActivity is uploaded (a video with a
     * frame as its cover through UploadVideoTask), then sent as a photo or video message, or as view-once media
     * ("INT_SEND_OPTION" 1); the caption follows as a text message.
     */
    @Override
    public void onChatMediaData(Intent intent) {
        if (intent.getData() == null) {
            // A broadcast without a content uri is ignored.
            return;
        }
        // Stored in fields because the upload answers later and sendMedia reads them then.
        mediaSendOption = intent.getIntExtra("INT_SEND_OPTION", 0);
        mediaCaption = intent.getStringExtra("STRING_CAPTION");
        byte[] media;
        try (java.io.InputStream in = getContentResolver().openInputStream(intent.getData())) {
            // The whole file is read into memory for the upload.
            media = in.readAllBytes();
        } catch (java.io.IOException | RuntimeException e) {
            android.util.Log.w("ChatRoomActivity", "media not readable", e);
            return;
        }
        if (intent.getIntExtra("INT_PREVIEW_TYPE", 0) == 1) {
            byte[] cover = new byte[0];
            mediaVideoSec = 0;
            try (android.media.MediaMetadataRetriever retriever = new android.media.MediaMetadataRetriever()) {
                retriever.setDataSource(this, intent.getData());
                String duration = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION);
                // Duration metadata is in milliseconds: for example, "12500" gives 12.
                mediaVideoSec = duration == null ? 0 : (int) (Long.parseLong(duration) / 1000);
                android.graphics.Bitmap frame = retriever.getFrameAtTime();
                if (frame != null) {
                    java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                    // The frame becomes a JPEG at quality 90 for the cover.
                    frame.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
                    cover = out.toByteArray();
                }
            } catch (java.io.IOException | RuntimeException e) {
                android.util.Log.w("ChatRoomActivity", "no video cover", e);
            }
            WebServiceTaskManager.getInstance().startTask(new UploadVideoTask("cover.jpg", cover, "video.mp4", media, this), this);
        } else {
            WebServiceTaskManager.getInstance().startTask(new UploadPhotoTask(this, media), this);
        }
    }

    /** Sends the uploaded media: view-once ("contentType" photo or video) or as a photo/video message, then the caption. */
    private void sendMedia(String url, String cover, boolean video) {
        ChatRoomItemEntity item = new ChatRoomItemEntity();
        item.setSelf(1);
        item.setTs(System.currentTimeMillis());
        item.setOtherUId(targetId);
        SendChatMsgTask task;
        // Send option 1 sends view-once media as type 17, whose JSON msg holds the url, the
        // content type and a "view" of "0".
        if (mediaSendOption == 1) {
            item.setType(17);
            com.google.gson.JsonObject body = new com.google.gson.JsonObject();
            body.addProperty("url", url);
            body.addProperty("contentType", video ? "video" : "photo");
            body.addProperty("view", "0");
            item.setMsg(body.toString());
            task = SendChatMsgTask.sendLimitedMedia(targetId, url, video ? "video" : "photo", item, this);
        } else if (video) {
            item.setType(16);
            item.setVideoUrl(url);
            // The video send uses the length stored in mediaVideoSec by onChatMediaData.
            task = SendChatMsgTask.sendVideo(targetId, url, cover, mediaVideoSec, item, this);
        } else {
            item.setType(3);
            item.setPhotoUrl(url);
            task = SendChatMsgTask.sendPhoto(targetId, url, item, this);
        }
        addMessage(item);
        // Marks this row as the one whose send success sends the caption.
        captionAfter = item;
        WebServiceTaskManager.getInstance().startTask(task, this);
    }

    @Override
    public void onUploadPhotoResponseSuccess(PhotoResponseEntity response) {
        // Photos have no cover, so null goes in its place.
        sendMedia(response.getImagePath(), null, false);
    }

    @Override
    public void onUploadVideoTaskSuccess(UploadVideoResponseEntity entity) {
        sendMedia(entity.getVideo(), entity.getGallery(), true);
    }

    @Override
    public void onUploadVideoTaskFailed(int resultCode, String msg) {
    }

    @Override
    public void onUploadVideoTaskNetworkError(ErrorType errorType) {
    }

    @Override
    public void onUploadPhotoResponseFailed(int returnCode, String msg) {
    }

    @Override
    public void onUploadPhotoResponseNetworkError(ErrorType errorType) {
    }

    @Override
    public void onChatAcceptUnknownMessageTaskSuccess(String uId) {
        // Once the conversation is accepted, the accept or delete bar hides and the chat list
        // refreshes.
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
        // The conversation is gone, so the list refreshes and the room closes.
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
        // Reloads the first page so the answered quiz appears.
        loadFirstPage();
    }

    @Override
    public void onChatReplyQuizTaskNetworkError(ErrorType errorType) {
    }

    @Override
    public void onChatReplyQuizTaskFailed(int returnCode, String sysDesc) {
    }

    @Override
    public void onChatClearUnreadTaskSuccess() {
        AppBroadcasts.sendRefreshChatList(this);
    }

    @Override
    public void onChatClearUnreadTaskNetworkError(ErrorType error) {
    }

    @Override
    public void onChatClearUnreadTaskFailed(int returnCode, String desc) {
    }

    @Override
    public void onChatReadMsgTaskSuccess(ChatRoomItemEntity msg) {
        AppBroadcasts.sendRefreshChatList(this);
    }

    @Override
    public void onChatReadMsgTaskFailed(int returnCode, String sysDesc) {
    }

    @Override
    public void onChatReadMsgTaskNetworkError(ErrorType errorType) {
    }

    @Override
    public void onChatUnsendMsgTaskSuccess(ChatRoomItemEntity item) {
        // The row becomes the unsent text locally, then the chat list refreshes.
        showUnsent(item);
        AppBroadcasts.sendRefreshChatList(this);
    }

    @Override
    public void onChatUnsendMsgTaskFailed(int returnCode, String sysDesc) {
    }

    @Override
    public void onChatUnsendMsgTaskNetworkError(ErrorType errorType) {
    }

    @Override
    public void onLikeChatMsgTaskSuccess(ChatRoomItemEntity item) {
        // The new state is the opposite of the tapped item's: likeMsg 2 or 1 becomes 0, and 0
        // becomes 1.
        int like = item.getLikeMsg() > 0 ? 0 : 1;
        // The tapped row's message, as the list holds it now (a history page may have replaced the rows since the tap).
        ChatRoomItemEntity shown = findItem(item.getTs());
        if (shown != null) {
            shown.setLikeMsg(like);
            shown.setStartLikeMsgAnimation(like);
            adapter.notifyItemChanged(items.indexOf(shown));
        }
    }

    @Override
    public void onLikeChatMsgTaskFailed(int resultCode) {
    }

    @Override
    public void onLikeChatMsgTaskNetworkError(ErrorType errorType) {
    }

    /** The request rows of this member now show granted (their "status" 1, as the server keeps them). */
    @Override
    public void onChatAuthPrivatePhotoTaskSuccess(String uId) {
        for (ChatRoomItemEntity item : items) {
            // Every type 5 row not sent by this member is changed; a msg that does not parse
            // becomes a fresh object holding only status.
            if (item.getType() == 5 && item.getSelf() != 1) {
                com.google.gson.JsonObject body;
                try {
                    body = com.google.gson.JsonParser.parseString(item.getMsg()).getAsJsonObject();
                } catch (RuntimeException e) {
                    body = new com.google.gson.JsonObject();
                }
                body.addProperty("status", "1");
                item.setMsg(body.toString());
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onChatAuthPrivatePhotoTaskNetworkError(ErrorType error) {
    }

    @Override
    public void onChatAuthPrivatePhotoTaskFailed(int s) {
    }

    @Override
    public void onIgAuthTaskSuccess(String targetId) {
        // Reloads the first page so the rows show the granted access.
        loadFirstPage();
    }

    @Override
    public void onIgAuthTaskFailed(int returnCode) {
    }

    @Override
    public void onIgAuthTaskNetworkError(ErrorType errorType) {
    }

    @Override
    public void onViewBurnMsgTaskSuccess(ChatRoomItemEntity item) {
        // The view count rises by one locally before the media opens.
        item.setLimitedMediaViewCount(item.getLimitedMediaViewCount() + 1);
        adapter.notifyItemChanged(items.indexOf(item));
        showLimitedMedia(item);
    }

    @Override
    public void onViewBurnMsgTaskFailed(int resultCode) {
    }

    @Override
    public void onViewBurnMsgTaskNetworkError(ErrorType errorType) {
    }

    @Override
    public void onUploadAudioTaskSuccess(UploadAudioResponseEntity response, int audioDuration, ChatRoomItemEntity msgItem) {
        // The timestamp is set now, when the row first appears, and the seconds become
        // milliseconds for the row: for example, 7 becomes 7000.
        msgItem.setTs(System.currentTimeMillis());
        msgItem.setAudioUrl(response.getUrl());
        msgItem.setAudioDurationMs(audioDuration * 1000L);
        com.google.gson.JsonObject body = new com.google.gson.JsonObject();
        body.addProperty("url", response.getUrl());
        body.addProperty("sec", audioDuration);
        msgItem.setMsg(body.toString());
        // The row is shown first and then the audio message is sent with the uploaded url.
        addMessage(msgItem);
        WebServiceTaskManager.getInstance().startTask(SendChatMsgTask.sendAudio(targetId, response.getUrl(), audioDuration, msgItem, this), this);
    }

    @Override
    public void onUploadAudioTaskFailed(int returnCode, String sysDesc, ChatRoomItemEntity msgItem) {
    }

    @Override
    public void onUploadAudioTaskNetworkError(ErrorType type, ChatRoomItemEntity msgItem) {
    }

    @Override
    public void onGiftListTaskSucceed(java.util.ArrayList<GiftItemEntity> entity) {
        gifts.clear();
        gifts.addAll(entity);
        binding.giftRecyclerView.getAdapter().notifyDataSetChanged();
        // The balance comes from the room answer's cost setting; without it, the balance text
        // stays as it was.
        com.torvivex.justdating.webservice.task.call.entity.CallWineDropSettingEntity wallet =
                roomAnswer != null ? roomAnswer.getCallWineDropSettingEntity() : null;
        if (wallet != null) {
            binding.giftPointTextView.setText(String.valueOf(wallet.getWineDrop()));
        }
    }

    @Override
    public void onGiftListTaskFailed(int returnCode, String sysDesc) {
    }

    @Override
    public void onGiftListTaskNetworkError(ErrorType errorType) {
    }

    /** The gift message the server adds comes back with the history. */
    @Override
    public void onSendGiftTaskSucceed(SendGiftResponseEntity entity, GiftItemEntity giftItem, int giftQty) {
        // The balance shown updates from the gift answer's value, and the panel closes.
        binding.giftPointTextView.setText(String.valueOf(entity.getWinedrop()));
        showGiftPanel(false);
        loadFirstPage();
        AppBroadcasts.sendRefreshChatList(this);
    }

    @Override
    public void onSendGiftTaskFailed(int returnCode, String sysDesc) {
        if (sysDesc != null && !sysDesc.isEmpty()) {
            // The server's description is shown as a toast; an empty or missing one shows nothing.
            android.widget.Toast.makeText(this, sysDesc, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSendGiftTaskNetworkError(ErrorType errorType) {
    }

    /** The invitation answered shows its new state (the server keeps it in the message). */
    @Override
    public void onChatDateMatchTaskSuccess(ChatRoomItemEntity item, ChatDateMatchTask.ChatDateMatchType type) {
        loadFirstPage();
        AppBroadcasts.sendRefreshChatList(this);
    }

    @Override
    public void onChatDateMatchTaskNetworkError(ErrorType error) {
    }

    @Override
    public void onChatDateMatchTaskFailed(int returnCode, String desc) {
    }

    @Override
    public void onChatQuizListTaskSucceed(ChatQuizEntity entity, ChatRoomItemEntity item) {
        // The quiz shows through the view model, and its answers come back through the question
        // list callback set in onCreate.
        viewModel.showQuiz(targetId, item, entity);
    }

    @Override
    public void onChatQuizListTaskFailed(int returnCode, String sysDesc) {
    }

    @Override
    public void onChatQuizListTaskNetworkError(ErrorType errorType) {
    }
}
