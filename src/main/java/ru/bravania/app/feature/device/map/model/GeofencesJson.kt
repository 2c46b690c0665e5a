/*
 * GeofencesData case that carries geofences as one JSON string, compared by content.
 */
package ru.bravania.app.feature.device.map.model

data class GeofencesJson(val json: String) : GeofencesData()
