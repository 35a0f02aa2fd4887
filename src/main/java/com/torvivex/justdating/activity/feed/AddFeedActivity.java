/*
 * Lets the user compose a feed post from photos, a message, selectable hashtags, privacy settings
 * and an ad-share flag, then uploads the photos and creates the post. onCreate sets defaults,
 * builds the photo and hashtag lists and asks the server for hashtags; privacy choices come back
 * as broadcasts through BroadcastReceiverHelper, registered in onCreate and removed in onDestroy.
 * Picked photos collect as URIs in photoUris. Posting decodes each one to bytes with Glide and
 * runs one UploadPhotoTask per image, counting pendingUploadCount down as each upload or load
 * ends. The last to end starts AddFeedTask with the image paths gathered so far, and success
 * broadcasts, shows a toast and closes the screen.
 */
package com.torvivex.justdating.activity.feed;

import app.util.StringUtils;

import app.binding2.ActivityAddFeedBinding;

import com.torvivex.justdating.activity.base.BaseActivity;

import app.feed.adapter.HashTagItem;

import app.feed.adapter.PhotoItem;

import multitype.MultiTypeAdapter;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.feed.entity.FeedPrivacyDialogDataEntity;
import com.torvivex.justdating.helper.BroadcastReceiverHelper;
import com.torvivex.justdating.helper.AppBroadcasts;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.helper.MediaPicker;
import com.torvivex.justdating.manager.AdSharePreferences;
import com.torvivex.justdating.ui.recyclerview.CustomLinearLayoutManager;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.task.feed.AddFeedTask;
import com.torvivex.justdating.webservice.task.feed.FeedHashTagTask;
import com.torvivex.justdating.webservice.task.feed.entity.AddFeedPhotoItemEntity;
import com.torvivex.justdating.webservice.task.feed.entity.FeedHashTagEntity;
import com.torvivex.justdating.webservice.task.photo.UploadPhotoTask;
import com.torvivex.justdating.webservice.task.photo.entity.PhotoResponseEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;

/**
 * Create a feed
 */
public class AddFeedActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, PhotoItem.PhotoItemListener, MediaPicker.PickerCallback, UploadPhotoTask.UploadPhotoResponseListener, AddFeedTask.AddFeedTaskListener, BroadcastReceiverHelper.FeedPrivacyListener, FeedHashTagTask.FeedHashTagTaskListener, HashTagItem.HashTagListener {

    // ===========================================================
    // Fields
    // ===========================================================
    private ActivityAddFeedBinding binding;

    /**
     * Created in initFromIntent; camera, gallery, activity-result and permission events all go
     * through it.
     */
    private MediaPicker presenter;

    /**
     * Text actually sent, built in submitFeed from the edit box plus the selected hashtags.
     */
    private String message;

    /**
     * Starts as ALL and is replaced only by onFeedPrivacyChanged; updatePrivacyText switches on
     * it, so it must be set before initViews runs.
     */
    private FeedPrivacyType privacyType;

    /**
     * Filled from the privacy entity's open type; 1 shows the open label and is the default.
     */
    private int visibilityType;

    /**
     * Filled from the privacy entity's share type and sent to AddFeedTask as is; defaults to 1.
     */
    private int commentType;

    /**
     * Number of images still being decoded or uploaded for the current submit; reaching zero or
     * below sends the post.
     */
    private int pendingUploadCount;

    /**
     * 1 when the ad-share switch is on, 0 when off, read from and saved to AdSharePreferences.
     */
    private int adShareEnabled;

    /**
     * Shared with the PhotoItem in photoAdapter, so changes here show in the list after a notify
     * call.
     */
    private final List<Uri> photoUris = new ArrayList<>();

    /**
     * Cleared at each submit and filled only by successful uploads, so failed images are left out
     * of the post.
     */
    private final List<AddFeedPhotoItemEntity> uploadedPhotos = new ArrayList<>();

    /**
     * Shared with the HashTagItem; each entry's selected flag decides whether submitFeed appends
     * it.
     */
    private final List<FeedHashTagEntity> hashTags = new ArrayList<>();

    private MultiTypeAdapter photoAdapter;

    /**
     * Read from the intent, 0 by default; 1 shows the night prompt, and the value is passed on to
     * AddFeedTask.
     */
    private int nightFeedType;

    private MultiTypeAdapter hashTagAdapter;

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activityAddFeed_postTextView: {
                submitFeed();
                break;
            }
            case R.id.activityAddFeed_privacyTextView: {
                showPrivacyDialog();
                break;
            }
            case R.id.activityAddFeed_adShareLinearLayout: {
                toggleAdShare();
                break;
            }
            case R.id.activityAddFeed_adShareTextView: {
                // Opens the social share page on the web host in an in-app web view.
                ActivityNavigator.openWebView(this, getString(R.string.justdating_string00000866), WebServiceHostCenter.getWebHost("/social_share.php"), true, false, false);
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void onAddPhotoClicked(int position) {
        // Only a position at or past the end of the picked photos opens the picker, so tapping an
        // existing photo does nothing; the list is also locked while a post is in progress.
        if (isLoading() || position < photoUris.size()) {
            return;
        }

        int[] textIds = {R.string.justdating_string00000176, R.string.justdating_string00000177};
        String[] texts = new String[2];
        // Maps the two string ids to text in order, so item 0 is the camera entry and item 1 the
        // gallery entry, matching onPhotoSourceSelected.
        ArraysKt.map(textIds, this::getString).toArray(texts);
        new AlertDialog.Builder(this).setItems(texts, (dialog, which) -> onPhotoSourceSelected(dialog, which)).show();
    }

    @Override
    public void onPhotoRemoved(int position) {
        // Ignores removals while posting, since submitFeed is iterating photoUris, and ignores
        // positions with no photo.
        if (isLoading() || position >= photoUris.size()) {
            return;
        }
        photoUris.remove(position);
        if (photoAdapter != null) {
            photoAdapter.notifyItemRemoved(position);
        }
    }

    @Override
    public void onCameraPhoto(Uri uri) {
        addPhoto(uri);
    }

    @Override
    public void onImageSelected(Uri uri) {
        addPhoto(uri);
    }

    @Override
    public void onVideoSelected(Uri videoUri) {
        // no need to implement
    }

    @Override
    public void onCropped(Uri uri) {
        // no need to implement
    }

    @Override
    public void onInvalidVideo() {
        // no need to implement
    }

    @Override
    public void onHashTagToggled(int position) {
        // Selection is frozen while posting because submitFeed reads the flags into the message.
        if (isLoading() || position >= hashTags.size()) {
            return;
        }

        FeedHashTagEntity hashTag = hashTags.get(position);
        // Flips the flag in place; the adapter shares this list, so only a redraw of the position
        // is needed.
        hashTag.setSelected(!hashTag.isSelected());
        if (hashTagAdapter != null) {
            hashTagAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passed on to the picker so camera and gallery results can come back as a new photo.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAddFeedTaskFailed(int statusCode, String errorMessage) {
        // Clears the loading state so the user can tap post again; the uploaded paths are rebuilt
        // on the next submit.
        stopLoading();
        handleErrorResponse(statusCode, errorMessage);
    }

    @Override
    public void onAddFeedTaskNetworkError(ErrorType errorType) {
        stopLoading();
        handleNetworkError(errorType, true);
    }

    @Override
    public void onAddFeedTaskSuccess() {
        stopLoading();
        // Announces the new post to other screens before this one closes.
        AppBroadcasts.sendAddFeedSuccess(this);
        Toast.makeText(this, R.string.justdating_string00000250, Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.activityAddFeed_adShareSwitchCompat: {
                saveAdShareSetting(isChecked);
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);

        binding = ActivityAddFeedBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        // Registered before any dialog can open so a privacy change is not missed; removed in
        // onDestroy.
        BroadcastReceiverHelper.addListener(this);

        // Must run first: it sets privacyType, adShareEnabled and nightFeedType, which initViews
        // reads.
        initFromIntent();
        initViews();
        fetchHashTags();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        BroadcastReceiverHelper.removeListener(this);
    }

    @Override
    public void onFeedHashTagTaskFailed(int statusCode, String errorMessage) {
        handleErrorResponse(statusCode, errorMessage);
    }

    @Override
    public void onFeedHashTagTaskNetworkError(ErrorType errorType) {
        handleNetworkError(errorType, true);
    }

    @Override
    public void onFeedHashTagTaskSuccess(List<String> hashTagList) {
        // Rebuilds the list each time, so a repeated response replaces old tags and resets every
        // selection.
        hashTags.clear();
        for (String hashTagText : hashTagList) {
            FeedHashTagEntity hashTagEntity = new FeedHashTagEntity();
            hashTagEntity.setHashTag(hashTagText);
            hashTags.add(hashTagEntity);
        }

        // With no tags the title and list keep their layout visibility and no adapter is made.
        if (hashTags.size() > 0) {
            showHashTagList();
            refreshHashTagList();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The picker receives permission results so it can continue a camera or gallery request.
        presenter.handlePermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onUploadPhotoResponseFailed(int errorCode, String error) {
        handleErrorResponse(errorCode, error);
        // A failed upload still counts as finished, so the post goes out with the remaining
        // images.
        onUploadFinished();
    }

    @Override
    public void onUploadPhotoResponseNetworkError(ErrorType error) {
        handleNetworkError(error, true);
        onUploadFinished();
    }

    @Override
    public void onUploadPhotoResponseSuccess(PhotoResponseEntity entity) {
        // Only the server image path is kept; AddFeedTask receives the list of these entries.
        AddFeedPhotoItemEntity uploadPhoto = new AddFeedPhotoItemEntity();
        uploadPhoto.setImagePath(entity.getImagePath());
        uploadedPhotos.add(uploadPhoto);
        onUploadFinished();
    }

    @Override
    public void onFeedPrivacyChanged(Intent intent) {
        // Result of the dialog opened by showPrivacyDialog; an empty or missing extra leaves the
        // current settings unchanged.
        String json = intent.getStringExtra("STRING_JSON_FEED_PRIVACY_DIALOG_DATA_ENTITY");
        if (StringUtils.isEmpty(json)) {
            return;
        }

        FeedPrivacyDialogDataEntity entity = new Gson().fromJson(json, FeedPrivacyDialogDataEntity.class);
        // The entity's open type maps to visibilityType and its share type to commentType, the
        // reverse of showPrivacyDialog.
        privacyType = entity.getFeedPrivacyType();
        visibilityType = entity.getOpenType();
        commentType = entity.getShareType();

        updatePrivacyText();
    }

    // ===========================================================
    // Methods
    // ===========================================================
    private void initViews() {
        setupToolbar();
        setupPostClick();
        updateNightFeedVisibility();
        setupPhotoList();
        setupHashTagLayout();
        updatePrivacyText();
        setupAdShareViews();
    }

    private void setupAdShareViews() {
        binding.activityAddFeedAdShareLinearLayout.setOnClickListener(this);

        // The switch itself cannot be tapped; the whole row toggles it through toggleAdShare.
        binding.adShareSwitchCompat.setClickable(false);
        // State is set before the listener is attached, so the initial value is not written back
        // to preferences.
        binding.adShareSwitchCompat.setChecked(adShareEnabled == 1);
        binding.adShareSwitchCompat.setOnCheckedChangeListener(this);

        binding.adShareTextView.setOnClickListener(this);
        // Label plus a space; a second space added below carries the icon, giving the label, a gap
        // and then the image.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(getString(R.string.justdating_string00002380) + " ");

        Drawable drawable = ContextCompat.getDrawable(this, 2131231687);

        // Without the drawable the text view keeps its layout text and the icon label is not
        // applied.
        if (drawable == null) {
            return;
        }

        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_CENTER);

        stringBuilder.append(" ");
        // Span covers only the last character, the space just appended, so the image replaces that
        // one space.
        stringBuilder.setSpan(imageSpan, stringBuilder.length() - 1, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.adShareTextView.setText(stringBuilder);
    }

    private void setupHashTagLayout() {
        binding.hashTagCustomRecyclerView.setLayoutManager(new CustomLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    private void refreshHashTagList() {
        binding.hashTagCustomRecyclerView.setVisibility(View.VISIBLE);
        // The adapter is made once around the shared hashTags list; later calls only refresh it.
        if (hashTagAdapter == null) {
            List<Object> objectList = new ArrayList<>();
            objectList.add(new HashTagItem(this, hashTags));

            hashTagAdapter = new MultiTypeAdapter(this, objectList);
            binding.hashTagCustomRecyclerView.setAdapter(hashTagAdapter);
        }

        hashTagAdapter.notifyDataSetChanged();
    }

    private void showHashTagList() {
        binding.activityAddFeedHashTagTitleTextView.setVisibility(View.VISIBLE);
    }

    private void updateNightFeedVisibility() {
        // Only a value of 1 shows the night prompt; any other value hides it.
        binding.activityAddFeedNightPromptTextView.setVisibility(nightFeedType == 1 ? View.VISIBLE : View.GONE);
    }

    private void setupPhotoList() {
        binding.photoCustomRecyclerView.setLayoutManager(new CustomLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        if (photoAdapter == null) {
            List<Object> objectList = new ArrayList<>();
            // The PhotoItem wraps photoUris directly, with 9 passed as its third argument.
            objectList.add(new PhotoItem(this, photoUris, 9));

            photoAdapter = new MultiTypeAdapter(this, objectList);
            binding.photoCustomRecyclerView.setAdapter(photoAdapter);
        }

        photoAdapter.notifyDataSetChanged();
    }

    private void setupPostClick() {
        binding.activityAddFeedPostTextView.setOnClickListener(this);
    }

    private void updatePrivacyText() {
        // Set again on each update, which leaves the same single listener.
        binding.activityAddFeedPrivacyTextView.setOnClickListener(this);

        String privacyText;
        // FRIEND and MY get their own labels; ALL and any other value fall to the default label.
        switch (privacyType) {
            case FRIEND: {
                privacyText = getString(R.string.justdating_string00000462);
                break;
            }
            case MY: {
                privacyText = getString(R.string.justdating_string00000185);
                break;
            }
            default: {
                privacyText = getString(R.string.justdating_string00000039);
                break;
            }
        }

        // Adds a full-width colon before the label, so "Friends" shows as "：Friends".
        binding.activityAddFeedLookAtTextView.setText(String.format("：%s", privacyText));
        binding.activityAddFeedOpenTextView.setVisibility(visibilityType == 1 ? View.VISIBLE : View.GONE);
    }

    private void setupToolbar() {
        binding.toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        binding.toolbar.setBackgroundResource(R.drawable.bg_purple_8_b21c082a_gradient_rectengle);
        setSupportActionBar(binding.toolbar);
    }

    private void initFromIntent() {
        nightFeedType = getIntent().getIntExtra("INT_NIGHT_FEED_TYPE", 0);
        presenter = new MediaPicker(this, this, false);
        // Defaults used until the privacy dialog broadcasts a change: all can see, open type 1,
        // share type 1.
        privacyType = FeedPrivacyType.ALL;
        visibilityType = 1;
        commentType = 1;
        adShareEnabled = AdSharePreferences.getInstance().getAdShareType();
    }

    /**
     * Callback from popup window of adding photo
     */
    private void onPhotoSourceSelected(DialogInterface dialog, int which) {
        // which is the index from onAddPhotoClicked's list: 0 camera, 1 gallery; other values are
        // ignored.
        switch (which) {
            case 0: {
                presenter.openCamera();
                break;
            }
            case 1: {
                presenter.openImagePicker();
                break;
            }
            default: {
                break;
            }
        }
    }

    private void onUploadFinished() {
        // Called once per image whether its load failed or its upload succeeded or failed; for
        // example, 3 images with one failed upload go 3, 2, 1, 0 and the post is sent with 2
        // paths.
        pendingUploadCount--;
        if (pendingUploadCount <= 0) {
            sendAddFeedTask();
        }
    }

    private void saveAdShareSetting(boolean enabled) {
        // Called from the switch listener, so a tap on the row both updates the field and saves
        // the preference.
        adShareEnabled = enabled ? 1 : 0;
        AdSharePreferences.getInstance().setAdShareType(adShareEnabled);
    }

    private void toggleAdShare() {
        // Changing the checked state fires onCheckedChanged, which does the saving.
        binding.adShareSwitchCompat.setChecked(!binding.adShareSwitchCompat.isChecked());
    }

    private void addPhoto(Uri photo) {
        // Adding stops once the list is larger than the limit.
        if (photoUris.size() > PhotoItem.MAX_IMAGE_COUNT) {
            return;
        }

        photoUris.add(photo);
        if (photoAdapter != null) {
            int changePosition = photoUris.size() - 1;
            // When the new photo brings the list to the limit, its position is reported as changed
            // instead of inserted.
            if (photoUris.size() == PhotoItem.MAX_IMAGE_COUNT) {
                photoAdapter.notifyItemChanged(changePosition);
            } else {
                photoAdapter.notifyItemInserted(changePosition);
            }
        }
    }

    private void submitFeed() {
        if (isLoading()) {
            return;
        }

        // At least one photo is required; otherwise a toast is shown and nothing is sent.
        if (photoUris.isEmpty()) {
            Toast.makeText(this, R.string.justdating_string00000128, Toast.LENGTH_LONG).show();
            return;
        }

        startLoading();

        showProgressDialog(null, getString(R.string.justdating_string00001669));

        // Message text is read here at submit time, not as the user types.
        message = binding.activityAddFeedMessageEditText.getText().toString();

        // For example, "hi" with "#a" and "#b" selected becomes "hi\n#a #b "; with tags present
        // but none selected, only "\n" is added.
        if (!hashTags.isEmpty()) {
            message += "\n";
            for (FeedHashTagEntity hashTag : hashTags) {
                if (hashTag.isSelected()) {
                    message += hashTag.getHashTag() + " ";
                }
            }
        }

        // The counter is set to the number of images to load before any load starts, so an
        // upload that finishes before the next decode cannot bring it to zero early.
        pendingUploadCount = 0;
        // Clears paths from an earlier failed attempt so they are not sent twice.
        uploadedPhotos.clear();
        for (Uri uri : photoUris) {
            if (!StringUtils.isEmpty(uri.getPath())) {
                pendingUploadCount++;
            }
        }
        // If every URI has an empty path, nothing is uploaded and the post goes out with no image
        // paths.
        if (pendingUploadCount == 0) {
            sendAddFeedTask();
            return;
        }

        // Uses the same empty-path test as the counting loop, so exactly as many loads start as
        // were counted.
        for (Uri uri : photoUris) {
            if (StringUtils.isEmpty(uri.getPath())) {
                continue;
            }

            // Each image is scaled to fit within 1080 by 1080 and delivered as bytes. A failed
            // load decrements the counter like a finished upload.
            Glide.with(this)
                .as(byte[].class)
                .load(uri)
                .override(1080, 1080)
                .fitCenter()
                .into(new CustomTarget<byte[]>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // no need for implement
                    }

                    // A load that fails never reaches uploadPhoto, so it must count down here or
                    // the post would never be sent.
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        onUploadFinished();
                    }

                    @Override
                    public void onResourceReady(@NonNull byte[] resource, @Nullable Transition<? super byte[]> transition) {
                        // The decoded bytes go to a new UploadPhotoTask, whose callbacks each call
                        // onUploadFinished.
                        uploadPhoto(resource);
                    }
                });
        }
    }

    private void showPrivacyDialog() {
        // Current settings are sent to the dialog, and its result comes back through
        // onFeedPrivacyChanged.
        FeedPrivacyDialogDataEntity entity = new FeedPrivacyDialogDataEntity();
        entity.setFeedPrivacyType(privacyType);
        entity.setOpenType(visibilityType);
        entity.setShareType(commentType);

        ActivityNavigator.openFeedPrivacyDialog(this, entity);
    }

    private void sendAddFeedTask() {
        // Uses uploadedPhotos as collected so far, which may be fewer than the photos picked.
        runTask(new AddFeedTask(this, uploadedPhotos, message, privacyType.getPrivacyTypeString(), visibilityType, commentType, adShareEnabled, nightFeedType));
    }

    private void fetchHashTags() {
        runTask(new FeedHashTagTask(this));
    }

    private void uploadPhoto(byte[] photoBytes) {
        runTask(new UploadPhotoTask(this, photoBytes));
    }
}
