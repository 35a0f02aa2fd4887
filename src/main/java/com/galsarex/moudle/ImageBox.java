/*
 * Carries one image job: where the image comes from or goes to, its target ImageView and handler,
 * and the resulting bitmap. Jobs order by priority, highest first, and run() shows the bitmap in
 * the view and then drops the references to the bitmap, view, handler and activity.
 */
package com.galsarex.moudle;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.widget.ImageView;

import java.io.File;

public class ImageBox implements Runnable, Comparable<ImageBox> {


    public int priority = 0;
    public int index_key = -1;
    public int user_no = 0;
    public int needWidth = 0;
    public int needHeight = 0;
    public byte action_code = 1;
    public File file = null;
    public Handler handler = null;
    public ImageView iv = null;
    public String uri = null;
    public long thumb_id = 0;
    public String TAG = null;
    public byte[] byteArr = null;
    public Bitmap bmp = null;
    /**
     * Counts attempts for isContinue.
     */
    private byte err_count = 0;
    public Activity m_activity = null;
    public boolean OnlyCache = false;
    public boolean noCache = false;


    //從網路上下載
    public ImageBox(int priority, Handler handler, ImageView iv, String uri) {
        this.priority = priority;
        this.handler = handler;
        this.iv = iv;
        this.uri = uri;
        action_code = 1;
        // The view's context must be an Activity, or this cast throws.
        m_activity = (Activity) iv.getContext();
    }

    //從註冊照裡下載縮圖
    public ImageBox(Handler handler, ImageView iv, File file, long thumb_id) {
        this.file = file;
        this.thumb_id = thumb_id;
        this.handler = handler;
        this.iv = iv;
        action_code = 3;
        m_activity = (Activity) iv.getContext();
    }

    //把本地端圖片寫到檔案裡面
    public ImageBox(byte[] byteArr, String uri) {
        this.byteArr = byteArr;
        this.uri = uri;
        action_code = 2;
    }

    @Override
    public void run() {
        setBitmapToViewAndDestory();
    }


    @Override
    public int compareTo(ImageBox another) {
        // Reversed order: a job with priority 5 compared with one of priority 2 returns -1, so
        // higher priorities sort first.
        if (priority < another.priority)
            return 1;
        else if (priority > another.priority)
            return -1;
        else
            return 0;
    }

    public boolean isContinue() {
        // Post-increment: the first call sees 0 and returns true, the second sees 1 and returns
        // false, so a job gets one retry.
        return err_count++ < 1;
    }

    public void setBitmapToViewAndDestory() {
        if (iv != null) {
            // Removes any background placeholder before the image is set.
            iv.setBackgroundResource(0);
            if (bmp != null) {
                try {
                    // Stops a loading animation if the current drawable is one; when it is not, or
                    // is null, the exception is ignored.
                    AnimationDrawable frameAnimation = (AnimationDrawable) iv.getDrawable();
                    frameAnimation.stop();
                } catch (Exception e) {

                }
                iv.setImageBitmap(bmp);
            } else {
                iv.setImageBitmap(null);
            }
            // Runs only while a view is attached, so a second run after destory does nothing.
            destory();
        }


    }

    /**
     * Clears the view, handler, activity, bitmap and byte references, while file, uri and thumb_id
     * stay.
     */
    public void destory() {
        byteArr = null;
        handler = null;
        iv = null;
        bmp = null;
        m_activity = null;
    }

}
