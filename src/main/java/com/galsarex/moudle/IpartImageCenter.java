/*
 * Loads images into ImageViews and manages the shared state used for background image loading. URL
 * images go straight to Glide. Gallery files are shown from the in-memory bitmap cache when
 * present; otherwise they are queued on a shared stack for the loader threads. A running instance
 * of this thread keeps four ImageLoadProcess workers alive. All queues, the cache, the pause flag
 * and the adaptive download timeout are static, so every caller shares them.
 */
package com.galsarex.moudle;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.collection.LruCache;

import com.bumptech.glide.Glide;
import com.torvivex.justdating.R;
import com.galsarex.config.AppConfig;
import com.galsarex.function.CacheBuilder;
import com.galsarex.function.RareFunction;

import java.io.File;
import java.util.PriorityQueue;
import java.util.Stack;

public class IpartImageCenter extends Thread {

    /**
     * Value placed in Message.what so a Handler can recognise a finished image load posted by this
     * class.
     */
    public static final short IMAGE_LOAD_EVENT = 987;
    /**
     * Counter handed out by getNumCard; it starts at Integer.MAX_VALUE and counts down.
     */
    public static int NumCard = Integer.MAX_VALUE;
    public static LruCache<String, Bitmap> bitmapCache;
    static Drawable empty;
    /**
     * Requests waiting for a loader thread. Access is synchronized on the stack itself, and that
     * monitor is also where waiting threads get woken.
     */
    static Stack<ImageBox> stack = new Stack<ImageBox>();
    static PriorityQueue<ImageBox> offline_quene = new PriorityQueue<ImageBox>();
    public static String cacheDir = null;
    private static boolean isPause = false;
    /**
     * Adaptive download timeout in milliseconds. Successes lower it toward 5000 and failures raise
     * it, with a cap of 30000.
     */
    public static int Timeoout_Sec = 5000;
    /**
     * Fixed pool of four worker slots, filled and refilled by run().
     */
    static ImageLoadProcess[] loadProcesses = new ImageLoadProcess[4];
    private boolean is_run = true;

    /**
     * Overwrites the static placeholder, cache directory and bitmap cache, so every instance
     * created replaces the state that all callers share. Until one instance exists, bitmapCache is
     * null and every gallery request goes to the stack.
     */
    public IpartImageCenter(Context context, String CacheDir) {
        empty = context.getResources().getDrawable(R.drawable.loading_icon_1_0);
        setCacheDir(CacheDir);
        bitmapCache = CacheBuilder.getImgCacheSpaceStrkey();
    }

    public static void setCacheDir(String cacheDir) {
        IpartImageCenter.cacheDir = cacheDir;
    }

    public static void clearOnlineQuene() {
        synchronized (stack) {
            stack.clear();
        }
    }

    public static void add_toCache(byte[] bm, String cacheSpace) {
        offline_quene.add(new ImageBox(bm, cacheSpace));
    }

    public static void LoadBmp(Handler handler, ImageView iv, String url, String cacheSpace) {
        // Each String overload forwards to the Glide-based method with defaults: width and height
        // 0, cutRatio -1, flag 0.
        LoadBmp(handler, iv, url, 0, 0, -1, (byte) 0, cacheSpace);
    }

    public static void LoadBmp(Handler handler, ImageView iv, String url, int cutRatio, String cacheSpace) {
        LoadBmp(handler, iv, url, 0, 0, cutRatio, (byte) 0, cacheSpace);
    }

    public static void LoadBmp(Handler handler, ImageView iv, String url, int cutRatio, byte force_device, String cacheSpace) {
        LoadBmp(handler, iv, url, 0, 0, cutRatio, force_device, cacheSpace);
    }

    public static void LoadBmp(Handler handler, ImageView iv, String url, int width, int height, String cacheSpace) {
        LoadBmp(handler, iv, url, width, height, -1, (byte) 0, cacheSpace);
    }

    /**
     * Resolves a gallery image id to a file path through MediaStore. If no row matches, the call
     * does nothing and the view keeps its current content.
     */
    public static void LoadBmp(Handler handler, ImageView iv, long reso_id) {
        String real_file = getTruePath(iv.getContext(), reso_id);
        if (real_file != null) {
            LoadBmp(handler, iv, new File(real_file), reso_id);
        }
    }

    /**
     * @param handler 接收結果的 Handler (null 時改用 Activity.runOnUiThread)
     * @param iv      要更換資源的 ImageView
     * @param pic     圖片來源
     * @param reso_id 圖片在相簿的編號
     */
    public static void LoadBmp(Handler handler, ImageView iv, File pic, long reso_id) {
        if (iv == null || pic == null) {
            return;
        }
        try {
            // A view that is being recycled keeps its old ImageBox as its tag. Reusing that box
            // avoids allocating a new one and lets the stack search below find the stale request.
            ImageBox box = null;
            if (iv.getTag() != null) {
                box = (ImageBox) iv.getTag();
                if (box.uri == null) {
                    iv.setImageResource(0);
                    iv.setBackgroundResource(R.anim.loading_play_1);
                } else {
                    // The loading animation only replaces the image when the view is switching to
                    // a different file, so a repeated request for the same file does not flicker.
                    if (!box.uri.equals(pic.toString())) {
                        iv.setImageResource(0);
                        iv.setBackgroundResource(R.anim.loading_play_1);
                    }
                }
            }
            if (box == null) {
                box = new ImageBox(handler, iv, pic, reso_id);
                box.action_code = 3;
                iv.setImageResource(0);
                iv.setBackgroundResource(R.anim.loading_play_1);
            } else {
                box.action_code = 3;
                box.handler = handler;
                box.iv = iv;
                box.file = pic;
                box.thumb_id = reso_id;
                // The view's context must be an Activity. If it is not, this cast throws and the
                // outer catch only prints the stack trace.
                box.m_activity = (Activity) iv.getContext();
            }

            // Cache keys are the MD5 of the file's path string, so the same file always maps to
            // the same entry.
            if (bitmapCache == null || (bitmapCache.get(RareFunction.getMD5(pic.toString()))) == null) {
                synchronized (stack) {
                    // Stack.search returns a 1-based distance from the top. For example, with size
                    // 5 and the box on top, r is 1 and index 4 is removed. This keeps only the
                    // newest request for the view.
                    int r = stack.search(box);
                    if (r > -1) {
                        stack.remove(stack.size() - r);
                    }
                }
                iv.setTag(box);
                /* 加入資料隊列 */
                synchronized (stack) {
                    RareFunction.debug("Add to Stack", 1);
                    try {
                        AnimationDrawable frameAnimation = (AnimationDrawable) iv.getBackground();
                        frameAnimation.start();
                    } catch (Exception e) {
                    }
                    // Queuing a new request clears the pause flag, so loading resumes without a
                    // call to Continue.
                    isPause = false;
                    stack.push(box);
                    RareFunction.debug("IpartImageCenter.stack:" + stack.size(), 2);
                    // Wakes one thread waiting on the stack's monitor, if any, so the new request
                    // is picked up without waiting for a timeout.
                    stack.notify();
                }
            } else {
                iv.setTag(box);
                Bitmap bm = null;
                boolean drawn = false;
                try {
                    bm = bitmapCache.get(RareFunction.getMD5(pic.toString()));
                    iv.setImageBitmap(bm);
                    drawn = true;
                } catch (Exception e) {
                }
                // On a successful direct draw, the animation is stopped and the background cleared
                // so that the placeholder no longer shows behind the bitmap.
                if (drawn) {
                    try {
                        AnimationDrawable frameAnimation = (AnimationDrawable) iv.getBackground();
                        frameAnimation.stop();
                    } catch (Exception e) {
                    }
                    try {
                        iv.setBackgroundResource(0);
                        iv.invalidate();
                        return;
                    } catch (Exception e) {
                    }
                }
                // 直接顯示失敗時改由 Handler 或 UI 執行緒繪製
                try {

                    Message msg = new Message();
                    msg.what = IpartImageCenter.IMAGE_LOAD_EVENT;
                    msg.obj = box;
                    box.bmp = bitmapCache.get(RareFunction.getMD5(pic.toString()));
                    // Without a Handler, the box itself is run as a Runnable on the UI thread.
                    // Otherwise it is delivered as the obj of an IMAGE_LOAD_EVENT message.
                    if (handler == null) {
                        box.m_activity.runOnUiThread(box);
                    } else {
                        msg.obj = box;
                        handler.sendMessage(msg);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 以 Glide 載入網址圖片，其餘參數未使用
     */
    public static void LoadBmp(Handler handler, ImageView iv, String pic, int width, int height, int cutRatio, byte USE_CACHE, String cacheSpace) {
        if (iv == null) {
            return;
        }

        try {
            Glide.with(iv.getContext())
                    .load(pic)
                    .fitCenter()
                    .into(iv);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the DATA column (the file path) of the MediaStore image with the given _ID, or null
     * when the query fails or finds no row. The cursor is always closed before returning.
     */
    public static String getTruePath(Context context, long imageId) {
        String wallpaperDirectoryName = "";
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.ImageColumns.DATA},
                MediaStore.Images.ImageColumns._ID + "=?",
                new String[]{String.valueOf(imageId)},
                null);
        if (cursor != null && cursor.moveToFirst()) {
            int column_index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            wallpaperDirectoryName = cursor.getString(column_index);
        } else {
            wallpaperDirectoryName = null;
        }
        if (cursor != null) {
            cursor.close();
        }
        return wallpaperDirectoryName;
    }

    @Override
    public void run() {
        try {
            // Every 10 seconds, each empty or dead worker slot gets a fresh daemon thread.
            // Priority is 4 for slot 0 down to 1 for slot 3. In DEBUG_MODE the loop runs only
            // once.
            while (is_run) {
                if (AppConfig.DEBUG_MODE) {
                    is_run = false;
                }
                for (byte index = 0; index < loadProcesses.length; index++) {
                    if (loadProcesses[index] == null) {
                        loadProcesses[index] = new ImageLoadProcess();
                        loadProcesses[index].setDaemon(true);
                        loadProcesses[index].setPriority(loadProcesses.length - index);
                        loadProcesses[index].TAG = index;
                        loadProcesses[index].start();
                    } else if (loadProcesses[index].isAlive() == false) {
                        loadProcesses[index] = new ImageLoadProcess();
                        loadProcesses[index].setDaemon(true);
                        loadProcesses[index].setPriority(loadProcesses.length - index);
                        loadProcesses[index].TAG = index;
                        loadProcesses[index].start();
                    }
                } /* for */
                sleep(10 * 1000);
            } /* while */
        } catch (InterruptedException e) {
        }
    }

    /**
     * Ends the supervision loop only after the current 10-second sleep finishes. Workers that are
     * already running are not stopped.
     */
    public void callstop() {
        is_run = false;
    }

    public static void Download_ok_event() {
        // Lowers the timeout by 100 while it is at least 5100. For example, 6600 drops step by
        // step to 5000 and then stays there.
        if (Timeoout_Sec >= 5100) {
            Timeoout_Sec -= 100;
        }
    }

    public static void Download_fail_event() {
        // Raises the timeout by 1600, 3200 or 4800 depending on whether WIFI_RSSI is above 50,
        // between 30 and 50, or below 30. For example, 28000 with RSSI 40 becomes 31200 and is
        // clamped to 30000.
        if (Timeoout_Sec < 30000) {
            if (AppConfig.WIFI_RSSI > 50) {
                Timeoout_Sec += 1600;
            } else {
                if (AppConfig.WIFI_RSSI >= 30) {
                    Timeoout_Sec += (1600 * 2);
                } else {
                    Timeoout_Sec += (1600 * 3);
                }
            }

            if (Timeoout_Sec > 30000) {
                Timeoout_Sec = 30000;
            }
        }
    }

    /**
     * 停止圖片下載
     */
    public static void Pause() {
        isPause = true;
    }

    /**
     * 回復圖片下載
     */
    public static void Continue() {
        isPause = false;
        synchronized (stack) {
            // notifyAll, not notify, so that every thread waiting on the stack is woken and
            // rechecks the pause flag.
            stack.notifyAll();
        }
    }

    public static boolean isPause() {
        return isPause;
    }

    public static int getNumCard() {
        // Post-decrement: the first call returns Integer.MAX_VALUE and each later call returns one
        // less.
        return NumCard--;
    }

    public static int getNumCard(int num) {
        // Adds num and returns the new value.
        return (NumCard += num);
    }


}
