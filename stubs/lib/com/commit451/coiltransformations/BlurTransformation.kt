// Stand-in for com.commit451.coiltransformations.BlurTransformation (coil-transformations, served only by JitPack):
// the members the app calls, as a working Coil transformation (Java blur instead of RenderScript).
package com.commit451.coiltransformations

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import coil.size.Size
import coil.transform.Transformation
import jp.wasabeef.glide.transformations.internal.FastBlur

/**
 * Scales the image down by sampling, then blurs it with the given radius.
 */
class BlurTransformation @JvmOverloads constructor(
    @Suppress("unused") private val context: Context,
    private val radius: Float = 10f,
    private val sampling: Float = 1f
) : Transformation {

    override val cacheKey: String = "${BlurTransformation::class.java.name}-$radius-$sampling"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val scaledWidth = maxOf(1, (input.width / sampling).toInt())
        val scaledHeight = maxOf(1, (input.height / sampling).toInt())
        val output = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        canvas.scale(1 / sampling, 1 / sampling)
        canvas.drawBitmap(input, 0f, 0f, Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG))
        return FastBlur.blur(output, radius.toInt(), true)
    }

    override fun equals(other: Any?): Boolean =
        other is BlurTransformation && other.radius == radius && other.sampling == sampling

    override fun hashCode(): Int = 31 * radius.hashCode() + sampling.hashCode()
}
