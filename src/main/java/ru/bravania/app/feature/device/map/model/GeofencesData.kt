/*
 * Sealed root for geofence data, extended by GeofencesEmpty and GeofencesJson.
 */
package ru.bravania.app.feature.device.map.model

sealed class GeofencesData
