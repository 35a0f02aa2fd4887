/*
 * Uploads a video for a feed post with a PUT request and passes the server's upload result to a
 * listener. Each constructor takes one body source (a file, a byte array or an okio ByteString)
 * and leaves the other two fields null. The three protected getters return the fields unchanged
 * for the base PUT task to use. Success is judged by the reply's status text, not by its return
 * code.
 */
package com.torvivex.justdating.webservice.task.feed;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PutWebServiceTask;
import com.torvivex.justdating.webservice.task.feed.entity.UploadFeedVideoResponseEntity;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;

import okio.ByteString;

public class UploadFeedVideoTask extends PutWebServiceTask<ResponseEntity<UploadFeedVideoResponseEntity>> {
    private final UploadVideoResponseListener listener;
    /**
     * The three source fields are not final because each constructor sets only one of them; the
     * other two stay null.
     */
    private File photoFile;
    private byte[] photoByteArray;
    private ByteString photoByteString;

    public UploadFeedVideoTask(UploadVideoResponseListener listener, File photoFile) {
        this.listener = listener;
        this.photoFile = photoFile;
        setDebug(false);
    }

    public UploadFeedVideoTask(UploadVideoResponseListener listener, byte[] photoByteArray) {
        this.listener = listener;
        this.photoByteArray = photoByteArray;
        setDebug(false);
    }

    public UploadFeedVideoTask(UploadVideoResponseListener listener, ByteString photoByteString) {
        this.listener = listener;
        this.photoByteString = photoByteString;
        setDebug(false);
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ResponseEntity<UploadFeedVideoResponseEntity>>() {
        }.getType();
    }

    @Override
    public String generateServiceUrl() {
        // The upload URL comes from its own host-center method, not from getServiceHost with a
        // path.
        return WebServiceHostCenter.getUploadFeedVideoPath();
    }

    @Override
    protected byte[] getByteArray() {
        return photoByteArray;
    }

    @Override
    protected ByteString getByteString() {
        return photoByteString;
    }

    @Override
    protected File getFile() {
        return photoFile;
    }

    @Override
    public void onTaskSucceed(ResponseEntity<UploadFeedVideoResponseEntity> entity) {
        // Calling equalsIgnoreCase on the literal means a null status goes to the failure callback
        // instead of throwing. Example: "SUCCESS" and "success" both succeed, while any other
        // status does not.
        if ("success".equalsIgnoreCase(entity.getStatus())) {
            listener.onUploadVideoResponseSuccess(entity.getData());
        } else {
            // The failure callback still reports the return code and description, even though they
            // played no part in the decision.
            listener.onUploadVideoResponseFailed(entity.getReturnCode(), entity.getSysDesc());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onUploadVideoResponseNetworkError(errorType);
    }

    public interface UploadVideoResponseListener {
        void onUploadVideoResponseNetworkError(ErrorType errorType);

        void onUploadVideoResponseSuccess(UploadFeedVideoResponseEntity uploadFeedVideoResponseEntity);

        void onUploadVideoResponseFailed(int errorCode, String returnMessage);
    }
}
