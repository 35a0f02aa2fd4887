package com.torvivex.justdating.activity.privacy.female;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.torvivex.justdating.activity.base.BaseActivity;
import com.torvivex.justdating.helper.ActivityNavigator;

/**
 * Picks the photo or video for a new private album post and hands it to the send preview. The
 * capture goes through the system's media picker (no camera of its own); the preview's result
 * closes this screen with it.
 */
public class PrivatePhotoCameraCaptureActivity extends BaseActivity {

    static final int REQUEST_PICK_MEDIA = 1;
    static final int REQUEST_SEND_PREVIEW = 2;
    /** Media modes passed to the preview: a photo or a video. */
    static final int MEDIA_MODE_PHOTO = 0;
    static final int MEDIA_MODE_VIDEO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
            startActivityForResult(intent, REQUEST_PICK_MEDIA);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_MEDIA && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            String type = getContentResolver().getType(uri);
            int mediaMode = type != null && type.startsWith("video") ? MEDIA_MODE_VIDEO : MEDIA_MODE_PHOTO;
            ActivityNavigator.openPrivatePhotoSendPreview(this, uri, mediaMode, 0, REQUEST_SEND_PREVIEW);
            return;
        }
        setResult(resultCode);
        finish();
    }
}
