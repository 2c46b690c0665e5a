package ru.bravania.app.feature.device.map.google

import android.content.res.Resources
import android.graphics.Point

import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap

import kotlin.math.atan2

import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.map.model.ItemNodeParking
import ru.bravania.app.feature.device.map.model.ParkingDurationHours
import ru.bravania.app.feature.device.map.model.ParkingDurationHoursMinutes
import ru.bravania.app.feature.device.map.model.ParkingDurationMinutes
import ru.bravania.app.map.ItemMapThemeType
import ru.bravania.app.theme.isMapThemeDark

private const val TAG = "GoogleMapFragment"

private const val DEFAULT_MAP_PADDING_DP = 16F
private const val CAMERA_ZOOM = 14F
private const val FROM_TO_MARKER_Z_INDEX = 1F
private const val EVENT_MARKER_Z_INDEX = 100F
private const val OUTLINE_COLOR = 0x44444444
private const val OUTLINE_WIDTH = 8F

private const val POLYLINE_COLLECTION_TRACK = "track"
private const val POLYGON_COLLECTION_GEOFENCES = "geofences"

private const val GEOFENCES_FILL_OPACITY = 102
private const val GEOFENCES_LINE_OPACITY = 255
private const val GEOFENCES_COLOR_PROP = "color"
private const val GEOFENCES_LINE_WIDTH = 2.0F
private const val POLYLINE_WIDTH = 4.0F

private const val CIRCLE_COLLECTION_DEVICE = "device"
private const val CIRCLE_COLLECTION_PULSE = "pulse"
private const val CIRCLE_STROKE_WIDTH = 3F

private const val DEFAULT_MARKER_ANCHOR_VALUE = 0.5F

private const val MARKER_COLLECTION_DEVICE = "device"
private const val MARKER_COLLECTION_STOP = "stop"
private const val MARKER_COLLECTION_PARKING = "parking"
private const val MARKER_COLLECTION_PARKING_BETWEEN_TRACKS = "parkingBetweenTracks"
private const val MARKER_COLLECTION_SPEED = "speed"
private const val MARKER_COLLECTION_ARROW = "arrow"
private const val MARKER_COLLECTION_EVENT = "event"

private const val INVALID_DEVICE_ID = -1L
private const val MONTH_LIMIT = 3

private const val EVENTS_BOTTOM_SHEET_PEEK_HEIGHT_PERCENT = 0.6

private const val HISTORY_ITEM_MARGIN_START = 75F

private const val ONE_MINUTE_IN_MS = 60_000

/**
 * Picks a string per duration variant. Minutes-only parking reuses the stop tooltip text.
 */
internal fun Resources.getDuration(itemNodeParking: ItemNodeParking): String {
    val duration = itemNodeParking.duration
    return when (duration) {
        is ParkingDurationHoursMinutes -> getString(
            R.string.parking_duration_hours,
            duration.hours,
            duration.minutes
        )
        is ParkingDurationHours -> getString(
            R.string.parking_duration_hours_only,
            duration.hours
        )
        is ParkingDurationMinutes -> getString(
            R.string.stop_tooltip_desc,
            duration.minutes
        )
    }
}

/**
 * True only when both axes differ by at most 1 pixel. Example: (10,10) and (11,11) are too close;
 * (10,12) is not.
 */
private fun isTooClose(
    point1: Point,
    point2: Point
) = Math.abs(point1.x - point2.x) < 2 && Math.abs(point1.y - point2.y) < 2

/**
 * Screen y grows downward. Adding 90 makes "up" 0 degrees and "right" 90, measured clockwise.
 * Example: (0,0) to (0,-10) gives 0, and to (10,0) gives 90. The result lies in -90..270.
 */
internal fun degreesBetweenPoints(fromPoint: Point, toPoint: Point): Float {
    val angRad = atan2(toPoint.y - fromPoint.y.toDouble(), toPoint.x - fromPoint.x.toDouble())
    return (90f + Math.toDegrees(angRad)).toFloat()
}

@ColorRes
internal fun Fragment.getCircleStrokeColorId(
    mapType: Int,
    theme: ItemMapThemeType
): Int {
    // Satellite and hybrid maps always get the dark variant, whatever the theme. The same rule
    // holds for the fill and pulse colours below.
    if (mapType == GoogleMap.MAP_TYPE_SATELLITE || mapType == GoogleMap.MAP_TYPE_HYBRID)
        return ru.bravania.app.R.color.accuracy_circle_dark_stroke_color
    return if (isMapThemeDark(requireContext(), theme))
        ru.bravania.app.R.color.accuracy_circle_dark_stroke_color
    else ru.bravania.app.R.color.accuracy_circle_stroke_color
}

@ColorRes
internal fun Fragment.getCircleFillColorId(
    mapType: Int,
    theme: ItemMapThemeType
): Int {
    if (mapType == GoogleMap.MAP_TYPE_SATELLITE || mapType == GoogleMap.MAP_TYPE_HYBRID)
        return ru.bravania.app.R.color.accuracy_circle_dark_fill_color
    return if (isMapThemeDark(requireContext(), theme))
        ru.bravania.app.R.color.accuracy_circle_dark_fill_color
    else ru.bravania.app.R.color.accuracy_circle_fill_color
}

@ColorRes
internal fun Fragment.getCirclePulseFillColorId(
    mapType: Int,
    theme: ItemMapThemeType
): Int {
    if (mapType == GoogleMap.MAP_TYPE_SATELLITE || mapType == GoogleMap.MAP_TYPE_HYBRID)
        return ru.bravania.app.R.color.accuracy_circle_dark_pulse_fill_color
    return if (isMapThemeDark(requireContext(), theme))
        ru.bravania.app.R.color.accuracy_circle_dark_pulse_fill_color
    else ru.bravania.app.R.color.accuracy_circle_pulse_fill_color
}

/**
 * onFinish runs only when the animation completes. A cancelled animation, e.g. one interrupted by
 * another camera move, calls nothing. crossinline is needed because the lambda is called from
 * inside the callback object.
 */
internal inline fun GoogleMap.animate(update: CameraUpdate, crossinline onFinish: () -> Unit = {}) {
    animateCamera(update, object : GoogleMap.CancelableCallback {
        override fun onFinish() = onFinish.invoke()
        override fun onCancel() = Unit
    })
}
