package ru.bravania.app.feature.device.map.yandex

import android.graphics.Bitmap
import android.graphics.Matrix
import com.yandex.mapkit.geometry.geo.XYPoint
import kotlin.math.abs
import kotlin.math.atan2

private const val TAG = "YandexMapFragment"

// zooms
private const val CAMERA_ZOOM = 14f
private const val CAMERA_ANIMATION_DURATION = 1f

// Paddings
private const val INFO_WINDOW_BOTTOM_PADDING = 250
private const val HISTORY_ITEMS_MARGIN_BOTTOM = 96

// Track
private const val POLYLINE_WIDTH = 1f
private const val TRACK_OUTLINE_COLOR = 0x44444444
private const val TRACK_OUTLINE_WIDTH = 2f

// Markers
private const val ANCHOR_X_CENTER = 0.5f
private const val ANCHOR_Y_BOTTOM = 1f
private const val ANCHOR_DEFAULT_Y_BOTTOM = 0.5f

// Animations
private const val ANIMATION_DURATION = 350L
private const val PULSE_ANIMATION_DURATION = 2000L
private const val MIN_PULSE_RADIUS = 48f
private const val CIRCLE_STROKE_WIDTH = 1f

// Other
private const val HISTORY_ITEM_MARGIN_START = 75f
private const val MONTH_LIMIT = 3

private const val MAP_STATE = "map_state"

private const val LANG_RU = "ru"

private const val HOUR_IN_MINUTES = 60
private const val ONE_MINUTE_IN_MS = 60_000
private const val DEFAULT_INFO_WINDOW_MIN_LINES = 1
private const val STOP_INFO_WINDOW_MIN_LINES = 2

private const val YANDEX_MAPKIT_API_KEY: String = "YOUR_YANDEX_MAPKIT_API_KEY"

fun Bitmap.rotate(
    degree: Float
): Bitmap = Matrix().let { matrix ->
    matrix.postRotate(degree)
    // With a rotation matrix, createBitmap sizes the result to the rotated bounds, so its width
    // and height can differ from the source.
    val scaledBitmap = Bitmap.createScaledBitmap(this, width, height, true)
    val rotatedBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.width, scaledBitmap.height, matrix, true)
    rotatedBitmap
}

private fun isTooClose(
    point1: XYPoint, point2: XYPoint
): Boolean {
    val dlon = abs(point1.x - point2.x)
    val dlat = abs(point1.y - point2.y)
    // Points count as too close only if both axis gaps are under 2, e.g. (0,0) and (1.5,1.9).
    return dlon < 2 && dlat < 2
}

private fun degreesBetweenPoints(
    point1: XYPoint, point2: XYPoint
): Double {
    val degrees = Math.toDegrees(atan2(point2.y - point1.y, point2.x - point1.x))
    // atan2 gives 0 toward +x, and the extra 90 shifts that, so (0,0) to (1,0) gives 90.
    return degrees + 90
}

/**
 * Whole hours in a duration in minutes, e.g. 135 gives 2 and 59 gives 0.
 */
private fun getHours(duration: Int): Int {
    return if (duration >= HOUR_IN_MINUTES) {
        duration / HOUR_IN_MINUTES
    } else 0
}

/**
 * Minutes left after whole hours, e.g. 135 gives 15 and 45 gives 45.
 */
private fun getMinutes(duration: Int): Int {
    return if (duration >= HOUR_IN_MINUTES) {
        duration - (duration / HOUR_IN_MINUTES * HOUR_IN_MINUTES)
    } else duration
}
