/*
 * Runs a MediaStore image query as a suspend block and publishes the resulting cursor through a
 * shared AtomicReference rather than a return value, so the caller reads the cursor from that
 * reference once the block has finished.
 */
package com.torvivex.justdating.activity.camera

import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

/**
 * Implements the suspend (CoroutineScope) -> Unit function type, so an instance can be passed
 * directly wherever a coroutine block of that shape is expected.
 */
internal class CameraMediaStoreImageQuery(
    private val cursor: AtomicReference<Cursor?>,
    private val activity: CameraActivity,
    private val mediaStoreCollection: Uri
) : suspend (CoroutineScope) -> Unit {

    // Queries the image collection, newest first, and hands the cursor back to the caller
    override suspend fun invoke(scope: CoroutineScope) {
        val projection = arrayOf(
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media._ID
        )

        // The query result may be null, and null is stored as well, so readers of the reference
        // must check for it.
        cursor.set(
            activity.contentResolver.query(
                mediaStoreCollection,
                projection,
                null,
                null,
                "DATE_ADDED DESC"
            )
        )
    }
}
