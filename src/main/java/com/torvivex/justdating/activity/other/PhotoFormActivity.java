/*
 * Collects up to three picked photo URIs and, when the subclass asks to send, uploads each one and
 * then calls sendForm exactly when the count of unanswered photos falls to zero. A subclass must
 * call setupPhotoList before any picker callback or activity result arrives, because the picker
 * and the adapter are created there. selectedUris is shared with the PhotoItem cell, so every
 * change to it is followed by notifyDataSetChanged. pendingUploads and uploadedImagePaths are
 * reset at the start of each send and filled in by the Glide and upload callbacks.
 */
package com.torvivex.justdating.activity.other;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.adapter.PhotoItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.base.BaseActivity;
import com.torvivex.justdating.helper.MediaPicker;
import com.torvivex.justdating.ui.recyclerview.CustomLinearLayoutManager;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.photo.UploadPhotoTask;
import com.torvivex.justdating.webservice.task.photo.entity.PhotoResponseEntity;

import java.util.ArrayList;
import java.util.List;

import multitype.MultiTypeAdapter;

/**
 * What the contact-us and gender-expert forms share: up to three photos in the binding's
 * photoRecyclerView (the add cell offers the camera or the gallery, a long press removes a photo),
 * uploaded one by one when the form is sent, as ReportDialogActivity does; the form's own message
 * is sent with the paths of the uploads that succeeded.
 */
public abstract class PhotoFormActivity extends BaseActivity
        implements MediaPicker.PickerCallback, PhotoItem.PhotoItemListener, UploadPhotoTask.UploadPhotoResponseListener {

    /**
     * Limit applied both in addPhoto and by the PhotoItem cell; a pick beyond it is dropped
     * without notice.
     */
    private static final int MAX_PHOTO_COUNT = 3;

    /**
     * Built in setupPhotoList; onActivityResult and onRequestPermissionsResult forward to it and
     * rely on that having run first.
     */
    private MediaPicker imagePicker;
    private MultiTypeAdapter imageAdapter;
    /**
     * The same list instance is handed to PhotoItem, so the cell reads the current selection
     * directly from here.
     */
    private final List<Uri> selectedUris = new ArrayList<>();
    /**
     * Filled in the order upload responses arrive, which need not match the order the photos were
     * picked.
     */
    private final List<String> uploadedImagePaths = new ArrayList<>();
    /** Photos not yet answered (loaded and uploaded, or failed); reaching zero sends the form. */
    private int pendingUploads;

    /** Sends the form with the uploaded photos' paths. */
    protected abstract void sendForm(List<String> photoPaths);

    protected void setupPhotoList(RecyclerView recyclerView) {
        imagePicker = new MediaPicker(this, this, false);
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        List<Object> items = new ArrayList<>();
        // A single PhotoItem draws the whole strip, photos plus the add cell, from selectedUris.
        items.add(new PhotoItem(this, selectedUris, MAX_PHOTO_COUNT));
        imageAdapter = new MultiTypeAdapter(this, items);
        recyclerView.setAdapter(imageAdapter);
    }

    /** Uploads the photos, then sends the form. */
    protected void uploadPhotosAndSend() {
        uploadedImagePaths.clear();
        // With two photos the counter starts at 2, and the form goes out after the second answer,
        // whether it succeeded or failed.
        pendingUploads = selectedUris.size();
        // No photos means there is nothing to wait for, so the form is sent at once with an empty
        // path list.
        if (pendingUploads == 0) {
            sendForm(uploadedImagePaths);
            return;
        }
        // Loops over a copy, so a change to selectedUris during the loop cannot disturb the
        // iteration.
        for (Uri uri : new ArrayList<>(selectedUris)) {
            // Glide decodes the URI, scales it to fit inside 1080x1080 while keeping its aspect
            // ratio, and delivers the bytes; a 4000x3000 photo becomes 1080x810.
            Glide.with(this).as(byte[].class).load(uri).override(1080, 1080).fitCenter()
                    .into(new CustomTarget<byte[]>() {
                        @Override
                        public void onResourceReady(byte[] bytes, Transition<? super byte[]> transition) {
                            // The counter is not touched here; the upload's success, failure or
                            // network-error callback counts this photo.
                            executeTask(new UploadPhotoTask(PhotoFormActivity.this, bytes));
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            // A photo that cannot be loaded still counts as answered, so the
                            // remaining photos can still complete the send.
                            photoAnswered();
                        }
                    });
        }
    }

    private void photoAnswered() {
        pendingUploads--;
        // The form is sent only when the counter reaches exactly zero, after the last outstanding
        // photo has answered.
        if (pendingUploads == 0) {
            sendForm(uploadedImagePaths);
        }
    }

    @Override
    public void onUploadPhotoResponseSuccess(PhotoResponseEntity response) {
        uploadedImagePaths.add(response.getImagePath());
        photoAnswered();
    }

    @Override
    public void onUploadPhotoResponseFailed(int returnCode, String msg) {
        // The error is shown, but the photo is still counted, so one failed upload does not hold
        // back the form.
        handleApiError(returnCode, msg);
        photoAnswered();
    }

    @Override
    public void onUploadPhotoResponseNetworkError(ErrorType errorType) {
        handleNetworkError(errorType, false);
        photoAnswered();
    }

    @Override
    public void onAddPhotoClicked(int position) {
        // A position below the photo count is a filled cell rather than the add cell, so only taps
        // on the add cell open the chooser, and not while busy.
        if (isBusy() || position < selectedUris.size()) {
            return;
        }
        // Item 0 opens the camera, item 1 the gallery.
        String[] options = {getString(R.string.justdating_string00000176), getString(R.string.justdating_string00000177)};
        new AlertDialog.Builder(this)
                .setItems(options, (dialog, which) -> {
                    if (which == 0) {
                        imagePicker.openCamera();
                    } else {
                        imagePicker.openImagePicker();
                    }
                })
                .show();
    }

    @Override
    public void onPhotoRemoved(int position) {
        // Positions past the last photo, such as the add cell, are ignored, as are taps while
        // busy.
        if (isBusy() || position >= selectedUris.size()) {
            return;
        }
        selectedUris.remove(position);
        imageAdapter.notifyDataSetChanged();
    }

    private void addPhoto(Uri uri) {
        if (selectedUris.size() >= MAX_PHOTO_COUNT) {
            return;
        }
        selectedUris.add(uri);
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onImageSelected(Uri uri) {
        addPhoto(uri);
    }

    @Override
    public void onCameraPhoto(Uri uri) {
        addPhoto(uri);
    }

    @Override
    public void onCropped(Uri uri) {
    }

    @Override
    public void onVideoSelected(Uri uri) {
    }

    @Override
    public void onInvalidVideo() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after super so the picker receives the camera or gallery result and can call
        // back onImageSelected or onCameraPhoto.
        imagePicker.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        imagePicker.handlePermissionResult(requestCode, permissions, grantResults);
    }
}
