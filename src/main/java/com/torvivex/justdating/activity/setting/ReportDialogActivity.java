/*
 * Collects a description and photos for a report built from JSON in the intent, then submits it.
 * Photos come from MediaPicker camera or gallery callbacks into selectedUris, which a horizontal
 * PhotoItem list displays. On submit Glide turns each photo into scaled bytes for UploadPhotoTask.
 * pendingUploads counts the answers still due so that ReportTask runs once, with whatever paths
 * the successful uploads returned.
 */
package com.torvivex.justdating.activity.setting;

import app.util.StringUtils;

import com.torvivex.justdating.activity.base.BaseActivity;

import app.feed.adapter.PhotoItem;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ReportDialogBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.setting.entity.ReportDialogDataEntity;
import com.torvivex.justdating.helper.MediaPicker;
import com.torvivex.justdating.ui.recyclerview.CustomLinearLayoutManager;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.photo.UploadPhotoTask;
import com.torvivex.justdating.webservice.task.photo.entity.PhotoResponseEntity;
import com.torvivex.justdating.webservice.task.report.ReportTask;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;

import multitype.MultiTypeAdapter;

public class ReportDialogActivity extends BaseActivity
    implements View.OnClickListener, MediaPicker.PickerCallback, PhotoItem.PhotoItemListener,
    UploadPhotoTask.UploadPhotoResponseListener, ReportTask.ReportTaskListener {

  private ReportDialogBinding binding;
  private MediaPicker imagePicker;
  private MultiTypeAdapter imageAdapter;

  /**
   * Read from the text field at submit time, so the later asynchronous sendReport uses the text as
   * it was then.
   */
  private String reportDescription;
  private ReportDialogDataEntity reportData;
  /**
   * PhotoItem is built over this same list, so every change here is followed by an adapter notify.
   */
  private final List<Uri> selectedUris = new ArrayList<>();
  /**
   * Server paths from successful uploads, passed as they stand to ReportTask.
   */
  private final List<String> uploadedImagePaths = new ArrayList<>();
  /**
   * Image loads and uploads still unanswered for the current submit, plus one hold; sendReport
   * runs when it falls to zero.
   */
  private int pendingUploads;

  @Override
  public void onCropped(Uri imagePath) {
  }

  @Override
  public void onImageSelected(Uri imagePath) {
    addImageUri(imagePath);
  }

  /**
   * Ignored while isBusy() reports true or for positions past the list; otherwise the change is
   * shown as a single removed row.
   */
  @Override
  public void onPhotoRemoved(int position) {
    if (isBusy() || position >= selectedUris.size()) {
      return;
    }
    selectedUris.remove(position);
    if (imageAdapter != null) {
      imageAdapter.notifyItemRemoved(position);
    }
  }

  /**
   * Only a position at or after the last selected photo opens the chooser; taps on existing photos
   * are ignored. The order of optionArray must match onPickerOptionSelected, where index 0 opens
   * the camera and index 1 the gallery.
   */
  @Override
  public void onAddPhotoClicked(int position) {
    if (isBusy() || position < selectedUris.size()) {
      return;
    }
    final int[] optionArray = new int[]{R.string.justdating_string00000176, R.string.justdating_string00000177};
    final String[] optionList = ArraysKt.map(optionArray, this::getString).toArray(new String[0]);
    new AlertDialog.Builder(this)
        .setItems(optionList, (dialog, index) -> onPickerOptionSelected(dialog, index))
        .show();
  }

  @Override
  public void finish() {
    super.finish();
    overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
  }

  /**
   * Forwarded so the picker can complete a camera or gallery request it started.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    imagePicker.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Cancel and the close icon both just close the screen; only the report button submits.
   */
  @SuppressLint("NonConstantResourceId")
  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.activityReportDialog_cancelTextView:
      case R.id.activityReportDialog_closeImageView:
        finish();
        return;
      case R.id.activityReportDialog_reportTextView:
        submitReport();
        return;
      default:
        return;
    }
  }

  /**
   * readIntentData must run before setupViews because it creates the picker. If it finishes the
   * activity, onCreate still continues, since finish only schedules the close.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
    binding = ReportDialogBinding.inflate(this.getLayoutInflater());
    setContentView(binding.getRoot());
    readIntentData();
    setupViews();
  }

  @Override
  public void onReportTaskFailed(int errorType, String errorMessage) {
    dismissProgressDialog();
    handleApiError(errorType, errorMessage);
  }

  @Override
  public void onReportTaskNetworkError(ErrorType errorType) {
    dismissProgressDialog();
    handleNetworkError(errorType, true);
  }

  @Override
  public void onReportTaskSuccess() {
    dismissProgressDialog();
    Toast.makeText(this, R.string.justdating_string00000250, Toast.LENGTH_LONG).show();
    finish();
  }

  /**
   * Forwarded so the picker can continue after its permission request is answered.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    imagePicker.handlePermissionResult(requestCode, permissions, grantResults);
  }

  /**
   * A failed upload still counts down, so once the other answers are in, the report goes out
   * without this photo.
   */
  @Override
  public void onUploadPhotoResponseFailed(int errorType, String errorMessage) {
    dismissProgressDialog();
    handleApiError(errorType, errorMessage);
    decrementPendingUploads();
  }

  /**
   * Counts down like a failed upload, so the report is still sent once the other answers arrive.
   */
  @Override
  public void onUploadPhotoResponseNetworkError(ErrorType errorType) {
    dismissProgressDialog();
    handleNetworkError(errorType, true);
    decrementPendingUploads();
  }

  /**
   * Paths are added in the order uploads answer, which may differ from the order of selectedUris.
   */
  @Override
  public void onUploadPhotoResponseSuccess(PhotoResponseEntity response) {
    uploadedImagePaths.add(response.getImagePath());
    decrementPendingUploads();
  }

  @Override
  public void onCameraPhoto(Uri imagePath) {
    addImageUri(imagePath);
  }

  @Override
  public void onVideoSelected(Uri imagePath) {
  }

  @Override
  public void onInvalidVideo() {
  }

  private void setupViews() {
    setCloseClickListener();
    setupImageList();
    setCancelClickListener();
    setReportClickListener();
  }

  private void setCloseClickListener() {
    binding.closeImageView.setOnClickListener(this);
  }

  private void setCancelClickListener() {
    binding.cancelTextView.setOnClickListener(this);
  }

  private void setReportClickListener() {
    binding.reportTextView.setOnClickListener(this);
  }

  /**
   * The null check keeps a second call from replacing the adapter; the list scrolls horizontally.
   */
  private void setupImageList() {
    final RecyclerView recyclerView = binding.customRecyclerView;
    recyclerView.setLayoutManager(new CustomLinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
    if (imageAdapter == null) {
      final List<Object> items = new ArrayList<>();
      items.add(new PhotoItem(this, selectedUris, 3));
      imageAdapter = new MultiTypeAdapter(this, items);
      recyclerView.setAdapter(imageAdapter);
    }
    imageAdapter.notifyDataSetChanged();
  }

  /**
   * Called once per answered load or upload and once after the submit loop. Example: two photos
   * raise the count from 1 to 3, the post-loop call leaves 2, and the two answers bring it to 1
   * and then 0, which sends the report. If every path is empty, the loop adds nothing and the
   * post-loop call sends at once.
   */
  private void decrementPendingUploads() {
    pendingUploads--;
    if (pendingUploads > 0) {
      return;
    }
    sendReport();
  }

  /**
   * Missing JSON closes the screen before the picker is created; otherwise the parsed entity is
   * kept for sendReport.
   */
  private void readIntentData() {
    final String jsonString = getIntent().getStringExtra("STRING_JSON_REPORT_DIALOG_DATA_ENTITY");
    if (StringUtils.isEmpty(jsonString)) {
      finish();
      return;
    }
    reportData = new Gson().fromJson(jsonString, ReportDialogDataEntity.class);
    imagePicker = new MediaPicker(this, this, false);
  }

  private void onPickerOptionSelected(DialogInterface dialog, int which) {
    switch (which) {
      case 0:
        imagePicker.openCamera();
        return;
      case 1:
        imagePicker.openImagePicker();
        return;
      default:
        return;
    }
  }

  /**
   * At the limit the new photo is reported as a change at the last index, which tells the adapter
   * the row count is unchanged; below it a row is inserted at the end.
   */
  private void addImageUri(Uri imageUri) {
    if (selectedUris.size() > PhotoItem.MAX_IMAGE_COUNT) {
      return;
    }
    selectedUris.add(imageUri);
    if (imageAdapter != null) {
      final int lastIndex = selectedUris.size() - 1;
      if (selectedUris.size() == PhotoItem.MAX_IMAGE_COUNT) {
        imageAdapter.notifyItemChanged(lastIndex);
      } else {
        imageAdapter.notifyItemInserted(lastIndex);
      }
    }
  }

  /**
   * Ignored while isBusy() reports true; the keyboard is hidden and progress shown before any load
   * starts.
   */
  private void submitReport() {
    if (isBusy()) {
      return;
    }
    hideKeyboard();
    showProgress();
    reportDescription = binding.messageEditText.getText().toString();
    // The counter starts at one as a hold that is released after the loop, and is raised before
    // each image load starts, so it reaches zero only once every started load has been answered.
    pendingUploads = 1;
    if (selectedUris.isEmpty()) {
      sendReport();
    } else {
      uploadedImagePaths.clear();
      for (final Uri uri : selectedUris) {
        // URIs with an empty path are skipped before the count is raised, so they never hold back
        // the report.
        if (StringUtils.isEmpty(uri.getPath())) {
          continue;
        }
        pendingUploads++;
        final RequestManager requestManger = Glide.with(this);
        // Glide decodes each image scaled to fit within 1080 by 1080, keeping its aspect ratio,
        // and delivers a byte array that is handed straight to an upload.
        requestManger.as(byte[].class)
            .load(uri)
            .override(1080, 1080)
            .fitCenter()
            .into(new CustomTarget<byte[]>() {
              @Override
              public void onResourceReady(byte[] bytes, Transition<? super byte[]> transition) {
                uploadImage(bytes);
              }

              @Override
              public void onLoadCleared(Drawable placeholder) {
                // do nothing
              }

              @Override
              public void onLoadFailed(Drawable errorDrawable) {
                // A failed load counts down like an answered upload.
                super.onLoadFailed(errorDrawable);
                decrementPendingUploads();
              }
            });
      }
      decrementPendingUploads();
    }
  }

  /**
   * Sends the description and collected upload paths along with the report type, member, source
   * type and other ID read from the intent JSON.
   */
  private void sendReport() {
    executeTask(new ReportTask(this, reportData.getReportType(), reportData.getMemberId(), reportData.getReportFromWhereType().getType(), reportData.getOtherId(), reportDescription, uploadedImagePaths));
  }

  private void uploadImage(byte[] bytes) {
    executeTask(new UploadPhotoTask(this, bytes));
  }
}
