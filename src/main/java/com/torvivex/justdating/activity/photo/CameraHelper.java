/*
 * Opens cameras by facing, picks a video size that fits a preview area, and builds output file
 * paths in a JustDating folder under pictures storage. It also turns a local MP4 into JPEG stills:
 * either one thumbnail frame, or a series of blurred frames taken every tenth of a second. Both
 * converters read frames with MediaMetadataRetriever and get each target path from
 * getOutputMediaFile, which names files by the UNO value in UserConfig and the current
 * millisecond. The converters write the JPEGs themselves and return the File objects. The camera
 * and size helpers are independent static calls with no shared state.
 */
package com.torvivex.justdating.activity.photo;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.torvivex.justdating.manager.ApplicationManager;
import com.galsarex.config.UserConfig;
import com.galsarex.function.RareFunction;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageBoxBlurFilter;

public class CameraHelper {

    /**
     * Type codes accepted by getOutputMediaFile; any other value makes it return null.
     */
    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;

    /**
     * Camera.open() with no id opens the first back-facing camera and returns null when the device
     * has none.
     */
    public static Camera getDefaultCameraInstance() {
        return Camera.open();
    }

    public static Camera getDefaultBackFacingCameraInstance() {
        return getDefaultCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    public static Camera getDefaultFrontFacingCameraInstance() {
        return getDefaultCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    /**
     * Walks the camera ids in order and opens the first one whose facing equals position, a
     * CameraInfo facing constant, or returns null if none matches. One CameraInfo is reused for
     * every id because getCameraInfo fills it in place.
     */
    private static Camera getDefaultCamera(int position) {

        // Find the total number of cameras available
        int mNumberOfCameras = Camera.getNumberOfCameras();

        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < mNumberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == position) {
                return Camera.open(i);
            }
        }

        return null;
    }

    /**
     * Used to return the camera File output.
     */
    public static File getOutputMediaFile(int type) {

        // Check that the external storage is mounted
        if (!Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            return null;
        }

        // Only the folder is created here. The returned File names a path that does not exist yet,
        // so the caller must write to it.
        File mediaStorageDir = null;

        // At API level Q the app-specific external Pictures folder from the application context is
        // used; every other level uses the shared public Pictures folder.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            mediaStorageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            mediaStorageDir = ApplicationManager.getInstance().getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        } else {
            mediaStorageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        }

        mediaStorageDir = new File(mediaStorageDir, "JustDating");

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            // mkdirs also creates any missing parent folders. If it fails, null is returned and
            // callers get no file.
            if (!mediaStorageDir.mkdirs()) {
                Log.d("CameraSample", "failed to create directory");
                return null;
            }
        }

        // Create a media file name
        String timeStamp = System.currentTimeMillis() + "";
        // Names combine the UNO value and the time in milliseconds, e.g. UNO 42 at 12345 ms gives
        // IMG_42_12345.jpg or VID_42_12345.mp4.
        String curUNO = String.valueOf(UserConfig.getInstance().UNO);
        File mediaFile = null;
        if (type == MEDIA_TYPE_IMAGE) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + "IMG_" + curUNO + "_" + timeStamp + ".jpg");
        } else if (type == MEDIA_TYPE_VIDEO) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + "VID_" + curUNO + "_" + timeStamp + ".mp4");
        } else {
            return null;
        }
        return mediaFile;
    }

    /**
     * Returns true when the device reports at least one camera of any facing, not a back-facing
     * one in particular.
     */
    public static boolean checkCameraRear() {
        if (Camera.getNumberOfCameras() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Relies on the front-camera system feature flag rather than enumerating cameras.
     */
    public static boolean checkCameraFront(Context context) {
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Among video sizes that are also preview sizes, picks the one whose height is closest to h.
     * It first considers only sizes whose width/height ratio is within 0.1 of w/h, then drops the
     * ratio check if none qualify. For w=1280, h=720 (ratio 1.78), 640x480 (1.33) is skipped and
     * 1280x720 wins with a height gap of 0. Returns null when no video size is also a preview
     * size.
     */
    public static Camera.Size getOptimalVideoSize(List<Camera.Size> supportedVideoSizes,
                                                  List<Camera.Size> previewSizes, int w, int h) {
        // Tolerance for the aspect ratio match.
        final double ASPECT_TOLERANCE = 0.1;

        // Video sizes may be null, which indicates that all the supported
        // preview sizes are valid video sizes
        if (supportedVideoSizes == null) {
            supportedVideoSizes = previewSizes;
        }
        double targetRatio = (double) w / h;
        Camera.Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;
        int targetHeight = h;
        // Try to find a size match the aspect ratio and size

        for (Camera.Size size : supportedVideoSizes) {
            double ratio = (double) size.width / size.height;
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE)
                continue;
            // Strict less-than keeps the earliest size when two sizes are equally far in height.
            if (Math.abs(size.height - targetHeight) < minDiff && previewSizes.contains(size)) {
                optimalSize = size;
                minDiff = Math.abs(size.height - targetHeight);
            }
        }

        // Cannot find the one match the aspect ratio, ignore the requirement
        if (optimalSize == null) {
            // Reset so the fallback pass compares every size afresh, ignoring the failed ratio
            // pass.
            minDiff = Double.MAX_VALUE;
            for (Camera.Size size : supportedVideoSizes) {
                if (Math.abs(size.height - targetHeight) < minDiff && previewSizes.contains(size)) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - targetHeight);
                }
            }
        }
        return optimalSize;
    }

    /**
     * Saves one JPEG still of a local video and returns its File, or null when no output path can
     * be made. The duration metadata must parse as a number, or parseLong throws before any frame
     * is read.
     */
    public static File mp4ScreenConverter(Context context, File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        RareFunction.debug("surface", "mp4ScreenConverter :" + file.getAbsolutePath());
        retriever.setDataSource(context, Uri.fromFile(file));

        long file_timeInmillisec = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        // Duration metadata is in milliseconds but getFrameAtTime takes microseconds. So 2500 ms
        // becomes 2,500,000 µs and the frame at 1,000,000 µs is requested.
        long file_timeInmicrosec = file_timeInmillisec * 1000;

        // Take the frame at one second, or the first frame for shorter videos
        long file_targetTimeInmicrosec = file_timeInmicrosec >= 1000000 ? 1000000 : 0;

        // OPTION_CLOSEST_SYNC returns the nearest key frame, so the still may come from slightly
        // before or after the requested time. Null means no frame could be decoded.
        Bitmap bitmap = retriever.getFrameAtTime(file_targetTimeInmicrosec, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        // Returns null when storage is not mounted or the folder cannot be made; nothing is
        // written then and null is returned.
        File resultFile = getOutputMediaFile(MEDIA_TYPE_IMAGE);
        if (resultFile == null) {
            Log.d("CameraSample", "no output file available");
        } else if (bitmap != null) {
            String file_resultFilePath = resultFile.getAbsolutePath();
            FileOutputStream outStream = null;
            try {
                outStream = new FileOutputStream(file_resultFilePath);
                BufferedOutputStream bufferedStream = new BufferedOutputStream(outStream);
                // Quality 100 is the highest JPEG quality. Closing the buffered stream flushes it
                // and closes the file stream beneath it.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bufferedStream);
                bufferedStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // No frame available: write a single black pixel instead
            try {
                // The 1x1 placeholder means the returned path still holds an image. Quality 0 is
                // enough for a single pixel.
                Bitmap myblackpix = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
                myblackpix.eraseColor(android.graphics.Color.BLACK);
                String file_resultFilePath = resultFile.getAbsolutePath();
                FileOutputStream outStream = null;
                outStream = new FileOutputStream(file_resultFilePath);
                myblackpix.compress(Bitmap.CompressFormat.JPEG, 0, outStream);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        try {
            // The retriever is released on every path, including when no output file was
            // available.
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return resultFile;
    }

    /**
     * Extracts a frame every 100,000 µs (0.1 s) from the start of a local video, blurs each frame
     * and saves it as a JPEG. Returns the files in time order. A 2500 ms video gives frames at 0,
     * 0.1 … 2.4 s, so 25 files.
     */
    public static ArrayList<File> mp4ScreenConverterFromUrl(final Context context, final File file) {
        ArrayList<File> arrayList = new ArrayList<File>();
        GPUImage mGPUImage = null;
        mGPUImage = new GPUImage(context);
        // One box-blur filter is set once and reused; each loop pass swaps in the new frame with
        // setImage.
        mGPUImage.setFilter(new GPUImageBoxBlurFilter(23));

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(context, Uri.fromFile(file));

        // 取得影片時間
        String time_String = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        // parseLong throws when the duration metadata is missing, before the loop starts.
        long file_timeInmillisec = Long.parseLong(time_String);
        long timeInmicrosec = file_timeInmillisec * 1000;
        RareFunction.debug("surface", "file timeInmillisec " + timeInmicrosec);

        long startMicrosec = 0;
        // A zero duration skips the loop and returns an empty list.
        while (startMicrosec < timeInmicrosec) {
            long stopMicrosec = startMicrosec;
            Bitmap bitmap = retriever.getFrameAtTime(stopMicrosec, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            // The blur filter runs only on a decoded frame; the null branch below writes a black
            // pixel instead.
            Bitmap filteredBitmap = null;
            if (bitmap != null) {
                mGPUImage.setImage(bitmap);
                filteredBitmap = mGPUImage.getBitmapWithFilterApplied();
            }

            File resultFile = getOutputMediaFile(MEDIA_TYPE_IMAGE);
            // No output file (storage not mounted or no folder): the frames written so far are
            // returned.
            if (resultFile == null) {
                break;
            }

            if (bitmap != null) {
                String file_resultFilePath = resultFile.getAbsolutePath();
                FileOutputStream outStream = null;
                try {
                    outStream = new FileOutputStream(file_resultFilePath);
                    BufferedOutputStream bufferedStream = new BufferedOutputStream(outStream);
                    // The blurred copy, not the raw frame, is saved, at JPEG quality 50.
                    filteredBitmap.compress(Bitmap.CompressFormat.JPEG, 50, bufferedStream);
                    bufferedStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                // No frame available: write a single black pixel instead
                try {
                    Bitmap myblackpix = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
                    myblackpix.eraseColor(android.graphics.Color.BLACK);
                    String file_resultFilePath = resultFile.getAbsolutePath();
                    FileOutputStream outStream = null;
                    outStream = new FileOutputStream(file_resultFilePath);
                    myblackpix.compress(Bitmap.CompressFormat.JPEG, 0, outStream);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
            RareFunction.debug("surface", "file millisecond " + stopMicrosec + " path:" + resultFile.getAbsolutePath());
            arrayList.add(resultFile);
            // A step of 100,000 µs means ten frames per second of video.
            startMicrosec += 100000;
        }
        try {
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return arrayList;
    }
}
