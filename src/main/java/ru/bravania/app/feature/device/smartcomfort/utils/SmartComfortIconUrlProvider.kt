/*
 * Builds the address of an option icon PNG for the density bucket of the current screen, joining
 * baseUrl, "Android/", the drawable folder, the id and ".png", and logs each result.
 */
package ru.bravania.app.feature.device.smartcomfort.utils

import android.content.Context
import android.util.DisplayMetrics
import ru.bravania.lib.log.SLog

private const val PATH_ANDROID = "Android/"
private const val PATH_DRAWABLE_MDPI = "drawable-mdpi/"
private const val PATH_DRAWABLE_HDPI = "drawable-hdpi/"
private const val PATH_DRAWABLE_XHDPI = "drawable-xhdpi/"
private const val PATH_DRAWABLE_XXHDPI = "drawable-xxhdpi/"
private const val PATH_DRAWABLE_XXXHDPI = "drawable-xxxhdpi/"
private const val PNG_EXT = ".png"

private const val TAG = "SmartComfortIconUrlProvider"

interface SmartComfortIconUrlProvider {
    fun getIconUrlPath(baseUrl: String, id: String): String
}

class SmartComfortIconUrlProviderImpl(private val context: Context) : SmartComfortIconUrlProvider {
    /**
     * The screen density in dots per inch, read from the context's display metrics once, on first
     * use.
     */
    private val density by lazy { context.resources.displayMetrics.densityDpi }

    override fun getIconUrlPath(baseUrl: String, id: String): String {
        // Picks the drawable folder matching the screen density
        val path = when {
            // Each bound is inclusive: a 420 dpi screen passes 320 (XHIGH) and stops at 480
            // (XXHIGH), giving drawable-xxhdpi, and anything above 480 gets drawable-xxxhdpi.
            density <= DisplayMetrics.DENSITY_MEDIUM -> PATH_DRAWABLE_MDPI
            density <= DisplayMetrics.DENSITY_HIGH -> PATH_DRAWABLE_HDPI
            density <= DisplayMetrics.DENSITY_XHIGH -> PATH_DRAWABLE_XHDPI
            density <= DisplayMetrics.DENSITY_XXHIGH -> PATH_DRAWABLE_XXHDPI
            else -> PATH_DRAWABLE_XXXHDPI
        }
        // No separator is inserted between the parts, so baseUrl has to end with a slash for the
        // path to be well formed.
        return "$baseUrl$PATH_ANDROID$path$id$PNG_EXT".also {
            SLog.v(TAG, "[getIconUrlPath] path: %s", it)
        }
    }
}
