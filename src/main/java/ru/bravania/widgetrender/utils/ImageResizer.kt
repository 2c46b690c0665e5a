package ru.bravania.widgetrender.utils

import android.content.Context
import android.graphics.Bitmap
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.vehicles.data.ScreenDensity

private const val TAG = "ImageResizer"

class ImageResizer(context: Context) {

    /**
     * densityDpi is read once, so later density changes are not picked up.
     */
    private val density: Int = context.resources.displayMetrics.densityDpi

    private val deviceDensity: ScreenDensity
        get() {
            // Each bucket covers the range just below its own dpi. For example, 160 to 239 maps to
            // HDPI, and 640 and above maps to XXXHDPI.
            return when {
                density < 160 -> ScreenDensity.MDPI
                density < 240 -> ScreenDensity.HDPI
                density < 320 -> ScreenDensity.XHDPI
                density < 480 -> ScreenDensity.XXHDPI
                density < 640 -> ScreenDensity.XXXHDPI
                else -> ScreenDensity.XXXHDPI
            }.also { screenDensity ->
                SLog.v(TAG, "[getDeviceDensity] density: %s, screenDensity: %s", density, screenDensity)
            }
        }

    /**
     * This is the bucket's dpi divided by the actual dpi. For example, 420 dpi gives XXHDPI and
     * 480/420 ≈ 1.14, and 640 dpi gives 640/640 = 1.
     */
    val ratioToClosestDensityType: Float
        get() = (when (deviceDensity) {
            ScreenDensity.MDPI -> 160.0f / density
            ScreenDensity.HDPI -> 240.0f / density
            ScreenDensity.XHDPI -> 320.0f / density
            ScreenDensity.XXHDPI -> 480.0f / density
            ScreenDensity.XXXHDPI -> 640.0f / density
        }).also { ratio ->
            SLog.v(TAG, "[getRatioToClosestDensityType] ratio: %s", ratio)
        }

    /**
     * Scales by the ratio of the two buckets' scaleFactor values and tags the result with the
     * device densityDpi.
     */
    fun Bitmap.scaleToDeviceDensity(from: ScreenDensity): Bitmap {
        val scale = deviceDensity.scaleFactor / from.scaleFactor
        return Bitmap.createScaledBitmap(
            this,
            (width * scale).toInt(),
            (height * scale).toInt(),
            true
        ).also { bitmap ->
            bitmap.density = density
        }
    }

    /**
     * Divides both sides by ratio and truncates, so 300×200 with ratio 1.5 gives 200×133. A side
     * that ends up below 1 pixel makes createScaledBitmap throw.
     */
    fun Bitmap.downscaleIn(ratio: Float): Bitmap {
        return Bitmap.createScaledBitmap(
            this,
            (width / ratio).toInt(),
            (height / ratio).toInt(),
            true
        )
    }
}
