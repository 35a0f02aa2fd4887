package com.ed.mvc.tool;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime-permission checks of the older screens: each returns true when everything is granted,
 * otherwise asks for what is missing and returns false (the caller tries again after the answer).
 */
public class PermissionTool {
    public static final int REQUEST_PHOTO = 6001;
    public static final int REQUEST_CAMERA = 6002;
    public static final int REQUEST_JF_CAMERA = 6003;

    /** Reading the photo library. */
    public static boolean isPhotoGrantedPermission(Activity activity) {
        String read = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        return check(activity, REQUEST_PHOTO, read);
    }

    /** Taking a photo and saving it. */
    public static boolean isCameraGrantedPermission(Activity activity) {
        return check(activity, REQUEST_CAMERA, Manifest.permission.CAMERA);
    }

    /** The video recorder: camera and microphone. */
    public static boolean isJFCameraGrantedPermission(Activity activity) {
        return check(activity, REQUEST_JF_CAMERA, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    private static boolean check(Activity activity, int requestCode, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED)
                missing.add(p);
        }
        if (missing.isEmpty())
            return true;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        return false;
    }
}
