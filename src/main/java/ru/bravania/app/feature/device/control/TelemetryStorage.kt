/*
 * Persistent flag for whether the distance-to-empty dialog should still appear.
 */
package ru.bravania.app.feature.device.control

interface TelemetryStorage {

    val showDistanceToEmpty: Boolean

    fun setDistanceToEmptyDialogAlreadyShown()

}
