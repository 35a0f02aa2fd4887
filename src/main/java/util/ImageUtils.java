/*
 * Loads images from Uris within a size limit, turns them by the degrees their EXIF orientation
 * asks for, and writes results as JPEG files. Saving runs on one shared worker thread, so saves
 * run one at a time in the order started, and each result is posted back to the main thread.
 */
package util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Decoding, turning upright and saving of the images the editors work on. */
public final class ImageUtils {
    private ImageUtils() {
    }

    /** Degrees clockwise that the file's EXIF orientation asks for (0, 90, 180 or 270). */
    public static int getOrientation(File file) {
        // An unreadable file gives 0, a missing tag reads as normal and gives 0, and mirrored or
        // transposed orientations also fall to the default 0.
        try {
            switch (new ExifInterface(file.getPath()).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /** Decodes the image scaled down by powers of two until it fits maxWidth x maxHeight; null if unreadable. */
    public static Bitmap decodeBitmap(Context context, Uri uri, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass reads only the bounds, so no pixels are allocated; the second pass opens a
        // fresh stream.
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | RuntimeException e) {
            return null;
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        // Doubles the sample size until both sides fit: a 4000x3000 image in 1080x1920 tries 1
        // (4000 too wide), 2 (2000 too wide), then 4, giving 1000x750.
        while (options.outWidth / sampleSize > maxWidth || options.outHeight / sampleSize > maxHeight) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Bitmap decoded = BitmapFactory.decodeStream(in, null, options);
            if (decoded == null || (decoded.getWidth() <= maxWidth && decoded.getHeight() <= maxHeight)) {
                return decoded;
            }
            // If the decode still exceeds the limit, it is scaled by the smaller ratio, keeping
            // the aspect: 1200x900 into 1080x1920 gives scale 0.9 and 1080x810; each side is at
            // least 1.
            float scale = Math.min(maxWidth / (float) decoded.getWidth(), maxHeight / (float) decoded.getHeight());
            return Bitmap.createScaledBitmap(decoded, Math.max(1, Math.round(decoded.getWidth() * scale)),
                    Math.max(1, Math.round(decoded.getHeight() * scale)), true);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** The bitmap turned by degrees clockwise; the same bitmap for 0. */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        // Any multiple of 360, including negative ones, returns the input itself rather than a
        // copy.
        if (degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Writes the bitmap as JPEG to folderName/fileName off the main thread, in the app's own files
     * when internal, else in its pictures folder; the listener gets the file's Uri (null on failure)
     * on the main thread.
     */
    public static void saveBitmap(Context context, Bitmap bitmap, String folderName, String fileName,
                                  SaveTask.OnSaveListener listener, boolean internal) {
        File base = internal ? context.getFilesDir() : context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable; the internal files
        // folder is used then.
        if (base == null) {
            base = context.getFilesDir();
        }
        new SaveTask(bitmap, new File(new File(base, folderName), fileName), listener).start();
    }

    /** One save: compresses on a worker thread and reports on the main thread. */
    public static class SaveTask {
        public interface OnSaveListener {
            void onSaved(Uri uri);
        }

        /**
         * One thread for all SaveTasks: saves never overlap and finish in the order started.
         */
        private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

        private final Bitmap bitmap;
        private final File file;
        private final OnSaveListener listener;

        SaveTask(Bitmap bitmap, File file, OnSaveListener listener) {
            this.bitmap = bitmap;
            this.file = file;
            this.listener = listener;
        }

        void start() {
            // The handler is bound to the main looper, so onSaved runs on the main thread
            // whichever thread called start; with no listener the result is dropped.
            Handler main = new Handler(Looper.getMainLooper());
            EXECUTOR.execute(() -> {
                Uri uri = save();
                if (listener != null) {
                    main.post(() -> listener.onSaved(uri));
                }
            });
        }

        private Uri save() {
            File folder = file.getParentFile();
            // Creates the folder when missing; a failed mkdirs gives null, which the listener
            // receives as failure.
            if (folder != null && !folder.isDirectory() && !folder.mkdirs()) {
                return null;
            }
            try (OutputStream out = new FileOutputStream(file)) {
                // JPEG at quality 90 overwrites any file of that name; compress returning false
                // gives null.
                return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out) ? Uri.fromFile(file) : null;
            } catch (IOException e) {
                return null;
            }
        }
    }
}
