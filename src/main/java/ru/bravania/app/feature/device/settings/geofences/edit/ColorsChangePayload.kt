/*
 * Sealed payload type whose only variant, None, carries no data.
 */
package ru.bravania.app.feature.device.settings.geofences.edit

sealed class ColorsChangePayload {
    object None : ColorsChangePayload()
}
