/*
 * Adds a live traffic line layer from a vector tile source to a map style, coloring each segment
 * by its numeric weight. Five level colors come from theme-specific resources and one fallback
 * from a shared resource. All six are turned into hex strings once, when the layer is built. The
 * layer draws at a fixed 0.8 opacity, with width growing with zoom, and sits directly above the
 * style's highway-name-path layer.
 */
@file:JvmName("TrafficLayerKt")

package ru.bravania.app.mapbox

import android.content.Context
import org.maplibre.android.maps.Style
import org.maplibre.android.style.expressions.Expression
import org.maplibre.android.style.layers.LineLayer
import org.maplibre.android.style.layers.Property
import org.maplibre.android.style.layers.PropertyFactory
import org.maplibre.android.style.sources.TileSet
import org.maplibre.android.style.sources.VectorSource
import ru.bravania.app.R
import ru.bravania.app.util.toHexColor

private const val TRAFFIC_LAYER_ID = "traffic"

private const val TRAFFIC_SOURCE_ID = "traffic"

private const val TRAFFIC_SOURCE_LAYER = "traffic_tiles"

private const val TRAFFIC_BELOW_LAYER_ID = "highway-name-path"

private const val TRAFFIC_TILEJSON_VERSION = "3.0.0"

private const val TRAFFIC_LINE_OPACITY = 0.8f

/**
 * Width stops are read as zoom, width pairs: 2 at zoom 10 up to 5 at zoom 18, so zoom 14 gives 2 +
 * 3 × 4/8 = 3.5. Outside the stops the width stays at the nearest end value.
 */
private const val TRAFFIC_LINE_WIDTH_0 = 10

private const val TRAFFIC_LINE_WIDTH_1 = 2

private const val TRAFFIC_LINE_WIDTH_2 = 18

private const val TRAFFIC_LINE_WIDTH_3 = 5

/**
 * Weight thresholds split the color steps into ranges: at most 0, below 0.1, below 0.33, below
 * 0.5, and 0.5 or more.
 */
private const val TRAFFIC_WEIGHT_0 = 0f

private const val TRAFFIC_WEIGHT_1 = 0.1f

private const val TRAFFIC_WEIGHT_2 = 0.33f

private const val TRAFFIC_WEIGHT_3 = 0.5f

private const val TRAFFIC_WEIGHT_KEY = "weight"

fun Style.getTrafficLayer() = getLayer(TRAFFIC_LAYER_ID)

fun Style.addTrafficLayer(
    context: Context,
    tilesUrl: String,
    darkTheme: Boolean
) {
    val tileSet = TileSet(TRAFFIC_TILEJSON_VERSION, tilesUrl)

    // Volatile tiles are not kept in the map's disk cache, which suits traffic data that keeps
    // changing.
    val source = VectorSource(TRAFFIC_SOURCE_ID, tileSet).apply { isVolatile = true }

    // Dark theme switches the five level colors; the fallback color comes from one resource for
    // both themes.
    val color0 = if (darkTheme) {
        R.color.traffic_color_0_dark
    } else {
        R.color.traffic_color_0_standard
    }
    val color1 =
        if (darkTheme) R.color.traffic_color_1_dark else R.color.traffic_color_1_standard
    val color2 =
        if (darkTheme) R.color.traffic_color_2_dark else R.color.traffic_color_2_standard
    val color3 =
        if (darkTheme) R.color.traffic_color_3_dark else R.color.traffic_color_3_standard
    val color4 =
        if (darkTheme) R.color.traffic_color_4_dark else R.color.traffic_color_4_standard
    val defaultColor = R.color.traffic_color_default

    val trafficColor0 = context.getColor(color0).toHexColor()
    val trafficColor1 = context.getColor(color1).toHexColor()
    val trafficColor2 = context.getColor(color2).toHexColor()
    val trafficColor3 = context.getColor(color3).toHexColor()
    val trafficColor4 = context.getColor(color4).toHexColor()
    val trafficDefaultColor = context.getColor(defaultColor).toHexColor()

    val layer = LineLayer(TRAFFIC_LAYER_ID, TRAFFIC_SOURCE_ID).apply {
        sourceLayer = TRAFFIC_SOURCE_LAYER
        // Cases are checked in order. Weight 0.2 fails ≤0 and <0.1, matches <0.33 and gets
        // trafficColor2. Weight 0.5 fails <0.5 and gets trafficColor4. For any ordinary number one
        // of the five cases matches, so trafficDefaultColor is used only for other values.
        setProperties(
            PropertyFactory.visibility(Property.VISIBLE),
            PropertyFactory.lineCap(Property.LINE_CAP_ROUND),
            PropertyFactory.lineJoin(Property.LINE_JOIN_ROUND),
            PropertyFactory.lineOpacity(TRAFFIC_LINE_OPACITY),
            PropertyFactory.lineColor(
                Expression.switchCase(
                    Expression.lte(Expression.get(TRAFFIC_WEIGHT_KEY), TRAFFIC_WEIGHT_0),
                    Expression.literal(trafficColor0),
                    Expression.lt(Expression.get(TRAFFIC_WEIGHT_KEY), TRAFFIC_WEIGHT_1),
                    Expression.literal(trafficColor1),
                    Expression.lt(Expression.get(TRAFFIC_WEIGHT_KEY), TRAFFIC_WEIGHT_2),
                    Expression.literal(trafficColor2),
                    Expression.lt(Expression.get(TRAFFIC_WEIGHT_KEY), TRAFFIC_WEIGHT_3),
                    Expression.literal(trafficColor3),
                    Expression.gte(Expression.get(TRAFFIC_WEIGHT_KEY), TRAFFIC_WEIGHT_3),
                    Expression.literal(trafficColor4),
                    Expression.literal(trafficDefaultColor)
                )
            ),
            PropertyFactory.lineWidth(
                Expression.interpolate(
                    Expression.linear(), Expression.zoom(),
                    Expression.literal(TRAFFIC_LINE_WIDTH_0),
                    Expression.literal(TRAFFIC_LINE_WIDTH_1),
                    Expression.literal(TRAFFIC_LINE_WIDTH_2),
                    Expression.literal(TRAFFIC_LINE_WIDTH_3)
                )
            )
        )
    }

    // The layer is added after the source it names, directly above highway-name-path, the same
    // anchor the parking layer uses.
    addSource(source)
    addLayerAbove(layer, TRAFFIC_BELOW_LAYER_ID)
}
