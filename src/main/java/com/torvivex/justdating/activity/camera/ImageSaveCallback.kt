/*
 * Receives the outcome of a CameraX image capture. In both outcomes it re-enables the shutter
 * view, and on success it opens the chat media preview for the saved image.
 */
package com.torvivex.justdating.activity.camera

import android.net.Uri
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import com.torvivex.justdating.helper.ActivityNavigator
import java.io.File

class ImageSaveCallback(
    private val activity: CameraActivity,
    private val file: File
) : ImageCapture.OnImageSavedCallback {

    override fun onError(exception: ImageCaptureException) {
        activity.binding.shotLottieView.isEnabled = true
    }

    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        activity.binding.shotLottieView.isEnabled = true
        // savedUri is nullable, so the file given to the constructor supplies a file URI in its
        // place.
        val uri = outputFileResults.savedUri ?: Uri.fromFile(file)
        ActivityNavigator.openChatSendMediaPreview(
            activity,
            uri,
            0,
            1
        )
    }
}
