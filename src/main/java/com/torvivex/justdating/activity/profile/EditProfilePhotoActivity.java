/*
 * Manages the member's profile photo slots. After the profile loads, the slots keyed photo2 to
 * photo5 are drawn from the profile's photo media list: a filled slot shows its image with a
 * delete marker and, when hidden, a lock marker, and an empty slot shows a plus icon. Tapping a
 * slot stores its index in photoIndex and opens a dialog chain: empty slots ask for visibility and
 * then camera or gallery, and filled slots offer a visibility change or deletion. A new photo
 * moves from MediaPicker's onCropped through a file read, UploadPhotoTask and
 * EditProfilePhotoTask, which saves the returned image path under the slot's photo and status
 * keys. Edit and delete successes update the local list and redraw every slot, and each step
 * relies on photoIndex and photoVisibility still holding the values from the last tap.
 */
package com.torvivex.justdating.activity.profile;

import app.util.DensityUtils;

import com.torvivex.justdating.activity.base.BaseActivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.binding2.EditProfilePhotoBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.torvivex.justdating.R;
import com.torvivex.justdating.helper.MediaPicker;
import com.torvivex.justdating.manager.AccountManager;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.photo.UploadPhotoTask;
import com.torvivex.justdating.webservice.task.photo.entity.PhotoResponseEntity;
import com.torvivex.justdating.webservice.task.profile.DeleteProfilePhotoTask;
import com.torvivex.justdating.webservice.task.profile.EditProfilePhotoTask;
import com.torvivex.justdating.webservice.task.profile.UserProfileTask;
import com.torvivex.justdating.webservice.task.profile.entity.EditPhotoResponseEntity;
import com.torvivex.justdating.webservice.task.profile.entity.ProfileEntity;
import com.torvivex.justdating.webservice.task.profile.entity.ProfileMediaItemEntity;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

import okio.BufferedSource;
import okio.Okio;

public class EditProfilePhotoActivity extends BaseActivity implements UserProfileTask.UserProfileTaskListener,
        MediaPicker.PickerCallback, UploadPhotoTask.UploadPhotoResponseListener,
        EditProfilePhotoTask.EditProfilePhotoTaskListener, DeleteProfilePhotoTask.DeleteProfilePhotoTaskListener {

    // Properties
    private MediaPicker imagePicker;
    /**
     * Null until onUserProfileTaskSuccess. Slots and their click listeners are set up only after
     * that, so the dialog handlers can read it.
     */
    private ProfileEntity profile;
    /**
     * Zero-based index of the last tapped slot. The server keys use index + 1, so index 2 maps to
     * "photo3" and "status3", while DeleteProfilePhotoTask receives the index unchanged.
     */
    private int photoIndex = 0;
    /**
     * Visibility chosen for the next new photo, set to 1 or 0 by onVisibilityChosen and sent as
     * the status value in saveNewPhoto.
     */
    private int photoVisibility;
    private EditProfilePhotoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);

        binding = EditProfilePhotoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setContentViewId(R.id.activityEditProfilePhoto_contentView);

        init();
        setupToolbar();
        showLoadingView();
        loadUserProfile();
    }

    @Override
    protected void onRetryLoad() {
        showLoadingView();
        loadUserProfile();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_alpha_in_duration_300,
                R.anim.activity_alpha_out_duration_300);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the picker, whose outcome reaches this activity through the
        // PickerCallback methods, here onCropped.
        imagePicker.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        if (imagePicker != null) {
            imagePicker.release();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        imagePicker.handlePermissionResult(requestCode, permissions, grantResults);
    }

    private void init() {
        // This activity is passed as both the host and the PickerCallback, so the picker's
        // outcomes arrive in onCropped and the other callback methods below.
        imagePicker = new MediaPicker(this, this, true);
    }

    private void setupToolbar() {
        binding.toolbar.setNavigationOnClickListener(EditProfilePhotoActivity.this::onNavigationClick);
    }

    private void onNavigationClick(View view) {
        finish();
    }

    private void setupViews() {
        renderPhotoSlots();
        setupCancelClick();
    }

    private void setupCancelClick() {
        binding.doneView.setOnClickListener(EditProfilePhotoActivity.this::onCancelClick);
    }

    private void onCancelClick(View view) {
        finish();
    }

    /**
     * Only slots 1 to 4 (keys photo2 to photo5) are drawn here. It runs again after every edit or
     * delete so the views match the list.
     */
    private void renderPhotoSlots() {
        renderSlot(binding.photo2ImageView, binding.photo2DeleteImageView, binding.photo2LockImageView, 1);
        renderSlot(binding.photo3ImageView, binding.photo3DeleteImageView, binding.photo3LockImageView, 2);
        renderSlot(binding.photo4ImageView, binding.photo4DeleteImageView, binding.photo4LockImageView, 3);
        renderSlot(binding.photo5ImageView, binding.photo5DeleteImageView, binding.photo5LockImageView, 4);
    }

    private void renderSlot(ImageView photoView, ImageView deleteView, ImageView lockView, int slotIndex) {
        // Finds the media item whose key matches this slot; for example, slotIndex 3 looks for
        // "photo4". Null means the slot is empty, and if several items share a key the first one
        // wins.
        ProfileMediaItemEntity mediaItem = CollectionsKt.firstOrNull(profile.getPhotoMediaList(), item -> {
            String key = "photo" + (slotIndex + 1);
            return key.equals(item.getPhotoI());
        });

        if (mediaItem != null) {
            Glide.with(this)
                    .load(mediaItem.getPhoto())
                    .transform(new CenterCrop(), new RoundedCorners(DensityUtils.dpToPx(this, 6)))
                    .into(photoView);
            deleteView.setVisibility(View.VISIBLE);
            // photoOpen 0 shows the lock icon, and any other value hides it.
            lockView.setVisibility(mediaItem.getPhotoOpen() == 0 ? View.VISIBLE : View.GONE);
        } else {
            // Empty slot: show plus icon
            photoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            photoView.setImageResource(R.drawable.ic_plus_pu_30);
            deleteView.setVisibility(View.GONE);
            lockView.setVisibility(View.GONE);
        }

        // Set on every redraw, replacing the previous listener, so each slot always opens the
        // dialogs for its own index.
        photoView.setOnClickListener(view -> onPhotoClick(slotIndex, view));
    }

    private void onPhotoClick(int index, View view) {
        selectPhotoSlot(index);
    }

    private String statusKey() {
        // Converts the zero-based photoIndex to the one-based key; for example, index 1 gives
        // "status2".
        int index = photoIndex + 1;
        return "status" + index;
    }

    /**
     * Used as the removal predicate after a delete, so it reads photoIndex when the response
     * arrives, not when the delete was requested.
     */
    private Boolean matchesCurrentPhoto(ProfileMediaItemEntity item) {
        String currentKey = "photo" + (photoIndex + 1);
        return currentKey.equals(item.getPhotoI());
    }

    private void onPhotoSourceChosen(DialogInterface dialog, int which) {
        // Item 0 opens the camera and item 1 the gallery, and any other position does nothing.
        switch (which) {
            case 0:
                imagePicker.openCamera();
                break;
            case 1:
                imagePicker.openImagePicker();
                break;
        }
    }

    private void onDeletePhotoConfirmed(DialogInterface dialog, int which) {
        // The progress dialog stays up until one of the delete callbacks dismisses it.
        showProgressDialog(null, getString(R.string.justdating_string00000259), false);
        deletePhoto();
    }

    private void onPhotoOptionsChosen(DialogInterface dialog, int which) {
        // Reached for filled slots whose photoOpen is not 1. Item 0 requests status 1 for the
        // slot, and item 1 asks for confirmation before deleting.
        switch (which) {
            case 0:
                setPhotoVisible();
                break;
            case 1: {
                // Closes the options list before showing the confirmation dialog, whose negative
                // button only closes it.
                dialog.cancel();
                AlertDialog.Builder deletePhotoDialog = new AlertDialog.Builder(EditProfilePhotoActivity.this);
                deletePhotoDialog.setMessage(R.string.justdating_string00000284)
                        .setPositiveButton(R.string.justdating_string00000148, this::onDeletePhotoConfirmed)
                .setNegativeButton(R.string.justdating_string00000005, (dialog1, which1) -> {
                });
                deletePhotoDialog.show();
                break;
            }
        }
    }

    /**
     * Does the same as onDeletePhotoConfirmed and is wired to the confirmation shown from the
     * photoOpen 1 options.
     */
    private void onDeletePhotoConfirmedAlt(DialogInterface dialog, int which) {
        showProgressDialog(null, getString(R.string.justdating_string00000259), false);
        deletePhoto();
    }

    private void onPublicPhotoOptionsChosen(DialogInterface dialog, int which) {
        // Reached for slots whose photoOpen is 1. Item 0 requests status 0, and item 1 confirms
        // and then deletes, as in the other options dialog.
        switch (which) {
            case 0:
                setPhotoHidden();
                break;
            case 1: {
                dialog.cancel();
                AlertDialog.Builder deletePhotoDialog = new AlertDialog.Builder(EditProfilePhotoActivity.this);
                deletePhotoDialog.setMessage(R.string.justdating_string00000284)
                        .setPositiveButton(R.string.justdating_string00000148, this::onDeletePhotoConfirmedAlt)
                .setNegativeButton(R.string.justdating_string00000005, (dialog1, which1) -> {
                });
                deletePhotoDialog.show();
                break;
            }
        }
    }

    private void onVisibilityChosen(DialogInterface dialog, int which) {
        // Stores the visibility before opening the picker, because saveNewPhoto reads it only
        // after the upload finishes. Item 0 gives 1 and item 1 gives 0.
        switch (which) {
            case 0:
                photoVisibility = 1;
                dialog.cancel();
                showPickerDialog();
                break;
            case 1:
                photoVisibility = 0;
                dialog.cancel();
                showPickerDialog();
                break;
        }
    }

    private void deletePhoto() {
        // Deletes by the zero-based photoIndex, while the edit requests use one-based keys.
        DeleteProfilePhotoTask deletePhotoTask = new DeleteProfilePhotoTask(EditProfilePhotoActivity.this, photoIndex);
        executeTask(deletePhotoTask);
    }

    /**
     * Holds two string entries. For example, photoIndex 2 with visibility 1 gives photo3 set to
     * the uploaded path and status3 set to "1".
     */
    private void saveNewPhoto(String key) {
        HashMap param = new HashMap<>();
        String photoKey = "photo" + (photoIndex + 1);
        String statusKey = "status" + (photoIndex + 1);
        param.put(photoKey, key);
        param.put(statusKey, String.valueOf(photoVisibility));

        // The progress dialog opened in onCropped stays up until an edit callback dismisses it.
        EditProfilePhotoTask editProfilePhotoTask = EditProfilePhotoTask.setNewPhoto(EditProfilePhotoActivity.this, param);
        executeTask(editProfilePhotoTask);
    }

    private void setPhotoHidden() {
        // Sends status 0 for the current slot, so photoIndex 3 gives status4 = 0. On success the
        // media list is replaced and redrawn.
        EditProfilePhotoTask setPhotoTask = EditProfilePhotoTask
                .setPhotoStatus(EditProfilePhotoActivity.this, statusKey(), 0);
        executeTask(setPhotoTask);
    }

    private void setPhotoVisible() {
        EditProfilePhotoTask setPhotoTask = EditProfilePhotoTask
                .setPhotoStatus(EditProfilePhotoActivity.this, statusKey(), 1);
        executeTask(setPhotoTask);
    }

    private void uploadPhotoFile(Uri uri) {
        // Treats the cropped Uri's path as a local file path and reads the whole file into memory
        // before the upload.
        File photo = new File(uri.getPath());
        byte[] fileBytes = null;
        try {
            BufferedSource readFileBufferedSource = Okio.buffer(Okio.source(photo));
            fileBytes = readFileBufferedSource.readByteArray();
            readFileBufferedSource.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // If the read fails, no upload starts and the progress dialog opened in onCropped is
        // dismissed.
        if (fileBytes != null) {
            UploadPhotoTask uploadPhotoTask = new UploadPhotoTask(EditProfilePhotoActivity.this, fileBytes);
            executeTask(uploadPhotoTask);
        } else {
            dismissProgressDialog();
        }
    }

    /**
     * Only onCropped starts an upload; the camera, gallery and video callbacks below take no
     * action here.
     */
    @Override
    public void onCameraPhoto(Uri image) {

    }

    @Override
    public void onVideoSelected(Uri video) {

    }

    @Override
    public void onInvalidVideo() {

    }

    @Override
    public void onImageSelected(Uri image) {

    }

    @Override
    public void onCropped(Uri image) {
        // Opens the progress dialog, which stays up across the file read, the upload and the
        // profile edit.
        showProgressDialog(null, getString(R.string.justdating_string00000259), false);
        uploadPhotoFile(image);
    }

    private void selectPhotoSlot(int index) {
        // Stored before any dialog opens, because every later step reads photoIndex, including the
        // save after upload, a status change and a delete.
        photoIndex = index;
        ProfileMediaItemEntity mediaItem = CollectionsKt.firstOrNull(profile.getPhotoMediaList(), entity -> {
            String key = "photo" + (index + 1);
            return key.equals(entity.getPhotoI());
        });

        // Index 0 skips the visibility dialog and goes straight to the picker. saveNewPhoto then
        // sends the current photoVisibility, which is 0 if none was chosen yet.
        if (photoIndex == 0) {
            showPickerDialog();
        } else {
            // An empty slot asks for visibility first. A filled slot with photoOpen 1 gets the
            // hide/delete options, and any other photoOpen gets the show/delete options.
            if (mediaItem == null) {
                showNewPhotoVisibilityDialog();
            } else {
                if (mediaItem.getPhotoOpen() == 1) {
                    showPublicPhotoOptions();
                } else {
                    showVisibilityOptions();
                }
            }
        }
    }

    private void showPickerDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(R.string.justdating_string00000027)
                .setItems(R.array.upload_picture_choice, this::onPhotoSourceChosen)
                .show();
    }

    private void showVisibilityOptions() {
        // The item order must match the switch in onPhotoOptionsChosen, where item 0 sets status 1
        // and item 1 deletes.
        CharSequence[] choices = new String[2];
        choices[0] = getResources().getString(R.string.justdating_string00000414);
        choices[1] = getResources().getString(R.string.justdating_string00000149);

        AlertDialog.Builder contentDialog = new AlertDialog.Builder(this);
        contentDialog.setItems(choices, this::onPhotoOptionsChosen)
                .show();
    }

    private void showPublicPhotoOptions() {
        // The item order must match the switch in onPublicPhotoOptionsChosen, where item 0 sets
        // status 0 and item 1 deletes.
        CharSequence[] choices = new String[2];
        choices[0] = getResources().getString(R.string.justdating_string00000413);
        choices[1] = getResources().getString(R.string.justdating_string00000149);

        AlertDialog.Builder contentDialog = new AlertDialog.Builder(this);
        contentDialog.setItems(choices, this::onPublicPhotoOptionsChosen)
                .show();
    }

    private void showNewPhotoVisibilityDialog() {
        // The padded TextView adds description text alongside the item list. Item order must match
        // onVisibilityChosen, where item 0 means visibility 1.
        TextView descriptionView = new TextView(this);
        descriptionView.setText(R.string.justdating_string00000104);
        int padding = DensityUtils.dpToPx(this, 32);
        descriptionView.setPadding(padding, 0, padding, padding);
        CharSequence[] choices = new String[2];
        choices[0] = getResources().getString(R.string.justdating_string00000443);
        choices[1] = getResources().getString(R.string.justdating_string00000444);

        AlertDialog.Builder setDialog = new AlertDialog.Builder(this);
        setDialog.setTitle(R.string.justdating_string00000027)
                 .setView(descriptionView)
                 .setItems(choices, this::onVisibilityChosen)
                 .show();
    }

    private void loadUserProfile() {
        executeTask(new UserProfileTask(EditProfilePhotoActivity.this, AccountManager.getInstance().getMemberId()));
    }

    @Override
    public void onUserProfileTaskSuccess(ProfileEntity profileEntity) {
        profile = profileEntity;
        setupViews();
        showContentView();
    }

    @Override
    public void onUserProfileTaskFailed(int statusCode, String errorText, int blockType) {
        hideLoadingView();
        handleErrorCode(statusCode, errorText);
    }

    @Override
    public void onUserProfileTaskNetworkError(ErrorType errorType) {
        hideLoadingView();
        handleNetworkError(errorType, false);
    }

    @Override
    public void onUploadPhotoResponseSuccess(PhotoResponseEntity response) {
        // Starts the save step with the uploaded image path as the slot's photo value; the
        // progress dialog stays open for the edit request.
        saveNewPhoto(response.getImagePath());
    }

    @Override
    public void onUploadPhotoResponseFailed(int errorCode, String errorMessage) {
        dismissProgressDialog();
        handleErrorCode(errorCode, errorMessage);
    }

    @Override
    public void onUploadPhotoResponseNetworkError(ErrorType errorType) {
        dismissProgressDialog();
        handleNetworkError(errorType, true);
    }

    @Override
    public void onEditProfilePhotoTaskSuccess(EditPhotoResponseEntity editPhotoResponseEntity) {
        dismissProgressDialog();
        // Replaces the whole local list with the server's list, so slot contents follow the server
        // after uploads and status changes.
        profile.setPhotoMediaList(editPhotoResponseEntity.getPhotoMediaList());
        renderPhotoSlots();
    }

    @Override
    public void onEditProfilePhotoTaskNetworkError(ErrorType errorType) {
        // This failure path and the one below close the progress dialog, like the upload and
        // delete handlers.
        dismissProgressDialog();
        handleNetworkError(errorType, true);
    }

    @Override
    public void onEditProfilePhotoTaskFailed(int errorNum, String errorMsg) {
        dismissProgressDialog();
        handleErrorCode(errorNum, errorMsg);
    }

    @Override
    public void onDeleteProfilePhotoTaskSuccess() {
        dismissProgressDialog();
        // Removes the deleted slot from the local list instead of refetching; matchesCurrentPhoto
        // picks the item by the current photoIndex.
        CollectionsKt.removeAll(profile.getPhotoMediaList(), this::matchesCurrentPhoto);
        renderPhotoSlots();
    }

    @Override
    public void onDeleteProfilePhotoTaskNetworkError(ErrorType errorType) {
        dismissProgressDialog();
        handleNetworkError(errorType, true);
    }

    @Override
    public void onDeleteProfilePhotoTaskFailed(int errorNum, String errorMsg) {
        dismissProgressDialog();
        handleErrorCode(errorNum, errorMsg);
    }

}
