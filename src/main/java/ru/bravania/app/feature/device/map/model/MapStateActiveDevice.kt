/*
 * Active map state for a device, with actions hidden by default.
 */
package ru.bravania.app.feature.device.map.model

data class MapStateActiveDevice(
    override val isPhoneLocationAllowed: Boolean,
    val isActionsVisible: Boolean = false
) : MapStateActive()
