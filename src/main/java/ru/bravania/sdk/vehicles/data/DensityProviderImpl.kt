/*
 * Maps the densityDpi read once at construction to a ScreenDensity bucket by rounding up to the
 * next Android density constant, and reports the ratio of that bucket to the real density.
 */
package ru.bravania.sdk.vehicles.data

import android.content.Context
import android.util.DisplayMetrics.DENSITY_HIGH
import android.util.DisplayMetrics.DENSITY_MEDIUM
import android.util.DisplayMetrics.DENSITY_XHIGH
import android.util.DisplayMetrics.DENSITY_XXHIGH
import android.util.DisplayMetrics.DENSITY_XXXHIGH
import ru.bravania.lib.log.SLog

private const val TAG = "DensityProvider"

class DensityProviderImpl(context: Context) : DensityProvider {

    private val densityDpi = context.resources.displayMetrics.densityDpi

    /**
     * The first threshold not below densityDpi wins: 420 dpi gives XXHDPI (480); values above 640
     * also land in XXXHDPI.
     */
    override fun getDensity() = when {
        densityDpi <= DENSITY_MEDIUM -> ScreenDensity.MDPI
        densityDpi <= DENSITY_HIGH -> ScreenDensity.HDPI
        densityDpi <= DENSITY_XHIGH -> ScreenDensity.XHDPI
        densityDpi <= DENSITY_XXHIGH -> ScreenDensity.XXHDPI
        densityDpi <= DENSITY_XXXHIGH -> ScreenDensity.XXXHDPI
        else -> ScreenDensity.XXXHDPI
    }.also { density -> SLog.v(TAG, "[getDensity] density: %s, screenDensity: %s", densityDpi, density) }

    /**
     * Divides the bucket dpi by the real dpi: 480 / 420 ≈ 1.14; above 640 the ratio drops below 1,
     * e.g. 640 / 800 = 0.8.
     */
    override fun getRatioToClosestDensityType() =
        (when (getDensity()) {
            ScreenDensity.MDPI -> DENSITY_MEDIUM
            ScreenDensity.HDPI -> DENSITY_HIGH
            ScreenDensity.XHDPI -> DENSITY_XHIGH
            ScreenDensity.XXHDPI -> DENSITY_XXHIGH
            ScreenDensity.XXXHDPI -> DENSITY_XXXHIGH
        }.toFloat() / densityDpi).also {
            SLog.v(TAG, "[getRatioToClosestDensityType] ratio: %s", it)
        }
}
