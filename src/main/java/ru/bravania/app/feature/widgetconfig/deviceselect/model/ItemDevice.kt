/*
 * Immutable value pairing a device id and name with a selected flag.
 */
package ru.bravania.app.feature.widgetconfig.deviceselect.model

data class ItemDevice(val deviceId: Long, val deviceName: String, val selected: Boolean)
