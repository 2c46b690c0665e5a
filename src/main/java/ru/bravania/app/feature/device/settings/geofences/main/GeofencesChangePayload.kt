/*
 * Sealed set of list change payloads, with None as its only case.
 */
package ru.bravania.app.feature.device.settings.geofences.main

sealed class GeofencesChangePayload {

    object None : GeofencesChangePayload()

}
