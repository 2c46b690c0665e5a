package ru.bravania.app.feature.device.settings.geofences.edit

import android.content.Context
import org.maplibre.android.maps.Style
import org.maplibre.android.style.expressions.Expression.get
import org.maplibre.android.style.layers.FillLayer
import org.maplibre.android.style.layers.LineLayer
import org.maplibre.android.style.layers.Property
import org.maplibre.android.style.layers.PropertyFactory.circleStrokeColor
import org.maplibre.android.style.layers.PropertyFactory.fillColor
import org.maplibre.android.style.layers.PropertyFactory.iconAllowOverlap
import org.maplibre.android.style.layers.PropertyFactory.iconAnchor
import org.maplibre.android.style.layers.PropertyFactory.iconIgnorePlacement
import org.maplibre.android.style.layers.PropertyFactory.iconImage
import org.maplibre.android.style.layers.PropertyFactory.lineColor
import org.maplibre.android.style.layers.PropertyFactory.lineWidth
import org.maplibre.android.style.layers.PropertyFactory.visibility
import org.maplibre.android.style.layers.SymbolLayer
import org.maplibre.android.style.sources.GeoJsonSource
import ru.bravania.app.R

private const val CAR_MARKER_ICON_PROP = "car_marker_icon"
private const val CAR_MARKER_ICON_ANCHOR_PROP = "car_marker_approximate"

private const val CAR_MARKER_SOURCE = "car_maker_source"

private const val CAR_MARKER_LAYER = "car_maker_layer"

private const val CAR_MARKER_ICON = "car_maker_icon"

private const val CAMERA_PADDING_START_DP = 72
private const val CAMERA_PADDING_TOP_DP = 72
private const val CAMERA_PADDING_END_DP = 72
private const val CAMERA_PADDING_BOTTOM_DP = 72
private const val CIRCLE_SOURCE = "circle-source"
private const val CIRCLE_LAYER_LINE = "circle-layer-line"
private const val CIRCLE_LAYER = "circle-layer"
private const val LOCATION_UPDATES_INTERVAL = 1000L
private const val MAX_WAIT_TIME_MILLIS = 5000L
private const val CAMERA_MOVE_DURATION = 1000

private const val CIRCLE_STROKE_WIDTH = 3f
private const val CAR_MARKER_ICON_HERE = "car_maker_icon_here"
private const val CAR_MARKER_LBS_ICON = "car_maker_lbs_icon"

/**
 * Each marker feature must set the "car_marker_icon" and "car_marker_approximate" properties,
 * because the icon image and anchor are read from them. Overlap and placement checks are off, so
 * the marker is drawn even where it collides with other symbols.
 */
private fun Style.addDeviceMarkerLayer() {
    addSource(GeoJsonSource(CAR_MARKER_SOURCE))
    addLayer(
        SymbolLayer(CAR_MARKER_LAYER, CAR_MARKER_SOURCE)
            .withProperties(
                iconImage(get(CAR_MARKER_ICON_PROP)),
                iconAllowOverlap(true),
                iconIgnorePlacement(true),
                iconAnchor(get(CAR_MARKER_ICON_ANCHOR_PROP)),
                visibility(Property.VISIBLE)
            )
    )
}

/**
 * Returns null until addDeviceMarkerLayer has added the source to this style.
 */
private fun Style.getDeviceMarkerSource(): GeoJsonSource? {
    return getSourceAs(CAR_MARKER_SOURCE)
}

/**
 * Call addDeviceMarkerLayer first: both circle layers use CAR_MARKER_LAYER as their anchor, so the
 * circle is drawn beneath the marker.
 */
private fun Style.addDeviceCircleLayer(
    context: Context,
    isDarkTheme: Boolean
) {
    addSource(GeoJsonSource(CIRCLE_SOURCE))
    // Fill and stroke colors are picked per theme from the same flag.
    val fillColor = context.getColor(
        if (isDarkTheme) R.color.accuracy_circle_dark_fill_color
        else R.color.accuracy_circle_fill_color
    )
    val strokeColor = context.getColor(
        if (isDarkTheme) R.color.accuracy_circle_dark_stroke_color
        else R.color.accuracy_circle_stroke_color
    )
    addLayerBelow(
        FillLayer(
            CIRCLE_LAYER,
            CIRCLE_SOURCE
        ).withProperties(
            fillColor(fillColor),
            circleStrokeColor(strokeColor)
        ),
        CAR_MARKER_LAYER
    )

    // This layer is also inserted directly below the marker, after the fill. The final order is
    // therefore fill, then outline, then marker, so the outline is drawn over the fill.
    addLayerBelow(
        LineLayer(
            CIRCLE_LAYER_LINE,
            CIRCLE_SOURCE
        ).withProperties(
            lineColor(strokeColor),
            lineWidth(CIRCLE_STROKE_WIDTH)
        ),
        CAR_MARKER_LAYER
    )
}

/**
 * Returns null until addDeviceCircleLayer has added the source to this style.
 */
private fun Style.getDeviceCircleSource(): GeoJsonSource? {
    return getSourceAs(CIRCLE_SOURCE)
}
