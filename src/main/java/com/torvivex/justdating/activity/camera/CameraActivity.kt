/*
 * Runs a full-screen capture screen that takes a photo on tap, records a video on long press, and
 * lets the user pick existing media through MediaPicker. onCreate checks the camera, audio and
 * (below Android 13) storage permissions, either directly or after the permission prompt, and then
 * runs three steps in order. It wires the listeners, gets the ProcessCameraProvider asynchronously
 * (whose listener calls bindCamera), and loads the newest image as the album thumbnail. bindCamera
 * rebuilds imageCapture and videoCapture on every call, and the click handlers read those shared
 * fields. Every captured or picked item is handed to ActivityNavigator.openChatSendMediaPreview.
 */
package com.torvivex.justdating.activity.camera

import android.Manifest
import android.content.ContentResolver
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.MotionEvent
import android.view.Surface
import android.widget.Toast
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.binding2.ActivityCameraBinding
import app.util.DensityUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.torvivex.justdating.R
import com.torvivex.justdating.helper.ActivityNavigator
import com.torvivex.justdating.helper.BroadcastReceiverHelper
import com.torvivex.justdating.helper.MediaPicker
import com.torvivex.justdating.manager.AppPreferences
import com.google.common.util.concurrent.ListenableFuture
import java.io.File
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.torvivex.justdating.activity.base.BaseActivity

/**
 * Also finishes itself when the story broadcast listener fires, and receives picker results as
 * MediaPicker's callback.
 */
class CameraActivity : BaseActivity(), BroadcastReceiverHelper.AddStoryListener,
    MediaPicker.PickerCallback {

    internal lateinit var binding: ActivityCameraBinding
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>

    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Starts on the front camera; the switch button flips it and rebinds.
     */
    private var lensFacing: Int = CameraSelector.LENS_FACING_FRONT

    /**
     * Stays null until the first bindCamera, so a shot tap before the provider is ready captures
     * nothing.
     */
    private var imageCapture: ImageCapture? = null
    private var videoCapture: VideoCapture<Recorder>? = null
    private var activeRecording: Recording? = null
    /**
     * Whole seconds of the current recording, truncated by integer division of the nanosecond
     * count, and reset to 0 on finalize.
     */
    private var recordingSeconds: Long = 0L

    private lateinit var imageHelper: MediaPicker

    companion object {
        /**
         * Android 13 and later leave READ_EXTERNAL_STORAGE out of the request; older versions ask
         * for all three.
         */
        private val REQUIRED_PERMISSIONS = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            )
        } else {
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }

    // Picks whichever of 4:3 or 16:9 is closer to the given size.
    private fun computeAspectRatio(width: Int, height: Int): Int {
        // Divides the longer side by the shorter so orientation does not matter; for 1080 x 2400,
        // 2400 / 1080 is about 2.22, which is 0.89 from 4:3 and 0.44 from 16:9, so 16:9 wins.
        val previewRatio = max(width, height).toDouble() / min(width, height)
        val RATIO_4_3 = 4.0 / 3.0
        val RATIO_16_9 = 16.0 / 9.0
        // An exact tie chooses 4:3 because the comparison is <=.
        return if (abs(previewRatio - RATIO_4_3) <= abs(previewRatio - RATIO_16_9)) {
            AspectRatio.RATIO_4_3
        } else {
            AspectRatio.RATIO_16_9
        }
    }

    private fun bindCamera() {

        // Re-enables the switch button that setupClickListeners disabled, so switching is only
        // possible after a first bind has been attempted.
        binding.switchCameraImageView.isEnabled = true

        // Android 11 and later read the window bounds; older versions fall back to the display's
        // real size as a Rect from the origin.
        val metrics = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowManager.currentWindowMetrics.bounds
        } else {
            val point = Point()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getRealSize(point)
            Rect(0, 0, point.x, point.y)
        }

        val screenAspectRatio = computeAspectRatio(metrics.width(), metrics.height())

        // The display is null while the preview is not attached to a window, in which case
        // ROTATION_0 is used.
        val rotation = binding.previewView.display?.rotation ?: Surface.ROTATION_0

        // Logs the chosen geometry only when the hostTypeOverridden preference is set.
        if (AppPreferences.getInstance().hostTypeOverridden) {
            Log.d("CameraActivity", "Screen metrics: ${metrics.width()} x ${metrics.height()}")
            Log.d("CameraActivity", "Preview aspect ratio: $screenAspectRatio")
            Log.d("CameraActivity", "Preview rotation: $rotation")
        }

        val preview = Preview.Builder()
            .setTargetAspectRatio(screenAspectRatio)
            .setTargetRotation(rotation)
            .build()

        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(lensFacing)
            .build()

        // A fresh ImageCapture is built on every bind, so the shot listener always uses the use
        // case for the current lens.
        imageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setTargetAspectRatio(screenAspectRatio)
            .setTargetRotation(rotation)
            .build()

        // Each bind creates a new single-thread executor for the recorder, with HD as the
        // requested quality.
        val recorder = Recorder.Builder()
            .setExecutor(Executors.newSingleThreadExecutor())
            .setQualitySelector(QualitySelector.from(Quality.HD))
            .build()

        videoCapture = VideoCapture.withOutput(recorder)

        // Clears the use cases bound for the previous lens before binding the new set to this
        // activity's lifecycle.
        cameraProvider?.unbindAll()
        // If binding throws, the exception is swallowed and the surface provider is never
        // attached, so the preview stays blank.
        try {
            cameraProvider?.bindToLifecycle(this, cameraSelector, preview, imageCapture, videoCapture)
            preview.setSurfaceProvider(binding.previewView.surfaceProvider)
        } catch (_: Exception) {
        }
    }

    private fun setupClickListeners() {

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        binding.albumImageView.setOnClickListener {
            imageHelper.openMediaPicker()
        }

        // Stays disabled until bindCamera runs, so the lens cannot be toggled before a provider
        // exists.
        binding.switchCameraImageView.apply {
            isEnabled = false
            setOnClickListener {
                lensFacing = if (lensFacing == CameraSelector.LENS_FACING_FRONT) {
                    CameraSelector.LENS_FACING_BACK
                } else {
                    CameraSelector.LENS_FACING_FRONT
                }
                bindCamera()
            }
        }

        binding.shotLottieView.apply {
            setOnClickListener {
                // Disables the shot button before capturing so repeated taps do not start
                // overlapping captures.
                isEnabled = false
                imageCapture?.let {
                    // The millisecond timestamp gives each capture its own file in the cache
                    // directory.
                    val outputImage = File(cacheDir, "temp_media_i_${System.currentTimeMillis()}.jpg")
                    val outputOptions = ImageCapture
                        .OutputFileOptions
                        .Builder(outputImage)
                        .setMetadata(
                            ImageCapture.Metadata().apply {
                                // Front-camera photos are saved mirrored, matching what the
                                // preview showed.
                                isReversedHorizontal = lensFacing == CameraSelector.LENS_FACING_FRONT
                            }
                        )
                        .build()

                    // The result is delivered on the main thread to ImageSaveCallback together
                    // with the target file.
                    it.takePicture(
                        outputOptions,
                        ContextCompat.getMainExecutor(this@CameraActivity),
                        ImageSaveCallback(this@CameraActivity, outputImage)
                    )
                }
            }

            // Long press records a video until the finger is lifted.
            setOnLongClickListener { view ->
                val outputVideo = File(cacheDir, "temp_media_v_${System.currentTimeMillis()}.mp4")
                // This touch listener exists only during a long press; on finger lift it stops and
                // releases the recording, resets the animation, and removes itself. Returning true
                // consumes every touch event while it is installed.
                view.setOnTouchListener { touchedView, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        activeRecording?.stop()
                        activeRecording?.close()
                        activeRecording = null
                        binding.shotLottieView.apply {
                            cancelAnimation()
                            progress = 0.0f
                        }
                        touchedView.setOnTouchListener(null)
                    }
                    true
                }

                val outputOptions = FileOutputOptions.Builder(outputVideo).build()

                // Audio is recorded along with the video, and recorder events arrive on the main
                // thread, where each one refreshes recordingSeconds.
                activeRecording = videoCapture?.output
                    ?.prepareRecording(this@CameraActivity, outputOptions)
                    ?.withAudioEnabled()
                    ?.start(ContextCompat.getMainExecutor(this@CameraActivity)) { event ->
                        recordingSeconds = event.recordingStats.recordedDurationNanos / 1_000_000_000

                        // The button animation starts only once the recorder reports that
                        // recording has actually begun.
                        if (event is VideoRecordEvent.Start) {
                            binding.shotLottieView.playAnimation()
                        } else if (event is VideoRecordEvent.Finalize) {
                            // Recordings shorter than 2 seconds are rejected
                            if (recordingSeconds < 2) {
                                // The Finalize event carries the final duration: 1.9 s truncates
                                // to 1 and shows the rejection toast, while 2.0 s opens the
                                // preview with the file Uri and 1 as the third argument.
                                recordingSeconds = 0L
                                Toast.makeText(
                                    this@CameraActivity,
                                    R.string.justdating_string00001958,
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                recordingSeconds = 0L
                                ActivityNavigator.openChatSendMediaPreview(
                                    this@CameraActivity,
                                    Uri.fromFile(outputVideo),
                                    1,
                                    1
                                )
                            }
                        }

                        // Recording stops automatically after 15 seconds
                        if (recordingSeconds >= 15) {
                            // This check runs on every event, so a stats update at 15.3 s
                            // (truncated to 15) stops the recording. The resulting Finalize then
                            // sends the clip on, because 15 is at least 2.
                            binding.shotLottieView.apply {
                                cancelAnimation()
                                progress = 0.0f
                            }
                            activeRecording?.stop()
                            activeRecording?.close()
                            // Removes the lift listener so a later finger lift does not stop the
                            // recording a second time.
                            view.setOnTouchListener(null)
                        }
                    }
                // Returning true marks the long click as consumed, so the plain click handler does
                // not also take a photo.
                true
            }
        }
    }

    /**
     * Returns null when there is no collection or the query yields no rows; otherwise it returns
     * the DATA path of the first row, which is the newest.
     */
    private suspend fun getLatestImageFilename(mediaStoreCollection: Uri?): String? {
        var latestPhotoPath: String? = null
        if (mediaStoreCollection == null) return latestPhotoPath

        getMediaStoreImageCursor(mediaStoreCollection)?.use {
            if (it.moveToFirst()) {
                // Throws if the cursor lacks the DATA column, though the query projects exactly
                // that column.
                val columnIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                latestPhotoPath = it.getString(columnIndex)
            }
        }

        return latestPhotoPath
    }

    private suspend fun getMediaStoreImageCursor(mediaStoreCollection: Uri): Cursor? {
        var photoCursor: Cursor? = null
        // The query runs on the IO dispatcher; the caller owns the returned cursor and closes it
        // with use.
        withContext(Dispatchers.IO) {
            photoCursor = this@CameraActivity.applicationContext.contentResolver.query(
                mediaStoreCollection,
                arrayOf(MediaStore.Images.Media.DATA),
                Bundle().apply {
                    // Sorts by DATE_ADDED in descending order, so the most recently added image
                    // comes first.
                    putStringArray(
                        ContentResolver.QUERY_ARG_SORT_COLUMNS,
                        arrayOf(MediaStore.Images.Media.DATE_ADDED)
                    )
                    putInt(
                        ContentResolver.QUERY_ARG_SORT_DIRECTION,
                        ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
                    )
                }, null
            )
        }
        return photoCursor
    }

    private fun initCameraProvider() {
        cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The listener runs on the main thread after the future completes, so get() returns
        // without blocking and bindCamera can touch views.
        cameraProviderFuture.addListener(
            {
                cameraProvider = cameraProviderFuture.get()
                bindCamera()
            }, ContextCompat.getMainExecutor(this)
        )
    }

    // Shows the most recent image as the album button thumbnail.
    private fun prepareLatestMedia() {
        // Android 10 and later query the external images collection; older versions use the app's
        // external files directory as a file Uri, or null if that directory is unavailable.
        val mediaStoreCollection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            getExternalFilesDir(null)?.let { Uri.fromFile(it) }
        }

        // Starts on the main thread; the cursor work moves to IO inside getMediaStoreImageCursor,
        // and nothing is drawn when no path is found.
        MainScope().launch {
            getLatestImageFilename(mediaStoreCollection)?.also { imageFilename ->
                binding.albumImageView.apply {
                    // Posting defers the Glide load to the view's message queue; the thumbnail
                    // gets 16 dp rounded corners.
                    post {
                        Glide.with(this)
                            .asBitmap()
                            .load(imageFilename)
                            .transform(RoundedCorners(DensityUtils.dpToPx(this@CameraActivity, 16f)))
                            .into(this)
                    }
                }
            }
        }
    }

    override fun onAddStory(intent: Intent) {
        finish()
    }

    /**
     * Picked photos pass 0 as the third argument, while picked and recorded videos pass 1.
     */
    override fun onImageSelected(photoUri: Uri) {
        ActivityNavigator.openChatSendMediaPreview(
            this@CameraActivity,
            photoUri,
            0,
            1
        )
    }

    override fun onInvalidVideo() {
        Toast.makeText(
            this,
            R.string.justdating_string00001910,
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onVideoSelected(videoUri: Uri) {
        ActivityNavigator.openChatSendMediaPreview(
            this@CameraActivity,
            videoUri,
            1,
            1
        )
    }

    override fun onCropped(photoUri: Uri) {

    }

    override fun onCameraPhoto(photoUri: Uri) {

    }

    /**
     * Forwards every activity result to MediaPicker, which handles its own request codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        imageHelper.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Registered here and removed in onDestroy, so onAddStory can only fire while the activity
        // exists.
        BroadcastReceiverHelper.addListener(this)

        // Created before the permission check because onRequestPermissionsResult always calls into
        // it, and reading the lateinit field before assignment would throw.
        imageHelper = MediaPicker(this, this, false)

        // With every permission already granted, setup runs at once; otherwise the request is sent
        // with code 0x7F and setup waits for the result.
        if (REQUIRED_PERMISSIONS.all { permission ->
            ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
        }) {
            setupClickListeners()
            initCameraProvider()
            prepareLatestMedia()
        } else {
            ActivityCompat.requestPermissions(
                this,
                REQUIRED_PERMISSIONS,
                0x7F
            )
        }
    }

    override fun onDestroy() {
        BroadcastReceiverHelper.removeListener(this)
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // MediaPicker sees every permission result first, whatever the request code.
        imageHelper.handlePermissionResult(requestCode, permissions, grantResults)
        if (requestCode == 0x7F) {
            when {
                // An empty result means the request was interrupted, and the screen closes.
                grantResults.isEmpty() -> {
                    finish()
                }

                // Runs the same setup as onCreate only when no entry was denied; a single denial
                // closes the screen.
                !grantResults.any { value ->
                    value != PackageManager.PERMISSION_GRANTED
                } -> {
                    setupClickListeners()
                    initCameraProvider()
                    prepareLatestMedia()
                }

                else -> {
                    finish()
                }
            }
        }
    }
}
