/*
 * Starts the camera to take a photo into a temporary file and hands the result to the hosting
 * activity or fragment under the caller's own request code, optionally through PhotoEditorActivity
 * first. The host calls openCamera, then passes each onActivityResult to shouldHandle, which
 * recognises the camera result by its shifted request code. The request codes, the camera URI and
 * the editor flag are static, so they are shared by all instances, while realUri belongs to the
 * instance that created the file.
 */
package com.ed.mvc.controller;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.galsarex.function.RareFunction;
import com.galsarex.part.IpartActivity;
import com.galsarex.part.TransparentActivity;

import java.io.File;

import lib.image.PhotoEditorActivity;

public class ImagePickerController {

    /**
     * The file URI of the photo. This is what the result intent carries, even when the camera was
     * given a content URI.
     */
    private Uri realUri;
    /**
     * The URI handed to the camera as its output.
     */
    private static Uri photoUri;
    /**
     * -99 marks that no camera result is expected.
     */
    private static int camera_requestCode = -99;
    private Activity activity;
    private Fragment fragment;
    private static int requestCode;
    private static boolean isEditer;
    public ImagePickerController(Activity activity){
        this.activity = activity;
    }
    public ImagePickerController(Fragment fragment){
        this.fragment = fragment;
    }



    public void openCamera(int requestCode,boolean isEditer) {
        // Example: requestCode 3 gives camera code 100. shouldHandle matches 100 and reports the
        // result back to the host under 3.
        camera_requestCode = 97 + requestCode;
        this.requestCode = requestCode;
        photoUri = null;
        realUri = null;
        RareFunction.debug("shouldHandle openCamera.requestCode:"+requestCode+" camera_requestCode:"+camera_requestCode);
        this.isEditer = isEditer;
        startCameraActivityForResultInternal(camera_requestCode);
    }

    public void openGalleryIntent(int requestCode, boolean isEditer){
        // Clears the camera state so that shouldHandle stops matching a camera result, and records
        // the code and editor flag.
        camera_requestCode = -99;
        photoUri = null;
        realUri = null;
        this.requestCode = requestCode;
        this.isEditer = isEditer;
    }

    public boolean shouldHandle(int requestCode, int resultCode, Intent data){
        RareFunction.debug("shouldHandle@@ requestCode :"+requestCode+" camera_requestCode:"+ camera_requestCode+" photoUri:"+photoUri);
        // Returns true for the camera code even when the shot was cancelled, so the host stops
        // processing it. The result is forwarded only with RESULT_OK and both URIs set, and
        // realUri is set only in the instance that started the camera.
        if (camera_requestCode == requestCode){
            Intent intent = new Intent();
            RareFunction.debug("shouldHandle$$ requestCode :"+requestCode+" camera_requestCode:"+ camera_requestCode+" photoUri:"+photoUri);

            if (resultCode == Activity.RESULT_OK && photoUri != null && realUri != null) {
                intent.setData(realUri);
                RareFunction.debug("shouldHandle requestCode :"+requestCode+" camera_requestCode:"+ camera_requestCode+" photoUri:"+photoUri);
                if (isEditer){
                    callEdit(realUri);
                }else{
                    onActivityResult(intent);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * The editor runs under the fixed code 1978, so its result reaches the host under 1978 rather
     * than the caller's code.
     */
    private void callEdit(Uri file_uri_selected) {
        Intent intent = new Intent(getActivity(), PhotoEditorActivity.class);
        intent.setData(file_uri_selected);
        if (activity != null) {
            activity.startActivityForResult(intent, 1978);
        }else if (fragment != null){
            fragment.startActivityForResult(intent, 1978);
        }
    }

    private Activity getActivity(){
        if(activity != null){
            return activity;
        }else if (fragment != null){
            // Returns null when the fragment is not attached.
            return fragment.getActivity();
        }else{

            return null;
        }
    }

    /**
     * Reports success under the caller's code. An activity of any other type receives nothing.
     */
    private void onActivityResult(Intent intent){
        if (activity != null){
            if (activity instanceof IpartActivity){
                ((IpartActivity)activity).onActivityResult(requestCode, Activity.RESULT_OK, intent);
            }else if (activity instanceof TransparentActivity){
                ((TransparentActivity)activity).onActivityResult(requestCode, Activity.RESULT_OK, intent);
            }
        }else{
            fragment.onActivityResult(requestCode, Activity.RESULT_OK, intent);
        }
    }

    private void startCameraActivityForResultInternal(int requestCode){
        Intent intent =  new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra("return-data", false);
        photoUri = createTempPhotoUri();
        RareFunction.debug("register_camera photoUri = " + photoUri);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // With no app able to take the picture, this returns without starting anything, and the
        // camera code stays set.
        if (intent.resolveActivity(getActivity().getPackageManager()) == null) {
            return;
        }
        if (fragment != null){
            fragment.startActivityForResult(intent,requestCode);
        }else{
            activity.startActivityForResult(intent, requestCode);
        }
    }


    /**
     * The name is the current time in milliseconds plus ".jpg". From Android N on, the camera gets
     * a FileProvider content URI, and its authority must match the provider declared by the app.
     */
    private Uri createTempPhotoUri() {
        String fileName = System.currentTimeMillis()+".jpg";

        File photoFile = new File(generateTempPhotoFile(), fileName);

        realUri = Uri.fromFile(photoFile);
        Uri targetUri = realUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            targetUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileProvider", photoFile);

        }
        return targetUri;
    }

    /**
     * Tries the external cache, then the app's external pictures folder, the public pictures
     * folder, the internal cache and finally the files folder, until one is not null.
     */
    private File generateTempPhotoFile()
    {
        Activity context = getActivity();
        File cacheDir = context.getExternalCacheDir();
        if(cacheDir == null){
            cacheDir =  context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }
        if(cacheDir == null){
            cacheDir =  Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        }
        if(cacheDir == null){
            cacheDir =  context.getCacheDir();
        }
        if(cacheDir == null){
            cacheDir =  context.getFilesDir();
        }
        return cacheDir;
    }
}
