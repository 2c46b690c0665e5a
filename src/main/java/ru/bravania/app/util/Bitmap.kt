package ru.bravania.app.util

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

private const val JPEG_QUALITY = 90

/**
 * Divides both sides by [ratio] and truncates, so 300×200 with ratio 1.5 gives 200×133. A side
 * that ends up below 1 pixel makes createScaledBitmap throw.
 */
fun Bitmap.downscaleIn(ratio: Float): Bitmap =
    Bitmap.createScaledBitmap(
        this,
        (width / ratio).toInt(),
        (height / ratio).toInt(),
        true,
    )

/** Same as [Bitmap.downscaleIn], for callers that pass the bitmap as an argument. */
@JvmName("downscaleInOf")
fun downscaleIn(bitmap: Bitmap, ratio: Float): Bitmap = bitmap.downscaleIn(ratio)

/**
 * The bitmap encoded as JPEG, for uploads. Transparency is lost.
 */
fun Bitmap.toByteArray(
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
    quality: Int = JPEG_QUALITY,
): ByteArray =
    ByteArrayOutputStream().use { stream ->
        compress(format, quality, stream)
        stream.toByteArray()
    }
