/*
 * Serializes geofences into a GeoJSON-style feature collection string with Gson, keeping each
 * fence's geometry and moving its color into the feature properties.
 */
package ru.bravania.app.feature.device.map

import com.google.gson.Gson

import ru.gardavex.sdk.geofences.domain.model.Geofence
import ru.bravania.app.feature.device.map.model.GeofenceFeature
import ru.bravania.app.feature.device.map.model.GeofenceFeatureCollection
import ru.bravania.app.feature.device.map.model.GeofenceProperties

fun List<Geofence>.toGeoJson(): String {
    // An empty list yields an empty string rather than a collection with no features.
    if (isEmpty()) {
        return EMPTY
    }

    val collectionFeatures = map { geofence ->
        GeofenceFeature(
            properties = GeofenceProperties(
                color = geofence.color
            ),
            geometry = geofence.geometry
        )
    }

    val featureCollection = GeofenceFeatureCollection(
        features = collectionFeatures
    )

    return Gson().toJson(featureCollection)
}

private const val EMPTY = ""
