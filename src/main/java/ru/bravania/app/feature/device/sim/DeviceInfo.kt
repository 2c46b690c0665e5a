/*
 * Holds three device permission flags, each defaulting to false.
 */
package ru.bravania.app.feature.device.sim

data class DeviceInfo(
    val deviceShared: Boolean = false,
    val balanceRefreshAllowed: Boolean = false,
    val settingsAllowed: Boolean = false
)
