package ru.bravania.app.feature.device.map.mapbox

import android.content.res.Resources

import androidx.fragment.app.Fragment

import java.text.DateFormat

import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.map.model.ItemNodeParking
import ru.bravania.app.feature.device.map.model.ParkingDurationHours
import ru.bravania.app.feature.device.map.model.ParkingDurationHoursMinutes
import ru.bravania.app.feature.device.map.model.ParkingDurationMinutes
import ru.bravania.app.map.ItemMapThemeType
import ru.bravania.app.theme.isMapThemeDark

private const val CAMERA_ANIMATION_DURATION = 350
private const val CAMERA_MOVE_ANIMATION_DURATION = 1500
/**
 * Zero duration moves the camera instantly, without animation.
 */
private const val CAMERA_MOVE_NO_ANIMATION_DURATION = 0

private const val DEFAULT_BANNER_HEIGHT = 0
/**
 * Stored as a fraction: 0.6 means 60 percent, not 0.6 percent.
 */
private const val EVENTS_BOTTOM_SHEET_PEEK_HEIGHT_PERCENT = 0.6

/**
 * Two components (x, y), both 0f, so the icon is not shifted from its point.
 */
private val DEFAULT_MAP_ICON_OFFSET = Array(2) { 0f }
private const val DEFAULT_OFFSET = 0
private const val DEFAULT_MAP_PADDING_DP = 16f
private const val HISTORY_ITEM_MARGIN_START = 75f
private const val NO_RADIUS = 0

private const val TAG = "MapboxFragment"
private const val TRACK_WIDTH = 4f
private const val TRACK_OUTLINE_WIDTH = 8f
/**
 * ARGB: alpha 0x44 (68 of 255, about 27 percent) over grey 0x444444 gives a translucent dark
 * outline.
 */
private const val TRACK_OUTLINE_COLOR = 0x44444444

/**
 * 60 * 1000 ms.
 */
private const val ONE_MINUTE_IN_MS = 60_000
private const val MIN_DISTANCE_BETWEEN_ARROWS_METERS = 5
/**
 * -1 lies outside any list index, so it marks that no section is selected.
 */
private const val INVALID_SECTION_INDEX = -1
private const val INVALID_DEVICE_ID = -1L

private const val DISTANCE_FACTOR_BASE = 2.0

/**
 * MAX_SIGNIFICANT_ZOOM and CAMERA_ZOOM are both 14.0 but separate; changing one leaves the other
 * as it is.
 */
private const val MAX_SIGNIFICANT_ZOOM = 14.0
private const val CAMERA_PRECISION_ZOOM = 13.0
private const val CAMERA_ZOOM = 14.0
private const val MIN_CLICKABLE_ZOOM = 10.0

// Tooltip
private const val DEFAULT_INFO_WINDOW_MIN_LINES = 1
/**
 * Two lines of text for these tooltips, against DEFAULT_INFO_WINDOW_MIN_LINES for the rest.
 */
private const val PARKING_BETWEEN_TRACKS_INFO_WINDOW_MIN_LINES = 2
private const val STOP_INFO_WINDOW_MIN_LINES = 2

private const val INFO_WINDOW_VERTICAL_OFFSET = -36f
private const val INFO_WINDOW_HORIZONTAL_OFFSET = 0f

// Icon
private const val ARROW_ICON_ID = "node-point-arrow"
/**
 * The style looks up images by these exact strings; each must stay distinct, or one image replaces
 * another.
 */
private const val START_NODE_ICON_ID = "node-point-start"
private const val STOP_NODE_ICON_ID = "node-point-stop"
private const val PARKING_NODE_ICON_ID = "node-point-parking"

private const val NODE_ICON_ID = "node-point"

private const val INFO_WINDOW_ICON_ID = "info-window-icon"

private const val START_NODE_WITH_EVENTS_ICON_ID = "node-point-start-events"
private const val PARKING_NODE_WITH_EVENTS_ICON_ID = "node-point-parking-events"
private const val END_NODE_WITH_EVENTS_ICON_ID = "node-point-end-events"
private const val EVENT_NODE_ICON_ID = "node-point-event"

private const val END_NODE_ICON_ID = "node-point-end"
private const val SPEED_NODE_ICON_ID = "node-point-speed"

private const val CAR_MARKER_ICON_HERE = "car_maker_icon_here"
private const val CAR_MARKER_ICON = "car_maker_icon"
private const val CAR_MARKER_LBS_ICON = "car_maker_lbs_icon"

// Source
private const val CAR_MARKER_SOURCE = "car_maker_source"
/**
 * Layers find their data by these exact source ids, so a layer and its source must use the same
 * constant.
 */
private const val CIRCLE_PULSE_SOURCE = "circle-pulse-source"
private const val CIRCLE_SOURCE = "circle-source"
private const val NODE_SOURCE_ID = "node-source"
private const val STOP_NODE_SOURCE_ID = "node-source-stop"
private const val PARKING_NODE_SOURCE_ID = "node-source-parking"
private const val ARROW_SOURCE_ID = "node-source-arrow"
private const val EVENT_NODE_SOURCE_ID = "node-source-event"
private const val SPEED_NODE_SOURCE_ID = "node-source-speed"
private const val INFO_WINDOW_SOURCE_ID = "info-window-source"
private const val SECTION_SOURCE = "section-source"

// Layer
private const val CAR_MARKER_LAYER = "car_maker_layer"
/**
 * Layer ids must be unique in the style; adding a second layer under an id already in use fails.
 */
private const val CIRCLE_LAYER = "circle-layer"
private const val CIRCLE_LAYER_LINE = "circle-layer-line"

private const val NODE_LAYER_ID = "node-layer"
private const val STOP_NODE_LAYER_ID = "node-layer-stop"
private const val PARKING_NODE_LAYER_ID = "node-layer-parking"
private const val ARROW_LAYER_ID = "node-layer-arrow"
private const val EVENT_NODE_LAYER_ID = "node-layer-event"
private const val SPEED_NODE_LAYER_ID = "node-layer-speed"
private const val CIRCLE_PULSE_LAYER = "circle-pulse-layer"
private const val INFO_WINDOW_LAYER_ID = "info-window-layer"
private const val SECTION_LAYER = "section-layer"

// Map, track, node properties
private const val MONTH_LIMIT = 3

/**
 * Feature property keys. Writers and readers of a feature must share these constants, or the
 * lookup finds nothing.
 */
private const val PROPERTY_TITLE = "title"
private const val PROPERTY_DESCRIPTION = "description"
private const val PROPERTY_SPEED = "speed"
private const val PROPERTY_SPEED_UNIT = "speedUnit"
private const val PROPERTY_TIME = "time"
private const val PROPERTY_HEADING = "heading"
private const val PROPERTY_DISTANCE_TO_NEXT = "distanceToNext"
private const val PROPERTY_IMAGE = "image"
private const val PROPERTY_SUBTITLE = "subtitle"
private const val PROPERTY_EVENT_COUNT = "eventCount"
private const val PROPERTY_EVENT_SOURCE = "eventSource"
private const val PROPERTY_EVENT_INDEX = "eventIndex"
private const val PROPERTY_EVENT_GROUP = "eventGroup"
private const val PROPERTY_EVENT_DATE = "eventDate"
private const val PROPERTY_EVENT_TIME = "eventTime"
private const val PROPERTY_EVENT_TYPE = "eventType"
private const val PROPERTY_EVENT_ID = "eventId"
private const val PROPERTY_EVENT_DESCRIPTION = "eventDescription"
private const val PROPERTY_EVENT_ERROR = "eventError"
private const val PROPERTY_EVENT_DEEPLINK = "eventDeeplink"
private const val PROPERTY_EVENT_VISION_URL = "eventVisionUrl"
private const val PROPERTY_SECTION_ID = "sectionId"

private const val CIRCLE_STROKE_WIDTH = 3f

/**
 * A when used as an expression with no else, so a new duration subtype will not compile until it
 * is handled here.
 */
internal fun Resources.getDuration(node: ItemNodeParking): String = when (val duration = node.duration) {
	is ParkingDurationHoursMinutes -> getString(R.string.parking_duration_hours, duration.hours, duration.minutes)
	is ParkingDurationHours -> getString(R.string.parking_duration_hours_only, duration.hours)
	is ParkingDurationMinutes -> getString(R.string.stop_tooltip_desc, duration.minutes)
}

/**
 * Both period ends use the caller's format and fill parking_period in start, end order.
 */
internal fun Resources.getDescription(node: ItemNodeParking, timeFormat: DateFormat): String {
	val startTime = timeFormat.format(node.startPeriod)
	val endTime = timeFormat.format(node.endPeriod)
	return String.format(getString(R.string.parking_period), startTime, endTime)
}

/**
 * requireContext throws if the fragment is detached. The result is a color resource id, not a
 * color value.
 */
internal fun Fragment.getCircleStrokeColorId(theme: ItemMapThemeType) = if (requireContext().isMapThemeDark(theme)) {
	ru.bravania.app.R.color.accuracy_circle_dark_stroke_color
} else {
	ru.bravania.app.R.color.accuracy_circle_stroke_color
}

internal fun Fragment.getCircleFillColorId(theme: ItemMapThemeType) = if (requireContext().isMapThemeDark(theme)) {
	ru.bravania.app.R.color.accuracy_circle_dark_fill_color
} else {
	ru.bravania.app.R.color.accuracy_circle_fill_color
}

internal fun Fragment.getCirclePulseFillColorId(theme: ItemMapThemeType) =
	if (requireContext().isMapThemeDark(theme)) {
		ru.bravania.app.R.color.accuracy_circle_dark_pulse_fill_color
	} else {
		ru.bravania.app.R.color.accuracy_circle_pulse_fill_color
	}
