/*
 * Lets the signed-in user edit their profile. The profile is loaded once, and the screen keeps a
 * live copy that pickers and dialogs change, plus a deep-copied snapshot used only for comparison.
 * Photos, the age-hide flag and audio deletion go to the server at once, and their callbacks
 * update the live copy and rebind the affected section. Typed and picked fields are sent only when
 * the user leaves or previews: saveProfile diffs them against the snapshot, sends just the changed
 * ones, and then runs pendingAction. photoIndex and photoOpenStatus carry the chosen slot through
 * the dialogs, results and upload callbacks.
 */
package com.torvivex.justdating.activity.profile;

import app.util.CollectionUtils;
import app.util.DensityUtils;
import app.util.StringUtils;

import com.torvivex.justdating.activity.base.BaseActivity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.purchase.entity.PurchaseInputDataEntity;
import com.torvivex.justdating.helper.AudioPlayer;
import com.torvivex.justdating.helper.AudioRecorder;
import com.torvivex.justdating.helper.BroadcastReceiverHelper;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.helper.MediaPicker;
import com.torvivex.justdating.manager.AppPreferences;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.audio.DeleteAudioTask;
import com.torvivex.justdating.webservice.task.country.CountryCityCodeListTask;
import com.torvivex.justdating.webservice.task.dating.DatingPreferListTask;
import com.torvivex.justdating.webservice.task.dating.entity.DatingPreferListResponseEntity;
import com.torvivex.justdating.webservice.task.init.entity.SasEntity;
import com.torvivex.justdating.webservice.task.photo.UploadPhotoTask;
import com.torvivex.justdating.webservice.task.photo.entity.PhotoResponseEntity;
import com.torvivex.justdating.webservice.task.profile.DeleteProfilePhotoTask;
import com.torvivex.justdating.webservice.task.profile.EditProfilePhotoTask;
import com.torvivex.justdating.webservice.task.profile.EditProfileTask;
import com.torvivex.justdating.webservice.task.profile.MbtiTypeListTask;
import com.torvivex.justdating.webservice.task.profile.SetHideAgeTask;
import com.torvivex.justdating.webservice.task.profile.UserProfileTask;
import com.torvivex.justdating.webservice.task.profile.entity.DatingIconItemEntity;
import com.torvivex.justdating.webservice.task.profile.entity.DatingPreferEntity;
import com.torvivex.justdating.webservice.task.profile.entity.EditPhotoResponseEntity;
import com.torvivex.justdating.webservice.task.profile.entity.MbtiTypeItemEntity;
import com.torvivex.justdating.webservice.task.profile.entity.MbtiTypeResponseEntity;
import com.torvivex.justdating.webservice.task.profile.entity.PreferItemEntity;
import com.torvivex.justdating.webservice.task.profile.entity.ProfileEntity;
import com.torvivex.justdating.webservice.task.profile.entity.ProfileMediaItemEntity;
import com.torvivex.justdating.webservice.task.profile.entity.UploadLoopVideoResponseEntity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import app.binding2.ActivityEditProfileBinding;
import app.binding2.ProfileOptionItemBinding;
import app.binding2.DialogAiPolicyBinding;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

/**
 * 編輯個人資料頁面
 */
public class EditProfileActivity extends BaseActivity
        implements UserProfileTask.UserProfileTaskListener,
        DatingPreferListTask.DatingPreferListTaskListener,
        EditProfileTask.EditProfileTaskListener,
        EditProfilePhotoTask.EditProfilePhotoTaskListener,
        MediaPicker.PickerCallback,
        UploadPhotoTask.UploadPhotoResponseListener,
        DeleteProfilePhotoTask.DeleteProfilePhotoTaskListener,
        CountryCityCodeListTask.CountryCodeListTaskListener,
        SetHideAgeTask.SetHideAgeTaskListener,
        MbtiTypeListTask.MbtiTypeListTaskListener,
        BroadcastReceiverHelper.EditAiBriefListener,
        AudioPlayer.PlayerCallback,
        DeleteAudioTask.DeleteAudioTaskListener,
        BroadcastReceiverHelper.SetAudioListener,
        BroadcastReceiverHelper.UpdateChatTopicListener,
        BroadcastReceiverHelper.UploadLoopListener {

    // ==================== 照片狀態 / 播放狀態 常數 ====================
    private static final int STATUS_PUBLIC = 0;
    /**
     * STATUS_PUBLIC and STATUS_PRIVATE are compared with a photo's photoOpen value and sent as the
     * slot's status field. A filled slot shows its lock view only when photoOpen equals
     * STATUS_PUBLIC.
     */
    private static final int STATUS_PRIVATE = 1;
    /**
     * Player states are stored on AudioPlayer with setState and read back by onAudioIconClick.
     * They reuse the numbers 0 and 1 of the photo constants but are a separate set of values.
     */
    private static final int STATUS_READY = 0;
    private static final int STATUS_PLAYING = 1;
    private static final int STATUS_PAUSE = 2;

    /**
     * Created in onCreate before any other setup, because every bind and save method reads views
     * through it.
     */
    private ActivityEditProfileBinding binding;
    /**
     * Live profile that the pickers, dialogs and task callbacks change. It is null until
     * onUserProfileTaskSuccess runs, and most handlers dereference it without a check.
     */
    private ProfileEntity profile;
    /**
     * Snapshot of the loaded profile, compared against in saveProfile. It also feeds the progress
     * bar and its text, so those show the server value, not unsaved edits.
     */
    private ProfileEntity originalProfile;
    /**
     * MBTI list cached after the first load. handleMbtiAction fetches it again while it is null or
     * empty.
     */
    private MbtiTypeResponseEntity mbtiTypeResponse;
    /**
     * Server list of dating options, fetched on the first tap of any dating section and reused on
     * later taps.
     */
    private DatingPreferListResponseEntity datingPreferList;
    /**
     * Category being edited: 0 is time, 1 is place, 2 is action. The same numbers come back as the
     * "type" extra in onActivityResult.
     */
    private int datingPreferType;
    /**
     * Zero-based photo slot that the current dialog flow works on. Each key is built as prefix
     * plus index plus one, so index 2 means "photo3" and "status3".
     */
    private int photoIndex;
    /**
     * Visibility chosen in the empty-slot dialog and sent as the status value by uploadPhotoEntry.
     * The main-photo path never sets it, so that path sends whatever value was last stored,
     * starting from 0.
     */
    private int photoOpenStatus;
    /**
     * Receives every activity result and permission result forwarded by this screen. Its release
     * in onDestroy ends its use.
     */
    private MediaPicker photoPicker;
    /**
     * Each map links a city code (its first key) to a display name (its first value). The list is
     * filled once by onCountryCodeListTaskSuccess.
     */
    private List<HashMap<String, String>> countryCodeList;
    /**
     * Plays the profile's voice clip. Progress, completion and errors come back through
     * onProgress, onComplete and onError.
     */
    private AudioPlayer audioPlayer;

    /**
     * Shared by the snapshot deep copy in onUserProfileTaskSuccess, the prefs parsing in
     * onActivityResult and the JSON built in buildDatingPreferChanges.
     */
    private final Gson gson = new Gson();
    // 儲存完成（或無變更）後要執行的動作
    private Function0<Unit> pendingAction;

    // ==================== 生命週期方法 ====================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Content is shown only after the first profile load. Until then the loading view from
        // showLoadingView covers the scroll view.
        super.onCreate(savedInstanceState);
        // Paired with the reverse animation in finish, so entering and leaving slide from the same
        // side.
        overridePendingTransition(R.anim.activity_translate_right_in, R.anim.activity_scale_out);

        // ViewBinding 初始化
        binding = ActivityEditProfileBinding.inflate(getLayoutInflater());

        // setContentView must run before bindStateView, so the scroll view it passes is already
        // attached.
        setContentView(binding.getRoot());
        // The loading, content and error views that BaseActivity switches between are tied to
        // scrollView.
        bindStateView(binding.scrollView);

        // Registered here and removed in onDestroy. Audio, chat topic, loop video and AI brief
        // broadcasts reach this screen only while it is alive.
        BroadcastReceiverHelper.addListener(this);

        // The picker and player are built before the load starts, so result and permission
        // callbacks never find them missing.
        init();
        initAudioPlayer();
        setupToolbar();
        showLoadingView();
        // The result arrives in onUserProfileTaskSuccess, which fills both profile copies and
        // binds every section.
        loadUserProfile();
    }

    private void init() {
        // The activity serves both as host and as PickerCallback. A cropped image comes back
        // through onCropped, and the other picker callbacks do nothing.
        photoPicker = new MediaPicker(this, this, true);
    }

    private void initAudioPlayer() {
        audioPlayer = new AudioPlayer(this, this);
    }

    private void setupToolbar() {
        // Navigation does not finish directly. It queues finish as pendingAction and saves first.
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    @Override
    public void finish() {
        // super.finish runs first, and the exit animation then overrides the default transition.
        super.finish();
        overridePendingTransition(R.anim.activity_scale_in, R.anim.activity_translate_right_out);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is paused when the screen leaves the foreground, and the button goes back to
        // the play icon so the UI does not show a pause icon for stopped audio.
        if (audioPlayer != null) {
            audioPlayer.onPause();
            if (binding != null) {
                binding.playAudioButton.setImageResource(R.drawable.icon_intro_play);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (audioPlayer != null) {
            // Gives the player a chance to rebuild whatever it needs after a pause, before the
            // next tap uses it.
            audioPlayer.ensurePlayer();
        }
    }

    @Override
    protected void onDestroy() {
        // Picker and player are released before super.onDestroy, and the listener removal mirrors
        // the add in onCreate.
        if (photoPicker != null) {
            photoPicker.release();
        }
        if (audioPlayer != null) {
            audioPlayer.reset();
        }
        BroadcastReceiverHelper.removeListener(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 0 carries a category type and a prefs JSON list from the dating preference
        // editor. Code 1 carries a photo note from the comment editor, which every call to
        // openEditProfilePhotoComment here opens with code 1.
        switch (requestCode) {
            case 0: {
                // 偏好設定回傳
                if (resultCode != 30425) {
                    break;
                }
                if (data == null) {
                    break;
                }

                int type = data.getIntExtra("type", 0);
                String prefsJson = data.getStringExtra("prefs");

                // A TypeToken is needed because generic types are erased at runtime, and Gson
                // would otherwise not know the element type of the list.
                java.lang.reflect.Type prefListType = new TypeToken<java.util.ArrayList<PreferItemEntity>>() {
                }.getType();
                List<PreferItemEntity> preferItemEntityList = gson.fromJson(prefsJson, prefListType);
                // Editor items hold an int code, and the profile's icons hold a String code. Code
                // 3 becomes "3" here, the same string form that openDatingPreferPage compares
                // against.
                List<DatingIconItemEntity> datingIconItemEntityList = CollectionsKt.map(preferItemEntityList, item -> {
                    DatingIconItemEntity entity = new DatingIconItemEntity();
                    entity.setCode(String.valueOf(item.getCode()));
                    entity.setName(item.getName());
                    entity.setIsOther(item.isOther());
                    return entity;
                });

                // A profile with no preferences yet gets a new entity here, so the first choice
                // has somewhere to be stored.
                DatingPreferEntity edit = profile.getDatingPreferEntity();
                if (edit == null) {
                    edit = new DatingPreferEntity();
                    profile.setDatingPreferEntity(edit);
                }
                // The branch order is 0, 2, 1, but the meaning matches datingPreferType: 0 is
                // time, 1 is place, 2 is action.
                if (type == 0) {
                    edit.setDateTimeIcon(datingIconItemEntityList);
                    // The first item flagged as other supplies the free-text value. If none is
                    // flagged, the earlier other text is kept as it was.
                    DatingIconItemEntity founded = CollectionsKt.firstOrNull(edit.getDateTimeIcon(), DatingIconItemEntity::isIsOther);
                    if (founded != null) {
                        edit.setDateTimeOther(founded.getName());
                    }
                    bindDateTimeIcons();
                } else if (type == 2) {
                    edit.setDateActionIcon(datingIconItemEntityList);
                    DatingIconItemEntity founded = CollectionsKt.firstOrNull(edit.getDateActionIcon(), DatingIconItemEntity::isIsOther);
                    if (founded != null) {
                        edit.setDateActionOther(founded.getName());
                    }
                    bindDateActionIcons();
                } else if (type == 1) {
                    edit.setDatePlaceIcon(datingIconItemEntityList);
                    DatingIconItemEntity founded = CollectionsKt.firstOrNull(edit.getDatePlaceIcon(), DatingIconItemEntity::isIsOther);
                    if (founded != null) {
                        edit.setDatePlaceOther(founded.getName());
                    }
                    bindDatePlaceIcons();
                }
                break;
            }
            case 1: {
                // 照片備註回傳
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String comment = data.getStringExtra("OUTPUT_STRING_COMMENT");
                    // photoIndex was set before the comment editor opened, so this finds the same
                    // slot. The main photo uses index 0, which gives "photo1".
                    ProfileMediaItemEntity mediaItemEntity = CollectionsKt.firstOrNull(profile.getPhotoMediaList(), this::matchesPhotoForComment);
                    if (mediaItemEntity != null) {
                        mediaItemEntity.setNotes(comment);
                        // Both the main section and the slots are rebound, because the edited note
                        // may belong to either.
                        bindMainPhotoSection();
                        bindPhotoSlots();
                    }
                }
                break;
            }
            default:
                break;
        }

        // Every result, including the two handled above, is still passed to the picker.
        photoPicker.onActivityResult(requestCode, resultCode, data);
    }

    private Boolean matchesPhotoForComment(ProfileMediaItemEntity x) {
        // With photoIndex 0 this matches an item whose photoI is "photo1".
        return ("photo" + (photoIndex + 1)).equals(x.getPhotoI());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @Nullable String[] permissions, @Nullable int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The picker asked for the permissions, so it is the one that handles the answer.
        photoPicker.handlePermissionResult(requestCode, permissions, grantResults);
    }

    // ==================== UI 綁定區段 ====================

    private void bindAllSections() {
        // Runs after every profile load, including the reload after an AI brief edit. Each section
        // reads the current profile, so it replaces anything typed but not yet saved.
        setupToolbar();
        bindProfileProgressBar();
        bindProfileFinishText();
        bindPreviewButton();
        bindMainPhotoSection();
        bindPhotoSlots();
        bindNicknameSection();
        bindInstagramSection();
        bindAudioSection();
        bindChatTopics();
        bindDateTimeIcons();
        bindDatePlaceIcons();
        bindDateActionIcons();
        bindBirthSection();
        bindHideAgeSection();
        bindCitySection();
        bindJobSection();
        bindMbtiSection();
        bindHeightSection();
        bindWeightSection();
        bindIceBreakSection();
        bindAiBriefSection();
        bindBriefSection();
    }

    private void bindProfileProgressBar() {
        // An empty finish value hides the bar. Otherwise the value is parsed as an int, so it must
        // be plain digits.
        if (StringUtils.isEmpty(originalProfile.getProfileFinish())) {
            binding.profileProgressBar.setVisibility(View.GONE);
            return;
        }
        binding.profileProgressBar.setVisibility(View.VISIBLE);
        binding.profileProgressBar.setProgress(Integer.parseInt(originalProfile.getProfileFinish()));
    }

    private void bindProfileFinishText() {
        if (StringUtils.isEmpty(originalProfile.getProfileFinish())) {
            binding.profileProgressTextView.setVisibility(View.GONE);
            return;
        }
        binding.profileProgressTextView.setVisibility(View.VISIBLE);

        // The "##" placeholder in the resource string is replaced with the finish value, so "80"
        // puts 80 where the placeholder stood.
        String text = getString(R.string.justdating_string00002049).replace("##", originalProfile.getProfileFinish());
        binding.profileProgressTextView.setText(text);
    }

    private void bindPreviewButton() {
        binding.previewTextView.setVisibility(View.VISIBLE);
        binding.previewTextView.setOnClickListener(this::onPreviewProfileClick);
    }

    private void bindMainPhotoSection() {
        // The main photo is the first list entry by position. It is not matched by its "photo1"
        // key the way the slots are.
        ProfileMediaItemEntity photoMediaItem = CollectionsKt.getOrNull(profile.getPhotoMediaList(), 0);
        String photoUrl = photoMediaItem != null ? photoMediaItem.getPhoto() : "";

        // With no URL the image view keeps whatever it already shows.
        if (StringUtils.isNotEmpty(photoUrl)) {
            Glide.with(this)
                    .load(photoUrl)
                    .transform(new CenterCrop(), new RoundedCorners(DensityUtils.dpToPx(this, 16)))
                    .into(binding.photoImageView1);
        }

        // 照片點擊
        binding.photoImageView1.setOnClickListener(this::onMainPhotoClick);

        // 照片備註
        String notes = photoMediaItem != null && photoMediaItem.getNotes() != null ? photoMediaItem.getNotes() : "";
        binding.photoCommentTextView1.setText(notes.isEmpty() ? getString(R.string.justdating_string00002345) : notes);
        // The lambda captures this bind's item, so a later rebind is needed to point the click at
        // a newer item.
        binding.photoCommentTextView1.setOnClickListener(v -> onPhotoNoteClick(photoMediaItem, v));
    }

    private void bindPhotoSlots() {
        // Indexes 1 to 4 feed views 2 to 5. Index 1 looks for "photo2", and so on.
        bindPhotoSlot(binding.photoImageView2, binding.photoDeleteImageView2, binding.photoLockImageView2, binding.photoCommentView2, 1);
        bindPhotoSlot(binding.photoImageView3, binding.photoDeleteImageView3, binding.photoLockImageView3, binding.photoCommentView3, 2);
        bindPhotoSlot(binding.photoImageView4, binding.photoDeleteImageView4, binding.photoLockImageView4, binding.photoCommentView4, 3);
        bindPhotoSlot(binding.photoImageView5, binding.photoDeleteImageView5, binding.photoLockImageView5, binding.photoCommentView5, 4);
    }

    private void bindPhotoSlot(ImageView imageView, ImageView badgeView, ImageView statusView, View noteView, int index) {
        ProfileMediaItemEntity photoItem = CollectionsKt.firstOrNull(
                profile.getPhotoMediaList(),
                x -> (("photo" + (index + 1)).equals(x.getPhotoI()))
        );

        // A filled slot loads its image with centre crop and 6 dp corners, which is smaller than
        // the main photo's 16 dp.
        if (photoItem != null) {
            Glide.with(this)
                    .load(photoItem.getPhoto())
                    .transform(new CenterCrop(), new RoundedCorners(DensityUtils.dpToPx(this, 6)))
                    .into(imageView);

            // The delete badge shows for every filled slot. The lock shows only for STATUS_PUBLIC,
            // and the note marker only when a note exists.
            badgeView.setVisibility(View.VISIBLE);
            statusView.setVisibility(photoItem.getPhotoOpen() == STATUS_PUBLIC ? View.VISIBLE : View.GONE);
            noteView.setVisibility(StringUtils.isEmpty(photoItem.getNotes()) ? View.GONE : View.VISIBLE);
        } else {
            // An empty slot shows a centred plus icon. The scale type is set only here, while
            // filled slots get their cropping from the Glide transform.
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setImageResource(R.drawable.ic_plus_pu_30);
            badgeView.setVisibility(View.GONE);
            statusView.setVisibility(View.GONE);
            noteView.setVisibility(View.GONE);
        }

        // Set for both filled and empty slots. onPhotoSlotClick looks the item up again, so it
        // acts on the current state.
        imageView.setOnClickListener(v -> onPhotoClick(index, v));
    }

    private void bindNicknameSection() {
        // Only a nickname-modify value of 1 makes the field editable and white. Any other value
        // locks it in grey.
        binding.nicknameEditText.setEnabled(profile.getNicknameModify() == 1);
        binding.nicknameEditText.setText(profile.getNickname());
        binding.nicknameEditText.setTextColor(getColor(profile.getNicknameModify() == 1 ? R.color.white : R.color.grey_1));
    }

    private void bindInstagramSection() {
        // Even when hidden, the field is filled with the stored value. saveProfile always reads
        // it, and an empty field would look like a change.
        if (UserPreferences.getInstance().isInstagramHidden()) {
            binding.instagramTextView.setVisibility(View.GONE);
            binding.instagramEditText.setVisibility(View.GONE);
            binding.instagramAtTextView.setVisibility(View.GONE);
            binding.instagramEditText.setText(profile.getInstagram());
        } else {
            binding.instagramTextView.setVisibility(View.VISIBLE);
            binding.instagramEditText.setVisibility(View.VISIBLE);
            binding.instagramAtTextView.setVisibility(View.VISIBLE);
            binding.instagramEditText.setText(profile.getInstagram());
        }
    }

    private void bindAudioSection() {
        // An empty URL shows only the add area. The player views are hidden and their listeners
        // cleared, so they cannot fire.
        if (StringUtils.isEmpty(profile.getAudioUrl())) {
            // 無語音 - 顯示錄製區域
            binding.audioAddView.setVisibility(View.VISIBLE);
            binding.audioDeleteView.setVisibility(View.GONE);
            binding.audioTimeTextView.setVisibility(View.GONE);
            binding.audioProgressBar.setVisibility(View.GONE);
            binding.playAudioButton.setVisibility(View.GONE);

            // In each state the listeners of the views being hidden are set to null, so a tap on a
            // stale view does nothing.
            binding.audioAddView.setOnClickListener(this::onAudioPlayClick);
            binding.audioDeleteView.setOnClickListener(null);
            binding.audioTimeTextView.setOnClickListener(null);
            binding.audioProgressBar.setOnClickListener(null);
            binding.playAudioButton.setOnClickListener(null);
        } else {
            // 有語音 - 顯示播放器
            int sec = profile.getAudioSec();
            // Example: 75 seconds gives 1 and 15, shown as "1:15", and the bar maximum becomes
            // 75000.
            int min = sec / 60;
            int secRest = sec % 60;
            binding.audioTimeTextView.setText(String.format(Locale.US, "%d:%02d", min, secRest));
            // The bar counts milliseconds, so onProgress must report progress in the same unit.
            binding.audioProgressBar.setMax(sec * 1000);
            binding.audioProgressBar.setProgress(0);

            binding.audioAddView.setVisibility(View.GONE);
            binding.audioDeleteView.setVisibility(View.VISIBLE);
            binding.audioTimeTextView.setVisibility(View.VISIBLE);
            binding.audioProgressBar.setVisibility(View.VISIBLE);
            binding.playAudioButton.setVisibility(View.VISIBLE);
            binding.playAudioButton.setImageResource(R.drawable.icon_intro_play);

            binding.audioAddView.setOnClickListener(null);
            binding.audioDeleteView.setOnClickListener(this::onAudioDeleteClick);
            binding.playAudioButton.setOnClickListener(this::onAudioIconClick);
        }
    }

    private void bindChatTopics() {
        binding.chatTopicLayout.setOnClickListener(this::onChatTopicClick);

        // The container is cleared first, so an emptied topic list leaves no earlier chips.
        binding.chatTopicFlexboxLayout.removeAllViews();
        // A null or empty topic list leaves the flexbox empty after the clear above.
        if (!CollectionUtils.isNullOrEmpty(profile.getChatTopicText())) {
            for (String text : profile.getChatTopicText()) {
                ProfileOptionItemBinding chatBinding = ProfileOptionItemBinding.inflate(getLayoutInflater(), binding.chatTopicFlexboxLayout, false);
                chatBinding.itemTextView.setText(text);
                binding.chatTopicFlexboxLayout.addView(chatBinding.getRoot());
            }
        }
    }

    private void bindDateTimeIcons() {
        binding.datingTimeLayout.setOnClickListener(this::onDateTimeClick);

        DatingPreferEntity prefs = profile.getDatingPreferEntity();
        // Clearing first keeps repeated rebinds after each editor result from stacking duplicate
        // chips.
        binding.datingTimeFlexboxLayout.removeAllViews();
        if (prefs != null && prefs.getDateTimeIcon() != null) {
            for (DatingIconItemEntity item : prefs.getDateTimeIcon()) {
                ProfileOptionItemBinding chatBinding = ProfileOptionItemBinding.inflate(getLayoutInflater(), binding.datingTimeFlexboxLayout, false);
                chatBinding.itemTextView.setText(item.getName());
                binding.datingTimeFlexboxLayout.addView(chatBinding.getRoot());
            }
        }
    }

    private void bindDatePlaceIcons() {
        binding.datingLocationLayout.setOnClickListener(this::onDatePlaceClick);

        DatingPreferEntity prefs = profile.getDatingPreferEntity();
        // Same pattern as the time chips, for the place category.
        binding.datingLocationFlexboxLayout.removeAllViews();
        if (prefs != null && prefs.getDatePlaceIcon() != null) {
            for (DatingIconItemEntity item : prefs.getDatePlaceIcon()) {
                ProfileOptionItemBinding chatBinding = ProfileOptionItemBinding.inflate(getLayoutInflater(), binding.datingLocationFlexboxLayout, false);
                chatBinding.itemTextView.setText(item.getName());
                binding.datingLocationFlexboxLayout.addView(chatBinding.getRoot());
            }
        }
    }

    private void bindDateActionIcons() {
        binding.datingActionLayout.setOnClickListener(this::onDateActionClick);

        DatingPreferEntity prefs = profile.getDatingPreferEntity();
        // Same pattern as the time chips, for the action category.
        binding.datingActionFlexboxLayout.removeAllViews();
        if (prefs != null && prefs.getDateActionIcon() != null) {
            for (DatingIconItemEntity item : prefs.getDateActionIcon()) {
                ProfileOptionItemBinding chatBinding = ProfileOptionItemBinding.inflate(getLayoutInflater(), binding.datingActionFlexboxLayout, false);
                chatBinding.itemTextView.setText(item.getName());
                binding.datingActionFlexboxLayout.addView(chatBinding.getRoot());
            }
        }
    }

    private void bindBirthSection() {
        // A null birth hides the value, its title and the hide-age toggle together.
        int visibility = profile.getBirth() == null ? View.GONE : View.VISIBLE;
        binding.birthTextView.setVisibility(visibility);
        binding.birthTitleTextView.setVisibility(visibility);
        binding.hideBirthTextView.setVisibility(visibility);

        binding.birthTextView.setText(profile.getBirth());
        // Only an age-modify value of 1 makes the date white and clickable. Otherwise it turns
        // grey, shows an end drawable given as a raw resource id, and gets no click listener.
        binding.birthTextView.setTextColor(getColor(profile.getAgeModify() == 1 ? R.color.white : R.color.grey_1));
        binding.birthTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, profile.getAgeModify() == 1 ? 0 : 2131231469, 0);
        binding.birthTextView.setOnClickListener(profile.getAgeModify() == 1 ? this::onBirthClick : null);
    }

    private void bindHideAgeSection() {
        // The start drawable depends on whether age hiding is on. The end drawable is shown only
        // to non-VIP users. Both are raw drawable resource ids.
        binding.hideBirthTextView.setCompoundDrawablesWithIntrinsicBounds(
                profile.getAgeHide() == 1 ? 2131231524 : 2131231525,
                0,
                UserPreferences.getInstance().isVip() ? 0 : 2131231716,
                0
        );
        // The toggle listener is set every time, and onAgeHideClick decides between the purchase
        // page and the server call.
        binding.hideBirthTextView.setOnClickListener(this::onAgeHideClick);
    }

    private void bindCitySection() {
        // Only the display name is shown. The city code lives in profile.city and is what
        // saveProfile compares.
        binding.cityTextView.setText(profile.getCityC());
        binding.cityTextView.setOnClickListener(this::onCityClick);
    }

    private void bindJobSection() {
        // A null job shows as empty text, so saveProfile compares "" with the original value.
        String job = profile.getJob() == null ? "" : profile.getJob();
        binding.professionEditText.setText(job);
    }

    private void bindMbtiSection() {
        // Without an MBTI entity the text view keeps its layout default. The label format "CODE
        // (Name)" matches the picker's option labels.
        if (profile.getMbtiTypeItemEntity() != null) {
            String mbti = profile.getMbtiTypeItemEntity().getCode() + " (" + profile.getMbtiTypeItemEntity().getName() + ")";
            binding.mbtiTextView.setText(mbti);
        }
        binding.mbtiQuestionView.setOnClickListener(this::onMbtiInfoClick);
        binding.mbtiTextView.setOnClickListener(this::onMbtiPickClick);
    }

    private void bindHeightSection() {
        // A missing height shows "-", the same value as the picker's first option.
        // diffOptionalField treats that as unchanged when the original is empty.
        String height = profile.getHeight() == null ? "-" : profile.getHeight();
        binding.heightTextView.setText(height);
        binding.heightTextView.setOnClickListener(this::onHeightClick);
    }

    private void bindWeightSection() {
        String weight = profile.getWeight() == null ? "-" : profile.getWeight();
        binding.weightTextView.setText(weight);
        binding.weightTextView.setOnClickListener(this::onWeightClick);
    }

    private void bindIceBreakSection() {
        binding.iceBreakEditText.setText(profile.getIceBreak());
    }

    private void bindAiBriefSection() {
        // The AI brief entry is shown only when the AI brief type is 1.
        binding.aiBriefLayout.setVisibility(profile.getAiBriefType() == 1 ? View.VISIBLE : View.GONE);
        binding.aiBriefTextView.setOnClickListener(this::onSasClick);
    }

    private void bindBriefSection() {
        binding.briefEditText.setText(profile.getBrief());
    }

    // ==================== 載入/儲存區段 ====================

    private void loadUserProfile() {
        // Always loads the signed-in user's id from UserPreferences.
        executeTask(new UserProfileTask(this, UserPreferences.getInstance().getUserId()));
    }

    private void saveProfile() {
        // Typed fields are read from the views. City, MBTI and dating preferences are read from
        // profile, because their pickers write there instead of to an editable field.
        String nickname = binding.nicknameEditText.getText().toString();
        String instagram = binding.instagramEditText.getText().toString();
        String job = binding.professionEditText.getText().toString();
        String height = binding.heightTextView.getText().toString();
        String weight = binding.weightTextView.getText().toString();
        String brief = binding.briefEditText.getText().toString();
        String iceBreak = binding.iceBreakEditText.getText().toString();
        // The birth text view mirrors profile.birth, because onBirthDateSet rebinds it after each
        // change.
        String birth = binding.birthTextView.getText().toString();
        // A null result from any diff means that field is unchanged and is sent as null.
        String city = diffField(profile.getCity(), originalProfile.getCity());
        String mbtiType = diffField(profile.getMbtiType(), originalProfile.getMbtiType());
        String datingPrefers = buildDatingPreferChanges();

        String nicknameChanged = diffField(nickname, originalProfile.getNickname());
        String instagramChanged = diffField(instagram, originalProfile.getInstagram());
        String jobChanged = diffField(job, originalProfile.getJob());
        // True enables the rule that a "-" compared with an empty original counts as no change.
        String heightChanged = diffOptionalField(height, originalProfile.getHeight(), true);
        String weightChanged = diffOptionalField(weight, originalProfile.getWeight(), true);
        String briefChanged = diffField(brief, originalProfile.getBrief());
        String iceBreakChanged = diffField(iceBreak, originalProfile.getIceBreak());
        String birthChanged = diffField(birth, originalProfile.getBirth());

        String[] changes = new String[]{
                nicknameChanged,
                instagramChanged,
                jobChanged,
                heightChanged,
                weightChanged,
                briefChanged,
                iceBreakChanged,
                birthChanged,
                datingPrefers,
                city,
                mbtiType
        };

        // When every entry is null, nothing is sent and the queued action runs at once. The
        // dismiss call only closes a dialog if one is open.
        boolean nothingChanged = ArraysKt.all(changes, Objects::isNull);
        if (nothingChanged) {
            dismissLoadingDialog();
            if (pendingAction != null) {
                pendingAction.invoke();
            }
            return;
        }

        // The loading dialog stays up until one of the three EditProfileTask callbacks closes it.
        showCustomLoadingDialog(null, getString(R.string.justdating_string00000259), false);
        // The argument order differs from the changes array: dating prefers and city come before
        // ice break and birth. It must match the task's constructor, not the array.
        executeTask(new EditProfileTask(
                this,
                nicknameChanged,
                instagramChanged,
                jobChanged,
                heightChanged,
                weightChanged,
                briefChanged,
                datingPrefers,
                city,
                iceBreakChanged,
                birthChanged,
                mbtiType
        ));
    }

    /**
     * Returns null when no category changed. Otherwise it returns a JSON object with a code sum
     * and the other text for every category whose edited list is not null. A category with a null
     * edited list adds no key and counts as equal.
     */
    private String buildDatingPreferChanges() {
        DatingPreferEntity edited = profile.getDatingPreferEntity();
        DatingPreferEntity origin = originalProfile.getDatingPreferEntity();
        // Neither copy has preferences, so there is nothing to compare or send.
        if (edited == null && origin == null) {
            return null;
        }

        JsonObject json = new JsonObject();
        boolean timeTaskEqual = true;
        boolean placeTaskEqual = true;
        boolean actionTaskEqual = true;

        if (edited.getDateTimeIcon() != null) {
            List<DatingIconItemEntity> originList = origin == null ? null : origin.getDateTimeIcon();
            List<DatingIconItemEntity> editList = edited.getDateTimeIcon();
            // Lists of different sizes, or a missing original list, count as changed. Otherwise
            // each original item needs an edited item with the same code and name. So [1 Morning,
            // 2 Night] matches [2 Night, 1 Morning], and order does not matter.
            if (originList != null && editList.size() == originList.size()) {
                for (DatingIconItemEntity originItem : originList) {
                    boolean currentResult = false;
                    for (DatingIconItemEntity editItem : editList) {
                        if (originItem.getCode().equals(editItem.getCode()) && originItem.getName().equals(editItem.getName())) {
                            currentResult = true;
                        }
                        // The inner loop stops at the first match, and the outer loop stops at the
                        // first original item without one.
                        if (currentResult) {
                            break;
                        }
                    }
                    timeTaskEqual = currentResult;
                    if (!timeTaskEqual) {
                        break;
                    }
                }
            } else {
                timeTaskEqual = false;
            }

            // Each code string is parsed as a number and the values are summed. Codes "1" and "4"
            // give 5.0, sent as 5. A code that does not parse throws.
            double timeSum = CollectionsKt.sumOfDouble(CollectionsKt.map(edited.getDateTimeIcon(), item -> Double.parseDouble(item.getCode())));
            json.addProperty("time", (long) timeSum);
            // The other text is sent with the sum, whatever it holds.
            json.addProperty("time_other", edited.getDateTimeOther());
        }

        if (edited.getDatePlaceIcon() != null) {
            List<DatingIconItemEntity> originList = origin == null ? null : origin.getDatePlaceIcon();
            List<DatingIconItemEntity> editList = edited.getDatePlaceIcon();
            if (originList != null && editList.size() == originList.size()) {
                for (DatingIconItemEntity originItem : originList) {
                    boolean currentResult = false;
                    for (DatingIconItemEntity editItem : editList) {
                        if (originItem.getCode().equals(editItem.getCode()) && originItem.getName().equals(editItem.getName())) {
                            currentResult = true;
                        }
                        if (currentResult) {
                            break;
                        }
                    }
                    placeTaskEqual = currentResult;
                    if (!placeTaskEqual) {
                        break;
                    }
                }
            } else {
                placeTaskEqual = false;
            }

            // Same summing as for time. The place codes "2" and "8" would be sent as 10.
            double placeSum = CollectionsKt.sumOfDouble(CollectionsKt.map(edited.getDatePlaceIcon(), item -> Double.parseDouble(item.getCode())));
            json.addProperty("place", (long) placeSum);
            json.addProperty("place_other", edited.getDatePlaceOther());
        }

        if (edited.getDateActionIcon() != null) {
            List<DatingIconItemEntity> originList = origin == null ? null : origin.getDateActionIcon();
            List<DatingIconItemEntity> editList = edited.getDateActionIcon();
            if (originList != null && editList.size() == originList.size()) {
                for (DatingIconItemEntity originItem : originList) {
                    boolean currentResult = false;
                    for (DatingIconItemEntity editItem : editList) {
                        if (originItem.getCode().equals(editItem.getCode()) && originItem.getName().equals(editItem.getName())) {
                            currentResult = true;
                        }
                        if (currentResult) {
                            break;
                        }
                    }
                    actionTaskEqual = currentResult;
                    if (!actionTaskEqual) {
                        break;
                    }
                }
            } else {
                actionTaskEqual = false;
            }

            // Same summing as for time, for the action category.
            double actionSum = CollectionsKt.sumOfDouble(CollectionsKt.map(edited.getDateActionIcon(), item -> Double.parseDouble(item.getCode())));
            json.addProperty("action", (long) actionSum);
            json.addProperty("action_other", edited.getDateActionOther());
        }

        // A single changed category is enough to send the whole JSON, including the unchanged
        // categories that have lists.
        if (ArraysKt.all(new boolean[]{timeTaskEqual, placeTaskEqual, actionTaskEqual}, x -> x)) {
            return null;
        }
        return gson.toJson(json);
    }

    // ==================== EditProfileTask 回呼 ====================

    @Override
    public void onEditProfileTaskSuccess() {
        // After a successful save the queued action runs: finish, or opening the preview.
        dismissLoadingDialog();
        if (pendingAction != null) {
            pendingAction.invoke();
        }
    }

    @Override
    public void onEditProfileTaskFailed(int code, String message) {
        // The screen stays open with the edits in place, and the queued action is not run.
        dismissLoadingDialog();
        showErrorMessage(code, message);
    }

    @Override
    public void onEditProfileTaskNetworkError(ErrorType errorType) {
        dismissLoadingDialog();
        handleNetworkError(errorType, true);
    }

    private String diffField(String now, String dest) {
        // Plain fields have no "-" rule, so a "-" would be sent as a real value.
        return diffOptionalField(now, dest, false);
    }

    private String diffOptionalField(String now, String dest, boolean parseEmpty) {
        // Returns null when both values are empty or equal, and otherwise returns now. "170"
        // against a null original gives "170". An empty field against "abc" gives "", so a cleared
        // field is sent as an empty string.
        if (StringUtils.areAllEmpty(now, dest) || now.equals(dest)) {
            return null;
        }

        // 原本為空且現在為 "-" 視為未變更
        if (parseEmpty && StringUtils.isEmpty(dest) && "-".equals(now)) {
            return null;
        }

        return now;
    }

    // ==================== 照片 Section ====================

    private void onPhotoClick(int index, View v) {
        onPhotoSlotClick(index);
    }

    private void onMainPhotoClick(View v) {
        onPhotoSlotClick(0);
    }

    /**
     * photoIndex is stored first, because every later dialog, editor result and task callback in
     * this flow reads it.
     */
    private void onPhotoSlotClick(int index) {
        photoIndex = index;
        ProfileMediaItemEntity mediaItemEntity = CollectionsKt.firstOrNull(
                profile.getPhotoMediaList(),
                x -> (("photo" + (index + 1)).equals(x.getPhotoI()))
        );

        // The main photo always goes to the source dialog with three options. A slot goes to the
        // empty-slot dialog, the private-photo menu or the public-photo menu, depending on its
        // item and photoOpen.
        if (index == 0) {
            showPhotoSourceDialog(true);
        } else if (mediaItemEntity == null) {
            showEmptyPhotoDialog();
        } else if (mediaItemEntity.getPhotoOpen() == STATUS_PRIVATE) {
            showPhotoVisibilityDialog();
        } else {
            showPhotoActionDialog();
        }
    }

    /**
     * 方法說明：顯示空白照片對話框
     */
    private void showEmptyPhotoDialog() {
        TextView messageTextView = new TextView(this);
        messageTextView.setText(R.string.justdating_string00000104);
        messageTextView.setTextColor(getResources().getColor(R.color.grey_1));
        // The padding is 32 dp on the sides and bottom, with none on top, so the message sits
        // close to the title.
        int padding = DensityUtils.dpToPx(this, 32);
        messageTextView.setPadding(padding, 0, padding, padding);

        // The list order matches onPhotoOpenOptionSelected: two source choices, then two
        // visibility-editor choices, each pair ordered private then public.
        CharSequence[] options = new CharSequence[]{
                getString(R.string.justdating_string00000443),
                getString(R.string.justdating_string00000444),
                getString(R.string.justdating_string00002373),
                getString(R.string.justdating_string00002374)
        };
        new AlertDialog.Builder(this)
                .setTitle(R.string.justdating_string00002372)
                .setView(messageTextView)
                .setItems(options, (dialog, which) -> onPhotoOpenOptionSelected(dialog, which))
                .show();
    }

    /**
     * Each choice stores its visibility before moving on. uploadPhotoEntry later sends that value
     * as the slot's status.
     */
    private void onPhotoOpenOptionSelected(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                photoOpenStatus = STATUS_PRIVATE;
                dialog.cancel();
                showPhotoSourceDialog(false);
                break;
            case 1:
                photoOpenStatus = STATUS_PUBLIC;
                dialog.cancel();
                showPhotoSourceDialog(false);
                break;
            case 2:
                photoOpenStatus = STATUS_PRIVATE;
                dialog.cancel();
                openVisibilityEditor();
                break;
            case 3:
                photoOpenStatus = STATUS_PUBLIC;
                dialog.cancel();
                openVisibilityEditor();
                break;
            default:
                break;
        }
    }

    /**
     * 方法說明：顯示照片來源對話框
     */
    private void showPhotoSourceDialog(boolean allowDelete) {
        TextView messageTextView = new TextView(this);
        messageTextView.setText(R.string.justdating_string00000104);
        messageTextView.setTextColor(getResources().getColor(R.color.grey_1));
        int padding = DensityUtils.dpToPx(this, 32);
        messageTextView.setPadding(padding, 0, padding, padding);

        // The third option exists only when allowDelete is true. In onPhotoSourceSelected it leads
        // to openVisibilityEditor.
        CharSequence[] options = allowDelete ? new CharSequence[]{
                        getString(R.string.justdating_string00000315),
                        getString(R.string.justdating_string00000177),
                        getString(R.string.justdating_string00002373)
                } :
                new CharSequence[]{
                        getString(R.string.justdating_string00000315),
                        getString(R.string.justdating_string00000177)
                };
        new AlertDialog.Builder(this)
                .setTitle(R.string.justdating_string00002372)
                .setView(messageTextView)
                .setItems(options, (dialog, which) -> onPhotoSourceSelected(dialog, which))
                .show();
    }

    private void onPhotoSourceSelected(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                // Gallery and camera both end in onCropped, which uploads the file for the current
                // photoIndex.
                pickFromGallery();
                break;
            case 1:
                takePhotoWithCamera();
                break;
            case 2:
                openVisibilityEditor();
                break;
            default:
                break;
        }
    }

    private void pickFromGallery() {
        photoPicker.openImagePicker();
    }

    private void takePhotoWithCamera() {
        photoPicker.openCamera();
    }

    private void onPhotoNoteClick(ProfileMediaItemEntity photoMediaItem, View v) {
        // The main photo's note editor always uses index 0. Request code 1 sends the result to
        // case 1 of onActivityResult.
        openPhotoNote(0, photoMediaItem);
    }

    private void openPhotoNote(int index, ProfileMediaItemEntity photoMediaItem) {
        photoIndex = index;
        ActivityNavigator.openEditProfilePhotoComment(this, 1, photoMediaItem);
        overridePendingTransition(R.anim.activity_translate_bottom_in, 0);
    }

    private void openVisibilityEditor() {
        // photoOpenStatus is passed along. photoIndex and photoOpenStatus stay stored, so
        // onUploadLoop's call to uploadPhotoEntry uses them.
        ActivityNavigator.openEditorVideo(this, photoOpenStatus);
    }

    private void showPhotoActionDialog() {
        // Public-photo menu: 0 sets the photo to STATUS_PRIVATE, 1 opens the note editor, 2 asks
        // before deleting.
        CharSequence[] options = new CharSequence[]{
                getString(R.string.justdating_string00000414),
                getString(R.string.justdating_string00002344),
                getString(R.string.justdating_string00000149)
        };
        new AlertDialog.Builder(this)
                .setItems(options, (dialog, which) -> onPhotoMenuOptionSelected(dialog, which))
                .show();
    }

    private void onPhotoMenuOptionSelected(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                setPhotoStatusHidden();
                break;
            case 1:
                ProfileMediaItemEntity selectedMediaItem = CollectionsKt.firstOrNull(
                        profile.getPhotoMediaList(), this::matchesPhotoForEdit);
                if (selectedMediaItem != null) {
                    ActivityNavigator.openEditProfilePhotoComment(this, 1, selectedMediaItem);
                    overridePendingTransition(R.anim.activity_translate_bottom_in, 0);
                }
                break;
            case 2:
                // The menu closes before the confirmation opens, and only the positive button goes
                // on to delete.
                dialog.cancel();
                new AlertDialog.Builder(this)
                        .setMessage(R.string.justdating_string00000284)
                        .setPositiveButton(R.string.justdating_string00000148,
                                (d, w) -> onDeleteMainPhotoConfirmed(d, w))
                        .setNegativeButton(R.string.justdating_string00000005, (d, w) -> {
                        })
                        .show();
                break;
            default:
                break;
        }
    }

    /**
     * 方法說明：顯示照片可見度選項對話框
     */
    private void showPhotoVisibilityDialog() {
        // Private-photo menu: 0 swaps with the main photo, 1 sets STATUS_PUBLIC, 2 opens the note
        // editor, 3 asks before deleting.
        CharSequence[] options = new CharSequence[]{
                getString(R.string.justdating_string00000484),
                getString(R.string.justdating_string00000413),
                getString(R.string.justdating_string00002344),
                getString(R.string.justdating_string00000149)
        };
        new AlertDialog.Builder(this)
                .setItems(options, (dialog, which) -> onPhotoVisibilityOptionSelected(dialog, which))
                .show();
    }

    private void onPhotoVisibilityOptionSelected(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                swapMainPhoto();
                break;
            case 1:
                setPhotoStatusVisible();
                break;
            case 2:
                ProfileMediaItemEntity selectedMediaItem = CollectionsKt.firstOrNull(
                        profile.getPhotoMediaList(), this::matchesPhotoForEditStatus);
                if (selectedMediaItem != null) {
                    ActivityNavigator.openEditProfilePhotoComment(this, 1, selectedMediaItem);
                    overridePendingTransition(R.anim.activity_translate_bottom_in, 0);
                }
                break;
            case 3:
                dialog.cancel();
                new AlertDialog.Builder(this)
                        .setMessage(R.string.justdating_string00000284)
                        .setPositiveButton(R.string.justdating_string00000148,
                                (d, w) -> onDeleteSecondaryPhotoConfirmed(d, w))
                        .setNegativeButton(R.string.justdating_string00000005, (d, w) -> {
                        })
                        .show();
                break;
            default:
                break;
        }
    }

    /**
     * These four predicates are the same. Each one reads photoIndex when it is called, not when it
     * was created, so photoIndex must not change between a dialog and its callback.
     */
    private Boolean matchesPhotoToSwap(ProfileMediaItemEntity x) {
        return (("photo" + (photoIndex + 1)).equals(x.getPhotoI()));
    }

    private Boolean matchesPhotoToDelete(ProfileMediaItemEntity x) {
        return (("photo" + (photoIndex + 1)).equals(x.getPhotoI()));
    }

    private Boolean matchesPhotoForEditStatus(ProfileMediaItemEntity x) {
        return (("photo" + (photoIndex + 1)).equals(x.getPhotoI()));
    }

    private Boolean matchesPhotoForEdit(ProfileMediaItemEntity x) {
        return (("photo" + (photoIndex + 1)).equals(x.getPhotoI()));
    }

    private String statusKey() {
        // photoIndex 3 gives "status4".
        return ("status" + (photoIndex + 1));
    }

    private void onDeleteMainPhotoConfirmed(DialogInterface dialog, int which) {
        // The main-photo and secondary-photo confirmations do the same thing. Both delete the slot
        // at photoIndex.
        showCustomLoadingDialog(null, getString(R.string.justdating_string00000259), false);
        deleteProfilePhoto();
    }

    private void onDeleteSecondaryPhotoConfirmed(DialogInterface dialog, int which) {
        showCustomLoadingDialog(null, getString(R.string.justdating_string00000259), false);
        deleteProfilePhoto();
    }

    private void swapMainPhoto() {
        List<ProfileMediaItemEntity> photoList = profile.getPhotoMediaList();
        // get(0) is taken as the main photo. The selected photo is the one at photoIndex, and the
        // server's reply replaces the whole list in onEditProfilePhotoTaskSuccess.
        ProfileMediaItemEntity mainPhoto = photoList.get(0);
        if (mainPhoto == null) {
            return;
        }
        ProfileMediaItemEntity selectedPhoto = CollectionsKt.firstOrNull(photoList, this::matchesPhotoToSwap);
        if (selectedPhoto == null) {
            return;
        }
        executeTask(EditProfilePhotoTask.swapToMainPhoto(this, mainPhoto, selectedPhoto));
    }

    private void deleteProfilePhoto() {
        // The task gets the zero-based index. The success callback removes the local item through
        // the same photoIndex key.
        executeTask(new DeleteProfilePhotoTask(this, photoIndex));
    }

    private void setPhotoStatusHidden() {
        // Only the status key of the current slot changes. The new list comes back through
        // onEditProfilePhotoTaskSuccess.
        executeTask(EditProfilePhotoTask.setPhotoStatus(this, statusKey(), STATUS_PRIVATE));
    }

    private void setPhotoStatusVisible() {
        executeTask(EditProfilePhotoTask.setPhotoStatus(this, statusKey(), STATUS_PUBLIC));
    }

    private void uploadPhotoFile(Uri photoUri) {
        // The URI path is treated as a local file, and its whole content is read into memory. If
        // reading fails, the stack trace is printed and no upload task starts.
        File capturedPhoto = new File(photoUri.getPath());
        byte[] imageBytes = null;
        try {
            Source source = Okio.source(capturedPhoto);
            BufferedSource bufferedSource = Okio.buffer(source);
            imageBytes = (bufferedSource.readByteArray());
            bufferedSource.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (imageBytes != null) {
            // The bytes are uploaded first. onUploadPhotoResponseSuccess then links the returned
            // path to the slot.
            executeTask(new UploadPhotoTask(this, imageBytes));
        }
    }

    // ==================== 音訊 Section ====================

    private void onAudioPlayClick(View v) {
        startVoiceRecording();
    }

    private void startVoiceRecording() {
        // The permission helper calls back with a Unit argument, which is why
        // showVoiceRecordingFragment takes Unit and returns Unit.INSTANCE.
        AudioRecorder.INSTANCE.ensurePermission(this, this::showVoiceRecordingFragment);
    }

    private Unit showVoiceRecordingFragment(Unit x) {
        ProfileVoiceRecordingFragment fragment = new ProfileVoiceRecordingFragment();
        // The simple class name is used as the fragment tag.
        fragment.show(getSupportFragmentManager(), ProfileVoiceRecordingFragment
                .class.getSimpleName());
        return Unit.INSTANCE;
    }

    private void onAudioDeleteClick(View v) {
        // Deletion starts on tap without confirmation. The UI changes only in
        // onDeleteAudioTaskSuccess.
        showLoadingDialog();
        deleteAudio();
    }

    private void onAudioIconClick(View v) {
        // READY starts from the profile URL, PLAYING pauses, and PAUSE resumes. The state is set
        // here after each call. onComplete, onError and a delete put it back to READY.
        int currentState = audioPlayer.getState();
        if (currentState == STATUS_READY) {
            binding.playAudioButton.setImageResource(R.drawable.icon_intro_pause);
            audioPlayer.playUrl(profile.getAudioUrl(), profile.getNo());
            audioPlayer.setState(STATUS_PLAYING);
        } else if (currentState == STATUS_PLAYING) {
            binding.playAudioButton.setImageResource(R.drawable.icon_intro_play);
            audioPlayer.pause();
            audioPlayer.setState(STATUS_PAUSE);

        } else if (currentState == STATUS_PAUSE) {
            binding.playAudioButton.setImageResource(R.drawable.icon_intro_pause);
            audioPlayer.play();
            audioPlayer.setState(STATUS_PLAYING);
        }
    }

    private void deleteAudio() {
        executeTask(new DeleteAudioTask(this));
    }

    @Override
    public void onProgress(int progress, int max, String time) {

        // Any progress tick shows the pause icon, so the button matches playback even after a
        // resume.
        binding.playAudioButton.setImageResource(R.drawable.icon_intro_pause);
        binding.audioProgressBar.setProgress(progress);
        binding.audioTimeTextView.setText(time);
    }

    @Override
    public void onComplete() {
        // On completion the state returns to READY, so the next tap starts from playUrl again. The
        // bar fills to its maximum and the total length is shown again.
        audioPlayer.setState(STATUS_READY);

        int sec = profile.getAudioSec();
        int min = sec / 60;
        int secRest = sec % 60;
        String time = String.format(Locale.US, "%d:%02d", min, secRest);
        binding.playAudioButton.setImageResource(R.drawable.icon_intro_play);
        binding.audioProgressBar.setProgress(sec * 1000);
        binding.audioTimeTextView.setText(time);
    }

    @Override
    public void onError() {
        // Only the state is reset. The icon and bar stay as they were until the next bind or tap.
        audioPlayer.setState(STATUS_READY);
    }

    // ==================== 日期/地點 Section ====================

    private void onDateTimeClick(View v) {
        // The category is stored before any loading. onDatingPreferListTaskSuccess opens the
        // editor with it once the list arrives.
        datingPreferType = 0;
        if (datingPreferList != null) {
            openDatingPreferPage();
            return;
        }
        showCustomLoadingDialog(null, getString(R.string.justdating_string00000259), false);
        loadDatingPreferList();
    }

    private void onDatePlaceClick(View v) {
        // Same flow as the time section, with category 1.
        datingPreferType = 1;
        if (datingPreferList != null) {
            openDatingPreferPage();
            return;
        }
        showCustomLoadingDialog(null, getString(R.string.justdating_string00000259), false);
        loadDatingPreferList();
    }

    private void onDateActionClick(View v) {
        // Same flow as the time section, with category 2.
        datingPreferType = 2;
        if (datingPreferList != null) {
            openDatingPreferPage();
            return;
        }
        showCustomLoadingDialog(null, getString(R.string.justdating_string00000259), false);
        loadDatingPreferList();
    }

    private void loadDatingPreferList() {
        executeTask(new DatingPreferListTask(this));
    }

    private void openDatingPreferPage() {
        // Builds the editor's list from the server options. Options the profile already has are
        // marked, and they take the profile's name and other flag. The editor is then opened with
        // the category.
        DatingPreferEntity datingPreferEntity = profile.getDatingPreferEntity();
        List<PreferItemEntity> targetDatingIconItemEntityList;
        List<DatingIconItemEntity> sourceDatingIconItemEntityList;
        targetDatingIconItemEntityList = new ArrayList<>();
        sourceDatingIconItemEntityList = new ArrayList<>();
        switch (datingPreferType) {
            case 0:
                // The server option objects are changed in place below and the cached list is
                // reused by the next open, so their earlier marks are cleared before marking.
                targetDatingIconItemEntityList.addAll(this.datingPreferList.getDateTime());
                if (datingPreferEntity != null) {
                    List<DatingIconItemEntity> nowPrefer = datingPreferEntity.getDateTimeIcon();
                    if (nowPrefer != null) {
                        // The profile icon whose name equals the stored other text is flagged as
                        // other. That flag is then copied onto the matching option, and the icon
                        // object in profile is changed in place.
                        DatingIconItemEntity selectedOptionsDatingIconItemEntity = CollectionsKt.firstOrNull(nowPrefer, iconItemEntity -> iconItemEntity.getName().equals(datingPreferEntity.getDateTimeOther()));
                        if (selectedOptionsDatingIconItemEntity != null) {
                            selectedOptionsDatingIconItemEntity.setIsOther(true);
                        }
                        sourceDatingIconItemEntityList.addAll(nowPrefer);
                    }
                }
                break;
            case 1:
                targetDatingIconItemEntityList.addAll(this.datingPreferList.getDatePlace());
                if (datingPreferEntity != null) {
                    List<DatingIconItemEntity> nowPrefer = datingPreferEntity.getDatePlaceIcon();
                    if (nowPrefer != null) {
                        DatingIconItemEntity selectedOptionsDatingIconItemEntity = CollectionsKt.firstOrNull(nowPrefer, iconItemEntity -> iconItemEntity.getName().equals(datingPreferEntity.getDatePlaceOther()));
                        if (selectedOptionsDatingIconItemEntity != null) {
                            selectedOptionsDatingIconItemEntity.setIsOther(true);
                        }
                        sourceDatingIconItemEntityList.addAll(nowPrefer);
                    }
                }
                break;
            case 2:
                targetDatingIconItemEntityList.addAll(this.datingPreferList.getDateAction());
                if (datingPreferEntity != null) {
                    List<DatingIconItemEntity> nowPrefer = datingPreferEntity.getDateActionIcon();
                    if (nowPrefer != null) {
                        DatingIconItemEntity selectedOptionsDatingIconItemEntity = CollectionsKt.firstOrNull(nowPrefer, iconItemEntity -> iconItemEntity.getName().equals(datingPreferEntity.getDateActionOther()));
                        if (selectedOptionsDatingIconItemEntity != null) {
                            selectedOptionsDatingIconItemEntity.setIsOther(true);
                        }
                        sourceDatingIconItemEntityList.addAll(nowPrefer);
                    }
                }
                break;
        }

        // Options are shared with the cached server list, so every selection is cleared before
        // marking.
        for (PreferItemEntity targetIconItem : targetDatingIconItemEntityList) targetIconItem.setSelected(false);
        for (DatingIconItemEntity iconItem : sourceDatingIconItemEntityList) {
            CollectionsKt.forEach(targetDatingIconItemEntityList, targetIconItem -> {
                // The profile's string code is compared with the option's int code as text,
                // ignoring case, so "3" matches 3.
                if (StringUtils.isSameIgnoreCase(iconItem.getCode(), String.valueOf(targetIconItem.getCode()))) {
                    targetIconItem.setSelected(true);
                    // The profile's name replaces the option label, so custom other text appears
                    // in the editor.
                    targetIconItem.setName(iconItem.getName());
                    targetIconItem.setOther(iconItem.isIsOther());
                }
                return Unit.INSTANCE;
            });
        }
        ActivityNavigator.openProfileDatingPrefEdit(this, datingPreferType, targetDatingIconItemEntityList);
    }

    // ==================== 其他 Section ====================

    private void onBirthClick(View v) {
        // The tip appears while the stored flag is set. Only confirming clears the flag and opens
        // the picker, and cancelling leaves the tip to show again next time.
        if (AppPreferences.getInstance().isFirstShowChangeBirthTip()) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.justdating_string00002045)
                    .setPositiveButton(R.string.justdating_string00000148, this::onHideAgeConfirm)
                    .setNegativeButton(R.string.justdating_string00000005, null)
                    .show();
        } else {
            openBirthDatePicker();
        }
    }

    private void onAgeHideClick(View v) {
        // Users who are neither VIP nor premium are sent to the purchase page. Everyone else
        // toggles the setting on the server at once.
        if (!UserPreferences.getInstance().isVip() &&
                !UserPreferences.getInstance().isPremium()) {
            ActivityNavigator.openPurchaseVip(this, new PurchaseInputDataEntity());
        } else {
            showLoadingDialog();
            toggleHideAge();
        }
    }

    private void onHideAgeConfirm(DialogInterface dialog, int i) {
        AppPreferences.getInstance().setFirstShowChangeBirthTip(false);
        openBirthDatePicker();
    }

    private void openBirthDatePicker() {
        // The picker opens only for a known birth date. A value of "1995-07-03" opens at year
        // 1995, month index 6 and day 3. Empty parts fall back to 18 years ago, January and day 1.
        if (profile.getBirth() != null) {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            int defaultYear = year - 18;
            int initYear = defaultYear;
            int initMonth = 0;
            int initDay = 1;

            String[] birthParts = profile.getBirth().split("-");
            if (birthParts.length == 3) {
                String birthYear = birthParts[0];
                String birthMonth = birthParts[1];
                String birthDay = birthParts[2];
                initYear = StringUtils.isEmpty(birthYear) ? defaultYear :
                        Integer.parseInt(birthYear);
                initMonth = StringUtils.isEmpty(birthMonth) ? 0 :
                        Integer.parseInt(birthMonth) - 1;
                initDay = StringUtils.isEmpty(birthDay) ? 1 :
                        Integer.parseInt(birthDay);
            }

            DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                    (view, datePickerYear, datePickerMonth, datePickerDay) -> onBirthDateSet(view, datePickerYear, datePickerMonth, datePickerDay),
                    initYear, initMonth, initDay);

            // One Calendar is reused for both limits. The earliest date is today's month and day
            // 70 years back, and the latest is the same day 18 years back.
            calendar.set(year - 70, month, dayOfMonth);
            datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
            calendar.set(defaultYear, month, dayOfMonth);
            datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
            datePickerDialog.show();
        }
    }

    private void onBirthDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Picker values 1995, 6 and 3 give "1995-07-03". profile changes only when the value
        // differs, and saving happens later through the birth diff.
        String birth = String.format(Locale.US, "%d-%02d-%02d", year, month + 1, dayOfMonth);
        if (!birth.equals(profile.getBirth())) {
            profile.setBirth(birth);
            bindBirthSection();
        }
    }

    private void toggleHideAge() {
        // A hide value of 1 sends 0, and any other value sends 1. The value the server returns is
        // stored in onSetHideAgeTaskSuccess.
        int newAgeHide = (profile.getAgeHide() == 1) ? 0 : 1;
        executeTask(new SetHideAgeTask(newAgeHide, this));
    }

    private void onCityClick(View v) {
        // The list is loaded once, for the profile's country, and reused while it is not empty.
        if (countryCodeList == null || countryCodeList.isEmpty()) {
            showProgressDialog("", getString(R.string.justdating_string00001669));
            loadCountryCodes();
        } else {
            showCountryPicker();
        }
    }

    private void loadCountryCodes() {
        executeTask(new CountryCityCodeListTask(this, profile.getCountry()));
    }

    private void showCountryPicker() {
        // Labels come from each map's first value, and onCountryPicked reads each map's first key.
        // With one entry per map these belong together.
        List<String> codeItemList = CollectionsKt.map(countryCodeList, item -> CollectionsKt.first(item.values()));
        String[] countryArray = new String[countryCodeList.size()];
        codeItemList.toArray(countryArray);

        new AlertDialog.Builder(this)
                .setItems(countryArray, (dialog, which) -> onCountryPicked(countryArray, dialog, which))
                .show();
    }

    private void onCountryPicked(String[] countryArray, DialogInterface dialog, int which) {
        // The code goes into profile.city for saveProfile's diff, and the name into cityC for
        // display.
        profile.setCity((String) countryCodeList.get(which).keySet().toArray()[0]);
        profile.setCityC(countryArray[which]);
        bindCitySection();
    }

    private void onHeightClick(View v) {
        // 82 options: "-" at index 0, then 140 to 220, because index i gives i + 139.
        String[] heightOptions = new String[82];
        for (int i = 0; i < 82; i++) {
            heightOptions[i] = i == 0 ? "-" : String.valueOf(i + 139);
        }
        new AlertDialog.Builder(this)
                .setItems(heightOptions, (dialog, which) -> onHeightPicked(heightOptions, dialog, which))
                .show();
    }

    private void onHeightPicked(String[] heightOptions, DialogInterface dialog, int which) {
        // Only the text view changes. saveProfile reads it back as the height value.
        binding.heightTextView.setText(heightOptions[which]);
    }

    private void onWeightClick(View v) {
        // 67 options: "-" at index 0, then 35 to 100, because index i gives i + 34.
        String[] weightOptions = new String[67];
        for (int i = 0; i < 67; i++) {
            weightOptions[i] = i == 0 ? "-" : String.valueOf(i + 34);
        }
        new AlertDialog.Builder(this)
                .setItems(weightOptions, (dialog, which) -> onWeightSelected(weightOptions, dialog, which))
                .show();
    }

    private void onWeightSelected(String[] weightOptions, DialogInterface dialog, int which) {
        binding.weightTextView.setText(weightOptions[which]);
    }

    private void onMbtiInfoClick(View v) {
        // Action 0 opens the description page, and action 1 opens the picker.
        handleMbtiAction(0, true);
    }

    private void onMbtiPickClick(View v) {
        handleMbtiAction(1, true);
    }

    private void loadMbtiTypes(int action) {
        // The action goes through the task and back to onMbtiTypeListTaskSuccess, so the right
        // screen opens after loading.
        executeTask(new MbtiTypeListTask(this, action));
    }

    private void handleMbtiAction(int action, boolean autoLoadIfEmpty) {
        // The callback passes false here. If the server returns an empty list, nothing opens
        // instead of the list loading again forever.
        if (autoLoadIfEmpty && (mbtiTypeResponse == null
                || mbtiTypeResponse.getMbtiTypeItemEntityList() == null
                || mbtiTypeResponse.getMbtiTypeItemEntityList().isEmpty())) {
            showCustomLoadingDialog(null, getString(R.string.justdating_string00000259), false);
            loadMbtiTypes(action);
            return;
        }

        if (action == 0) {
            openMbtiInfo();
        } else {
            showMbtiPicker();
        }
    }

    private void openMbtiInfo() {
        // The description page opens only when there is at least one type to show.
        if (mbtiTypeResponse != null && mbtiTypeResponse.getMbtiTypeItemEntityList() != null
                && !mbtiTypeResponse.getMbtiTypeItemEntityList().isEmpty()) {
            ActivityNavigator.openMbtiDescription(this, mbtiTypeResponse);
        }
    }

    private void showMbtiPicker() {
        if (mbtiTypeResponse == null) {
            return;
        }
        List<MbtiTypeItemEntity> entityList = mbtiTypeResponse.getMbtiTypeItemEntityList();
        if (entityList == null) {
            return;
        }
        int size = entityList.size();
        if (size <= 0) {
            return;
        }
        // Labels use the same "CODE (Name)" format as bindMbtiSection.
        List<String> codeItemList = CollectionsKt.map(entityList, item -> item.getCode() + " (" + item.getName() + ")");
        String[] mbtiOptions = new String[size];
        codeItemList.toArray(mbtiOptions);

        new AlertDialog.Builder(this)
                .setItems(mbtiOptions, (dialog, which) -> onMbtiPicked(entityList, dialog, which))
                .show();
    }

    private void onMbtiPicked(List<MbtiTypeItemEntity> entityList, DialogInterface dialog, int which) {
        // Dialog indexes follow entityList order, so the index picks the matching entity. Both its
        // code and the entity are stored.
        MbtiTypeItemEntity entity = entityList.get(which);
        String code = entity.getCode();
        profile.setMbtiType(code);
        profile.setMbtiTypeItemEntity(entity);
        bindMbtiSection();
    }

    private void onSasClick(View v) {
        // An enable flag of 0 shows the policy dialog first. Any other value opens the AI brief
        // screen directly.
        if (UserPreferences.getInstance().getInitData().getEnableSAS() == 0) {
            showSasDialog();
        } else {
            ActivityNavigator.openAIBrief(this);
        }
    }

    private void showSasDialog() {
        Dialog dialog = new Dialog(this);
        // The window background is made transparent, so only the inflated layout is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DialogAiPolicyBinding codeInvitationBinding = DialogAiPolicyBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(codeInvitationBinding.getRoot());
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        codeInvitationBinding.goTextView.setOnClickListener(view -> onSasLinkClick(dialog, view));
        codeInvitationBinding.cancelTextView.setOnClickListener(view -> dialog.cancel());
    }

    private void onSasLinkClick(Dialog dialog, View v) {
        // Without an entity the dialog simply closes. Otherwise the web page opens first and the
        // dialog closes after.
        SasEntity sasEntity = UserPreferences.getInstance().getInitData().getSasEntity();
        if (sasEntity != null) {
            ActivityNavigator.openWebView(this, getString(R.string.justdating_string00001544),
                    sasEntity.getUrl(), true, true, false);
        }
        dialog.cancel();
    }

    private void onPreviewProfileClick(View v) {
        // Preview also saves first. The profile page opens only after the save succeeds or when
        // nothing changed.
        previewAfterSave();
    }

    private void onChatTopicClick(View v) {
        // The current topic codes are passed to the editor. The new list arrives through
        // onUpdateChatTopic.
        ActivityNavigator.openProfileChatTopicEdit(this, profile.getChatTopic());
    }

    private void onNavigationClick(View v) {
        // Returning null satisfies Function0<Unit> from Java, and the result is never read.
        pendingAction = () -> {
            finish();
            return null;
        };
        validateAndSave();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called. The screen closes only through finish in
        // pendingAction, after saving.
        pendingAction = () -> {
            finish();
            return null;
        };
        validateAndSave();
    }

    private void previewAfterSave() {
        pendingAction = () -> {
            // The profile page opens with the edit-profile page type, so it knows where it was
            // opened from.
            ActivityNavigator.openUserProfile(this, UserPreferences.getInstance().getUserId(), FromPageType.EDIT_PROFILE_PAGE.getPageType());
            return null;
        };
        validateAndSave();
    }

    private void validateAndSave() {
        // An empty nickname shows a toast and stops. Nothing is saved and the queued action stays
        // unrun.
        String nicknameWarning = validateNickname();
        if (nicknameWarning != null) {
            Toast.makeText(this, nicknameWarning, Toast.LENGTH_SHORT).show();
            return;
        }
        // The keyboard is closed before saving, so it does not cover the loading dialog or stay up
        // after leaving.
        hideSoftInput();
        saveProfile();
    }

    private String validateNickname() {
        // Only this check trims. saveProfile reads the field again without trimming.
        String nickname = binding.nicknameEditText.getText().toString().trim();
        if (isEmptyText(nickname)) {
            return getString(R.string.justdating_string00000031);
        }
        return null;
    }

    private boolean isEmptyText(String value) {
        return StringUtils.isEmpty(value);
    }

    // ==================== MediaPicker Callback ====================

    @Override
    public void onCameraPhoto(Uri fileUri) {
    }

    @Override
    public void onImageSelected(Uri imageUri) {
    }

    /**
     * Only cropped images are uploaded. Camera and gallery results reach this screen through this
     * callback after cropping.
     */
    @Override
    public void onCropped(Uri croppedUri) {
        // The loading dialog stays up through the upload and the later photo-entry task until one
        // of their callbacks closes it.
        showCustomLoadingDialog(null, getString(R.string.justdating_string00000259), false);
        uploadPhotoFile(croppedUri);
    }

    @Override
    public void onVideoSelected(Uri videoUri) {
    }

    @Override
    public void onInvalidVideo() {
    }

    // ==================== Task Callbacks ====================

    @Override
    protected void onRetryLoad() {
        // A retry shows the loading view again and repeats the first load.
        super.onRetryLoad();
        showLoadingView();
        loadUserProfile();
    }

    @Override
    public void onUserProfileTaskSuccess(ProfileEntity entity) {
        // The Gson round trip makes a deep copy. Without it both fields would share the same
        // objects, every edit would also change the snapshot, and every diff would come out empty.
        originalProfile = gson.fromJson(gson.toJson(entity), new com.google.gson.reflect.TypeToken<ProfileEntity>() {
        }.getType());
        profile = entity;
        // The content view is shown before binding, so views change while visible.
        showContentView();
        bindAllSections();
    }

    @Override
    public void onUserProfileTaskFailed(int code, String message, int blockType) {
        // A failed first load leaves the error view, from which onRetryLoad can run.
        showErrorView();
        showErrorMessage(code, message);
    }

    @Override
    public void onUserProfileTaskNetworkError(ErrorType errorType) {
        showErrorView();
        handleNetworkError(errorType, false);
    }

    @Override
    public void onDatingPreferListTaskSuccess(DatingPreferListResponseEntity response) {
        // The list is cached, and the editor then opens for the datingPreferType stored by the
        // tap.
        datingPreferList = response;
        dismissLoadingDialog();
        openDatingPreferPage();
    }

    @Override
    public void onDatingPreferListTaskFailed(int code, String message) {
        dismissLoadingDialog();
        showErrorMessage(code, message);
    }

    @Override
    public void onDatingPreferListTaskNetworkError(ErrorType errorType) {
        dismissLoadingDialog();
        handleNetworkError(errorType, true);
    }

    @Override
    public void onEditProfilePhotoTaskSuccess(EditPhotoResponseEntity editPhotoResponseEntity) {
        dismissLoadingDialog();
        // The server's list replaces the local one, so the swaps, status changes and new photos
        // all appear in their slots.
        profile.setPhotoMediaList(editPhotoResponseEntity.getPhotoMediaList());
        bindMainPhotoSection();
        bindPhotoSlots();
    }

    @Override
    public void onEditProfilePhotoTaskFailed(int code, String message) {
        // The loading dialog is closed before the error is shown.
        dismissLoadingDialog();
        showErrorMessage(code, message);
    }

    @Override
    public void onEditProfilePhotoTaskNetworkError(ErrorType errorType) {
        dismissLoadingDialog();
        handleNetworkError(errorType, true);
    }

    @Override
    public void onDeleteProfilePhotoTaskSuccess() {
        dismissLoadingDialog();
        // The item at photoIndex is removed locally and the slots are rebound. The main photo
        // section is not rebound.
        CollectionsKt.removeAll(profile.getPhotoMediaList(), this::matchesPhotoToDelete);
        bindPhotoSlots();
    }

    @Override
    public void onDeleteProfilePhotoTaskFailed(int code, String message) {
        dismissLoadingDialog();
        showErrorMessage(code, message);
    }

    @Override
    public void onDeleteProfilePhotoTaskNetworkError(ErrorType errorType) {
        dismissLoadingDialog();
        handleNetworkError(errorType, true);
    }

    @Override
    public void onUploadPhotoResponseSuccess(PhotoResponseEntity response) {
        // The uploaded path is then linked to the slot. A second task follows, and the loading
        // dialog remains open until it finishes.
        uploadPhotoEntry(response.getImagePath(), null);
    }

    @Override
    public void onUploadPhotoResponseFailed(int code, String message) {
        dismissLoadingDialog();
        showErrorMessage(code, message);
    }

    @Override
    public void onUploadPhotoResponseNetworkError(ErrorType errorType) {
        dismissLoadingDialog();
        handleNetworkError(errorType, true);
    }

    private void uploadPhotoEntry(String imagePath, String coverPath) {
        HashMap<String, String> payload = new HashMap<>();
        // With photoIndex 2, status 1 and no cover this sends {"photo3": path, "status3": "1"}. A
        // cover adds "movie3".
        payload.put("photo" + (photoIndex + 1), imagePath);
        if (StringUtils.isNotEmpty(coverPath)) {
            payload.put("movie" + (photoIndex + 1), coverPath);
        }
        payload.put(statusKey(), String.valueOf(photoOpenStatus));
        executeTask(EditProfilePhotoTask.setNewPhoto(this, payload));
    }

    @Override
    public void onCountryCodeListTaskSuccess(List data) {
        // The raw list is stored, and each element is used as a map of code to name.
        countryCodeList = data;
        dismissLoadingDialog();
        showCountryPicker();
    }

    @Override
    public void onCountryCodeListTaskFailed(int code, String message) {
        dismissLoadingDialog();
        showErrorMessage(code, message);
    }

    @Override
    public void onCountryCodeListTaskNetworkError(ErrorType errorType) {
        dismissLoadingDialog();
        handleNetworkError(errorType, true);
    }

    @Override
    public void onSetHideAgeTaskSuccess(int result) {
        dismissLoadingDialog();
        // The value the server returns is stored, not the value that was requested.
        profile.setAgeHide(result);
        bindHideAgeSection();
    }

    @Override
    public void onSetHideAgeTaskFailed(int code, String message) {
        dismissLoadingDialog();
        showErrorMessage(code, message);
    }

    @Override
    public void onSetHideAgeTaskNetworkError(ErrorType errorType) {
        dismissLoadingDialog();
        handleNetworkError(errorType, true);
    }

    @Override
    public void onMbtiTypeListTaskSuccess(MbtiTypeResponseEntity entity, int action) {
        // The list is cached, and the stored action then runs without another load.
        mbtiTypeResponse = entity;
        dismissLoadingDialog();
        handleMbtiAction(action, false);
    }

    @Override
    public void onMbtiTypeListTaskFailed(int code, String message) {
        dismissLoadingDialog();
        showErrorMessage(code, message);
    }

    @Override
    public void onMbtiTypeListTaskNetworkError(ErrorType errorType) {
        dismissLoadingDialog();
        handleNetworkError(errorType, true);
    }

    @Override
    public void onEditAiBriefSuccess() {
        // A full reload replaces both profile copies and rebinds every section, so typed but
        // unsaved text is replaced by server values.
        loadUserProfile();
    }

    @Override
    public void onDeleteAudioTaskSuccess() {
        // The audio fields are cleared and the player stopped, so bindAudioSection shows the add
        // area again.
        profile.setAudioPath("");
        profile.setAudioUrl("");
        profile.setAudioSec(0);

        audioPlayer.setState(STATUS_READY);
        audioPlayer.stop();

        dismissLoadingDialog();
        bindAudioSection();
    }

    @Override
    public void onDeleteAudioTaskFailed(int code, String message) {
        dismissLoadingDialog();
        showErrorMessage(code, message);
    }

    @Override
    public void onDeleteAudioTaskNetworkError(ErrorType errorType) {
        dismissLoadingDialog();
        handleNetworkError(errorType, true);
    }

    @Override
    public void onSetAudio(Intent intent) {
        if (intent != null) {
            String audioPath = intent.getStringExtra("INTENT_STRING_AUDIO_PATH");
            int audioSec = intent.getIntExtra("INTENT_INT_AUDIO_SEC", 0);
            // Broadcasts that arrive before the profile loads, or that carry no path, are ignored.
            if (profile == null || !StringUtils.isNotEmpty(audioPath)) {
                return;
            }
            profile.setAudioUrl(audioPath);
            profile.setAudioSec(audioSec);
            // The player is made ready and set to READY, so the next tap on the play button starts
            // from the new path.
            audioPlayer.ensurePlayer();
            audioPlayer.setState(STATUS_READY);

            bindAudioSection();
        }
    }

    @Override
    public void onUpdateChatTopic(Intent intent) {
        if (intent != null) {
            String chatTopicItemListJson = intent.getStringExtra("OUTPUT_STRING_CHAT_TOPIC_ITEM_JSON");
            if (StringUtils.isNotEmpty(chatTopicItemListJson)) {
                Gson gson = new Gson();
                java.lang.reflect.Type chatTopicType = new TypeToken<List<PreferItemEntity>>() {
                }.getType();
                // Codes go to chatTopic for the next editor launch, names to the chips, and a
                // hashtag line to chatTopicShow. The names "Music" and "Travel" give "#Music,
                // #Travel".
                List<PreferItemEntity> chatTopicList = gson.fromJson(chatTopicItemListJson, chatTopicType);
                if (chatTopicList != null) {
                    List<String> displayNames = CollectionsKt.map(chatTopicList, PreferItemEntity::getName);
                    List<String> hashtags = CollectionsKt.map(displayNames, x -> "#" + x);
                    // The arguments are: separator ", ", empty prefix and postfix, a limit of -1
                    // for no limit, empty truncation text, and each item as it is.
                    String hashtagText = CollectionsKt.joinToString(hashtags, ", ", "", "", -1, "", x -> x);
                    List hashtagCodes = CollectionsKt.map(chatTopicList, PreferItemEntity::getCode);

                    profile.setChatTopic(hashtagCodes);
                    profile.setChatTopicText(displayNames);
                    profile.setChatTopicShow(hashtagText);

                    bindChatTopics();
                }
            }
        }
    }

    @Override
    public void onUploadLoop(Intent intent) {
        if (intent != null) {
            String loopJson = intent.getStringExtra("OUTPUT_STRING_JSON_VIDEO_RESPONSE");
            if (StringUtils.isNotEmpty(loopJson)) {
                Gson gson = new Gson();
                UploadLoopVideoResponseEntity uploadLoopVideoResponseEntity = gson.fromJson(loopJson, UploadLoopVideoResponseEntity.class);
                String[] loopVideoPath = new String[]{
                        uploadLoopVideoResponseEntity.getImgPath(),
                        uploadLoopVideoResponseEntity.getMoviePath()
                };
                String imagePath = loopVideoPath[0];
                String coverPath = loopVideoPath[1];

                // Both paths must be non-empty. The image path then goes under photoN, the movie
                // path under movieN, and the slot's status under statusN, with N taken from
                // photoIndex.
                if (StringUtils.areAllNotEmptyStrict(loopVideoPath)) {
                    showLoadingDialog();
                    uploadPhotoEntry(imagePath, coverPath);
                }
            }
        }
    }
}
