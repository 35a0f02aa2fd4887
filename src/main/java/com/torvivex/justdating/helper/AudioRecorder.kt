/*
 * Records microphone audio into a new .m4a file under the app's external cache, once RECORD_AUDIO
 * is granted. ensurePermission() runs its callback at once when the permission is held. Otherwise
 * it asks for the permission, first showing a rationale dialog when the platform says one should
 * be shown. startRecording() creates the file and one shared MediaRecorder and starts it.
 * stopRecording() stops and releases that same recorder, so the two are called in that order.
 */
package com.torvivex.justdating.helper

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.os.Build
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.torvivex.justdating.R
import java.io.File
import java.io.IOException

object AudioRecorder {

    private var recorder: MediaRecorder? = null

    private fun hasPermission(activity: Activity, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
    }

    private fun createAudioFile(activity: Activity): File {
        val storageDir = File(activity.externalCacheDir, "audio")

        if (!storageDir.exists()) {
            storageDir.mkdirs()
        }

        // The millisecond timestamp gives each recording its own name. An existing file with that
        // name is deleted, so an empty one is created.
        val audio = File(storageDir, "audio_" + System.currentTimeMillis() + ".m4a")

        if (audio.exists()) audio.delete()
        try {
            audio.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return audio
    }

    private fun requestPermission(activity: Activity, permissions: Array<String>, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }

    private fun shouldShowRationale(activity: Activity): Boolean {
        val permission = Manifest.permission.RECORD_AUDIO
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
    }

    fun ensurePermission(activity: Activity, onPermissionEnable: (turn: Unit) -> Unit) {
        val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
        if (hasPermission(activity, permissions[0])) {
            // The callback runs only on this path. When a request is made, the result goes to the
            // activity's permission-result handling under request code 2002, not to this callback.
            onPermissionEnable(Unit)
            return
        }

        val shouldShowRationale = shouldShowRationale(activity)
        if (shouldShowRationale) {
            // This is called if the user has denied the permission before
            // In this case I am just asking the permission again
            AlertDialog.Builder(activity)
                .setMessage(R.string.justdating_string00001076)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    requestPermission(activity, permissions, 2002)
                }
                .show()
        } else {
            requestPermission(activity, permissions, 2002)
        }
    }

    fun startRecording(activity: Activity): File? {
        val file = createAudioFile(activity)
        val mPath = file.path ?: ""
        if (!mPath.equals("", true)) {
            try {
                // The constructor that takes a Context exists from API 31 (S), so older versions
                // use the no-argument one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    recorder = MediaRecorder(activity)
                } else {
                    //deprecated it > android s (31)
                    recorder = MediaRecorder()
                }

                recorder?.apply {
                    // The setters follow MediaRecorder's required order: source, then output
                    // format, then encoder and the other settings, all before prepare() and
                    // start().
                    setAudioSource(MediaRecorder.AudioSource.MIC)
                    setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                    setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                    setAudioSamplingRate(44100)
                    setAudioEncodingBitRate(320000)
                    setOutputFile(mPath)
                    // This caps a recording at 30000 ms, that is 30 seconds.
                    setMaxDuration(30000)

                    prepare()

                    setOnErrorListener { _, what, extra ->
                        Toast.makeText(activity, "Error = [$what $extra]", Toast.LENGTH_SHORT).show()
                    }

                    start()
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                // Any failure while creating, configuring or starting the recorder returns null
                // instead of the file.
                return null
            }
        }
        return file
    }

    fun stopRecording() {
        try {
            recorder?.apply {
                // The error listener is cleared first, so no toast is shown for this recorder once
                // it is stopped.
                setOnErrorListener(null)

                // stop() throws when no audio was captured, for example right after start().
                // release() still runs, and the exception is only logged.
                try {
                    stop()
                } finally {
                    release()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
