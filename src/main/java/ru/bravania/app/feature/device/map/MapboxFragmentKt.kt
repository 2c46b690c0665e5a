/*
 * Holds the map fragment's private layer, source, icon, style, speed and camera constants. It also
 * turns a parking stop into localized duration and period strings. A duration in minutes is split
 * into whole hours and leftover minutes. The minutes-only string is used when there are no whole
 * hours.
 */
@file:JvmName("MapboxFragmentKt")

package ru.bravania.app.feature.device.map

import android.content.res.Resources
import java.text.DateFormat
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.map.model.ItemNodeParking

private const val TAG = "MapboxFragment"

private const val MAP_STATE = "map_state"

/* Параметры фигур */

private const val TRACK_OUTLINE_COLOR = 0x44_44_44_44

/**
 * The outline is 3 wider than the track width of 5.
 */
private const val TRACK_OUTLINE_WIDTH = 8F

private const val TRACK_WIDTH = 5F

private const val CIRCLE_SOURCE = "circle-source"

private const val CIRCLE_LAYER = "circle-layer"

private const val CIRCLE_LAYER_LINE = "circle-layer-line"

private const val SECTION_SOURCE = "section-source"

private const val SECTION_LAYER = "section-layer"

/* Параметры точки машины */

private const val CAR_MARKER_LAYER = "car_maker_layer"

private const val CAR_MARKER_SOURCE = "car_maker_source"

private const val CAR_MARKER_ICON = "car_maker_icon"

private const val CAR_MARKER_ICON_HERE = "car_maker_icon_here"

/* Параметры узлов на маршруте */

private const val NODE_SOURCE_ID = "node-source"

private const val NODE_LAYER_ID = "node-layer"

private const val START_NODE_LAYER_ID = "node-layer-start"

private const val END_NODE_LAYER_ID = "node-layer-end"

private const val INFO_WINDOW_SOURCE_ID = "info-window-source"

private const val INFO_WINDOW_LAYER_ID = "info-window-layer"

private const val NODE_ICON_ID = "node-point"

private const val ARROW_SOURCE_ID = "node-source-arrow"

private const val ARROW_LAYER_ID = "node-layer-arrow"

private const val ARROW_ICON_ID = "node-point-arrow"

private const val START_NODE_ICON_ID = "node-point-start"

private const val END_NODE_ICON_ID = "node-point-end"

private const val INFO_WINDOW_ICON_ID = "info-window-icon"

private const val PROPERTY_TITLE = "title"

private const val PROPERTY_HEADING = "heading"

private const val PROPERTY_SUBTITLE = "subtitle"

private const val PROPERTY_DESCRIPTION = "description"

private const val PROPERTY_IMAGE = "image"

/* Ссылки на стили карт */

private const val STARLINE_DEFAULT_STYLE = "https://maps.vendor.example/mapstyles/default/style.json"

private const val STARLINE_DARK_STYLE = "https://maps.vendor.example/mapstyles/dark/style.json"

private const val NORMAL_SPEED_INDEX = 0

private const val MIDDLE_SPEED_INDEX = 1

private const val HIGH_SPEED_INDEX = 2

private const val HOUR_IN_MINUTES = 60

private const val MONTH_LIMIT = 3

private const val ANIMATION_DURATION = 350L

private const val CAMERA_ZOOM = 14.0

private const val CAMERA_MOVE_DURATION = 1_500

private const val CAMERA_ANIMATION_DURATION = 350

/**
 * Whole hours in a minute count: 125 gives 2 and 59 gives 0. Any value below 60, negatives
 * included, gives 0.
 */
private fun getHours(duration: Int): Int {
    return if (duration >= HOUR_IN_MINUTES) duration / HOUR_IN_MINUTES else 0
}

/**
 * Minutes left after the whole hours: 125 gives 125 - 2 * 60 = 5. Below 60 the input comes back
 * unchanged, negatives included.
 */
private fun getMinutes(duration: Int): Int {
    return if (duration >= HOUR_IN_MINUTES) duration - getHours(duration) * HOUR_IN_MINUTES else duration
}

/**
 * With 45 minutes, hours is 0, so the minutes-only template gets 45. With 125 minutes, the hours
 * template gets (2, 5), hours first.
 */
internal fun Resources.getDuration(node: ItemNodeParking): String {
    val hours = getHours(node.duration)
    val minutes = getMinutes(node.duration)
    return if (hours == 0) getString(R.string.parking_duration_min).format(minutes)  else
        getString(R.string.parking_duration_hours).format(hours, minutes)
}

/**
 * Both ends go through the caller's DateFormat, so its pattern and time zone decide the output.
 * The start fills the period template before the end.
 */
internal fun Resources.getDescription(node: ItemNodeParking, timeFormat: DateFormat): String {
    val start = timeFormat.format(node.startPeriod)
    val end = timeFormat.format(node.endPeriod)
    return getString(R.string.parking_period).format(start, end)
}
