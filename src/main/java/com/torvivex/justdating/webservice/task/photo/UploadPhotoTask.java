/*
 * Uploads a single photo through an HTTP PUT to the upload path and reports the outcome to a
 * listener. Each constructor fills exactly one of three body holders: byte array, File or okio
 * ByteString. The other two stay null, and the PutWebServiceTask base reads them through the three
 * getters. The reply is parsed as ResponseEntity wrapping a PhotoResponseEntity. Success is
 * decided by the status string, not by the return code used in the privacy tasks.
 */
package com.torvivex.justdating.webservice.task.photo;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PutWebServiceTask;
import com.torvivex.justdating.webservice.task.photo.entity.PhotoResponseEntity;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;

import okio.ByteString;

/**
 * The type argument must match the TypeToken in getResultType, or the parsed object will not fit
 * onTaskSucceed.
 */
public class UploadPhotoTask extends PutWebServiceTask<ResponseEntity<PhotoResponseEntity>> {

    public interface UploadPhotoResponseListener {

        void onUploadPhotoResponseSuccess(PhotoResponseEntity response);

        void onUploadPhotoResponseFailed(int returnCode, String msg);

        void onUploadPhotoResponseNetworkError(ErrorType errorType);

    }

    /**
     * Stored without a null check, so a null listener fails only when a callback fires.
     */
    private final UploadPhotoResponseListener listener;
    private byte[] photoByteArray;
    private File photoFile;
    private ByteString photoByteString;

    /**
     * The array is kept by reference, so changing it before the upload runs changes what gets
     * sent.
     */
    public UploadPhotoTask(UploadPhotoResponseListener listener, byte[] body) {
        super();
        this.listener = listener;
        this.photoByteArray = body;
        setDebug(false);
    }

    public UploadPhotoTask(UploadPhotoResponseListener listener, ByteString body) {
        super();
        this.listener = listener;
        this.photoByteString = body;
        setDebug(false);
    }

    public UploadPhotoTask(UploadPhotoResponseListener listener, File photoFile) {
        super();
        this.listener = listener;
        this.photoFile = photoFile;
        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getUploadPhotoPath();
    }

    @Override
    protected byte[] getByteArray() {
        return photoByteArray;
    }

    @Override
    protected File getFile() {
        return photoFile;
    }

    @Override
    protected ByteString getByteString() {
        return photoByteString;
    }

    /**
     * An anonymous TypeToken subclass keeps the generic argument PhotoResponseEntity at runtime,
     * so Gson can parse the nested data object.
     */
    @Override
    public Type getResultType() {
        return new TypeToken<ResponseEntity<PhotoResponseEntity>>() {
        }.getType();
    }

    @Override
    public void onTaskSucceed(ResponseEntity<PhotoResponseEntity> result) {
        // The literal goes first, so a null status compares false and goes to the failure callback
        // instead of throwing. For example, "SUCCESS" passes, while "ok" fails and reports the
        // return code and sysDesc.
        if ("success".equalsIgnoreCase(result.getStatus())) {
            listener.onUploadPhotoResponseSuccess(result.getData());
        } else {
            listener.onUploadPhotoResponseFailed(result.getReturnCode(), result.getSysDesc());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        // Called when the request itself fails, with no parsed reply, as opposed to a reply whose
        // status is not success.
        listener.onUploadPhotoResponseNetworkError(errorType);
    }

}
