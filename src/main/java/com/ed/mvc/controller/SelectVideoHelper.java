/*
 * Lets an activity pick one MP4 video through the system content picker and turns the chosen
 * content Uri into a local File. The flow has three steps: startVideoActivityForResultInternal
 * launches the picker, the host activity forwards its onActivityResult to handleActivityResult,
 * and the picked Uri is passed to the registered SelectVideoListener. getFileFromContentUri is
 * called separately. It first uses the MediaStore DATA path and otherwise copies the content into
 * the app cache directory. The listener must be set before the result arrives, or the selection is
 * dropped.
 */
package com.ed.mvc.controller;

import android.app.Activity;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.galsarex.function.RareFunction;
import com.nostra13.universalimageloader.utils.L;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SelectVideoHelper {

    public Activity activity;
    /**
     * Tags this helper's picker request as 253; handleActivityResult ignores results carrying any
     * other request code.
     */
    public final static int REQUEST_CODE_VIDEO = 0xFD;
    /**
     * Null until setOnSelectVideoListener is called; while null, a picked Uri is only passed to
     * the debug call and then discarded.
     */
    SelectVideoListener listener;

    public SelectVideoHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns silently when no installed activity resolves GET_CONTENT for video/mp4, so the
     * caller then gets neither a result nor a callback.
     */
    public void startVideoActivityForResultInternal() {
        String action = Intent.ACTION_GET_CONTENT;
        Intent intent = new Intent(action);
        intent.setType("video/mp4");
        ComponentName componentName = intent.resolveActivity(activity.getPackageManager());
        if (componentName == null) {
            return;
        }
        activity.startActivityForResult(intent, REQUEST_CODE_VIDEO);
    }

    public void setOnSelectVideoListener(SelectVideoListener l) {
        listener = l;
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_VIDEO) {
            return;
        }
        if (data == null) {
            return;
        }
        onAlbumActivityResult(resultCode, data);
    }

    /**
     * A Uri from getData takes precedence; ClipData is consulted only when getData is null and the
     * API level is 16 or higher.
     */
    private void onAlbumActivityResult(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }
        Uri uri = data.getData();
        if (uri != null) {
            handleOnePhotoPick(uri);
        } else {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt < Build.VERSION_CODES.JELLY_BEAN) {
                return;
            }
            ClipData clipData = data.getClipData();
            if (clipData == null) {
                return;
            }
            // only a single selected item is handled
            if (clipData.getItemCount() == 0) {
                return;
            } else if (clipData.getItemCount() == 1) {
                if (clipData.getItemAt(0) != null) {
                    handleOnePhotoPick(clipData.getItemAt(0).getUri());
                }
            }
        }
    }

    private void handleOnePhotoPick(Uri videoUri) {
        RareFunction.debug("video", "videoUri:" + videoUri);
        if (listener != null) {
            listener.onOneVideoSelect(videoUri);
        }
    }

    /**
     * Returns null for a null Uri, a null or empty cursor, or a failed copy; only the first row's
     * DATA and DISPLAY_NAME are used.
     */
    public File getFileFromContentUri(Uri contentUri) {
        if (contentUri == null) {
            return null;
        }
        String[] projection = { MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME };
        Cursor cursor = activity.getContentResolver().query(contentUri, projection, null, null, null);
        File file = null;
        if (cursor != null) {
            // Only the first row is read; an empty cursor gives null.
            if (!cursor.moveToFirst()) {
                cursor.close();
                return null;
            }
            String filePath = cursor.getString(cursor.getColumnIndex(projection[0]));
            String fileName = cursor.getString(cursor.getColumnIndex(projection[1]));
            cursor.close();
            RareFunction.debug("video", "filePath:" + filePath);
            if (!TextUtils.isEmpty(filePath)) {
                file = new File(filePath);
            }
            // fall back to copying the content into the cache when no usable local path exists
            if (file == null || !file.exists() || file.length() <= 0 || TextUtils.isEmpty(filePath)) {
                // DISPLAY_NAME becomes the cache file name, so two videos with the same display
                // name overwrite each other's copy.
                filePath = getPathFromInputStreamUri(contentUri, fileName);
            }
            // If the copy fails, file keeps whatever the DATA path produced, which may be a File
            // that does not exist.
            if (!TextUtils.isEmpty(filePath)) {
                file = new File(filePath);
            }
        }
        return file;
    }

    /**
     * Any exception while opening or copying is swallowed and null is returned; a Uri with no
     * authority also yields null, and the stream is closed in every case.
     */
    public String getPathFromInputStreamUri(Uri uri, String fileName) {
        InputStream inputStream = null;
        String filePath = null;
        if (uri.getAuthority() != null) {
            try {
                inputStream = activity.getContentResolver().openInputStream(uri);
                filePath = createTemporalFileFrom(inputStream, fileName).getPath();
            } catch (Exception e) {
                L.e(e);
            } finally {
                try {
                    if (inputStream != null)
                        inputStream.close();
                } catch (Exception e) {
                    L.e(e);
                }
            }
        }
        return filePath;
    }

    /**
     * Copies in 8 KB chunks; a null stream returns null, which makes the caller's getPath throw
     * inside its own catch.
     */
    private File createTemporalFileFrom(InputStream inputStream, String fileName)
            throws IOException {
        File targetFile = null;
        if (inputStream != null) {
            int read;
            byte[] buffer = new byte[8 * 1024];
            File cacheDir = activity.getCacheDir();
            targetFile = new File(cacheDir, fileName);
            // The separator is appended so a sibling such as "cache2" cannot pass a prefix test
            // against "cache"; a name like "../x" resolves outside and throws.
            String cachePath = cacheDir.getCanonicalPath() + File.separator;
            if (!targetFile.getCanonicalPath().startsWith(cachePath)) {
                throw new IOException("File name outside of cache directory: " + fileName);
            }
            if (targetFile.exists()) {
                targetFile.delete();
            }
            OutputStream outputStream = new FileOutputStream(targetFile);
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            outputStream.flush();
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return targetFile;
    }

    public interface SelectVideoListener {
        public void onOneVideoSelect(Uri videoUri);
    }
}
