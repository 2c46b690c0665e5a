package com.google.maps.android.data.parser.geojson

// Stands in for the GeoJSON parser of android-maps-utils 5.x (package data.parser.geojson), which no
// reachable registry serves. Only what the app calls: parse a stream into a FeatureCollection of
// features with Polygon geometries and string properties. Other geometry types parse to null.

import java.io.InputStream
import org.json.JSONArray
import org.json.JSONObject

/** A position; GeoJSON writes it as [longitude, latitude(, altitude)]. */
data class Coordinates(val lat: Double, val lng: Double, val alt: Double? = null)

sealed interface GeoJsonObject

sealed interface GeoJsonGeometry : GeoJsonObject

/** Rings of the polygon, the outer ring first. */
data class GeoJsonPolygon(val coordinates: List<List<Coordinates>>) : GeoJsonGeometry

data class GeoJsonFeature(
    val geometry: GeoJsonGeometry?,
    val properties: Map<String, String?>?,
    val id: String? = null,
) : GeoJsonObject

data class GeoJsonFeatureCollection(val features: List<GeoJsonFeature>) : GeoJsonObject

class GeoJsonParser {

    /** Null when the root is neither a FeatureCollection, a Feature nor a Polygon. */
    fun parse(inputStream: InputStream): GeoJsonObject? {
        val root = JSONObject(inputStream.bufferedReader().use { it.readText() })
        return when (root.optString("type")) {
            "FeatureCollection" -> GeoJsonFeatureCollection(
                root.optJSONArray("features")?.objects()?.map { feature(it) } ?: emptyList()
            )
            "Feature" -> feature(root)
            else -> geometry(root)
        }
    }

    private fun feature(json: JSONObject): GeoJsonFeature = GeoJsonFeature(
        geometry = json.optJSONObject("geometry")?.let { geometry(it) },
        properties = json.optJSONObject("properties")?.let { props ->
            props.keys().asSequence().associateWith { key -> if (props.isNull(key)) null else props.get(key).toString() }
        },
        id = if (json.has("id") && !json.isNull("id")) json.get("id").toString() else null,
    )

    private fun geometry(json: JSONObject): GeoJsonGeometry? = when (json.optString("type")) {
        "Polygon" -> json.optJSONArray("coordinates")?.let { rings ->
            GeoJsonPolygon((0 until rings.length()).map { ring(rings.getJSONArray(it)) })
        }
        else -> null
    }

    private fun ring(json: JSONArray): List<Coordinates> = (0 until json.length()).map {
        val position = json.getJSONArray(it)
        Coordinates(
            lat = position.getDouble(1),
            lng = position.getDouble(0),
            alt = if (position.length() > 2) position.getDouble(2) else null,
        )
    }

    private fun JSONArray.objects(): List<JSONObject> = (0 until length()).map { getJSONObject(it) }
}
