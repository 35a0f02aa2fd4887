/*
 * Sends one payload, given as a File, a byte array or an okio ByteString, to the loop video upload
 * path as a PUT request and reports the outcome to a listener. Each constructor fills exactly one
 * of the three payload fields and leaves the other two null, and the three getter overrides return
 * them unchanged. Every request also carries a header named type with the value loop. A decoded
 * reply goes to onTaskSucceed, which splits on the status text, while errors before a decoded
 * reply go to onTaskFailed.
 */
package com.torvivex.justdating.webservice.task.profile;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PutWebServiceTask;
import com.torvivex.justdating.webservice.task.profile.entity.UploadLoopVideoResponseEntity;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Map;

import okio.ByteString;

public class UploadLoopVideoTask extends PutWebServiceTask<ResponseEntity<UploadLoopVideoResponseEntity>>
{
    private final UploadVideoResponseListener listener;
    /**
     * Only the payload field that matches the constructor used is non-null; the other two keep
     * their default null.
     */
    private File photoFile;
    private ByteString photoByteString;
    private byte[] photoByteArray;

    @Override
    public void onTaskSucceed(ResponseEntity<UploadLoopVideoResponseEntity> responseEntity)
    {
        // Success depends on the status text, compared ignoring case, so SUCCESS also passes. A
        // null status makes equalsIgnoreCase return false and takes the failure branch, which
        // passes on the return code and sysDesc.
        if("success".equalsIgnoreCase(responseEntity.getStatus())) {
            listener.onUploadVideoResponseSuccess(responseEntity.getData());
        } else {
            listener.onUploadVideoResponseFailed(responseEntity.getReturnCode(), responseEntity.getSysDesc());
        }
    }

    public UploadLoopVideoTask(UploadVideoResponseListener listener, File photoFile)
    {
        this.listener = listener;
        this.photoFile = photoFile;
        setDebug(false);
    }

    public UploadLoopVideoTask(UploadVideoResponseListener listener, byte[] photoByteArray)
    {
        this.listener = listener;
        this.photoByteArray = photoByteArray;
        setDebug(false);
    }

    public UploadLoopVideoTask(UploadVideoResponseListener listener, ByteString photoByteString)
    {
        this.listener = listener;
        this.photoByteString = photoByteString;
        setDebug(false);
    }

    @Override
    public String generateServiceUrl()
    {
        return WebServiceHostCenter.getUploadLoopVideoPath();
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
    protected File getFile()
    {
        return photoFile;
    }

    @Override
    public Map<String, String> getHeaders()
    {
        final Map<String, String> headers = super.getHeaders();
        // Puts type=loop into the map returned by the base class before returning it; a header of
        // the same name already in that map is replaced.
        headers.put("type","loop");
        return headers;
    }

    @Override
    public Type getResultType()
    {
        // The anonymous TypeToken subclass keeps the full generic type, which a plain class
        // literal would lose to erasure, so Gson can build the nested response type.
        return new TypeToken<ResponseEntity<UploadLoopVideoResponseEntity>>() {}.getType();
    }

    @Override
    public void onTaskFailed(ErrorType errorType)
    {
        // Errors that leave no decoded reply use a callback separate from the server-reported
        // failure above.
        listener.onUploadVideoResponseNetworkError(errorType);
    }

    public interface UploadVideoResponseListener
    {
        void onUploadVideoResponseSuccess(UploadLoopVideoResponseEntity uploadVideoResponseEntity);

        void onUploadVideoResponseFailed(int eCode, String eMsg);

        void onUploadVideoResponseNetworkError(ErrorType errorType);
    }
}
