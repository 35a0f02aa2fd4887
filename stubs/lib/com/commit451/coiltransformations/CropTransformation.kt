// Stand-in for com.commit451.coiltransformations.CropTransformation (coil-transformations, served only by JitPack):
// the members the app calls, as a working Coil transformation.
package com.commit451.coiltransformations

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import coil.size.Dimension
import coil.size.Size
import coil.transform.Transformation

/**
 * Scales the image to cover the requested size and crops what overflows (CENTER: equally on both sides).
 */
class CropTransformation(private val cropType: CropType = CropType.CENTER) : Transformation {

    enum class CropType { TOP, CENTER, BOTTOM }

    override val cacheKey: String = "${CropTransformation::class.java.name}-$cropType"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val width = (size.width as? Dimension.Pixels)?.px ?: input.width
        val height = (size.height as? Dimension.Pixels)?.px ?: input.height
        val scale = maxOf(width.toFloat() / input.width, height.toFloat() / input.height)
        val scaledWidth = scale * input.width
        val scaledHeight = scale * input.height
        val left = (width - scaledWidth) / 2
        val top = when (cropType) {
            CropType.TOP -> 0f
            CropType.CENTER -> (height - scaledHeight) / 2
            CropType.BOTTOM -> height - scaledHeight
        }
        val output = Bitmap.createBitmap(width, height, input.config ?: Bitmap.Config.ARGB_8888)
        Canvas(output).drawBitmap(
            input, null, RectF(left, top, left + scaledWidth, top + scaledHeight),
            Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        )
        return output
    }

    override fun equals(other: Any?): Boolean = other is CropTransformation && other.cropType == cropType

    override fun hashCode(): Int = cropType.hashCode()
}
