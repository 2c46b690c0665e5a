/*
 * Converts geofences between the SDK's domain models and the screen's item models, with
 * coordinates copied field by field.
 */
package ru.bravania.app.feature.device.settings.geofences.mapper

import com.google.gson.JsonObject

import ru.gardavex.sdk.geofences.domain.model.Coordinates
import ru.gardavex.sdk.geofences.domain.model.Geofence
import ru.bravania.app.feature.device.settings.geofences.models.ItemCoordinates
import ru.bravania.app.feature.device.settings.geofences.models.ItemGeofence

fun Geofence.toView(): ItemGeofence =
    ItemGeofence(
        id = id,
        title = title,
        radius = radius,
        center = center.toView(),
        color = color,
    )

fun Coordinates.toView(): ItemCoordinates = ItemCoordinates(latitude, longitude)

/**
 * The item carries no device id, so the caller supplies it; the null, the empty JsonObject and
 * true are fixed values, not taken from the item.
 */
fun ItemGeofence.toDomain(deviceId: Long): Geofence =
    Geofence(
        id,
        deviceId,
        null,
        title,
        JsonObject(),
        center.toDomain(),
        radius,
        color,
        true,
    )

fun ItemCoordinates.toDomain(): Coordinates = Coordinates(latitude, longitude)
