/*
 * Adds paid-parking lines from a vector tile source to a map style, and resolves the parking
 * colors from Android resources into hex strings. addParkingsLayer reads the colors once, so the
 * standard and for-disabled colors are fixed into the layer when it is built. A theme change shows
 * only if the layer is rebuilt with the new darkTheme value. The layer is placed directly above
 * the style's highway-name-path layer.
 */
@file:JvmName("ParkingsLayerKt")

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

const val PARKINGS_LAYER_ID = "paid-parkings-line"

const val PARKINGS_SOURCE_ID = "paid-parkings"

const val PARKINGS_SOURCE_LAYER = "paid_parkings_tiles"

private const val PARKINGS_FOR_DISABLED_KEY = "for_disabled"

private const val PARKINGS_BELOW_LAYER_ID = "highway-name-path"

private const val PARKINGS_TILEJSON_VERSION = "3.0.0"

private const val PARKINGS_LAYER_MIN_ZOOM = 10f

/**
 * The OPACITY constants are read in the order 0, 1, 2, 3 as zoom, value, zoom, value: 0.4 at zoom
 * 10 rising to 0.75 at zoom 16. At zoom 13 this gives 0.4 + 0.35 × 3/6 = 0.575.
 */
private const val PARKINGS_LINE_OPACITY_1 = 0.4f

private const val PARKINGS_LINE_OPACITY_2 = 16f

private const val PARKINGS_LINE_OPACITY_3 = 0.75f

/**
 * The WIDTH constants are read in the order 0 to 5 as zoom, width pairs: 2 at zoom 10, 6 at zoom
 * 17 and 40 at zoom 20. At zoom 13.5 this gives 2 + 4 × 3.5/7 = 4.
 */
private const val PARKINGS_LINE_WIDTH_1 = 2

private const val PARKINGS_LINE_WIDTH_2 = 17

private const val PARKINGS_LINE_WIDTH_3 = 6

private const val PARKINGS_LINE_WIDTH_4 = 20

private const val PARKINGS_LINE_WIDTH_0 = 10

private const val PARKINGS_LINE_WIDTH_5 = 40

private const val PARKINGS_LINE_OPACITY_0 = 10f

fun Context.getParkingsColorHex(): String = getColor(R.color.parkings_color_standard).toHexColor()

/**
 * Only the for-disabled color differs between themes; the standard and selected colors each come
 * from a single resource.
 */
fun Context.getParkingsForDisabledColorHex(darkTheme: Boolean): String {
    return getColor(
        if (darkTheme) {
            R.color.parkings_for_disabled_dark
        } else {
            R.color.parkings_for_disabled_standard
        }
    ).toHexColor()
}

fun Context.getSelectedParkingsColorHex(): String {
    return getColor(R.color.parkings_selected_color_standard).toHexColor()
}

fun Style.getParkingsLayer() = getLayer(PARKINGS_LAYER_ID)

fun Style.getParkingsSource() = getSourceAs<VectorSource>(PARKINGS_SOURCE_ID)

fun Style.addParkingsLayer(
    context: Context,
    tilesUrl: String,
    darkTheme: Boolean
) {
    // The TileSet carries the single {z}/{x}/{y} template, with its token already filled in.
    val tileSet = TileSet(PARKINGS_TILEJSON_VERSION, tilesUrl)

    val source = VectorSource(PARKINGS_SOURCE_ID, tileSet)

    val layer = LineLayer(PARKINGS_LAYER_ID, PARKINGS_SOURCE_ID).apply {
        sourceLayer = PARKINGS_SOURCE_LAYER
        // Below zoom 10 the layer is not drawn, which matches the first zoom stop of both
        // interpolations.
        minZoom = PARKINGS_LAYER_MIN_ZOOM
        // Features whose for_disabled property is false get the standard color, and true ones get
        // the theme's for-disabled color. Both are literal hex strings fixed at this call.
        setProperties(
            PropertyFactory.visibility(Property.VISIBLE),
            PropertyFactory.lineCap(Property.LINE_CAP_ROUND),
            PropertyFactory.lineJoin(Property.LINE_JOIN_ROUND),
            PropertyFactory.lineOpacity(
                Expression.interpolate(
                    Expression.linear(), Expression.zoom(),
                    Expression.literal(PARKINGS_LINE_OPACITY_0),
                    Expression.literal(PARKINGS_LINE_OPACITY_1),
                    Expression.literal(PARKINGS_LINE_OPACITY_2),
                    Expression.literal(PARKINGS_LINE_OPACITY_3)
                )
            ),
            PropertyFactory.lineColor(
                Expression.switchCase(
                    Expression.not(Expression.get(PARKINGS_FOR_DISABLED_KEY)),
                    Expression.literal(context.getParkingsColorHex()),
                    Expression.literal(context.getParkingsForDisabledColorHex(darkTheme))
                )
            ),
            PropertyFactory.lineWidth(
                Expression.interpolate(
                    Expression.linear(), Expression.zoom(),
                    Expression.literal(PARKINGS_LINE_WIDTH_0),
                    Expression.literal(PARKINGS_LINE_WIDTH_1),
                    Expression.literal(PARKINGS_LINE_WIDTH_2),
                    Expression.literal(PARKINGS_LINE_WIDTH_3),
                    Expression.literal(PARKINGS_LINE_WIDTH_4),
                    Expression.literal(PARKINGS_LINE_WIDTH_5)
                ),
            )
        )
    }

    // The source is added before the layer that names it. addLayerAbove puts the layer immediately
    // above highway-name-path, so if the traffic layer is later added at the same anchor, it ends
    // up beneath the parkings.
    addSource(source)
    addLayerAbove(layer, PARKINGS_BELOW_LAYER_ID)
}
