/*
 * Compresses a bitmap into a file on a shared worker thread and reports the result on the main
 * thread. saveBitmapToFilePath only builds a SaveBitmapTask and calls execute. execute runs save
 * on the worker and posts its Uri, or null on failure, back to the listener.
 */
package lib.image.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Saves camera shots to files off the main thread (JFRecorderActivity, RealVerifyRecorderActivity).
 */
public class BitmapUtils {

    /**
     * Writes the bitmap to outputFile (JPEG, or PNG when the name ends in .png) on a background thread, then reports the
     * file's Uri (null when writing failed) on the main thread. With recycle set, the bitmap is recycled once written.
     */
    public static void saveBitmapToFilePath(Context context, Bitmap bitmap, File outputFile,
                                            SaveBitmapTask.SaveBitmapListener listener, boolean recycle) {
        new SaveBitmapTask(bitmap, outputFile, listener, recycle).execute();
    }

    public static class SaveBitmapTask {
        public interface SaveBitmapListener {
            void onSaveBitmapFinished(Uri outputFile);
        }

        /**
         * One thread serves every task, so saves run one at a time in the order they were started.
         */
        private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

        private final Bitmap bitmap;
        private final File outputFile;
        private final SaveBitmapListener listener;
        private final boolean recycle;

        public SaveBitmapTask(Bitmap bitmap, File outputFile, SaveBitmapListener listener, boolean recycle) {
            this.bitmap = bitmap;
            this.outputFile = outputFile;
            this.listener = listener;
            this.recycle = recycle;
        }

        public void execute() {
            // The handler is bound to the main looper, not the caller's, so the listener runs on
            // the main thread whichever thread called execute.
            final Handler main = new Handler(Looper.getMainLooper());
            EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    final Uri result = save();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onSaveBitmapFinished(result);
                            }
                        }
                    });
                }
            });
        }

        private Uri save() {
            File parent = outputFile.getParentFile();
            // The result of mkdirs is not checked; a folder that could not be made shows up as the
            // exception from FileOutputStream, which gives a null result.
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            // The name is lower-cased first, so "shot.PNG" is saved as PNG, while "shot.jpg" or a
            // name without an extension is saved as JPEG.
            Bitmap.CompressFormat format = outputFile.getName().toLowerCase().endsWith(".png")
                    ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            try (OutputStream out = new FileOutputStream(outputFile)) {
                bitmap.compress(format, 100, out);
                return Uri.fromFile(outputFile);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                // This runs after success and failure alike, so with recycle set the caller must
                // not draw the bitmap again, even when null was reported.
                if (recycle) {
                    bitmap.recycle();
                }
            }
        }
    }
}
