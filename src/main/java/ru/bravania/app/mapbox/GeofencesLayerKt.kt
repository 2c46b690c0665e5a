/*
 * Sets up geofence drawing on a map style: one GeoJSON source feeds a translucent fill layer and a
 * 1-pixel outline layer, both colored per feature by the value in its GEOFENCE_COLOR_PROPERTY_KEY
 * property. The three getters look up the source and layers by the same private ids, so they find
 * something only after addGeofencesLayer has run on that style.
 */
@file:JvmName("GeofencesLayerKt")

package ru.bravania.app.mapbox

import org.maplibre.android.maps.Style
import org.maplibre.android.style.expressions.Expression
import org.maplibre.android.style.layers.FillLayer
import org.maplibre.android.style.layers.LineLayer
import org.maplibre.android.style.layers.PropertyFactory
import org.maplibre.android.style.sources.GeoJsonSource

private const val GEOFENCES_FILL_LAYER_ID = "geofencesFillLayer"

private const val GEOFENCES_LINE_LAYER_ID = "geofencesLineLayer"

private const val GEOFENCES_LINE_WIDTH = 1f

private const val GEOFENCES_FILL_OPACITY = 0.4f

const val GEOFENCE_COLOR_PROPERTY_KEY = "color"

private const val GEOFENCES_SOURCE_ID = "geofencesSource"

internal fun Style.getGeofencesSource() = getSourceAs<GeoJsonSource>(GEOFENCES_SOURCE_ID)

internal fun Style.getGeofencesFillLayer() = getLayer(GEOFENCES_FILL_LAYER_ID)

internal fun Style.getGeofencesStrokeLayer() = getLayer(GEOFENCES_LINE_LAYER_ID)

internal fun Style.addGeofencesLayer() {
    // The source starts with no features; data has to be pushed into the one returned by
    // getGeofencesSource.
    val geofencesSource = GeoJsonSource(GEOFENCES_SOURCE_ID)
    addSource(geofencesSource)

    val geofencesFillLayer = FillLayer(GEOFENCES_FILL_LAYER_ID, GEOFENCES_SOURCE_ID)
        .withProperties(
            PropertyFactory.fillColor(Expression.get(GEOFENCE_COLOR_PROPERTY_KEY)),
            PropertyFactory.fillOpacity(GEOFENCES_FILL_OPACITY)
        )

    val geofencesStrokeLayer = LineLayer(GEOFENCES_LINE_LAYER_ID, GEOFENCES_SOURCE_ID)
        .withProperties(
            PropertyFactory.lineColor(
                Expression.get(GEOFENCE_COLOR_PROPERTY_KEY)
            ),
            PropertyFactory.lineWidth(
                GEOFENCES_LINE_WIDTH
            )
        )

    // Fill is added before the outline, so the outline is drawn on top of the 0.4-opacity fill.
    addLayer(geofencesFillLayer)
    addLayer(geofencesStrokeLayer)
}
