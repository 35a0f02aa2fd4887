/*
 * Lets an activity pick a single JPEG image from another app and receive it as a local file Uri.
 * The caller sets a listener, starts the picker with startAlbumActivityForResultInternal, and must
 * forward its onActivityResult to handleActivityResult. The selection is taken from getData, or
 * from a ClipData holding exactly one item. It is then loaded through Glide's downloadOnly, and
 * the listener receives a file Uri to the downloaded copy.
 */
package com.ed.mvc.controller;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

public class SelectPhotoHelper
{
    public Activity activity;
    public SelectPhotoListener listener;
    /**
     * This request code is used both to start the picker and to recognize its result in
     * handleActivityResult.
     */
    public static final int REQUEST_CODE_ALBUM = 152;


    public interface SelectPhotoListener
    {
        void onOnePhotoSelect(Uri uri);
    }

    public SelectPhotoHelper(Activity activity)
    {
        this.activity = activity;
    }

    public void setOnSelectPhotoListener(SelectPhotoListener listener)
    {
        this.listener = listener;
    }


    public void startAlbumActivityForResultInternal(boolean isMultiply)
    {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/jpeg");
        if (isMultiply)
        {
            // EXTRA_ALLOW_MULTIPLE is added only from API 18 up; even then, results with more than
            // one item are dropped in onAlbumActivityResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
            {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
        }
        // When no installed app handles the intent, the call returns silently and no result ever
        // comes back.
        if (intent.resolveActivity(activity.getPackageManager()) == null)
        {
            return;
        }
        activity.startActivityForResult(intent, REQUEST_CODE_ALBUM);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (requestCode == REQUEST_CODE_ALBUM && data != null)
        {
            onAlbumActivityResult(resultCode, data);
        }
    }

    //此處永遠是選取一張照片
    private void onAlbumActivityResult(int resultCode, Intent data)
    {
        if (resultCode != Activity.RESULT_OK)
        {
            return;
        }
        if (data == null)
        {
            return;
        }

        Uri uri = data.getData();
        //單選
        if (uri != null)
        {
            handleOnePhotoPick(uri);
            return;
        }

        //多選
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
        {
            return;//取消多選
        }

        ClipData clipData = data.getClipData();
        if (clipData == null || clipData.getItemCount() == 0)
        {
            return;
        }

        // A ClipData holding two or more items is ignored, so the listener is only ever called for
        // a single photo.
        if (clipData.getItemCount() == 1 && clipData.getItemAt(0) != null)
        {
            handleOnePhotoPick(clipData.getItemAt(0).getUri());
        }
    }

    private void handleOnePhotoPick(Uri uri)
    {
        // Glide fetches the chosen content into a local file, so the listener gets a file Uri
        // pointing at that copy rather than the original Uri.
        Glide.with(activity)
                .load(uri)
                .downloadOnly(new CustomTarget<File>()
                {
                    @Override
                    public void onResourceReady(File resource, Transition<? super File> transition)
                    {
                        // The listener is read only when the download finishes, so one set after
                        // the pick started still takes effect; with none set, nothing is
                        // delivered.
                        if (listener != null)
                        {
                            Uri fileUri = Uri.fromFile(resource);
                            listener.onOnePhotoSelect(fileUri);
                        }
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder)
                    {
                    }
                });
    }
}
